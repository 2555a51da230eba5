/*
 * Lazily builds one Retrofit instance on the first getRetrofit call and reuses it until retrofit
 * is set back to null. getService creates a SuNingService proxy from it on each call.
 */
package com.cyveren.yunclient.http;

import com.cyveren.yunclient.http.service.SuNingService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient3 {
    public static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            Retrofit.Builder mBuilder = new Retrofit.Builder();
            // Gson converts the bodies, and the RxJava2 adapter lets service methods return RxJava
            // 2 types; Retrofit throws if the base URL path lacks a trailing slash.
            retrofit = mBuilder
                    .baseUrl(Constant.HOST_JAVA2)
                    .client(OKHttpFactory.INSTANCE.getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static SuNingService getService() {
        return getRetrofit().create(SuNingService.class);
    }
}
