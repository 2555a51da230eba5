/*
 * Sets the about-us layout, titles the screen and fills the version text with the letter V
 * followed by BuildConfig.VERSION_NAME, so the shown version always matches the running build.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.cyveren.yunclient.BuildConfig;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("V" + BuildConfig.VERSION_NAME);
    }
}
