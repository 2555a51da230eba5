/*
 * Entry screen for live video. After the base setup it titles the page and tints the status bar
 * white. Its two buttons share one click handler.
 */
package com.cyveren.yunclient.ui.live.activity;

import android.view.View;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

import butterknife.OnClick;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_live_video)
public class LiveVideoActivity extends BaseMvpActivity {
    @Override
    public void initView() {
        super.initView();
        initTitle("在线直播");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
    }

    /**
     * Both buttons arrive here, but only btn_add_live acts, by opening LiveRoomSettingActivity; a
     * click on btn_create_live does nothing.
     */
    @OnClick({R.id.btn_create_live, R.id.btn_add_live})
    public void OnClick(View view) {
        if (view.getId() == R.id.btn_add_live){
            startActivity(LiveRoomSettingActivity.class);
        }
    }
}
