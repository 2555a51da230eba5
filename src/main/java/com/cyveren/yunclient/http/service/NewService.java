/*
 * Declares onboarding, application, bank-wallet, banner, contract and post endpoints as a Retrofit
 * interface, so Retrofit builds the implementation and each method issues one request.
 * @FormUrlEncoded methods send their @Field values as a form body, @GET methods append @Query
 * values to the URL, and @Multipart methods send each @PartMap entry as its own part. Every method
 * returns an RxJava Observable, which sends nothing until subscribed, except pagePerEntry,
 * getBillList and riskStaffItem, which return a single-use Call. Paths starting with a slash
 * resolve from the host root and drop any path in the base URL, while the others are appended to
 * it.
 */
package com.cyveren.yunclient.http.service;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.BaseStringResponse;
import com.cyveren.yunclient.entity.ConfirmArrivalBean;
import com.cyveren.yunclient.entity.ContractTypeBean;
import com.cyveren.yunclient.entity.FindMenuBean;
import com.cyveren.yunclient.entity.HandleInductionBean;
import com.cyveren.yunclient.entity.LiveVersion;
import com.cyveren.yunclient.entity.PostBean;
import com.cyveren.yunclient.entity.PostLevelBean;
import com.cyveren.yunclient.entity.PostListBean;
import com.cyveren.yunclient.entity.QRCodeBean;
import com.cyveren.yunclient.entity.RiskStaffBean;
import com.cyveren.yunclient.entity.WaitingEmploymentBean;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.base.BaseMode2;
import com.cyveren.yunclient.entity.base.BaseMode4;
import com.cyveren.yunclient.entity.base.BaseMode5;
import com.cyveren.yunclient.entity.mall.Adv;
import com.cyveren.yunclient.entity.mall.AdvInfo;
import com.cyveren.yunclient.entity.mall.SelectAllTypeBean;
import com.cyveren.yunclient.entity.mine.BankCardBean;
import com.cyveren.yunclient.entity.mine.BankListBean;
import com.cyveren.yunclient.entity.mine.BankNameBean;
import com.cyveren.yunclient.entity.mine.BillBean;
import com.cyveren.yunclient.entity.mine.CardListBean;
import com.cyveren.yunclient.entity.mine.CodeBean;
import com.cyveren.yunclient.entity.mine.CreateAccountBean;
import com.cyveren.yunclient.entity.mine.OccupationBean;
import com.cyveren.yunclient.entity.mine.QueryBalanceBean;
import com.cyveren.yunclient.entity.mine.TransferAccountsBean;
import com.cyveren.yunclient.entity.mine.WalletCenterSendCodeBean;
import com.cyveren.yunclient.entity.mine.WalletPhoneBean;
import com.cyveren.yunclient.entity.mine.WithdrawalSendCodeBean;
import com.cyveren.yunclient.entity.renzi.AllApplicationBean;
import com.cyveren.yunclient.entity.renzi.CheckUesrType;
import com.cyveren.yunclient.entity.renzi.HomeRz;
import com.cyveren.yunclient.entity.renzi.MyApplicationBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * 请求接口
 */
public interface NewService {

    /**
     * 任意类型进入，入职合法性检测
     */
    @FormUrlEncoded
    @POST("user/check_user_type")
    Observable<CheckUesrType> check_user_type(@Field("user_id") String user_id, @Field("employee_id") String employee_id);

    /**
     * 人资（个人中心）
     */
    @GET("HRCenter/hrc_index")
    Observable<BaseResponse<HomeRz>> home_renzi(@Query("uid") String uid, @Query("did") String did, @Query("cid") String cid);

    /**
     * 保存申请入职信息
     */
    @FormUrlEncoded
    @POST("/per-entry/addPerEntry")
    Observable<BaseStringResponse> addPerEntry(@Field("name") String name,
                                               @Field("mobile") String mobile,
                                               @Field("department_id") String department_id,
                                               @Field("entry_time") String entry_time,
                                               @Field("id_no") String id_no,
                                               @Field("post_id") int post_id,
                                               @Field("corporate_id") String corporate_id);

    /**
     * 待就业列表详情
     */
    @FormUrlEncoded
    @POST("/per-entry/entryDetail2")
    Observable<WaitingEmploymentBean> entryDetail(@Field("id") String id, @Field("corporateId") String corporateId);

    /**
     * 待就业列表删除
     */
    @FormUrlEncoded
    @POST("/per-entry/delPerEntry")
    Observable<BaseResponse> deleteApply(@Field("id") String id, @Field("corporateId") String corporateId);

    /**
     * 人资应用板块
     */
    @GET("Icon/icon_entrance")
    Observable<BaseResponse<List<MyApplicationBean>>> myApplication(@Query("uid") String uid, @Query("cid") String cid, @Query("type") String type);

    /**
     * 全部应用板块
     */
    @GET("Icon/icon_entrance")
    Observable<BaseResponse<List<AllApplicationBean>>> allApplication(@Query("uid") String uid, @Query("cid") String cid, @Query("type") String type);

    /**
     * 编辑应用信息
     */
    @GET("Icon/edit_application")
    Observable<BaseResponse> editApplication(@Query("uid") String uid, @Query("icon") String icon);

    /**
     * 生成二维码
     */
    @FormUrlEncoded
    @POST("/per-entry/qrcode")
    Observable<QRCodeBean> qrcode(@Field("cid") String cid);

    /**
     * 确认到岗
     */
    @Multipart
    @POST("/per-entry/saveEmp")
    Observable<BaseResponse> confirmOnDuty(@PartMap Map<String, RequestBody> params);


    /**
     * 到岗详情(确认到岗的提交信息)
     */
    @FormUrlEncoded
    @POST("/per-entry/reportDetail")
    Observable<BaseResponse<ConfirmArrivalBean>> reportDetail(@Field("id") String id);

    /**
     * 待处理列表
     */
    @FormUrlEncoded
    @POST("per-entry/pagePerEntry")
    Call<BaseMode<HandleInductionBean>> pagePerEntry(@Field("corporate_id") String uid,
                                                     @Field("status") int status,
                                                     @Field("pageNo") int pageNo,
                                                     @Field("pageSize") int pageSize);

    /**
     * 记录 banner 浏览
     */
    @GET("Version/bannerView")
    Observable<BaseResponse> bannerView(@Query("type") int type, @Query("source") int source, @Query("data_id") String data_id);

    /**
     * 记录商城浏览
     */
    @FormUrlEncoded
    @POST("Version/mallViewLog")
    Observable<BaseResponse> mallViewLog(@Field("uid") String uid, @Field("type") int type,
                                         @Field("equipment_code") String equipment_code,
                                         @Field("equipment_name") String equipment_name,
                                         @Field("version_name") String version_name);

    /**
     * 视频版本检测
     */
    @GET("version/videoVersion")
    Observable<BaseResponse<LiveVersion>> checkVideoUpdate(@Query("type") String type, @Query("code") String code);

    /**
     * 查询所有职业
     */
    @POST("bank/getJobCode")
    Observable<BaseResponse<List<OccupationBean>>> getOccupation();

    /**
     * 第三方银行账户开户
     */
    @Multipart
    @POST("/bank/createAccount")
    Observable<BaseResponse<CreateAccountBean>> createAccount(@PartMap Map<String, RequestBody> map);

    /**
     * 绑定银行卡
     */
    @FormUrlEncoded
    @POST("/bank/authUser")
    Observable<BaseResponse<BankCardBean>> bindCard(@Field("userId") String userId, @Field("name") String name,
                                                    @Field("idCard") String idCard, @Field("accountNo") String accountNo,
                                                    @Field("bank") String bank, @Field("bankMobile") String bankMobile);

    /**
     * Posts userId as a form field to bank/listUserBank at the host root and parses the reply as a
     * BaseResponse holding one CardListBean. getBankList posts the same field to listUserBank2 but
     * parses a list of BankListBean, so the choice between the two decides which response shape
     * the caller receives. Retrofit's RxJava adapter gives a cold Observable: each subscription
     * sends a fresh request, so subscribing twice hits the server twice.
     */
    @FormUrlEncoded
    @POST("/bank/listUserBank")
    Observable<BaseResponse<CardListBean>> getCardList(@Field("userId") String userId);

    /**
     * 发送短信验证码
     */
    @Multipart
    @POST("/bank/sendMessage")
    Observable<BaseResponse<CodeBean>> sendCode(@PartMap Map<String, RequestBody> map);

    /**
     * 转账
     */
    @FormUrlEncoded
    @POST("/bank/transferToUserBank")
    Observable<BaseResponse<TransferAccountsBean>> transferAccounts(@Field("userId") String userId, @Field("toAccountNo") String toAccountNo,
                                                                    @Field("toAccountBank") String toAccountBank, @Field("accountName") String accountName,
                                                                    @Field("remark") String remark, @Field("amount") String amount,
                                                                    @Field("bussinessNo") String bussinessNo, @Field("otpOrderNo") String otpOrderNo,
                                                                    @Field("otpValue") String otpValue);

    /**
     * 查询账户余额
     */
    @FormUrlEncoded
    @POST("/bank/queryAccountBalance")
    Observable<BaseResponse<QueryBalanceBean>> QueryBalance(@Field("userId") String userId, @Field("otpValue") String otpValue,
                                                            @Field("businessNo") String businessNo, @Field("otpOrderNo") String otpOrderNo);

    /**
     * 根据银行卡号查询银行
     */
    @FormUrlEncoded
    @POST("/bank/checkUserBankNo")
    Observable<BaseResponse<BankNameBean>> getBankName(@Field("userId") String userId, @Field("accountNo") String accountNo);

    /**
     * 根据project-user-bank-id删除银行卡
     */
    @FormUrlEncoded
    @POST("/bank/deleteUserBank")
    Observable<BaseResponse<BankNameBean>> deleteBank(@Field("userId") String userId, @Field("projectUserBankId") int projectUserBankId);

    /**
     *  发送饷酬首页验证码
     */
    @FormUrlEncoded
    @POST("/bank/sendMessage2")
    Observable<BaseResponse<WalletCenterSendCodeBean>> walletSendCode(@Field("userId") String userId);

    /**
     *  发送提现页验证码
     */
    @FormUrlEncoded
    @POST("/bank/sendMessage3")
    Observable<BaseResponse<WithdrawalSendCodeBean>> withdrawalSendCode(@Field("userId") String userId, @Field("toAccountNo") String toAccountNo,
                                                        @Field("accountName") String accountName, @Field("amount") String amount);

    /**
     * 查询用户银行卡列表
     */
    @FormUrlEncoded
    @POST("/bank/listUserBank2")
    Observable<BaseResponse<List<BankListBean>>> getBankList(@Field("userId") String userId);

    /**
     *  流水列表
     */
    @FormUrlEncoded
    @POST("/bank/transferResultList")
    Call<BaseMode2<BillBean>> getBillList(@Field("userId") String userId, @Field("pageNo") int pageNo,
                                          @Field("pageSize") int pageSize);

    /**
     *  流水详情
     */
    @FormUrlEncoded
    @POST("/bank/transferResultListInfo")
    Observable<BaseResponse<BillBean.BillData>> getBillDetails(@Field("userId") String userId, @Field("id")int id);

    /**
     * 上传开户照片
     */
    @Multipart
    @POST("bank/uploadImageToRsbAndPingan")
    Observable<BaseResponse<WalletPhoneBean>> WalletPhoto(@PartMap() Map<String, RequestBody> map,
                                                          @Part MultipartBody.Part openImg2);

    /**
     * 弹窗广告
     */
    @GET("Special/getAlert")
    Observable<BaseResponse<Adv.DataBean>> getAlert();

    /**
     * 获取活动提醒信息
     *
     * @param uid 用户id
     * @param rid 提醒ID
     */
    @GET("Special/getActivityInfo")
    Observable<BaseResponse<AdvInfo.DataBean>> getActivityInfo(@Query("uid") String uid, @Query("type") int type, @Query("rid")
            String rid, @Query("source") int source, @Query("is_check") int is_check);

    /**
     * 查询合同分类
     */
    @POST("/electron/contract/get-contract-type")
    Observable<BaseMode5<List<ContractTypeBean>>> getContractType();

    /**
     * 根据职位ID查询职级
     */
    @FormUrlEncoded
    @POST("/post/selGradeList")
    Observable<BaseResponse<List<PostLevelBean>>> selGradeList(@Field("post_id") String post_id, @Field("corporate_id") String corporate_id);

    /**
     *  查询信息公告分类
     */
    @FormUrlEncoded
    @POST("/announcement/selectAllType")
    Observable<SelectAllTypeBean> selectAllType(@Field("corporate_id") String corporate_id, @Field("employee_id") String employee_id);

    /**
     * 入职风险人员列表
     */
    @FormUrlEncoded
    @POST("enterpriseHealthStat/api/statHealth/riskEmployeeList")
    Call<BaseMode<RiskStaffBean>> riskStaffItem(@Field("employeeId") String employee_id, @Field("userId") String user_id,
                                                @Field("corporateId") String corporate_id, @Field("pageNo") int page_no,
                                                @Field("pageSize") int page_size, @Field("id") String id);

    /**
     * 根据部门查询岗位列表
     */
    @FormUrlEncoded
    @POST("/corporate/getpostlist")
    Observable<BaseMode4<List<PostBean>>> getPostByDeptId(@Field("corporate_id") String corporate_id, @Field("department_id") String department_id);

    /**
     * 根据部门查询有效岗位列表
     */
    @FormUrlEncoded
    @POST("/corporate/getpostlistforapp")
    Observable<BaseMode4<List<PostListBean>>> getPostListForApp(@Field("corporate_id") String corporate_id, @Field("department_id") String department_id);

    /**
     * 菜单权限
     */
    @GET("user/findMenuIsAuthority")
    Observable<BaseResponse<FindMenuBean.DataBean>> getMenuIsAuthority(@Query("employee_id") String employee_id);

}
