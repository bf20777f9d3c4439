/*
 * Supplies the text for upload log lines and errors so wording can vary by host. Most methods take
 * no arguments, while noResultsError, error and closingRunLogMessage build their text from the
 * pattern, parameters or run they receive.
 */
package com.ixtaren.pangolin.client.upload;

import com.ixtaren.pangolin.shared.model.testresults.UploadResponse;

public interface MessagesProvider {

    String startUpload();

    String uploadSingleFile();

    String pangolinUrl();

    String testRailUrl();

    String testRailUser();

    String reportFormat();

    String resultsPattern();

    String noResultsError(String resultPattern);

    String parameters();

    String project();

    String testPath();

    String closeRun();

    String customFields();

    String timeout();

    String testRun();

    String milestonePath();

    String customResultFields();

    String testPlan();

    String success();

    String error(BulkUpdateParameters parameters);

    /**
     * TestResultsUploader joins this directly to the run URL with no separator, so any spacing
     * must be in the returned text.
     */
    String runUrlMessage();

    String closingRunLogMessage(UploadResponse.RunInfo runInfo);

    String caseNameToIdMap();

    String configurationNames();

    String disableGrouping();

}
