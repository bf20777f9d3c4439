package com.ixtaren.pangolin.client;

/**
 * The log that the library writes to; handed in by its caller.
 */
public interface BuildLogger {

    void info(String message);

    /**
     * Reports a failure together with its cause, such as a failed connection check.
     */
    void error(String message, Throwable throwable);
}
