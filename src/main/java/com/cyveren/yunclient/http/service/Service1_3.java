/*
 * Declares Retrofit endpoints for company exchange packages and their carts, activity product
 * lists, code redemption, quota detail, expiry and refund queries, and cart deletion. Each method
 * maps its annotations to one HTTP request. Most methods return a Call that runs only when the
 * caller executes or enqueues it. getDeleteShopCart returns an RxJava Observable instead, which
 * sends its request when it is subscribed to. Many methods pass aid, rid and ticket strings
 * through unchanged, and a null string argument is simply left out of the request.
 */
package com.cyveren.yunclient.http.service;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.entity.Fulidou;
import com.cyveren.yunclient.entity.PackageDetail2;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.mall.CartDaoBean;
import com.cyveren.yunclient.entity.mall.CheckPayBean;
import com.cyveren.yunclient.entity.mall.CompanyWeal;
import com.cyveren.yunclient.entity.mall.DetailBean;
import com.cyveren.yunclient.entity.mall.Goods;
import com.cyveren.yunclient.entity.mall.NeedPayMore;
import com.cyveren.yunclient.entity.mall.ShopCartBean;
import com.cyveren.yunclient.entity.mall.ShopGoodBean;
import com.cyveren.yunclient.entity.mall.SubmitBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Because getDeleteShopCart returns an Observable, the Retrofit instance that builds this
 * interface must have an RxJava 2 call adapter registered, or that method fails when Retrofit
 * tries to create its call. The two getActiveProductList overloads share one path, and the longer
 * one adds isActiviting. CheckPayPrice, addShopCart and getShopCarList send use as an int, so it
 * is always present on the wire, even when it is 0.
 */
public interface Service1_3 {

    //-----------------------我是分割线--商城----------------

    //获取当前活动剩余福利豆
    @GET("Activity/info")
    Call<BaseMode<CompanyWeal>> getActiveInfo(@Query("aid") String aid,
            @Query("tid") String tid
    );

    //套餐单独购买并结算
    @FormUrlEncoded
    @POST("Package/submitOrder")
    Call<BaseMode<SubmitBean>> SubmitOrder(@Field("uid") String uid,
            @Field("aid") String aid,
            @Field("rid") String rid,
            @Field("check") String check
    );

    //判断套餐是否达到结算最低额度
    @GET("CompanyExchange/companyPackageProductList")
    Call<BaseMode<CompanyWeal>> companyPackageProductList(@Query("aid") String aid,
            @Query("tid") String tid,
            @Query("ticket") String ticket
    );

    //已经购买的赠品(套餐)
    @FormUrlEncoded
    @POST("Package/cartDo")
    Call<BaseMode<CartDaoBean>> cartDo(@Field("uid") String uid,
            @Field("aid") String aid,
            @Field("rid") String rid
    );

    //公司兑换-1.2-筛选数据列表（接口）新界面Company
    @GET("CompanyExchange/companyExchangeTypeSelect")
    Call<BaseMode<PackageDetail2>> companyExchangeTypeSelect(@Query("aid") int aid,
            @Query("type") int typeId,
            @Query("ticket") String ticket
    );

    //-----------------------自定义接口--------------------
    //公司福利-查询套餐内商品总额度是否超过
    @FormUrlEncoded
    @POST("CompanyExchange/check_pay_price")
    Call<BaseMode<CheckPayBean>> CheckPayPrice(@Field("uid") String uid,
            @Field("aid") String aid,
            @Field("use") int use,
            @Field("type") int type
    );

    //公司兑换-1.3-套餐属性
    //套餐详情
    @FormUrlEncoded
    @POST("Company1_1/company_exchange_packagesDetail")
    Call<BaseMode<DetailBean>> PackageDetail(@Field("aid") String aid,
            @Field("pid") String pid,
            @Field("ticket") String ticket,
            @Field("uid") String uid
    );

    //公司福利部分
    @FormUrlEncoded
    @POST("shell/test1")
    Call<BaseMode<String>> submitCart(@Field("aid") String aid,
            @Field("rid") String rid,
            @Field("ticket") String ticket
    );

    //公司兑换-1.3-加入（购物车）
    @FormUrlEncoded
    @POST("CompanyExchange/companyAddShopCart")
    Call<ShopGoodBean> addShopCart(@Field("aid") String aid,
            @Field("sid") String sid,
            @Field("tid") String tid,
            @Field("pid") String pid,
            @Field("price") String price,
            @Field("skuid") String skuid,
            @Field("number") int number,
            @Field("position") int position,
            @Field("key") String key,
            @Field("symbol") String symbol,
            @Field("number_zy") int number_zy,
            @Field("use") int use,
            @Field("ticket") String ticket
    );

    /**
     * Like addShopCart and getShopCarList, this method parses the response directly into its own
     * type, here NeedPayMore, rather than a BaseMode wrapper. It posts to ShellV1_1/test1, a
     * different path from submitCart's shell/test1, although both send aid, rid and ticket. A null
     * checked string leaves that field out of the form body.
     */
    @FormUrlEncoded
    @POST("ShellV1_1/test1")
    Call<NeedPayMore> paymore(@Field("aid") String aid,
            @Field("rid") String rid,
            @Field("ticket") String ticket,
            @Field("checked") String checked
    );

    //公司兑换-1.3-兑换码兑换
    @GET("CompanyExchange/exchangeByCode")
    Call<BaseMode<EmptyModel>> exchangeByCode(@Query("ticket") String ticket
    );

    //公司兑换-1.3-购物车数据列表
    @GET("CompanyExchange/companyShopCartList")
    Call<ShopCartBean> getShopCarList(@Query("uid") String uid,
            @Query("aid") String aid,
            @Query("rid") String rid,
            @Query("ticket") String ticket,
            @Query("use") int use
    );

    // 福利豆活动商品列表
    @GET("MallV1_3/getActiveProductList")
    Call<BaseMode<List<Goods>>> getActiveProductList(@Query("type") int type,
            @Query("page") int page
    );

    // 福利豆活动商品列表（按活动状态）
    @GET("MallV1_3/getActiveProductList")
    Call<BaseMode<List<Goods>>> getActiveProductList(@Query("type") int type,
            @Query("isActiviting") int isActiviting,
            @Query("page") int page
    );

    //兑换码兑换 公用
    @FormUrlEncoded
    @POST("MallV1_3/wquotaExchange")
    Call<BaseMode<String>> wquotaExchange(@Field("code") String ticket);

    //查询流水接口
    @GET("MallV1_3/getWquotaDetail")
    Call<BaseMode<Fulidou>> getWquotaDetail();

    //查询有效福利豆
    @GET("wquota/expire")
    Call<BaseMode<List<Fulidou.FulidouBean>>> expire();

    //查询可退福利豆
    @GET("wquota/getRefundQuota")
    Call<BaseMode<List<Fulidou.FulidouBean>>> getRefundQuota();

    //购物车确认删除
    @GET("Company1_1/activity_shopcart_del")
    Observable<BaseResponse> getDeleteShopCart(@Query("aid") String aid, @Query("uid") String uid, @Query("type") int type);

}
