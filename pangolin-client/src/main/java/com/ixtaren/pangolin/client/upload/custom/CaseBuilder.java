/*
 * Builds one test case model through chained calls. SectionBuilder.addCase attaches the case
 * before returning this builder, so every later setting lands on the attached case. addStep goes
 * down to a step builder and parent() goes back up to the section, so one chain can fill several
 * cases.
 */
package com.ixtaren.pangolin.client.upload.custom;

import com.ixtaren.pangolin.shared.model.testresults.CaseModel;
import com.ixtaren.pangolin.shared.model.testresults.Status;

import java.util.Map;

public class CaseBuilder {
    private final CaseModel caseModel;
    private final SectionBuilder parentBuilder;

    public CaseBuilder(SectionBuilder parentBuilder, String name) {
        this.parentBuilder = parentBuilder;
        this.caseModel = new CaseModel();
        this.caseModel.setName(name);
    }

    public CaseBuilder status(Status status) {
        caseModel.setStatus(status);
        return this;
    }

    public CaseBuilder customFields(Map<String, String> customFields) {
        caseModel.setFields(customFields);
        return this;
    }

    public CaseBuilder id(int id) {
        caseModel.setId(id);
        return this;
    }

    /**
     * The step is attached before its builder is returned, so steps keep the order in which they
     * are added.
     */
    public StepBuilder addStep(String content) {
        StepBuilder stepBuilder = new StepBuilder(this, content);
        caseModel.addStep(stepBuilder.getStep());
        return stepBuilder;
    }

    public SectionBuilder parent() {
        return parentBuilder;
    }

    /**
     * Package-private, so only the builders in this package reach the model.
     */
    CaseModel getCase() {
        return caseModel;
    }
}
