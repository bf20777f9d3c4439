/*
 * Exercises the global settings form end to end: the controller is built against a real settings
 * object, a config file in a temporary folder and a WebControllerManager that the test then asks
 * for the registered handler. A JDK HttpServer on a free loopback port answers every path, so URLs
 * pointing at it count as reachable, and a stub client factory records each password it is asked
 * to encrypt instead of calling Pangolin. Each test posts the form through a mock servlet request
 * and checks the XML answer, the saved file, what was encrypted and the in-memory settings. The
 * last tests cover the build parameters provider and the admin page.
 */
package com.ixtaren.pangolin.teamcity.server;

import com.ixtaren.pangolin.client.PangolinClient;
import com.ixtaren.pangolin.client.PangolinClientFactory;
import com.ixtaren.pangolin.retrofit.ConnectionConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jetbrains.buildServer.serverSide.SBuildServer;
import jetbrains.buildServer.serverSide.auth.Permission;
import jetbrains.buildServer.web.openapi.PagePlaces;
import jetbrains.buildServer.web.openapi.PluginDescriptor;
import jetbrains.buildServer.web.openapi.WebControllerManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class GlobalPangolinSettingsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final GlobalPangolinSettings settings = new GlobalPangolinSettings();
    private final WebControllerManager controllers = new WebControllerManager();
    /** Passwords sent to Pangolin for encryption. */
    private final List<String> encrypted = new ArrayList<>();
    /**
     * The stubbed client wraps a password as ENC(...) and records the plain text, so tests can
     * count encryptions without a Pangolin server.
     */
    private final PangolinClientFactory clientFactory = retrofitFactory -> new PangolinClient(retrofitFactory) {
        @Override
        public String getEncryptedPassword(String password, ConnectionConfig config) {
            encrypted.add(password);
            return "ENC(" + password + ")";
        }
    };
    /** Answers every request, so the form's URLs are reachable. */
    private HttpServer server;
    private String serverUrl;
    private File configFile;
    /** Permissions of the user who posts the form. */
    private Collection<Permission> permissions = Collections.singleton(Permission.CHANGE_SERVER_SETTINGS);

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Every request gets a 404 with no body, since a length of -1 means none; the
            // validator counts any HTTP answer as reachable.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        // The URL uses the port actually bound, since port 0 asked the system for a free one.
        serverUrl = "http://localhost:" + server.getAddress().getPort();
        configFile = new File(folder.getRoot(), "com.ixtaren.pangolin.xml");
        // Constructing the controller registers it with the manager under CONTROLLER_PATH, which
        // is how post finds it.
        new GlobalPangolinSettingsController(new SBuildServer(), configFile, controllers, settings, clientFactory);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private MockHttpServletResponse post(String pangolinUrl, String testRailUrl, String user, String password, String timeout) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("POST", GlobalPangolinSettingsController.CONTROLLER_PATH);
        // The controller redirects back to the referer's path and query, dropping scheme and host,
        // as the valid-form test shows.
        request.addHeader("referer", "http://teamcity/admin/admin.html?item=pangolin");
        // Permissions are read from this session attribute; an empty set makes the controller
        // answer 403.
        request.getSession().setAttribute(GlobalPangolinSettingsAdminPage.USER_PERMISSIONS_ATTRIBUTE, permissions);
        request.addParameter("com.ixtaren.pangolin.pangolin_url", pangolinUrl);
        request.addParameter("com.ixtaren.pangolin.test_rail_url", testRailUrl);
        request.addParameter("com.ixtaren.pangolin.test_rail_username", user);
        request.addParameter("com.ixtaren.pangolin.test_rail_password", password);
        request.addParameter("com.ixtaren.pangolin.upload_timeout", timeout);
        MockHttpServletResponse response = new MockHttpServletResponse();
        controllers.getController(GlobalPangolinSettingsController.CONTROLLER_PATH).handleRequest(request, response);
        return response;
    }

    @Test
    public void invalidFormGivesAnErrorForEachBadFieldAndSavesNothing() throws Exception {
        // Each field is wrong in its own way: an empty Pangolin URL, an ftp scheme for TestRail,
        // an empty user and password, and a negative timeout.
        String answer = post("", "ftp://testrail", "", "", "-1").getContentAsString();

        for (String field : new String[]{"pangolinUrl", "testRailUrl", "testRailUserName", "testRailPassword", "uploadTimeOut"}) {
            assertTrue(answer, answer.contains("<error id=\"" + field + "\">"));
        }
        // Invalid input writes no file and never reaches encryption.
        assertFalse(configFile.exists());
        assertTrue(encrypted.isEmpty());
    }

    @Test
    public void unreachablePangolinIsAnError() throws Exception {
        // Stopping the server first makes the Pangolin URL refuse connections, so the error names
        // that URL.
        server.stop(0);
        String answer = post(serverUrl, serverUrl + "/testrail", "user", "secret", "1").getContentAsString();

        assertTrue(answer, answer.contains("<error id=\"pangolinUrl\">Could not connect to " + serverUrl + "</error>"));
    }

    @Test
    public void validFormEncryptsThePasswordSavesAndRedirects() throws Exception {
        String answer = post(serverUrl, serverUrl + "/testrail", "user", "secret", "2").getContentAsString();

        // On success the answer is a redirect to /admin/admin.html?item=pangolin, taken from the
        // referer.
        assertEquals("<response><redirect>/admin/admin.html?item=pangolin</redirect></response>", answer);
        assertEquals(Collections.singletonList("secret"), encrypted);
        // Only the encrypted value is written to the file.
        assertTrue(new String(Files.readAllBytes(configFile.toPath()), "UTF-8").contains("<testRailPassword>ENC(secret)</testRailPassword>"));

        GlobalPangolinSettings loaded = new GlobalPangolinSettings();
        // A second controller on the same file reads the saved values back into a fresh settings
        // object during initialize(), with the timeout parsed from "2" to 2.
        new GlobalPangolinSettingsController(new SBuildServer(), configFile, new WebControllerManager(), loaded, clientFactory).initialize();
        assertEquals(serverUrl, loaded.getPangolinUrl());
        assertEquals("user", loaded.getTestRailUserName());
        assertEquals("ENC(secret)", loaded.getTestRailPassword());
        assertEquals(2, loaded.getUploadTimeOut());

        // The form posts back the stored, already encrypted password: it is kept.
        post(serverUrl, serverUrl + "/testrail", "other", "ENC(secret)", "2");
        // The count stays at one: a posted value equal to the stored encrypted one is not
        // encrypted again, while other fields such as the user name still update.
        assertEquals(1, encrypted.size());
        assertEquals("ENC(secret)", settings.getTestRailPassword());
        assertEquals("other", settings.getTestRailUserName());
    }

    @Test
    public void userWithoutChangeServerSettingsCannotSave() throws Exception {
        permissions = Collections.emptySet();

        // Without CHANGE_SERVER_SETTINGS the post gets 403, nothing is encrypted or saved, and the
        // in-memory Pangolin URL stays unset.
        assertEquals(403, post(serverUrl, serverUrl + "/testrail", "user", "secret", "2").getStatus());
        assertFalse(configFile.exists());
        assertTrue(encrypted.isEmpty());
        assertNull(settings.getPangolinUrl());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void getIsRefused() throws Exception {
        // Only POST is handled; a GET makes the controller throw.
        controllers.getController(GlobalPangolinSettingsController.CONTROLLER_PATH)
                .handleRequest(new MockHttpServletRequest("GET", GlobalPangolinSettingsController.CONTROLLER_PATH), new MockHttpServletResponse());
    }

    @Test
    public void buildParametersHoldTheSettings() {
        settings.setPangolinUrl("http://pangolin:8080");
        settings.setTestRailPassword("ENC(secret)");
        settings.setUploadTimeOut(3);

        // The provider returns five parameters; a setting never set, such as the user name,
        // appears as an empty string, and the timeout appears as its decimal text.
        Map<String, String> parameters = new PangolinBuildParametersProvider(settings).getParameters(null, false);

        assertEquals(5, parameters.size());
        assertEquals("http://pangolin:8080", parameters.get("com.ixtaren.pangolin.pangolin_url"));
        assertEquals("", parameters.get("com.ixtaren.pangolin.test_rail_username"));
        assertEquals("ENC(secret)", parameters.get("com.ixtaren.pangolin.test_rail_password"));
        assertEquals("3", parameters.get("com.ixtaren.pangolin.upload_timeout"));
    }

    @Test
    public void adminTabNeedsChangeServerSettingsPermission() {
        PagePlaces pagePlaces = new PagePlaces();
        // Creating the page registers it as the first admin page in PagePlaces.
        GlobalPangolinSettingsAdminPage page = new GlobalPangolinSettingsAdminPage(pagePlaces, new PluginDescriptor("pangolin"), settings);
        MockHttpServletRequest request = new MockHttpServletRequest();

        assertSame(page, pagePlaces.getAdminPages().get(0));
        // The tab shows only when the session's permissions include CHANGE_SERVER_SETTINGS.
        assertFalse(page.isAvailable(request));
        request.getSession().setAttribute(GlobalPangolinSettingsAdminPage.USER_PERMISSIONS_ATTRIBUTE,
                Collections.singleton(Permission.CHANGE_SERVER_SETTINGS));
        assertTrue(page.isAvailable(request));

        Map<String, Object> model = new HashMap<>();
        page.fillModel(model, request);
        // fillModel exposes the settings object itself under globalPangolinSettings.
        assertSame(settings, model.get("globalPangolinSettings"));
    }
}
