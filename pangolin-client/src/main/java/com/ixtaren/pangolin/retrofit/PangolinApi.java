/*
 * Declares the server's HTTP endpoints as a Retrofit interface. They cover password encryption, a
 * multipart upload of results, closing a run and building a run report. Each method only builds a
 * Call, and nothing is sent until the caller executes or enqueues it.
 */
package com.ixtaren.pangolin.retrofit;

import com.ixtaren.pangolin.shared.model.Response;
import com.ixtaren.pangolin.shared.model.report.RunReportConfiguration;
import com.ixtaren.pangolin.shared.model.report.RunReportResponse;
import com.ixtaren.pangolin.shared.model.testresults.CloseRunConfigurationImpl;
import com.ixtaren.pangolin.shared.model.testresults.ResultsUploadConfiguration;
import com.ixtaren.pangolin.shared.model.testresults.UploadResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PangolinApi {

    @FormUrlEncoded
    @POST("/pangolin/api/v1/password")
    Call<Response> getEncryptedPassword(@Field("password") String password);

    /**
     * The config goes as a part named config, followed by the file parts, which carry their own
     * part names.
     */
    @Multipart
    @POST("/pangolin/api/v1/test_results")
    Call<UploadResponse> uploadTestResults(@Part("config") ResultsUploadConfiguration config, @Part List<MultipartBody.Part> files);

    /**
     * Returns the raw body, so parsing is left to the caller.
     */
    @POST("/pangolin/api/v1/test_results/run/close")
    Call<ResponseBody> closeRun(@Body CloseRunConfigurationImpl config);

    @POST("/pangolin/api/v1/report/run")
    Call<RunReportResponse> runReport(@Body RunReportConfiguration config);
}
