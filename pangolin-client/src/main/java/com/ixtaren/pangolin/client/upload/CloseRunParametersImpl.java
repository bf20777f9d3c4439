/*
 * Holds the id of the run to close on top of the shared connection fields. runId is 0 until set.
 */
package com.ixtaren.pangolin.client.upload;

public class CloseRunParametersImpl extends PangolinParametersImpl implements CloseRunParameters {

    private static final long serialVersionUID = 4140305711109900197L;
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
