/*
 * Checks that the plugin's Spring descriptor, opened as a child of a host context, reads the saved
 * Pangolin settings and registers its parts with the host. Host singletons sit in a parent context
 * under the bean names the descriptor refers to. The test then finds each piece in the host's
 * registries and asks the plugin's parameters provider what a build would get.
 */
package com.ixtaren.pangolin.teamcity.server;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import jetbrains.buildServer.controllers.admin.projects.EditRunTypeControllerExtension;
import jetbrains.buildServer.serverSide.RunTypeRegistry;
import jetbrains.buildServer.serverSide.SBuildServer;
import jetbrains.buildServer.serverSide.ServerPaths;
import jetbrains.buildServer.serverSide.parameters.BuildParametersProvider;
import jetbrains.buildServer.web.openapi.PagePlaces;
import jetbrains.buildServer.web.openapi.PluginDescriptor;
import jetbrains.buildServer.web.openapi.WebControllerManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class PluginDescriptorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void descriptorCreatesAndRegistersThePluginOverTheSavedSettings() throws Exception {
        // ServerPaths.getConfigDir resolves to the data folder plus "config", so the plugin finds
        // the settings file only in this folder.
        File configDir = folder.newFolder("config");
        Files.write(new File(configDir, "com.ixtaren.pangolin.xml").toPath(),
                "<pangolin><pangolinUrl>http://pangolin:8080</pangolinUrl><uploadTimeOut>4</uploadTimeOut></pangolin>".getBytes("UTF-8"));
        SBuildServer server = new SBuildServer();
        PagePlaces pagePlaces = new PagePlaces();
        WebControllerManager controllers = new WebControllerManager();
        RunTypeRegistry runTypes = new RunTypeRegistry();
        GenericApplicationContext host = new GenericApplicationContext();
        host.getBeanFactory().registerSingleton("buildServer", server);
        host.getBeanFactory().registerSingleton("serverPaths", new ServerPaths(folder.getRoot().getPath()));
        host.getBeanFactory().registerSingleton("pagePlaces", pagePlaces);
        host.getBeanFactory().registerSingleton("webControllerManager", controllers);
        host.getBeanFactory().registerSingleton("runTypeRegistry", runTypes);
        host.getBeanFactory().registerSingleton("pluginDescriptor", new PluginDescriptor("pangolin"));
        // A GenericApplicationContext serves beans only after refresh, so the plugin context could
        // not resolve the host beans without this call.
        host.refresh();

        // Creating the child context refreshes it, which builds the plugin beans and runs their
        // registration; closing it at the end of the try releases them.
        try (ClassPathXmlApplicationContext plugin = new ClassPathXmlApplicationContext(
                new String[]{"META-INF/build-server-plugin-pangolin.xml"}, host)) {
            assertEquals("Pangolin Publisher", runTypes.findRunType("ixtaren-pangolin-runner").getDisplayName());
            assertNotNull(controllers.getController(GlobalPangolinSettingsController.CONTROLLER_PATH));
            // Index 0 assumes the plugin's tab is the first admin page registered with these page
            // places.
            assertEquals("Pangolin", pagePlaces.getAdminPages().get(0).getTabTitle());
            // SBuildServer keys extensions by class name plus source id, so the extension has to
            // be registered under the runner's type id.
            assertNotNull(server.getExtension(EditRunTypeControllerExtension.class, "ixtaren-pangolin-runner"));
            // The settings loaded at start are the ones handed to builds.
            Map<String, String> parameters = plugin.getBean(BuildParametersProvider.class).getParameters(null, false);
            // Both values come from the XML written above, so they pass only if the file was read
            // when the plugin started.
            assertEquals("http://pangolin:8080", parameters.get("com.ixtaren.pangolin.pangolin_url"));
            assertEquals("4", parameters.get("com.ixtaren.pangolin.upload_timeout"));
        }
    }
}
