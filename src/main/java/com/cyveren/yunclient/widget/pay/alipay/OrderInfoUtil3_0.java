/*
 * Prepares the parameters of an Alipay app-pay order. buildOrderParamMap fills the fixed and
 * per-order fields, buildOrderParam renders them as a URL-encoded query string, and getSign signs
 * the same map and returns a sign parameter to append. The map must reach both methods unchanged,
 * because the signature covers exactly the values in it. The signed text is the key-sorted,
 * unencoded key=value pairs joined with &.
 */
package com.cyveren.yunclient.widget.pay.alipay;

import android.util.Base64;

import com.cyveren.yunclient.http.Constant;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 支付宝 app 支付订单参数与签名
 */
public class OrderInfoUtil3_0 {
    private static final String APP_ID = "YOUR_ALIPAY_APP_ID";

    public static Map<String, String> buildOrderParamMap(String price, String subject, String body, String orderId, boolean rsa2, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", APP_ID);
        // biz_content holds a JSON object built by concatenation, with a 30 minute timeout; type
        // travels with the order as passback_params.
        map.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\"" + price
                + "\",\"subject\":\"" + subject + "\",\"body\":\"" + body + "\",\"out_trade_no\":\"" + orderId
                + "\",\"passback_params\":\"" + type + "\"}");
        map.put("charset", "utf-8");
        map.put("method", "alipay.trade.app.pay");
        map.put("notify_url", Constant.BASE_PAY_ALIPAY1);
        // rsa2 must match the flag passed to getSign, which picks SHA256WithRSA or SHA1WithRSA to
        // fit.
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // The timestamp is the moment the map is built, formatted in the default time zone.
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        map.put("version", "1.0");
        return map;
    }

    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // Pairs follow the HashMap's iteration order, unlike getSign; keys are written as they are
        // and only values are URL-encoded.
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    public static String getSign(Map<String, String> map, String privateKey, boolean rsa2) {
        // Keys are sorted in natural String order and values are joined unencoded, so this text
        // differs from the query string in order and encoding.
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(key).append('=').append(map.get(key));
        }
        String sign = "";
        try {
            // The key is Base64-encoded PKCS#8. Any parse or signing failure is printed and leaves
            // sign unset, so the result then carries an empty sign value.
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.toString().getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 signature on one line before it is URL-encoded.
            sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "sign=" + encode(sign);
    }

    private static String encode(String s) {
        try {
            // URLEncoder turns spaces into + and escapes reserved characters such as & and =,
            // which keeps each value inside its own parameter.
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
