/*
 * Adds a location entry to the chat input's plugin panel. A tap opens ChatLocationSendActivity for
 * a result. When that activity returns OK, the latitude, longitude, place name and thumbnail URI
 * it picked are packed into a location message and sent to the open conversation. The fragment is
 * remembered in onClick because onActivityResult receives no fragment, yet it needs the fragment's
 * target id and conversation type.
 */
package com.cyveren.yunclient.widget.RongIM;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.cyveren.yunclient.ui.activity.contact.ChatLocationSendActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

/**
 * 聊天输入栏的位置插件：在地图上选点后发送位置消息
 */
public class MyLocationPlugin implements IPluginModule {
    private ConversationFragment fragment;

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

    @Override
    public void onClick(Fragment currentFragment) {
        // The cast expects the plugin to be opened from a ConversationFragment.
        fragment = (ConversationFragment) currentFragment;
        // Started from the fragment with request code 1, so the result returns through the
        // fragment.
        currentFragment.startActivityForResult(new Intent(currentFragment.getActivity(), ChatLocationSendActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty result sends nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // A missing lat or lng extra falls back to 0.
        LocationMessage content = LocationMessage.obtain(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0),
                data.getStringExtra("poi"), Uri.parse(data.getStringExtra("thumb")));
        // The three nulls pass no push text, push data or send callback.
        RongIM.getInstance().sendMessage(Message.obtain(fragment.getTargetId(), fragment.getConversationType(), content), null, null, null);
    }
}
