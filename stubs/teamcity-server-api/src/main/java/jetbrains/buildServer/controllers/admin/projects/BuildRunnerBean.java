/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.controllers.admin.projects;

import jetbrains.buildServer.controllers.BasePropertiesBean;

public class BuildRunnerBean {
    private final BasePropertiesBean propertiesBean;

    public BuildRunnerBean(BasePropertiesBean propertiesBean) {
        this.propertiesBean = propertiesBean;
    }

    public BasePropertiesBean getPropertiesBean() {
        return propertiesBean;
    }
}
