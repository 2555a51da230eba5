/*
 * Declares Retrofit endpoints for the company directory, chat groups, ad configuration and version
 * lists. Every method returns a Call of BaseMode, so results can go through MyCallback, which
 * hands the data field to onSuccess. GET calls send query parameters and POST calls send form
 * fields.
 */
package com.cyveren.yunclient.http.service;

import com.cyveren.yunclient.entity.AdMediaDataBean;
import com.cyveren.yunclient.entity.AdMediaForceUseBean;
import com.cyveren.yunclient.entity.ConfigBean;
import com.cyveren.yunclient.entity.Group;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.entity.chat.DepartmentPeople;
import com.cyveren.yunclient.entity.mine.Version;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ContactService {
    /**
     * @param cid 企业ID
     * @param pid 部门ID
     */
    @GET("Communication/dp_lis")
    Call<BaseMode<Department>> getListDepartment(@Query("cid") String cid, @Query("pid") String pid);

    /**
     * @param cid  企业ID
     * @param page 页数
     */
    @GET("Communication/dp_user_lis")
    Call<BaseMode<List<DepartmentPeople>>> getListDepartmentPeople(@Query("cid") String cid, @Query("page") String page, @Query("did") String did);


    /**
     * @param cid  企业ID
     * @param condiction 搜索内容
     */
    @GET("Communication/dp_user_search")
    Call<BaseMode<List<DepartmentPeople>>> searchPeople(@Query("cid") String cid, @Query("condition") String condiction);


    /**
     * Same endpoint and parameters as searchPeople, but the result list is parsed as
     * Department.DepartmentBean instead of DepartmentPeople.
     */
    @GET("Communication/dp_user_search")
    Call<BaseMode<List<Department.DepartmentBean>>> searchPeople2(@Query("cid") String cid, @Query("condition") String condiction);

    /**
     * 获取群组信息
     * @param cid 企业id
     * @param pid 部门id
     */
    @GET("Group/Group_Return")
    Call<BaseMode<Group>> groupDepartmentPic(@Query("cid") String cid, @Query("pid") String pid );


    /**
     * 获取群组详情
     */
    @GET("Group/Group_Info")
    Call<BaseMode<Group>> groupInfo(@Query("uid") String uid, @Query("gid") String gid );

    /**
     * Shares the Group_Edit path with groupInfoEditAnnounce. The two differ only in sending
     * group_name or group_notice alongside gid.
     */
    @FormUrlEncoded
    @POST("Group/Group_Edit")
    Call<BaseMode<EmptyModel>> groupInfoEditName(@Field("gid") String gid, @Field("group_name") String name);

    @FormUrlEncoded
    @POST("Group/Group_Edit")
    Call<BaseMode<EmptyModel>>groupInfoEditAnnounce(@Field("gid") String gid, @Field("group_notice") String announce);

    /**
     * page is an int here, while getListDepartmentPeople takes its page as a String.
     */
    @GET("Group/Group_List")
    Call<BaseMode<List<Group>>> groupList(@Query("uid") String uid, @Query("page") int page );

    /**
     * 获取群成员列表
     * @param gid 群id
     */
    @GET("Group/Group_Member_Info")
    Call<BaseMode<List<Group>>> groupMembersList(@Query("gid") String gid );

    /**
     * All members go in one string field, and the reply's data is read as a String.
     */
    @FormUrlEncoded
    @POST("Group/Group_Create")
    Call<BaseMode<String>> groupCreate(@Field("uid") String uid, @Field("group_name") String groupName,
                                       @Field("group_member") String members, @Field("group_pic") String pic);

    /**
     * The reply is an EmptyModel, so only its codes decide success in MyCallback.
     */
    @FormUrlEncoded
    @POST("Group/Group_Quit")
    Call<BaseMode<EmptyModel>> groupQuit(@Field("uid") String uid, @Field("gid") String gid);

    @FormUrlEncoded
    @POST("Group/Group_Member_Do")
    Call<BaseMode<EmptyModel>> groupMemberManager(@Field("uid") String uid, @Field("gid") String gid, @Field("type") int type, @Field("members") String member);

    /**
     * 获取广告显示设置
     */
    @GET("ad/getadconfig")
    Call<BaseMode<AdMediaForceUseBean>> getAppAdConfig();

    /**
     * 获取广告列表数据
     */
    @GET("ad/getadcontent")
    Call<BaseMode<AdMediaDataBean>> getAppAdData();
    /**
     * 获取新版固定广告位
     */
    @GET("Index/getAppFixedAdConfig")
    Call<BaseMode<ConfigBean>> getAppFixedAdConfig();


    /**
     * Returns a list of Version entries for a user. versionIndex below also takes cid and returns
     * a single Version.
     */
    @GET("Version/version_list")
    Call<BaseMode<List<Version>>> versinList(@Query("uid") String uid);

    @GET("Version/index")
    Call<BaseMode<Version>> versionIndex(@Query("uid") String uid,@Query("cid") String cid);
    //隐藏公司
    @FormUrlEncoded
    @POST("Version/del_helper")
    Call<BaseMode<List<EmptyModel>>> versionHide(@Field("uid") String loginname, @Field("cid") String cid);

}
