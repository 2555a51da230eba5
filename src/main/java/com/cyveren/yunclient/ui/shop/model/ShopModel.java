/*
 * Thin network layer for the ordering and payment flow. Each method forwards to the service from
 * ApiClient3.getService() and returns the resulting Observable without subscribing, so the
 * presenters decide when each request runs and when it is disposed.
 */
package com.cyveren.yunclient.ui.shop.model;

import com.google.gson.Gson;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.mall.PrepayInfoBean;
import com.cyveren.yunclient.http.ApiClient3;
import com.cyveren.yunclient.ui.shop.bean.PlaceOrderBean;
import com.cyveren.yunclient.ui.shop.bean.WeChatPayBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopModel extends IModel {
    public Observable<BaseResponse<PrepayInfoBean>> getPrepayInfo(String userId, String cartId, String cid) {
        return ApiClient3.getService().getPrepayInfo(userId,cartId,cid);
    }

    public Observable<BaseResponse<PlaceOrderBean>> PlaceOrder(Map<String, Object> map){
        // The order map is serialized to JSON with Gson and sent as the request body with a UTF-8
        // JSON content type, so the map keys become the JSON field names exactly as given.
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(map));

        return ApiClient3.getService().PlaceOrder(body);
    }

    public Observable<BaseResponse> TotalDeduct(String orderNum){
        return  ApiClient3.getService().TotalDeduct(orderNum);
    }

    public Observable<BaseResponse<WeChatPayBean>> WeChatPay(String appId,String orderNum){
        // The trailing 1 is a fixed third argument sent with every WeChat payment request.
        return ApiClient3.getService().WeChatPay(appId, orderNum,1);
    }

    public Observable<BaseResponse<String>> AliPay(String oederId){
        return ApiClient3.getService().AliPay(oederId);
    }
}
