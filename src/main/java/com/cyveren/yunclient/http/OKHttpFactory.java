/*
 * Builds, in an enum singleton, the one OkHttpClient that both Retrofit classes share. Every
 * request passes through LogInterceptor and then MyInterceptor. MyInterceptor adds a cookie, a
 * user agent and two auth headers read from preferences, then appends device, version and
 * timestamp values to the query string of a GET request or to a POST form body. It also adds uid
 * when the request does not already carry one. Timeouts are fixed, and OkHttp retries on
 * connection failure.
 */
package com.cyveren.yunclient.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.http.converter.LogInterceptor;
import com.socks.library.KLog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

enum OKHttpFactory {
    INSTANCE;
    /**
     * Timeouts are given in seconds, so a request has 10 s to connect and 20 s each to read and
     * write.
     */
    private static final int TIMEOUT_CONNECTION = 10;
    private static final int TIMEOUT_READ = 20;
    private static final int TIMEOUT_WTITE = 20;
    private static Context mApplication;
    /**
     * Built once in the enum constructor and never replaced, so every caller gets the same client
     * and interceptor chain.
     */
    private final OkHttpClient okHttpClient;

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    OKHttpFactory() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added. LogInterceptor therefore
        // receives the request before MyInterceptor adds headers and parameters.
        builder
                .interceptors()
                .add(new LogInterceptor());
        builder.interceptors()
                .add(new MyInterceptor());
        builder.readTimeout(TIMEOUT_READ, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT_WTITE, TimeUnit.SECONDS);
        builder.connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        okHttpClient = builder.build();

    }


    private Cache getCache() {
        // 10 * 1024 * 1024 gives a 10,485,760-byte limit in the app cache directory.
        return new Cache(AppContext.getInstance().getCacheDir(), 10 * 1024 * 1024);
    }


    private HttpLoggingInterceptor getHttpLoggingInterceptor() {
        // Each log line is routed by its text. Request lines for plain http, "key=value" text that
        // is not one of the listed headers, and bodies starting with "{" or "[" are printed as
        // JSON. Every other line is dropped.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(s -> {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            String firstChar = s.substring(0, 1);
            if (s.startsWith("POST http://") || s.startsWith("GET http://") || s.startsWith("--> GET http://") || s.startsWith("--> POST http://")) {
                KLog.json(s);
            } else if (s.contains("=") && !s.contains("Set-Cookie") && !s.contains("Cache-Control") && !s.contains("Content-Type") && !s.contains("Keep-Alive") && !s.contains("<--")) {
                KLog.json(s);
            } else if ("{".equals(firstChar) || "[".equals(firstChar)) {

                //如果收到响应是json才打印

                Log.e("token结果",s);
                    // Checks the response body text for a failure marker and only logs the token
                    // state. Nothing is changed or refreshed here.
                    if (s.contains("验证失败")){
                        Log.e("token","过期");
                    }else {
                        Log.e("token","未过期");
                    }


                KLog.json(s);
            }


        });

        // BODY level passes request and response headers and bodies to the logger above.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return loggingInterceptor;
    }

    public static Context getApplication() {
        // Stores the application context in the static field and returns it.
        return mApplication = AppContext.getInstance();

    }

    private String getUserAgent() {
        String userAgent = "";
        // Uses the WebView default agent on API 17 and later. If that call throws, or on older
        // devices, it falls back to the http.agent system property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(getApplication());
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }

        StringBuffer sb = new StringBuffer();
        int len = userAgent.length();
        for (int i = 0; i < len; i++) {
            char c = userAgent.charAt(i);

            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public class MyInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // addHeader appends to any header already present. User-Agent is removed first so only
            // one is sent. A missing preference sends an empty value.
            Request request = chain.request().newBuilder()
                    .addHeader("Cookie", AppContext.getPreUtils().getString("cookie", ""))
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", getUserAgent() + " AndroidApp:" + AppContext.getInstance().getAppVersionCode())
                    .addHeader("Access-auth", AppContext.getPreUtils().getString("token1", ""))
                    .addHeader("Refresh-auth", AppContext.getPreUtils().getString("token2", ""))
                    .build();
            // Logs only whether token1 is empty, never the token itself.
            Log.e("类型Token", TextUtils.isEmpty(AppContext.getPreUtils().getString("token1", "")) ? "么得" : "******");

            // Only GET and POST get the common parameters. Any other method passes through with
            // just the headers.
            if (request.method().equals("GET")) {
                request = addGetParams(request);
            } else if (request.method().equals("POST")) {
                request = addPostParams(request);
            }
            return chain.proceed(request);
        }


    }

    /**
     * get 请求添加公共参数
     */
    private static Request addGetParams(Request request) {

        // addQueryParameter appends, so a request that already has one of these keys ends up
        // sending it twice. The timestamp is taken fresh for each request.
        HttpUrl httpUrl = request.url().newBuilder()
                .addQueryParameter("equipment_code", AppContext.getPreUtils().getString("phone_imei", ""))
                .addQueryParameter("equipment_type", "android")
                .addQueryParameter("equipment_name", android.os.Build.BRAND + "_" + android.os.Build.MODEL)
                .addQueryParameter("equipment_version", "" + android.os.Build.VERSION.SDK_INT)
                .addQueryParameter("version_name", AppContext.getInstance().getAppVersionName())
                .addQueryParameter("version_code", "" + AppContext.getInstance().getAppVersionCode())
                //时间戳
                .addQueryParameter("timestamp",String.valueOf(System.currentTimeMillis()))
                .build();
        //地址中没有 uid 时补上 uid
        if (!request.url().toString().contains("uid=")&&!request.url().toString().contains("hrc_eaa_sub")) {
            // The check is a plain substring test on the whole URL, so "fuid=1" also counts as
            // having uid. URLs containing "hrc_eaa_sub" never get uid.
            httpUrl = httpUrl.newBuilder()
                    .addQueryParameter("uid", AppContext.getInstance().getUserId_2())
                    .build();
        }

        return request.newBuilder().url(httpUrl).build();
    }

    /**
     * post添加公共参数
     *
     * @param request
     * @return
     */
    private  Request addPostParams(Request request) {

        // Only form bodies are rewritten. JSON, multipart or empty bodies are sent unchanged.
        if (request.body() instanceof FormBody) {
            FormBody oldBody = ((FormBody) request.body());
            FormBody.Builder builder = new FormBody.Builder();
            boolean hasUid = false;
            for (int i = 0; i < oldBody.size(); ++i) {
                // hasUid matches the name "uid" exactly and stays true once set.
                if(!hasUid)
                    hasUid = oldBody.encodedName(i).equals("uid");
                // The original pairs are copied in their already-encoded form, so they are not
                // encoded a second time.
                builder.addEncoded(oldBody.encodedName(i), oldBody.encodedValue(i));
            }
            builder
                    .addEncoded("equipment_code", AppContext.getPreUtils().getString("phone_imei", ""))
                    .addEncoded("equipment_type", "android")
                    .addEncoded("equipment_name", android.os.Build.BRAND + "_" + android.os.Build.MODEL)
                    .addEncoded("equipment_version", "" + android.os.Build.VERSION.SDK_INT)
                    .addEncoded("version_name", AppContext.getInstance().getAppVersionName())
                    .addEncoded("version_code", "" + AppContext.getInstance().getAppVersionCode())
                    //时间戳
                    .addEncoded("timestamp",String.valueOf(System.currentTimeMillis()));
            // uid is appended only when the original form had no "uid" field, so an existing value
            // is never overridden.
            if (!hasUid )
            {
                builder.addEncoded("uid",AppContext.getInstance().getUserId_2());
            }
            FormBody newBody = builder.build();

            // Keeps the URL and headers and replaces only the body, still as a POST.
            return request.newBuilder().post(newBody).build();
        } else {
            return request;
        }


    }
}
