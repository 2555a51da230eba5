/*
 * Retrofit service interface declaring four GET endpoints for the shop screens: menu, banner,
 * recommended products and prepay details. Each call returns an RxJava Observable of a
 * BaseResponse wrapper, and every argument is sent as a URL query parameter under the name in its
 * annotation. Nothing is requested until the Observable is subscribed.
 */
package com.cyveren.yunclient.ui.shop;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.entity.mall.PrepayInfoBean;
import com.cyveren.yunclient.ui.shop.bean.BannerBean;
import com.cyveren.yunclient.ui.shop.bean.MenuBean;
import com.cyveren.yunclient.ui.shop.bean.RecommendBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiServer {

    /**
     * 获取菜单
     */
    @GET("before/menu/getMenu")
    Observable<BaseResponse<List<MenuBean>>> getMenu(@Query("type") int type);

    /**
     * 获取banner
     */
    @GET("before/category/getBanner")
    Observable<BaseResponse<List<BannerBean>>> getBanner(@Query("type") int type);

    /**
     * 获取推荐
     */
    @GET("before/product/getRecommend")
    Observable<BaseResponse<RecommendBean>> getRecommend(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,@Query("userId") String userId,@Query("cid") int cid,@Query("type") int type);

    /**
     * 预支付详情
     */
    @GET("before/order/getPrepayInfo")
    Observable<BaseResponse<PrepayInfoBean>> getPrepayInfo(@Query("userId") String userId,@Query("cartId") String cartId,@Query("cid") int cid);


}
