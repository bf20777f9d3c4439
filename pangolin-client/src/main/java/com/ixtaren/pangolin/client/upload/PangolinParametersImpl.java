/*
 * Stores the Pangolin service URL and the TestRail URL, user and encrypted password that every
 * parameter type needs. Each subclass extends toString by appending its own fields to this text,
 * so this method sets the start of every logged parameter line and decides how the password
 * appears.
 */
package com.ixtaren.pangolin.client.upload;

public class PangolinParametersImpl implements PangolinParameters {

    private static final long serialVersionUID = 2822336914553640743L;
    private String pangolinUrl;
    private String testRailUrl;
    private String testRailUser;
    private String testRailEncryptedPassword;

    @Override
    public String getPangolinUrl() {
        return pangolinUrl;
    }

    @Override
    public void setPangolinUrl(String pangolinUrl) {
        this.pangolinUrl = pangolinUrl;
    }

    @Override
    public String getTestRailUrl() {
        return testRailUrl;
    }

    @Override
    public void setTestRailUrl(String testRailUrl) {
        this.testRailUrl = testRailUrl;
    }

    @Override
    public String getTestRailUser() {
        return testRailUser;
    }

    @Override
    public void setTestRailUser(String testRailUser) {
        this.testRailUser = testRailUser;
    }

    @Override
    public String getTestRailEncryptedPassword() {
        return testRailEncryptedPassword;
    }

    @Override
    public void setTestRailEncryptedPassword(String testRailEncryptedPassword) {
        this.testRailEncryptedPassword = testRailEncryptedPassword;
    }

    @Override
    public String toString() {
        // super is Object, so the text starts with the class name and hash, for example
        // "PangolinParametersImpl@1b6d3586". The password shows as eight asterisks when set and as
        // an empty string when null, and its value is never shown.
        return super.toString()
                + ", pangolinUrl=" + getPangolinUrl()
                + ", testRailUrl=" + getTestRailUrl()
                + ", testRailUser=" + getTestRailUser()
                + ", testRailEncryptedPassword=" + (testRailEncryptedPassword != null ? "********" : "");
    }
}
