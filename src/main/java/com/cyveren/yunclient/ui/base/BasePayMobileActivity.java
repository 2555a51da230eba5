/*
 * Starts Alipay or WeChat payments for an order described by the public price, orderId, subject
 * and body fields, which a subclass must set before calling pay_alipay or pay_wx. The Alipay path
 * builds and signs the order string, then runs the blocking SDK call on a new thread. That thread
 * posts the result map to mHandler, which shows a toast and calls afterPaySuccess_Alipay only when
 * the status is 9000. The WeChat path checks that the client is installed, converts the price to
 * fen and hands the order to WxPayMobileUtile.
 */
package com.cyveren.yunclient.ui.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.cyveren.yunclient.widget.pay.alipay.OrderInfoUtil3_0;
import com.cyveren.yunclient.widget.pay.alipay.PayResult;
import com.cyveren.yunclient.widget.pay.wechat.WxPayMobileUtile;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public abstract class BasePayMobileActivity extends BaseActivity{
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

    /**
     * 支付宝支付
     */
    public void pay_alipay(final String type) {
        // The order parameters are built once as a map so the same entries feed both the unsigned
        // query string and the signature appended after it with "&".
        Map<String, String> map = OrderInfoUtil3_0.buildOrderParamMap(price, subject, body, orderId, true,type);
        String orderParam = OrderInfoUtil3_0.buildOrderParam(map);

        String privateKey = "YOUR_ALIPAY_RSA_PRIVATE_KEY";
        String sign = OrderInfoUtil3_0.getSign(map, privateKey, true);
        final String payInfo = orderParam + "&" + sign;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the payment UI finishes, so it runs on its own thread rather
                // than the UI thread, and its result map reaches the UI only through mHandler.
                PayTask alipay = new PayTask(BasePayMobileActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_ALIPAY;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付成功回调，在支付success后，添加各自的逻辑
     */
    public abstract void afterPaySuccess_Alipay();

    /**
     * 微信支付
     */
    public void pay_wx(String type) {
        if (isWeixinAvilible(mContext)) {
            try {
                // Price is yuan as text and is scaled to integer fen, and intValue drops any
                // fraction left over, so "12.345" gives 1234. A null or non-numeric price throws
                // here and ends in the catch as a toast.
                int priceFen = new BigDecimal(price.trim()).multiply(new BigDecimal(100)).intValue();
                String priceStr = "" + priceFen;
                WxPayMobileUtile wxPayUtil = WxPayMobileUtile.getInstance(mContext, priceStr, body, orderId, type);
                wxPayUtil.doPay();
            } catch (Exception e) {
                showToast("价格异常");
            }
        } else {
            showDialog("您还没有安装微信，请先安装微信客户端");
        }
    }

    public static boolean isWeixinAvilible(Context context) {// 判断是否有微信客户端
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            // Returns true on the first installed package named com.tencent.mm, and false when
            // none matches or the list is null.
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm"))
                    return true;
            }
        }
        return false;
    }







    public static final int SDK_PAY_ALIPAY = 1;
    public static final int SDK_PAY_WECHAT = 2;

    /**
     * Built with no looper argument while the activity is constructed on the main thread, so
     * messages sent from the payment thread are handled on the UI thread. Only SDK_PAY_ALIPAY has
     * a case, and other what values fall through with no effect.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_ALIPAY:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showToast("支付成功");
                        afterPaySuccess_Alipay();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            showToast(payResult.getMemo());
                        }
                    }
                    break;
            }
        }
    };
}
