/*
 * Carries a JSON-model report upload: the suites to send, the files to attach, and the storage and
 * proxy settings, on top of the base upload fields. The constructor fills in the connection fields
 * and the project, so no instance exists without them. The two lists are created on first need and
 * handed out by reference, so callers change them in place through the getters or the add methods.
 * toString extends the masked connection text with these four fields.
 */
package com.ixtaren.pangolin.client.upload;

import com.ixtaren.pangolin.shared.model.testresults.SuiteModel;
import com.ixtaren.pangolin.shared.settings.AttachmentStorageSettings;
import com.ixtaren.pangolin.shared.settings.ProxySettingsParameters;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CustomReportUploadParametersImpl
        extends BaseUploadParametersImpl
        implements CustomReportUploadParameters {

    private static final long serialVersionUID = 3018842488928109269L;
    /**
     * Left null until getAttachments or addAttachments first runs.
     */
    private List<File> attachments;
    /**
     * Created up front, but setSuites can replace it with any list, including null.
     */
    private List<SuiteModel> suites = new ArrayList<>();
    private AttachmentStorageSettings attachmentStorageSettings;
    private ProxySettingsParameters proxySettingsParameters;

    /**
     * Creates instance of parameters for uploading report using JSON model.
     * @param pangolinUrl url to deployed Pangolin instance
     * @param testRailUrl url of TestRail server
     * @param testRailUser user that will be used to access TestRail server
     * @param testRailEncryptedPassword password that will be used to access TestRail server
     * @param projectName name of TestRail project to add results to
     */
    public CustomReportUploadParametersImpl(final String pangolinUrl,
                                            final String testRailUrl,
                                            final String testRailUser,
                                            final String testRailEncryptedPassword,
                                            final String projectName) {
        // The fields set here live in the superclasses and are reached through their setters.
        // Because this constructor takes arguments, the class has no no-argument constructor.
        super.setPangolinUrl(pangolinUrl);
        super.setTestRailUrl(testRailUrl);
        super.setTestRailUser(testRailUser);
        super.setTestRailEncryptedPassword(testRailEncryptedPassword);
        super.setProject(projectName);
    }

    @Override
    public List<File> getAttachments() {
        // Lazy creation means callers always get a list they can add to. Later calls return the
        // same list.
        if (attachments == null) {
            attachments = new ArrayList<>();
        }
        return attachments;
    }

    @Override
    public void addAttachments(List<File> attachments) {
        // Appends to the stored list rather than replacing it. Passing null makes ArrayList.addAll
        // throw NullPointerException.
        getAttachments().addAll(attachments);
    }

    @Override
    public List<SuiteModel> getSuites() {
        // Covers the case where setSuites was given null, so addSuite still has a list to add to.
        if (suites == null) {
            suites = new ArrayList<>();
        }
        return suites;
    }

    @Override
    public void setSuites(List<SuiteModel> suiteModels) {
        // Keeps the caller's list itself, not a copy, so later addSuite calls also change that
        // list.
        this.suites = suiteModels;
    }

    @Override
    public void addSuite(SuiteModel suiteModel) {
        getSuites().add(suiteModel);
    }

    @Override
    public AttachmentStorageSettings getAttachmentStorageSettings() {
        return attachmentStorageSettings;
    }

    @Override
    public void setAttachmentStorageSettings(AttachmentStorageSettings attachmentStorageSettings) {
        this.attachmentStorageSettings = attachmentStorageSettings;
    }

    @Override
    public ProxySettingsParameters getProxySettingsParameters() {
        return proxySettingsParameters;
    }

    @Override
    public void setProxySettingsParameters(ProxySettingsParameters proxySettingsParameters) {
        this.proxySettingsParameters = proxySettingsParameters;
    }

    @Override
    public String toString() {
        // Prints the raw fields, not the getters, so attachments shows "null" until the list has
        // been requested once.
        return super.toString()
                + ", attachments=" + attachments
                + ", suites=" + suites
                + ", attachmentStorageSettings=" + attachmentStorageSettings
                + ", proxySettingsParameters=" + proxySettingsParameters;
    }
}
