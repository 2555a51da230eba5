/*
 * Declares the Retrofit endpoints for personal-center features, each resolved against the Retrofit
 * base URL. They cover mobile login, password or SMS-code login, registration, password reset, SMS
 * code sending and checking, and profile read and update. They also cover phone change, feedback,
 * single-file upload, about and balance info, login-device records and protection settings,
 * service phone numbers, and app and video version checks. Every method returns a Call that runs
 * only when executed or enqueued, and the methods share no state. Responses mostly come wrapped in
 * BaseMode; a few service-phone and version endpoints parse into bare beans.
 */
package com.cyveren.yunclient.http.service;

import com.cyveren.yunclient.entity.LiveVersion;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.mall.MeiTuanIcon;
import com.cyveren.yunclient.entity.mine.AboutUs;
import com.cyveren.yunclient.entity.mine.ComServiceTel;
import com.cyveren.yunclient.entity.mine.Equiptment;
import com.cyveren.yunclient.entity.mine.ServiceTel;
import com.cyveren.yunclient.entity.mine.Version;
import com.cyveren.yunclient.entity.mine.VersionBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 个人中心相关接口
 */

public interface MineSevice {

    /**
     * Takes no parameters and returns the payload as a plain String inside BaseMode.
     */
    @GET("UserCenter/service_tel_sc")
    Call<BaseMode<String>> getService_tel_sc();

    /**
     * 登陆
     *
     * @param mobile
     * @param pwd
     * @param ecode
     * @return
     */
    @FormUrlEncoded
    @POST("UserCenter/login")
    Call<BaseMode<UserInfo>> login(@Field("mobile") String mobile,
                                   @Field("pwd") String pwd,
                                   @Field("ecode") String ecode);

    /**
     * 注册接口
     *
     * @param mobile
     * @param CheckCode
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("Register/register")
    Call<BaseMode<EmptyModel>> regist(@Field("mobile") String mobile,
                                      @Field("code") String CheckCode,
                                      @Field("password") String password);

    /**
     * 修改密码
     *
     * @param mobile
     * @param password
     * @param CheckCode
     * @return
     */
    @FormUrlEncoded
    @POST("UserCenter/pwd_edit")
    Call<BaseMode<EmptyModel>> resetPasswd(@Field("mobile") String mobile,
                                           @Field("pwd") String password,
                                           @Field("code") String CheckCode);

    /**
     * 详见个人信息
     *
     * @param uid
     * @return
     */
    @GET("UserCenter/user_info")
    Call<BaseMode<List<UserInfo>>> getUserInfo(@Query("uid") String uid,
                                               @Query("cid") String cid);

    /**
     * 修改个人信息
     *
     * @param uid
     * @param upic     头像
     * @param usex     性别
     * @param ubirth   生日
     * @param uphone   固定电话
     * @param uemail   电子邮箱
     * @param usercode
     * @return
     */
    @FormUrlEncoded
    @POST("UserCenter/user_info_update")
    Call<BaseMode<EmptyModel>> editUserInfo(@Field("uid") String uid,
                                            @Field("pic") String upic,
                                            @Field("sex") String usex,
                                            @Field("birth") String ubirth,
                                            @Field("landline") String uphone,
                                            @Field("email") String uemail,
                                            @Field("cid") String usercode);

    /**
     * 修改用户电话号码
     *
     * @param uid
     * @param newmobile 新的电话号码
     * @param code
     * @param cid
     * @return
     */
    @FormUrlEncoded
    @POST("UserCenter/user_mobile_update")
    Call<BaseMode<EmptyModel>> resetPhone(@Field("uid") String uid,
                                          @Field("newmobile") String newmobile,
                                          @Field("code") String code,
                                          @Field("cid") String cid);

    /**
     * 获取验证码
     * type
     * reg 注册注册验证
     * zhmm 找回密码验证
     * xgmm 修改密码验证
     * logincode 手机验证码登录
     *
     * @param mobile
     * @return
     */
    @GET("Sms/sendsmsforapp")
    Call<BaseMode<EmptyModel>> getCode(@Query("mobile") String mobile,
                                       @Query("code") String CheckCode,
                                       @Query("type") String type);

    /**
     * 验证验证码
     *
     * @param mobile
     * @return
     */
    @GET("Index/sms_check")
    Call<BaseMode<EmptyModel>> checkCode(@Query("mobile") String mobile,
                                         @Query("code") String CheckCode);

    /**
     * 意见反馈
     *
     * @param u_id     用户id
     * @param feedtype 意见类型
     * @param content  反馈信息
     * @param pic      图片
     * @param contact  联系方式
     * @return
     */
    @FormUrlEncoded
    @POST("UserCenter/feedback")
    Call<BaseMode<EmptyModel>> feedback(@Field("uid") String u_id,
                                        @Field("feedtype") int feedtype,
                                        @Field("content") String content,
                                        @Field("pic") String pic,
                                        @Field("contact") String contact);

    /**
     * 获取随机mei团验证码
     */
    @GET("Verify/getNumCode")
    Call<MeiTuanIcon> getNumCode();

    /**
     * 上传文件
     *
     * @param image
     * @return
     */
    @Multipart
    @POST("Upload/upload")
    Call<BaseMode<String>> uploadFile(@Part MultipartBody.Part image);

    /**
     * 关于我们
     *
     * @param mark
     * @return
     */

    @GET("UserCenter/about")
    Call<BaseMode<List<AboutUs>>> aboutUs(@Query("type") String mark);

    /**
     * 查看余额和福利豆
     *
     * @param uid
     */
    @GET("UserCenter/user_quota")
    Call<BaseMode<EmptyModel>> getFulidou(@Query("uid") String uid);

    /**
     * 验证码登录
     *
     * @param mobile
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("System/CheckCode")
    Call<BaseMode<EmptyModel>> loginByCode(@Field("mobile") String mobile,
                                           @Field("code") String code);

    /**
     * Lists the device login records for a user; each record is removed individually by
     * loginEquipmentRecordDel using uid plus rid.
     */
    @GET("System/Equipment_Login_Info")
    Call<BaseMode<List<Equiptment>>> loginEquipmentRecord(@Query("uid") String uid);

    /**
     * Deletion posts both the owner uid and the record rid as form fields.
     */
    @FormUrlEncoded
    @POST("System/Equipment_Login_Info_Delete")
    Call<BaseMode<EmptyModel>> loginEquipmentRecordDel(@Field("uid") String uid,
                                                       @Field("rid") String rid);

    /**
     * Returns a single Equiptment for the user, where loginEquipmentRecord returns a list.
     */
    @GET("System/Equipment_Message_Info")
    Call<BaseMode<Equiptment>> getEquipmentMessageInfo(@Query("uid") String uid);

    /**
     * Each map entry becomes one form field. A null key or value makes Retrofit throw
     * IllegalArgumentException when the request is built, so the caller must fill every value.
     */
    @FormUrlEncoded
    @POST("System/Equipment_Message_Set")
    Call<BaseMode<EmptyModel>> setEquipmentMessageInfo(@FieldMap Map<String, String> fields);

    /**
     * The switch is sent as a decimal int under is_protect.
     */
    @FormUrlEncoded
    @POST("System/Equipment_Login_Protect")
    Call<BaseMode<EmptyModel>> loginProtectSwitch(@Field("uid") String uid,
                                                  @Field("is_protect") int isProtect);

    /**
     * Reports the current device by ecode, name and app version. ecode is also the extra field
     * that login sends next to mobile and pwd.
     */
    @FormUrlEncoded
    @POST("System/Equipment_Login")
    Call<BaseMode<EmptyModel>> loginEquipment(@Field("uid") String uid,
                                              @Field("ecode") String ecode,
                                              @Field("ename") String ename,
                                              @Field("version") String version);


    /**
     * The response parses straight into ServiceTel with no BaseMode wrapper.
     */
    @GET("UserCenter/serviceTel")
    Call<ServiceTel> getServiceCall();

    /**
     * Scoped to a company id, while getServiceCall and getService_tel_sc take no parameters.
     */
    @GET("userCenter/comServiceTel")
    Call<ComServiceTel> comServiceTel(@Query("cid") String cid);

    /**
     * checkUpdate and checkUpdate2 issue the same GET with the same query keys and differ only in
     * the type the JSON is parsed into.
     */
    @GET("UserCenter/version_check")
    Call<BaseMode<List<Version>>> checkUpdate(@Query("type") String type,
                                              @Query("code") String code);

    @GET("UserCenter/version_check")
    Call<VersionBean> checkUpdate2(@Query("type") String type,
                                              @Query("code") String code);

    /**
     * Video updates use a separate path and return a single LiveVersion rather than a list.
     */
    @GET("version/videoVersion")
    Call<BaseMode<LiveVersion>> checkVideoUpdate(@Query("type") String type,
                                              @Query("code") String code);

}
