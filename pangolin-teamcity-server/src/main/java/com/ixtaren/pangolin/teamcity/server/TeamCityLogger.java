/*
 * Forwards the client library's info and error messages to a log4j logger named after the class
 * passed in, keeping the throwable with each error.
 */
package com.ixtaren.pangolin.teamcity.server;

import com.ixtaren.pangolin.client.BuildLogger;

import org.apache.log4j.Logger;

/**
 * Writes the client library's log to the server log.
 */
public class TeamCityLogger implements BuildLogger {

    private final Logger logger;

    public TeamCityLogger(Class<?> clazz) {
        this.logger = Logger.getLogger(clazz);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void error(String message, Throwable throwable) {
        logger.error(message, throwable);
    }
}
