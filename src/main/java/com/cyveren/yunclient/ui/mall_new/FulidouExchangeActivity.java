/*
 * Redeems a code for fulidou. exchange() trims the entered code, rejects an empty one with a
 * toast, and otherwise sends it to the server. On success it disables the exchange button, posts
 * EventId 88 so FulidouActivity reloads its balance, and offers either to redeem again or to close
 * the screen. On failure it shows the server message and re-enables the button.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class FulidouExchangeActivity extends BaseActivity {

    EditText mCode;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_package_exchange);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("福利豆兑换");
    }


    public void exchange() {
        // The text is trimmed first, so a code of only spaces counts as empty.
        if (TextUtils.isEmpty(mCode.getText().toString().trim())) {
            showToast("请先输入兑换码");
        } else {
            showLoadingDialog();
            ApiClient.getApis1_3().wquotaExchange(mCode.getText().toString().trim()).enqueue(new MyCallback<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                    dismissLoadingDialog();
                    // Disabling the button keeps the same code from being sent again while the
                    // result dialog is shown.
                    findViewById(R.id.exchange).setEnabled(false);
                    // Id 88 is the value FulidouActivity.close listens for to refetch the balance.
                    EventBus.getDefault().post(new EventId(88));
                    new AlertDialog.Builder(mContext)
                            .setTitle("提示")
                            .setMessage("已成功兑换" + data + "福利豆")
                            .setNegativeButton("继续兑换", (d, w) -> {
                                d.dismiss();
                                // Continuing to redeem re-enables the button so another code can
                                // be submitted.
                                findViewById(R.id.exchange).setEnabled(true);
                            })
                            .setPositiveButton("确定", (d, w) -> {
                                finish();
                            })
                            .show();
                }

                @Override
                public void onFailure(int code, String msg) {
                    dismissLoadingDialog();
                    new AlertDialog.Builder(mContext)
                            .setTitle("提示")
                            .setMessage(msg)
                            .setPositiveButton("我在看看", (d, w) -> {
                                d.dismiss();
                                findViewById(R.id.exchange).setEnabled(true);
                            })
                            .show();
                }
            });
        }

    }
}
