/*
 * Declares the HTTP endpoints the client calls for the mall: feeds, categories, product lists and
 * specs, cart edits, reviews, addresses, orders, refunds and after-sale returns, company
 * exchanges, card records, banners, activity info and cashier calls. Retrofit generates the
 * implementation at runtime; each method maps to one relative path resolved against the base URL
 * of the Retrofit instance, and nothing is sent until the returned Call is executed or enqueued.
 * GET methods place arguments in the URL through @Query, and @FormUrlEncoded POSTs place @Field
 * values in a form body. The registered converter decodes each response into the declared type, so
 * that type must match the server's JSON.
 */
package com.cyveren.yunclient.http.service;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.base.ResultBean;
import com.cyveren.yunclient.entity.mall.Address;
import com.cyveren.yunclient.entity.mall.Adv;
import com.cyveren.yunclient.entity.mall.AdvInfo;
import com.cyveren.yunclient.entity.mall.AfterSaleBean;
import com.cyveren.yunclient.entity.mall.Classification;
import com.cyveren.yunclient.entity.mall.CompanyActiv;
import com.cyveren.yunclient.entity.mall.CompanyWeal;
import com.cyveren.yunclient.entity.mall.Evaluate;
import com.cyveren.yunclient.entity.mall.ExchangeRecord;
import com.cyveren.yunclient.entity.mall.ExpiredBean;
import com.cyveren.yunclient.entity.mall.Logistics;
import com.cyveren.yunclient.entity.mall.MainMall;
import com.cyveren.yunclient.entity.mall.Nav;
import com.cyveren.yunclient.entity.mall.NeedDo;
import com.cyveren.yunclient.entity.mall.NewSpecsBean;
import com.cyveren.yunclient.entity.mall.OrderBean;
import com.cyveren.yunclient.entity.mall.OrderInfoBean;
import com.cyveren.yunclient.entity.mall.OrderList;
import com.cyveren.yunclient.entity.mall.PackageDetail;
import com.cyveren.yunclient.entity.mall.PayOrder;
import com.cyveren.yunclient.entity.mall.ProductDetail;
import com.cyveren.yunclient.entity.mall.QuotaBean;
import com.cyveren.yunclient.entity.mall.SearchBean;
import com.cyveren.yunclient.entity.mall.SearchSuyingCardListBean;
import com.cyveren.yunclient.entity.mall.ShopCart;
import com.cyveren.yunclient.entity.mall.SpecsINfo;
import com.cyveren.yunclient.entity.mall.SuyingCardBean;
import com.cyveren.yunclient.entity.mall.SuyingCardDetailBean;
import com.cyveren.yunclient.entity.mall.orderNum;
import com.cyveren.yunclient.entity.mine.BannerBean;
import com.cyveren.yunclient.ui.activity.officesp.bean.AddressBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 商城
 */
public interface MallService {


    /**
     * 商城首页
     *
     * @param page
     * @return
     */
    @GET("Mall/mall_index")
    Call<BaseMode<MainMall>> mainMall(@Query("page") int page);


    /**
     * 商城首页推荐数据（分页）
     *
     * @param page
     * @return
     */
    @GET("Mall/mall_reco")
    Call<BaseMode<MainMall>> mall_reco(@Query("page") int page);


    /**
     * 商品一级分类
     *
     * @return
     */
    @GET("Mall/mall_firstlevel")
    Call<BaseMode<List<Classification>>> getClassificationOne();


    /**
     * 商品二级分类
     *
     * @return
     */
    @GET("Mall/mall_twolevel")
    Call<BaseMode<List<Classification>>> getClassificationTwo(@Query("flid") String flid);


    /**
     * 购物车 商品加减 接口
     *
     * @param scid
     * @param num
     * @return
     */
    @FormUrlEncoded
    @POST("Mall/mall_shopcart_product_aandd")
    Call<BaseMode<EmptyModel>> shopcart_add_sub(@Field("scid") String scid, @Field("num") int num);


    /**
     * 购物车 商品删除 接口
     *
     * @param scid
     * @return
     */
    @FormUrlEncoded
    @POST("Mall/mall_shopcart_del")
    Call<BaseMode<ShopCart>> shopcart_del(@Field("scid") String scid);


    /**
     * 购物车 商品选中状态
     */
    @FormUrlEncoded
    @POST("Mall/mall_shopcart_ischeck")
    Call<BaseMode<EmptyModel>> shopcart_check(@Field("scid") String scid, @Field("ischeck") int ischeck);

    /**
     * 商品列表
     *
     * @param tlid
     * @param page
     * @param flid
     * @param sort 排序方式
     * @return
     */
    @GET("MallV1_4/getProductList")
    Call<BaseMode<List<SearchBean>>> getProductList(@Query("uid") String uid,
                                                    @Query("tlid") String tlid,
                                                    @Query("page") int page,
                                                    @Query("flid") String flid,
                                                    @Query("sort") String sort,
                                                    @Query("condition") String condition,
                                                    @Query("sort_type") String sort_type,
                                                    @Query("sid") String sid);

    /**
     * 获取商品的规格
     *
     * @param pid
     * @return
     */
    @GET("MallV1_2/getSpec")
    Call<NewSpecsBean> getSpec(@Query("pid") String pid);

    /**
     * 获取商品的规格信息
     *
     * @param pid
     * @param key 规格key
     * @return
     */
    @GET("MallV1_2/getSpecInfo")
    Call<SpecsINfo> getSpecInfo(@Query("pid") String pid, @Query("key") String key);

    /**
     * 生成商品规格对应订单
     *
     * @param aid
     * @param pid
     * @param rid
     * @param specs
     * @return
     */
    @FormUrlEncoded
    @POST("Company1_1/company_addOrder")
    Call<BaseMode<String>> companyNewAddOrder(@Field("aid") String aid, @Field("pid") String pid, @Field("rid") String rid, @Field("specs") String specs);


    /**
     * 商品评价接口
     *
     * @param ordernum
     * @param pid
     * @param star
     * @param content
     * @param pics
     * @param spid
     * @return
     */
    @FormUrlEncoded
    @POST("Mall/mall_store_product_evaluate_sub")
    Call<BaseMode<EmptyModel>> evaluate(@Field("ordernum") String ordernum, @Field("pid") String pid, @Field("star") int star, @Field("content") String content, @Field("pics") String pics, @Field("spid") String spid);

    /**
     * 用户评价列表接口
     *
     * @param pid
     * @param condition
     * @param page
     * @return
     */
    @GET("Mall/mall_store_product_evaluate")
    Call<BaseMode<List<Evaluate>>> getEvaluateList(@Query("pid") String pid, @Query("condition") int condition, @Query("page") int page);


    /**
     * 商品详情
     *
     * @param sid
     * @return
     */
    @GET("Company1_1/company_productDetail")
    Call<BaseMode<ProductDetail>> companyProductDetail(@Query("sid") String sid);

    /**
     * 我的兑换记录
     *
     * @param page
     * @return
     */
    @GET("Company1_1/company_exchange")
    Call<BaseMode<List<ExchangeRecord>>> companyExchangeRecord(@Query("page") int page);

    /**
     * 查询物流信息
     *
     * @param wz_orderid
     * @param skuid
     * @return
     */
    @GET("Company/company_logistics")
    Call<BaseMode<List<Logistics>>> companyLogistics(@Query("wz_orderid") String wz_orderid, @Query("skuid") String skuid);


    /**
     * 福利兑换专区
     *
     * @param pids
     * @param aid
     * @param page
     * @return
     */
    @GET("Company1_1/company_packagesList")
    Call<BaseMode<CompanyWeal>> companyPackageList(@Query("pids") String pids, @Query("aid") String aid, @Query("page") int page);

    /**
     * 套装详情
     *
     * @param pid
     * @param aid
     * @return
     */
    @GET("Company1_1/company_packagesDetail")
    Call<BaseMode<PackageDetail>> companyPackageDetail(@Query("pid") String pid, @Query("aid") String aid);

    /**
     * 福利兑换下单
     */
    @FormUrlEncoded
    @POST("Company1_1/company_addOrder")
    Call<BaseMode<String>> companyAddOrder(@Field("aid") String aid, @Field("pid") String pid, @Field("rid") String rid);


    /**
     * 删除收货地址
     *
     * @param rid
     * @return
     */
    @FormUrlEncoded
    @POST("Mall/mall_address_del")
    Call<BaseMode<EmptyModel>> mallAddressDel(@Field("rid") String rid);

    /**
     * 地址列表
     *
     * @return
     */
    @GET("Mall/mall_address_lis")
    Call<BaseMode<List<Address>>> mallAddressList();

    /**
     * 地址列表
     *
     * @param page
     * @return
     */
    @GET("Mall/mall_address_lis")
    Call<BaseMode<List<Address>>> mallAddressList(@Query("page") int page);

    /**
     * 地址列表（AddressBean）
     */
    @GET("Mall/mall_address_lis")
    Call<BaseMode<List<AddressBean>>> mallAddressListBean(@Query("page") int page);

    /**
     * 设置默认
     *
     * @param rid
     * @return
     */
    @FormUrlEncoded
    @POST("Mall/mall_address_setdefault")
    Call<BaseMode<EmptyModel>> mallAddressSetDefault(@Field("rid") String rid);

    /**
     * 未付款订单
     *
     * @param page
     * @return
     */
    @GET("Mall/mall_order_notpay_my")
    Call<BaseMode<List<OrderList>>> order_notpay(@Query("page") int page);

    /**
     * 我的订单列表
     *
     * @param status
     * @param page
     * @return
     */
    @GET("Mall/mall_order_my")
    Call<BaseMode<List<OrderList>>> order_my(@Query("status") int status, @Query("page") int page);

    /**
     * 订单明细
     *
     * @param ordernum
     * @return
     */
    @GET("Mall/mall_order_ispay_detail")
    Call<BaseMode<List<OrderList>>> order_detail(@Query("ordernum") String ordernum);

    /**
     * 待处理订单信息
     *
     * @return
     */
    @GET("Mall/mall_order_needdo")
    Call<BaseMode<NeedDo>> orderNeedDo(@Query("uid") String uid);

    /**
     * 取消订单
     *
     * @param oid
     * @return
     */
    @FormUrlEncoded
    @POST("MallV1_2/mall_order_cancel")
    Call<ResultBean> OrderCancel(@Field("oid") String oid);

    /**
     * 订单使用额度
     *
     * @param uid
     * @param price
     * @param ordernum
     * @return
     */
    @GET("Mall/mall_order_use_quota")
    Call<BaseMode<EmptyModel>> checkUseQuota(@Query("uid") String uid, @Query("price") String price, @Query("ordernum") String ordernum);

    /**
     * 确认订单
     *
     * @param ordernum
     * @return
     */
    @FormUrlEncoded
    @POST("Mall/mall_order_confirm")
    Call<BaseMode<EmptyModel>> orderConfirm(@Field("ordernum") String ordernum);

    /**
     * 查询用户额度
     *
     * @param uid
     * @return
     */
    @GET("UserCenter/user_quota")
    Call<QuotaBean> user_quota(@Query("uid") String uid);


    /**
     * 申请退货/申请换货/申请退款
     *
     * @param ordernum
     * @param type
     * @param returnmessage
     * @param remarks
     * @return
     */
    @FormUrlEncoded
    @POST("Mall/mall_order_return")
    Call<BaseMode<EmptyModel>> order_return(@Field("ordernum") String ordernum,
                                            @Field("type") int type,
                                            @Field("returnmessage") String returnmessage,
                                            @Field("remarks") String remarks,
                                            @Field("name") String name,
                                            @Field("mobile") String mobile,
                                            @Field("pid") String pid,
                                            @Field("address") String address,
                                            @Field("returnpic") String returnpic,
                                            @Field("spid") String spid);

    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("Mall/mall_order_return")
    Call<BaseMode<EmptyModel>> order_return_money(@Field("ordernum") String ordernum,
                                                  @Field("type") int type,
                                                  @Field("returnmessage") String returnmessage,
                                                  @Field("remarks") String remarks,
                                                  @Field("pid") String pid,
                                                  @Field("name") String name,
                                                  @Field("mobile") String mobile,
                                                  @Field("spid") String spid
    );


    /**
     * 获取提示信息
     *
     * @return
     */
    @GET("Special/getAlert")
    Call<Adv> getAlert();


    /**
     * 商城 提交订单生成订单号
     *
     * @param aid
     * @param tid
     * @param uid
     * @param rid （收货地址Id）
     * @return （返回订单号）
     */
    @FormUrlEncoded
    @POST("Package/submitOrder")
    Call<orderNum> SubmitOrder(@Field("aid") String aid,
                               @Field("tid") String tid,
                               @Field("uid") String uid,
                               @Field("rid") String rid,
                               @Field("check") String check,
                               @Field("specs") String specs);


    /**
     * 轮播图浏览记录
     */
    @GET("Version/bannerView")
    Call<BaseMode> bannerView(@Query("type") int type, @Query("source") int source, @Query("data_id") String data_id);

    /**
     * 商城浏览日志
     */
    @FormUrlEncoded
    @POST("Version/mallViewLog")
    Call<BaseMode> mallViewLog(@Field("uid") String uid, @Field("type") int type, @Field("equipment_code") String equipment_code,
                               @Field("equipment_name") String equipment_name, @Field("version_name") String version_name);

    //------------------------一卡通相关------------------------

    /**
     * 查看订单详情
     *
     * @param uid
     * @param orderNum
     * @return
     */
    @GET("order/info")
    Call<OrderInfoBean> orderInfo(@Query("uid") String uid, @Query("orderNum") String orderNum);

    /**
     * 查看订单详情
     *
     * @param uid
     * @param orderNum
     * @return
     */
    @GET("order/info")
    Call<BaseMode<OrderBean>> order_info(@Query("uid") String uid, @Query("orderNum") String orderNum);


    /**
     * 首页横幅信息
     */
    @GET("banner/cardBanner")
    Call<BaseResponse<List<BannerBean>>> getBanner();

    /**
     * 获取导航信息
     *
     * @param versions
     * @return
     */
    @GET("Banner/getNav")
    Call<Nav> getNav(@Query("versions") String versions);


    /**
     * 添加宿营卡
     *
     * @param uid
     * @param cardNum
     * @param cardPassword
     * @return
     */
    @POST("card/addCard")
    Call<BaseMode<String>> addCard(@Query("uid") String uid, @Query("cardNum") String cardNum, @Query("cardPassword") String cardPassword);


    /**
     * 宿营卡列表
     *
     * @param uid
     * @param status
     * @return
     */
    @GET("card/lists")
    Call<SearchSuyingCardListBean> lists(@Query("uid") String uid, @Query("status") String status);

    @GET("card/lists")
    Call<SearchSuyingCardListBean> lists(@Query("uid") String uid);

    /**
     * 获取宿营卡领取记录
     *
     * @param uid
     * @param cardId
     * @return
     */
    @GET("card/cardRecord")
    Call<SuyingCardDetailBean> cardRecord(@Query("uid") String uid, @Query("cardId") String cardId);

    /**
     * 获取用户宿营卡信息
     *
     * @param uid
     * @return
     */
    @GET("card/userInfo")
    Call<SuyingCardBean> userInfo(@Query("uid") String uid);

    /**
     * 获取活动信息
     *
     * @param uid
     * @param activityType 活动类型
     * @param productId    活动ID
     * @param source       广告位置
     * @return
     */
    @GET("Special/getActivityInfo")
    Call<AdvInfo> getActivityInfo(@Query("uid") String uid, @Query("type") int activityType, @Query("rid") String productId, @Query("source") int source);

    /**
     * Adds an is_check query parameter to the four-argument overload on the same path. The Java
     * names differ from the wire names: activityType is sent as type and productId as rid. Because
     * isCheck is a primitive int, it is always sent and can never be left off. For example,
     * getActivityInfo("7", 2, "15", 3, 1) requests
     * Special/getActivityInfo?uid=7&type=2&rid=15&source=3&is_check=1.
     */
    @GET("Special/getActivityInfo")
    Call<AdvInfo> getActivityInfo(@Query("uid") String uid, @Query("type") int activityType, @Query("rid") String productId, @Query("source") int source, @Query("is_check") int isCheck);

    /**
     * 查询售后信息
     *
     * @param uid
     * @param room_no
     * @return
     */
    @GET("orderReturn/submitReturn")
    Call<BaseMode<AfterSaleBean>> AfterSale(@Query("uid") String uid, @Query("csnum") String room_no);

    /**
     * 提交售后申请
     *
     * @param csnum
     * @param uid
     * @param number
     * @param returnmessage
     * @param type
     * @param pic
     * @return
     */
    @FormUrlEncoded
    @POST("orderReturn/completeReturn")
    Call<ResultBean<Object>> CompleteReturn(@Field("csnum") String csnum, @Field("uid") String uid, @Field("num") int number, @Field("returnmessage") String returnmessage, @Field("reason") int type, @Field("pic") String pic);

    /**
     * 订单状态更改
     *
     * @param method
     * @param ordernum
     * @param pid
     * @param uid
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("orderReturn/submitReturn")
    Call<ResultBean<Object>> SubmitReturn(@Field("method") String method, @Field("ordernum") String ordernum, @Field("pid") String pid, @Field("uid") String uid, @Field("key") String key);

    @FormUrlEncoded
    @POST("orderReturn/ems")
    Call<ResultBean> OrderEms(@Field("uid") String uid, @Field("etype") String etype, @Field("enum") String enum_o, @Field("csnum") String csnum);

    /**
     * Posts uid and csnum to orderReturn/clear. Java names are case-sensitive, so this method does
     * not overload order_return. That method posts to Mall/mall_order_return with a ten-field form
     * and returns BaseMode<EmptyModel>, whereas this one sends two fields and returns a raw
     * ResultBean. The form body has the same shape as OrderConfirm below; only the path tells the
     * two requests apart.
     */
    @FormUrlEncoded
    @POST("orderReturn/clear")
    Call<ResultBean> OrderReturn(@Field("uid") String uid, @Field("csnum") String csnum);

    /**
     * Differs from orderConfirm only in letter case, yet the two requests have nothing in common.
     * orderConfirm posts ordernum to Mall/mall_order_confirm and decodes BaseMode<EmptyModel>.
     * This method posts uid and csnum to orderReturn/confirmGood and decodes a raw ResultBean.
     * Callers must choose by the identifier they hold: an ordernum for the mall order, or a csnum
     * for the after-sale record.
     */
    @FormUrlEncoded
    @POST("orderReturn/confirmGood")
    Call<ResultBean> OrderConfirm(@Field("uid") String uid, @Field("csnum") String csnum);

    /**
     * Fetches one page of CompanyActiv entries for the cid given, wrapped in BaseMode. The
     * primitive int page is always sent as a query parameter, so page 1 yields
     * Company1_1/company_activityList?cid=...&page=1. A null cid is dropped from the URL instead
     * of being sent as an empty string.
     */
    @GET("Company1_1/company_activityList")
    Call<BaseMode<List<CompanyActiv>>> companyActivityList(@Query("cid") String cid, @Query("page") int page);

    /**
     * Issues a GET with only uid and decodes the whole response body straight into EmptyModel, not
     * into BaseMode<EmptyModel> as most other calls here do. Any status or message fields
     * therefore reach the caller only if EmptyModel itself declares them. Like every Call, this
     * one is lazy and can be executed only once; a retry needs clone().
     */
    @GET("MallV1_4/readQuota")
    Call<EmptyModel> readQuota(@Query("uid")String uid);


    /**
     * Posts uid and the order number, sent under the form key order_no, to TuNiu/cashier. The
     * return type is a raw BaseMode with no type argument, so the compiler cannot tell callers
     * what the payload type is. Code reading the data field must cast it to whatever the converter
     * produced.
     */
    @FormUrlEncoded
    @POST("TuNiu/cashier")
    Call<BaseMode> tuniucashier(@Field("uid") String uid, @Field("order_no") String orderNo);

    /**
     * Has the same form fields and raw BaseMode result as tuniucashier, differing only in the path
     * MeiTuan/cashier. The orderNo argument is sent as order_no, so the two methods build
     * identical bodies for the same arguments, and the path alone chooses the endpoint.
     */
    @FormUrlEncoded
    @POST("MeiTuan/cashier")
    Call<BaseMode> meituancashier(@Field("uid") String uid, @Field("order_no") String orderNo);

    /**
     * Uses a form-encoded POST for what is a paged read, sending uid and page in the body rather
     * than in the URL. For page 2 the body is uid=...&page=2. The page value is always present
     * because it is a primitive int. The raw BaseMode result leaves the payload type unchecked at
     * compile time.
     */
    @FormUrlEncoded
    @POST("NewMall/send_products_index")
    Call<BaseMode> daifahuo(@Field("uid") String uid, @Field("page") int page);

    /**
     * Posts uid, content and type as string form fields to MeiTuan/payOrder and decodes the reply
     * directly into PayOrder, without a BaseMode wrapper. Here type is a String, while other
     * endpoints in this interface take int type values, so the text is sent exactly as given. A
     * null content or type is omitted from the body.
     */
    @FormUrlEncoded
    @POST("MeiTuan/payOrder")
    Call<PayOrder> payOrder(@Field("uid") String uid, @Field("content") String content, @Field("type") String type);

    /**
     * 获取轮播图信息
     *
     * @return
     */
    @GET("Banner/Bannerindex")
    Call<ExpiredBean> Bannerindex(@Query("uid") String uid);
}
