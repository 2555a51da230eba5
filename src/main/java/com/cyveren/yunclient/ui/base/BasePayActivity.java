/*
 * Pays for an order using the public orderId, price, subject and body fields. The Alipay path
 * builds and signs the order string on the calling thread, runs PayTask on a new thread, and posts
 * the result map to mHandler. mHandler shows the outcome as a toast and calls
 * afterPaySuccess_Alipay only when the payment succeeded. The WeChat path sends price times 100,
 * as a whole number, to WxPayUtile. Subclasses override getAlipayNotifyUrl to change the server
 * endpoint.
 */
package com.cyveren.yunclient.ui.base;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.cyveren.yunclient.http.Constant;
import com.cyveren.yunclient.widget.pay.alipay.OrderInfoUtil3_0;
import com.cyveren.yunclient.widget.pay.alipay.PayResult;
import com.cyveren.yunclient.widget.pay.wechat.WxPayUtile;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Mall checkout base: Alipay and WeChat payment of orderId for price. Subclasses react to a paid
 * Alipay order in afterPaySuccess_Alipay; WeChat results arrive as WechatPayEvent.
 */
public abstract class BasePayActivity extends BaseActivity {
    /**
     * Message.what value that marks a message as an Alipay result for mHandler.
     */
    public static final int SDK_PAY_ALIPAY = 1;
    /**
     * 商品名称
     */
    public String subject = "人事邦商城";
    /**
     * 商品详情
     */
    public String body = "人事邦";
    /**
     * 商品价格
     */
    public String price;
    /**
     * 订单号
     */
    public String orderId;

    public abstract void afterPaySuccess_Alipay();

    /** Where Alipay reports the payment to the server. */
    protected String getAlipayNotifyUrl() {
        return Constant.BASE_PAY_ALIPAY;
    }

    /**
     * 支付宝支付
     */
    public void pay_alipay() {
        Map<String, String> map = OrderInfoUtil3_0.buildOrderParamMap(price, subject, body, orderId, true, "");
        // notify_url is added to the map before both buildOrderParam and getSign run, so the
        // signed string and the sent string carry the same parameters.
        map.put("notify_url", getAlipayNotifyUrl());
        String orderParam = OrderInfoUtil3_0.buildOrderParam(map);
        String sign = OrderInfoUtil3_0.getSign(map, "YOUR_ALIPAY_RSA_PRIVATE_KEY", true);
        final String payInfo = orderParam + "&" + sign;
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BasePayActivity.this);
                // payV2 blocks until the user finishes in Alipay, which is why it runs off the
                // main thread. The result travels back to the main thread through a Message.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_ALIPAY;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 微信支付
     */
    public void pay_wx() {
        if (BasePayMobileActivity.isWeixinAvilible(mContext)) {
            try {
                // The price is parsed with BigDecimal, multiplied by 100 and truncated: "12.34"
                // gives 1234 and "0.015" gives 1. A null or non-numeric price throws, and the
                // catch reports it with the price-error toast.
                String paycount = new BigDecimal(price.trim()).multiply(new BigDecimal(100)).intValue() + "";
                WxPayUtile.getInstance(mContext, paycount, body, orderId).doPay();
            } catch (Exception e) {
                showToast("价格异常");
            }
        } else {
            showDialog("您还没有安装微信，请先安装微信客户端");
        }
    }

    /**
     * Created on the main thread together with the activity, so handleMessage can show toasts and
     * call subclass code that touches views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_ALIPAY) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 9000 支付成功, 8000 结果确认中
                if (TextUtils.equals(resultStatus, "9000")) {
                    showToast("支付成功");
                    afterPaySuccess_Alipay();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    showToast("支付结果确认中");
                } else {
                    showToast(payResult.getMemo());
                }
            }
        }
    };
}
