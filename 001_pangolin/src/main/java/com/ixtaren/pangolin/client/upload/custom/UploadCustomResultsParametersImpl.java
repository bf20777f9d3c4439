/*
 * Holds every setting for one upload of results in the custom report format: the server addresses
 * and login in testRailUrl, testRailUser, testRailEncryptedPassword and pangolinUrl, the target
 * project, run, plan and milestone, the suites to send, attachments, custom field strings, and
 * storage and proxy settings. Most members plainly store and return a field. The report format is
 * fixed to CUSTOM, and the case-name mappings always read as empty because their setter keeps
 * nothing. The attachment and suite lists are created on first add, so adding works whether or not
 * a list was set first.
 */
package com.ixtaren.pangolin.client.upload.custom;

import com.ixtaren.pangolin.shared.model.testresults.ReportFormat;
import com.ixtaren.pangolin.shared.model.testresults.SuiteModel;
import com.ixtaren.pangolin.shared.model.testresults.UploadResultsParameters;
import com.ixtaren.pangolin.shared.settings.AttachmentStorageSettings;
import com.ixtaren.pangolin.shared.settings.ProxySettingsParameters;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadCustomResultsParametersImpl implements UploadResultsParameters {

    /**
     * Keeps the serialized form's version fixed when instances are serialized; changing it makes
     * instances written before unreadable.
     */
    private static final long serialVersionUID = 3018842488928109269L;


    private String testRailUrl;

    private String testRailUser;

    /**
     * Stored and returned exactly as given; nothing in this class encrypts or decrypts it.
     */
    private String testRailEncryptedPassword;

    /**
     * Stays null until the first addAttachments call; getAttachments hides that null from callers.
     */
    private List<File> attachments;

    /**
     * Reads as 0 when setTimeOut is never called.
     */
    private int timeout;

    private String project;

    private String testPath;

    private String testRun;

    private String milestonePath;

    private String testPlan;

    /**
     * Reads as 0 when setTestRunId is never called.
     */
    private int testRunId;


    private String pangolinUrl;

    /**
     * Starts as an empty list, but setSuites can replace it with null, which is why addSuite
     * checks for null.
     */
    private List<SuiteModel> suites = new ArrayList<>();

    private String customFields;

    private String customResultFields;

    private AttachmentStorageSettings attachmentStorageSettings;
    
    private ProxySettingsParameters proxySettingsParameters;

    private String configurationNames;

    /**
     * The first argument goes to pangolinUrl and the second to testRailUrl; both are Strings, so
     * swapping them still compiles. Every field not passed here keeps its default of null or 0.
     */
    public UploadCustomResultsParametersImpl(String url, String trURL, String testRailUser, String testRailEncryptedPassword, String project) {
        this.pangolinUrl = url;
        this.testRailUrl = trURL;
        this.testRailUser = testRailUser;
        this.testRailEncryptedPassword = testRailEncryptedPassword;
        this.project = project;
    }

    public void setTestRailUrl(String testRailUrl) {
        this.testRailUrl = testRailUrl;
    }

    public String getTestRailUrl() {
        return testRailUrl;
    }

    public void setTestRailUser(String testRailUser) {
        this.testRailUser = testRailUser;
    }

    public String getTestRailUser() {
        return testRailUser;
    }

    public void setTestRailEncryptedPassword(String testRailEncryptedPassword) {
        this.testRailEncryptedPassword = testRailEncryptedPassword;
    }

    public String getTestRailEncryptedPassword() {
        return testRailEncryptedPassword;
    }

    /**
     * The argument is dropped, so the format cannot be changed.
     */
    public void setReportFormat(String reportFormat) {
    }

    /**
     * Returns CUSTOM's string form no matter what setReportFormat received.
     */
    public String getReportFormat() {
        return ReportFormat.CUSTOM.toString();
    }

    /**
     * With no attachments, a fresh empty list comes back, so anything a caller adds to it is lost;
     * once attachments exist, the stored list itself is returned and changes to it are kept.
     */
    public List<File> getAttachments() {
        if (attachments == null) {
            return new ArrayList<File>();
        }
        return attachments;
    }

    /**
     * Appends to any earlier files instead of replacing them: calls with [a] and then [b] leave
     * [a, b]. A null argument makes addAll throw a NullPointerException.
     */
    public void addAttachments(List<File> attachments) {
        if (this.attachments == null) {
            this.attachments = new ArrayList<>();
        }
        this.attachments.addAll(attachments);
    }

    public int getTimeOut() {
        return timeout;
    }

    public void setTimeOut(int timeout) {
        this.timeout = timeout;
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

    public String getTestPath() {
        return testPath;
    }

    public void setTestPath(String testPath) {
        this.testPath = testPath;
    }

    public String getTestRun() {
        return testRun;
    }

    public void setTestRun(String testRun) {
        this.testRun = testRun;
    }

    public String getMilestonePath() {
        return milestonePath;
    }

    public void setMilestonePath(String milestonePath) {
        this.milestonePath = milestonePath;
    }

    public String getTestPlan() {
        return testPlan;
    }

    public void setTestPlan(String testPlan) {
        this.testPlan = testPlan;
    }

    public int getTestRunId() {
        return testRunId;
    }

    public void setTestRunId(int testRunId) {
        this.testRunId = testRunId;
    }

    public String getPangolinURL() {
        return pangolinUrl;
    }

    public void setPangolinURL(String pangolinURL) {
        this.pangolinUrl = pangolinURL;
    }

    /**
     * Returns the stored list itself, not a copy, and null if setSuites was given null.
     */
    public List<SuiteModel> getSuites() {
        return suites;
    }

    public void setSuites(List<SuiteModel> suites) {
        this.suites = suites;
    }

    /**
     * Creates the list again when setSuites left it null, then appends.
     */
    public void addSuite(SuiteModel suite) {
        if (suites == null) {
            suites = new ArrayList<>();
        }
        suites.add(suite);
    }

    public AttachmentStorageSettings getAttachmentStorageSettings() {
        return attachmentStorageSettings;
    }

    public void setAttachmentStorageSettings(AttachmentStorageSettings attachmentStorageSettings) {
        this.attachmentStorageSettings = attachmentStorageSettings;
    }

    public String getCustomResultFields() {
        return customResultFields;
    }

    public void setCustomResultFields(String customResultFields) {
        this.customResultFields = customResultFields;
    }

    public ProxySettingsParameters getProxySettingsParameters() {
        return proxySettingsParameters;
    }


    public void setProxySettingsParameters(ProxySettingsParameters proxySettingsParameters) {
        this.proxySettingsParameters = proxySettingsParameters;
    }

    /**
     * Always returns the empty string.
     */
    public String getCaseNameToIdMappings() {
        return "";
    }

    /**
     * The argument is dropped, so getCaseNameToIdMappings still returns the empty string.
     */
    public void setCaseNameToIdMappings(String caseNameToIdMappings) {
    }

    public String getConfigurationNames() {
        return configurationNames;
    }

    public void setConfigurationNames(String configurationNames) {
        this.configurationNames = configurationNames;
    }
}
