/*
 * Loads, validates and saves the global settings. initialize reads the XML config file into the
 * shared bean, and writes the current defaults first when no file exists. A POST from the admin
 * form checks the caller's permission and validates every field, including whether both URLs are
 * reachable. It then asks the Pangolin service to encrypt a changed TestRail password, updates the
 * shared bean, writes the file and answers with a redirect to the referring page. Validation
 * errors return as form errors, failures while encrypting or saving are logged and shown as a
 * session message, and GET is rejected.
 */
package com.ixtaren.pangolin.teamcity.server;

import com.ixtaren.pangolin.client.DefaultPangolinClientFactory;
import com.ixtaren.pangolin.client.DefaultRetrofitFactory;
import com.ixtaren.pangolin.client.PangolinClientFactory;
import com.ixtaren.pangolin.client.UrlAvailableValidator;
import com.ixtaren.pangolin.retrofit.ConnectionConfig;
import com.ixtaren.pangolin.teamcity.common.util.MessagesUtils;
import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jetbrains.buildServer.controllers.ActionErrors;
import jetbrains.buildServer.controllers.BaseFormXmlController;
import jetbrains.buildServer.serverSide.SBuildServer;
import jetbrains.buildServer.serverSide.ServerPaths;
import jetbrains.buildServer.serverSide.auth.Permission;
import jetbrains.buildServer.web.openapi.WebControllerManager;
import jetbrains.buildServer.web.util.SessionUser;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.log4j.Logger;
import org.jdom.Element;
import org.jetbrains.annotations.NotNull;
import org.springframework.web.servlet.ModelAndView;

/**
 * Works with global Pangolin settings,
 * encrypts test rail password with Pangolin REST.
 */
public class GlobalPangolinSettingsController extends BaseFormXmlController {

    private static final Logger LOGGER = Logger.getLogger(GlobalPangolinSettingsController.class);

    // field key constants
    private static final String PANGOLIN_URL_FIELD = "pangolinUrl";
    private static final String TEST_RAIL_URL_FIELD = "testRailUrl";
    private static final String TEST_RAIL_USERNAME_FIELD = "testRailUserName";
    private static final String TEST_RAIL_PASSWORD_FIELD = "testRailPassword";
    private static final String UPLOAD_TIMEOUT_FIELD = "uploadTimeOut";

    /**
     * The path the admin form posts to; the constructor registers this controller under it.
     */
    public static final String CONTROLLER_PATH = "/pangolin/configurePangolin.html";
    /**
     * The settings file name, placed under the server's config directory.
     */
    private static final String PANGOLIN_CONFIG_FILE_NAME = "com.ixtaren.pangolin.xml";
    /**
     * The timeout passed to each URL reachability check during validation.
     */
    private static final int TIMEOUT = 30000;

    private final GlobalPangolinSettings globalPangolinSettings;
    private final File configFile;
    private final PangolinClientFactory pangolinClientFactory;
    /**
     * Not final, so the setter below can swap the reachability check.
     */
    private UrlAvailableValidator urlAvailableValidator;

    public GlobalPangolinSettingsController(
                                            @NotNull SBuildServer server,
                                            @NotNull ServerPaths serverPaths,
                                            @NotNull WebControllerManager webControllerManager,
                                            @NotNull GlobalPangolinSettings globalPangolinSettings) throws IOException {
        // getCanonicalFile can throw IOException, which is why the constructor declares it.
        this(server, new File(serverPaths.getConfigDir(), PANGOLIN_CONFIG_FILE_NAME).getCanonicalFile(), webControllerManager, globalPangolinSettings, DefaultPangolinClientFactory.THE_INSTANCE);
    }

    GlobalPangolinSettingsController(SBuildServer server,
                                     File file,
                                     WebControllerManager webControllerManager,
                                     GlobalPangolinSettings globalPangolinSettings,
                                     PangolinClientFactory pangolinClientFactory) throws IOException {
        super(server);
        this.globalPangolinSettings = globalPangolinSettings;
        this.configFile = file;
        this.pangolinClientFactory = pangolinClientFactory;
        this.urlAvailableValidator = new UrlAvailableValidator(new TeamCityLogger(this.getClass()));
        // The controller starts receiving requests under CONTROLLER_PATH as soon as it is
        // constructed, before initialize has loaded the file.
        webControllerManager.registerController(CONTROLLER_PATH, this);
    }

    /**
     * Until this runs, the shared bean holds only Java defaults: null strings and a timeout of 0.
     */
    public void initialize() throws IOException {
        loadConfiguration();
    }

    private void loadConfiguration() throws IOException {
        // On first start the current bean is written out, so the read below always finds a file.
        if (!configFile.exists()) saveConfiguration();

        XStream xStream = new XStream();
        // Uses the plugin's class loader so the class named in the XML resolves to the same class
        // as the shared bean, which the cast below requires.
        xStream.setClassLoader(globalPangolinSettings.getClass().getClassLoader());
        xStream.processAnnotations(globalPangolinSettings.getClass());

        try (FileReader fileReader = new FileReader(configFile);) {
            GlobalPangolinSettings settings = (GlobalPangolinSettings) xStream.fromXML(fileReader);

            // Copies into the shared instance rather than replacing it, so the admin page, the
            // provider and the runner extension see the loaded values.
            globalPangolinSettings.setValues(settings);
        }
    }

    private void saveConfiguration() throws IOException {
        XStream xstream = new XStream();
        xstream.processAnnotations(globalPangolinSettings.getClass());

        // Has no effect when the file already exists. The stream below then truncates it, so the
        // file always holds just the current bean.
        configFile.createNewFile();

        try (FileOutputStream fileOutputStream = new FileOutputStream(configFile);) {
            xstream.toXML(globalPangolinSettings, fileOutputStream);

            // Flushes before the stream is closed by try-with-resources.
            fileOutputStream.flush();
        }
    }

    protected ModelAndView doGet(HttpServletRequest request, HttpServletResponse response) {
        // Only POST is served; a GET fails with the message from the bundle.
        throw new UnsupportedOperationException(MessagesUtils.getMessage("unsupportedMethodGet"));
    }

    /**
     * Rejects the request with 403 before reading any field.
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response, Element xmlResponse) {
        // Only a user who may change the server settings, the one who sees the tab, may save them.
        if (!SessionUser.getUser(request).isPermissionGrantedGlobally(Permission.CHANGE_SERVER_SETTINGS)) {
            response.setStatus(HttpServletResponse.SC_FORBIDDEN);
            return;
        }

        ActionErrors errs = new ActionErrors();

        validateForm(request, errs);

        // On any validation error the errors are written back and neither the bean nor the file
        // changes.
        if (errs.hasErrors()) {
            writeErrors(xmlResponse, errs);
            return;
        }

        String pangolinUrl = request.getParameter("com.ixtaren.pangolin.pangolin_url");
        String oldTestRailPassword = globalPangolinSettings.getTestRailPassword();
        String newTestRailPassword = request.getParameter("com.ixtaren.pangolin.test_rail_password");
        // toInt returns 0 for a missing or non-numeric value, so "abc" is saved as a timeout of 0.
        int uploadTimeOut = NumberUtils.toInt(request.getParameter("com.ixtaren.pangolin.upload_timeout"));

        try {
            // Only a changed value goes to the service. If the form sends back the stored
            // encrypted value, it equals the old one and is kept. Otherwise the plain text is
            // encrypted, using the new URL and the timeout in milliseconds (minutes × 60000).
            String encryptedPassword = StringUtils.equals(oldTestRailPassword, newTestRailPassword) ?
                    oldTestRailPassword :
                    pangolinClientFactory.create(DefaultRetrofitFactory.THE_INSTANCE).getEncryptedPassword(newTestRailPassword, new ConnectionConfig(pangolinUrl,
                            TimeUnit.MILLISECONDS.convert(uploadTimeOut, TimeUnit.MINUTES)));

            // The bean is updated only after encryption succeeds, so an encryption failure leaves
            // it untouched. If saving then fails, the bean keeps the new values while the file
            // keeps the old ones.
            globalPangolinSettings.setPangolinUrl(pangolinUrl);
            globalPangolinSettings.setTestRailUrl(request.getParameter("com.ixtaren.pangolin.test_rail_url"));
            globalPangolinSettings.setTestRailUserName(request.getParameter("com.ixtaren.pangolin.test_rail_username"));
            globalPangolinSettings.setTestRailPassword(encryptedPassword);
            globalPangolinSettings.setUploadTimeOut(uploadTimeOut);

            saveConfiguration();

            // A missing or malformed Referer header ends in the catch block below, after the
            // settings are already saved.
            URI referer = new URI(request.getHeader("referer"));

            String refererURI = referer.getPath() + (referer.getQuery() == null ? "" : '?' + referer.getQuery());
            writeRedirect(xmlResponse, refererURI);
        } catch (Exception ex) {
            String errorMessage = MessagesUtils.getMessage("saveSettingsException");
            LOGGER.error(errorMessage + ex.getMessage(), ex);
            // The failure is reported through a session message under the key settingsSaved, not
            // as a field error.
            addMessage(request, "settingsSaved", errorMessage + ex.getMessage());
        }
    }

    /**
     * Runs every check and collects all errors instead of stopping at the first one.
     */
    private void validateForm(HttpServletRequest request, ActionErrors errorsCollection) {

        validatePangolinUrl(request.getParameter("com.ixtaren.pangolin.pangolin_url"),
                errorsCollection);

        validateTestRailUrl(request.getParameter("com.ixtaren.pangolin.test_rail_url"),
                errorsCollection);

        if (StringUtils.isEmpty(request.getParameter("com.ixtaren.pangolin.test_rail_username"))) {
            errorsCollection.addError(TEST_RAIL_USERNAME_FIELD, MessagesUtils.getMessage("testRailUserNameIsRequired"));
        }

        if (StringUtils.isEmpty(request.getParameter("com.ixtaren.pangolin.test_rail_password"))) {
            errorsCollection.addError(TEST_RAIL_PASSWORD_FIELD, MessagesUtils.getMessage("testRailPasswordIsRequired"));
        }

        // Only negative numbers fail here. 0 and non-numeric input, which toInt turns into 0, both
        // pass.
        if (NumberUtils.toInt(request.getParameter("com.ixtaren.pangolin.upload_timeout")) < 0) {
            errorsCollection.addError(UPLOAD_TIMEOUT_FIELD, MessagesUtils.getMessage("uploadTimeOutShouldBePositive"));
        }

    }

    /**
     * The checks run in order (empty, format, reachable), so the network check runs only for a
     * well-formed URL.
     */
    private void validatePangolinUrl(String pangolinUrl, ActionErrors errorsCollection) {
        if (StringUtils.isEmpty(pangolinUrl)) {
            errorsCollection.addError(PANGOLIN_URL_FIELD, MessagesUtils.getMessage("pangolinUrlIsRequired"));
        } else if (!pangolinUrl.matches("^(https?)://[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:\\d*)?/?$")) {
            errorsCollection.addError(PANGOLIN_URL_FIELD, MessagesUtils.getMessage("validPangolinUrlFormat"));
        } else if(!urlAvailableValidator.isUrlReachable(pangolinUrl, TIMEOUT)){
            errorsCollection.addError(PANGOLIN_URL_FIELD, MessagesUtils.getMessage("couldNotConnectTo") + pangolinUrl);
        }

    }

    private void validateTestRailUrl(String testRailUrl, ActionErrors errorsCollection) {
        if (StringUtils.isEmpty(testRailUrl)) {
            errorsCollection.addError(TEST_RAIL_URL_FIELD, MessagesUtils.getMessage("testRailUrlIsRequired"));
        } else if (!testRailUrl.matches("^(https?)://[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:\\d*[^\\/])?(/[a-zA-Z]*)?/?$")) {
            errorsCollection.addError(TEST_RAIL_URL_FIELD, MessagesUtils.getMessage("validTestRailUrlFormat"));
        } else if(!urlAvailableValidator.isUrlReachable(testRailUrl,TIMEOUT)){
            errorsCollection.addError(TEST_RAIL_URL_FIELD, MessagesUtils.getMessage("couldNotConnectTo") + testRailUrl);

        }
    }

    public UrlAvailableValidator getUrlAvailableValidator() {
        return urlAvailableValidator;
    }

    /**
     * Replaces the validator used by later form validations.
     */
    public void setUrlAvailableValidator(UrlAvailableValidator urlAvailableValidator) {
        this.urlAvailableValidator = urlAvailableValidator;
    }

    public GlobalPangolinSettings getGlobalPangolinSettings() {
        return globalPangolinSettings;
    }
}
