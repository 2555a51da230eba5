/*
 * Declares Retrofit endpoints for expense claims, stamp approval details, budgets and temporary
 * bank accounts. These return beans or BaseResponse directly, some as a Retrofit Call and some as
 * an RxJava Observable. Because none is wrapped in BaseMode, the MyCallback classes cannot be
 * attached to them.
 */
package com.cyveren.yunclient.http.service;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.ui.verification.bean.ApprovalDetails;
import com.cyveren.yunclient.ui.verification.bean.BorrCodes;
import com.cyveren.yunclient.ui.verification.bean.CategoryBean;
import com.cyveren.yunclient.ui.verification.bean.ExpendedListBean;
import com.cyveren.yunclient.ui.verification.bean.FindAccountsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ExpenseService {

    @FormUrlEncoded
    @POST("expended/queryMyexpended")
    Call<ExpendedListBean> ExpendedList(@Field("employeeId") String employeeId, @Field("itemId") int itemId, @Field("pageNo") int pageNo);

    /**
     * Shares the ApprovalDetails response type with myAuditDetail; the two differ only in path.
     */
    @FormUrlEncoded
    @POST("stamp/myApplyDetail")
    Call<ApprovalDetails> ApprovalDetails(@Field("id") int id);

    @FormUrlEncoded
    @POST("stamp/myAuditDetail")
    Call<ApprovalDetails> myAuditDetail(@Field("id") int id);

    /**
     * Returns an Observable, so the request runs when it is subscribed to rather than through
     * enqueue.
     */
    @FormUrlEncoded
    @POST("expended/expendedCategoryapp")
    Observable<BaseResponse<List<CategoryBean>>> ExpendedCategory(@Field("corporateId") String corporateId, @Field("itemId") int itemId);

    //@Body 注解接收一个json对象
    @POST("expended/expendedhxAudit?app=app")
    Call<BaseResponse> ExpendedhxAudit(@Body RequestBody body);

    //@Body 注解接收一个json对象
    @POST("appointmentApply/addExpended")
    Call<BaseResponse> AddExpended(@Body RequestBody body);

    /**
     * Both the detail id and the share flag are sent as integer form fields.
     */
    @FormUrlEncoded
    @POST("expended/updateShare")
    Call<BaseResponse> updateShare(@Field("detailId") int detailId, @Field("isshare") int isshare);

    //查询临支借款码
    @FormUrlEncoded
    @POST("expended//queryMyborrowBorrcodes")
    Observable<BaseResponse<List<BorrCodes>>> QueryBorrCodes(@Field("employeeId") String employeeId);

    //查询临时支出银行卡
    @FormUrlEncoded
    @POST("expended/findAccounts")
    Observable<BaseResponse<List<FindAccountsBean>>> FindAccounts(@Field("employeeId") String employeeId);

    //新增临时支出银行卡
    @FormUrlEncoded
    @POST("expended/insertAccounts")
    Observable<BaseResponse> InsertAccounts(@Field("employeeId") String employeeId, @Field("account") String account,@Field("bank") String bank,@Field("userName") String userName);

    /**
     * The path already fixes app=app, and Retrofit appends corporateId as a second query
     * parameter.
     */
    @GET("expended/expendedBudgetNonth?app=app")
    Call<BaseResponse> getBudNonth(@Query("corporateId") String corporateId);

    /**
     * The argument named corporateId is sent as the departmentId query parameter.
     */
    @GET("expended/expendedBudget")
    Call<BaseResponse> BudgetNonth(@Query("id") String id, @Query("departmentId") String corporateId);
}
