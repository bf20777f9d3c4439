/*
 * Defines the parameter contract for a test-result upload, adding connection details, report
 * format, attachments, timeout, project, run and plan identifiers and suites to
 * PangolinParameters. Because it extends Serializable, serializing an implementation succeeds only
 * if its fields are serializable too.
 */
package com.ixtaren.pangolin.shared.model.testresults;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public interface UploadResultsParameters extends PangolinParameters, Serializable {

    void setTestRailUrl(String testRailUrl);

    String getTestRailUrl();

    void setTestRailUser(String testRailUser);

    String getTestRailUser();

    void setTestRailEncryptedPassword(String testRailEncryptedPassword);

    String getTestRailEncryptedPassword();

    void setReportFormat(String reportFormat);

    String getReportFormat();

    List<File> getAttachments();

    void setAttachments(List<File> attachments);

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
     * This is named testRunId here but runId in ResultsUploadConfiguration, so code copying
     * between the two must map it explicitly.
     */
    int getTestRunId();

    void setTestRunId(int testRunId);

    List<SuiteModel> getSuites();

    void setSuites(List<SuiteModel> suites);

    /**
     * Adds one suite, alongside setSuites, which takes a whole list.
     */
    void addSuite(SuiteModel suite);

}
