/*
 * Builds a WxPayUtile that receives Constant.BASE_PAY_WECHAT1 as its last constructor argument,
 * with price, body, order id and type passed straight through. The constructor is private, so
 * getInstance is the only way to get one from outside, and each call returns a new object.
 */
package com.cyveren.yunclient.widget.pay.wechat;

import android.content.Context;

import com.cyveren.yunclient.http.Constant;

/**
 * 手机充值等的微信支付, type 随订单回传
 */
public class WxPayMobileUtile extends WxPayUtile {
    private WxPayMobileUtile(Context context, String price, String body, String orderId, String type) {
        super(context, price, body, orderId, type, Constant.BASE_PAY_WECHAT1);
    }

    public static WxPayMobileUtile getInstance(Context context, String price, String body, String orderId, String type) {
        return new WxPayMobileUtile(context, price, body, orderId, type);
    }
}
