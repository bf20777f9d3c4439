/*
 * Extends the upload settings with a report file pattern, a close-run flag and case-name-to-id
 * mappings.
 */
package com.ixtaren.pangolin.client.upload;

public interface BulkUpdateParameters extends UpdateParameters {

	String getResultPattern();

	void setResultPattern(String resultPattern);

	boolean isCloseRun();

	void setCloseRun(boolean closeRun);

	String getCaseNameToIdMappings();

	void setCaseNameToIdMappings(String caseNameToIdMappings);

}
