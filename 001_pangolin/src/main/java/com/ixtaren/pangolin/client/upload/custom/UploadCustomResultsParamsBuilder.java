/*
 * Fills in one custom-format parameters object through chained calls. The constructor creates the
 * object, each method writes straight into it and returns the builder, and build hands back that
 * same instance with no copy. Calls made after build therefore still change the object already
 * returned. addSuite with a name returns a SuiteBuilder whose suite is already attached, so the
 * chain then carries on at suite level.
 */
package com.ixtaren.pangolin.client.upload.custom;

import com.ixtaren.pangolin.shared.model.testresults.SuiteModel;
import com.ixtaren.pangolin.shared.model.testresults.UploadResultsParameters;
import com.ixtaren.pangolin.shared.settings.AttachmentStorageSettings;

import java.util.Map;

public class UploadCustomResultsParamsBuilder {
    private final UploadResultsParameters params;

    /**
     * The argument order is the same as the parameters constructor's, with the service URL first
     * and the server URL second.
     */
    public UploadCustomResultsParamsBuilder(String pangolinUrl, String trUrl, String trUserName, String trPassword, String trProjectName) {
        params = new UploadCustomResultsParametersImpl(pangolinUrl, trUrl, trUserName, trPassword, trProjectName);
    }

    public UploadCustomResultsParamsBuilder testPlan(String plan) {
        params.setTestPlan(plan);
        return this;
    }

    public UploadCustomResultsParamsBuilder testRun(String run) {
        params.setTestRun(run);
        return this;
    }

    public UploadCustomResultsParamsBuilder testRunId(int id) {
        params.setTestRunId(id);
        return this;
    }

    public UploadCustomResultsParamsBuilder milestonePath(String path) {
        params.setMilestonePath(path);
        return this;
    }

    /**
     * A null map leaves any earlier custom fields as they were. Otherwise the entries are joined
     * in the map's iteration order as key=value pairs, so {a=1, b=2} becomes "a=1,b=2". An empty
     * map stores "" and replaces the earlier value.
     */
    public UploadCustomResultsParamsBuilder customFields(Map<String, String> map) {
        if (map == null) {
            return this;
        }
        StringBuilder sb = new StringBuilder();
        map.entrySet().forEach(entry -> {
            // Puts a comma only before the second and later entries, so the string has no leading
            // comma.
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(entry.getKey() + "=" + entry.getValue());
        });
        params.setCustomFields(sb.toString());
        return this;
    }

    public UploadCustomResultsParamsBuilder timeout(int timeout) {
        params.setTimeOut(timeout);
        return this;
    }

    /**
     * The suite is attached before the builder is returned, so settings made later on that builder
     * reach the parameters.
     */
    public SuiteBuilder addSuite(String name) {
        SuiteBuilder suiteBuilder = new SuiteBuilder(name);
        params.addSuite(suiteBuilder.getSuite());
        return suiteBuilder;
    }

    public UploadCustomResultsParamsBuilder addSuite(SuiteModel suite) {
        params.addSuite(suite);
        return this;
    }

    public UploadCustomResultsParamsBuilder attachmentStorageSettings(AttachmentStorageSettings attachmentStorageSettings) {
        params.setAttachmentStorageSettings(attachmentStorageSettings);
        return this;
    }

    /**
     * Returns the same object on every call.
     */
    public UploadResultsParameters build() {
        return params;
    }
}
