/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.controllers;

import java.util.HashMap;
import java.util.Map;

public class BasePropertiesBean {
    private final Map<String, String> properties;

    public BasePropertiesBean(Map<String, String> properties) {
        this.properties = new HashMap<>(properties);
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public void setProperty(String name, String value) {
        properties.put(name, value);
    }
}
