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
    private static final int TIMEOUT_CONNECTION = 10;
    private static final int TIMEOUT_READ = 20;
    private static final int TIMEOUT_WTITE = 20;
    private static Context mApplication;
    private final OkHttpClient okHttpClient;

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    OKHttpFactory() {
        final OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();
        mBuilder
                .interceptors()
                .add(new LogInterceptor());
        mBuilder.interceptors()
                .add(new MyInterceptor());
        mBuilder.readTimeout(TIMEOUT_READ, TimeUnit.SECONDS);
        mBuilder.writeTimeout(TIMEOUT_WTITE, TimeUnit.SECONDS);
        mBuilder.connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS);
        mBuilder.retryOnConnectionFailure(true);
        okHttpClient = mBuilder.build();

    }


    private Cache getCache() {
        return new Cache(AppContext.getInstance().getCacheDir(), 10 * 1024 * 1024);
    }


    private HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor mHttpLoggingInterceptor = new HttpLoggingInterceptor(s -> {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            String str = s.substring(0, 1);
            if (s.startsWith("POST http://") || s.startsWith("GET http://") || s.startsWith("--> GET http://") || s.startsWith("--> POST http://")) {
                KLog.json(s);
            } else if (s.contains("=") && !s.contains("Set-Cookie") && !s.contains("Cache-Control") && !s.contains("Content-Type") && !s.contains("Keep-Alive") && !s.contains("<--")) {
                KLog.json(s);
            } else if ("{".equals(str) || "[".equals(str)) {

                //如果收到响应是json才打印

                Log.e("token结果",s);
                    if (s.contains("验证失败")){
                        Log.e("token","过期");
                    }else {
                        Log.e("token","未过期");
                    }


                KLog.json(s);
            }


        });

        mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return mHttpLoggingInterceptor;
    }

    public static Context getApplication() {
        return mApplication = AppContext.getInstance();

    }

    private String getUserAgent() {
        String userAgent = "";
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
            Request mRequest = chain.request().newBuilder()
                    .addHeader("Cookie", AppContext.getPreUtils().getString("cookie", ""))
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", getUserAgent() + " AndroidApp:" + AppContext.getInstance().getAppVersionCode())
                    .addHeader("Access-auth", AppContext.getPreUtils().getString("token1", ""))
                    .addHeader("Refresh-auth", AppContext.getPreUtils().getString("token2", ""))
                    .build();
            Log.e("类型Token", TextUtils.isEmpty(AppContext.getPreUtils().getString("token1", "")) ? "么得" : "******");

            if (mRequest.method().equals("GET")) {
                mRequest = addGetParams(mRequest);
            } else if (mRequest.method().equals("POST")) {
                mRequest = addPostParams(mRequest);
            }
            return chain.proceed(mRequest);
        }


    }

    /**
     * get 请求添加公共参数
     */
    private static Request addGetParams(Request request) {

        HttpUrl mHttpUrl = request.url().newBuilder()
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
            mHttpUrl = mHttpUrl.newBuilder()
                    .addQueryParameter("uid", AppContext.getInstance().getUserId_2())
                    .build();
        }

        return request.newBuilder().url(mHttpUrl).build();
    }

    /**
     * post添加公共参数
     *
     * @param request
     * @return
     */
    private  Request addPostParams(Request request) {

        if (request.body() instanceof FormBody) {
            FormBody oldBody = ((FormBody) request.body());
            FormBody.Builder mBuilder = new FormBody.Builder();
            boolean hasUid = false;
            for (int i = 0; i < oldBody.size(); ++i) {
                if(!hasUid)
                    hasUid = oldBody.encodedName(i).equals("uid");
                mBuilder.addEncoded(oldBody.encodedName(i), oldBody.encodedValue(i));
            }
            mBuilder
                    .addEncoded("equipment_code", AppContext.getPreUtils().getString("phone_imei", ""))
                    .addEncoded("equipment_type", "android")
                    .addEncoded("equipment_name", android.os.Build.BRAND + "_" + android.os.Build.MODEL)
                    .addEncoded("equipment_version", "" + android.os.Build.VERSION.SDK_INT)
                    .addEncoded("version_name", AppContext.getInstance().getAppVersionName())
                    .addEncoded("version_code", "" + AppContext.getInstance().getAppVersionCode())
                    //时间戳
                    .addEncoded("timestamp",String.valueOf(System.currentTimeMillis()));
            if (!hasUid )
            {
                mBuilder.addEncoded("uid",AppContext.getInstance().getUserId_2());
            }
            FormBody newBody = mBuilder.build();

            return request.newBuilder().post(newBody).build();
        } else {
            return request;
        }


    }
}
