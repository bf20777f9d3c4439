/*
 * Declares the accessors that an upload-results parameter object offers, adding report format,
 * project, run and plan targets, suites, attachments, timeout and custom fields to
 * PangolinParameters and TestRailParameters. Because it extends Serializable, implementations can
 * be serialized only if their state is serializable too.
 */
package com.ixtaren.pangolin.shared.model.testresults;

import com.ixtaren.pangolin.shared.settings.AttachmentStorageSettings;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public interface UploadResultsParameters extends PangolinParameters, TestRailParameters, Serializable {
    void setReportFormat(String reportFormat);

    String getReportFormat();

    /**
     * There is no setter for attachments here; addAttachments is the only way this interface
     * offers to supply them.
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
     * Named getTestRunId rather than getRunId, so ResultsUploadConfiguration does not share this
     * accessor.
     */
    int getTestRunId();

    void setTestRunId(int testRunId);

    List<SuiteModel> getSuites();

    void setSuites(List<SuiteModel> suites);

    /**
     * Adds one suite, unlike setSuites, which swaps the whole list.
     */
    void addSuite(SuiteModel suite);

    AttachmentStorageSettings getAttachmentStorageSettings();

    void setAttachmentStorageSettings(AttachmentStorageSettings attachmentStorageSettings);

    String getCustomResultFields();

    void setCustomResultFields(String customResultFields);
}
