/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.log;

import org.apache.log4j.Logger;

public final class Loggers {
    public static final Logger SERVER = Logger.getLogger("jetbrains.buildServer.SERVER");

    private Loggers() {
    }
}
