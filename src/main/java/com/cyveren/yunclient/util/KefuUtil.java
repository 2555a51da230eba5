/*
 * Opens a customer-service chat, either through RongIM with a fixed service id or through the Qiyu
 * Unicorn SDK.
 */
package com.cyveren.yunclient.util;

import android.content.Context;

import com.cyveren.yunclient.app.AppContext;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

/**
 * 客服工具类（融云、七鱼）
 */
public class KefuUtil {
    public static void openKefu(Context context, String uid){
        CSCustomServiceInfo.Builder builder = new CSCustomServiceInfo.Builder();
        // Builds the customer profile sent with the chat, with the nickname "我".
        CSCustomServiceInfo csInfo = builder.nickName("我").build();
        RongIM.getInstance().startCustomerServiceChat(context, "YOUR_RONGCLOUD_KEFU_ID", uid, csInfo);
    }

    //七鱼
    public static void openWYQY(Context context) {
        String title = "在线客服";
        // The custom text carries the current user id, so the service side can tell which app user
        // opened the session and from which entry.
        ConsultSource source = new ConsultSource("FragmentTab1", "通讯录", "from android and uid=" + AppContext.getInstance().getUserId_2());
        Unicorn.openServiceActivity(context, title, source);
    }
}
