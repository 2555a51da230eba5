/*
 * Sends a handling note for the item whose id arrives as the "aid" extra, then closes on success.
 * submit passes the user id, 1, that id, an empty string and the trimmed note to do_shiwu, and the
 * server's message is shown before the screen closes.
 */
package com.cyveren.yunclient.ui.activity.renzi.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;

public class BanliActivity extends BaseActivity {
    private String aid;
    EditText mContent;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_banli);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("办理操作");
        aid=getIntent().getStringExtra("aid");
        // Without an id the screen closes at once, since submit would have nothing to act on.
        if(TextUtils.isEmpty(aid)){
            showToast("异常");
            finish();
        }
    }

    public void submit(){
        showLoadingDialog();
        ApiClient.getApis_Renzi()
                .do_shiwu(getUid(), 1, aid, "",mContent.getText().toString().trim())
                .enqueue(new MyCallback<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel tResponse, String msg) {
                        showToast(msg);
                        finish();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code,msg);
                    }
                });
    }

}
