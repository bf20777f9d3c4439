/*
 * Mutable holder for the bulk-upload settings, inheriting the connection and upload fields from
 * UpdateParametersImpl. TestResultsUploader reads resultPattern to find report files and closeRun
 * to decide whether to close the run afterwards.
 */
package com.ixtaren.pangolin.client.upload;

public class BulkUpdateParametersImpl extends UpdateParametersImpl implements BulkUpdateParameters {

	private static final long serialVersionUID = -7349935108302169302L;
	
	private String resultPattern;
	private boolean closeRun;
	private String caseNameToIdMappings;
	
	
	@Override
	public String getResultPattern() {
		return resultPattern;
	}
	@Override
	public void setResultPattern(String resultPattern) {
		this.resultPattern = resultPattern;
	}
	@Override
	public boolean isCloseRun() {
		return closeRun;
	}
	@Override
	public void setCloseRun(boolean closeRun) {
		this.closeRun = closeRun;
	}
	
	@Override
	public String getCaseNameToIdMappings() {
		return caseNameToIdMappings;
	}
	
	@Override
	public void setCaseNameToIdMappings(String caseNameToIdMappings) {
		this.caseNameToIdMappings = caseNameToIdMappings;
	}
	
	@Override
	public String toString() {
		// Appends these three fields after the parent text, so the output runs from pangolinUrl
		// through configurationNames to the bulk fields.
		return super.toString() + ", resultPattern=" + resultPattern + ", closeRun=" + closeRun + ", caseNameMappings=" + caseNameToIdMappings;
	}
}
