/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.serverSide;

import java.io.File;

/** Paths under the TeamCity data folder. */
public class ServerPaths {
    private final File dataDirectory;

    public ServerPaths(String dataDirectory) {
        this.dataDirectory = new File(dataDirectory);
    }

    public String getConfigDir() {
        File configDir = new File(dataDirectory, "config");
        configDir.mkdirs();
        return configDir.getPath();
    }
}
