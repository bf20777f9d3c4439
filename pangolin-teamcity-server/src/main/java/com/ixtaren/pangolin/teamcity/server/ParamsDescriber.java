/*
 * Turns parameter values into a text summary with one "label value" line for each entry of the
 * label map, in the map's iteration order.
 */
package com.ixtaren.pangolin.teamcity.server;

import java.util.Map;

/**
 * Describes parameters as lines of "label value"
 */
public final class ParamsDescriber {

    private ParamsDescriber() {

    }

    public static String describeParameters(Map<String, String> paramNameToLabel, Map<String, String> paramValues) {

        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : paramNameToLabel.entrySet()) {
            // The separator is added only before the second and later entries, so the text has no
            // trailing newline.
            if (builder.length() > 0) {
                builder.append("\n");
            }
            String paramValue = paramValues.get(entry.getKey());
            // With label "Project" and value "X", the line is "Project X". With no value, it is
            // "Project " with a trailing space.
            builder.append(entry.getValue()).append(" ").append(paramValue == null ? "" : paramValue);
        }
        return builder.toString();
    }
}
