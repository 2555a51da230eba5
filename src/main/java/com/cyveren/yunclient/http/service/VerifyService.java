/*
 * Declares Retrofit endpoints for fetching a captcha, sending verification codes, code login,
 * registration, password reset and phone-number changes. Paths resolve against the Retrofit base
 * URL, and POST methods send form-encoded fields. Methods returning Observable need an RxJava call
 * adapter on the Retrofit instance, while those returning Call are executed or enqueued directly.
 */
package com.cyveren.yunclient.http.service;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.entity.CaptchaGetIt;
import com.cyveren.yunclient.entity.LoginInfo;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VerifyService {
    @GET("system/get")
    Call<BaseResponse<CaptchaGetIt>> getCaptcah();

    /**
     * Posts the same four fields to the same path as sendCode; only the return type differs, so
     * callers choose between Call and Observable.
     */
    @FormUrlEncoded
    @POST("system/sendCodeCheck")
    Call<BaseResponse> checkAsync(@Field("mobile") String mobile, @Field("pointJson") String pointJson, @Field("token") String token, @Field("type") int type);

    /**
     * The mobile argument is sent under the field name user_name, and the body is parsed straight
     * into LoginInfo rather than a BaseResponse wrapper.
     */
    @FormUrlEncoded
    @POST("user/loginCodeapp")
    Call<LoginInfo> LoginCode(@Field("user_name") String mobile, @Field("ecode") String ecode, @Field("code") String code);

    @FormUrlEncoded
    @POST("system/sendCodeCheck")
    Observable<BaseResponse> sendCode(@Field("mobile") String mobile, @Field("pointJson") String pointJson, @Field("token") String token, @Field("type") int type);

    @GET("user/checkUserExit")
    Observable<BaseResponse> getCheckUser(@Query("mobile") String mobile);

    @FormUrlEncoded
    @POST("user/userRegistApp")
    Observable<BaseResponse> userRegist(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/updateUserPasswordApp")
    Observable<BaseResponse> updatePassword(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);

    /**
     * The mobile argument is sent as newmobile.
     */
    @FormUrlEncoded
    @POST("per-entry/updateMobileApp")
    Call<BaseResponse> updateMobile(@Field("newmobile") String mobile, @Field("corporate_id") String corporate_id, @Field("uid") String uid, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/changePhone")
    Observable<BaseResponse> changePhone(@Field("name") String name, @Field("cardId") String cardId, @Field("companyName") String companyName, @Field("manager") String manager,
                                         @Field("oldPhone") String oldPhone, @Field("newPhone") String newPhone, @Field("newPhoneCode") String newPhoneCode);
}
