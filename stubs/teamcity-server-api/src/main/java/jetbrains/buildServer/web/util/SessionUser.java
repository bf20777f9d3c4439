/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.web.util;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import jetbrains.buildServer.controllers.admin.AdminPage;
import jetbrains.buildServer.users.SUser;

/** The user of a request, holding the permissions that the host keeps in the session. */
public final class SessionUser {

    private SessionUser() {
    }

    public static SUser getUser(HttpServletRequest request) {
        Collection<?> permissions = (Collection<?>) request.getSession().getAttribute(AdminPage.USER_PERMISSIONS_ATTRIBUTE);
        // Never null here, unlike TeamCity, which gives null without a signed-in user.
        return permission -> permissions != null && permissions.contains(permission);
    }
}
