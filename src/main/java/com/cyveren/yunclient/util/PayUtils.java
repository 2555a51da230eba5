/*
 * Runs a payment through the Alipay SDK on a new thread and reports the outcome on the main thread
 * through PayStatusLisenter. Only the result status decides which message is shown.
 */
package com.cyveren.yunclient.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.cyveren.yunclient.widget.pay.alipay.PayResult;

import java.util.Map;

/**
 * 支付宝支付(订单信息由服务端签好)
 */
public class PayUtils {
    private PayStatusLisenter lisenter;

    public interface PayStatusLisenter {
        void ShowMessage(String msg);

        void PaySuccess();
    }

    public void setLisenter(PayStatusLisenter lisenter) {
        this.lisenter = lisenter;
    }

    public void pay(final Context context, final String orderInfo) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // payV2 blocks until the payment flow ends, so it runs off the main thread. The
            // context must be an Activity for this cast.
            Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
            handler.post(() -> {
                // The listener is read when the result arrives, so one set or cleared after pay is
                // called still takes effect.
                if (lisenter == null) {
                    return;
                }
                PayResult payResult = new PayResult(result);
                String status = payResult.getResultStatus();
                // 9000 means paid and 8000 means still being confirmed. Any other status is a
                // failure, shown with the SDK memo or a default text.
                if (TextUtils.equals(status, "9000")) {
                    lisenter.ShowMessage("支付成功");
                    lisenter.PaySuccess();
                } else if (TextUtils.equals(status, "8000")) {
                    lisenter.ShowMessage("支付结果确认中");
                } else {
                    lisenter.ShowMessage(TextUtils.isEmpty(payResult.getMemo()) ? "支付失败" : payResult.getMemo());
                }
            });
        }).start();
    }
}
