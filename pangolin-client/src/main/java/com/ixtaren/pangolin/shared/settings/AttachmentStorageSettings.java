package com.ixtaren.pangolin.shared.settings;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON-bound implementation of AttachmentStorage. Jackson fills it through the no-argument
 * constructor and the annotated fields, so the JSON keys come from the constants below, not from
 * the field or getter names.
 */
public class AttachmentStorageSettings implements AttachmentStorage {
    private static final String ATTACHMENT_STORAGE_TYPE = "type";
    private static final String ATTACHMENT_STORAGE_URL = "url";
    private static final String ATTACHMENT_STORAGE_API_KEY = "apiKey";
    private static final String ATTACHMENT_STORAGE_ENCRYPTED_SECRET_KEY = "encryptedSecretKey";
    private static final String ATTACHMENT_STORAGE_FOLDER_PATH = "folderPath";
    /**
     * The JSON key is "region" while the accessors say RegionName; changing this string breaks
     * reading of settings already stored under "region".
     */
    private static final String ATTACHMENT_STORAGE_REGION_NAME = "region";
    private static final String ATTACHMENT_STORAGE_DISABLED = "disabled";

    @JsonProperty(ATTACHMENT_STORAGE_TYPE) private String type;
    @JsonProperty(ATTACHMENT_STORAGE_URL) private String url;
    @JsonProperty(ATTACHMENT_STORAGE_API_KEY) private String apiKey;
    @JsonProperty(ATTACHMENT_STORAGE_ENCRYPTED_SECRET_KEY) private String encryptedSecretKey;
    /**
     * The field name is not used for JSON; the key is "folderPath" from the annotation, so
     * renaming the field leaves the format unchanged.
     */
    @JsonProperty(ATTACHMENT_STORAGE_FOLDER_PATH) private String folderPath;
    @JsonProperty(ATTACHMENT_STORAGE_REGION_NAME) private String region;
    @JsonProperty(ATTACHMENT_STORAGE_DISABLED) private boolean disabled;

    /**
     * Needed by Jackson to create the object before setting the fields.
     */
    public AttachmentStorageSettings() {

    }

    /**
     * @param attachmentStorage is AttachmentStorage object to create
     * @throws NullPointerException
     */
    public AttachmentStorageSettings(AttachmentStorage attachmentStorage) {
        // Fails at once on null rather than on the first getter call, with a message naming the
        // argument.
        if (attachmentStorage == null) {
            throw new NullPointerException("attachmentStorage object is null");
        }
        // Shallow copy: strings are shared, and later changes to the source do not reach this
        // copy.
        this.type = attachmentStorage.getType();
        this.url = attachmentStorage.getUrl();
        this.apiKey = attachmentStorage.getApiKey();
        this.encryptedSecretKey = attachmentStorage.getEncryptedSecretKey();
        this.folderPath = attachmentStorage.getFolderPath();
        this.region = attachmentStorage.getRegionName();
        this.disabled = attachmentStorage.isDisabled();
    }

    /**
     * Get the type of AttachmentStorage
     *
     * @return the type of AttachmentStorage
     */
    @Override public String getType() {
        return type;
    }

    /**
     * Set the type of AttachmentStorage
     *
     * @param attachmentStorageType type of attachmentStorageType to set
     */
    @Override public void setType(String attachmentStorageType) {
        this.type = attachmentStorageType;
    }

    /**
     * Get the URL of AttachmentStorage
     *
     * @return the URl of AttachmentStorage
     */
    @Override public String getUrl() {
        return url;
    }

    /**
     * Set the URL of AttachmentStorage
     *
     * @param attachmentStorageUrl URL to set
     */
    @Override public void setUrl(String attachmentStorageUrl) {
        this.url = attachmentStorageUrl;
    }

    /**
     * Get the API Key of attachmentStorage
     *
     * @return the API Key of attachmentStorage
     */
    @Override public String getApiKey() {
        return apiKey;
    }

    /**
     * Set the API Key of attachmentStorage
     *
     * @param attachmentStorageApiKey API Key to set
     */
    @Override public void setApiKey(String attachmentStorageApiKey) {
        this.apiKey = attachmentStorageApiKey;
    }

    /**
     * Get the encrypted secret key
     *
     * @return The encrypted secret key
     */
    @Override public String getEncryptedSecretKey() {
        return encryptedSecretKey;
    }

    /**
     * Set the encrypted secret key
     *
     * @param attachmentStorageEncryptedSecretKey Encrypted secrete key to set
     */
    @Override public void setEncryptedSecretKey(String attachmentStorageEncryptedSecretKey) {
        this.encryptedSecretKey = attachmentStorageEncryptedSecretKey;
    }

    /**
     * Gets the folder path of attachmentStorage
     *
     * @return The folder path of attachmentStorage
     */
    @Override public String getFolderPath() {
        return folderPath;
    }

    /**
     * Set the folder path of attachmentStorage
     *
     * @param folderPath Path of folder to save
     */
    @Override public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    /**
     * Region of attachmentStorage
     *
     * @return The region of attachmentStorage
     */
    @Override public String getRegionName() {
        return region;
    }

    /**
     * Set the region name of attachmentStorage
     *
     * @param regionName is name of region
     */
    @Override public void setRegionName(String regionName) {
        this.region = regionName;
    }

    /**
     * return the disabled
     *
     * @return boolean disabled
     */
    @Override
    public boolean isDisabled() {
        return disabled;
    }

    /**
     * Set the disabled
     *
     * @param disabled is disabled is true if disabled
     */
    @Override
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

}
