/*
 * Drives TestResultsUploader against an OkHttp MockWebServer, with report files created in a
 * temporary folder and a file finder that ignores the pattern and returns a fixed list. Messages
 * come from a proxy that answers each call with the method name plus its arguments, so assertions
 * can match exact message texts, and the logger records every line, prefixing errors with "ERROR
 * ". The tests check that each file goes in its own request into a single run, that the run id
 * from the first reply is reused, when the run gets closed, and that the password stays out of the
 * log.
 */
package com.ixtaren.pangolin.client.upload;

import com.ixtaren.pangolin.client.BuildLogger;
import com.ixtaren.pangolin.client.DefaultPangolinClientFactory;
import com.ixtaren.pangolin.shared.model.testresults.UploadResponse;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class TestResultsUploaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final MockWebServer server = new MockWebServer();
    private final List<String> log = new ArrayList<>();
    /**
     * Collects log lines in order, so the last entry is the final message of an upload.
     */
    private final BuildLogger logger = new BuildLogger() {
        @Override
        public void info(String message) {
            log.add(message);
        }

        @Override
        public void error(String message, Throwable throwable) {
            log.add("ERROR " + message);
        }
    };
    /** Answers each message by its method name, followed by its arguments. */
    private final MessagesProvider messages = (MessagesProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{MessagesProvider.class},
            (proxy, method, args) -> method.getName() + (args == null ? "" : Arrays.toString(args)));
    private List<File> reports;

    @Before
    public void setUp() throws IOException {
        server.start();
        reports = Arrays.asList(report("first.xml"), report("second.xml"));
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    private File report(String name) throws IOException {
        File file = folder.newFile(name);
        Files.write(file.toPath(), ("<testsuite name=\"" + name + "\"/>").getBytes("UTF-8"));
        return file;
    }

    private BulkUpdateParameters parameters(boolean closeRun) {
        BulkUpdateParameters parameters = new BulkUpdateParametersImpl();
        parameters.setPangolinUrl(server.url("/").toString());
        parameters.setTestRailUrl("http://testrail.local");
        parameters.setTestRailUser("user");
        parameters.setTestRailEncryptedPassword("encrypted-secret");
        parameters.setProject("Project");
        parameters.setReportFormat("JUNIT");
        parameters.setTestPath("Project\\Section");
        parameters.setResultPattern("**/*.xml");
        parameters.setCaseNameToIdMappings("{\"my test\":12}");
        parameters.setConfigurationNames("Chrome, Linux");
        parameters.setCloseRun(closeRun);
        return parameters;
    }

    private TestResultsUploader uploader(List<File> files) {
        // The finder lambda ignores the pattern and returns the given files, so an empty list acts
        // as a pattern that matches nothing.
        return new TestResultsUploader(DefaultPangolinClientFactory.THE_INSTANCE, messages, pattern -> files);
    }

    /**
     * Builds an OK reply listing one run with the given id and a run URL derived from it.
     */
    private static MockResponse run(int id) {
        return new MockResponse().setBody("{\"status\":\"OK\",\"runs\":[{\"id\":" + id + ",\"url\":\"http://testrail.local/runs/" + id + "\"}]}");
    }

    @Test
    public void uploadsEveryFileIntoOneRunAndClosesIt() throws Exception {
        // Queued replies are served in order: both uploads answer with run 7, then an empty 200
        // answers the close request.
        server.enqueue(run(7));
        server.enqueue(run(7));
        server.enqueue(new MockResponse());

        UploadResponse.RunInfo runInfo = uploader(reports).upload(parameters(true), logger);

        assertEquals(7, runInfo.getRunId());
        RecordedRequest first = server.takeRequest();
        assertEquals("/pangolin/api/v1/test_results", first.getPath());
        String firstBody = first.getBody().readUtf8();
        // The first upload carries runId 0 because no run exists yet; the second must reuse 7 from
        // the first reply.
        assertTrue(firstBody.contains("\"runId\":0"));
        assertTrue(firstBody.contains("\"password\":\"encrypted-secret\""));
        assertTrue(firstBody.contains("\"caseNameToIdMap\":{\"my test\":12}"));
        // "Chrome, Linux" is split at the comma and trimmed into a two-element list.
        assertTrue(firstBody.contains("\"configNames\":[\"Chrome\",\"Linux\"]"));
        // Each report goes as a multipart part named file, carrying its own file name.
        assertTrue(firstBody.contains("name=\"file\"; filename=\"first.xml\""));
        String secondBody = server.takeRequest().getBody().readUtf8();
        assertTrue(secondBody.contains("\"runId\":7"));
        assertTrue(secondBody.contains("filename=\"second.xml\""));
        RecordedRequest close = server.takeRequest();
        assertEquals("/pangolin/api/v1/test_results/run/close", close.getPath());
        // Closing posts the TestRail url, user, encrypted password and the run id as one JSON
        // object.
        assertEquals("{\"url\":\"http://testrail.local\",\"user\":\"user\",\"password\":\"encrypted-secret\",\"runId\":7}",
                close.getBody().readUtf8());
        // The proxy answers success() with just its name, since it takes no arguments.
        assertEquals("success", log.get(log.size() - 1));
    }

    @Test
    public void patternMatchingNothingFailsBeforeAnyRequest() {
        try {
            uploader(Collections.emptyList()).upload(parameters(true), logger);
            fail();
        } catch (Exception e) {
            // The proxy renders noResultsError with the pattern as its argument, and the request
            // count shows the server was never called.
            assertEquals("noResultsError[**/*.xml]", e.getMessage());
        }
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void failedUploadStillSendsTheOthersButDoesNotCloseTheRun() throws Exception {
        // The first upload fails with 400 while the second succeeds, so the upload as a whole
        // throws yet still sends both files.
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"status\":\"ERROR\",\"message\":\"bad report\"}"));
        server.enqueue(run(3));
        try {
            uploader(reports).upload(parameters(true), logger);
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage().startsWith("error["));
        }
        assertEquals(2, server.getRequestCount());
        assertTrue(log.stream().anyMatch(line -> line.startsWith("ERROR ") && line.contains("bad report")));
        // Because one upload failed, no closing message is logged, and the count of two requests
        // shows no close request was sent.
        assertFalse(log.stream().anyMatch(line -> line.startsWith("closingRunLogMessage")));
    }

    @Test
    public void loggedParametersLeaveOutThePassword() throws Exception {
        server.enqueue(run(1));
        uploader(reports.subList(0, 1)).upload(parameters(false), logger);

        // Parameters are logged as name: value lines.
        assertTrue(log.contains("project: Project"));
        assertTrue(log.contains("testRailUser: user"));
        // The encrypted password must appear in no log line.
        assertFalse(log.stream().anyMatch(line -> line.contains("encrypted-secret")));
    }
}
