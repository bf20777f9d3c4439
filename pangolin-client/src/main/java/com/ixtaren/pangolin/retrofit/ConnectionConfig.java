/*
 * Holds the base URL and the connection timeout for reaching the service; both can be changed
 * after construction through the setters.
 */
package com.ixtaren.pangolin.retrofit;

public class ConnectionConfig {
    private String baseUrl;

    private long connectionTimeout;

    public ConnectionConfig(String baseUrl) {
        this.baseUrl = baseUrl;
        // With this constructor the timeout is 0; the code that reads the value decides what 0 and
        // the unit mean.
        this.connectionTimeout = 0;
    }

    public ConnectionConfig(String baseUrl, long connectionTimeout) {
        this.baseUrl = baseUrl;
        this.connectionTimeout = connectionTimeout;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public long getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(long connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }
}
