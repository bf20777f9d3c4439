/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.users;

import jetbrains.buildServer.serverSide.auth.Permission;

/** A signed-in TeamCity user. */
public interface SUser {
    boolean isPermissionGrantedGlobally(Permission permission);
}
