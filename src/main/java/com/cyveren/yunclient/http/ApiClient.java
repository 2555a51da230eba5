/*
 * Lazily builds a single shared Retrofit instance on BASE_URL and hands out service proxies from
 * it. The instance uses the shared OkHttp client from OKHttpFactory and the custom Gson converter,
 * and it returns RxJava2 types. Each getter below calls getRetrofit first, so the instance is
 * built on the first service request.
 */
package com.cyveren.yunclient.http;

import com.cyveren.yunclient.http.converter.MyGsonConverterFactory;
import com.cyveren.yunclient.http.service.ContactService;
import com.cyveren.yunclient.http.service.MallNewService;
import com.cyveren.yunclient.http.service.MallService;
import com.cyveren.yunclient.http.service.MineSevice;
import com.cyveren.yunclient.http.service.NewService;
import com.cyveren.yunclient.http.service.RenziService;
import com.cyveren.yunclient.http.service.Service1_2;
import com.cyveren.yunclient.http.service.Service1_3;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {

    /**
     * Null until the first getRetrofit call, then reused. Because it is public, setting it back to
     * null makes the next call build a fresh instance.
     */
    public static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        // The null check means the builder runs at most once while the field stays set.
        if (retrofit == null) {
            Retrofit.Builder mBuilder = new Retrofit.Builder();
            mBuilder
                    .baseUrl(Constant.BASE_URL)
                    .client(OKHttpFactory.INSTANCE.getOkHttpClient())

                    .addConverterFactory(MyGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofit = mBuilder.build();
        }
        return retrofit;
    }

    /**
     * Each getter creates a new proxy on every call. Callers that use a service often can keep the
     * returned proxy instead.
     */
    public static ContactService getApis_Contact() {
        return getRetrofit().create(ContactService.class);
    }

    public static MineSevice getApis_Mine() {
        return getRetrofit().create(MineSevice.class);
    }

    public static RenziService getApis_Renzi() {
        return getRetrofit().create(RenziService.class);
    }
    public static MallService getApis_Mall() {
        return getRetrofit().create(MallService.class);
    }
    public static MallNewService getApis_MallNew() {
        return getRetrofit().create(MallNewService.class);
    }
    public static NewService getNew() {
        return getRetrofit().create(NewService.class);
    }

    public static Service1_2 getApis1_2() {
        return getRetrofit().create(Service1_2.class);
    }
    public static Service1_3 getApis1_3() {
        return getRetrofit().create(Service1_3.class);
    }
}
