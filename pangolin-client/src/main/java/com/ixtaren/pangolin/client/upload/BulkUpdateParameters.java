/*
 * Adds the bulk upload options to the base upload parameters: report format, result file pattern,
 * where in TestRail results go, custom fields, name mappings, configuration names, and the
 * grouping and close-run flags. Every option except the two flags is a plain string.
 */
package com.ixtaren.pangolin.client.upload;

public interface BulkUpdateParameters extends BaseUploadParameters {


    void setReportFormat(String reportFormat);

    String getReportFormat();

    String getCustomFields();

    void setCustomFields(String customFields);

    String getTestPath();

    void setTestPath(String testPath);

    String getTestRun();

    void setTestRun(String testRun);

    String getMilestonePath();

    void setMilestonePath(String milestonePath);

    String getTestPlan();

    void setTestPlan(String testPlan);

    String getResultPattern();

    void setResultPattern(String resultPattern);

    /**
     * TestResultsUploader reads this only after every file uploaded without error, and true makes
     * it close the run the uploads went to.
     */
    boolean isCloseRun();

    void setCloseRun(boolean closeRun);

    String getCustomResultFields();

    void setCustomResultFields(String customResultFields);

    String getCaseNameToIdMappings();

    void setCaseNameToIdMappings(String caseNameToIdMappings);

    String getConfigurationNames();

    void setConfigurationNames(String configurationNames);

    boolean isDisableGrouping();

    void setDisableGrouping(boolean disableGrouping);

}
