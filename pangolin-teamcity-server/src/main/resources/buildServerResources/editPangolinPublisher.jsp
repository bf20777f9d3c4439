<%@ page contentType="text/html;charset=UTF-8" %>
<%-- Runner edit form: one field for each runner property the run type labels, plus the overriding password. --%>
<tr>
    <th><label for="com.ixtaren.pangolin.test_rail_overriding_user_name">TestRail user name (overrides the global one):</label></th>
    <td><input type="text" id="com.ixtaren.pangolin.test_rail_overriding_user_name" name="prop:com.ixtaren.pangolin.test_rail_overriding_user_name"
               value="${propertiesBean.properties['com.ixtaren.pangolin.test_rail_overriding_user_name']}"/></td>
</tr>
<tr>
    <th><label for="com.ixtaren.pangolin.test_rail_overriding_password">TestRail password (overrides the global one):</label></th>
    <td><input type="password" id="com.ixtaren.pangolin.test_rail_overriding_password" name="prop:com.ixtaren.pangolin.test_rail_overriding_password"
               value="${propertiesBean.properties['com.ixtaren.pangolin.test_rail_overriding_password']}"/>
        <span class="error" id="error_com.ixtaren.pangolin.test_rail_overriding_password"></span></td>
</tr>
<tr>
    <th><label for="com.ixtaren.pangolin.test_rail_project">TestRail project: *</label></th>
    <td><input type="text" id="com.ixtaren.pangolin.test_rail_project" name="prop:com.ixtaren.pangolin.test_rail_project"
               value="${propertiesBean.properties['com.ixtaren.pangolin.test_rail_project']}"/>
        <span class="error" id="error_com.ixtaren.pangolin.test_rail_project"></span></td>
</tr>
<tr>
    <th><label for="com.ixtaren.pangolin.test_rail_test_path">Test path: *</label></th>
    <td><input type="text" id="com.ixtaren.pangolin.test_rail_test_path" name="prop:com.ixtaren.pangolin.test_rail_test_path"
               value="${propertiesBean.properties['com.ixtaren.pangolin.test_rail_test_path']}"/>
        <span class="error" id="error_com.ixtaren.pangolin.test_rail_test_path"></span></td>
</tr>
<tr>
    <th><label for="com.ixtaren.pangolin.result_format">Result format: *</label></th>
    <td><input type="text" id="com.ixtaren.pangolin.result_format" name="prop:com.ixtaren.pangolin.result_format"
               value="${propertiesBean.properties['com.ixtaren.pangolin.result_format']}"/>
        <span class="error" id="error_com.ixtaren.pangolin.result_format"></span></td>
</tr>
<tr>
    <th><label for="com.ixtaren.pangolin.result_files_pattern">Result files pattern: *</label></th>
    <td><input type="text" id="com.ixtaren.pangolin.result_files_pattern" name="prop:com.ixtaren.pangolin.result_files_pattern"
               value="${propertiesBean.properties['com.ixtaren.pangolin.result_files_pattern']}"/>
        <span class="error" id="error_com.ixtaren.pangolin.result_files_pattern"></span></td>
</tr>
<tr>
    <th><label for="com.ixtaren.pangolin.test_rail_test_run">Test run:</label></th>
    <td><input type="text" id="com.ixtaren.pangolin.test_rail_test_run" name="prop:com.ixtaren.pangolin.test_rail_test_run"
               value="${propertiesBean.properties['com.ixtaren.pangolin.test_rail_test_run']}"/></td>
</tr>
<tr>
    <th><label for="com.ixtaren.pangolin.test_rail_test_plan">Test plan:</label></th>
    <td><input type="text" id="com.ixtaren.pangolin.test_rail_test_plan" name="prop:com.ixtaren.pangolin.test_rail_test_plan"
               value="${propertiesBean.properties['com.ixtaren.pangolin.test_rail_test_plan']}"/></td>
</tr>
<tr>
    <th><label for="com.ixtaren.pangolin.test_rail_milestones_path">Milestone path:</label></th>
    <td><input type="text" id="com.ixtaren.pangolin.test_rail_milestones_path" name="prop:com.ixtaren.pangolin.test_rail_milestones_path"
               value="${propertiesBean.properties['com.ixtaren.pangolin.test_rail_milestones_path']}"/></td>
</tr>
<tr>
    <th><label for="com.ixtaren.pangolin.test_rail_mappings">TestRail case mappings:</label></th>
    <td><textarea id="com.ixtaren.pangolin.test_rail_mappings" name="prop:com.ixtaren.pangolin.test_rail_mappings"
        >${propertiesBean.properties['com.ixtaren.pangolin.test_rail_mappings']}</textarea></td>
</tr>
<tr>
    <th><label for="com.ixtaren.pangolin.test_rail_custom_result_fields">Custom result fields:</label></th>
    <td><input type="text" id="com.ixtaren.pangolin.test_rail_custom_result_fields" name="prop:com.ixtaren.pangolin.test_rail_custom_result_fields"
               value="${propertiesBean.properties['com.ixtaren.pangolin.test_rail_custom_result_fields']}"/></td>
</tr>
<tr>
    <th><label for="com.ixtaren.pangolin.fail_build_if_upload_fails">Fail the build if the upload fails:</label></th>
    <td><input type="checkbox" id="com.ixtaren.pangolin.fail_build_if_upload_fails" name="prop:com.ixtaren.pangolin.fail_build_if_upload_fails" value="true"
               ${propertiesBean.properties['com.ixtaren.pangolin.fail_build_if_upload_fails'] == 'true' ? 'checked' : ''}/></td>
</tr>
<tr>
    <th><label for="com.ixtaren.pangolin.close_run">Close the run:</label></th>
    <td><input type="checkbox" id="com.ixtaren.pangolin.close_run" name="prop:com.ixtaren.pangolin.close_run" value="true"
               ${propertiesBean.properties['com.ixtaren.pangolin.close_run'] == 'true' ? 'checked' : ''}/></td>
</tr>
