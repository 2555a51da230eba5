/*
 * Sets the announcement layout, titles the screen and places a new AnnouncementFragment into that
 * layout's fl_content container.
 */
package com.cyveren.yunclient.ui.activity.renzi;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.renzi.AnnouncementFragment;

/**
 * Hosts the company announcement list.
 */
public class AnnouncementActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_announcement);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("公告");
        // A new fragment is created on every initData call; nothing here checks savedInstanceState
        // for one that was already restored.
        instantiateFrament(R.id.fl_content, new AnnouncementFragment());
    }
}
