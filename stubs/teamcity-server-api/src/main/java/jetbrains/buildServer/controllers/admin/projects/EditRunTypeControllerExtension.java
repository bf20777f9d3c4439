/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.controllers.admin.projects;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jetbrains.buildServer.controllers.ActionErrors;
import jetbrains.buildServer.controllers.StatefulObject;
import jetbrains.buildServer.serverSide.BuildTypeSettings;

public interface EditRunTypeControllerExtension {
    void fillModel(HttpServletRequest request, BuildTypeForm form, Map model);

    void updateState(HttpServletRequest request, BuildTypeForm form);

    StatefulObject getState(HttpServletRequest request, BuildTypeForm form);

    ActionErrors validate(HttpServletRequest request, BuildTypeForm form);

    void updateBuildType(HttpServletRequest request, BuildTypeForm form, BuildTypeSettings buildTypeSettings, ActionErrors errors);
}
