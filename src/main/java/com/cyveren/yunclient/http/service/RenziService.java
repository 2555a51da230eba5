package com.cyveren.yunclient.http.service;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.BaseStringResponse;
import com.cyveren.yunclient.entity.Appeal;
import com.cyveren.yunclient.entity.AppealDetail;
import com.cyveren.yunclient.entity.CheckIndex;
import com.cyveren.yunclient.entity.CompanyList;
import com.cyveren.yunclient.entity.FindMenuBean;
import com.cyveren.yunclient.entity.LoginInfo;
import com.cyveren.yunclient.entity.MyBillBean;
import com.cyveren.yunclient.entity.MyBillDetailsBean;
import com.cyveren.yunclient.entity.NoticeBean;
import com.cyveren.yunclient.entity.RewardPunishmentNoticeBean;
import com.cyveren.yunclient.entity.RewardPunishmentNoticeDetailsBean;
import com.cyveren.yunclient.entity.RiskMonitorTwoBean;
import com.cyveren.yunclient.entity.UpdateNoticeStatusBean;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.entity.VerifyBean;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.base.BaseMode2;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.entity.chat.DepartmentPeople;
import com.cyveren.yunclient.entity.mall.GoodsList;
import com.cyveren.yunclient.entity.mall.GoodsOldList;
import com.cyveren.yunclient.entity.mall.MallPic;
import com.cyveren.yunclient.entity.mall.MeiTuanIcon;
import com.cyveren.yunclient.entity.renzi.AgreementContent;
import com.cyveren.yunclient.entity.renzi.AgreementEntity;
import com.cyveren.yunclient.entity.renzi.AppealInfoBean;
import com.cyveren.yunclient.entity.renzi.ApplyDetail;
import com.cyveren.yunclient.entity.renzi.ApplyInfo;
import com.cyveren.yunclient.entity.renzi.AuditDetail;
import com.cyveren.yunclient.entity.renzi.Board;
import com.cyveren.yunclient.entity.renzi.CheckUesrType;
import com.cyveren.yunclient.entity.renzi.CompanyRules;
import com.cyveren.yunclient.entity.renzi.CompanyRulesDetail;
import com.cyveren.yunclient.entity.renzi.CopySelectDetail;
import com.cyveren.yunclient.entity.renzi.CopyTipBean;
import com.cyveren.yunclient.entity.renzi.Count;
import com.cyveren.yunclient.entity.renzi.DayOff;
import com.cyveren.yunclient.entity.renzi.Detail;
import com.cyveren.yunclient.entity.renzi.HeTongUrl;
import com.cyveren.yunclient.entity.renzi.HomeRz;
import com.cyveren.yunclient.entity.renzi.Hospital;
import com.cyveren.yunclient.entity.renzi.InvokeSuccessDetail;
import com.cyveren.yunclient.entity.renzi.LeadNewsBean;
import com.cyveren.yunclient.entity.renzi.LeaveReason;
import com.cyveren.yunclient.entity.renzi.MyVacationBean;
import com.cyveren.yunclient.entity.renzi.NewsDetail;
import com.cyveren.yunclient.entity.renzi.Notice;
import com.cyveren.yunclient.entity.renzi.Notification;
import com.cyveren.yunclient.entity.renzi.NotificationBean;
import com.cyveren.yunclient.entity.renzi.PayBannerList;
import com.cyveren.yunclient.entity.renzi.PersonalInfoBean;
import com.cyveren.yunclient.entity.renzi.PersonalTaxBean;
import com.cyveren.yunclient.entity.renzi.PersonnalInfo;
import com.cyveren.yunclient.entity.renzi.Policy;
import com.cyveren.yunclient.entity.renzi.PolicyTab;
import com.cyveren.yunclient.entity.renzi.QueryMyborrow;
import com.cyveren.yunclient.entity.renzi.RecordBean;
import com.cyveren.yunclient.entity.renzi.Salary;
import com.cyveren.yunclient.entity.renzi.Schedule;
import com.cyveren.yunclient.entity.renzi.ScheduleDay;
import com.cyveren.yunclient.entity.renzi.SelAgreement;
import com.cyveren.yunclient.entity.renzi.SelectAllCopy;
import com.cyveren.yunclient.entity.renzi.SelectMyCount;
import com.cyveren.yunclient.entity.renzi.SelectOne;
import com.cyveren.yunclient.entity.renzi.SettlementTypeBean;
import com.cyveren.yunclient.entity.renzi.Shebao;
import com.cyveren.yunclient.entity.renzi.ShenPi;
import com.cyveren.yunclient.entity.renzi.ShiWu;
import com.cyveren.yunclient.entity.renzi.Statistic;
import com.cyveren.yunclient.entity.renzi.StatisticDepart;
import com.cyveren.yunclient.entity.renzi.WaiQinCheck;
import com.cyveren.yunclient.entity.renzi.YuYue;
import com.cyveren.yunclient.entity.shenpi.ChangePostBean;
import com.cyveren.yunclient.entity.shenpi.NewDepBean;
import com.cyveren.yunclient.entity.shenpi.NewDepartmentBean;
import com.cyveren.yunclient.entity.shenpi.ReasonLeave;
import com.cyveren.yunclient.entity.shenpi.ZhuanShen;
import com.cyveren.yunclient.entity.shenpi.ZhuanZhengBean;
import com.cyveren.yunclient.ui.verification.bean.BorrowDetail;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 人资service
 **/
public interface RenziService {
    /**
     * 员工统计列表
     */
    @GET("Roster/empStatistics")
    Call<BaseMode<List<Statistic>>> empStatistics(@Query("cid") String cid);

    /**
     * 统计筛选部门
     */
    @GET("Roster/getDep")
    Call<BaseMode<List<StatisticDepart>>> getStatisticFilterDepartment(@Query("cid") String cid);

    /**
     * 员工档案基本信息
     */
    @GET("Roster/getPersonInfoByEid")
    Call<BaseMode<Statistic>> getStatisticPersonFileCommon(@Query("eid") String eid);

    /**
     * 员工档案学历信息
     */
    @GET("Roster/getEducation")
    Call<BaseMode<Statistic>> getStatisticPersonFileEducation(@Query("eid") String eid);

    /**
     * 员工信息列表
     */
    @GET("Roster/getPersonInfo")
    Call<BaseMode<List<Statistic>>> getStatisticPersonInfo(@Query("cid") String cid, @Query("key") String key,
                                                           @Query("status") String status);

    @FormUrlEncoded
    @POST("Roster/getPersonInfo")
    Call<BaseMode<List<Statistic>>> getStatisticPersonInfo(@FieldMap Map<String, String> map);

    /**
     * 按名称搜索医院
     */
    @GET("HRCenter/hrc_more_inquiry_hospital_search")
    Call<BaseMode<List<Hospital>>> searchHospitalByName(@Query("name") String name);

    /**
     * Returns a list of hospitals filtered by `iid`, `city` and `district`. Results are paged by
     * `page`, which is a primitive `int` and so is always sent. For example, page 2 adds `page=2`
     * to the query. Retrofit leaves out any query parameter whose value is null, so passing null
     * for `city` or `district` drops that filter from the URL instead of sending an empty value.
     */
    @GET("HRCenter/hrc_more_inquiry_detail")
    Call<BaseMode<List<Hospital>>> getHospitalList(@Query("iid") String iid, @Query("city") String city,
                                        @Query("district") String district, @Query("page") int page);

    /**
     * Lists policy articles by `type` and `pid`, one page at a time. It returns the same `Policy`
     * element type as `searchPolicyArticle`, so one list display can show results from either
     * call. `page` is an `int` here and is always sent.
     */
    @GET("HRCenter/hrc_p_menu_sifting")
    Call<BaseMode<List<Policy>>> getPolicyList(@Query("type") String type, @Query("pid") String pid, @Query("page") int page);

    /**
     * Loads the policy tab structure for a company. Unlike `getPolicyList`, `page` is a `String`
     * here. A null page is therefore left out of the query entirely, while the `int` page in
     * `getPolicyList` cannot be left out.
     */
    @GET("HRCenter/hrc_p_menu_all")
    Call<BaseMode<PolicyTab>> getPolicyTab(@Query("type") String type, @Query("cid") String cid, @Query("page") String page);

    /**
     * Searches policy articles by free text in `condition`. Retrofit percent-encodes the value, so
     * spaces and non-ASCII characters in the search text reach the server encoded. The call takes
     * no paging parameter, so whatever the endpoint returns comes back in a single list.
     */
    @GET("HRCenter/hrc_articles_search")
    Call<BaseMode<List<Policy>>> searchPolicyArticle(@Query("condition") String condition);


    /**
     * 上传单张图片
     */
    @Multipart
    @POST("user/upload-pic")
    Call<BaseMode<String>> newuploadFile(@Part MultipartBody.Part file, @Part("fileName") String fileName);

    /**
     * 用户名密码登录（企业编码）
     */
    @FormUrlEncoded
    @POST("user/loginapp")
    Call<LoginInfo> new_login(@Field("user_name") String userName, @Field("password") String password,
                              @Field("ecode") String ecode);

    /**
     * 查询新闻详情
     */
    @FormUrlEncoded
    @POST("article/appgetOne")
    Call<LeadNewsBean> appgetOne(@Field("id") int id);

    /**
     * 新闻分页列表
     */
    @FormUrlEncoded
    @POST("article/getReceptionPage")
    Call<NewsDetail> getReceptionPage(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize,
                                      @Field("value") String value);

    /**
     * 记录访问日志
     */
    @FormUrlEncoded
    @POST("Version/view_log")
    Call<BaseMode> view_log(@Field("uid") String uid, @Field("type") int type,
                            @Field("ecode") String ecode, @Field("ename") String ename, @Field("cid") String cid);

    /**
     * 获取指定日期人员是否请假
     */
    @GET("Remarks/getLeaveApproval")
    Call<ReasonLeave> getLeaveApproval(@Query("uid") String uid, @Query("cid") String cid, @Query("date") String date);

    /**
     * 查询服务条款
     */
    @GET("electron/contract/selAgreement")
    Call<SelAgreement> selAgreement(@Query("id") String id);

    /**
     * 用户名密码登录
     */
    @FormUrlEncoded
    @POST("user/loginapp")
    Call<LoginInfo> new_login(@Field("user_name") String userName, @Field("password") String password,
                              @Field("isHuaWei") int isHuaWei);

    /**
     * 公司列表
     */
    @FormUrlEncoded
    @POST("user/selCorporateList")
    Call<CompanyList> companyList(@Field("user_id") String userId);

    /**
     * 切换公司
     */
    @FormUrlEncoded
    @POST("user/changeCorporate")
    Call<BaseMode2<UserInfo>> changeCid(@Field("user_id") String userId, @Field("corporate_id") int corporate_id);

    /**
     * 首页通知公告列表
     */
    @FormUrlEncoded
    @POST("rsbAdminHomePage/getIndexNoticeData")
    Call<NoticeBean> postIndexNoticeList(@Field("fromType") int fromType, @Field("sourceUserId") String sourceUserId,
                                         @Field("sourceCorporId") String sourceCorporId, @Field("app") String app);

    /**
     * 提交通知公告已知
     */
    @FormUrlEncoded
    @POST("rsbAdminHomePage/submitKnow")
    Call<NoticeBean> postSubmitKnow(@Field("fromType") int fromType, @Field("id") int id, @Field("itemId") int itemId,
                                    @Field("sourceUserId") String sourceUserId,
                                    @Field("sourceCorporId") String sourceCorporId, @Field("app") String app);

    /**
     * 考勤首页
     */
    @FormUrlEncoded
    @POST("remarks/index")
    Call<BaseMode<CheckIndex>> checkIndex(@Field("uid") String uid, @Field("lat") double lat, @Field("lon") double lon,
                                          @Field("errands_id") String errands_id, @Field("cid") String cid);

    /**
     * 打卡
     */
    @FormUrlEncoded
    @POST("remarks/remark")
    Call<BaseMode<EmptyModel>> check(@FieldMap Map<String, String> map);

    /**
     * 打卡
     */
    @FormUrlEncoded
    @POST("remarks/remark1_4")
    Call<BaseMode<EmptyModel>> check1_4(@FieldMap Map<String, String> map);

    /**
     * 打卡
     */
    @FormUrlEncoded
    @POST("remarks/remark")
    Call<BaseMode<String>> checkIn(@Field("uid") String uid, @Field("type") int type, @Field("area") String area,
                                   @Field("remarks") String remarks, @Field("pics") String pics,
                                   @Field("lat") double lat, @Field("lon") double lon, @Field("cid") String cid);

    /**
     * 更新打卡记录
     */
    @FormUrlEncoded
    @POST("remarks/update_record")
    Call<BaseMode<String>> updateCheckIn(@Field("rid") String rid, @Field("area") String area,
                                         @Field("rule") String rule, @Field("imei") String imei,
                                         @Field("lat") double lat, @Field("lon") double lon,
                                         @Field("errands") String errands);

    /**
     * 考勤日志状态详情
     */
    @FormUrlEncoded
    @POST("remarks/show_record")
    Call<BaseMode<List<CheckIndex.RecordBean>>> checkInHistory(@Field("uid") String uid, @Field("type") int type,
                                                               @Field("date") String date, @Field("cid") String cid);

    /**
     * 考勤日志列表状态
     */
    @FormUrlEncoded
    @POST("remarks/unnoraml")
    Call<BaseMode<List<EmptyModel>>> checkCalendar(@Field("uid") String uid, @Field("date") String date, @Field("cid") String cid);


    /**
     * 公告管理查询所有
     */
    @GET("announcement/selectAll")
    Call<BaseMode2<Board.PageInfoBean>> getBoard(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                        @Query("corporate_id") int corporate_id, @Query("employee_id") int employee_id,
                                        @Query("announcementSort") Integer announcementSort,
                                        @Query("announcementSubject") String announcementSubject);

    /**
     * 公告数量
     */
    @GET("announcement/getCount")
    Call<BaseMode2<Count>> getCount(@Query("employee_id") int employee_id);

    /**
     * Second `getCount` overload on the same GET path. It adds an `app` query parameter and
     * declares `Count` itself as the response type rather than `BaseMode2<Count>`, so the
     * converter decodes the body straight into `Count`. Java picks this overload when a caller
     * passes an `int` employee id together with a `String`.
     */
    @GET("announcement/getCount")
    Call<Count> getCount(@Query("employee_id") int employee_id, @Query("app") String app);

    /**
     * Third `getCount` overload on the same path, sent as a form POST with `String` `employee_id`
     * and `user_id`, and decoded into `NotificationBean`. Overload resolution depends on the type
     * of the first argument. `getCount(5, "x")` sends the GET version above, while `getCount("5",
     * "x")` sends this POST, so changing the argument type also changes the HTTP method and the
     * response class.
     */
    @FormUrlEncoded
    @POST("announcement/getCount")
    Call<NotificationBean> getCount(@Field("employee_id") String employee_id, @Field("user_id") String user_id);


    /**
     * 公告管理查询信息
     */
    @GET("announcement/selectOne")
    Call<BaseMode2<SelectOne.AnnouncementBean>> selectOne(@Query("id") int id, @Query("myEid") int myEid);


    /**
     * 规章制度查询
     */
    @FormUrlEncoded
    @POST("announcement/regPage")
    Call<CompanyRules> regPage(@Field("yearTime") String yearTime, @Field("employeeId") String employeeId,
                               @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);


    /**
     * 规章制度查询一条
     */
    @FormUrlEncoded
    @POST("announcement/getRegOne")
    Call<CompanyRulesDetail> getRegOne(@Field("id") int id, @Field("employeeId") String employeeId);


    /**
     * 申请人
     */
    @FormUrlEncoded
    @POST("myeaatd/selectApplyUser")
    Call<BaseMode<List<DepartmentPeople>>> selectApplyUser(@Field("cid") String cid, @Field("name") String name, @Field("type") String inquire);


    /**
     * 默认抄送人
     */
    @FormUrlEncoded
    @POST("myeaatd/getDefaultUser")
    Call<NewDepartmentBean> getDefaultUser(@Field("type") String type, @Field("cid") String cid, @Field("app") String app);


    /**
     * 默认审批流程
     */
    @FormUrlEncoded
    @POST("myeaatd/getDefaultApply")
    Call<BaseMode<NewDepBean>> getDefaultApply(@Field("type") String type, @Field("cid") String cid, @Field("departmentId") int departmentId);


    /**
     * 催办
     */
    @FormUrlEncoded
    @POST("myeaatd/urgeApply")
    Call<EmptyModel> urgeApply(@Field("app") String app, @Field("id") int id);


    /**
     * 我的假期
     */
    @FormUrlEncoded
    @POST("myeaatd/selectAllVacation")
    Call<MyVacationBean> selectAllVacation(@Field("corporate_id") String corporate_id,
                                           @Field("employee_id") String employee_id);


    /**
     * 员工岗位信息
     */
    @FormUrlEncoded
    @POST("myeaatd/selectPostByEmp")
    Call<PersonalInfoBean> selectPostByEmp(@Field("employee_id") String employee_id,
                                           @Field("corporate_id") String corporate_id);


    /**
     * 电子合同分页查询
     */
    @GET("electron/contract/getPageContract")
    Call<BaseMode2<AgreementEntity.PageInfoBean>> getPageContract(@Query("pageNo") int pageNo, @Query("signMethod") int signMethod,
                                                         @Query("pageSize") int pageSize, @Query("employee_id") String employee_id,
                                                         @Query("party1Id") String party1Id);

    @FormUrlEncoded
    @POST("electron/contract/getPageContract")
    Call<BaseMode2<AgreementEntity.PageInfoBean>> getPageContract(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize,
                                                         @Field("signMethod") int signMethod, @Field("signState") String signState,
                                                         @Field("employee_id") String employee_id,
                                                         @Field("party1Id") String party1Id);


    /**
     * 电子合同数量
     */
    @FormUrlEncoded
    @POST("electron/contract/selectMyCount")
    Call<SelectMyCount> selectMyCount(@Field("employee_id") String employee_id, @Field("party1Id") String party1Id);


    /**
     * 通过合同id查询合同
     */
    @GET("electron/contract/selectOne")
    Call<AgreementContent> contractSelectOne(@Query("id") int id, @Query("eid") String eid);


    /**
     * 检查人脸认证结果(detail页面轮询)
     */
    @GET("electron/contract/check_again_real")
    Call<VerifyBean> CheckAgainReal(@Query("uid") String uid);


    /**
     * 获取实名认证地址
     */
    @GET("electron/contract/get_person_verify_url")
    Call<VerifyBean> getPersonVerifyUrl(@Query("eid") String eid);


    /**
     * 校验数字证书账号
     */
    @FormUrlEncoded
    @POST("electron/contract/checkca")
    Call<InvokeSuccessDetail> checkca(@Field("employee_id") String employee_id);


    /**
     * 调用电子签章
     */
    @FormUrlEncoded
    @POST("electron/contract/invokeSyncPersonAuto")
    Call<InvokeSuccessDetail> invokeSyncPersonAuto(@Field("mobile") String mobile, @Field("id_no") String id_no,
                                                   @Field("employee_id") int employee_id, @Field("name") String name);


    /**
     * 签署合同
     */
    @FormUrlEncoded
    @POST("electron/contract/invokeExtSign")
    Call<HeTongUrl> invokeExtSign(@Field("id") String id, @Field("employee_id") String employee_id);


    /**
     * 校验数字证书账号2.0
     */
    @GET("electron/contract/checkcaNew")
    Call<InvokeSuccessDetail> checkcaNew(@Query("uid") String eid);


    /**
     * 申请详情
     */
    @FormUrlEncoded
    @POST("stamp/myApplyDetail")
    Call<ApplyInfo> ApplyDetail(@Field("id") String id);

    /**
     * 审核详情
     */
    @FormUrlEncoded
    @POST("stamp/myAuditDetail")
    Call<ApplyInfo> AuditDetail(@Field("id") String id);

    /**
     * Second client method for the `stamp/myApplyDetail` endpoint. `ApplyDetail` posts a `String`
     * id and decodes into `ApplyInfo`; this one posts an `int` id plus `app` and decodes into
     * `ApplyDetail`. The same response body is mapped onto whichever type the called method
     * declares, so the two must stay in line with what the server returns for each parameter set.
     */
    @FormUrlEncoded
    @POST("stamp/myApplyDetail")
    Call<ApplyDetail> myApplyDetail(@Field("id") int id, @Field("app") String app);

    /**
     * Reads the audit detail with the id as a URL query parameter, whereas `AuditDetail` sends it
     * to the same path as a form POST. The response is decoded into `AuditDetail`, not
     * `ApplyInfo`.
     */
    @GET("stamp/myAuditDetail")
    Call<AuditDetail> myAuditDetail(@Query("id") int id);

    /**
     * Overload of `myAuditDetail` that takes a `String` id plus `app` and decodes the response
     * into `ChangePostBean`. Java picks between this and the `int` version by argument types.
     * Passing `"15", app` selects this one and yields a `ChangePostBean`, while passing `15` alone
     * yields an `AuditDetail`.
     */
    @GET("stamp/myAuditDetail")
    Call<ChangePostBean> myAuditDetail(@Query("id") String id, @Query("app") String app);


    /**
     * 全部预约类型
     */
    @GET("appointmentApply/selectType")
    Call<BaseMode2<List<YuYue>>> getBlog();

    /**
     * 选择印章类型
     */
    @GET("stamp/selectDocumentType")
    Call<BaseMode2<List<YuYue>>> selectDocumentType();


    /**
     * 人资首页
     */
    @GET("HRCenter/hrc_index")
    Call<BaseMode<HomeRz>> home_renzi(@Query("uid") String uid, @Query("did") String did, @Query("cid") String cid);


    /**
     * 获取企业模板id
     */
    @FormUrlEncoded
    @POST("HRCenter/hrc_eaa_template")
    Call<BaseMode<List<Department.DepartmentBean>>> hrcTemplate(@Field("cid") String cid, @Field("type") String type);


    /**
     * 获取默认抄送人
     */
    @GET("HRCenter/hrc_eaa_template")
    Call<BaseMode<List<Department.DepartmentBean>>> getDefaultChaosong(@Query("cid") String cid, @Query("type") int type);

    /**
     * 通知消息
     */
    @GET("HRCenter/hrc_message")
    Call<BaseMode<List<Notification>>> getNotification(@Query("uid") String uid, @Query("page") int page);



    /**
     * 我提交的审批详情
     */
    @GET("HRCenter1_5/hrc_eaa_sub")
    Call<BaseMode<Detail>> getDetail_shenpi_tijiao(@Query("mseid") String mseid, @Query("cid") String cid);

    /**
     * 通过别人的申请调用申请详情
     */
    @GET("HRCenter1_5/hrc_eaa_my")
    Call<BaseMode<Detail>> getDetail_shenpi_shenpi(@Query("uid") String uid, @Query("medid") String medid, @Query("cid") String cid);

    /**
     * 待办详情
     */
    @GET("HRCenter/hrc_affair_conducts")
    Call<BaseMode<Detail>> getDetail_shiwu_daiban(@Query("uid") String uid, @Query("afcid") String afcid);

    /**
     * 事务详情
     */
    @GET("HRCenter/hrc_affair_my")
    Call<BaseMode<Detail>> getDetail_shiwu_shenqing(@Query("aid") String aid);

    /**
     * 薪资查询
     */
    @FormUrlEncoded
    @POST("HRCenter/hrc_xzcxpwd_check")
    Call<BaseMode<Salary>> checkSalaryPwd(@Field("uid") String uid, @Field("xzcxpwd") String yzm, @Field("cid") String cid);

    /**
     * 设置薪资查询密码
     */
    @FormUrlEncoded
    @POST("HRCenter/hrc_wages_pwd_set")
    Call<BaseMode<EmptyModel>> setSalaryPassword(@Field("uid") String uid, @Field("xzcxpwd") String xzcxpwd,
                                                 @Field("type") int type, @Field("code") String code,
                                                 @Field("cid") String cid);


    /**
     * 打卡记录
     */
    @GET("attendanceLi/show_record")
    Call<BaseMode<List<RecordBean>>> getShowRecord(@Query("eid") String eid, @Query("type") int type,
                                                   @Query("date") String date);

    /**
     * 预约事务
     */
    @FormUrlEncoded
    @POST("appointmentApply/addApply")
    Call<BaseMode2<EmptyModel>> post_yuyue(@Field("corporateId") int corporateId,
                                           @Field("departmentId") int departmentId,
                                           @Field("appointmentTypeId") int appointmentTypeId,
                                           @Field("appointmentId") String appointmentId,
                                           @Field("appointmentTime") String appointmentTime,
                                           @Field("applyContent") String applyContent,
                                           @Field("copyUserIds") String copyUserIds,
                                           @Field("appointmentPic") String appointmentPic,
                                           @Field("userId") int userId);


    /**
     * 提交附件申请
     */
    @FormUrlEncoded
    @POST("appointmentApply/addAnnex")
    Call<BaseMode> addAnnex(@Field("appointmentId") String appointmentId,
                            @Field("applyContent") String applyContent,
                            @Field("title") String title,
                            @Field("copyUserIds") String copyUserIds,
                            @Field("appointmentPic") String appointmentPic,
                            @Field("eid") String eid,
                            @Field("corporateId") String corporateId);

    @FormUrlEncoded
    @POST("appointmentApply/addAnnex")
    Call<BaseMode> addAnnex(@Field("appointmentId") String appointmentId,
                            @Field("applyContent") String applyContent,
                            @Field("title") String title,
                            @Field("copyUserIds") String copyUserIds,
                            @Field("appointmentPic") String appointmentPic,
                            @Field("eid") String eid,
                            @Field("corporateId") String corporateId,
                            @Field("type") String type);


    /**
     * 提交离职申请
     */
    @FormUrlEncoded
    @POST("appointmentApply/addLeaveApply")
    Call<BaseMode> addLeaveApply(@Field("lastWorkTime") String lastWorkTime,
                                 @Field("leaveType") int leaveType,
                                 @Field("copyUserIds") String copyUserIds,
                                 @Field("uid") String uid,
                                 @Field("spuids") String spuids,
                                 @Field("content") String content,
                                 @Field("pic") String pic);


    /**
     * 提交外勤申请
     */
    @FormUrlEncoded
    @POST("appointmentApply/addErrands")
    Call<BaseMode2<EmptyModel>> addErrands(@Field("startTime") String startTime,
                                           @Field("endTime") String endTime,
                                           @Field("approverId") String approverId,
                                           @Field("userId") String userId,
                                           @Field("workContent") String workContent,
                                           @Field("corporateId") String corporateId,
                                           @Field("copyUserIds") String copyUserIds,
                                           @Field("pic") String pic,
                                           @Field("duration") int duration);


    /**
     * 抄送详情
     */
    @FormUrlEncoded
    @POST("copy/selectDetail")
    Call<CopySelectDetail> CopySelectDetail(@Field("id") String id);


    /**
     * 抄送列表
     */
    @GET("copy/selectAllCopyNew")
    Call<SelectAllCopy> selectAllCopy(@Query("copyUserId") int copyUserId,
                                      @Query("corporateId") int corporateId,
                                      @Query("pageNo") int pageNo,
                                      @Query("pageSize") int pageSize,
                                      @Query("app") String app,
                                      @Query("startTime") String startTime,
                                      @Query("endTime") String endTime,
                                      @Query("etypesStr") int etypesStr,
                                      @Query("userName") String userName);


    /**
     * 抄送详情
     */
    @GET("copy/selectDetail")
    Call<CopySelectDetail> selectDetail(@Query("id") int id);


    /**
     * 借款详情
     */
    @GET("copy/selectDetail")
    Call<BorrowDetail> getselectDetail(@Query("id") int id);


    /**
     * 抄送未读数量
     */
    @FormUrlEncoded
    @POST("copy/myUnreadCountNew")
    Call<CopyTipBean> myUnreadCount(@Field("copyUserId") String copyUserId);


    /**
     * 修改消息状态
     */
    @FormUrlEncoded
    @POST("message/updMessage")
    Call<BaseMode> updMessage(@Field("check_val") String check_val);


    /**
     * 删除消息
     */
    @FormUrlEncoded
    @POST("message/deleteMessages")
    Call<BaseMode> delete(@Field("ids") String ids);


    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("message/getMessageListAppNew")
    Call<Notice> getMessageListApp(@Field("uid") String uid, @Field("user_id") String user_id,
                                   @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);


    /**
     * 获取融云token
     */
    @GET("UserCenter/GetRyToken")
    Call<BaseMode> getRyToken(@Query("uid") String uid);

    /**
     * 获取工资信息
     */
    @GET("HRCenter/hrc_wages_my")
    Call<BaseMode<List<Salary>>> getSalaryList(@Query("uid") String uid, @Query("ym") String ym, @Query("cid") String cid);

    /**
     * 已读/确认无异议
     */
    @FormUrlEncoded
    @POST("HRCenterV1_4/hrc_wages_my_v1_4_confirm")
    Call<BaseMode<EmptyModel>> salaryConfirm(@Field("id") String id);

    /**
     * 提交工资异议反馈
     */
    @FormUrlEncoded
    @POST("HRCenterV1_4/hrc_wages_my_v1_4_feedback")
    Call<BaseMode<EmptyModel>> salaryFeedback(@Field("id") String id, @Field("message") String message);

    /**
     * 个税汇总
     */
    @FormUrlEncoded
    @POST("salaryPay/getEmpTaxSum")
    Call<PersonalTaxBean> getEmpTaxSum(@Field("employeeId") String employeeId,
                                       @Field("salaryYearMonth") int salaryYearMonth,
                                       @Field("app") String app);


    /**
     * 审批详情
     */
    @GET("HRCenter1_5/hrc_eaa_my")
    Call<BaseResponse> getApproval(@Query("cid") String cid,
                                   @Query("uid") String uid,
                                   @Query("medid") String medid);


    /**
     * 审批操作
     */
    @FormUrlEncoded
    @POST("HRCenter1_5/hrc_eaa_operation")
    Call<BaseMode<EmptyModel>> do_shenpi(@Field("medid") String medid, @Field("type") int type,
                                         @Field("puid") String puid, @Field("content") String content,
                                         @Field("operation") String operation);


    /**
     * 撤销审批
     */
    @FormUrlEncoded
    @POST("HRCenter1_5/hrc_eaa_revoke")
    Call<BaseMode<EmptyModel>> revoke_shenpi(@Field("mseid") String mseid);


    /**
     * 催办审批
     */
    @FormUrlEncoded
    @POST("HRCenter/hrc_eaa_urge")
    Call<BaseMode<EmptyModel>> urge_shenpi(@Field("uid") String uid, @Field("mseid") String mseid);


    /**
     * 提交假期申请
     */
    @FormUrlEncoded
    @POST("appointmentApply/addVacationApply")
    Call<BaseMode> addVacationApply(@FieldMap Map<String, String> map);


    /**
     * 计算请假时长
     */
    @FormUrlEncoded
    @POST("HRCenter1_6_3/calculation")
    Call<BaseMode<Double>> calculateDayOff(@FieldMap Map<String, String> map);


    /**
     * 申请加班
     */
    @FormUrlEncoded
    @POST("HRCenter/hrc_eaa_overtime_new")
    Call<BaseMode<EmptyModel>> post_jiaban(@Field("uid") String uid, @Field("cid") String cid,
                                           @Field("starttime") String starttime, @Field("endtime") String endtime,
                                           @Field("duration") String duration, @Field("reason") String reason,
                                           @Field("pic") String pic, @Field("spuids") String spuids);


    /**
     * 申请离职
     */
    @FormUrlEncoded
    @POST("HRCenter/hrc_eaa_resign")
    Call<BaseMode<EmptyModel>> post_lizhi(@Field("uid") String uid, @Field("quittime") String quittime,
                                          @Field("pic") String pic, @Field("reason") String reason,
                                          @Field("spuids") String spuids);


    // 提交事务
    @FormUrlEncoded
    @POST("HRCenter/hrc_affair_sub")
    Call<BaseMode<EmptyModel>> post_shiwu(@Field("uid") String uid, @Field("type") int type,
                                          @Field("instruction") String instruction, @Field("pic") String pic,
                                          @Field("csuid") String csuid);

    // 处理事务
    @FormUrlEncoded
    @POST("HRCenter/hrc_affair_do")
    Call<BaseMode<EmptyModel>> post_shiwu(@Field("uid") String uid, @Field("type") String type,
                                          @Field("aid") String aid, @Field("puid") String puid,
                                          @Field("content") String content);

    // 处理事务
    @FormUrlEncoded
    @POST("HRCenter/hrc_affair_do")
    Call<BaseMode<EmptyModel>> do_shiwu(@Field("uid") String uid, @Field("type") int type,
                                        @Field("aid") String aid, @Field("puid") String puid,
                                        @Field("content") String content);

    // 撤销事务
    @FormUrlEncoded
    @POST("HRCenter/hrc_affair_revoke")
    Call<BaseMode<EmptyModel>> revoke_shiwu(@Field("uid") String uid, @Field("aid") String aid);

    // 催办事务
    @FormUrlEncoded
    @POST("HRCenter/hrc_affair_urge")
    Call<BaseMode<EmptyModel>> urge_shiwu(@Field("aid") String aid);


    /**
     * 个人中心 代办
     */
    @GET("HRCenter/hrc_affair_conducts")
    Call<BaseMode<List<ShiWu>>> shiwo_wo_dai(@Query("uid") String uid, @Query("page") int page);

    /**
     * 个人中心 我的事务
     */
    @GET("HRCenter/hrc_affair_my")
    Call<BaseMode<List<ShiWu>>> shiwu_wo(@Query("uid") String uid, @Query("page") int page);

    /**
     * 审批 我提交的
     */
    @GET("HRCenter1_5/hrc_eaa_sub")
    Call<BaseMode<List<ShenPi>>> shenpi_me_post(@Query("uid") String uid, @Query("page") int page,
                                                @Query("etype") int etype,
                                                @Query("status") int status,
                                                @Query("cid") String cid,
                                                @Query("startTime") String startTime,
                                                @Query("endTime") String endTime,
                                                @Query("submitter") String submitter);

    /**
     * 审批 我提交的 搜索
     */
    @GET("HRCenter1_5/hrc_eaa_sub")
    Call<BaseMode<List<ShenPi>>> shenpi_me_post_Search(@Query("uid") String uid, @Query("page") int page, @Query("keyword") String keyword, @Query("cid") String cid);

    /**
     * 审批 我审批的
     */
    @GET("HRCenter1_5/hrc_eaa_my")
    Call<BaseMode<List<ShenPi>>> shenpi_wo(@Query("uid") String uid, @Query("page") int page, @Query("cid") String cid);

    /**
     * 审批 我审批的 待办
     */
    @GET("HRCenter1_5/hrc_eaa_my")
    Call<BaseMode<List<ShenPi>>> shenpi_wo_todo(@Query("uid") String uid, @Query("page") int page,
                                                @Query("iseaa") int iseaa, @Query("etype") int etype,
                                                @Query("cid") String cid,  @Query("startTime") String startTime,
                                                @Query("endTime") String endTime,@Query("submitter") String submitter);

    /**
     * 审批 我审批的 搜索
     */
    @GET("HRCenter1_5/hrc_eaa_my")
    Call<BaseMode<List<ShenPi>>> shenpi_wo_Search(@Query("uid") String uid, @Query("page") int page,
                                                  @Query("iseaa") int iseaa, @Query("keyword") String keyword,
                                                  @Query("cid") String cid);

    /**
     * 审批 我审批的 已执行
     */
    @GET("HRCenter1_5/hrc_eaa_my")
    Call<BaseMode<List<ShenPi>>> shenpi_wo_ed(@Query("uid") String uid, @Query("page") int page,
                                              @Query("iseaa") int iseaa, @Query("etype") int etype,
                                              @Query("status") int status, @Query("cid") String cid,
                                              @Query("startTime") String startTime, @Query("endTime") String endTime,
                                              @Query("submitter") String submitter);

    /**
     * 排班详情
     */
    @GET("HRCenter1_5_1/new_work_show_detail")
    Call<BaseMode<ScheduleDay>> workShowDetail(@Query("uid") String uid, @Query("date") String date, @Query("cid") String cid);

    /**
     * 排班列表
     */
    @GET("remarks/work_show_list")
    Call<BaseMode<Schedule>> workShowList(@Query("uid") String uid, @Query("date") String date,
                                          @Query("cid") String cid);

    /**
     * 可换班人员
     */
    @GET("HRCenter1_5_1/be_changed_person")
    Call<BaseMode<List<Department.DepartmentBean>>> getSchedulePeopleList(@Query("uid") String uid,
                                                                          @Query("cid") String cid,
                                                                          @Query("date") String date);

    /**
     * 提交换班申请
     */
    @FormUrlEncoded
    @POST("HRCenter1_5_1/change_work")
    Call<BaseMode<EmptyModel>> postSchedule(@FieldMap Map<String, String> map);

    /**
     * 申诉详情
     */
    @FormUrlEncoded
    @POST("remarks/appeal_detail")
    Call<BaseMode<AppealDetail>> appealDetail(@Field("uid") String uid, @Field("rid") String rid,
                                              @Field("pid") String pid);

    /**
     * 修改申诉
     */
    @FormUrlEncoded
    @POST("remarks/change_time")
    Call<BaseMode<String>> appealUpdate(@Field("uid") String uid, @Field("rid") String rid,
                                        @Field("cid") String cid, @Field("target_id") String target_id,
                                        @Field("pics") String pics, @Field("remark") String remark,
                                        @Field("stime") String stime, @Field("rule_time") String rule_time,
                                        @Field("atime") String atime, @Field("type") int type);

    /**
     * 获取假期类型
     */
    @GET("HRCenter1_5/vacation")
    Call<BaseMode<List<DayOff>>> getDayOffType(@Query("uid") String uid, @Query("cid") String cid);


    /**
     * 我的申诉
     */
    @FormUrlEncoded
    @POST("remarks/my_appeal")
    Call<BaseMode<List<Appeal>>> myAppeal(@Field("uid") String uid, @Field("type") int type, @Field("cid") String cid);

    /**
     * 申诉取消
     */
    @FormUrlEncoded
    @POST("remarks/cancle")
    Call<BaseMode<EmptyModel>> appealCancel(@Field("rid") String rid);

    /**
     * 考勤菜单是否展示  0不展示   1展示
     *
     * @param employee_id
     * @return
     */
    @GET("user/findMenuIsAuthority")
    Call<FindMenuBean> getMenuIsAuthority(@Query("employee_id") String employee_id);

    /**
     * 是否已经是老板身份
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("user/check_user_type")
    Call<CheckUesrType> check_user_type(@Field("user_id") String user_id, @Field("employee_id") String employee_id);

    /**
     * 考勤申诉列表
     *
     * @param pageNum
     * @param pageSize
     * @param int_type
     * @param attendanceModel
     * @return
     */
    @GET("appointmentApply/attendance/my_appeal")
    Call<AppealInfoBean> getMyAppeal(@Query("pageNo") int pageNum, @Query("pageSize") int pageSize,
                                     @Query("type") int int_type, @Query("eid") String attendanceModel);


    /**
     * 提交请假
     */
    @FormUrlEncoded
    @POST("HRCenter1_6_3/hrc_eaa_leave")
    Call<BaseMode<EmptyModel>> post_qingjia(@FieldMap Map<String, String> map);


    /**
     * 按天查询外勤
     *
     * @param eid
     * @return
     */
    @FormUrlEncoded
    @POST("stamp/queryMysubeaaByDay")
    Call<WaiQinCheck> queryMysubeaaByDay(@Field("employeeId") String eid);


    /**
     * 离职原因类型
     */
    @GET("appointmentApply/sel-leavetype")
    Call<LeaveReason> leavetype();


    /**
     * 刷新权限
     */
    @FormUrlEncoded
    @POST("user/refreshAuth")
    Call<BaseMode2> refreshAuth(@Field("user_id") String user_id);


    /**
     * 首页活动
     *
     * @return
     */
    @GET("Mall/getIndexAct")
    Call<MallPic> getIndexAct();

    /**
     * 首页活动商品
     *
     * @param aid
     * @param page
     * @return
     */
    @GET("Mall/getIndexRec")
    Call<GoodsOldList> getIndexRec(@Query("aid") int aid, @Query("page") int page);

    /**
     * 首页推荐商品和多彩人生
     *
     * @param id
     * @param page
     * @return
     */
    @GET("Mall/mall_reco")
    Call<GoodsList> mall_reco(@Query("type") int id, @Query("page") int page);


    /**
     * 根据位置id获取美团接口所需信息
     *
     * @param uid
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("MeiTuan/getAccess")
    Call<MeiTuanIcon> getAccess(@Field("uid") String uid, @Field("type") String type);


    /**
     * 单点登录
     */
    @GET("sso/login")
    Call<BaseResponse<String>> getSsoLogin(@Query("pageId") String pageId, @Query("phone") String phone,
                                           @Query("cid") String cid);


    /**
     * 个人入职信息
     */
    @GET("per-entry/perdetail")
    Call<PersonnalInfo> perdetail(@Query("user_id") String user_id, @Query("corporate_id") String corporate_id);


    /**
     * 提交转岗申请
     */
    @FormUrlEncoded
    @POST("appointmentApply/addPostAppeal")
    Call<ZhuanZhengBean> addPostAppeal(@Field("uid") String uid,
                                       @Field("spuids") String spuids,
                                       @Field("content") String content,
                                       @Field("postOldId") int postOldId,
                                       @Field("postOldName") String postOldName,
                                       @Field("postId") String postId,
                                       @Field("postName") String postName,
                                       @Field("copyUserIds") String copyUserIds,
                                       @Field("cid") String cid,
                                       @Field("departmentId") String departmentId,
                                       @Field("departmentOldId") int departmentOldId,
                                       @Field("departmentName") String departmentName,
                                       @Field("departmentOldName") String departmentOldName,
                                       @Field("pic") String pic,
                                       @Field("app") String app);


    /**
     * 提交转正申请
     */
    @FormUrlEncoded
    @POST("appointmentApply/addEmpFormal")
    Call<ZhuanZhengBean> addEmpFormal(@Field("uid") String uid,
                                      @Field("spuids") String spuids,
                                      @Field("content") String content,
                                      @Field("copyUserIds") String copyUserIds,
                                      @Field("cid") String cid,
                                      @Field("entryTime") String entryTime,
                                      @Field("pic") String pic);



    /**
     * 提交考勤申诉
     */
    @FormUrlEncoded
    @POST("appointmentApply/addAttendanceApply")
    Call<BaseMode<String>> addAttendanceApply(@Field("uid") String uid,
                                              @Field("cid") String cid,
                                              @Field("recordId") String rid,
                                              @Field("spuids") String spuids,
                                              @Field("pic") String pic,
                                              @Field("remark") String remark,
                                              @Field("stime") String stime,
                                              @Field("ruleTime") String rule_time,
                                              @Field("atime") String atime,
                                              @Field("type") int type,
                                              @Field("copyEids") String copyEids);

    /**
     * 提交奖惩
     */
    @FormUrlEncoded
    @POST("appointmentApply/addBonusPunish")
    Call<BaseMode2> addBonusPunish(@Field("pic") String pic,
                                   @Field("copyEids") String copyEids,
                                   @Field("uid") String uid,
                                   @Field("type") String type,
                                   @Field("content") String content,
                                   @Field("money") String money,
                                   @Field("acceptUserEids") String acceptUserEids,
                                   @Field("spuids") String spuids);

    /**
     * 奖惩记录
     */
    @FormUrlEncoded
    @POST("bonusPunish/record")
    Call<MyBillBean> getBill(@Field("uid") String uid, @Field("pageSize") int pageSize,
                             @Field("pageNo") int pageNo, @Field("cid") String cid);

    /**
     * 奖惩记录详情
     */
    @FormUrlEncoded
    @POST("bonusPunish/recordDetail")
    Observable<BaseStringResponse<MyBillDetailsBean>> getBillDetail(@Field("bonusPunishId") String bonusPunishId);

    /**
     * 奖惩通知列表
     */
    @FormUrlEncoded
    @POST("bonusPunish/acceptorRecord")
    Call<RewardPunishmentNoticeBean> getNoticeList(@Field("pageSize") int pageSize, @Field("pageNo") int pageNo,
                                                   @Field("acceptUserEid") String acceptUserEid,
                                                   @Field("cid") String cid);

    /**
     * 奖惩通知详情
     */
    @FormUrlEncoded
    @POST("bonusPunish/acceptorRecordDetail")
    Observable<BaseStringResponse<RewardPunishmentNoticeDetailsBean>> getNoticeDetail(@Field("acceptorRecordId") String acceptorRecordId);

    /**
     * 更新奖惩通知状态
     */
    @FormUrlEncoded
    @POST("bonusPunish/updateNoticeStatus")
    Call<BaseMode<UpdateNoticeStatusBean>> updateNoticeStatus(@Field("eid") String eid);

    /**
     * 奖惩通知已处理
     */
    @FormUrlEncoded
    @POST("bonusPunish/updateNoticeStatusDone")
    Observable<BaseResponse> updateNoticeStatusDone(@Field("noticeId") String noticeId);



    /**
     * 我的薪资
     */
    @GET("HRCenter/hrc_wages_my")
    Call<BaseMode<Salary>> getSalary(@Query("uid") String uid, @Query("ym") String ym, @Query("cid") String cid);

    /**
     * 提交借款申请
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("appointmentApply/addExborrow")
    Call<BaseMode> addExborrow(@Body RequestBody body);

    /**
     * 我的借款列表
     */
    @GET("expended/queryMyborrow")
    Call<QueryMyborrow> queryMyborrow(@Query("employeeId") String eid,@Query("pageNo") int pageNo);

    /**
     *  广告图
     */
    @GET("Banner/payBannerList")
    Call<BaseMode<List<PayBannerList>>> payBannerList();

    /**
     *  申请盖章
     */
    @FormUrlEncoded
    @POST("stamp/addStamp")
    Call<BaseMode2<EmptyModel>>addStamp(@Field("corporateId") int corporateId,
                                       @Field("document") int document,
                                       @Field("stampType") int stampType,
                                       @Field("appointmentId") String appointmentId,
                                       @Field("appointmentTime") String appointmentTime,
                                       @Field("applyContent") String applyContent,
                                       @Field("copyUserIds") String copyUserIds,
                                       @Field("stampPic") String stampPic,
                                       @Field("userId") int userId);

    /**
     * 更新审批状态
     */
    @FormUrlEncoded
    @POST("myeaatd/updateMyeaatdStatus")
    Call<ZhuanShen>updateMyeaatdStatus(@Field("id") int id,
                                       @Field("status") int status,
                                       @Field("employeeId") int employeeId,
                                       @Field("corporateId") int corporateId,
                                       @Field("app") String app,
                                       @Field("content") String content,
                                       @Field("puid") int puid);


    /**
     * 社保接口
     */
    @GET("HRCenter/hrc_ss")
    Call<BaseMode<Shebao>> getShebao(@Query("province") String user_id,
                                     @Query("city") String city,
                                     @Query("zone") String zone,
                                     @Query("type") int type);

    /**
     * 公积金接口
     */
    @GET("HRCenter/hrc_fund")
    Call<BaseMode<Shebao>> getGongjijin(@Query("city") String city,
                                        @Query("type") int type);

    /**
     * 职位列表
     */
    @GET("Roster/getPost")
    Call<BaseMode<List<Statistic>>> getStatisticFilterJob(@Query("cid") String cid,
                                                          @Query("did") String did);

    /**
     * 风险监控总分
     */
    @FormUrlEncoded
    @POST("enterpriseHealthStat/api/statHealth/scoreAll")
    Observable<BaseStringResponse<RiskMonitorTwoBean>> riskMonitor(@Field("employeeId") String employeeId,
                                                                   @Field("userId") String userId,
                                                                   @Field("corporateId") String corporateId);

    /**
     * 风险监控分类列表
     */
    @FormUrlEncoded
    @POST("enterpriseHealthStat/api/statHealth/scoreAllTypeList")
    Observable<BaseStringResponse<RiskMonitorTwoBean>> riskMonitorList(@Field("employeeId") String employeeId,
                                                                       @Field("userId") String userId,
                                                                       @Field("corporateId") String corporateId);

    /**
     * 提交结算单审批
     */
    @FormUrlEncoded
    @POST("center/settlementBillApproval")
    Observable<BaseStringResponse> settlementSubmit(@Field("userId") String userId,
                                                    @Field("corporateId") String corporateId,
                                                    @Field("departmentId") String departmentId,
                                                    @Field("appointmentId") String appointmentId,
                                                    @Field("appointmentTime") String appointmentTime,
                                                    @Field("applyContent") String applyContent,
                                                    @Field("stampPic") String stampPic,
                                                    @Field("copyUserIds") String copyUserIds,
                                                    @Field("document") String document,
                                                    @Field("filesPath") String filesPath,
                                                    @Field("filesName") String filesName,
                                                    @Field("settlementTitle") String settlementTitle);

    /**
     * 结算支付类型
     */
    @GET("center/payTypeList")
    Observable<BaseStringResponse<List<SettlementTypeBean>>> settlementType();
}
