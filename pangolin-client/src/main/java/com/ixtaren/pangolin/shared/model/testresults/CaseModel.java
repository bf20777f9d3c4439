package com.ixtaren.pangolin.shared.model.testresults;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test Rail incoming data model of a test case result
 */
public class CaseModel {
    /**
     * Used in the annotations below, so changing a value changes the JSON keys of every case.
     */
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String STATUS = "status";
    public static final String FIELDS = "fields";
    public static final String STEPS = "steps";

    /**
     * Id of existing TestRail case; 0 when the case is found by name.
     */
    @JsonProperty(ID)
    private int id;

    @JsonProperty(NAME)
    private String name;

    @JsonProperty(STATUS)
    private Status status;

    /**
     * Null until setFields is called; the given map is stored, not copied.
     */
    @JsonProperty(FIELDS)
    private Map<String, String> fields;

    /**
     * Starts empty, so a case without steps has an empty list, not null.
     */
    @JsonProperty(STEPS)
    private List<StepModel> steps = new ArrayList<>();

    /**
     * Set TestRail case id
     *
     * @param id Case id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Get case name
     *
     * @return Case name
     */
    public String getName() {
        return name;
    }

    /**
     * Set case name
     *
     * @param name Case name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Get case status
     *
     * @return Case status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Set case status
     *
     * @param status Case status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Set custom fields of the case
     *
     * @param fields Custom field names to values
     */
    public void setFields(Map<String, String> fields) {
        this.fields = fields;
    }

    /**
     * Get steps of the case
     *
     * @return List of steps
     */
    public List<StepModel> getSteps() {
        // Returns the live list; changes made through it alter this case.
        return steps;
    }

    /**
     * Add step to the case
     *
     * @param step Step
     */
    public void addStep(StepModel step) {
        // No null or duplicate check; steps keep the order they were added in.
        this.steps.add(step);
    }
}
