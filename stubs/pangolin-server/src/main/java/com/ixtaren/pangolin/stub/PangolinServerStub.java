/*
 * Stand-in for the Pangolin REST server, which can't be had here: a small working server on
 * localhost that serves what retrofit/PangolinApi calls and computes each answer from the request.
 * Runs are kept in memory; TestRail itself is not contacted.
 */
package com.ixtaren.pangolin.stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixtaren.pangolin.shared.Paths;
import com.ixtaren.pangolin.shared.RestParamNames;
import com.ixtaren.pangolin.shared.model.Response;
import com.ixtaren.pangolin.shared.model.report.RunReportConfiguration;
import com.ixtaren.pangolin.shared.model.report.RunReportResponse;
import com.ixtaren.pangolin.shared.model.testresults.CaseModel;
import com.ixtaren.pangolin.shared.model.testresults.CloseRunConfigurationImpl;
import com.ixtaren.pangolin.shared.model.testresults.ResultsUploadConfiguration;
import com.ixtaren.pangolin.shared.model.testresults.SectionModel;
import com.ixtaren.pangolin.shared.model.testresults.SuiteModel;
import com.ixtaren.pangolin.shared.model.testresults.UploadResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileItemStream;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.RequestContext;
import org.apache.commons.fileupload.util.Streams;

/**
 * Stand-in for the Pangolin REST server. Usage: PangolinServerStub PORT
 */
public final class PangolinServerStub {

    private static final String RUN_REPORT_URL = Paths.API_ROOT + "/report/run";
    private static final int IV_LENGTH = 12;

    private final ObjectMapper mapper = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    private final SecretKey key;
    /** Run id to its uploaded file names; only the server's dispatcher thread touches it. */
    private final Map<Integer, List<String>> runs = new HashMap<>();
    private final List<Integer> closedRuns = new ArrayList<>();

    private PangolinServerStub() throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128);
        key = generator.generateKey();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        PangolinServerStub stub = new PangolinServerStub();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", stub::serve);
        server.start();
        System.out.println("Pangolin server stand-in listening on http://localhost:" + port);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        System.out.println("<- " + route);
        try {
            Object answer = answer(exchange, route);
            if (answer == null) {
                send(exchange, 404, new Response("ERROR", "Not found: " + route));
            } else {
                send(exchange, 200, answer);
            }
        } catch (IllegalArgumentException e) {
            System.out.println("   refused: " + e.getMessage());
            send(exchange, 400, new Response("ERROR", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, new Response("ERROR", String.valueOf(e)));
        }
    }

    private Object answer(HttpExchange exchange, String route) throws Exception {
        switch (route) {
            case "POST " + Paths.Password.PASSWORD_URL:
                return new Response("OK", encrypt(formParameter(exchange, RestParamNames.PASSWORD_PARAM_NAME)));
            case "POST " + Paths.TestResults.TEST_RESULTS_URL:
                return upload(exchange);
            case "POST " + Paths.TestResults.CLOSE_RUN_URL:
                return closeRun(mapper.readValue(exchange.getRequestBody(), CloseRunConfigurationImpl.class));
            case "POST " + RUN_REPORT_URL:
                return runReport(mapper.readValue(exchange.getRequestBody(), RunReportConfiguration.class));
            default:
                return null;
        }
    }

    private UploadResponse upload(HttpExchange exchange) throws IOException, FileUploadException {
        ResultsUploadConfiguration config = null;
        List<String> fileNames = new ArrayList<>();
        FileItemIterator items = new FileUpload().getItemIterator(requestContext(exchange));
        while (items.hasNext()) {
            FileItemStream item = items.next();
            if (RestParamNames.TEST_RESULTS_CONFIG_PARAM_NAME.equals(item.getFieldName())) {
                config = mapper.readValue(item.openStream(), ResultsUploadConfiguration.class);
            } else if (RestParamNames.TEST_RESULTS_FILE_PARAM_NAME.equals(item.getFieldName())) {
                fileNames.add(item.getName() + " (" + Streams.asString(item.openStream()).length() + " chars)");
            }
        }
        require(config != null, "the config part is missing");
        require(!isEmpty(config.getProject()), "project must not be null/empty");
        require(!isEmpty(config.getReportFormat()), "reportFormat must not be null/empty");
        decrypt(config.getPassword());

        int runId = config.getRunId();
        if (!runs.containsKey(runId) || closedRuns.contains(runId)) {
            runId = runs.size() + 1;
            runs.put(runId, new ArrayList<>());
        }
        runs.get(runId).addAll(fileNames);
        System.out.println("   project " + config.getProject() + ", format " + config.getReportFormat()
                + ", test path " + config.getTestPath() + ", files " + fileNames + " -> run " + runId);
        for (SuiteModel suite : config.getSuites()) {
            System.out.println("   suite " + suite.getName() + ", test run " + suite.getTestRun());
            printSections(suite.getSections(), "     ");
        }
        return new UploadResponse(Collections.singletonList(
                new UploadResponse.RunInfo(runId, testRailUrl(config.getUrl()) + "/index.php?/runs/view/" + runId)));
    }

    private void printSections(List<SectionModel> sections, String indent) {
        for (SectionModel section : sections) {
            System.out.println(indent + "section " + section.getName());
            for (CaseModel caseModel : section.getCases()) {
                System.out.println(indent + "  case " + caseModel.getName() + ": " + caseModel.getStatus()
                        + ", " + caseModel.getSteps().size() + " step(s)");
            }
            printSections(section.getSections(), indent + "  ");
        }
    }

    private Response closeRun(CloseRunConfigurationImpl config) {
        require(runs.containsKey(config.getRunId()), "unknown run " + config.getRunId());
        require(!closedRuns.contains(config.getRunId()), "run " + config.getRunId() + " is already closed");
        closedRuns.add(config.getRunId());
        System.out.println("   closed run " + config.getRunId() + " with " + runs.get(config.getRunId()));
        return new Response("OK", "run " + config.getRunId() + " closed");
    }

    private RunReportResponse runReport(RunReportConfiguration config) {
        require(config.getTemplateId() > 0, "templateId must be given");
        String reportUrl = testRailUrl(config.getUrl()) + "/index.php?/reports/view/" + config.getTemplateId();
        System.out.println("   ran report template " + config.getTemplateId());
        return new RunReportResponse(reportUrl, reportUrl + "&format=html", reportUrl + "&format=pdf");
    }

    private String encrypt(String password) throws GeneralSecurityException {
        require(password != null, "password must be given");
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        byte[] encrypted = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(ByteBuffer.allocate(IV_LENGTH + encrypted.length).put(iv).put(encrypted).array());
    }

    private String decrypt(String encryptedPassword) {
        try {
            byte[] data = Base64.getDecoder().decode(encryptedPassword);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new IllegalArgumentException("the TestRail password could not be decrypted: encrypt it through this server first");
        }
    }

    private static String formParameter(HttpExchange exchange, String name) throws IOException {
        String form = Streams.asString(exchange.getRequestBody(), "UTF-8");
        for (String pair : form.split("&")) {
            String[] nameAndValue = pair.split("=", 2);
            if (nameAndValue[0].equals(name)) {
                return URLDecoder.decode(nameAndValue.length > 1 ? nameAndValue[1] : "", "UTF-8");
            }
        }
        return null;
    }

    private static RequestContext requestContext(HttpExchange exchange) {
        return new RequestContext() {
            @Override
            public String getCharacterEncoding() {
                return "UTF-8";
            }

            @Override
            public String getContentType() {
                return exchange.getRequestHeaders().getFirst("Content-Type");
            }

            @Override
            @Deprecated
            public int getContentLength() {
                return -1;
            }

            @Override
            public InputStream getInputStream() {
                return exchange.getRequestBody();
            }
        };
    }

    private static String testRailUrl(String url) {
        return url == null ? "" : url.replaceAll("/+$", "");
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static void require(boolean condition, String refusal) {
        if (!condition) {
            throw new IllegalArgumentException(refusal);
        }
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = mapper.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
