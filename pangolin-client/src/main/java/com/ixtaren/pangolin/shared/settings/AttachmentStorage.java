package com.ixtaren.pangolin.shared.settings;

/**
 * Settings for the store that attachments go to. Implementations are copied field by field through
 * these getters, so a value added here must also be copied in AttachmentStorageSettings. The
 * secret key is held only in its encrypted form, and disabled defaults to false.
 */
public interface AttachmentStorage {

    /**
     * Get the type of AttachmentStorage
     *
     * @return the type of AttachmentStorage
     */
    String getType();

    /**
     * Set the type of AttachmentStorage
     *
     * @param attachmentStorageType type of attachmentStorageType to set
     */
    void setType(String attachmentStorageType);

    /**
     * Get the URL of AttachmentStorage
     *
     * @return the URL of AttachmentStorage
     */
    String getUrl();

    /**
     * Set the URL of AttachmentStorage
     *
     * @param attachmentStorageUrl URL to set
     */
    void setUrl(String attachmentStorageUrl);

    /**
     * Get the API Key of attachmentStorage
     *
     * @return the API Key of attachmentStorage
     */
    String getApiKey();

    /**
     * Set the API Key of attachmentStorage
     *
     * @param attachmentStorageApiKey API Key to set
     */
    void setApiKey(String attachmentStorageApiKey);

    /**
     * Get the encrypted secret key
     *
     * @return The encrypted secret key
     */
    String getEncryptedSecretKey();

    /**
     * Set the encrypted secret key
     *
     * @param attachmentStorageEncryptedSecretKey Encrypted secrete key to set
     */
    void setEncryptedSecretKey(String attachmentStorageEncryptedSecretKey);

    /**
     * Gets the folder path of attachmentStorage
     *
     * @return The folder path of attachmentStorage
     */
    String getFolderPath();

    /**
     * Set the folder path of attachmentStorage
     *
     * @param folderPath Path of folder to save
     */
    void setFolderPath(String folderPath);

    /**
     * Region of attachmentStorage
     *
     * @return The region of attachmentStorage
     */
    String getRegionName();

    /**
     * Set the region name of attachmentStorage
     *
     * @param regionName is name of region
     */
    void setRegionName(String regionName);

    /**
     * return the disabled
     *
     * @return boolean disabled
     */
    boolean isDisabled();

    /**
     * Set the disabled
     *
     * @param disabled is disabled is true if disabled
     */
    void setDisabled(boolean disabled);
}
