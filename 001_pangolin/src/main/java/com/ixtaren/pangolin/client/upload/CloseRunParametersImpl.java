/*
 * Plain holder for the four values the close-run call needs: server URL, user, password and run
 * id. CloseRunParametersFactory fills it.
 */
package com.ixtaren.pangolin.client.upload;

import com.ixtaren.pangolin.shared.model.testresults.CloseRunParameters;

public class CloseRunParametersImpl implements CloseRunParameters {
	private static final long serialVersionUID = 4140305711109900197L;

	private String testRailUrl;
	private String testRailUser;
	private String testRailPassword;

	/**
	 * Stays 0 until setRunId is called; TestResultsUploader passes 0 here when no upload response
	 * carried a run.
	 */
	private int runId;

	@Override
	public int getRunId() {
		return runId;
	}

	@Override
	public void setRunId(int runId) {
		this.runId = runId;
	}

	@Override
	public void setTestRailUrl(String testRailUrl) {
		this.testRailUrl = testRailUrl;

	}

	@Override
	public String getTestRailUrl() {
		return testRailUrl;
	}

	@Override
	public void setTestRailUser(String testRailUser) {
		this.testRailUser = testRailUser;
	}

	@Override
	public String getTestRailUser() {
		return testRailUser;
	}

	/**
	 * Stores the value unchanged in testRailPassword; nothing in this class encrypts it.
	 */
	@Override
	public void setTestRailEncryptedPassword(String testRailPassword) {
		this.testRailPassword = testRailPassword;
	}

	@Override
	public String getTestRailEncryptedPassword() {
		return testRailPassword;
	}

}
