/*
 * Shows one switch that mirrors the boolean preference "check_fuckable". The switch starts from
 * the stored value (false when the key is absent), and each change is written straight back.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.view.SwitchButton;

import butterknife.BindView;

public class DeveloperPageActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.switch1)
    SwitchButton mSwitchButton1;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_developer_page);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("开发者页面");

        // The stored state is applied before the listener is attached, so this initial setChecked
        // does not write the value back.
        mSwitchButton1.setChecked(AppContext.getPreUtils().getBoolean("check_fuckable", false));

        mSwitchButton1.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The id check keeps the write to switch1, even though only that switch is wired to this
        // listener.
        if (view.getId() == R.id.switch1) {
            AppContext.getPreUtils().put("check_fuckable", isChecked);
        }
    }
}
