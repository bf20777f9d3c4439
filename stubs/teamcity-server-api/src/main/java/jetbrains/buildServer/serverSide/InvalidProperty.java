/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.serverSide;

public class InvalidProperty {
    private final String propertyName;
    private final String invalidReason;

    public InvalidProperty(String propertyName, String invalidReason) {
        this.propertyName = propertyName;
        this.invalidReason = invalidReason;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getInvalidReason() {
        return invalidReason;
    }
}
