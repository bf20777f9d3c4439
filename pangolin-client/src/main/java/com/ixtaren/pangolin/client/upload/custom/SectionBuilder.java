/*
 * Builds one section that can hold nested sections and cases. Each child is attached here as soon
 * as it is created and before its builder is returned. A section keeps no link to its parent, so a
 * chain cannot climb back up from one.
 */
package com.ixtaren.pangolin.client.upload.custom;

import com.ixtaren.pangolin.shared.model.testresults.SectionModel;

public class SectionBuilder {
    private final SectionModel section = new SectionModel();

    public SectionBuilder(String name) {
        this.section.setName(name);
    }

    /**
     * Returns the child's builder, not this one, so the calls that follow act on the nested
     * section.
     */
    public SectionBuilder addSection(String name) {
        SectionBuilder sectionBuilder = new SectionBuilder(name);
        section.addSection(sectionBuilder.getSection());
        return sectionBuilder;
    }

    public CaseBuilder addCase(String name) {
        CaseBuilder caseBuilder = new CaseBuilder(this, name);
        section.addCase(caseBuilder.getCase());
        return caseBuilder;
    }

    SectionModel getSection() {
        return section;
    }
}
