/*
 * Holds the settings for uploading test results as a Jackson-mapped bean whose JSON keys come from
 * the public constants, so other code can use the same key names. Bean Validation @NotNull marks
 * project, url, user and reportFormat as required, and those checks run only when a validator is
 * invoked on the object. The @Override markers show that testRun, testPlan, milestonePath and
 * runId come from SuiteConfiguration.
 */
package com.ixtaren.pangolin.shared.model.testresults;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

public class ResultsUploadConfiguration implements SuiteConfiguration {

    public static final String URL = "url";
    public static final String USER = "user";
    public static final String PASSWORD = "password";
    public static final String REPORT_FORMAT = "reportFormat";
    public static final String PROJECT = "project";
    public static final String CUSTOM_FIELDS = "customFields";
    public static final String TEST_PATH = "testPath";
    public static final String SUITES = "suites";

    @JsonProperty(PROJECT)
    @NotNull(message = PROJECT + " must not be null/empty")
    private String project;

    @JsonProperty(CUSTOM_FIELDS)
    private String customFields;

    @JsonProperty(URL)
    @NotNull(message = URL + " must not be null/empty")
    private String url;

    @JsonProperty(USER)
    @NotNull(message = USER + " must not be null/empty")
    private String user;

    @JsonProperty(PASSWORD)
    private String password;

    @JsonProperty(REPORT_FORMAT)
    @NotNull(message = REPORT_FORMAT + " must not be null/empty")
    private String reportFormat;

    @JsonProperty(TEST_PATH)
    private String testPath;

    /**
     * The testRun, testPlan and milestonePath keys are written as literals rather than constants,
     * so code elsewhere cannot refer to them through this class.
     */
    @JsonProperty("testRun")
    private String testRun;

    @JsonProperty("testPlan")
    private String testPlan;

    @JsonProperty("milestonePath")
    private String milestonePath;

    /**
     * As a primitive int this cannot be null and defaults to 0 when the JSON omits runId.
     */
    @JsonProperty("runId")
    private int runId;

    /**
     * Starts as an empty list, so getSuites returns a list before any input arrives; setSuites can
     * still replace it with any list, including null.
     */
    @JsonProperty(SUITES)
    private List<SuiteModel> suites = new ArrayList<>();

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
     * Returns the stored list itself, so changes a caller makes to it alter this configuration.
     */
    public List<SuiteModel> getSuites() {
        return this.suites;
    }

    public void setSuites(List<SuiteModel> suites) {
        this.suites = suites;
    }

}
