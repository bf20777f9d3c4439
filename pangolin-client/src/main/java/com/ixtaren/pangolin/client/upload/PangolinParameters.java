package com.ixtaren.pangolin.client.upload;

import java.io.Serializable;

/**
 * Parameters that used during all tasks in this library
 */
public interface PangolinParameters extends Serializable {

    /**
     * Returns a base url to Pangolin service
     *
     * @return base url to Pangolin service
     */
    String getPangolinUrl();

    /**
     * Sets a base url to Pangolin service
     *
     * @param pangolinUrl base url to Pangolin service
     */
    void setPangolinUrl(String pangolinUrl);

    /**
     * Sets the URL of TestRail server
     *
     * @param testRailUrl The URL of TestRail server
     */
    void setTestRailUrl(String testRailUrl);

    /**
     * Returns the URL of TestRail server
     *
     * @return The URL of TestRail server
     */
    String getTestRailUrl();

    /**
     * Sets the username that will be used to connect to TestRail server
     *
     * @param testRailUser The username that will be used to connect to TestRail server
     */
    void setTestRailUser(String testRailUser);

    /**
     * Returns the username that will be used to connect to TestRail server
     *
     * @return The username that will be used to connect to TestRail server
     */
    String getTestRailUser();

    /**
     * Sets the password that will be used to connect to TestRail server
     *
     * @param testRailEncryptedPassword the password that will be used to connect to TestRail server
     */
    void setTestRailEncryptedPassword(String testRailEncryptedPassword);

    /**
     * Returns the password that will be used to connect to TestRail server
     *
     * @return the password that will be used to connect to TestRail server
     */
    String getTestRailEncryptedPassword();
}
