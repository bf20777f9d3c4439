/*
 * Stores the processing timeout in minutes, the TestRail project name and the run id on top of the
 * shared connection fields. It has no toString of its own, so these three values never appear in
 * logged parameter text.
 */
package com.ixtaren.pangolin.client.upload;

public class BaseUploadParametersImpl extends PangolinParametersImpl implements BaseUploadParameters {

    private static final long serialVersionUID = -4297215919344205398L;
    private int timeout;
    private String project;
    private int testRunId;

    @Override
    public int getTimeOut() {
        return timeout;
    }

    @Override
    public void setTimeOut(int timeOut) {
        this.timeout = timeOut;
    }

    @Override
    public String getProject() {
        return project;
    }

    @Override
    public void setProject(String project) {
        this.project = project;
    }

    @Override
    public int getTestRunId() {
        return testRunId;
    }

    @Override
    public void setTestRunId(int runId) {
        testRunId = runId;
    }

}
