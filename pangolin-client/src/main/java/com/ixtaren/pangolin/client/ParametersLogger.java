/*
 * Writes upload parameters to the build log: a heading line, then one "label: value" line per
 * parameter, each label taken from MessagesProvider. The password getter is never called, so the
 * password never reaches the log.
 */
package com.ixtaren.pangolin.client;

import com.ixtaren.pangolin.client.upload.BulkUpdateParameters;
import com.ixtaren.pangolin.client.upload.MessagesProvider;

/**
 * Logs upload parameters, each under the label MessagesProvider gives for it. The password is never
 * logged.
 */
public enum ParametersLogger {
    THE_INSTANCE;

    /**
     * Lines come out in this fixed order; null values print as "null", and booleans and the
     * timeout print as their plain values.
     */
    public void logParameters(BulkUpdateParameters parameters, MessagesProvider messagesProvider, BuildLogger logger) {
        logger.info(messagesProvider.parameters());
        log(logger, messagesProvider.pangolinUrl(), parameters.getPangolinUrl());
        log(logger, messagesProvider.testRailUrl(), parameters.getTestRailUrl());
        log(logger, messagesProvider.testRailUser(), parameters.getTestRailUser());
        log(logger, messagesProvider.project(), parameters.getProject());
        log(logger, messagesProvider.reportFormat(), parameters.getReportFormat());
        log(logger, messagesProvider.resultsPattern(), parameters.getResultPattern());
        log(logger, messagesProvider.testPath(), parameters.getTestPath());
        log(logger, messagesProvider.testRun(), parameters.getTestRun());
        log(logger, messagesProvider.testPlan(), parameters.getTestPlan());
        log(logger, messagesProvider.milestonePath(), parameters.getMilestonePath());
        log(logger, messagesProvider.customFields(), parameters.getCustomFields());
        log(logger, messagesProvider.customResultFields(), parameters.getCustomResultFields());
        log(logger, messagesProvider.caseNameToIdMap(), parameters.getCaseNameToIdMappings());
        log(logger, messagesProvider.configurationNames(), parameters.getConfigurationNames());
        log(logger, messagesProvider.disableGrouping(), parameters.isDisableGrouping());
        log(logger, messagesProvider.timeout(), parameters.getTimeOut());
        log(logger, messagesProvider.closeRun(), parameters.isCloseRun());
    }

    /**
     * String concatenation turns any value into text, null included.
     */
    private static void log(BuildLogger logger, String label, Object value) {
        logger.info(label + ": " + value);
    }
}
