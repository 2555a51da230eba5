/*
 * Keeps an edit toggle in step with the hosted NotificationFragment over the default EventBus. The
 * activity is itself subscribed to EventBean, so a tap on the right title text posts an event that
 * comes back to onEventMainThread, and that handler sets editing and relabels the button.
 * Registration in initData is paired with unregistering in onDestroy.
 */
package com.cyveren.yunclient.ui.activity.renzi.notification;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.event.EventBean;
import com.cyveren.yunclient.base.event.RespCode;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.renzi.NotificationFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message centre: hosts NotificationFragment; the title's right text switches its edit mode.
 */
public class NotificationActivity extends BaseActivity {
    /**
     * True while the list is in edit mode; it is set only by onEventMainThread, never directly by
     * the tap.
     */
    private boolean editing;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_notification);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("消息中心", "编辑");
        EventBus.getDefault().register(this);
        instantiateFrament(R.id.fl_content, new NotificationFragment());
    }

    @Override
    protected void onTitleRightPressed() {
        // With editing false this posts NOTIFICATION, which comes back and sets editing to true
        // with the label "完成"; with editing true it posts EDITOR, which sets editing back to false
        // with the label "编辑".
        EventBus.getDefault().post(new EventBean(editing ? RespCode.EDITOR : RespCode.NOTIFICATION));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean eventBean) {
        // Any EventBean code other than NOTIFICATION, not only EDITOR, turns editing off.
        editing = eventBean.getRespCode() == RespCode.NOTIFICATION;
        mTitleRight.setText(editing ? "完成" : "编辑");
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching the destroyed
        // activity and its title view.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
