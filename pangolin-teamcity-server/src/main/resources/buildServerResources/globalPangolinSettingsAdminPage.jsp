<%@ page contentType="text/html;charset=UTF-8" %>
<%-- Global Pangolin settings: the form posted to GlobalPangolinSettingsController, its errors shown by their ids. --%>
<form id="pangolinSettingsForm" method="post" action="${pageContext.request.contextPath}/pangolin/configurePangolin.html">
    <table>
        <tr>
            <th><label for="pangolinUrl">Pangolin URL: *</label></th>
            <td><input type="text" id="pangolinUrl" name="com.ixtaren.pangolin.pangolin_url" value="${globalPangolinSettings.pangolinUrl}"/>
                <span class="error" id="error_pangolinUrl"></span></td>
        </tr>
        <tr>
            <th><label for="testRailUrl">TestRail URL: *</label></th>
            <td><input type="text" id="testRailUrl" name="com.ixtaren.pangolin.test_rail_url" value="${globalPangolinSettings.testRailUrl}"/>
                <span class="error" id="error_testRailUrl"></span></td>
        </tr>
        <tr>
            <th><label for="testRailUserName">TestRail user name: *</label></th>
            <td><input type="text" id="testRailUserName" name="com.ixtaren.pangolin.test_rail_username" value="${globalPangolinSettings.testRailUserName}"/>
                <span class="error" id="error_testRailUserName"></span></td>
        </tr>
        <tr>
            <th><label for="testRailPassword">TestRail password: *</label></th>
            <td><input type="password" id="testRailPassword" name="com.ixtaren.pangolin.test_rail_password" value="${globalPangolinSettings.testRailPassword}"/>
                <span class="error" id="error_testRailPassword"></span></td>
        </tr>
        <tr>
            <th><label for="uploadTimeOut">Upload timeout, minutes:</label></th>
            <td><input type="text" id="uploadTimeOut" name="com.ixtaren.pangolin.upload_timeout" value="${globalPangolinSettings.uploadTimeOut}"/>
                <span class="error" id="error_uploadTimeOut"></span></td>
        </tr>
    </table>
    <input type="submit" value="Save"/>
    <span id="settingsSaved">${sessionScope.settingsSaved}</span>
</form>
<script type="text/javascript">
    // The controller answers XML: <errors><error id="...">text</error></errors>, or <redirect>url</redirect>.
    document.getElementById('pangolinSettingsForm').onsubmit = function () {
        var form = this;
        fetch(form.action, {method: 'POST', body: new URLSearchParams(new FormData(form))})
            .then(function (response) { return response.text(); })
            .then(function (text) {
                var answer = new DOMParser().parseFromString(text, 'text/xml');
                var spans = form.querySelectorAll('span.error');
                for (var i = 0; i < spans.length; i++) spans[i].textContent = '';
                var errors = answer.getElementsByTagName('error');
                for (var j = 0; j < errors.length; j++) {
                    document.getElementById('error_' + errors[j].getAttribute('id')).textContent = errors[j].textContent;
                }
                var redirect = answer.getElementsByTagName('redirect')[0];
                if (redirect) window.location = redirect.textContent;
                else if (errors.length === 0) window.location.reload();
            });
        return false;
    };
</script>
