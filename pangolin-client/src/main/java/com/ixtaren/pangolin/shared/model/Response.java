package com.ixtaren.pangolin.shared.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Base answer of Pangolin REST service: a status and, where the call returns text (the encrypted
 * password, an error), its message.
 */
public class Response {
    /**
     * Used in the annotations below, so changing a value changes the JSON keys.
     */
    public static final String STATUS = "status";
    public static final String MESSAGE = "message";

    /**
     * Free text; the tests use "OK" and "ERROR".
     */
    @JsonProperty(STATUS)
    private String status;

    @JsonProperty(MESSAGE)
    private String message;

    /**
     * Used only for JSON deserialization.
     */
    protected Response() {
    }

    public Response(String status) {
        this.status = status;
    }

    public Response(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
