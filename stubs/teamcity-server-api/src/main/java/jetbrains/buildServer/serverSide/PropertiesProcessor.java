/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.serverSide;

import java.util.Collection;
import java.util.Map;

public interface PropertiesProcessor {
    Collection<InvalidProperty> process(Map<String, String> properties);
}
