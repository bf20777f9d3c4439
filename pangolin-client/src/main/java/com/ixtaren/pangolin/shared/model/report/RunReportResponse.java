/*
 * Holds three report link strings on top of a Response, serialized by Jackson under the key
 * constants below.
 */
package com.ixtaren.pangolin.shared.model.report;

import com.ixtaren.pangolin.shared.model.Response;
import com.fasterxml.jackson.annotation.JsonProperty;

public class RunReportResponse extends Response {

    /**
     * Shared by the annotations so each JSON key is defined once.
     */
    public static final String REPORT_URL = "report_url";
    public static final String REPORT_HTML_URL = "report_html";
    public static final String REPORT_PDF_URL = "report_pdf";

    @JsonProperty(REPORT_URL)
    private String reportUrl;

    @JsonProperty(REPORT_HTML_URL)
    private String reportHtmlUrl;

    @JsonProperty(REPORT_PDF_URL)
    private String reportPdfUrl;

    /**
     * Leaves all links null and sets no status; Jackson can still fill the annotated private
     * fields.
     */
    protected RunReportResponse() {
    }

    public RunReportResponse(String reportUrl, String reportHtmlUrl, String reportPdfUrl) {
        // Every instance built here carries the status "OK", even when some links are null.
        super("OK");
        this.reportUrl = reportUrl;
        this.reportHtmlUrl = reportHtmlUrl;
        this.reportPdfUrl = reportPdfUrl;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getReportHtmlUrl() {
        return reportHtmlUrl;
    }

    public String getReportPdfUrl() {
        return reportPdfUrl;
    }
}
