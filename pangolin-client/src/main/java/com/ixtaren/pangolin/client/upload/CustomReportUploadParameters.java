package com.ixtaren.pangolin.client.upload;

import com.ixtaren.pangolin.shared.model.testresults.SuiteModel;
import com.ixtaren.pangolin.shared.settings.AttachmentStorageSettings;
import com.ixtaren.pangolin.shared.settings.ProxySettingsParameters;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Parameters of uploading test results report, using JSON model
 */
public interface CustomReportUploadParameters extends BaseUploadParameters, Serializable {

    /**
     * Returns a list of files that will be bound to report
     *
     * @return a list of attachments that will be bound to report
     */
    List<File> getAttachments();

    /**
     * Appends files that will be bound to report
     * @param attachments list of attachments
     */
    void addAttachments(List<File> attachments);

    /**
     * Returns a list of suites
     *
     * @return a list of suites
     */
    List<SuiteModel> getSuites();

    /**
     * Sets the suites that will be uploaded
     * @param suiteModels suites that will be uploaded
     */
    void setSuites(List<SuiteModel> suiteModels);

    /**
     * Appends suite
     * @param suiteModel a suite to be appended
     */
    void addSuite(SuiteModel suiteModel);

    /**
     * Settings for where attachments are stored. This may be null, because the implementation sets
     * no default.
     */
    AttachmentStorageSettings getAttachmentStorageSettings();

    void setAttachmentStorageSettings(AttachmentStorageSettings attachmentStorageSettings);

    /**
     * Proxy settings, null unless set, since the implementation gives no default.
     */
    ProxySettingsParameters getProxySettingsParameters();

    void setProxySettingsParameters(ProxySettingsParameters proxySettingsParameters);
}
