/*
 * Carries the TestRail address, user name and password as a JSON object whose keys are the public
 * constants, read and written through the TestRailConfiguration accessors. Bean validation rejects
 * a null url or user with a message built from the key name; the password has no constraint, so a
 * null password passes validation.
 */
package com.ixtaren.pangolin.shared.model.testresults;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.constraints.NotNull;

/**
 * Test Rail connection data common to all requests
 */
public class TestRailConfigurationImpl implements TestRailConfiguration {
    public static final String URL = "url";
    public static final String USER = "user";
    public static final String PASSWORD = "password";

    @JsonProperty(URL)
    @NotNull(message = URL + " must not be null/empty")
    private String url;

    @JsonProperty(USER)
    @NotNull(message = USER + " must not be null/empty")
    private String user;

    @JsonProperty(PASSWORD)
    private String password;

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getUser() {
        return user;
    }

    @Override
    public void setUser(String user) {
        this.user = user;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }
}
