package com.ixtaren.pangolin.shared.model.testresults;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Test Rail incoming data model of a test case step result
 */
public class StepModel {
    /**
     * Used in the annotations below; the client test expects content, expected, actual and status
     * in that order.
     */
    public static final String CONTENT = "content";
    public static final String EXPECTED = "expected";
    public static final String ACTUAL = "actual";
    public static final String STATUS = "status";

    @JsonProperty(CONTENT)
    private String content;

    /**
     * Expected and actual have no getters; only the field annotations expose them to Jackson.
     */
    @JsonProperty(EXPECTED)
    private String expected;

    @JsonProperty(ACTUAL)
    private String actual;

    /**
     * Written as the enum name; the client test expects "PASSED".
     */
    @JsonProperty(STATUS)
    private Status status;

    /**
     * Get step content
     *
     * @return Step content
     */
    public String getContent() {
        return content;
    }

    /**
     * Set step content
     *
     * @param content Step content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Set expected result
     *
     * @param expected Expected result
     */
    public void setExpected(String expected) {
        this.expected = expected;
    }

    /**
     * Set actual result
     *
     * @param actual Actual result
     */
    public void setActual(String actual) {
        this.actual = actual;
    }

    /**
     * Set step status
     *
     * @param status Step status
     */
    public void setStatus(Status status) {
        this.status = status;
    }
}
