/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.web.openapi;

public class PluginDescriptor {
    private final String pluginName;

    public PluginDescriptor(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getPluginResourcesPath(String relativePath) {
        return "/plugins/" + pluginName + "/" + relativePath.replaceFirst("^/", "");
    }
}
