/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.web.openapi;

public final class PositionConstraint {
    private final String name;

    private PositionConstraint(String name) {
        this.name = name;
    }

    public static PositionConstraint last() {
        return new PositionConstraint("last");
    }

    @Override
    public String toString() {
        return name;
    }
}
