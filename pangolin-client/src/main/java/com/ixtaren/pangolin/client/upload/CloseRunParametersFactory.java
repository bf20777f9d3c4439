/*
 * Builds close-run parameters by copying the TestRail URL, user and encrypted password from bulk
 * parameters and adding the given run id. The Pangolin URL, timeout and project are not copied.
 */
package com.ixtaren.pangolin.client.upload;

public final class CloseRunParametersFactory {

	private CloseRunParametersFactory() {}

	public static CloseRunParameters create(final BulkUpdateParameters parameters, final int runId) {
		final CloseRunParameters params = new CloseRunParametersImpl();
		params.setTestRailUrl(parameters.getTestRailUrl());
		params.setTestRailUser(parameters.getTestRailUser());
		params.setTestRailEncryptedPassword(parameters.getTestRailEncryptedPassword());
		params.setRunId(runId);
		return params;
	}
}
