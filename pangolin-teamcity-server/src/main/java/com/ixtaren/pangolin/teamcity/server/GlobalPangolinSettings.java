/*
 * Holds the server-wide plugin settings in one mutable bean that the admin page, the settings
 * controller, the build parameters provider and the runner edit extension all share. The XStream
 * aliases map each field to an XML element, so the controller can write the bean to its config
 * file and read it back.
 */
package com.ixtaren.pangolin.teamcity.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Root element name of the config file. Both save and load process this class's annotations, so
 * the same alias is used in both directions.
 */
@XStreamAlias("pangolin")
public class GlobalPangolinSettings {
    @XStreamAlias("pangolinUrl")
    private String pangolinUrl;

    @XStreamAlias("testRailUrl")
    private String testRailUrl;

    @XStreamAlias("testRailUserName")
    private String testRailUserName;

    /**
     * The controller stores here the value returned by the Pangolin encryption call, not the
     * password as typed.
     */
    @XStreamAlias("testRailPassword")
    private String testRailPassword;

    /**
     * Counted in minutes: the controller converts it to milliseconds for the connection, so 5
     * becomes 300000. It is 0 when unset.
     */
    @XStreamAlias("uploadTimeOut")
    private int uploadTimeOut;

    /**
     * Copies all values from the given settings bean.
     *
     * @param anotherBean source of the values
     */
    public void setValues(GlobalPangolinSettings anotherBean) {
        // Copies field by field into this instance instead of replacing it, so every holder of the
        // shared bean sees the loaded values.
        this.pangolinUrl = anotherBean.getPangolinUrl();
        this.testRailUrl = anotherBean.getTestRailUrl();
        this.testRailUserName = anotherBean.getTestRailUserName();
        this.testRailPassword = anotherBean.getTestRailPassword();
        this.uploadTimeOut = anotherBean.getUploadTimeOut();
    }

    public String getPangolinUrl() {
        return pangolinUrl;
    }

    public void setPangolinUrl(String pangolinUrl) {
        this.pangolinUrl = pangolinUrl;
    }

    public String getTestRailUrl() {
        return testRailUrl;
    }

    public void setTestRailUrl(String testRailUrl) {
        this.testRailUrl = testRailUrl;
    }

    public String getTestRailUserName() {
        return testRailUserName;
    }

    public void setTestRailUserName(String testRailUserName) {
        this.testRailUserName = testRailUserName;
    }

    public String getTestRailPassword() {
        return testRailPassword;
    }

    public void setTestRailPassword(String testRailPassword) {
        this.testRailPassword = testRailPassword;
    }

    public int getUploadTimeOut() {
        return uploadTimeOut;
    }

    public void setUploadTimeOut(int uploadTimeOut) {
        this.uploadTimeOut = uploadTimeOut;
    }
}
