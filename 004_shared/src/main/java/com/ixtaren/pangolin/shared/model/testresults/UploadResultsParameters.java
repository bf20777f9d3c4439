/*
 * Declares the parameters passed between classes during a results upload, extending
 * PangolinParameters and Serializable so implementations can be serialized. It mirrors the upload
 * configuration's fields, with TestRail-prefixed names for the connection values, plus a timeout
 * and attachment files.
 */
package com.ixtaren.pangolin.shared.model.testresults;

import com.ixtaren.pangolin.shared.settings.AttachmentStorageSettings;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Interface designed to hold all the arguments to pass around between the different classes for the Results Upload
 * Configuration arguments.
 *
 */
public interface UploadResultsParameters extends PangolinParameters, Serializable {

    void setTestRailUrl(String testRailUrl);

    String getTestRailUrl();

    void setTestRailUser(String testRailUser);

    String getTestRailUser();

    void setTestRailEncryptedPassword(String encryptedPassword);

    String getTestRailEncryptedPassword();

    void setReportFormat(String reportFormat);

    String getReportFormat();

    /**
     * Attachments have no setter; files are added in batches through addAttachments.
     */
    List<File> getAttachments();

    void addAttachments(List<File> attachments);

    int getTimeOut();

    void setTimeOut(int timeOut);

    String getProject();

    void setProject(String project);

    String getCustomFields();

    void setCustomFields(String customFields);

    String getTestPath();

    void setTestPath(String testPath);

    String getTestRun();

    void setTestRun(String testRun);

    String getMilestonePath();

    void setMilestonePath(String milestonePath);

    String getTestPlan();

    void setTestPlan(String testPlan);

    /**
     * The run id is named getTestRunId here, where the configuration bean uses getRunId.
     */
    int getTestRunId();

    void setTestRunId(int runId);

    List<SuiteModel> getSuites();

    void setSuites(List<SuiteModel> suites);

    /**
     * Suites can be replaced whole with setSuites or appended one at a time with addSuite.
     */
    void addSuite(SuiteModel suiteModel);

    AttachmentStorageSettings getAttachmentStorageSettings();

    void setAttachmentStorageSettings(AttachmentStorageSettings attachmentStorageSettings);

}
