package com.ixtaren.pangolin.client.upload;

/**
 * Parameters of closing test run
 */
public interface CloseRunParameters extends PangolinParameters {

    /**
     * The id of test run that should be closed
     *
     * @return The id of test run
     */
    int getRunId();

    /**
     * Sets the id of run to close.
     */
    void setRunId(int runId);

}
