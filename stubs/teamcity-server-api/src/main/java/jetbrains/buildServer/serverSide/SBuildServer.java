/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.serverSide;

import java.util.HashMap;
import java.util.Map;

/** Keeps the registered extensions by class and source id, so the host can find them. */
public class SBuildServer {
    private final Map<String, Object> extensions = new HashMap<>();

    public <T> void registerExtension(Class<T> extensionClass, String sourceId, T extension) {
        extensions.put(extensionClass.getName() + ":" + sourceId, extension);
    }

    public <T> T getExtension(Class<T> extensionClass, String sourceId) {
        return extensionClass.cast(extensions.get(extensionClass.getName() + ":" + sourceId));
    }
}
