package com.ixtaren.pangolin.shared.model.testresults;

import java.io.Serializable;

/**
 * Parameters for close run mojo request
 */
public interface CloseRunParameters extends TestRailParameters, Serializable {
    /**
     * Get test rail test run id
     *
     * @return test run id
     */
    int getRunId();

    /**
     * Set test rail test run id
     *
     * @param testRunId test run id
     */
    void setRunId(int testRunId);
}
