/*
 * Collects the settings for a custom report upload in one parameters object, which the constructor
 * creates. Each fluent setter changes that object and returns the builder. Suites can be passed in
 * ready-made or started by name. build() returns the same object rather than a copy.
 */
package com.ixtaren.pangolin.client.upload.custom;

import com.ixtaren.pangolin.client.upload.CustomReportUploadParameters;
import com.ixtaren.pangolin.client.upload.CustomReportUploadParametersImpl;
import com.ixtaren.pangolin.shared.model.testresults.SuiteModel;
import com.ixtaren.pangolin.shared.settings.AttachmentStorageSettings;

public class UploadCustomResultsParamsBuilder {

    private final CustomReportUploadParameters params;

    public UploadCustomResultsParamsBuilder(String pangolinUrl, String testRailUrl, String trUserName, String trPassword, String project) {
        this.params = new CustomReportUploadParametersImpl(pangolinUrl, testRailUrl, trUserName, trPassword, project);
    }

    public UploadCustomResultsParamsBuilder testRunId(int testRunId) {
        this.params.setTestRunId(testRunId);
        return this;
    }

    public UploadCustomResultsParamsBuilder timeout(int timeout) {
        this.params.setTimeOut(timeout);
        return this;
    }

    /**
     * Adds the new suite to the parameters at once. It returns the suite builder instead of this,
     * so the chain then continues on the suite.
     */
    public SuiteBuilder addSuite(String suiteName) {
        SuiteBuilder builder = new SuiteBuilder(suiteName);
        this.params.addSuite(builder.getSuite());
        return builder;
    }

    public UploadCustomResultsParamsBuilder addSuite(SuiteModel suite) {
        this.params.addSuite(suite);
        return this;
    }

    public UploadCustomResultsParamsBuilder attachmentStorageSettings(AttachmentStorageSettings attachmentStorageSettings) {
        this.params.setAttachmentStorageSettings(attachmentStorageSettings);
        return this;
    }

    /**
     * Any later call on this builder still changes the returned object.
     */
    public CustomReportUploadParameters build() {
        return this.params;
    }
}
