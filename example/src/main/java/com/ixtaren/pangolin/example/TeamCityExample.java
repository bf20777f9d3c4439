/*
 * Hosts the server plugin the way TeamCity would: server services go into a parent Spring context,
 * and the plugin descriptor is loaded as a child context over them. The plugin then registers
 * admin pages, a settings controller, a run type and other beans into those services, which the
 * example reads back. main walks six user actions in order: the admin tabs, a settings form post
 * that writes a config file, build parameters, the runner, the runner edit form, and finally a
 * restart over the same data folder to show the settings loaded again. Step 2 must write the
 * config file before step 6 reads it, and the first plugin context is closed before the restart.
 */
package com.ixtaren.pangolin.example;

import com.ixtaren.pangolin.teamcity.server.GlobalPangolinSettings;
import com.ixtaren.pangolin.teamcity.server.GlobalPangolinSettingsController;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import jetbrains.buildServer.controllers.ActionErrors;
import jetbrains.buildServer.controllers.BasePropertiesBean;
import jetbrains.buildServer.controllers.admin.AdminPage;
import jetbrains.buildServer.controllers.admin.projects.BuildRunnerBean;
import jetbrains.buildServer.controllers.admin.projects.BuildTypeForm;
import jetbrains.buildServer.controllers.admin.projects.EditRunTypeControllerExtension;
import jetbrains.buildServer.serverSide.InvalidProperty;
import jetbrains.buildServer.serverSide.RunType;
import jetbrains.buildServer.serverSide.RunTypeRegistry;
import jetbrains.buildServer.serverSide.SBuild;
import jetbrains.buildServer.serverSide.SBuildServer;
import jetbrains.buildServer.serverSide.ServerPaths;
import jetbrains.buildServer.serverSide.auth.Permission;
import jetbrains.buildServer.serverSide.parameters.BuildParametersProvider;
import jetbrains.buildServer.web.openapi.PagePlaces;
import jetbrains.buildServer.web.openapi.PluginDescriptor;
import jetbrains.buildServer.web.openapi.WebControllerManager;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Does TeamCity's part for the server plugin: makes the services of the TeamCity API stand-in,
 * loads the plugin's Spring descriptor over them and acts as TeamCity does on a user's actions.
 * Usage: TeamCityExample DATA_FOLDER INPUT.properties
 */
public final class TeamCityExample {

    /**
     * Spring descriptor of the plugin, resolved from the classpath.
     */
    private static final String DESCRIPTOR = "classpath:META-INF/build-server-plugin-pangolin.xml";
    /**
     * Runner type id, used both to find the run type and to find the edit-form extension.
     */
    private static final String RUNNER_TYPE = "ixtaren-pangolin-runner";
    /**
     * Runner property key that step 5 sets and reads back.
     */
    private static final String OVERRIDING_PASSWORD = "com.ixtaren.pangolin.test_rail_overriding_password";

    /**
     * These services are kept in fields so main can read what the plugin registered into them
     * after the contexts load.
     */
    private final SBuildServer server = new SBuildServer();
    private final PagePlaces pagePlaces = new PagePlaces();
    private final WebControllerManager controllers = new WebControllerManager();
    private final RunTypeRegistry runTypes = new RunTypeRegistry();
    /**
     * Child context holding the plugin's beans; closed before a restart.
     */
    private final ClassPathXmlApplicationContext plugin;

    /** Starts TeamCity's services over the data folder and loads the plugin into them. */
    private TeamCityExample(String dataFolder) {
        // The bean names registered below are the names the child context sees in its parent;
        // renaming one breaks any plugin reference to it by name.
        GenericApplicationContext host = new GenericApplicationContext();
        host.getBeanFactory().registerSingleton("buildServer", server);
        host.getBeanFactory().registerSingleton("serverPaths", new ServerPaths(dataFolder));
        host.getBeanFactory().registerSingleton("pagePlaces", pagePlaces);
        host.getBeanFactory().registerSingleton("webControllerManager", controllers);
        host.getBeanFactory().registerSingleton("runTypeRegistry", runTypes);
        host.getBeanFactory().registerSingleton("pluginDescriptor", new PluginDescriptor("pangolin"));
        // Must come before the child is created: GenericApplicationContext refuses bean lookups
        // until it is refreshed, and the child looks beans up through it.
        host.refresh();
        // The constructor refreshes the child at once, so whatever the plugin beans register into
        // the services happens here.
        plugin = new ClassPathXmlApplicationContext(new String[]{DESCRIPTOR}, host);
    }

    public static void main(String[] args) throws Exception {
        Properties input = new Properties();
        // args[1] is the input properties and args[0] is the data folder; both must be given.
        try (InputStream in = new FileInputStream(args[1])) {
            input.load(in);
        }
        TeamCityExample teamCity = new TeamCityExample(args[0]);

        System.out.println("1. The admin tabs");
        // Lists each admin page the plugin added to pagePlaces while loading.
        for (AdminPage page : teamCity.pagePlaces.getAdminPages()) {
            MockHttpServletRequest request = new MockHttpServletRequest("GET", "/admin/admin.html");
            System.out.println("  " + page.getTabTitle() + " (plugin " + page.getPluginName() + ", group " + page.getGroup()
                    + ", position " + page.getPosition() + ", include " + page.getIncludeUrl() + ")");
            // The session has no permission attribute yet, so this shows the page's answer for a
            // user without permissions; the next line grants CHANGE_SERVER_SETTINGS and asks
            // again.
            System.out.println("  shown to a user without CHANGE_SERVER_SETTINGS: " + page.isAvailable(request));
            request.getSession().setAttribute(AdminPage.USER_PERMISSIONS_ATTRIBUTE, EnumSet.of(Permission.CHANGE_SERVER_SETTINGS));
            System.out.println("  shown to a user with CHANGE_SERVER_SETTINGS: " + page.isAvailable(request));
            Map<String, Object> model = new HashMap<>();
            // Model values pass through describe, which spells out a GlobalPangolinSettings field
            // by field and prints anything else with String.valueOf.
            page.fillModel(model, request);
            for (Map.Entry<String, Object> entry : model.entrySet()) {
                System.out.println("  model " + entry.getKey() + ": " + describe(entry.getValue()));
            }
        }

        System.out.println("2. Posting the settings form to " + GlobalPangolinSettingsController.CONTROLLER_PATH);
        MockHttpServletRequest post = new MockHttpServletRequest("POST", GlobalPangolinSettingsController.CONTROLLER_PATH);
        // The referer is set as a browser posting from the admin tab would send it.
        post.addHeader("referer", "http://localhost:8111/admin/admin.html?item=pangolin");
        post.getSession().setAttribute(AdminPage.USER_PERMISSIONS_ATTRIBUTE, EnumSet.of(Permission.CHANGE_SERVER_SETTINGS));
        // Every "form." property becomes a request parameter without the prefix: "form.x=1" posts
        // x=1.
        for (String name : input.stringPropertyNames()) {
            if (name.startsWith("form.")) {
                post.addParameter(name.substring("form.".length()), input.getProperty(name));
            }
        }
        MockHttpServletResponse answer = new MockHttpServletResponse();
        // The controller is found by the path the plugin registered it under; if nothing is
        // registered there, this call throws NullPointerException.
        teamCity.controllers.getController(GlobalPangolinSettingsController.CONTROLLER_PATH).handleRequest(post, answer);
        System.out.println("  answer: " + answer.getContentAsString());
        // settingsSaved is read from the same session the post carried; nothing is printed when it
        // is absent.
        if (post.getSession().getAttribute("settingsSaved") != null) {
            System.out.println("  message: " + post.getSession().getAttribute("settingsSaved"));
        }
        // Same data folder as the constructor used, so this is the file the controller wrote;
        // Files.readAllBytes throws NoSuchFileException if it was not written.
        File configFile = new File(new ServerPaths(args[0]).getConfigDir(), "com.ixtaren.pangolin.xml");
        System.out.println("  " + configFile + ":");
        System.out.println(new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8));

        System.out.println("3. A build starts: its parameters");
        for (BuildParametersProvider provider : teamCity.plugin.getBeansOfType(BuildParametersProvider.class).values()) {
            // Each provider is given a new empty anonymous SBuild.
            SBuild build = new SBuild() {
            };
            // Copied into a TreeMap so parameters print sorted by name.
            for (Map.Entry<String, String> parameter : new TreeMap<>(provider.getParameters(build, false)).entrySet()) {
                System.out.println("  " + parameter.getKey() + " = " + parameter.getValue());
            }
        }

        System.out.println("4. The runner " + RUNNER_TYPE);
        // "runner." properties become runner properties without the prefix, the same way the form
        // properties were handled above.
        Map<String, String> runnerProperties = new HashMap<>();
        for (String name : input.stringPropertyNames()) {
            if (name.startsWith("runner.")) {
                runnerProperties.put(name.substring("runner.".length()), input.getProperty(name));
            }
        }
        // A run type missing from the registry makes the next line throw NullPointerException.
        RunType runType = teamCity.runTypes.findRunType(RUNNER_TYPE);
        System.out.println("  " + runType.getDisplayName() + ": " + runType.getDescription());
        System.out.println("  default properties: " + runType.getDefaultRunnerProperties());
        // Prints one line per property the plugin's processor rejects; nothing is printed when all
        // pass.
        for (InvalidProperty invalid : runType.getRunnerPropertiesProcessor().process(runnerProperties)) {
            System.out.println("  invalid " + invalid.getPropertyName() + ": " + invalid.getInvalidReason());
        }
        // Indents every line of the multi-line description under its heading.
        System.out.println("  description:\n    " + runType.describeParameters(runnerProperties).replace("\n", "\n    "));
        System.out.println("  edit page: " + runType.getEditRunnerParamsJspFilePath());
        System.out.println("  view page: " + runType.getViewRunnerParamsJspFilePath());

        System.out.println("5. The runner edit form stores a new overriding password");
        // The edit-form extension is looked up on the server by its class and the runner type id.
        EditRunTypeControllerExtension extension = teamCity.server.getExtension(EditRunTypeControllerExtension.class, RUNNER_TYPE);
        BuildTypeForm form = new BuildTypeForm(new BuildRunnerBean(new BasePropertiesBean(runnerProperties)));
        MockHttpServletRequest edit = new MockHttpServletRequest("POST", "/admin/editRunType.html");
        // fillModel runs first, as when the edit page opens; the password is set afterwards, as a
        // user typing into the form would.
        extension.fillModel(edit, form, new HashMap<>());
        form.getBuildRunnerBean().getPropertiesBean().setProperty(OVERRIDING_PASSWORD, input.getProperty("overriding.password"));
        // submitBuildType=store marks the request as a store submission for updateState.
        edit.addParameter("submitBuildType", "store");
        extension.updateState(edit, form);
        System.out.println("  stored " + OVERRIDING_PASSWORD + " = "
                + form.getBuildRunnerBean().getPropertiesBean().getProperties().get(OVERRIDING_PASSWORD));
        // Validation runs on the form after updateState, so it sees the stored value.
        ActionErrors errors = extension.validate(edit, form);
        for (ActionErrors.Error error : errors.getErrors()) {
            System.out.println("  error " + error.getId() + ": " + error.getMessage());
        }
        // Closing the plugin before the restart runs its beans' shutdown callbacks, so the new
        // contexts start without it.
        teamCity.plugin.close();

        System.out.println("6. TeamCity restarts over the same data folder: the loaded settings");
        // A fresh host and plugin over args[0]; the settings bean shows what the plugin reads back
        // from the data folder.
        TeamCityExample restarted = new TeamCityExample(args[0]);
        System.out.println("  " + describe(restarted.plugin.getBean(GlobalPangolinSettings.class)));
        restarted.plugin.close();
    }

    /**
     * Renders settings as field=value pairs, password included; other values, null among them, go
     * through String.valueOf.
     */
    private static String describe(Object value) {
        if (!(value instanceof GlobalPangolinSettings)) {
            return String.valueOf(value);
        }
        GlobalPangolinSettings settings = (GlobalPangolinSettings) value;
        return "pangolinUrl=" + settings.getPangolinUrl() + ", testRailUrl=" + settings.getTestRailUrl()
                + ", testRailUserName=" + settings.getTestRailUserName() + ", testRailPassword=" + settings.getTestRailPassword()
                + ", uploadTimeOut=" + settings.getUploadTimeOut();
    }
}
