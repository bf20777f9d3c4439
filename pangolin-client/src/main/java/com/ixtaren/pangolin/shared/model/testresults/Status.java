/*
 * Three outcomes a test result can carry: passed, failed, untested.
 */
package com.ixtaren.pangolin.shared.model.testresults;

/**
 * Statuses
 */
public enum Status {
    PASSED, FAILED, UNTESTED
}
