package com.ixtaren.pangolin.shared.model.testresults;

import com.ixtaren.pangolin.shared.settings.AttachmentStorageSettings;
import com.ixtaren.pangolin.shared.settings.ProxySettingsParameters;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotNull;

/**
 * Test Rail incoming data model for Upload Results request
 */
public class ResultsUploadConfiguration extends TestRailConfigurationImpl implements SuiteConfiguration {
    /**
     * These constants are the JSON keys of the upload request; changing one changes the wire
     * format.
     */
    public static final String REPORT_FORMAT = "reportFormat";
    public static final String PROJECT = "project";
    public static final String CUSTOM_FIELDS = "customFields";
    public static final String TEST_PATH = "testPath";
    public static final String SUITES = "suites";
    public static final String UPLOAD_ATTACHMENTS_SETTINGS = "uploadAttachmentsSettings";
    public static final String ATTACHMENT_INFOS = "attachmentInfos";
    public static final String CUSTOM_RESULT_FIELDS = "customResultFields";
    public static final String PROXY_SETTINGS_PARAMETERS = "proxySettingsParameters";
    public static final String CASE_NAME_TO_ID_MAP = "caseNameToIdMap";
    public static final String CONFIGURATION_NAMES = "configNames";
    /**
     * The JSON key "disableGrouping" differs from the constant name DISABLE_SUBSECTIONS.
     */
    public static final String DISABLE_SUBSECTIONS = "disableGrouping";

    /**
     * NotNull rejects only null; an empty string still passes despite the message wording.
     */
    @NotNull(message = "project must not be null/empty")
    @JsonProperty(PROJECT)
    private String project;

    @JsonProperty(CUSTOM_FIELDS)
    private String customFields;

    @NotNull(message = "reportFormat must not be null/empty")
    @JsonProperty(REPORT_FORMAT)
    private String reportFormat;

    @JsonProperty(TEST_PATH)
    private String testPath;

    /**
     * TEST_RUN, TEST_PLAN, MILESTONE_PATH and RUN_ID come from SuiteConfiguration, so the keys
     * match those in each SuiteModel.
     */
    @JsonProperty(TEST_RUN)
    private String testRun;

    @JsonProperty(TEST_PLAN)
    private String testPlan;

    @JsonProperty(MILESTONE_PATH)
    private String milestonePath;

    @JsonProperty(RUN_ID)
    private int runId;

    @JsonProperty(SUITES)
    private List<SuiteModel> suites = new ArrayList<>();

    @JsonProperty(UPLOAD_ATTACHMENTS_SETTINGS)
    private AttachmentStorageSettings attachmentStorageSettings;

    @JsonProperty(ATTACHMENT_INFOS)
    private List<AttachmentInfo> attachmentInfos;

    @JsonProperty(CUSTOM_RESULT_FIELDS)
    private String customResultFields;

    @JsonProperty(PROXY_SETTINGS_PARAMETERS)
    private ProxySettingsParameters proxySettingsParameters;

    @JsonProperty(CASE_NAME_TO_ID_MAP)
    private Map<String, Integer> caseNameToIdMap;

    @JsonProperty(CONFIGURATION_NAMES)
    private List<String> configurationNames;

    @JsonProperty(DISABLE_SUBSECTIONS)
    private boolean disableGrouping;

    /**
     * Get Test Rail project name
     *
     * @return Project name
     */
    public String getProject() {
        return project;
    }

    /**
     * Set Test Rail project name
     *
     * @param project Project name
     */
    public void setProject(String project) {
        this.project = project;
    }

    /**
     * Get Test Rail custom fields
     *
     * @return Custom fields (format: 'field:"value"')
     */
    public String getCustomFields() {
        return customFields;
    }

    /**
     * Set Test Rail Custom fields
     *
     * @param customFields Custom fields (format: 'field:"value"')
     */
    public void setCustomFields(String customFields) {
        this.customFields = customFields;
    }

    /**
     * Get report format
     *
     * @return Report format
     */
    public String getReportFormat() {
        return reportFormat;
    }

    /**
     * Set report format
     *
     * @param reportFormat Report format
     */
    public void setReportFormat(String reportFormat) {
        this.reportFormat = reportFormat;
    }

    /**
     * Get Test Rail testPath
     *
     * @return testPath
     */
    public String getTestPath() {
        return testPath;
    }

    /**
     * Set Test Rail testPath
     *
     * @param testPath testPath
     */
    public void setTestPath(String testPath) {
        this.testPath = testPath;
    }

    /**
     * Get testRun
     *
     * @return testRun
     */
    public String getTestRun() {
        return testRun;
    }

    /**
     * Set testRun
     *
     * @param testRun testRun
     */
    public void setTestRun(String testRun) {
        this.testRun = testRun;
    }

    /**
     * Get testPlan
     *
     * @return testPlan
     */
    public String getTestPlan() {
        return testPlan;
    }

    /**
     * Set testPlan
     *
     * @param testPlan testPlan
     */
    public void setTestPlan(String testPlan) {
        this.testPlan = testPlan;
    }

    /**
     * Get milestonePath
     *
     * @return milestonePath
     */
    public String getMilestonePath() {
        return milestonePath;
    }

    /**
     * Set milestonePath
     *
     * @param milestonePath milestonePath
     */
    public void setMilestonePath(String milestonePath) {
        this.milestonePath = milestonePath;
    }

    /**
     * Get runId
     *
     * @return runId
     */
    public int getRunId() {
        return runId;
    }

    /**
     * Set runId
     *
     * @param runId runId
     */
    public void setRunId(int runId) {
        this.runId = runId;
    }

    /**
     * Get test runs
     *
     * @return list of test runs
     */
    public List<SuiteModel> getSuites() {
        return suites;
    }

    /**
     * Set tests runs
     *
     * @param suites tests runs
     */
    public void setSuites(List<SuiteModel> suites) {
        this.suites = suites;
    }

    /**
     * Get attachment upload settings
     *
     * @return Attachment upload settings
     */
    public AttachmentStorageSettings getAttachmentStorageSettings() {
        return attachmentStorageSettings;
    }

    /**
     * Set attachment upload settings
     *
     * @param attachmentStorageSettings Attachment upload settings
     */
    public void setAttachmentStorageSettings(AttachmentStorageSettings attachmentStorageSettings) {
        this.attachmentStorageSettings = attachmentStorageSettings;
    }

    /**
     * Get attachment infos
     *
     * @return Attachment infos
     */
    public List<AttachmentInfo> getAttachmentInfos() {
        return attachmentInfos;
    }

    /**
     * Set attachment infos
     *
     * @param attachmentInfos Attachment infos
     */
    public void setAttachmentInfos(List<AttachmentInfo> attachmentInfos) {
        this.attachmentInfos = attachmentInfos;
    }

    /**
     * Get Test Rail custom result fields
     *
     * @return Custom result fields (format: 'field:"value"')
     */
    public String getCustomResultFields() {
        return customResultFields;
    }

    /**
     * Set Test Rail custom result fields
     *
     * @param customResultFields custom result fields (format: 'field:"value"')
     */
    public void setCustomResultFields(String customResultFields) {
        this.customResultFields = customResultFields;
    }

    /**
     * Get parameters for proxy settings table
     *
     * @return parameters for proxy settings table
     */
    public ProxySettingsParameters getProxySettingsParameters() {
        return proxySettingsParameters;
    }

    /**
     * Set parameters for proxy settings configuration
     *
     * @param proxySettingsParameters parameters for proxy settings configuration
     */
    public void setProxySettingsParameters(ProxySettingsParameters proxySettingsParameters) {
        this.proxySettingsParameters = proxySettingsParameters;
    }

    /**
     * Gets mapping which is used to bind pangolin test cases to existing in TestRail
     *
     * @return mapping which is used to bind pangolin test cases to existing in TestRail
     */
    public Map<String, Integer> getCaseNameToIdMap() {
        // Replaces null with a shared immutable empty map and keeps it, so callers never see null
        // but cannot add entries to the result.
        if (caseNameToIdMap == null) {
            caseNameToIdMap = Collections.emptyMap();
        }
        return caseNameToIdMap;
    }

    /**
     * Sets mapping which is used to bind pangolin test cases to existing in TestRail
     *
     * @param caseNameToIdMap mapping which is used to bind pangolin test cases to existing in TestRail
     */
    public void setCaseNameToIdMaps(Map<String, Integer> caseNameToIdMap) {
        this.caseNameToIdMap = caseNameToIdMap;
    }

    /**
     * Gets list of "configurations" particular test will be run in.
     *
     * @return list which contains names of "configurations" in which tests will be run.
     */
    public List<String> getConfigurationNames() {
        // Same null handling as the case map: an absent list becomes an immutable empty list,
        // stored for later calls.
        if (configurationNames == null) {
            this.configurationNames = Collections.emptyList();
        }
        return configurationNames;
    }

    /**
     * Sets list of "configurations" particular test will be run in.
     *
     * @param configurationNames configuration names in which tests will be run.
     */
    public void setConfigurationNames(List<String> configurationNames) {
        this.configurationNames = configurationNames;
    }

    /**
     * Gets whether subsection should  be disabled. If so logic for creating subsection in TestRail is disabled and
     * all cases will be created in parent section.
     *
     * @return <code>true</code> if subsection should  be disabled, otherwise <code>false</code>
     */
    public boolean isDisableGrouping() {
        return disableGrouping;
    }

    /**
     * Sets whether subsection should  be disabled. If so logic for creating subsection in TestRail is disabled and
     * all cases will be created in parent section.
     *
     * @param disableGrouping whether subsection should  be disabled.
     */
    public void setDisableGrouping(boolean disableGrouping) {
        this.disableGrouping = disableGrouping;
    }
}
