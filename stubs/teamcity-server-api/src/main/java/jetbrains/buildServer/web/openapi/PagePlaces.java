/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.web.openapi;

import java.util.ArrayList;
import java.util.List;

import jetbrains.buildServer.controllers.admin.AdminPage;

/** Keeps the registered administration tabs, so the host can show them. */
public class PagePlaces {
    private final List<AdminPage> adminPages = new ArrayList<>();

    public void addAdminPage(AdminPage page) {
        adminPages.add(page);
    }

    public List<AdminPage> getAdminPages() {
        return adminPages;
    }
}
