/*
 * Pairs an attachment's original file path with its ID. Jackson reads and writes it as "filePath"
 * and "id", and it has no setters, so values come only from the constructor or from
 * deserialization.
 */
package com.ixtaren.pangolin.shared.model.testresults;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Model for storing attachment ID and original file path
 */
public class AttachmentInfo {

    @JsonProperty("filePath")
    private String originalFilePath;

    @JsonProperty("id")
    private String id;

    /**
     * Gives Jackson a no-argument instance to fill through the annotated fields.
     */
    private AttachmentInfo() {
    }

    public AttachmentInfo(String originalFilePath, String id) {
        this.originalFilePath = originalFilePath;
        this.id = id;
    }

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public String getId() {
        return id;
    }
}
