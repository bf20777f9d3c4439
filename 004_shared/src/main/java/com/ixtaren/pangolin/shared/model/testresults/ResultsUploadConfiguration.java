/*
 * Holds the settings for uploading test results as a Jackson-mapped bean: each field is bound to a
 * JSON key through @JsonProperty, and the required fields carry javax.validation @NotNull
 * constraints that take effect only when a validator is run on the bean. The test run, test plan,
 * milestone path and run id accessors implement methods inherited through SuiteConfiguration, so
 * the bean can also be handled through that interface. Beyond plain get and set there is no logic.
 */
package com.ixtaren.pangolin.shared.model.testresults;

import com.ixtaren.pangolin.shared.settings.AttachmentStorageSettings;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * The java bean class for holding the Results Upload Configuration arguments.
 *
 */
public class ResultsUploadConfiguration implements SuiteConfiguration {
    public final static String URL = "url";
    public final static String USER = "user";
    public final static String PASSWORD = "password";
    public final static String REPORT_FORMAT = "reportFormat";
    public final static String PROJECT = "project";
    public final static String CUSTOM_FIELDS = "customFields";
    public final static String TEST_PATH = "testPath";
    public final static String SUITES = "suites";
    public final static String UPLOAD_ATTACHMENTS_SETTINGS = "uploadAttachmentsSettings";
    public final static String ATTACHMENT_INFOS = "attachmentInfos";
    /**
     * Required: a validator rejects a null project, and Jackson leaves the field null when the key
     * is absent from the JSON.
     */
    @JsonProperty(ResultsUploadConfiguration.PROJECT)
    @NotNull(message = "project must not be null/empty")
    private String project;
    @JsonProperty(ResultsUploadConfiguration.CUSTOM_FIELDS)
    private String customFields;
    @JsonProperty(ResultsUploadConfiguration.URL)
    @NotNull(message = "url must not be null/empty")
    private String url;
    @JsonProperty(ResultsUploadConfiguration.USER)
    @NotNull(message = "user must not be null/empty")
    private String user;
    /**
     * Unlike url and user, the password has no constraint and may be null.
     */
    @JsonProperty(ResultsUploadConfiguration.PASSWORD)
    private String password;
    @JsonProperty(ResultsUploadConfiguration.REPORT_FORMAT)
    @NotNull(message = "reportFormat must not be null/empty")
    private String reportFormat;
    @JsonProperty(ResultsUploadConfiguration.TEST_PATH)
    private String testPath;
    /**
     * These four keys are literal strings rather than constants of this class, so renaming one
     * means editing its annotation directly.
     */
    @JsonProperty("testRun")
    private String testRun;
    @JsonProperty("testPlan")
    private String testPlan;
    @JsonProperty("milestonePath")
    private String milestonePath;
    /**
     * Primitive int, so a missing runId key leaves it at 0 rather than null.
     */
    @JsonProperty("runId")
    private int runId;
    /**
     * Starts as an empty list, so an absent suites key yields an empty list. setSuites or an
     * explicit JSON null can still replace it with null.
     */
    @JsonProperty(ResultsUploadConfiguration.SUITES)
    private List<SuiteModel> suites = new ArrayList<>();
    @JsonProperty(ResultsUploadConfiguration.UPLOAD_ATTACHMENTS_SETTINGS)
    private AttachmentStorageSettings attachmentStorageSettings;
    /**
     * Not initialized, so it stays null unless the JSON carries attachmentInfos or the setter is
     * called.
     */
    @JsonProperty(ResultsUploadConfiguration.ATTACHMENT_INFOS)
    private List<AttachmentInfo> attachmentInfos;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public void setTestPath(String testPath) {
        this.testPath = testPath;
    }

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

    /**
     * Returns the stored list itself, so changes made through it alter this configuration.
     */
    public List<SuiteModel> getSuites() {
        return suites;
    }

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
}
