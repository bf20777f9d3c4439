/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.serverSide;

import java.util.HashMap;
import java.util.Map;

/** Keeps the registered run types by type, so the host can find them. */
public class RunTypeRegistry {
    private final Map<String, RunType> runTypes = new HashMap<>();

    public void registerRunType(RunType runType) {
        runTypes.put(runType.getType(), runType);
    }

    public RunType findRunType(String type) {
        return runTypes.get(type);
    }
}
