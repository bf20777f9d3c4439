/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.serverSide.parameters;

import java.util.Collection;
import java.util.Map;

import jetbrains.buildServer.serverSide.SBuild;

/** The host asks every bean of this type for the parameters of a starting build. */
public interface BuildParametersProvider {
    Map<String, String> getParameters(SBuild build, boolean emulationMode);

    Collection<String> getParametersAvailableOnAgent(SBuild build);
}
