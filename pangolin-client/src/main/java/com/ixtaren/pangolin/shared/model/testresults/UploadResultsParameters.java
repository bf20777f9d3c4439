package com.ixtaren.pangolin.shared.model.testresults;

import com.ixtaren.pangolin.shared.settings.AttachmentStorageSettings;
import com.ixtaren.pangolin.shared.settings.ProxySettingsParameters;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Parameters for upload results mojo request
 */
public interface UploadResultsParameters extends PangolinParameters, TestRailParameters, Serializable {
    /**
     * Set report format
     *
     * @param reportFormat Report format
     */
    void setReportFormat(String reportFormat);

    /**
     * Get report format
     *
     * @return Report format
     */
    String getReportFormat();

    /**
     * Get attachments list
     *
     * @return Attachments list
     */
    List<File> getAttachments();

    /**
     * Add attachments to the list
     *
     * @param attachments Attachments list to add
     */
    void addAttachments(List<File> attachments);

    /**
     * Get execution timeout
     *
     * @return Execution timeout
     */
    int getTimeOut();

    /**
     * Set execution timeout
     *
     * @param timeOut Execution timeout
     */
    void setTimeOut(int timeOut);

    /**
     * Get Test Rail project name
     *
     * @return Project name
     */
    String getProject();

    /**
     * Set Test Rail project name
     *
     * @param project Project name
     */
    void setProject(String project);

    /**
     * Get Test Rail custom fields
     *
     * @return Custom fields (format: 'field:"value"')
     */
    String getCustomFields();

    /**
     * Set Test Rail Custom fields
     *
     * @param testRailCustomFields custom field (format: 'field:"value"') for TestRail
     */
    void setCustomFields(String testRailCustomFields);

    /**
     * Get Test Rail testPath
     *
     * @return testPath
     */
    String getTestPath();

    /**
     * Set Test Rail testPath
     *
     * @param testPath testPath
     */
    void setTestPath(String testPath);

    /**
     * Get testRun
     *
     * @return testRun
     */
    String getTestRun();

    /**
     * Set testRun
     *
     * @param testRun testRun
     */
    void setTestRun(String testRun);

    /**
     * Get milestonePath
     * @return milestonePath
     */
    String getMilestonePath();

    /**
     * Set milestonePath
     *
     * @param milestonePath milestonePath
     */
    void setMilestonePath(String milestonePath);

    /**
     * Get testPlan
     *
     * @return testPlan
     */
    String getTestPlan();

    /**
     * Set testPlan
     *
     * @param testPlan testPlan
     */
    void setTestPlan(String testPlan);

    /**
     * Get runId
     *
     * @return runId
     */
    int getTestRunId();

    /**
     * Set runId
     *
     * @param runId runId
     */
    void setTestRunId(int runId);

    /**
     * Get test runs
     *
     * @return list of test runs
     */
    List<SuiteModel> getSuites();

    /**
     * Set tests runs
     *
     * @param suites tests runs
     */
    void setSuites(List<SuiteModel> suites);

    /**
     * Add test run to current tests runs
     *
     * @param suiteInfo Test run to add
     */
    void addSuite(SuiteModel suiteInfo);

    /**
     * Get attachment upload settings
     *
     * @return Attachment upload settings
     */
    AttachmentStorageSettings getAttachmentStorageSettings();

    /**
     * Set attachment upload settings
     *
     * @param storageSettings Attachment upload settings
     */
    void setAttachmentStorageSettings(AttachmentStorageSettings storageSettings);

    /**
     * Get Test Rail custom result fields
     *
     * @return Custom result fields (format: 'field:"value"')
     */
    String getCustomResultFields();

    /**
     * Set Test Rail custom result fields
     *
     * @param customResultFields custom result fields (format: 'field:"value"')
     */
    void setCustomResultFields(String customResultFields);

    /**
     * Get parameters for proxy settings table
     *
     * @return Parameters for proxy settings table
     */
    ProxySettingsParameters getProxySettingsParameters();

    /**
     * Set parameters for proxy settings configuration
     *
     * @param proxySettingsParameters parameters for proxy settings configuration
     */
    void setProxySettingsParameters(ProxySettingsParameters proxySettingsParameters);

    /**
     * Get mappings of TestRail case name to its ID in JSON <i>&lt;key&gt;-&lt;value&gt;</i> format.
     * Example:<br>
     * <i>{
     * "my test1":1, "my test2":2
     * }</i>
     *
     * @return case name to its id in JSON format
     */
    String getCaseNameToIdMappings();


    /**
     * Set mappings of TestRail case name to its ID in JSON <i>&lt;key&gt;-&lt;value&gt;</i> format.
     * Example:<br>
     * <i>{
     * "my test1":1, "my test2":2
     * }</i>
     *
     * @param caseNameToIdMappings case mappings in JSON format
     */
    void setCaseNameToIdMappings(String caseNameToIdMappings);

    /**
     * Gets list of "configurations" particular test will be run in.
     *
     * @return list which contains names of "configurations" in which tests will be run.
     */
    String getConfigurationNames();

    /**
     * Sets list of "configurations" particular test will be run in.
     *
     * @param configurationNames configuration names in which tests will be run.
     */
    void setConfigurationNames(String configurationNames);

    /**
     * Gets whether subsection should  be disabled. If so logic for creating subsection in TestRail is disabled and
     * all cases will be created in parent section.
     *
     * @return <code>true</code> if subsections should  be disabled, otherwise <code>false</code>
     */
    boolean isDisableGrouping();

    /**
     * Sets whether subsection should  be disabled. If so logic for creating subsection in TestRail is disabled and
     * all cases will be created in parent section.
     *
     * @param disableGrouping whether subsection should  be disabled.
     */
    void setDisableGrouping(boolean disableGrouping);

}
