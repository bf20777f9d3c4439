/*
 * Plain mutable holder for the bulk upload options, with timeout, project and run id inherited
 * from BaseUploadParametersImpl and the connection fields from PangolinParametersImpl. Setters
 * store values as given, with no validation or trimming. TestResultsUploader reads these values,
 * and also changes the run id between files, so one instance is changed during an upload. Its
 * toString appends each bulk field after the connection text so a full parameter set can be logged
 * with the password masked.
 */
package com.ixtaren.pangolin.client.upload;

public class BulkUpdateParametersImpl extends BaseUploadParametersImpl implements BulkUpdateParameters {

    /**
     * Every field declared here is a String or a boolean, so Java serialization needs no extra
     * handling for them.
     */
    private static final long serialVersionUID = -7349935108302169302L;
    private String reportFormat;
    private String testPath;
    private String testRun;
    private String milestonePath;
    private String testPlan;
    /**
     * TestResultsUploader passes this to ReportFilesProvider.getReportFiles to find report files
     * and puts it in the no-results error, and null is not checked here.
     */
    private String resultPattern;
    private String customFields;
    private String customResultFields;
    private String configurationNames;
    /**
     * Defaults to false until set.
     */
    private boolean disableGrouping;
    private String caseNameToIdMappings;
    /**
     * Defaults to false, so a run is closed only when a caller sets this to true.
     */
    private boolean closeRun;

    @Override
    public void setReportFormat(String reportFormat) {
        this.reportFormat = reportFormat;
    }

    @Override
    public String getReportFormat() {
        return reportFormat;
    }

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
    public String getCaseNameToIdMappings() {
        return caseNameToIdMappings;
    }

    @Override
    public void setCaseNameToIdMappings(String caseNameToIdMappings) {
        this.caseNameToIdMappings = caseNameToIdMappings;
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
    public boolean isDisableGrouping() {
        return disableGrouping;
    }

    @Override
    public void setDisableGrouping(boolean disableGrouping) {
        this.disableGrouping = disableGrouping;
    }

    /**
     * Extends the base text, which carries no timeout, project or run id, because
     * BaseUploadParametersImpl has no toString of its own. Example:
     * "BulkUpdateParametersImpl@1b6d3586, pangolinUrl=..., testRailEncryptedPassword=********,
     * reportFormat=null, ..., closeRun=false". Unset strings print as "null".
     */
    @Override
    public String toString() {
        return super.toString()
                + ", reportFormat=" + reportFormat
                + ", testPath=" + testPath
                + ", testRun=" + testRun
                + ", milestonePath=" + milestonePath
                + ", testPlan=" + testPlan
                + ", resultPattern=" + resultPattern
                + ", customFields=" + customFields
                + ", customResultFields=" + customResultFields
                + ", configurationNames=" + configurationNames
                + ", disableGrouping=" + disableGrouping
                + ", caseNameToIdMappings=" + caseNameToIdMappings
                + ", closeRun=" + closeRun;
    }
}
