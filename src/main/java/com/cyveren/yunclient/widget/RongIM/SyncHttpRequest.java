/*
 * Runs a blocking GET with one shared OkHttp client and keeps the whole response body as a string.
 * get() throws IOException when the call fails. A nested helper encodes bytes as Base64 on one
 * line.
 */
package com.cyveren.yunclient.widget.RongIM;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 同步 GET 请求(须在子线程调用)
 */
public class SyncHttpRequest {
    /**
     * A single client for all requests, so OkHttp pools its connections and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private String body;

    private SyncHttpRequest(String body) {
        this.body = body;
    }

    public static SyncHttpRequest get(String url) throws IOException {
        okhttp3.Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
        try {
            // A missing body is stored as an empty string. The finally block closes the response
            // even if reading the body throws.
            return new SyncHttpRequest(response.body() == null ? "" : response.body().string());
        } finally {
            response.close();
        }
    }

    public String body() {
        return body;
    }

    public static class Base64 {
        public static String encodeBytes(byte[] source) {
            // NO_WRAP leaves out the line breaks Base64 output would otherwise contain.
            return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
        }
    }
}
