/*
 * Reply to a test-results upload: it passes "OK" to the Response constructor and lists the runs
 * involved. Each RunInfo is one run ID with its URL, which Jackson maps as "id" and "url" inside
 * "runs".
 */
package com.ixtaren.pangolin.shared.model.testresults;

import com.ixtaren.pangolin.shared.model.Response;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

/**
 * Test results upload response
 */
public class UploadResponse extends Response {
    public static final String RUNS = "runs";
    public static final String ID = "id";
    public static final String URL = "url";

    @JsonProperty(RUNS)
    private List<RunInfo> runs;

    /**
     * Used only when deserializing, and it leaves runs null until the "runs" key is read.
     */
    @SuppressWarnings("unused")
    protected UploadResponse() {
    }

    public UploadResponse(List<RunInfo> runs) {
        super("OK");
        this.runs = runs;
    }

    /**
     * Returns an empty list in place of null so callers can iterate without checking. The empty
     * list is not stored.
     */
    public List<RunInfo> getRuns() {
        return runs != null ? runs : Collections.emptyList();
    }

    public void setRuns(List<RunInfo> runs) {
        this.runs = runs;
    }

    public static class RunInfo {

        @JsonProperty(ID)
        private int runId;

        @JsonProperty(URL)
        private String runUrl;

        @SuppressWarnings("unused")
        private RunInfo() {
        }

        public RunInfo(int runId, String runUrl) {
            this.runId = runId;
            this.runUrl = runUrl;
        }

        public String getRunUrl() {
            return runUrl;
        }

        public int getRunId() {
            return runId;
        }

        /**
         * Hashes the same two fields that equals compares, counting a null URL as 0. Example:
         * runId 5 with a null URL gives 31*1+5=36, then 31*36+0=1116.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + runId;
            result = prime * result + ((runUrl == null) ? 0 : runUrl.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // Requires the exact same class, so a subclass instance is never equal to a RunInfo.
            if (getClass() != obj.getClass())
                return false;
            RunInfo other = (RunInfo) obj;
            if (runId != other.runId)
                return false;
            // Two null URLs count as equal, but a null URL never matches a non-null one.
            if (runUrl == null) {
                if (other.runUrl != null)
                    return false;
            } else if (!runUrl.equals(other.runUrl))
                return false;
            return true;
        }

    }
}
