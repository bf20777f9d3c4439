package com.ixtaren.pangolin.shared.model.report;

import com.ixtaren.pangolin.shared.model.testresults.TestRailConfigurationImpl;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Test Rail incoming data model for Run Report request: the connection and the report template
 */
public class RunReportConfiguration extends TestRailConfigurationImpl {
    /**
     * JSON key; the url, user and password keys come from the parent class.
     */
    public static final String TEMPLATE_ID = "templateId";

    /**
     * Id of TestRail report template to run; 0 when not given.
     */
    @JsonProperty(TEMPLATE_ID)
    private int templateId;

    public int getTemplateId() {
        return templateId;
    }

    /**
     * No range check; any int is stored.
     */
    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
