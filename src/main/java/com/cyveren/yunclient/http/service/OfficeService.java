/*
 * Declares the mall endpoints as a Retrofit interface, covering cart, favourites, categories,
 * order pricing and submission, Alipay, invoices, banners, menus and tips. Each method returns a
 * Retrofit Call, which sends nothing until execute or enqueue and can run only once, so a retry
 * needs clone(). No path starts with a slash, so all of them resolve relative to the base URL.
 * shopcart_add_sub puts uid in the query string but scid and num in the form body. submitOrder
 * sends only the keys the caller places in its map, so the field names come entirely from the
 * caller.
 */
package com.cyveren.yunclient.http.service;

import com.google.gson.JsonElement;
import com.cyveren.yunclient.base.BaseData;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.mall.Classification;
import com.cyveren.yunclient.entity.mall.CommodityCollectionBean;
import com.cyveren.yunclient.entity.mall.InvoiceInfoBean;
import com.cyveren.yunclient.entity.mall.InvoiceOrderBean;
import com.cyveren.yunclient.entity.mall.MainMall2;
import com.cyveren.yunclient.entity.mall.NewSpecsBean;
import com.cyveren.yunclient.entity.mall.Product;
import com.cyveren.yunclient.entity.mall.QuotaBean;
import com.cyveren.yunclient.entity.mall.SearchSuyingCardListBean;
import com.cyveren.yunclient.entity.mall.ShopCart;
import com.cyveren.yunclient.entity.mall.ShopCartNew;
import com.cyveren.yunclient.entity.renzi.MessageInfoBean;
import com.cyveren.yunclient.entity.renzi.TopMessageBean;
import com.cyveren.yunclient.ui.activity.officesp.bean.AddressBean;
import com.cyveren.yunclient.ui.activity.officesp.bean.BannerBean;
import com.cyveren.yunclient.ui.activity.officesp.bean.CartNewBean;
import com.cyveren.yunclient.ui.activity.officesp.bean.EmptyModel;
import com.cyveren.yunclient.ui.activity.officesp.bean.JCShoppingListBean;
import com.cyveren.yunclient.ui.activity.officesp.bean.JobMenuBean;
import com.cyveren.yunclient.ui.activity.officesp.bean.OrderPriceBean;
import com.cyveren.yunclient.ui.activity.officesp.bean.VipBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 请求接口
 */
public interface OfficeService {
    /**
     * 消防、劳保（首页）
     */
    @GET("Mall/mall_reco")
    Call<BaseMode<MainMall2>> mall_reco(@Query("type") int type, @Query("page") int page);

    /**
     * 查询余额
     */
    @GET("UserCenter/user_quota")
    Call<BaseData<QuotaBean>> user_quota(@Query("uid") String id);

    /**
     * MAll模块 购物车商品加减
     */
    @FormUrlEncoded
    @POST("Mall/mall_shopcart_product_Bg_aandd")
    Call<BaseData> shopcart_add_sub(@Query("uid") String id, @Field("scid") String sku_id, @Field("num") int count);

    /**
     * MAll模块 产品收藏
     */
    @FormUrlEncoded
    @POST("MallV1_4/addCollection")
    Call<BaseData> productCollection(@Field("uid") String uid, @Field("skuid") String skuid, @Field("type") int type,@Field("co_type") String co_type);

    /**
     * MAll模块 获取热词
     */
    @GET("Banner/hotWOrds")
    Call<BaseMode> getBannerWords();

    /**
     * Same parameterless GET as getBannerWords but against Banner/bghotWOrds, whose mixed-case
     * spelling has to stay as written because URL paths are case-sensitive. Returning the raw
     * BaseMode gives the converter no type argument for the payload, unlike the typed methods
     * here.
     */
    @GET("Banner/bghotWOrds")
    Call<BaseMode> getBannerBgWords();

    /**
     * Third hot-word variant, for Banner/lbhotWOrds. It sends no parameters, so the path alone
     * chooses which word list comes back, and it shares the raw BaseMode return of its two
     * siblings.
     */
    @GET("Banner/lbhotWOrds")
    Call<BaseMode> getBannerLbWords();


    /**
     * 获取默认地址
     */
    @GET("Mall/mall_default_address")
    Call<BaseData<AddressBean>> getDefaultAddress(@Query("uid") String uid);

    /**
     * 查看购物车
     */
    @GET("MallV1_2/mall_shopcartBg_list")
    Call<BaseData<List<ShopCartNew>>> getShopCarList();


    /**
     * 收藏列表
     */
    @GET("MallV1_4/collectionList")
    Call<BaseData<List<CommodityCollectionBean>>> collectionList(@Query("uid") String uid);

    /**
     * 商品详情--加入购物车
     */
    @FormUrlEncoded
    @POST("MallV1_2/addCartBg")
    Call<CartNewBean> addShopCartNew(@Field("uid") String uid, @Field("skuId") String skuId, @Field("num") String num, @Field("fltype") String fltype);

    /**
     * 删除购物车商品
     */
    @FormUrlEncoded
    @POST("Mall/mall_shopcartBg_del")
    Call<BaseData<ShopCart>> shopcart_del(@Field("scid") String scid);

    /**
     * 一级分类
     */
    @GET("Mall/mall_firstlevel")
    Call<BaseData<List<Classification>>> getClassificationOne();

    /**
     * 二级分类
     */
    @GET("Mall/mall_twolevel")
    Call<BaseData<List<Classification>>> getClassificationTwo(@Query("flid") String s);


    /**
     * 购物车价格
     */
    @GET("MallV1_2/shopCartBgPrice")
    Call<BaseData<String>> getCardMoney(@Query("uid") String uid, @Query("catid") String catid, @Query("cid") String cid);


    /**
     * 删除普通商品收藏
     */
    @FormUrlEncoded
    @POST("MallV1_4/delCollection")
    Call<BaseData> deleteCollection(@Field("uid") String uid, @Field("skuid") String skuid);

    /**
     * 更新购物车信息
     */
    @FormUrlEncoded
    @POST("before/shoppingcard/update")
    Call<BaseData<Integer>> ShopUpdate(@Field("id") String id, @Field("userId") String userId, @Field("num") int num,@Field("cid")String cid);

    /**
     * 刷新京东token
     */
    @GET("JdApi/copyAccessToken")
    Call<BaseData> refreshToken();

    /**
     * 计算订单价格
     */
    @FormUrlEncoded
    @POST("MallV1_2/dealOrderPriceBg")
    Call<BaseData<OrderPriceBean>> dealOrderPrice(@Field("catid") String catid, @Field("uid") String uid,
                                                  @Field("checked") int checked, @Field("province") int province,
                                                  @Field("city") int city, @Field("county") int county, @Field("town") int town,
                                                  @Field("cards") String cards,@Field("cid") String cid);

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("MallV1_2/submitOrderBg")
    Call<BaseData<JsonElement>> submitOrder(@FieldMap Map<String, String> params);

    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("Package/AliPay")
    Call<BaseData<String>> initAliPay(@Field("ordernum") String ordernum, @Field("price") String price);

    /**
     * 支付前校验
     */
    @GET("MallV1_2/mall_judgePayProduct_new")
    Call<BaseData<EmptyModel>> judgePrePay(@Query("type") int type, @Query("ordernum") String ordernum);



    /**
     * 商品详情
     */
    @GET("MallV1_2/getProductDetail")
    Call<BaseMode<Product>> getProductDetail(@Query("sku") String sku,@Query("type") String type, @Query("uid") String uid);


    /**
     * 劳保 消防 获取banner
     */
    @GET("Mall/JobBanner")
   Call<BannerBean> Bannerindex();

    /**
     * PPE counterpart of Bannerindex. It requests Mall/PPEBanner instead of Mall/JobBanner but
     * parses into the same BannerBean, so both replies are read through that one class. With no
     * parameters, the path alone selects which banners are returned.
     */
    @GET("Mall/PPEBanner")
    Call<BannerBean> BannerPpeindex();

    /**
     * MAll模块 获取消息详情
     */
    @GET("Banner/Messageinfo")
    Call<MessageInfoBean> getBannerMessageinfo(@Query("id") String id);

    /**
     * MAll模块 获取置顶消息
     */
    @GET("Banner/getTopMessage")
    Call<TopMessageBean> getBannerTopMessage(@Query("type") String type);

    /**
     * 消防 劳保菜单
     */
    @GET("Mall/set_job_menu")
    Call<BaseData<JobMenuBean>> getSetJobMenu();

    /**
     * PPE 菜单
     */
    @GET("Mall/SET_PPE_MENU")
    Call<BaseData<JobMenuBean>> getSetPpeMenu();

    /**
     * 劳保 消防 购买提示
     */
    @GET("Mall/getJobTips")
    Call<BaseMode> getProductJobTips();

    /**
     * PPE counterpart of getProductJobTips, reading Mall/getPPETips instead of Mall/getJobTips.
     * Like that method, it takes no parameters and returns the raw BaseMode, so the tip content
     * has no declared type here.
     */
    @GET("Mall/getPPETips")
    Call<BaseMode> getProductPpeTips();

    /**
     * 劳保  购物列表
     */
    @GET("MallV1_4/getProductList")
    Call<BaseMode<List<JCShoppingListBean.DataBean>>> getShoppingClassList(@Query("tlid") String tlid,
                                                                                     @Query("page") int page,
                                                                                     @Query("sort") String sort,
                                                                                     @Query("condition") String condition,
                                                                                     @Query("sort_type") String sort_type,
                                                                                     @Query("start_price") String start_price,
                                                                                     @Query("end_price") String end_price,
                                                                                     @Query("flid") String  flid,
                                                                                     @Query("uid") String uid);
    /**
     * Sends pid as a query value to MallV1_2/getSpec. Like the invoice, banner and VIP calls, it
     * returns NewSpecsBean directly rather than inside BaseData or BaseMode, so any status or
     * message fields are only those that NewSpecsBean itself declares.
     */
    @GET("MallV1_2/getSpec")
    Call<NewSpecsBean> getSpec(@Query("pid") String pid);

    /**
     * 查询卡列表
     */
    @GET("card/lists")
    Call<BaseData<List<SearchSuyingCardListBean.DataBean>>> lists(@Query("uid") String uid);

    /**
     * 发票页面数据
     */
    @GET("Invoice/getOrderList")
    Call<InvoiceOrderBean> getInvoiceOrderList(@Query("userId") String userId,@Query("page") int page);

    /**
     * 发票页面数据
     */
    @GET("Invoice/getOrderList")
    Call<InvoiceOrderBean> getInvoiceOrderList(@Query("userId") String userId, @Query("page") int page, @Query("status") String status);

    /**
     * 增票详情
     */
    @GET("UserCenter/getInvoiceInfo")
    Call<InvoiceInfoBean> getInvoiceInfo(@Query("uid") String uid, @Query("cid") String cid);

    /**
     * 申请开发票
     * @param orderNum 订单号
     * @param orderId 订单id
     * @param cid 单位id
     * @param cname 公司抬头
     */
    @GET("Invoice/Invoice_request")
    Call<BaseMode> getInvoiceRequest(@Query("orderNum") String orderNum,
                                     @Query("orderId") String orderId,
                                     @Query("cid") String cid, @Query("cname") String cname);

    /**
     * VIP 明细
     */
    @GET("UserCenter/getVipLogs")
    Call<VipBean> getVipLog(@Query("page") int page, @Query("uid") String uid);

    /**
     * 客服电话
     */
    @GET("UserCenter/service_tel_sc")
    Call<BaseMode<String>> getService_tel_sc();
}
