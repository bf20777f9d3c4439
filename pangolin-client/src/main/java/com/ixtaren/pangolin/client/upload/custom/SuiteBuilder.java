/*
 * Fills in one suite: its name, target run, plan, run id, milestone path and top-level sections.
 * UploadCustomResultsParamsBuilder.addSuite attaches the model before returning this builder, so
 * settings made afterwards still reach the parameters. There is no parent link, so a chain cannot
 * get back to the parameters builder.
 */
package com.ixtaren.pangolin.client.upload.custom;

import com.ixtaren.pangolin.shared.model.testresults.SuiteModel;

public class SuiteBuilder {
    private final SuiteModel suite = new SuiteModel();

    public SuiteBuilder(String name) {
        this.suite.setName(name);
    }

    public SuiteBuilder testRun(String name) {
        suite.setTestRun(name);
        return this;
    }

    public SuiteBuilder testPlan(String name) {
        suite.setTestPlan(name);
        return this;
    }

    /**
     * Sets the suite's own run id, which is separate from the parameters' testRunId.
     */
    public SuiteBuilder testRunId(int id) {
        suite.setRunId(id);
        return this;
    }

    public SuiteBuilder milestonePath(String path) {
        suite.setMilestonePath(path);
        return this;
    }

    /**
     * Returns the new section's builder, already attached, so the calls that follow act on that
     * section.
     */
    public SectionBuilder addSection(String name) {
        SectionBuilder sectionBuilder = new SectionBuilder(name);
        suite.addSection(sectionBuilder.getSection());
        return sectionBuilder;
    }

    SuiteModel getSuite() {
        return suite;
    }
}
