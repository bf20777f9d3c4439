/*
 * Fills in one step of a case through chained calls. CaseBuilder.addStep attaches the step before
 * handing out this builder, so the expected, actual and status values set here land on the
 * attached step. parent() returns the creating CaseBuilder, so more steps can be added.
 */
package com.ixtaren.pangolin.client.upload.custom;

import com.ixtaren.pangolin.shared.model.testresults.Status;
import com.ixtaren.pangolin.shared.model.testresults.StepModel;

public class StepBuilder {
    private final StepModel step;
    private final CaseBuilder parentBuilder;


    /**
     * A step made by calling this constructor directly is not attached to any case; only
     * CaseBuilder.addStep attaches it.
     */
    public StepBuilder(CaseBuilder parentBuilder, String stepContent) {
        this.parentBuilder = parentBuilder;
        this.step = new StepModel();
        this.step.setContent(stepContent);
    }

    public StepBuilder expected(String expected) {
        this.step.setExpected(expected);
        return this;

    }

    public StepBuilder actual(String actual) {
        this.step.setActual(actual);
        return this;
    }

    public StepBuilder status(Status status) {
        this.step.setStatus(status);
        return this;
    }

    public CaseBuilder parent() {
        return this.parentBuilder;
    }

    StepModel getStep() {
        return step;
    }
}
