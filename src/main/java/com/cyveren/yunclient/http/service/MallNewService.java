/*
 * Declares Retrofit endpoints for mall orders, delivery addresses, product prices, product
 * listings and category trees. Most of them return a Call of BaseMode for use with MyCallback.
 * Addresses combine a free-text region and address with four numeric jd_ level ids.
 */
package com.cyveren.yunclient.http.service;

import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.mall.AddressPinyin;
import com.cyveren.yunclient.entity.mall.Classfy;
import com.cyveren.yunclient.entity.mall.NewOrd;
import com.cyveren.yunclient.entity.mall.NewOrderList;
import com.cyveren.yunclient.entity.mall.Orderz;
import com.cyveren.yunclient.entity.mall.Product;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Mall 请求接口
 */

public interface MallNewService {

    /**
     * Overloaded with the order method below on the same path. This one sends uid and wraps the
     * list in BaseMode.
     */
    @GET("order/index")
    Call<BaseMode<List<NewOrderList>>> order(@Query("uid") String uid, @Query("page") int page, @Query("status") String status);

    /**
     * Takes no parameters and reads the reply as a BaseMode list of Orderz.
     */
    @GET("order/indexSy")
    Call<BaseMode<List<Orderz>>> order1();

    /**
     * Sends no uid, and its reply is read as a bare list rather than a BaseMode, so MyCallback
     * cannot be attached to it.
     */
    @GET("order/index")
    Call<List<NewOrd>> order(@Query("page") int page, @Query("status") String status);

    /**
     * Posts region and address as text and the province, city, county and town levels as int form
     * fields.
     */
    @FormUrlEncoded
    @POST("MallV1_1/mall_address_add")
    Call<BaseMode<EmptyModel>> addressAdd(@Field("uid") String uid, @Field("name") String name, @Field("mobile") String mobile,
                                          @Field("region") String region, @Field("address") String address, @Field("jd_province") int province,
                                          @Field("jd_city") int city, @Field("jd_county") int jd_county, @Field("jd_town") int jd_town);

    /**
     * Takes the same fields as addressAdd plus rid, which is sent first, ahead of uid.
     */
    @FormUrlEncoded
    @POST("MallV1_1/mall_address_edit")
    Call<BaseMode<EmptyModel>> addressEdit(@Field("rid") String rid, @Field("uid") String uid, @Field("name") String name, @Field("mobile") String mobile,
                                           @Field("region") String region, @Field("address") String address, @Field("jd_province") int province,
                                           @Field("jd_city") int city, @Field("jd_county") int jd_county, @Field("jd_town") int jd_town);

    /**
     * @param sku 商品id
     */
    @GET("MallV1_1/getProductPrice")
    Call<BaseMode<EmptyModel>> getPriceEach(@Query("sku") int sku);

    /**
     * 获取京东地址
     */
    @GET("MallV1_1/getAddress")
    Call<BaseMode<List<AddressPinyin>>> getAddress(@Query("type") int type, @Query("id") int jd_level);

    /**
     * 根据获取的分类获取商品列表
     *
     * @param catid       分类id
     */
    @GET("MallV1_1/getProduct")
    Call<BaseMode<List<Product>>> getProductsByCategory(@Query("catid") String catid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 分类一级页面
     */
    @GET("MallV1_1/getAllCategorys")
    Call<BaseMode<List<Classfy>>> getClassificationOne(@Query("type") int type);

    /**
     * 分类二级页面
     */
    @GET("MallV1_1/getAllCategorys")
    Call<BaseMode<List<Classfy>>> getClassificationTwo(@Query("type") int type, @Query("parentId") int parentId);

}
