// Stand-in for the RongCloud IM SDK 2.x (not served): the image plugin of the input bar; the picture picked is sent as an image message.
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class ImagePlugin implements IPluginModule {
    private ConversationFragment fragment;

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment) {
        fragment = (ConversationFragment) currentFragment;
        currentFragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        RongIM.getInstance().sendMessage(Message.obtain(fragment.getTargetId(), fragment.getConversationType(),
                ImageMessage.obtain(data.getData())), null, null, null);
    }
}
