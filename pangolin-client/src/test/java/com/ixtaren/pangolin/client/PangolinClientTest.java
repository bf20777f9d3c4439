/*
 * Checks the client against an OkHttp MockWebServer started fresh for each test, so every request
 * the client sends can be read back with takeRequest. Each test queues the server's reply first,
 * calls one client method with a ConnectionConfig pointing at the mock server, then inspects both
 * the parsed result and the recorded request. The tests cover password encryption, a custom report
 * upload built with the fluent parameter builder, and the URL reachability check.
 */
package com.ixtaren.pangolin.client;

import com.ixtaren.pangolin.client.upload.CustomReportUploadParameters;
import com.ixtaren.pangolin.client.upload.custom.UploadCustomResultsParamsBuilder;
import com.ixtaren.pangolin.retrofit.ConnectionConfig;
import com.ixtaren.pangolin.shared.model.testresults.Status;

import java.io.IOException;
import java.net.ServerSocket;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PangolinClientTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * The client comes from the default factories, so these tests run the real HTTP and JSON setup
     * rather than a stub.
     */
    private final PangolinClient client = DefaultPangolinClientFactory.THE_INSTANCE.create(DefaultRetrofitFactory.THE_INSTANCE);
    private ConnectionConfig config;

    @Before
    public void setUp() throws IOException {
        server.start();
        config = new ConnectionConfig(server.url("/").toString(), 10000);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void encryptsPasswordThroughPangolin() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"OK\",\"message\":\"ENC(secret)\"}"));

        // The returned value is the message field of the JSON reply, unchanged.
        assertEquals("ENC(secret)", client.getEncryptedPassword("pa ss", config));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // The password travels form-encoded in the POST body, so the space in "pa ss" becomes %20;
        // the next check confirms that the URL carries no query string.
        assertEquals("password=pa%20ss", request.getBody().readUtf8());
        assertNull(request.getRequestUrl().query());
    }

    @Test
    public void customReportReachesTheConfigPart() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"OK\",\"runs\":[{\"id\":4,\"url\":\"u\"}]}"));
        // testRunId(9) shows up in the uploaded JSON as runId 9.
        UploadCustomResultsParamsBuilder builder = new UploadCustomResultsParamsBuilder(
                config.getBaseUrl(), "http://testrail.local", "user", "encrypted", "Project").testRunId(9);
        // Each add call returns a builder one level down, so this chain nests suite, section, case
        // and step, and the last status call sets the step's status.
        builder.addSuite("Suite").testRun("Nightly")
                .addSection("Login").addCase("valid user").status(Status.PASSED).id(5)
                .addStep("open page").expected("form").actual("form").status(Status.PASSED);
        CustomReportUploadParameters parameters = builder.build();

        // The queued reply lists one run with id 4, which getRunId exposes from the parsed
        // response.
        assertEquals(4, client.sendResultsToTestrail(parameters, config).getRuns().get(0).getRunId());
        String body = server.takeRequest().getBody().readUtf8();
        assertTrue(body.contains("\"reportFormat\":\"CUSTOM\""));
        assertTrue(body.contains("\"project\":\"Project\""));
        assertTrue(body.contains("\"runId\":9"));
        assertTrue(body.contains("\"suites\":[{\"name\":\"Suite\",\"testRun\":\"Nightly\""));
        // The nested sections list still serializes as [] when empty, because SectionModel starts
        // it as an empty ArrayList.
        assertTrue(body.contains("\"sections\":[{\"name\":\"Login\",\"sections\":[],\"cases\":[{\"id\":5,\"name\":\"valid user\",\"status\":\"PASSED\""));
        assertTrue(body.contains("\"steps\":[{\"content\":\"open page\",\"expected\":\"form\",\"actual\":\"form\",\"status\":\"PASSED\"}]"));
    }

    @Test
    public void urlIsReachableOnlyWhenAServerAnswers() throws IOException {
        UrlAvailableValidator validator = new UrlAvailableValidator(new BuildLogger() {
            @Override
            public void info(String message) {
            }

            @Override
            public void error(String message, Throwable throwable) {
            }
        });
        // A 404 still counts as reachable: any HTTP answer shows that a server is listening.
        server.enqueue(new MockResponse().setResponseCode(404));
        assertTrue(validator.isUrlReachable(server.url("/").toString(), 5000));

        int closedPort;
        // Binding port 0 takes a free port, and closing the socket at once leaves nothing
        // listening there, so the check must return false.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertFalse(validator.isUrlReachable("http://localhost:" + closedPort + "/", 5000));
    }
}
