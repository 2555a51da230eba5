/*
 * Declares the Retrofit HTTP endpoints the client uses for the mall cart, product lists and
 * details, freight, order submission, cancellation and tracking, payment cashiers, ride payment
 * confirmation and company exchange. Retrofit builds the implementation from the annotations. Each
 * method returns a Call that sends nothing until the caller executes or enqueues it, and the
 * interface holds no state. Paths without a leading slash are resolved against the Retrofit base
 * URL. The three Alipay paths that start with "/" replace the base URL's path and keep only its
 * scheme and host. Several server paths are reached by more than one method, each with a different
 * parameter set.
 */
package com.cyveren.yunclient.http.service;

import com.google.gson.JsonElement;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.entity.LogisticsBean;
import com.cyveren.yunclient.entity.PackageList;
import com.cyveren.yunclient.entity.ShouHou;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.base.ResultBean;
import com.cyveren.yunclient.entity.mall.ChangeRecordBean;
import com.cyveren.yunclient.entity.mall.DetailReturn;
import com.cyveren.yunclient.entity.mall.DiDiPay;
import com.cyveren.yunclient.entity.mall.DiDiTicket;
import com.cyveren.yunclient.entity.mall.ExchangeRecord;
import com.cyveren.yunclient.entity.mall.Freight;
import com.cyveren.yunclient.entity.mall.Logistics;
import com.cyveren.yunclient.entity.mall.LogisticsDetail;
import com.cyveren.yunclient.entity.mall.MallActivity;
import com.cyveren.yunclient.entity.mall.PackageDetail;
import com.cyveren.yunclient.entity.mall.PayOrder;
import com.cyveren.yunclient.entity.mall.Product;
import com.cyveren.yunclient.entity.mall.ProductDetail;
import com.cyveren.yunclient.entity.mall.ShopCartNew;
import com.cyveren.yunclient.entity.mall.ShopGoodBean;
import com.cyveren.yunclient.entity.mall.ShopList;
import com.cyveren.yunclient.entity.mall.WuLiu;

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
 * The type argument in each Call tells the response converter what to parse the body into, so
 * changing one changes how that endpoint's JSON is read.
 */
public interface Service1_2 {

    /**
     * Form POST to MallV1_2/addCart with six string fields, and any null argument is left out of
     * the form body. It is overloaded with the thirteen-argument addShopCart below, and Java picks
     * between them by argument count and types.
     */
    @FormUrlEncoded
    @POST("MallV1_2/addCart")
    Call<BaseMode<List<EmptyModel>>> addShopCart(@Field("sid") String sid,
            @Field("skuId") String skuId,
            @Field("pid") String pid,
            @Field("num") String num,
            @Field("specifications") String specifications,
            @Field("rid") String rid
    );

    /**
     * Uses the same addCart path but identifies the item by uid and key instead of sid, pid,
     * specifications and rid. num is a string here, so the caller formats it.
     */
    @FormUrlEncoded
    @POST("MallV1_2/addCart")
    Call<BaseMode<List<EmptyModel>>> addShopCartNew(@Field("uid") String uid, @Field("skuId") String skuId, @Field("num") String num,
            @Field("key") String key
    );

    @FormUrlEncoded
    @POST("MallV1_2/addCart")
    Call<ShopGoodBean> addShopCart(@Field("uid") String uid,
            @Field("position") int position,
            @Field("sid") String sid,
            @Field("skuId") String skuId,
            @Field("pid") String pid,
            @Field("num") String num,
            @Field("specifications") String specifications,
            @Field("price") String price,
            @Field("aid") String aid,
            @Field("tid") String tid,
            @Field("type") int type,
            @Query("rid") String rid,
            @Field("key") String key
    );

    /**
     * The caller builds the whole form as a map, and each entry becomes one field. Retrofit throws
     * an exception if the map, or any key or value in it, is null.
     */
    @FormUrlEncoded
    @POST("MallV1_2/mall_createAfsApply")
    Call<BaseMode<EmptyModel>> appySaleSupport(@FieldMap Map<String, String> fields);

    /**
     * page and dh are ints, so both are always present in the body.
     */
    @FormUrlEncoded
    @POST("Company1_1/exchangeRecord")
    Call<BaseMode<List<ChangeRecordBean>>> ExcehangeRecord(@Field("uid") String uid,
            @Field("page") int page,
            @Field("dh") int dh
    );

    /**
     * Returns a raw BaseResponse with no payload type, so only the wrapper's own fields are typed.
     */
    @FormUrlEncoded
    @POST("Activity/confirmationOrder")
    Call<BaseResponse> ConfirmGoods(@Field("uid") String uid,
            @Field("ordernum") String ordernum
    );

    /**
     * GET with rid as its only query parameter, so a null rid sends the request with no
     * parameters.
     */
    @GET("MallV1_2/mall_getServiceInfo")
    Call<BaseMode<DetailReturn>> getServiceInfo(@Query("rid") String rid);

    /**
     * Looks up tracking for one order and product pair by form POST. getOrderTracks and
     * getOrderTrack below instead query by order number, against other paths and with other
     * wrappers.
     */
    @FormUrlEncoded
    @POST("MallV1_2/selOrderTrack")
    Call<BaseMode<WuLiu>> getSelOrderTrack(@Field("oid") String oid,
            @Field("pid") String pid
    );

    /**
     * Sends the order number under the query name "order" and returns the list of track entries
     * inside BaseResponse rather than BaseMode.
     */
    @GET("MallV1_2/selOrderTracks")
    Call<BaseResponse<List<LogisticsDetail>>> getOrderTracks(@Query("order") String order);

    /**
     * The only method here whose response is parsed through a ResultBean wrapper.
     */
    @GET("ems/index")
    Call<ResultBean<LogisticsBean>> getOrderTrack(@Query("oid") String oid);

    /**
     * The payload is declared as EmptyModel, so callers can rely only on the wrapper's status
     * fields.
     */
    @GET("MallV1_2/mall_product_stock_area")
    Call<BaseMode<EmptyModel>> mall_product_stock_area(@Query("rid") String rid,
            @Query("pid") String pid
    );

    /**
     * The skuId argument is sent under the query name "sku".
     */
    @GET("MallV1_2/getProductDetail")
    Call<BaseMode<Product>> getProductDetail(@Query("sku") String skuId);

    /**
     * Targets the MallV1_2 list endpoint and returns Product items. The overload with the same
     * name but more parameters targets MallV1_4 and returns ShopList items, so the argument list
     * decides which server version is called.
     */
    @GET("MallV1_2/mall_product_lis")
    Call<BaseMode<List<Product>>> getProductList(@Query("sid") String sel_province,
            @Query("tlid") String tab_id,
            @Query("page") int page,
            @Query("uid") String uid,
            @Query("sort") String sort,
            @Query("condition") String fidlter);

    //商品列表4
    @GET("MallV1_4/getProductList")
    Call<BaseMode<List<ShopList>>> getProductList(@Query("sid") String sel_province,
            @Query("tlid") String tab_id,
            @Query("page") int page,
            @Query("slid") String slid,
            @Query("flid") String flid,
            @Query("sort") String sort,
            @Query("condition") String fidlter,
            @Query("sort_type") String sort_type);

    /**
     * Uses the same MallV1_4/getProductList path as the longer getProductList overload but leaves
     * out tlid, slid, flid and sort_type entirely.
     */
    @GET("MallV1_4/getProductList")
    Call<BaseMode<List<ShopList>>> getShopList(@Query("sid") String sel_province,
            @Query("page") int page,
            @Query("sort") String sort,
            @Query("condition") String fidlter);

    /**
     * The pid argument is sent as "catids". The four region ids are ints, so each is always sent,
     * and 0 is a real value on the wire rather than an omission.
     */
    @GET("MallV1_2/getFreight")
    Call<BaseMode<Freight>> getFreight(@Query("catids") String pid,
            @Query("province") int provinceId,
            @Query("city") int cityId,
            @Query("county") int countyId,
            @Query("town") int townId);

    /**
     * The payload is left as a raw JsonElement, so the caller must inspect its shape itself. The
     * form comes entirely from the map, under the same null rule as appySaleSupport.
     */
    @FormUrlEncoded
    @POST("MallV1_2/submitOrder")
    Call<BaseMode<JsonElement>> submitOrder(@FieldMap Map<String, String> fields
    );

    /**
     * Sends no parameters. The overload below calls the same path with aid, tid and rid, but its
     * parameters named key and value are sent as "aid" and "tid".
     */
    @GET("MallV1_2/mall_shopcart_list")
    Call<BaseMode<List<ShopCartNew>>> getShopCarList();

    @GET("MallV1_2/mall_shopcart_list")
    Call<BaseMode<List<ShopCartNew>>> getShopCarList(@Query("aid") String key,
            @Query("tid") String value,
            @Query("rid") String rid);

    /**
     * GET variant of the addCart path, where every value, including num, type and position,
     * travels in the query string. The parameter named key is sent as "aid", and key2 is the one
     * sent as "key".
     */
    @GET("MallV1_2/addCart")
    Call<ShopGoodBean> addShopGood(@Query("uid") String uid,
            @Query("skuId") String pid,
            @Query("num") int num,
            @Query("aid") String key,
            @Query("tid") String value,
            @Query("type") int type,
            @Query("position") int position,
            @Query("price") String price,
            @Query("rid") String rid,
            @Query("key") String key2);

    /**
     * Because of the leading slash, this path replaces any path in the base URL, and only the base
     * URL's scheme and host are kept. OliAlipay and TicketAlipay below behave the same way.
     */
    @FormUrlEncoded
    @POST("/dashengyun/app.php/Mobile/Alipay")
    Call<BaseResponse> MobileAlipay(@Field("ordernum") String ordernum,
            @Field("price") String price
    );

    @FormUrlEncoded
    @POST("/dashengyun/app.php/Oil/Alipay")
    Call<BaseResponse> OliAlipay(@Field("ordernum") String ordernum,
            @Field("price") String price
    );

    /**
     * The payload is declared as String, while the other two absolute Alipay methods use a raw
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("/dashengyun/app.php/Ticket/Alipay")
    Call<BaseResponse<String>> TicketAlipay(@Field("ordernum") String ordernum,
            @Field("price") String price
    );

    /**
     * Unlike the three absolute Alipay paths above, this path is relative and is appended to the
     * base URL.
     */
    @FormUrlEncoded
    @POST("Package/AliPay")
    Call<BaseResponse> initAliPay(@Field("ordernum") String ordernum,
            @Field("price") String price
    );

    /**
     * Uses a raw BaseMode, so the converter is given no concrete payload type. The four cashier
     * methods below share this ticket and order_no form shape and differ only in path.
     */
    @FormUrlEncoded
    @POST("Mobile/cashier")
    Call<BaseMode> cashier(@Field("ticket") String ticket,
            @Field("order_no") String order_no
    );

    //-----------------------我是分割线------------------

    @GET("Didi/getCities")
    Call<BaseMode> getCities(@Query("city") String cityName);

    @FormUrlEncoded
    @POST("Didi/cashier")
    Call<BaseMode> didicashier(@Field("ticket") String ticket,
            @Field("order_no") String order_no
    );

    @FormUrlEncoded
    @POST("Oil/cashier")
    Call<BaseMode> oilcashier(@Field("ticket") String ticket,
            @Field("order_no") String order_no
    );

    @FormUrlEncoded
    @POST("Wartercoal/cashier")
    Call<BaseMode> Wartercoalcashier(@Field("ticket") String ticket,
            @Field("order_no") String order_no
    );

    @FormUrlEncoded
    @POST("Ticket/cashier")
    Call<BaseMode> Traincashier(@Field("ticket") String ticket,
            @Field("order_no") String order_no
    );

    /**
     * lat and lng are boxed Doubles, so passing null drops that parameter from the URL. The
     * parameter named dlat is sent as "lng".
     */
    @GET("Didi/getTicketOrder")
    Call<DiDiTicket> getTicketOrder(@Query("uid") String uid,
            @Query("lat") Double slat,
            @Query("lng") Double dlat
    );

    /**
     * data is one string field, and any structure inside it is built by the caller.
     */
    @FormUrlEncoded
    @POST("Didi/payOrder")
    Call<PayOrder> payOrder(@Field("uid") String uid,
            @Field("data") String data
    );

    /**
     * check is an int and is always sent. payMeiTuanConfirm below posts the same four fields to
     * the MeiTuan path and parses the response into the same DiDiPay type.
     */
    @FormUrlEncoded
    @POST("Didi/payConfirm")
    Call<DiDiPay> payConfirm(@Field("uid") String uid,
            @Field("order_no") String order_no,
            @Field("check") int check,
            @Field("cards") String cards
    );

    @FormUrlEncoded
    @POST("MeiTuan/payConfirm")
    Call<DiDiPay> payMeiTuanConfirm(@Field("uid") String uid,
            @Field("order_no") String order_no,
            @Field("check") int check,
            @Field("cards") String cards
    );
    //-----------------------我是分割线--兑换----------------

    @FormUrlEncoded
    @POST("Company1_1/company_exchange_activityList")
    Call<BaseMode<EmptyModel>> company_exchange_activityList(@Field("ticket") String ticket
    );

    @GET("Company1_1/company_exchange_exchange")
    Call<BaseMode<List<ExchangeRecord>>> company_exchange_exchange(@Query("page") int page
    );

    /**
     * aid is an int and is always sent, while a null ticket is omitted from the URL.
     */
    @GET("Company1_1/company_exchange_packagesList")
    Call<BaseMode<PackageList>> company_exchange_packagesList(@Query("aid") int aid,
            @Query("ticket") String ticket,
            @Query("page") int page
    );

    @GET("Company1_1/company_exchange_productDetail")
    Call<BaseMode<ProductDetail>> company_exchange_productDetail(@Query("sid") String sid);

    /**
     * The result carries only a list of EmptyModel, so success is judged from the wrapper alone.
     */
    @FormUrlEncoded
    @POST("Company1_1/company_exchange_addOrder")
    Call<BaseMode<List<EmptyModel>>> company_exchange_addOrder(@Field("pid") String pid,
            @Field("aid") int aid,
            @Field("rid") String rid,
            @Field("ticket") String ticket
    );

    /**
     * PackageDetail in Service1_3 calls the same company_exchange_packagesDetail path, but by form
     * POST with an extra uid, and parses the response into DetailBean.
     */
    @GET("Company1_1/company_exchange_packagesDetail")
    Call<BaseMode<PackageDetail>> company_exchange_packagesDetail(@Query("pid") String pid,
            @Query("aid") int aid,
            @Query("ticket") String ticket
    );

    @GET("Company1_1/company_exchange_logistics")
    Call<BaseMode<List<Logistics>>> company_exchange_logistics(@Query("ordernum") String ordernum,
            @Query("pid") String pid
    );

    /**
     * Calls getActivityProductDetail but declares the payload as EmptyModel, so only the wrapper's
     * status is read.
     */
    @GET("MallV1_2/getActivityProductDetail")
    Call<BaseMode<EmptyModel>> judgeActivityStatus(@Query("aid") String aid
    );

    /**
     * Takes the same parameters as judgePrePay below. The two differ only in calling the MallV1_4
     * or the MallV1_2 version of mall_judgePayProduct_new.
     */
    @GET("MallV1_4/mall_judgePayProduct_new")
    Call<BaseMode<EmptyModel>> judgePayProduct(@Query("type") int type, @Query("ordernum") String ordernum);

    @GET("MallV1_2/mall_judgePayProduct_new")
    Call<BaseMode<EmptyModel>> judgePrePay(@Query("type") int type, @Query("ordernum") String ordernum);

    /**
     * Takes no parameters and has no page argument, so the whole activity list comes back in one
     * response.
     */
    @GET("MallV1_2/getActivityList")
    Call<BaseMode<List<MallActivity>>> getSpecialAct();

    //------- 订单列表接口 ---------
    @GET("MallV1_2/mall_getServiveList")
    Call<BaseMode<List<ShouHou>>> getServiceList(@Query("page") int page);

    /**
     * Form POST that carries only the order id. order_del below sends the same shape to
     * mall_order_del.
     */
    @FormUrlEncoded
    @POST("MallV1_2/mall_order_cancel")
    Call<BaseMode<EmptyModel>> order_cancel(@Field("oid") String oid);

    @FormUrlEncoded
    @POST("MallV1_2/mall_order_del")
    Call<BaseMode<EmptyModel>> order_del(@Field("oid") String oid);
    //------- 订单列表接口完毕 ---------

}
