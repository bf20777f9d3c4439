/*
 * Exposes the shared global settings to builds as five parameters named com.ixtaren.pangolin.*.
 * Each value is read from the shared bean at call time, so settings saved on the admin page show
 * up in parameters computed afterwards. The same names are reported as available on the agent.
 */
package com.ixtaren.pangolin.teamcity.server;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import jetbrains.buildServer.serverSide.SBuild;
import jetbrains.buildServer.serverSide.parameters.BuildParametersProvider;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Provides global Pangolin settings
 * that may be used in Pangolin runners of the build.
 */
public class PangolinBuildParametersProvider implements BuildParametersProvider {

    private static final Logger LOGGER = Logger.getLogger(PangolinBuildParametersProvider.class);

    private final GlobalPangolinSettings globalPangolinSettings;

    public PangolinBuildParametersProvider(GlobalPangolinSettings globalPangolinSettings) {
        this.globalPangolinSettings = globalPangolinSettings;
    }

    public Map<String, String> getParameters(SBuild build, boolean emulationMode) {
        try {
            // The build and the emulation flag are not used, so every build gets the same map.
            return getGlobalPangolinSettingsMap(build);
        } catch (Exception e) {
            LOGGER.error("Exception occurred while getting global pangolin settings parameters: " + e.getMessage(), e);
            // The rethrown exception carries only the message; the cause is kept in the log entry
            // above.
            throw new RuntimeException("Exception occurred while getting global pangolin settings parameters: " + e.getMessage());
        }
    }

    public Collection<String> getParametersAvailableOnAgent(SBuild build) {
        // This builds the full map just to return its five keys.
        return getGlobalPangolinSettingsMap(build).keySet();
    }

    private Map<String, String> getGlobalPangolinSettingsMap(SBuild build) {
        Map<String, String> params = new HashMap<String, String>();

        // defaultString turns null into "", so the map never holds null values, even before any
        // settings are saved.
        params.put("com.ixtaren.pangolin.pangolin_url",
                StringUtils.defaultString(globalPangolinSettings.getPangolinUrl()));

        params.put("com.ixtaren.pangolin.test_rail_url",
                StringUtils.defaultString(globalPangolinSettings.getTestRailUrl()));

        params.put("com.ixtaren.pangolin.test_rail_username",
                StringUtils.defaultString(globalPangolinSettings.getTestRailUserName()));

        // This is the encrypted form stored by the controller, not the typed password.
        params.put("com.ixtaren.pangolin.test_rail_password",
                StringUtils.defaultString(globalPangolinSettings.getTestRailPassword()));

        // The timeout in minutes as a decimal string, which is "0" when unset.
        params.put("com.ixtaren.pangolin.upload_timeout",
                String.valueOf(globalPangolinSettings.getUploadTimeOut()));

        return params;
    }
}
