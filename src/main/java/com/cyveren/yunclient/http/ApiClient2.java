/*
 * Same lazy single-instance pattern as ApiClient, but it builds a separate Retrofit on BASE_URL2
 * with the stock Gson converter. It shares the same OkHttp client, so the same headers and common
 * parameters are added to every request. An interface such as RenziService or NewService resolves
 * its relative paths against a different host depending on whether it comes from this class or
 * from ApiClient.
 */
package com.cyveren.yunclient.http;

import com.cyveren.yunclient.http.service.ExpenseService;
import com.cyveren.yunclient.http.service.ManagerService;
import com.cyveren.yunclient.http.service.NewService;
import com.cyveren.yunclient.http.service.OfficeService;
import com.cyveren.yunclient.http.service.RenziService;
import com.cyveren.yunclient.http.service.SuNingService;
import com.cyveren.yunclient.http.service.VerifyService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient2 {
    /**
     * Separate from ApiClient.retrofit, so the two base URLs never mix within one instance.
     */
    public static Retrofit retrofit;

    public static Retrofit getRetrofit(){
        if (retrofit==null){
            Retrofit.Builder mBuilder = new Retrofit.Builder();
            retrofit= mBuilder
                    .baseUrl(Constant.BASE_URL2)
                    .client(OKHttpFactory.INSTANCE.getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;

    }
    public static SuNingService getService(){

        return  getRetrofit().create(SuNingService.class);
    }
    public static ManagerService getManager(){

        return  getRetrofit().create(ManagerService.class);
    }
    /**
     * This getter, getApis_Renzi and getApis_YuyueButton all return RenziService proxies from the
     * same Retrofit instance, so they behave identically.
     */
    public static RenziService getApis_Yuyue(){

        return  getRetrofit().create(RenziService.class);
    }
    public static RenziService getApis_Renzi(){

        return  getRetrofit().create(RenziService.class);
    }
    //考勤中的预约编辑删除

    public static RenziService getApis_YuyueButton(){

        return  getRetrofit().create(RenziService.class);
    }
    public static OfficeService getApis_Office(){

        return  getRetrofit().create(OfficeService.class);
    }
    //首页入口界面
    public static ManagerService getEntance(){

        return  getRetrofit().create(ManagerService.class);
    }
    /**
     * QNAppServer paths such as "live//api/getRoomToken" are resolved against BASE_URL2.
     */
    public static QNAppServer getQNService(){

        return  getRetrofit().create(QNAppServer.class);
    }
    public static VerifyService getVerify(){

        return  getRetrofit().create(VerifyService.class);
    }
    public static ExpenseService getExpenseServide(){

        return  getRetrofit().create(ExpenseService.class);
    }

    public static NewService getNew() {
        return getRetrofit().create(NewService.class);
    }

}
