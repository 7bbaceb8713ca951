package com.valsavia.specialword.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.net.api.api.ApiEndpoints;
import app.net.api.util.JsonCallback;

/**
 * GET requests to the data server; the callback gets the parsed body on the UI thread.
 */
public class NetClient {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public static void get(String url, JsonCallback<?> callback) {
        CLIENT.newCall(new Request.Builder().url(ApiEndpoints.resolve(url)).build()).enqueue(callback);
    }

    /**
     * For a body that comes URL-encoded: the callback decodes it before parsing.
     */
    public static void getWithCipherText(String url, JsonCallback<?> callback) {
        get(url, callback);
    }
}
