package com.ixtaren.pangolin.shared.model.testresults;

/**
 * Connection data shared by upload and close-run requests.
 */
public interface TestRailConfiguration {
    /**
     * Get Test Rail URL
     *
     * @return Test Rail URL
     */
    String getUrl();

    /**
     * Set Test Rail URL
     *
     * @param url Test Rail URL
     */
    void setUrl(String url);

    /**
     * Get Test Rail user for authentication
     *
     * @return Test Rail user for authentication
     */
    String getUser();

    /**
     * Set Test Rail user for authentication
     *
     * @param user Test Rail user for authentication
     */
    void setUser(String user);


    /**
     * Get Test Rail password for authentication
     *
     * @return Test Rail password for authentication
     */
    String getPassword();

    /**
     * Set Test Rail password for authentication
     *
     * @param password Test Rail password for authentication
     */
    void setPassword(String password);
}
