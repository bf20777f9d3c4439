package com.ixtaren.pangolin.client.upload;

/**
 * Parameters of uploading test results
 */
public interface BaseUploadParameters extends PangolinParameters {

    /**
     * Return the maximum number of <strong>minutes</strong> Pangolin service is allowed to spend processing request
     *
     * @return The maximum number of <strong>minutes</strong> Pangolin service is allowed to spend processing request
     */
    int getTimeOut();

    /**
     * Sets the maximum number of <strong>minutes</strong> Pangolin service is allowed to spend processing request
     *
     * @param timeOut The maximum number of <strong>minutes</strong> Pangolin service is allowed to spend processing request
     */
    void setTimeOut(int timeOut);

    /**
     * Returns the name of TestRail project to add results to
     *
     * @return The name of TestRail project to add results to
     */
    String getProject();

    /**
     * Sets the name of TestRail project to add results to. Nothing here checks it for null or
     * blank; CustomReportUploadParametersImpl fills it in its constructor, while
     * BulkUpdateParametersImpl relies on this setter being called.
     */
    void setProject(String project);


    /**
     * Id of the existing/new run to add results to
     * Used in case when you need to use Pangolin and may be some other tools to generate reports
     * which you want to upload to same run
     *
     * @return nonzero run id if you want Pangolin to attach to run with the specific id
     */
    int getTestRunId();

    /**
     * Sets an id of the existing/new run to add results to
     * @param runId id of run
     */
    void setTestRunId(int runId);

}
