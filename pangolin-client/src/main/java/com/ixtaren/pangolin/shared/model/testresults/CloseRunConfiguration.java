/*
 * Adds a TestRail run ID to the URL, user and password configuration.
 */
package com.ixtaren.pangolin.shared.model.testresults;

public interface CloseRunConfiguration extends TestRailConfiguration{
    int getRunId();

    void setRunId(int runId);
}
