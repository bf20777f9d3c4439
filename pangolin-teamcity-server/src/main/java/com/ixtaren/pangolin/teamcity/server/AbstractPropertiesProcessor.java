/*
 * Checks a map of settings for missing values. Each name from getMandatoryPropertyNames whose
 * value is absent or empty gets a "required" error, and processOtherProperties then adds subclass
 * checks to the same list, which is returned.
 */
package com.ixtaren.pangolin.teamcity.server;

import com.ixtaren.pangolin.teamcity.common.util.MessagesUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jetbrains.buildServer.serverSide.InvalidProperty;
import jetbrains.buildServer.serverSide.PropertiesProcessor;

import org.apache.commons.lang.StringUtils;

public abstract class AbstractPropertiesProcessor implements PropertiesProcessor {
    @Override
    public Collection<InvalidProperty> process(Map<String, String> properties) {
        List<InvalidProperty> invalidProperties = new ArrayList<InvalidProperty>();

        for (String propName : getMandatoryPropertyNames()) {
            String value = properties.get(propName);
            // isEmpty counts both a missing key (null) and "" as absent, but a value of only
            // spaces passes as present.
            if (StringUtils.isEmpty(value)) {
                invalidProperties.add(new InvalidProperty(propName, MessagesUtils.getMessage("thisFieldIsRequired")));
            }
        }

        // Runs after the mandatory check, so a subclass can see errors already found and append to
        // them. An empty returned list means the map passed.
        processOtherProperties(properties, invalidProperties);

        return invalidProperties;
    }

    protected abstract void processOtherProperties(Map<String, String> properties, List<InvalidProperty> invalidProperties);

    protected abstract Set<String> getMandatoryPropertyNames();
}
