package com.ixtaren.pangolin.shared.model.testresults;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Test Rail incoming data model of a section: its cases and nested sections
 */
public class SectionModel {
    public static final String NAME = "name";
    public static final String SECTIONS = "sections";
    public static final String CASES = "cases";

    @JsonProperty(NAME)
    private String name;

    /**
     * Starts empty; the client test expects "sections":[] for a section with none.
     */
    @JsonProperty(SECTIONS)
    private List<SectionModel> sections = new ArrayList<>();

    @JsonProperty(CASES)
    private List<CaseModel> cases = new ArrayList<>();

    /**
     * Get section name
     *
     * @return Section name
     */
    public String getName() {
        return name;
    }

    /**
     * Set section name
     *
     * @param name Section name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Get nested sections
     *
     * @return List of nested sections
     */
    public List<SectionModel> getSections() {
        // Returns the live list; changes made through it alter this section.
        return sections;
    }

    /**
     * Add nested section
     *
     * @param section Section
     */
    public void addSection(SectionModel section) {
        // Nested sections keep the order they were added in.
        this.sections.add(section);
    }

    /**
     * Get cases of this section
     *
     * @return List of cases
     */
    public List<CaseModel> getCases() {
        return cases;
    }

    /**
     * Add case to this section
     *
     * @param caseModel Case
     */
    public void addCase(CaseModel caseModel) {
        this.cases.add(caseModel);
    }
}
