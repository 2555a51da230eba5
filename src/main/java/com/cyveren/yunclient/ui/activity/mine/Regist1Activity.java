/*
 * First step of registration by phone number. The phone field is checked first for emptiness and
 * then for format with CommonUtil.isMobileNo, and either failure shows a toast and stays on this
 * screen. A valid number goes in a Bundle under "phone" to Regist2Activity, started for result
 * with code 101. When that screen returns RESULT_OK, this one finishes too, so going back skips
 * it.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;

public class Regist1Activity extends BaseActivity {

    EditText mPhone;
    TextView mLabelPhone;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_regist1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The label is styled once when the screen's data is initialised.
        CommonUtil.setBold(mLabelPhone);
    }

    @Override
    public void Activate_identity() {

    }


    /**
     * Invoked by the binder's listeners for the back and next views only, and the switch picks the
     * action by view id.
     */
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // Trimmed first, so input of only spaces counts as empty.
                String phone = mPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!CommonUtil.isMobileNo(phone)) {
                    showToast("手机号格式错误");
                    return;
                }

                Bundle b = new Bundle();
                b.putString("phone", phone);
                // Request code 101 must match the check in onActivityResult.
                gotoActivityForResult(Regist2Activity.class, 101, b);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from that request closes this screen; cancelling
        // Regist2Activity leaves the user here to edit the number.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

}
