/*
 * Runs the Pangolin client library end to end from a properties file named by the first argument:
 * it encrypts the TestRail password, uploads matching report files, uploads a report built in
 * code, runs a TestRail report template and checks that both servers answer. The encrypted
 * password from step 1 feeds steps 2 to 4, so those steps run in this order. Each step catches its
 * own exception and prints it, so one failing step does not stop the later ones. Parsing errors in
 * the custom-case properties fall outside those catches.
 */
package com.ixtaren.pangolin.example;

import com.ixtaren.pangolin.client.BuildLogger;
import com.ixtaren.pangolin.client.DefaultPangolinClientFactory;
import com.ixtaren.pangolin.client.DefaultRetrofitFactory;
import com.ixtaren.pangolin.client.PangolinClient;
import com.ixtaren.pangolin.client.UrlAvailableValidator;
import com.ixtaren.pangolin.client.upload.BulkUpdateParameters;
import com.ixtaren.pangolin.client.upload.BulkUpdateParametersImpl;
import com.ixtaren.pangolin.client.upload.MessagesProvider;
import com.ixtaren.pangolin.client.upload.TestResultsUploader;
import com.ixtaren.pangolin.client.upload.custom.CaseBuilder;
import com.ixtaren.pangolin.client.upload.custom.SectionBuilder;
import com.ixtaren.pangolin.client.upload.custom.UploadCustomResultsParamsBuilder;
import com.ixtaren.pangolin.retrofit.ConnectionConfig;
import com.ixtaren.pangolin.retrofit.PangolinApi;
import com.ixtaren.pangolin.shared.model.report.RunReportConfiguration;
import com.ixtaren.pangolin.shared.model.report.RunReportResponse;
import com.ixtaren.pangolin.shared.model.testresults.Status;
import com.ixtaren.pangolin.shared.model.testresults.UploadResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Does the library caller's part: hands in a console BuildLogger, a glob ReportFilesProvider and a
 * MessagesProvider, then runs each job of the library on the input. Usage: LibraryExample INPUT.properties
 */
public final class LibraryExample {

    /**
     * Console logger handed to the uploader and the URL validator; error prints only the message
     * and leaves the throwable unprinted.
     */
    private static final BuildLogger CONSOLE = new BuildLogger() {
        @Override
        public void info(String message) {
            System.out.println("  [info] " + message);
        }

        @Override
        public void error(String message, Throwable throwable) {
            System.out.println("  [error] " + message);
        }
    };

    /** Answers each message by its method name and arguments. */
    private static final MessagesProvider MESSAGES = (MessagesProvider) Proxy.newProxyInstance(
            LibraryExample.class.getClassLoader(), new Class<?>[]{MessagesProvider.class},
            (proxy, method, args) -> method.getName() + (args == null ? "" : " " + Arrays.toString(args)));

    /**
     * Only static members are used, so no instance is ever made.
     */
    private LibraryExample() {
    }

    public static void main(String[] args) throws IOException {
        Properties input = new Properties();
        // args[0] is the properties file; a missing argument ends main with
        // ArrayIndexOutOfBoundsException before any step runs.
        try (InputStream in = new FileInputStream(args[0])) {
            input.load(in);
        }
        String pangolinUrl = input.getProperty("pangolin.url");
        String testRailUrl = input.getProperty("testrail.url");
        // Minutes default to 1 when absent, and ConnectionConfig receives milliseconds: 1 becomes
        // 60000, which DefaultRetrofitFactory applies to connecting, reading and writing.
        int timeoutMinutes = Integer.parseInt(input.getProperty("timeout.minutes", "1"));
        ConnectionConfig config = new ConnectionConfig(pangolinUrl, TimeUnit.MINUTES.toMillis(timeoutMinutes));
        PangolinClient client = DefaultPangolinClientFactory.THE_INSTANCE.create(DefaultRetrofitFactory.THE_INSTANCE);

        System.out.println("1. Encrypting the TestRail password");
        // Stays null when step 1 fails, and null is then passed as is to steps 2, 3 and 4.
        String encryptedPassword = null;
        try {
            encryptedPassword = client.getEncryptedPassword(input.getProperty("testrail.password"), config);
            System.out.println("  encrypted password: " + encryptedPassword);
        } catch (Exception e) {
            System.out.println("  failed: " + e.getMessage());
        }

        System.out.println("2. Uploading the report files matching " + input.getProperty("report.pattern"));
        BulkUpdateParameters parameters = new BulkUpdateParametersImpl();
        parameters.setPangolinUrl(pangolinUrl);
        parameters.setTestRailUrl(testRailUrl);
        parameters.setTestRailUser(input.getProperty("testrail.user"));
        parameters.setTestRailEncryptedPassword(encryptedPassword);
        // The bulk parameters take the timeout in minutes, unlike ConnectionConfig above, which
        // takes milliseconds.
        parameters.setTimeOut(timeoutMinutes);
        parameters.setProject(input.getProperty("project"));
        parameters.setReportFormat(input.getProperty("report.format"));
        parameters.setResultPattern(input.getProperty("report.pattern"));
        parameters.setTestPath(input.getProperty("test.path"));
        parameters.setTestRun(input.getProperty("test.run"));
        parameters.setCloseRun(Boolean.parseBoolean(input.getProperty("close.run")));
        try {
            // The uploader gets the client factory, the reflective MESSAGES proxy and findReports
            // as its source of report files; it returns one run or null, and null is printed as
            // "none".
            UploadResponse.RunInfo run = new TestResultsUploader(DefaultPangolinClientFactory.THE_INSTANCE, MESSAGES,
                    LibraryExample::findReports).upload(parameters, CONSOLE);
            System.out.println("  run: " + (run == null ? "none" : run.getRunId() + " " + run.getRunUrl()));
        } catch (Exception e) {
            System.out.println("  failed: " + e.getMessage());
        }

        System.out.println("3. Uploading a report built in code");
        UploadCustomResultsParamsBuilder builder = new UploadCustomResultsParamsBuilder(pangolinUrl, testRailUrl,
                input.getProperty("testrail.user"), encryptedPassword, input.getProperty("project"));
        // The suite carries the test run name, and every case below goes into this one section.
        SectionBuilder section = builder.addSuite(input.getProperty("custom.suite"))
                .testRun(input.getProperty("test.run"))
                .addSection(input.getProperty("custom.section"));
        // custom.cases is a comma list of NAME:STATUS; " Login : X " splits at the colon and both
        // parts are trimmed. A part without a colon throws ArrayIndexOutOfBoundsException, and a
        // STATUS that names no Status constant throws IllegalArgumentException; both end main
        // because they fall outside the try.
        for (String nameAndStatus : input.getProperty("custom.cases").split(",")) {
            String[] parts = nameAndStatus.split(":");
            Status status = Status.valueOf(parts[1].trim());
            CaseBuilder caseBuilder = section.addCase(parts[0].trim()).status(status);
            // Every case receives all steps of custom.steps, each step with the status of its own
            // case.
            for (String step : input.getProperty("custom.steps").split(",")) {
                caseBuilder.addStep(step.trim()).status(status);
            }
        }
        try {
            // This overload sets the report format to CUSTOM and sends the builder's attachments
            // as file parts; unlike step 2, the response can hold several runs.
            UploadResponse response = client.sendResultsToTestrail(builder.build(), config);
            for (UploadResponse.RunInfo run : response.getRuns()) {
                System.out.println("  run: " + run.getRunId() + " " + run.getRunUrl());
            }
        } catch (Exception e) {
            System.out.println("  failed: " + e.getMessage());
        }

        System.out.println("4. Running TestRail report template " + input.getProperty("report.template"));
        RunReportConfiguration reportConfig = new RunReportConfiguration();
        reportConfig.setUrl(testRailUrl);
        reportConfig.setUser(input.getProperty("testrail.user"));
        reportConfig.setPassword(encryptedPassword);
        // Template id defaults to 0 when report.template is absent.
        reportConfig.setTemplateId(Integer.parseInt(input.getProperty("report.template", "0")));
        try {
            // Calls PangolinApi directly instead of through PangolinClient, so a non-2xx answer
            // does not become an exception here; the else branch prints the code and error body
            // instead.
            retrofit2.Response<RunReportResponse> response = DefaultRetrofitFactory.THE_INSTANCE.create(config)
                    .create(PangolinApi.class).runReport(reportConfig).execute();
            if (response.isSuccessful()) {
                RunReportResponse report = response.body();
                System.out.println("  report: " + report.getReportUrl());
                System.out.println("  html: " + report.getReportHtmlUrl());
                System.out.println("  pdf: " + report.getReportPdfUrl());
            } else {
                System.out.println("  failed: " + response.code() + " " + response.errorBody().string());
            }
        } catch (Exception e) {
            System.out.println("  failed: " + e.getMessage());
        }

        System.out.println("5. Checking that the servers answer");
        UrlAvailableValidator validator = new UrlAvailableValidator(CONSOLE);
        // 5000 ms bounds both connect and read; true means the server answered at all, whatever
        // the HTTP status.
        System.out.println("  Pangolin " + pangolinUrl + " reachable: " + validator.isUrlReachable(pangolinUrl, 5000));
        System.out.println("  TestRail " + testRailUrl + " reachable: " + validator.isUrlReachable(testRailUrl, 5000));
    }

    /** The caller's ReportFilesProvider: files under the working folder matching a glob pattern. */
    private static List<File> findReports(String pattern) {
        PathMatcher matcher = FileSystems.getDefault().getPathMatcher("glob:" + pattern);
        // The try-with-resources closes the directory stream that Files.walk keeps open.
        try (Stream<Path> files = Files.walk(Paths.get(""))) {
            // Sorting the paths gives a stable file order for the upload.
            return files.filter(matcher::matches).sorted().map(Path::toFile).collect(Collectors.toList());
        } catch (IOException e) {
            // Wrapped unchecked; when this runs inside upload, the catch around step 2 prints it.
            throw new IllegalStateException(e);
        }
    }
}
