package com.ixtaren.pangolin.client;

import com.ixtaren.pangolin.retrofit.ConnectionConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Makes the Retrofit that PangolinApi is created from.
 */
public enum DefaultRetrofitFactory {
    THE_INSTANCE;

    /**
     * The connection timeout is in milliseconds and applies to connecting, reading and writing;
     * 0 means no timeout.
     */
    public Retrofit create(ConnectionConfig config) {
        // One value serves all three phases, for example 60000 ms for a one-minute config, and a
        // new OkHttp client is built on every call.
        final OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(config.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(httpClient)
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
    }
}
