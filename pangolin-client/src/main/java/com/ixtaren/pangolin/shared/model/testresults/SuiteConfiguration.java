package com.ixtaren.pangolin.shared.model.testresults;

/**
 * Package-private; it shares the JSON key constants between the upload configuration and each
 * suite, so both use the same names.
 */
interface SuiteConfiguration {
    String TEST_RUN = "testRun";
    String TEST_PLAN = "testPlan";
    String MILESTONE_PATH = "milestonePath";
    /**
     * Same "runId" string as CloseRunConfigurationImpl.RUN_ID; both keys must stay equal.
     */
    String RUN_ID = "runId";

    /**
     * Get testRun
     *
     * @return testRun
     */
    String getTestRun();

    /**
     * Set testRun
     *
     * @param testRun testRun
     */
    void setTestRun(String testRun);

    /**
     * Get testPlan
     *
     * @return testPlan
     */
    String getTestPlan();

    /**
     * Set testPlan
     *
     * @param testPlan testPlan
     */
    void setTestPlan(String testPlan);

    /**
     * Get milestonePath
     
     * @return milestonePath */
    String getMilestonePath();

    /**
     * Set milestonePath
     *
     * @param milestonePath milestonePath */
    void setMilestonePath(String milestonePath);

    /**
     * Get runId
     *
     * @return runId
     */
    int getRunId();

    /**
     * Set runId
     *
     * @param runId runId
     */
    void setRunId(int runId);
}
