/*
 * Hooks into the Pangolin runner's edit form to encrypt a per-runner overriding TestRail password
 * through the Pangolin service. fillModel stores the property's current value in the session,
 * encrypted for the web with RSACipher. On a store submit, updateState decrypts that value and
 * compares it with the submitted one. Only a non-empty, changed value is replaced by the encrypted
 * form returned by the service at the global Pangolin URL. An encryption failure is kept in the
 * session, and validate returns it so the form shows it as a field error.
 */
package com.ixtaren.pangolin.teamcity.server;

import com.ixtaren.pangolin.client.DefaultPangolinClientFactory;
import com.ixtaren.pangolin.client.DefaultRetrofitFactory;
import com.ixtaren.pangolin.client.PangolinClientFactory;
import com.ixtaren.pangolin.retrofit.ConnectionConfig;
import com.ixtaren.pangolin.teamcity.common.util.MessagesUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jetbrains.buildServer.controllers.ActionErrors;
import jetbrains.buildServer.controllers.BasePropertiesBean;
import jetbrains.buildServer.controllers.StatefulObject;
import jetbrains.buildServer.controllers.admin.projects.BuildRunnerBean;
import jetbrains.buildServer.controllers.admin.projects.BuildTypeForm;
import jetbrains.buildServer.controllers.admin.projects.EditRunTypeControllerExtension;
import jetbrains.buildServer.log.Loggers;
import jetbrains.buildServer.serverSide.BuildTypeSettings;
import jetbrains.buildServer.serverSide.SBuildServer;
import jetbrains.buildServer.serverSide.crypt.RSACipher;

import org.apache.commons.lang.StringUtils;

/**
 * Responsible for editing run type properties:
 * <ol>
 * <li>provides runner custom settings to editor jsp
 * <li>encrypts edited password if entered new
 * <li>leaves same if entered same
 * <li>leaves same if nothing entered
 * <li>process inner validation errors
 * </ol>
 */
public class PangolinPublisherControllerExtension implements EditRunTypeControllerExtension {

    /**
     * The controller passes milliseconds to ConnectionConfig, so this means 30 seconds.
     */
    private static final int CONNECTION_TIMEOUT = 30000;
    private static final String STORE_SUBMIT_BUILD_TYPE = "store";
    private static final String SUBMIT_BUILD_TYPE_PARAM_NAME = "submitBuildType";
    private static final String ENCRYPTION_ERRORS_ATTR_NAME = "pangolinEncryptionErrors";
    private static final String OLD_PASSWORD_ATTR_NAME = "pangolinOldPassword";

    private final GlobalPangolinSettings globalPangolinSettings;
    private final PangolinClientFactory pangolinClientFactory;

    public PangolinPublisherControllerExtension(SBuildServer server,
                                                GlobalPangolinSettings globalPangolinSettings) {
        this(server, globalPangolinSettings, DefaultPangolinClientFactory.THE_INSTANCE);
    }

    PangolinPublisherControllerExtension(SBuildServer server,
                                         GlobalPangolinSettings globalPangolinSettings,
                                         PangolinClientFactory pangolinClientFactory) {

        this.globalPangolinSettings = globalPangolinSettings;
        this.pangolinClientFactory = pangolinClientFactory;

        // Registers under the runner type "ixtaren-pangolin-runner", so it applies only to
        // that runner's edit form.
        server.registerExtension(EditRunTypeControllerExtension.class, "ixtaren-pangolin-runner", this);
    }

    public void fillModel(HttpServletRequest request, BuildTypeForm form, Map model) {

        BuildRunnerBean runnerBean = form.getBuildRunnerBean();
        BasePropertiesBean propertiesBean = runnerBean.getPropertiesBean();

        // The attribute lives in the user's session rather than per build configuration, so
        // opening another runner form replaces it.
        request.getSession().setAttribute(OLD_PASSWORD_ATTR_NAME,
                RSACipher.encryptDataForWeb(
                        propertiesBean.getProperties().
                                get("com.ixtaren.pangolin.test_rail_overriding_password")));
    }

    public void updateState(HttpServletRequest request, BuildTypeForm form) {
        String submitBuildType = request.getParameter(SUBMIT_BUILD_TYPE_PARAM_NAME);
        // Other submit types leave both the property and any stored encryption error untouched.
        if (!STORE_SUBMIT_BUILD_TYPE.equals(submitBuildType)) return;

        // Clears an error left from an earlier store attempt before this attempt decides again.
        request.getSession().removeAttribute(ENCRYPTION_ERRORS_ATTR_NAME);

        BuildRunnerBean runnerBean = form.getBuildRunnerBean();
        BasePropertiesBean bean = runnerBean.getPropertiesBean();
        Map<String, String> formProps = bean.getProperties();

        // An empty attribute is turned into null before it is decrypted. The attribute is also
        // null if fillModel never ran in this session.
        String oldPassword = StringUtils.defaultIfEmpty((String) request.getSession().getAttribute(OLD_PASSWORD_ATTR_NAME), null);
        oldPassword = RSACipher.decryptWebRequestData(oldPassword);

        String newPassword = formProps.get("com.ixtaren.pangolin.test_rail_overriding_password");

        // An unchanged field still holds the stored encrypted value, which matches the old one and
        // is not encrypted a second time. Only new plain text goes on to the service.
        if(StringUtils.isEmpty(newPassword) || StringUtils.equals(oldPassword, newPassword)){ // no overriding password change
            return;
        }

        try {
            // Replaces the plain text in the form properties with the service's encrypted result.
            bean.setProperty("com.ixtaren.pangolin.test_rail_overriding_password", getEncryptedPassword(newPassword));

        } catch (Exception ex) {
            String errorMessage = MessagesUtils.getMessage("passwordEncryptionError") + ex.getMessage();
            Loggers.SERVER.warn(errorMessage, ex);
            ActionErrors errors = new ActionErrors();
            errors.addError("com.ixtaren.pangolin.test_rail_overriding_password", errorMessage);
            // updateState cannot return errors, so they are parked in the session for validate to
            // pick up.
            request.getSession().setAttribute(ENCRYPTION_ERRORS_ATTR_NAME, errors);
        }
    }

    public ActionErrors validate(HttpServletRequest request, BuildTypeForm form) {
        Object encryptionErrorsObj = request.getSession().getAttribute(ENCRYPTION_ERRORS_ATTR_NAME);

        // An empty ActionErrors means the form has no encryption error.
        return encryptionErrorsObj != null ? (ActionErrors) encryptionErrorsObj : new ActionErrors();
    }

    public StatefulObject getState(HttpServletRequest request, BuildTypeForm form) {
        // This extension keeps no form state of its own.
        return null;
    }

    /**
     * Nothing to apply here; the encrypted value is already written into the form properties by
     * updateState.
     */
    public void updateBuildType(HttpServletRequest request, BuildTypeForm form, BuildTypeSettings buildTypeSettings, ActionErrors errors) {

    }

    private String getEncryptedPassword(String plainPassword) throws Exception {
        String pangolinUrl = globalPangolinSettings.getPangolinUrl();
        // A missing global URL ends up, through the catch in updateState, as a field error on the
        // password.
        if (StringUtils.isEmpty(pangolinUrl))
            throw new IllegalStateException(MessagesUtils.getMessage("pangolinUrlMissingError"));

        ConnectionConfig config = new ConnectionConfig(pangolinUrl, CONNECTION_TIMEOUT);
        return pangolinClientFactory.create(DefaultRetrofitFactory.THE_INSTANCE).getEncryptedPassword(plainPassword, config);
    }
}
