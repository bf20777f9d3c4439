package com.ixtaren.pangolin.client;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Tells whether a server answers HTTP at a URL.
 */
public class UrlAvailableValidator {

    private final BuildLogger logger;

    public UrlAvailableValidator(BuildLogger logger) {
        this.logger = logger;
    }

    /**
     * True when a server at the URL answers within the timeout, whatever the status.
     */
    public boolean isUrlReachable(String url, int timeoutMillis) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            // HEAD asks for headers only, so no body is downloaded.
            connection.setRequestMethod("HEAD");
            // Any status, even 404 or 500, counts as reachable; only I/O failures return false.
            connection.getResponseCode();
            return true;
        } catch (IOException e) {
            // A malformed URL is an IOException too, so it also ends up here and returns false.
            logger.error("Could not connect to " + url + ": " + e.getMessage(), e);
            return false;
        } finally {
            if (connection != null) {
                // Runs on every path, including after a failed connect.
                connection.disconnect();
            }
        }
    }
}
