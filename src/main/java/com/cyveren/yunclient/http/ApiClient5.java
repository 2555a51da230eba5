/*
 * Lazily builds one Retrofit instance for Constant.BASE_URL5 on the shared OkHttp client, with
 * MyGsonConverterFactory for responses and an RxJava2 call adapter. Later calls reuse it, and
 * getApis_Office makes OfficeService proxies from it.
 */
package com.cyveren.yunclient.http;

import com.cyveren.yunclient.http.converter.MyGsonConverterFactory;
import com.cyveren.yunclient.http.service.OfficeService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient5 {
    public static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            Retrofit.Builder mBuilder = new Retrofit.Builder();
            retrofit = mBuilder
                    .baseUrl(Constant.BASE_URL5)
                    .client(OKHttpFactory.INSTANCE.getOkHttpClient())
                    .addConverterFactory(MyGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static OfficeService getApis_Office() {
        // Each call creates a new service proxy, but all of them share the same Retrofit instance.
        return getRetrofit().create(OfficeService.class);
    }
}
