/*
 * Checks the Pangolin runner's run type: validation of its properties and the text that describes
 * them. Constructing the run type registers it in the registry under ixtaren-pangolin-runner,
 * where invalidNames looks it up and runs its properties processor.
 */
package com.ixtaren.pangolin.teamcity.server;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import jetbrains.buildServer.serverSide.InvalidProperty;
import jetbrains.buildServer.serverSide.RunType;
import jetbrains.buildServer.serverSide.RunTypeRegistry;
import jetbrains.buildServer.web.openapi.PluginDescriptor;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PangolinPublisherRunTypeTest {

    private final RunTypeRegistry registry = new RunTypeRegistry();
    private final RunType runType = new PangolinPublisherRunType(registry, new PluginDescriptor("pangolin"));

    /**
     * These four properties form a set the processor accepts.
     */
    private static Map<String, String> validProperties() {
        Map<String, String> properties = new HashMap<>();
        properties.put("com.ixtaren.pangolin.test_rail_project", "Demo");
        properties.put("com.ixtaren.pangolin.result_format", "JUNIT");
        properties.put("com.ixtaren.pangolin.result_files_pattern", "**/*.xml");
        properties.put("com.ixtaren.pangolin.test_rail_test_path", "Demo");
        return properties;
    }

    private Set<String> invalidNames(Map<String, String> properties) {
        Collection<InvalidProperty> invalid = registry.findRunType("ixtaren-pangolin-runner")
                .getRunnerPropertiesProcessor().process(properties);
        // A sorted set makes the comparison independent of the order in which the processor
        // reports problems.
        Set<String> names = new TreeSet<>();
        for (InvalidProperty property : invalid) {
            names.add(property.getPropertyName());
        }
        return names;
    }

    @Test
    public void mandatoryPropertiesMustBeFilled() {
        assertTrue(invalidNames(validProperties()).isEmpty());

        Map<String, String> properties = validProperties();
        // A removed property and one set to an empty string are both reported as invalid.
        properties.remove("com.ixtaren.pangolin.test_rail_project");
        properties.put("com.ixtaren.pangolin.result_files_pattern", "");
        assertEquals(new TreeSet<>(Arrays.asList("com.ixtaren.pangolin.result_files_pattern",
                "com.ixtaren.pangolin.test_rail_project")), invalidNames(properties));
    }

    @Test
    public void trxReportNeedsASectionInTheTestPath() {
        Map<String, String> properties = validProperties();
        // With the trx format, a test path of just a project name is rejected; adding a section
        // after a backslash makes it valid.
        properties.put("com.ixtaren.pangolin.result_format", "trx");
        assertEquals(new TreeSet<>(Collections.singleton("com.ixtaren.pangolin.test_rail_test_path")),
                invalidNames(properties));

        properties.put("com.ixtaren.pangolin.test_rail_test_path", "Demo\\Section");
        assertTrue(invalidNames(properties).isEmpty());
    }

    @Test
    public void describesEveryLabelledParameterInOrder() {
        Map<String, String> properties = validProperties();
        // A property without a label is left out of the description.
        properties.put("not.labelled", "x");

        String[] lines = runType.describeParameters(properties).split("\n");

        // Twelve lines, one per labelled parameter in a fixed order, each as label: value, with an
        // empty value for parameters that are not set.
        assertEquals(12, lines.length);
        assertEquals("TestRail user name (overrides the global one): ", lines[0]);
        assertEquals("TestRail project: Demo", lines[1]);
        assertEquals("Close the run: ", lines[11]);
        assertEquals("/plugins/pangolin/editPangolinPublisher.jsp", runType.getEditRunnerParamsJspFilePath());
    }
}
