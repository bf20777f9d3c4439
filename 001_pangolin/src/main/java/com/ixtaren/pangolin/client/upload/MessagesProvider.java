/*
 * Supplies the text the uploader writes to the build log and puts into exceptions, keeping the
 * wording apart from the upload logic.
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

	/**
	 * Receives the pattern that matched no files, so the message can name it.
	 */
	String noResultsError(String resultspattern);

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
	 * TestResultsUploader appends the run URL directly after this text, so any separator belongs
	 * here.
	 */
	String runUrlMessage();

	String closingRunLogMessage(UploadResponse.RunInfo runInfo);

	String caseNameToIdMap();
	
	String configurationNames();
}
