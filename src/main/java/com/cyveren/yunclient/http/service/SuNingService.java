package com.cyveren.yunclient.http.service;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.mall.AfterListBean;
import com.cyveren.yunclient.entity.mall.AfterSaleData;
import com.cyveren.yunclient.entity.mall.LogisticsDetail;
import com.cyveren.yunclient.entity.mall.OrderDetailBean;
import com.cyveren.yunclient.entity.mall.PrepayInfoBean;
import com.cyveren.yunclient.entity.mall.ScheduleBean;
import com.cyveren.yunclient.entity.mall.SearchTotalBean;
import com.cyveren.yunclient.ui.shop.bean.NewOrders;
import com.cyveren.yunclient.ui.shop.bean.NumBean;
import com.cyveren.yunclient.ui.shop.bean.PlaceOrderBean;
import com.cyveren.yunclient.ui.shop.bean.SuNingBean;
import com.cyveren.yunclient.ui.shop.bean.WeChatPayBean;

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

/**
 * Several pairs hit the same path and differ only in return type: getPrepayInfo2/getPrepayInfo,
 * ConfirmProduct2/ConfirmProduct, CancelOrder2/CancelOrder and getOrderInfo/getOrderDetail. A Call
 * is executed or enqueued once. An Observable needs the RxJava2 adapter and sends a new request on
 * every subscription. getSearchTotal's path starts with "/", so it resolves against the host root
 * and drops the base URL's path. PlaceOrder and toEvaluate send a prebuilt RequestBody, whose own
 * media type sets the Content-Type. pageSize is an int in getSearchTotal but a String in
 * getOrderListData, where a null omits it.
 */
public interface SuNingService {

    /**
     * cid is a primitive int here, so it is always sent, even as 0. The result uses the BaseMode
     * envelope.
     */
    @GET("before/order/getPrepayInfo")
    Call<BaseMode<PrepayInfoBean>> getPrepayInfo2(@Query("userId") String userId,
            @Query("cartId") String cartId, @Query("cid") int cid
    );

    /**
     * cid is a String here, so a null leaves it out. The result uses the BaseResponse envelope and
     * is delivered as an Observable.
     */
    @GET("before/order/getPrepayInfo")
    Observable<BaseResponse<PrepayInfoBean>> getPrepayInfo(@Query("userId") String userId,
            @Query("cartId") String cartId, @Query("cid") String cid);

    /**
     * 苏宁，下订单并返回支付信息
     *
     * @param body
     * @return
     */
    @POST("before/order/placeOrder")
    Observable<BaseResponse<PlaceOrderBean>> PlaceOrder(@Body RequestBody body);

    /**
     * 微信支付
     *
     * @param openId
     * @param orderNum
     * @param payType  支付类型
     * @return
     */
    @FormUrlEncoded
    @POST("before/pay/weixinPay")
    Observable<BaseResponse<WeChatPayBean>> WeChatPay(@Field("openId") String openId,
            @Field("orderNum") String orderNum,
            @Field("payType") int payType);

    /**
     * 支付宝支付
     *
     * @param orderNum
     * @return
     */
    @FormUrlEncoded
    @POST("before/pay/aliPay")
    Observable<BaseResponse<String>> AliPay(@Field("orderNum") String orderNum
    );

    /**
     * 全额扣款
     *
     * @param orderNum
     * @return
     */
    @FormUrlEncoded
    @POST("before/pay/totalDeduct")
    Observable<BaseResponse> TotalDeduct(@Field("orderNum") String orderNum
    );

    //------我是分割线------

    /**
     * 获取苏宁列表数据（初始化靠他）
     *
     * @param ticket
     * @param cid
     * @return
     */
    @GET("before/shoppingcard/list")
    Call<SuNingBean> getSuNing(@Query("userId") String ticket, @Query("cid") String cid
    );

    /**
     * 在购物车内删除商品
     *
     * @param userId
     * @param ids
     * @return
     */
    @FormUrlEncoded
    @POST("before/shoppingcard/delete")
    Call<BaseMode<String>> ShopDelete(@Field("userId") String userId, @Field("ids") String ids
    );

    /**
     * 修改商品
     *
     * @param id
     * @param userId
     * @param num
     * @return
     */
    @FormUrlEncoded
    @POST("before/shoppingcard/update")
    Call<NumBean> ShopUpdate(@Field("id") String id, @Field("userId") String userId,
            @Field("num") int num, @Field("cid") String cid
    );

    /**
     * 搜索响应一条商品以上的商品
     *
     * @param keyword           查询关键词
     * @param userId            用户ID
     * @param pageNum          页码
     * @param pageSize          每页条数
     * @return
     */
    @GET("/before/search/searchTotalPlatformSku")
    Call<BaseMode<SearchTotalBean>> getSearchTotal(@Query("keyword") String keyword,
            @Query("userId") String userId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("rule") int rule,
            @Query("cid") String cid
    );

    /**
     * 提交商品评价
     *
     * @return
     */
    @POST("before/evaluate/saveItemEvaluate")
    Call<BaseResponse> toEvaluate(@Body RequestBody requestBody);

    /**
     * 提交物流信息
     *
     * @param orderItemId 子订单号
     * @param expressOrderId  物流单号
     * @param expressCompanyName  物流公司名称
     * @param serviceType  售后类型
     * @return
     */
    @FormUrlEncoded
    @POST("before/afterSale/submitLogisticsInfo")
    Observable<BaseResponse> SubmitLogisticsInfo(@Field("orderItemId") String orderItemId,
            @Field("expressCompanyName") String expressCompanyName,
            @Field("expressOrderId") String expressOrderId,
            @Field("serviceType") int serviceType
    );

    /**
     * 订单列表
     *
     * @param userId            用户ID
     * @param orderStatus 订单状态
     * @param pageNum          页码
     * @param pageSize
     * @return
     */
    @GET("before/order/getOrderList")
    Call<BaseMode<NewOrders>> getOrderListData(@Query("userId") String userId,
            @Query("orderStatus") String orderStatus,
            @Query("pageNum") int pageNum,
            @Query("pageSize") String pageSize,
            @Query("cid") String cid
    );

    /**
     * 确认收货
     *
     * @param orderNum 主订单号
     * @return
     */
    @GET("before/afterSale/confirmProduct")
    Call<BaseResponse<String>> ConfirmProduct2(@Query("orderNum") String orderNum
    );

    /**
     * 确认收货
     *
     * @param orderNum 主订单号
     * @return
     */
    @GET("before/afterSale/confirmProduct")
    Observable<BaseResponse<String>> ConfirmProduct(@Query("orderNum") String orderNum
    );

    /**
     * 删除订单
     *
     * @param OrderId 这里是主订单编号
     * @return
     */
    @FormUrlEncoded
    @POST("before/afterSale/deleteOrder")
    Call<BaseResponse> DeleteOrder(@Field("orderId") String OrderId
    );

    /**
     * 取消订单
     *
     * @param OrderId
     * @return
     */
    @FormUrlEncoded
    @POST("before/afterSale/cancelOrder")
    Call<BaseResponse> CancelOrder2(@Field("orderId") String OrderId
    );

    /**
     * 取消订单
     *
     * @param OrderId
     * @return
     */
    @FormUrlEncoded
    @POST("before/afterSale/cancelOrder")
    Observable<BaseResponse> CancelOrder(@Field("orderId") String OrderId
    );

    /**
     * 订单内容
     *
     * @param orderId 订单ID
     * @return
     */
    @GET("before/order/getOrderDetail")
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@Query("orderId") String orderId
    );

    /**
     * 订单内容，经过同步
     *
     * @param orderId 订单ID
     * @return
     */
    @GET("before/order/getOrderDetail")
    Call<BaseResponse<OrderDetailBean>> getOrderInfo(@Query("orderId") String orderId
    );

    /**
     * 获取订单物流详情
     *
     * @param orderNum 订单号
     * @return
     */
    @GET("before/afterSale/getOrderLogisticsDetail")
    Call<BaseResponse<List<LogisticsDetail>>> getLogisticsDetail(@Query("orderNum") String orderNum
    );

    /**
     * 退货/退款申请
     *
     * @param orderItemId   子订单
     * @param reason        申请原因
     * @param reasonDetails 原因详情
     * @return
     */
    @GET("before/afterSale/returnMoney")
    Observable<BaseResponse> getReturnMoney(@Query("orderItemId") String orderItemId,
            @Query("reason") String reason,
            @Query("reasonDetails") String reasonDetails
    );

    /**
     * 退货寄货
     *
     * @param orderItemId   子订单编号
     * @param reason        申请原因
     * @param reasonDetails 原因详情
     * @param num           商品数量
     * @param type          审核结果 1:成功 0:失败
     * @return
     */
    @FormUrlEncoded
    @POST("before/afterSale/confirmCollectProductReturnProduct")
    Observable<BaseResponse<String>> ProductReturn(@Field("orderItemId") String orderItemId,
            @Field("reason") String reason,
            @Field("reasonDetails") String reasonDetails,
            @Field("type") int type,
            @Field("num") int num
    );

    /**
     * 查询售后流程进度
     *
     * @param snOrderItemId 苏宁子订单号
     * @param queryType     查询类型  3 退货退款
     * @return
     */
    @GET("before/afterSale/queryAfterSaleProgress")
    Observable<BaseResponse<ScheduleBean>> getAfterSale(@Query("snOrderItemId") String snOrderItemId,
            @Query("queryType") int queryType);

    /**
     * 获取售后申请信息（多商品）
     *
     * @param snOrderItemId 苏宁子订单号组成
     * @param num           商品数量组成
     * @return
     */
    @GET("before/afterSale/applyAfterSale")
    Observable<BaseResponse<AfterSaleData>> getAfterSaleInfo(@Query("snOrderItemId") String snOrderItemId,
            @Query("num") String num
    );


    /**
     * 售后列表
     *
     * @param userId  用户ID
     * @param pageNum 页数
     * @return
     */
    @GET("before/afterSale/afterSaleList")
    Call<BaseResponse<AfterListBean>> getAfterSaleList(@Query("userId") String userId,
            @Query("pageNum") int pageNum);

}
