/*
 * Builds the request object for closing a run from the bulk settings and the run id found during
 * upload.
 */
package com.ixtaren.pangolin.client.upload;

import com.ixtaren.pangolin.shared.model.testresults.CloseRunParameters;

public final class CloseRunParametersFactory {

	private CloseRunParametersFactory() {
	}
	
	/**
	 * Returns a new object on each call; only URL, user, password and run id are copied.
	 */
	public static CloseRunParameters create(BulkUpdateParameters parameters, int runId) {
		CloseRunParameters params = new CloseRunParametersImpl();
		params.setTestRailUrl(parameters.getTestRailUrl());
		params.setTestRailUser(parameters.getTestRailUser());
		params.setTestRailEncryptedPassword(parameters.getTestRailPassword());
		params.setRunId(runId);
		return params;
	}
}
