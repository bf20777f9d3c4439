/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.controllers.admin;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jetbrains.buildServer.serverSide.auth.Permission;
import jetbrains.buildServer.web.openapi.PagePlaces;
import jetbrains.buildServer.web.openapi.PositionConstraint;
import jetbrains.buildServer.web.util.SessionUser;

/** A tab of the Administration area, registered through PagePlaces. */
public abstract class AdminPage {
    /** Session attribute where the host keeps the permissions of the signed-in user. */
    public static final String USER_PERMISSIONS_ATTRIBUTE = "teamcity.userPermissions";

    private final PagePlaces pagePlaces;
    private String pluginName;
    private String includeUrl;
    private String tabTitle;
    private PositionConstraint position;

    protected AdminPage(PagePlaces pagePlaces) {
        this.pagePlaces = pagePlaces;
    }

    public void register() {
        pagePlaces.addAdminPage(this);
    }

    public abstract String getGroup();

    public boolean isAvailable(HttpServletRequest request) {
        return true;
    }

    protected boolean checkHasGlobalPermission(HttpServletRequest request, Permission permission) {
        return SessionUser.getUser(request).isPermissionGrantedGlobally(permission);
    }

    public void fillModel(Map<String, Object> model, HttpServletRequest request) {
    }

    public String getPluginName() {
        return pluginName;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getIncludeUrl() {
        return includeUrl;
    }

    public void setIncludeUrl(String includeUrl) {
        this.includeUrl = includeUrl;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public PositionConstraint getPosition() {
        return position;
    }

    public void setPosition(PositionConstraint position) {
        this.position = position;
    }
}
