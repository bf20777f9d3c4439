/*
 * Turns parameter objects into request configurations and sends them to Pangolin REST service.
 * Each public call builds its configuration, with the TestRail connection filled in by
 * fillTestRail, makes a new PangolinApi from the Retrofit factory for the given ConnectionConfig,
 * and runs the call synchronously through execute. execute turns any answer that is not 2xx into
 * an IOException, so callers get either the response body or an exception. Files and attachments
 * go as multipart parts under one shared parameter name.
 */
package com.ixtaren.pangolin.client;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixtaren.pangolin.client.upload.BaseUploadParameters;
import com.ixtaren.pangolin.client.upload.BulkUpdateParameters;
import com.ixtaren.pangolin.client.upload.CloseRunParameters;
import com.ixtaren.pangolin.client.upload.CustomReportUploadParameters;
import com.ixtaren.pangolin.client.upload.PangolinParameters;
import com.ixtaren.pangolin.retrofit.ConnectionConfig;
import com.ixtaren.pangolin.retrofit.PangolinApi;
import com.ixtaren.pangolin.shared.RestParamNames;
import com.ixtaren.pangolin.shared.model.testresults.CloseRunConfigurationImpl;
import com.ixtaren.pangolin.shared.model.testresults.ResultsUploadConfiguration;
import com.ixtaren.pangolin.shared.model.testresults.TestRailConfiguration;
import com.ixtaren.pangolin.shared.model.testresults.UploadResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Calls Pangolin REST service through {@link PangolinApi}.
 */
public class PangolinClient {

    /**
     * Report format sent for reports built in code, instead of a format taken from the parameters.
     */
    private static final String CUSTOM_REPORT_FORMAT = "CUSTOM";
    /**
     * Every file part is declared as raw bytes, whatever the file holds.
     */
    private static final MediaType FILE_MEDIA_TYPE = MediaType.parse("application/octet-stream");

    /**
     * Shared by every call; a new Retrofit is built from it per call.
     */
    private final DefaultRetrofitFactory retrofitFactory;

    public PangolinClient(DefaultRetrofitFactory retrofitFactory) {
        this.retrofitFactory = retrofitFactory;
    }

    /**
     * Asks Pangolin to encrypt the TestRail password.
     *
     * @return the encrypted password Pangolin answered
     */
    public String getEncryptedPassword(String password, ConnectionConfig config) throws IOException {
        // Returns the message field of Pangolin's answer.
        return execute(api(config).getEncryptedPassword(password)).getMessage();
    }

    /**
     * Uploads the report files in one request, with every upload parameter in its config part.
     */
    public UploadResponse sendResultsToTestrail(BulkUpdateParameters parameters, List<File> files, ConnectionConfig config) throws IOException {
        final ResultsUploadConfiguration uploadConfig = createUploadConfiguration(parameters);
        uploadConfig.setReportFormat(parameters.getReportFormat());
        uploadConfig.setCustomFields(parameters.getCustomFields());
        uploadConfig.setTestPath(parameters.getTestPath());
        uploadConfig.setTestRun(parameters.getTestRun());
        uploadConfig.setTestPlan(parameters.getTestPlan());
        uploadConfig.setMilestonePath(parameters.getMilestonePath());
        uploadConfig.setCustomResultFields(parameters.getCustomResultFields());
        // A blank or absent mapping is skipped; otherwise it must be a JSON object of names to
        // integers, such as {"Login":12} giving Login → 12. Malformed JSON throws a Jackson
        // exception, which is an IOException, before any request is sent.
        if (parameters.getCaseNameToIdMappings() != null && !parameters.getCaseNameToIdMappings().trim().isEmpty()) {
            uploadConfig.setCaseNameToIdMaps(new ObjectMapper().readValue(parameters.getCaseNameToIdMappings(),
                    new TypeReference<Map<String, Integer>>() { }));
        }
        if (parameters.getConfigurationNames() != null && !parameters.getConfigurationNames().trim().isEmpty()) {
            // Splits on commas with any surrounding spaces: " a , b " trims to "a , b" and gives
            // [a, b]. Trailing empty items are dropped by split, so "a," gives [a].
            uploadConfig.setConfigurationNames(Arrays.asList(parameters.getConfigurationNames().trim().split("\\s*,\\s*")));
        }
        uploadConfig.setDisableGrouping(parameters.isDisableGrouping());
        // Every file becomes one part; an empty list sends the configuration alone.
        return execute(api(config).uploadTestResults(uploadConfig, toParts(files)));
    }

    /**
     * Uploads a report built with UploadCustomResultsParamsBuilder, its attachments as file parts.
     */
    public UploadResponse sendResultsToTestrail(CustomReportUploadParameters parameters, ConnectionConfig config) throws IOException {
        final ResultsUploadConfiguration uploadConfig = createUploadConfiguration(parameters);
        uploadConfig.setReportFormat(CUSTOM_REPORT_FORMAT);
        uploadConfig.setSuites(parameters.getSuites());
        uploadConfig.setAttachmentStorageSettings(parameters.getAttachmentStorageSettings());
        uploadConfig.setProxySettingsParameters(parameters.getProxySettingsParameters());
        // Attachments travel as file parts, the same way as report files in the bulk overload.
        return execute(api(config).uploadTestResults(uploadConfig, toParts(parameters.getAttachments())));
    }

    public ResponseBody closeRun(CloseRunParameters parameters, ConnectionConfig config) throws IOException {
        final CloseRunConfigurationImpl closeConfig = new CloseRunConfigurationImpl();
        fillTestRail(closeConfig, parameters);
        closeConfig.setRunId(parameters.getRunId());
        return execute(api(config).closeRun(closeConfig));
    }

    /**
     * Builds a new Retrofit and OkHttp client on each call, so each request uses that config's
     * base URL and timeout.
     */
    private PangolinApi api(ConnectionConfig config) {
        return retrofitFactory.create(config).create(PangolinApi.class);
    }

    /**
     * Fills the fields both upload overloads share: the TestRail connection, the project and the
     * run id.
     */
    private static ResultsUploadConfiguration createUploadConfiguration(BaseUploadParameters parameters) {
        final ResultsUploadConfiguration uploadConfig = new ResultsUploadConfiguration();
        fillTestRail(uploadConfig, parameters);
        uploadConfig.setProject(parameters.getProject());
        uploadConfig.setRunId(parameters.getTestRunId());
        return uploadConfig;
    }

    /**
     * The password field receives the encrypted password.
     */
    private static void fillTestRail(TestRailConfiguration testRailConfig, PangolinParameters parameters) {
        testRailConfig.setUrl(parameters.getTestRailUrl());
        testRailConfig.setUser(parameters.getTestRailUser());
        testRailConfig.setPassword(parameters.getTestRailEncryptedPassword());
    }

    /**
     * Each part carries only the file name, not its folder; OkHttp reads the file when the request
     * body is written, not here.
     */
    private static List<MultipartBody.Part> toParts(List<File> files) {
        final List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            parts.add(MultipartBody.Part.createFormData(RestParamNames.TEST_RESULTS_FILE_PARAM_NAME, file.getName(),
                    RequestBody.create(FILE_MEDIA_TYPE, file)));
        }
        return parts;
    }

    /**
     * An answer that is not 2xx becomes an exception carrying Pangolin's error text.
     */
    private static <T> T execute(Call<T> call) throws IOException {
        // Runs the call synchronously on the calling thread.
        final Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            final ResponseBody errorBody = response.errorBody();
            // Pangolin's error body is preferred; when there is none, the HTTP status message is
            // used instead.
            throw new IOException("Pangolin answered " + response.code() + ": "
                    + (errorBody != null ? errorBody.string() : response.message()));
        }
        // The body can be null for a 2xx answer with no content.
        return response.body();
    }
}
