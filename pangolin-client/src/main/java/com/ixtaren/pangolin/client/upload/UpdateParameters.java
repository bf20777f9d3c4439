/*
 * Declares the connection settings and upload options as paired getters and setters on top of the
 * URL from BaseParameters.
 */
package com.ixtaren.pangolin.client.upload;

public interface UpdateParameters extends BaseParameters {
	
	void setTestRailUrl(String value);
	String getTestRailUrl();

	void setTestRailUser(String value);
	String getTestRailUser();

	/**
	 * UploadTestReportParameters and CloseRunParametersFactory pass this value on under the
	 * encrypted-password name.
	 */
	void setTestRailPassword(String value);
	String getTestRailPassword();

	void setReportFormat(String value);
	String getReportFormat();

	/**
	 * TestResultsUploader reads this value as minutes when building the connection timeout.
	 */
	int getTimeOut();
	void setTimeOut(int timeOut);

	String getProject();
	void setProject(String project);

	String getCustomFields();
	void setCustomFields(String value);

	String getTestPath();
	void setTestPath(String testPath);
	
	String getTestRun();
	void setTestRun(String testRun);

	String getTestPlan();
	void setTestPlan(String testPlan);

	String getMilestonePath();
	void setMilestonePath(String milestonePath);

	String getCustomResultFields();
	void setCustomResultFields(String customResultFields);
	
	String getConfigurationNames();
	void setConfigurationNames(String configurationNames);
}
