/*
 * Close-run request model that keeps the inherited TestRail URL, user and password and adds a run
 * ID.
 */
package com.ixtaren.pangolin.shared.model.testresults;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Test Rail incoming data model for Close Run request
 */
public class CloseRunConfigurationImpl extends TestRailConfigurationImpl implements CloseRunConfiguration {
    /**
     * The same key serves the field's JSON name and any caller that needs it.
     */
    public static final String RUN_ID = "runId";

    @JsonProperty(RUN_ID)
    private int runId;

    @Override
    public int getRunId() {
        return runId;
    }

    @Override
    public void setRunId(int runId) {
        this.runId = runId;
    }
}
