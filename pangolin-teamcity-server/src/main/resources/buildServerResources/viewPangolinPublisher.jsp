<%@ page contentType="text/html;charset=UTF-8" %>
<%-- Runner view: the values of the runner properties the run type labels. --%>
<div>TestRail user name (overrides the global one): <strong>${propertiesBean.properties['com.ixtaren.pangolin.test_rail_overriding_user_name']}</strong></div>
<div>TestRail project: <strong>${propertiesBean.properties['com.ixtaren.pangolin.test_rail_project']}</strong></div>
<div>Test path: <strong>${propertiesBean.properties['com.ixtaren.pangolin.test_rail_test_path']}</strong></div>
<div>Result format: <strong>${propertiesBean.properties['com.ixtaren.pangolin.result_format']}</strong></div>
<div>Result files pattern: <strong>${propertiesBean.properties['com.ixtaren.pangolin.result_files_pattern']}</strong></div>
<div>Test run: <strong>${propertiesBean.properties['com.ixtaren.pangolin.test_rail_test_run']}</strong></div>
<div>Test plan: <strong>${propertiesBean.properties['com.ixtaren.pangolin.test_rail_test_plan']}</strong></div>
<div>Milestone path: <strong>${propertiesBean.properties['com.ixtaren.pangolin.test_rail_milestones_path']}</strong></div>
<div>TestRail case mappings: <strong>${propertiesBean.properties['com.ixtaren.pangolin.test_rail_mappings']}</strong></div>
<div>Custom result fields: <strong>${propertiesBean.properties['com.ixtaren.pangolin.test_rail_custom_result_fields']}</strong></div>
<div>Fail the build if the upload fails: <strong>${propertiesBean.properties['com.ixtaren.pangolin.fail_build_if_upload_fails']}</strong></div>
<div>Close the run: <strong>${propertiesBean.properties['com.ixtaren.pangolin.close_run']}</strong></div>
