/*
 * Stores every upload option as a plain field with no validation; setters overwrite and getters
 * return the stored value, so unset strings read as null and the timeout as 0.
 * UploadTestReportParameters reads and writes these fields through its wrapped instance, and
 * toString extends the base text for logging.
 */
package com.ixtaren.pangolin.client.upload;

public class UpdateParametersImpl extends BaseParametersImpl implements UpdateParameters {
	/**
	 * Needed because the type is Serializable through BaseParameters; changing it stops objects
	 * serialized earlier from being read back.
	 */
	private static final long serialVersionUID = 8048264911912368912L;
	
	private String testRailUrl;
	private String testRailUser;
	/**
	 * Held as given; getTestRailPassword returns it unchanged.
	 */
	private String testRailPassword;

	private String reportFormat;
	/**
	 * Whole minutes as read by TestResultsUploader; for example 2 gives a 120000 ms connection
	 * timeout.
	 */
	private int timeOut;
	private String project;
	/**
	 * Kept as a raw string like the fields below it; this class parses none of them.
	 */
	private String customFields;
	private String testPath;
	private String testRun;
	private String testPlan;
	private String milestonePath;
	private String customResultFields;
	private String configurationNames;
	
	
	@Override
	public String getTestRailUrl() {
		return testRailUrl;
	}

	@Override
	public void setTestRailUrl(String testRailUrl) {
		this.testRailUrl = testRailUrl;
	}

	@Override
	public String getTestRailUser() {
		return testRailUser;
	}

	@Override
	public void setTestRailUser(String testRailUser) {
		this.testRailUser = testRailUser;
	}

	@Override
	public String getTestRailPassword() {
		return testRailPassword;
	}

	@Override
	public void setTestRailPassword(String testRailPassword) {
		this.testRailPassword = testRailPassword;
	}

	@Override
	public String getReportFormat() {
		return reportFormat;
	}

	@Override
	public void setReportFormat(String reportFormat) {
		this.reportFormat = reportFormat;
	}

	@Override
	public int getTimeOut() {
		return timeOut;
	}

	@Override
	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}

	@Override
	public String getProject() {
		return project;
	}

	@Override
	public void setProject(String project) {
		this.project = project;
	}

	@Override
	public String getCustomFields() {
		return customFields;
	}

	@Override
	public void setCustomFields(String customFields) {
		this.customFields = customFields;
	}

	@Override
	public String getTestPath() {
		return testPath;
	}

	@Override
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
	public String getMilestonePath() {
		return milestonePath;
	}

	@Override
	public void setMilestonePath(String milestonePath) {
		this.milestonePath = milestonePath;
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
	public String getCustomResultFields() {
		return customResultFields;
	}

	@Override
	public void setCustomResultFields(String customResultFields) {
		this.customResultFields = customResultFields;
	}
	
	@Override
	public String getConfigurationNames() {
		return configurationNames;
	}
	
	@Override
	public void setConfigurationNames(String configurationNames) {
		this.configurationNames = configurationNames;
	}
	
	@Override
	public String toString() {
		// Lists the options after the pangolinUrl text from the parent; testRailPassword is left
		// out, and null fields print as "null".
		return super.toString() + ", testRailUrl=" + testRailUrl + ", testRailUser=" + testRailUser + ", reportFormat=" + reportFormat + ", timeOut="
				+ timeOut + ", project=" + project + ", customFields=" + customFields + ", testPath="
				+ testPath + ", testRun=" + testRun + ", milestonePath=" + milestonePath + ", testPlan=" + testPlan + ", customResultFields=" + customResultFields + ", configurationNames=" + configurationNames;
	}
}
