/*
 * Holds the settings for uploading test results, bound to JSON by Jackson through the key names
 * below, with @NotNull on project and reportFormat for bean validation. Callers fill it through
 * the no-argument constructor and setters or by deserialization. Each getter returns the stored
 * reference and each setter stores the one it is given, so lists handed in or out are shared with
 * the caller rather than copied.
 */
package com.ixtaren.pangolin.shared.model.testresults;

import com.ixtaren.pangolin.shared.settings.AttachmentStorageSettings;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

public class ResultsUploadConfiguration extends TestRailConfigurationImpl implements SuiteConfiguration {

    public static final String REPORT_FORMAT = "reportFormat";
    public static final String PROJECT = "project";
    public static final String CUSTOM_FIELDS = "customFields";
    public static final String TEST_PATH = "testPath";
    public static final String SUITES = "suites";
    public static final String UPLOAD_ATTACHMENTS_SETTINGS = "uploadAttachmentsSettings";
    public static final String ATTACHMENT_INFOS = "attachmentInfos";
    public static final String CUSTOM_RESULT_FIELDS = "customResultFields";

    /**
     * Required field: bean validation reports the given message when this is null, but only if a
     * validator is run over the object.
     */
    @JsonProperty(PROJECT)
    @NotNull(message = "project must not be null/empty")
    private String project;

    @JsonProperty(CUSTOM_FIELDS)
    private String customFields;

    @JsonProperty(REPORT_FORMAT)
    @NotNull(message = "reportFormat must not be null/empty")
    private String reportFormat;

    @JsonProperty(TEST_PATH)
    private String testPath;

    @JsonProperty("testRun")
    private String testRun;

    @JsonProperty("testPlan")
    private String testPlan;

    @JsonProperty("milestonePath")
    private String milestonePath;

    /**
     * Primitive, so it reads 0 when the JSON omits runId or no setter has been called.
     */
    @JsonProperty("runId")
    private int runId;

    /**
     * Starts as an empty list, so getSuites does not yield null unless setSuites is passed null.
     */
    @JsonProperty(SUITES)
    private List<SuiteModel> suites = new ArrayList<SuiteModel>();

    @JsonProperty(UPLOAD_ATTACHMENTS_SETTINGS)
    private AttachmentStorageSettings attachmentStorageSettings;

    /**
     * Has no initializer, so it stays null until it is set or read from the JSON.
     */
    @JsonProperty(ATTACHMENT_INFOS)
    private List<AttachmentInfo> attachmentInfos;

    @JsonProperty(CUSTOM_RESULT_FIELDS)
    private String customResultFields;

    public ResultsUploadConfiguration() {
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getCustomFields() {
        return customFields;
    }

    public void setCustomFields(String customFields) {
        this.customFields = customFields;
    }

    public String getReportFormat() {
        return reportFormat;
    }

    public void setReportFormat(String reportFormat) {
        this.reportFormat = reportFormat;
    }

    public String getTestPath() {
        return testPath;
    }


    public void setTestPath(final String testPath) {
        this.testPath = testPath;
    }

    /**
     * Implements a member declared by the superclass or by SuiteConfiguration, so code typed by
     * either of them reads this field.
     */
    @Override
    public String getTestRun() {
        return testRun;
    }

    @Override
    public void setTestRun(String testRun) {
        this.testRun = testRun;
    }

    @Override
    public String getTestPlan() {
        return testPlan;
    }

    @Override
    public void setTestPlan(String testPlan) {
        this.testPlan = testPlan;
    }

    @Override
    public String getMilestonePath() {
        return milestonePath;
    }

    @Override
    public void setMilestonePath(String milestonePath) {
        this.milestonePath = milestonePath;
    }

    @Override
    public int getRunId() {
        return runId;
    }

    @Override
    public void setRunId(int runId) {
        this.runId = runId;
    }

    public List<SuiteModel> getSuites() {
        return suites;
    }

    /**
     * Replaces the list reference outright; passing null makes later getSuites calls return null.
     */
    public void setSuites(List<SuiteModel> suites) {
        this.suites = suites;
    }

    public AttachmentStorageSettings getAttachmentStorageSettings() {
        return attachmentStorageSettings;
    }

    public void setAttachmentStorageSettings(AttachmentStorageSettings attachmentStorageSettings) {
        this.attachmentStorageSettings = attachmentStorageSettings;
    }

    public List<AttachmentInfo> getAttachmentInfos() {
        return attachmentInfos;
    }

    public void setAttachmentInfos(List<AttachmentInfo> attachmentInfos) {
        this.attachmentInfos = attachmentInfos;
    }

    public String getCustomResultFields() {
        return customResultFields;
    }

    public void setCustomResultFields(String customResultFields) {
        this.customResultFields = customResultFields;
    }
}
