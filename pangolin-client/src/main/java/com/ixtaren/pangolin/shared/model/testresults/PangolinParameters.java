package com.ixtaren.pangolin.shared.model.testresults;

/**
 * Pangolin Parameters
 */
public interface PangolinParameters {
    /**
     * Set Pangolin URL
     *
     * @param pangolinURL Pangolin URL
     */
    void setPangolinURL(String pangolinURL);

    /**
     * Get Pangolin URL
     *
     * @return Pangolin URL
     */
    String getPangolinURL();
}
