/*
 * Collects invoice choices and returns them to the caller as an activity result. Two radio groups
 * toggle which input sections are visible. The result is produced only when the title-bar back
 * action runs, after a check that requires mContent and mCode to be filled when mMingxi and mQiye
 * are both checked. The incoming position extra is sent back unchanged, so the caller can match
 * the result to its request, and hardware back presses are ignored.
 */
package com.cyveren.yunclient.ui.activity.mall.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.view.DialogFaPiaoTip;

public class SelectFapiaoActivity extends BaseActivity {
    RadioButton mBukai;
    RadioButton mMingxi;
    TextView mTaitou;
    RadioButton mGeren;
    RadioButton mQiye;
    RelativeLayout mLayout1;
    LinearLayout mLayoutDanwei;
    RadioGroup mGroup1;
    RadioGroup mGroup2;
    EditText mContent;
    EditText mPersonName;
    EditText mCode;
    View mLayoutGeren;
    /**
     * Sent back unchanged in the result; 0 when the starting intent lacks the extra.
     */
    private int position;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_select_fapiao);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("发票信息");
        position = getIntent().getIntExtra("position", 0);
        mGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any choice other than mBukai shows mLayout1, so mBukai is the only choice that
                // hides it.
                if (checkedId == mBukai.getId()) {
                    mLayout1.setVisibility(View.GONE);
                } else {
                    mLayout1.setVisibility(View.VISIBLE);
                }
            }
        });
        mGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switches between the personal and company input sections; an id matching neither
                // button leaves visibility as it is.
                if (checkedId == mGeren.getId()) {
                    mLayoutDanwei.setVisibility(View.GONE);
                    mLayoutGeren.setVisibility(View.VISIBLE);
                } else if (checkedId == mQiye.getId()) {
                    mLayoutGeren.setVisibility(View.GONE);
                    mLayoutDanwei.setVisibility(View.VISIBLE);
                }
            }
        });
        findViewById(R.id.codeTip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogFaPiaoTip(mContext).show();
            }
        });
    }

    @Override
    protected void onTitleBackPressed() {
        // Validation applies only when both mMingxi and mQiye are checked; with mGeren checked,
        // empty fields are returned as they are.
        if (mMingxi.isChecked()&&mQiye.isChecked()) {
            if (TextUtils.isEmpty(mContent.getText().toString()) || TextUtils.isEmpty(mCode.getText().toString())) {
                showToast("请完善信息");
                return;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("use", mMingxi.isChecked());
        // type is 1 when mGeren is checked and 2 otherwise, which includes the case where no
        // button in mGroup2 is checked.
        intent.putExtra("type", mGeren.isChecked() ? 1 : 2);
        // taitou comes from mPersonName for mGeren and from mContent in every other case.
        intent.putExtra("taitou", mGeren.isChecked() ? mPersonName.getText().toString() : mContent.getText().toString());
        intent.putExtra("code", mCode.getText().toString());
        intent.putExtra("position", position);
        // The result is set before the base class back handling runs.
        setResult(RESULT_OK, intent);
        super.onTitleBackPressed();
    }

    /**
     * Empty body, so the hardware back key is ignored; onTitleBackPressed is the path that returns
     * a result.
     */
    @Override
    public void onBackPressed() {

    }
}
