/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.serverSide;

import java.util.Map;

public abstract class RunType {
    public abstract String getType();

    public abstract String getDisplayName();

    public abstract String getDescription();

    public abstract PropertiesProcessor getRunnerPropertiesProcessor();

    public abstract String getEditRunnerParamsJspFilePath();

    public abstract String getViewRunnerParamsJspFilePath();

    public abstract Map<String, String> getDefaultRunnerProperties();

    public String describeParameters(Map<String, String> parameters) {
        return "";
    }
}
