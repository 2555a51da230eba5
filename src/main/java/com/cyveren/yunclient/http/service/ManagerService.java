/*
 * Declares the Retrofit endpoints for a management client. They cover login and role checks,
 * approval lists with pass, reject and per-type audit confirmation, and company report statistics
 * keyed by cid and time. They also cover department personnel and cost queries, and salary and
 * social-insurance lookups guarded by a salary password and SMS codes. Retrofit.create backs the
 * interface with a proxy, and each method describes one request whose relative path is resolved
 * against that instance's base URL. Every method except getTotalSalary returns a Call that sends
 * nothing until execute or enqueue is invoked. getTotalSalary returns an RxJava Observable, so the
 * Retrofit instance must have an RxJava call adapter registered.
 */
package com.cyveren.yunclient.http.service;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.entity.BaseSalaryInfo;
import com.cyveren.yunclient.entity.CountNewBean;
import com.cyveren.yunclient.entity.FeedbackBean;
import com.cyveren.yunclient.entity.RecordInfoBean;
import com.cyveren.yunclient.entity.TotalSalaryBean;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.base.BaseMode2;
import com.cyveren.yunclient.entity.base.BaseMode3;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.manager.AttendanceMonthAndHourRateBean;
import com.cyveren.yunclient.entity.manager.AttendanceWeekHourBean;
import com.cyveren.yunclient.entity.manager.AttendanceWeekRateBean;
import com.cyveren.yunclient.entity.manager.CompanyCostBean;
import com.cyveren.yunclient.entity.manager.DeptTotalCostTop;
import com.cyveren.yunclient.entity.manager.EnterpriseCostBean;
import com.cyveren.yunclient.entity.manager.NewReportAttendanceBean;
import com.cyveren.yunclient.entity.manager.ReportAttendanceBean;
import com.cyveren.yunclient.entity.manager.ReportStatisticBean;
import com.cyveren.yunclient.entity.manager.Role;
import com.cyveren.yunclient.entity.manager.SalaryBean;
import com.cyveren.yunclient.entity.manager.SalaryList;
import com.cyveren.yunclient.entity.manager.SalaryStructureBean;
import com.cyveren.yunclient.entity.manager.SelectMenu;
import com.cyveren.yunclient.entity.manager.SocialList;
import com.cyveren.yunclient.entity.renzi.CostDetailBean;
import com.cyveren.yunclient.entity.renzi.PostSecretaryBean;
import com.cyveren.yunclient.entity.renzi.SDepartment;
import com.cyveren.yunclient.entity.renzi.SalaryInfo;
import com.cyveren.yunclient.entity.renzi.SelDeptAttendanceBean;
import com.cyveren.yunclient.entity.renzi.SelDeptPerBean;
import com.cyveren.yunclient.entity.renzi.SelPerTotalBean;
import com.cyveren.yunclient.entity.renzi.Statistic;
import com.cyveren.yunclient.entity.shenpi.ShenPi1;
import com.cyveren.yunclient.entity.shenpi.ShenPi2;
import com.cyveren.yunclient.entity.shenpi.ShenPiList;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ManagerService {

    /**
     * Credentials travel in a form-encoded POST body under user_name and password, so they do not
     * appear in the URL.
     */
    @FormUrlEncoded
    @POST("userapp/login")
    Call<BaseMode<UserInfo>> login(@Field("user_name") String user_name, @Field("password") String password);

    /**
     * personList and auditList are keyed by the same applyId and return BaseMode3 lists, so one
     * approval id can feed both calls.
     */
    @GET("userapp/personList")
    Call<BaseMode3<List<ShenPi2>>> personList(@Query("applyId") String applyId);

    /**
     * The element type is the nested AuditListBean of ShenPi1, the same class the detail endpoints
     * below return whole.
     */
    @GET("userapp/auditList")
    Call<BaseMode3<List<ShenPi1.AuditListBean>>> auditList(@Query("applyId") String applyId);

    /**
     * Approving sends the reviewer's text as suggestion, and the EmptyModel payload means only the
     * wrapper's status is meaningful.
     */
    @FormUrlEncoded
    @POST("userapp/passAudit")
    Call<BaseMode2<EmptyModel>> passAudit(@Field("applyId") String applyId, @Field("suggestion") String suggestion);

    /**
     * Rejecting uses the same applyId but sends its text under refuseReason instead of suggestion.
     */
    @FormUrlEncoded
    @POST("userapp/rejectAudit")
    Call<BaseMode2<EmptyModel>> rejectAudit(@Field("applyId") String applyId,@Field("refuseReason") String refuseReason);

    /**
     * The role is looked up for a user id and a company id together.
     */
    @FormUrlEncoded
    @POST("user/checkRole")
    Call<BaseMode2<Role>> checkRole(@Field("uid") String uid, @Field("cid") String cid);

    /**
     * The report methods do not agree on argument order: some take (cid, time) and others take
     * (time, cid). On the wire the named query keys make order irrelevant, but callers must follow
     * each declared signature or the values swap silently.
     */
    @GET("data/statementApp/data/Report/empStatistics")
    Call<ReportStatisticBean> getReportStatistic(@Query("cid") String cid, @Query("time") String time);

    @GET("data/statementApp/dataReport/companyCostStatistics")
    Call<EnterpriseCostBean> getEnterpriseCost(@Query("time") String time, @Query("cid") String cid);

    /**
     * The average and total rankings share the DeptTotalCostTop element type, so one list adapter
     * can render both.
     */
    @GET("data/statementApp/data/Report/deptAvgCostTop10")
    Call<BaseMode<List<DeptTotalCostTop>>> getDeptAvgCostTop(@Query("time") String time, @Query("cid") String cid);
    /**
     * Same query shape as the average ranking, differing only in the final path segment.
     */
    @GET("data/statementApp/data/Report/deptTotalCostTop10")
    Call<BaseMode<List<DeptTotalCostTop>>> getDeptTotalCostTop(@Query("time") String time, @Query("cid") String cid);

    @GET("data/statementApp/data/Report/attendanceTop10")
    Call<BaseMode<List<ReportAttendanceBean>>> getReportAttendance(@Query("cid") String cid, @Query("time") String time);

    @GET("data/statementApp/data/Report/salaryEmployeeNum")
    Call<SalaryBean> getSalaryNum(@Query("time") String time, @Query("cid") String cid);

    @GET("data/statementApp/data/Report/salaryStructure")
    Call<BaseMode<SalaryStructureBean>> getSalaryStructure(@Query("time") String time, @Query("cid") String cid);

    @GET("data/statementApp/data/Report/attendanceWeekRate")
    Call<BaseMode<List<AttendanceWeekRateBean>>> getAttendanceWeekRate(@Query("cid") String cid, @Query("time") String time);

    @GET("data/statementApp/data/Report/attendanceWeekHour")
    Call<BaseMode<List<AttendanceWeekHourBean>>> getAttendanceWeekHour(@Query("cid") String cid, @Query("time") String time);

    @GET("data/statementApp/data/Report/attendanceDeptTop")
    Call<BaseMode<List<NewReportAttendanceBean>>> getAdditional(@Query("cid") String cid, @Query("time") String time);

    @GET("data/statementApp/data/Report/attendanceMonthAndHourRate")
    Call<BaseMode<AttendanceMonthAndHourRateBean>> getAttendanceMonthAndHourRate(@Query("cid") String cid, @Query("time") String time);

    /**
     * Unlike getEnterpriseCost, which returns a bare bean, this endpoint wraps a list in BaseMode.
     */
    @GET("data/statementApp/data/Report/companyCost")
    Call<BaseMode<List<CompanyCostBean>>> getCompanyCost(@Query("time") String time, @Query("cid") String cid);

    /**
     * The raw BaseMode type means the payload is not mapped to any typed data, and the caller
     * reads only the wrapper.
     */
    @FormUrlEncoded
    @POST("data/statementApp/data/Report/read")
    Call<BaseMode> getIsReadData(@Field("id") String id);

    @GET("data/statementApp/data/Report/getRecord")
    Call<RecordInfoBean> getRecord(@Query("cid") String cid, @Query("eid") String eid);

    @GET("data/statementApp/per/selDeptPer")
    Call<SelDeptPerBean> getSelDeptPer(@Query("cid") String cid);

    /**
     * Adds a department id to the company and time keys used by the other per-department queries.
     */
    @GET("data/statementApp/per/selPerTotal")
    Call<SelPerTotalBean> getSelPerTotal(@Query("cid") String cid, @Query("did") String did, @Query("time") String time);

    @GET("data/statementApp/per/selDeptAttendance")
    Call<SelDeptAttendanceBean> getSelDeptAttendance(@Query("cid") String cid, @Query("time") String time);

    /**
     * The int type is sent in decimal, so (2, "a", "b", "7", "9") yields
     * type=2&startTime=a&endTime=b&id=7&cid=9.
     */
    @GET("data/statementApp/costStatistics")
    Call<CostDetailBean> getCostDetail(@Query("type") int type, @Query("startTime") String startTime,
                                       @Query("endTime") String endTime, @Query("id") String id, @Query("cid") String cid);

    @GET("data/statementApp/per/postSecretaryLing")
    Call<PostSecretaryBean> getPostSecretary(@Query("cid") String cid, @Query("did") String did);

    @GET("data/statementApp/per/empStatistics")
    Call<BaseMode<List<Statistic>>> empStatistics(@Query("cid") String cid);

    /**
     * Both ints are sent unchanged, so the caller computes the window itself; for example (1, 20,
     * 20) produces type=1&iDisplayStart=20&iDisplayLength=20.
     */
    @GET("userapp/getTodoPageList")
    Call<BaseMode2<ShenPiList>> shenpi_list(
            @Query("type") int type,
            @Query("iDisplayStart") int iDisplayStart,
            @Query("iDisplayLength") int iDisplayLength);

    /**
     * Departments are fetched one level at a time by parentId within a company passed as
     * corporate_id.
     */
    @GET("userapp/getDep")
    Call<BaseMode3<List<SDepartment>>> getDep(@Query("parentId") String parentId, @Query("corporate_id") String corporate_id);

    /**
     * getApply returns ShenPi2, while the contract, industrial, dispute and bonuses detail calls
     * below all return ShenPi1, each keyed by its own id field.
     */
    @GET("userapp/getApply")
    Call<BaseMode2<ShenPi2>> getApply(@Query("id") String id);

    @GET("userapp/getContractDesktopInfo")
    Call<BaseMode2<ShenPi1>> getContractDesktopInfo(@Query("contract_id") String contract_id);

    /**
     * The company id here is an int field named corId, unlike the String cid used elsewhere.
     */
    @FormUrlEncoded
    @POST("corMenu/selectMenu")
    Call<BaseMode2<List<SelectMenu>>> selectMenu(@Field("corId") int corId, @Field("app") String app);

    @GET("userapp/getIndustrialInfo")
    Call<BaseMode2<ShenPi1>> getIndustrialInfo(@Query("industrial_id") String industrial_id);


    @GET("userapp/getDisputeInfo")
    Call<BaseMode2<ShenPi1>> getDisputeInfo(@Query("dispute_id") String dispute_id);

    @GET("userapp/getBonusesInfo")
    Call<BaseMode2<ShenPi1>> getBonusesInfo(@Query("bonuses_id") String bonuses_id);


    /**
     * Only the industrial confirmation carries msg_type alongside status. The contract, dispute
     * and bonuses confirmations send just id, msg and status.
     */
    @FormUrlEncoded
    @POST("userapp/updateIndustrialAuditConfirm")
    Call<BaseMode2<EmptyModel>> updateIndustrialAuditConfirm(
            @Field("industrial_id") String industrial_id,
            @Field("msg") String msg,
            @Field("msg_type") int msg_type,
            @Field("status") int status);


    @FormUrlEncoded
    @POST("userapp/updateContractAuditConfirm")
    Call<BaseMode2<EmptyModel>> updateContractAuditConfirm(
            @Field("contract_id") String contract_id,
            @Field("msg") String msg,
            @Field("status") int status);

    /**
     * The counter is requested for an employee id and a user id together, posted as form fields.
     */
    @FormUrlEncoded
    @POST("announcement/getCountNew")
    Call<CountNewBean> getCountNew(@Field("employee_id") String employee_id,
                                   @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("userapp/updateDisputeAuditConfirm")
    Call<BaseMode2<EmptyModel>> updateDisputeAuditConfirm(
            @Field("dispute_id") String dispute_id,
            @Field("msg") String msg,
            @Field("status") int status);

    @FormUrlEncoded
    @POST("userapp/updateBonusesAuditConfirm")
    Call<BaseMode2<EmptyModel>> updateBonusesAuditConfirm(@Field("bonuses_id") String bonuses_id,@Field("msg") String msg,@Field("status") int status);

    /**
     * The caller's id argument is sent under the form key userId, and mark travels as a decimal
     * int.
     */
    @FormUrlEncoded
    @POST("salaryUser/feedback")
    Call<BaseMode> feedback(
            @Field("dsySalaryUserId") String dsySalaryUserId,
            @Field("mark") int mark,
            @Field("userId") String id,
            @Field("content") String content);

    /**
     * Posts only the mobile number to the salary-side SMS endpoint, which is a different path from
     * getVerifyCode.
     */
    @FormUrlEncoded
    @POST("salaryUser/sendsmsforapp")
    Call<BaseMode> getMsgCode(@Field("mobile") String mobile);


    /**
     * Sends the SMS code, the user id, the new xzcxpwd value and an int type in one form post.
     */
    @FormUrlEncoded
    @POST("salaryUser/hrc_wages_pwd_set")
    Call<BaseMode> ResetPwd(@Field("code") String code,
                            @Field("userId") String userId,
                            @Field("xzcxpwd") String xzcxpwd,
                            @Field("type") int type);

    /**
     * Checks an xzcxpwd value for a user and returns only the BaseMode status.
     */
    @FormUrlEncoded
    @POST("salaryUser/hrc_xzcxpwd_check")
    Call<BaseMode> CheckSalaryPwd(
            @Field("userId") String userId,
            @Field("xzcxpwd") String xzcxpwd);

    /**
     * Returns the BaseResponse wrapper rather than the BaseMode family used by the other form
     * posts.
     */
    @FormUrlEncoded
    @POST("user/del-user")
    Call<BaseResponse> DeleteUser(@Field("userId") String userId);

    /**
     * The employee and department salary lists differ only in the last query key, employeeId
     * versus departmentId, and both parse into SalaryList.
     */
    @GET("salaryEmpPay/getEmpSalaryList")
    Call<BaseMode2<SalaryList>> getEmpSalaryList(
            @Query("corporateId") String corporateId,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("employeeId") String employeeId
    );
    @GET("salaryEmpPay/getDepSalaryList")
    Call<BaseMode2<SalaryList>> getDepSalaryList(
            @Query("corporateId") String corporateId,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("departmentId") String departmentId
    );

    /**
     * Social-insurance queries name their range keys sbStartTime and sbEndTime, not startTime and
     * endTime, so the salary and social date arguments are not interchangeable by key.
     */
    @GET("socialEmpPay/getEmpSocialList")
    Call<BaseMode2<SocialList>> getEmpSocialList(
            @Query("corporateId") String corporateId,
            @Query("sbStartTime") String sbStartTime,
            @Query("sbEndTime") String sbEndTime,
            @Query("employeeId") String employeeId
    );
    @GET("socialEmpPay/getDepSocialList")
    Call<BaseMode2<SocialList>> getDepSocialList(
            @Query("corporateId") String corporateId,
            @Query("sbStartTime") String sbStartTime,
            @Query("sbEndTime") String sbEndTime,
            @Query("departmentId") String departmentId
    );

    /**
     * Reads back feedback with the same dsySalaryUserId and mark pair that feedback posts.
     */
    @GET("salaryUser/feedbackDetailList")
    Call<BaseMode<List<FeedbackBean>>> feedbackDetailList(
            @Query("dsySalaryUserId") String dsySalaryUserId,
            @Query("mark") int mark);

    /**
     * The first argument is posted under the form key mobile, together with the code being
     * checked.
     */
    @FormUrlEncoded
    @POST("salaryUser/check_salary_smsCode")
    Call<BaseMode> getVerifyCode(
            @Field("mobile") String dsySalaryUserId,
            @Field("code") String code);



    /**
     * The month is passed as ym, and the result uses its own BaseSalaryInfo wrapper.
     */
    @GET("salaryUser/hrc_wages_my")
    Call<BaseSalaryInfo<SalaryInfo>> getSalaryInfo(
            @Query("userId") String userId,
            @Query("ym") String ym);

    /**
     * begindate and endData are sent as beginTime and endTime. The Observable fires a request on
     * each subscription and nothing before one.
     */
    @GET("salaryUser/getSalarySumByTime")
    Observable<BaseResponse<TotalSalaryBean>> getTotalSalary(
            @Query("userId") String userId,
            @Query("beginTime") String begindate,
            @Query("endTime") String endData);


}
