/*
 * Adapts the bulk settings to the UploadResultsParameters request for a single report upload. Most
 * getters and setters pass straight through to the wrapped BulkUpdateParameters, so a setter here
 * changes the shared settings object, which TestResultsUploader reuses for every file. Only the
 * attachment list and the run id belong to this object; suites, attachment storage and proxy
 * settings are fixed as empty or null, and their setters ignore input.
 */
package com.ixtaren.pangolin.client.upload;

import com.ixtaren.pangolin.shared.model.testresults.SuiteModel;
import com.ixtaren.pangolin.shared.model.testresults.UploadResultsParameters;
import com.ixtaren.pangolin.shared.settings.AttachmentStorageSettings;
import com.ixtaren.pangolin.shared.settings.ProxySettingsParameters;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UploadTestReportParameters implements UploadResultsParameters {
	private static final long serialVersionUID = -7255762155215479114L;
	/**
	 * Shared, not copied; every delegated call reads or writes this instance.
	 */
	private final BulkUpdateParameters params;
	private List<File> attachments;
	/**
	 * 0 means no run yet; TestResultsUploader sets it only after an earlier upload returned a run.
	 */
	private int runId;

	public UploadTestReportParameters(BulkUpdateParameters params, File reportFile) {
		this.params = params;
		// The report is copied into an ArrayList through addAttachments, so the list stays
		// growable even though Arrays.asList gives a fixed-size list.
		addAttachments(Arrays.asList(reportFile));
	}

	/**
	 * Leaves attachments null until the first getAttachments or addAttachments call.
	 */
	public UploadTestReportParameters(BulkUpdateParameters params) {
		this.params = params;
	}

	public String getPangolinURL() {
		return params.getPangolinUrl();
	}

	@Override
	public String getCustomFields() {
		return params.getCustomFields();
	}

	@Override
	public String getProject() {
		return params.getProject();
	}

	@Override
	public List<File> getAttachments() {
		// A null or empty list is swapped for a new ArrayList, so callers get a list owned by this
		// object that accepts additions.
		if (attachments == null || attachments.isEmpty()) {
			attachments = new ArrayList<>();
		}
		return attachments;
	}

	@Override
	public String getReportFormat() {
		return params.getReportFormat();
	}

	@Override
	public String getTestPath() {
		return params.getTestPath();
	}

	@Override
	public String getTestRailEncryptedPassword() {
		// Returns the stored password value as is.
		return params.getTestRailPassword();
	}

	@Override
	public String getTestRailUrl() {
		return params.getTestRailUrl();
	}

	@Override
	public String getTestRailUser() {
		return params.getTestRailUser();
	}

	public int getTimeOut() {
		return params.getTimeOut();
	}

	public void setPangolinURL(String pangolinUrl) {
		params.setPangolinUrl(pangolinUrl);

	}

	@Override
	public void setCustomFields(String customFields) {
		params.setCustomFields(customFields);

	}

	public void setProject(String project) {
		params.setProject(project);

	}

	public void addAttachments(List<File> attachments) {
		getAttachments().addAll(attachments);

	}

	public void setReportFormat(String reportFormat) {
		params.setReportFormat(reportFormat);

	}

	public void setTestPath(String testPath) {
		params.setTestPath(testPath);

	}

	public void setTestRailEncryptedPassword(String testRailPassword) {
		params.setTestRailPassword(testRailPassword);

	}

	public void setTestRailUrl(String testRailUrl) {
		params.setTestRailUrl(testRailUrl);

	}

	public void setTestRailUser(String testRailUser) {
		params.setTestRailUser(testRailUser);

	}

	@Override
	public void setTimeOut(int timeOut) {
		params.setTimeOut(timeOut);

	}

	@Override
	public String getTestRun() {
		return params.getTestRun();
	}

	@Override
	public void setTestRun(String testRun) {
		params.setTestRun(testRun);
	}

	@Override
	public String getMilestonePath() {
		return params.getMilestonePath();
	}
	
	@Override
	public void setMilestonePath(String milestonePath) {
		params.setMilestonePath(milestonePath);
	}

	@Override
	public String getTestPlan() {
		return params.getTestPlan();
	}

	@Override
	public void setTestPlan(String testPlan) {
		params.setTestPlan(testPlan);
	}
	@Override
	public int getTestRunId() {
		return runId;
	}
	
	@Override
	public void setTestRunId(int runId) {
		this.runId = runId;
	}
	
	@Override
	public List<SuiteModel> getSuites() {
		// Always an empty immutable list; addSuite and setSuites discard their input.
		return Collections.emptyList();
	}

	public void setSuites(List<SuiteModel> sectionModels) {
		// do nothing
	}
	
	@Override
	public void addSuite(SuiteModel sectionModel) {
		// do nothing
	}

	@Override
	public AttachmentStorageSettings getAttachmentStorageSettings() {
		// No storage settings are supplied; the setter below ignores its argument.
		return null;
	}

	@Override
	public void setAttachmentStorageSettings(AttachmentStorageSettings attachmentStorageSettings) {
		// do nothing
	}

	
	@Override
	public String getCustomResultFields() {
		return params.getCustomResultFields();
	}
	
	public void setCustomResultFields(String customResultFields) {
		params.setCustomResultFields(customResultFields);
	}

	@Override
	public ProxySettingsParameters getProxySettingsParameters() {
		// Likewise no proxy settings; setProxySettingsParameters does nothing.
		return null;
	}
	
	public void setProxySettingsParameters(ProxySettingsParameters proxySettingsParameters) {
		// do nothing
	}
	
	@Override
	public String getCaseNameToIdMappings() {
		return params.getCaseNameToIdMappings();
	}

	public void setCaseNameToIdMappings(String caseNameToIdMappings) {
		params.setCaseNameToIdMappings(caseNameToIdMappings);
	}
	
	@Override
	public String getConfigurationNames() {
		return params.getConfigurationNames();
	}
	
	public void setConfigurationNames(String configurationNames) {
		params.setConfigurationNames(configurationNames);
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((attachments == null) ? 0 : attachments.hashCode());
		result = prime * result + ((params == null) ? 0 : params.hashCode());
		result = prime * result + runId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UploadTestReportParameters other = (UploadTestReportParameters) obj;
		if (attachments == null) {
			if (other.attachments != null)
				return false;
		} else if (!attachments.equals(other.attachments))
			return false;
		if (params == null) {
			if (other.params != null)
				return false;
		} else if (!params.equals(other.params))
			return false;
		if (runId != other.runId)
			return false;
		return true;
	}
}
