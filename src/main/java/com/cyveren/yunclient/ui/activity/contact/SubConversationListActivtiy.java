/*
 * Shows a screen titled "系统消息" whose content comes wholly from its layout, with no data loaded in
 * code.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

public class SubConversationListActivtiy extends BaseActivity {
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_sub_conversation_list);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("系统消息");
    }
}
