/*
 * Sets up JPush notifications and binds the device to the logged-in user. init starts the SDK and
 * then applies the notification style from the stored sound and vibration preferences. Both
 * default to true. setStyle can be called again later to change the style. setAlias registers the
 * user id from AppContext as alias and tag, and clear removes the alias through
 * TagAliasOperatorHelper on logout.
 */
package com.cyveren.yunclient.util;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.push.TagAliasOperatorHelper;

import java.util.HashSet;
import java.util.Set;

public class JpushUtil {
    public static void init(Context context) {
        JPushInterface.init(context);
        // The style is applied only after JPushInterface.init, so that the SDK is running before a
        // builder is registered.
        setStyle(context, AppContext.getPreUtils().getBoolean("im_sound", true), AppContext.getPreUtils().getBoolean("im_virbration", true));
    }

    public static void setStyle(Context context, boolean sound, boolean vibration) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.mipmap.icon;
        // Every notification cancels itself when tapped and may flash the light.
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为自动消失和呼吸灯闪烁
        // The lights default is always set, and sound and vibration are added according to the two
        // flags. The four branches cover every combination.
        if (sound && vibration) {
            builder.notificationDefaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;  // 设置为铃声、震动、呼吸灯闪烁都要
        } else if (sound && !vibration) {
            builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
        } else if (!sound && vibration) {
            builder.notificationDefaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        } else if (!sound && !vibration) {
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
        }
        // Registers the builder under id 1, replacing any builder set earlier under that id.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    public static void setAlias(Context context, String alias) {
        setAlias(context, alias, "");
    }

    public static void setAlias(Context context, String alias, String tag) {

        // The alias is set even when the user id is empty, but the tag is added only for a
        // non-empty id.
        JPushInterface.setAlias(context, AppContext.getInstance().getUserId_2(), null);
        if (!TextUtils.isEmpty(AppContext.getInstance().getUserId_2())) {
            Set<String> tags = new HashSet<>();
            tags.add(AppContext.getInstance().getUserId_2());
            // The null callback means no per-call result is received here.
            JPushInterface.setTags(context, tags, null);
        }
    }

    public static void clear(Context context) {
        Log.d("退出登录", "clear: " + AppContext.getInstance().getUserId_2());

        // With no user id, the sequence passed is 0; otherwise getDid is parsed, and
        // Integer.parseInt throws NumberFormatException if it is not a decimal integer.
        JPushInterface.deleteAlias(context, Integer.parseInt(TextUtils.isEmpty(AppContext.getInstance().getUserId_2()) ? "0" : AppContext.getInstance().getDid()));
        //清除设置的alias
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 3;
        // The shared static counter is incremented before use, so each request sent to the helper
        // carries a new sequence number.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = null;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);
    }
}
