package com.ixtaren.pangolin.shared.model.testresults;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Test Rail incoming data model of JUnit suite results
 */
public class SuiteModel implements SuiteConfiguration {
    /**
     * JSON keys for suite-level fields; the rest come from SuiteConfiguration.
     */
    public static final String NAME = "name";
    public static final String SECTIONS = "sections";
    public static final String MAPPED_CASES = "mappedCases";

    @JsonProperty(NAME)
    private String name;

    @JsonProperty(TEST_RUN)
    private String testRun;

    @JsonProperty(TEST_PLAN)
    private String testPlan;

    @JsonProperty(MILESTONE_PATH)
    private String milestonePath;

    @JsonProperty(RUN_ID)
    private int runId;

    @JsonProperty(SECTIONS)
    private List<SectionModel> sections = new ArrayList<>();

    @JsonProperty(MAPPED_CASES)
    private List<? extends CaseModel> mappedCases = new ArrayList<>();

    /**
     * Get suite name
     *
     * @return Suite name
     */
    public String getName() {
        return name;
    }

    /**
     * Set suite name
     *
     * @param name Suite name
     */
    public void setName(String name) {
        this.name = name;
    }


    /**
     * Get sections list
     *
     * @return List of sections
     */
    public List<SectionModel> getSections() {
        return sections;
    }

    /**
     * Set sections
     *
     * @param sections List of sections
     */
    public void setSections(List<SectionModel> sections) {
        this.sections = sections;
    }

    /**
     * Add new section to sections list
     *
     * @param section Section
     */
    public void addSection(SectionModel section) {
        // Appends in call order; no check for null or duplicate sections.
        this.sections.add(section);
    }

    /**
     * Get testRun
     *
     * @return testRun
     */
    public String getTestRun() {
        return testRun;
    }

    /**
     * Set testRun
     *
     * @param testRun testRun
     */
    public void setTestRun(String testRun) {
        this.testRun = testRun;
    }

    /**
     * Get testPlan
     *
     * @return testPlan
     */
    public String getTestPlan() {
        return testPlan;
    }

    /**
     * Set testPlan
     *
     * @param testPlan testPlan
     */
    public void setTestPlan(String testPlan) {
        this.testPlan = testPlan;
    }

    /**
     * Get milestonePath
     *
     * @return milestonePath
     */
    public String getMilestonePath() {
        return milestonePath;
    }

    /**
     * Set milestonePath
     *
     * @param milestonePath milestonePath
     */
    public void setMilestonePath(String milestonePath) {
        this.milestonePath = milestonePath;
    }

    /**
     * Get runId
     *
     * @return runId
     */
    public int getRunId() {
        return runId;
    }

    /**
     * Set runId
     *
     * @param runId runId
     */
    public void setRunId(int runId) {
        this.runId = runId;
    }

    /**
     * Gets collection of test cases mapped for this suite
     *
     * @return collection of test cases mapped for this suite
     */
    public List<? extends CaseModel> getMappedCases() {
        return mappedCases;
    }

    /**
     * Sets collection of test cases mapped for this suite
     *
     * @param mappedCases collection of test cases mapped for this suite
     */
    public void setMappedCases(List<? extends CaseModel> mappedCases) {
        this.mappedCases = mappedCases;
    }
}
