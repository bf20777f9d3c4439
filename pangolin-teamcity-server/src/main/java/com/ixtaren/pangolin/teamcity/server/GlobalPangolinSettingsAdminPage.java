/*
 * Adds a tab to server administration that renders the plugin's settings JSP. The tab is shown
 * only to users with the global right to change server settings. When the page is filled, the JSP
 * gets the shared settings bean under the model key globalPangolinSettings. The public constructor
 * reads the tab title and plugin name from the message bundle, and the package-private one takes
 * that name as an argument.
 */
package com.ixtaren.pangolin.teamcity.server;

import com.ixtaren.pangolin.teamcity.common.util.MessagesUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jetbrains.buildServer.controllers.admin.AdminPage;
import jetbrains.buildServer.serverSide.auth.Permission;
import jetbrains.buildServer.web.openapi.PagePlaces;
import jetbrains.buildServer.web.openapi.PluginDescriptor;
import jetbrains.buildServer.web.openapi.PositionConstraint;

import org.jetbrains.annotations.NotNull;

public class GlobalPangolinSettingsAdminPage extends AdminPage {

    private static final String GLOBAL_PANGOLIN_SETTINGS_ADMIN_PAGE_URL = "/globalPangolinSettingsAdminPage.jsp";
    private static final String GLOBAL_PANGOLIN_SETTINGS_PARAM_NAME = "globalPangolinSettings";

    private final GlobalPangolinSettings globalPangolinSettings;

    public GlobalPangolinSettingsAdminPage(@NotNull PagePlaces pagePlaces, @NotNull PluginDescriptor descriptor, @NotNull GlobalPangolinSettings globalPangolinSettings) {
        this(pagePlaces, descriptor, globalPangolinSettings, MessagesUtils.getMessage("pluginName"));
    }

    GlobalPangolinSettingsAdminPage(PagePlaces pagePlaces, PluginDescriptor descriptor, GlobalPangolinSettings globalPangolinSettings, String pluginName) {
        super(pagePlaces);
        setPluginName(pluginName);
        // The JSP path is resolved inside this plugin's resources, not the server web root.
        setIncludeUrl(descriptor.getPluginResourcesPath(GLOBAL_PANGOLIN_SETTINGS_ADMIN_PAGE_URL));
        setTabTitle(pluginName);
        // Places the tab after the other tabs in its place.
        setPosition(PositionConstraint.last());
        this.globalPangolinSettings = globalPangolinSettings;
        // Called only after the plugin name, include URL, title and position are all set, so the
        // page is complete when it is registered.
        register();
    }

    @Override
    public boolean isAvailable(@NotNull HttpServletRequest request) {
        // Both checks must pass; the base availability alone would not restrict the tab to
        // administrators of server settings.
        return super.isAvailable(request) && checkHasGlobalPermission(request, Permission.CHANGE_SERVER_SETTINGS);
    }

    public String getGroup() {
        // Place in the Server Administration group.
        return "Server Administration";
    }

    @Override
    public void fillModel(Map<String, Object> model, HttpServletRequest request) {
        super.fillModel(model, request);
        // Passes the live shared bean, so the JSP shows whatever the controller last loaded or
        // saved.
        model.put(GLOBAL_PANGOLIN_SETTINGS_PARAM_NAME, globalPangolinSettings);
    }

}
