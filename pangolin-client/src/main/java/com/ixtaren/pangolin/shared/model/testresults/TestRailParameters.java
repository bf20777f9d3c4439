package com.ixtaren.pangolin.shared.model.testresults;

/**
 * Test Rail Parameters
 */
public interface TestRailParameters {
    /**
     * Set Test Rail URL
     *
     * @param testRailUrl Test Rail URL
     */
    void setTestRailUrl(String testRailUrl);

    /**
     * Get Test Rail URL
     *
     * @return Test Rail URL
     */
    String getTestRailUrl();

    /**
     * Set Test Rail user for authentication
     *
     * @param testRailUser Test Rail user for authentication
     */
    void setTestRailUser(String testRailUser);

    /**
     * Get Test Rail user for authentication
     *
     * @return Test Rail user for authentication
     */
    String getTestRailUser();

    /**
     * Set encrypted Test Rail password for authentication
     *
     * @param testRailEncryptedPassword encrypted Test Rail password for authentication
     */
    void setTestRailEncryptedPassword(String testRailEncryptedPassword);

    /**
     * Get encrypted Test Rail password for authentication
     *
     * @return encrypted Test Rail password for authentication
     */
    String getTestRailEncryptedPassword();
}
