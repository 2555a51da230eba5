/*
 * Asks WeChat Pay for a prepay id for one order, then hands that id to the WeChat app. doPay
 * builds the unified-order parameters and signs them with the merchant key. It posts them as XML
 * from a worker thread and reads prepay_id from the reply. The outcome is posted back to the main
 * thread, which either shows a toast or calls sendPayReq. sendPayReq signs a second parameter set
 * for the PayReq and sends it through IWXAPI.
 */
package com.cyveren.yunclient.widget.pay.wechat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cyveren.yunclient.http.Constant;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 微信 app 支付: 统一下单后调起微信
 */
public class WxPayUtile {
    /**
     * Used by both signing steps: APP_ID and MCH_ID go into the order and into the PayReq, while
     * API_KEY only enters the string that sign hashes.
     */
    static final String APP_ID = "YOUR_WECHAT_APP_ID";
    static final String MCH_ID = "YOUR_WECHAT_MCH_ID";
    static final String API_KEY = "YOUR_WECHAT_MERCHANT_KEY";

    private Context context;
    private String price;
    private String body;
    private String orderId;
    private String attach;
    private String notifyUrl;

    /**
     * attach may be null, and doPay then leaves it out of both the XML and the signature.
     */
    WxPayUtile(Context context, String price, String body, String orderId, String attach, String notifyUrl) {
        this.context = context;
        this.price = price;
        this.body = body;
        this.orderId = orderId;
        this.attach = attach;
        this.notifyUrl = notifyUrl;
    }

    /**
     * @param price 单位: 分
     */
    public static WxPayUtile getInstance(Context context, String price, String body, String orderId) {
        return new WxPayUtile(context, price, body, orderId, null, Constant.BASE_PAY_WECHAT);
    }

    public void doPay() {
        // Handler on the main looper. The toasts and the SDK call are posted through it because
        // the request itself runs on a plain thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // TreeMap keeps the keys in ascending string order, which is the order sign
                // concatenates them and the order the XML elements are written.
                Map<String, String> params = new TreeMap<>();
                params.put("appid", APP_ID);
                params.put("mch_id", MCH_ID);
                params.put("nonce_str", nonce());
                params.put("body", body);
                params.put("out_trade_no", orderId);
                params.put("total_fee", price);
                params.put("spbill_create_ip", "127.0.0.1");
                params.put("notify_url", notifyUrl);
                params.put("trade_type", "APP");
                if (attach != null) {
                    params.put("attach", attach);
                }
                // The signature is computed before the "sign" entry exists, so it covers every
                // other parameter but not itself. The sign then lands in its sorted place in the
                // XML.
                params.put("sign", sign(params));
                StringBuilder xml = new StringBuilder("<xml>");
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // Each value is wrapped in CDATA, for example <body><![CDATA[...]]></body>, so
                    // it is sent without XML entity escaping.
                    xml.append('<').append(e.getKey()).append("><![CDATA[").append(e.getValue()).append("]]></").append(e.getKey()).append('>');
                }
                xml.append("</xml>");
                Request request = new Request.Builder().url("https://api.mch.weixin.qq.com/pay/unifiedorder")
                        .post(RequestBody.create(MediaType.parse("text/xml; charset=utf-8"), xml.toString())).build();
                // Blocking call, possible only because this runs off the main thread. Any I/O
                // error, or a missing response body, ends in the catch below.
                String result = new OkHttpClient().newCall(request).execute().body().string();
                // A reply without prepay_id counts as failure, whatever else it contains.
                final String prepayId = xmlValue(result, "prepay_id");
                handler.post(() -> {
                    if (prepayId == null) {
                        // Falls back to the generic text when the reply has no return_msg either.
                        String msg = xmlValue(result, "return_msg");
                        Toast.makeText(context, msg == null ? "获取订单失败" : msg, Toast.LENGTH_SHORT).show();
                    } else {
                        sendPayReq(prepayId);
                    }
                });
            } catch (Exception e) {
                handler.post(() -> Toast.makeText(context, "获取订单失败", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    private void sendPayReq(String prepayId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = MCH_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonce();
        // Seconds, not milliseconds: 1700000000123 ms becomes "1700000000".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The signature uses these lowercase key names (noncestr, partnerid, prepayid), not the
        // PayReq field names. The nonce and timestamp are fresh, so this signature is independent
        // of the order's.
        Map<String, String> params = new TreeMap<>();
        params.put("appid", req.appId);
        params.put("noncestr", req.nonceStr);
        params.put("package", req.packageValue);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("timestamp", req.timeStamp);
        req.sign = sign(params);
        api.sendReq(req);
    }

    /**
     * Joins the entries as key=value& in the map's iteration order and appends key=API_KEY. It
     * then returns the upper-cased MD5.getMessageDigest of that string. For example {a=1, b=2} is
     * hashed as "a=1&b=2&key=" followed by the key. Callers pass a TreeMap so the keys arrive
     * sorted.
     */
    private static String sign(Map<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(API_KEY);
        return MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
    }

    private static String nonce() {
        return MD5.getMessageDigest(UUID.randomUUID().toString().getBytes());
    }

    /**
     * Returns group 1 of the first <tag>...</tag> match, with an optional CDATA wrapper stripped,
     * or null when there is no match. Example: "<prepay_id><![CDATA[wx1]]></prepay_id>" gives
     * "wx1", because the lazy group stops at the first "]]></prepay_id>".
     */
    private static String xmlValue(String xml, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</" + tag + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }
}
