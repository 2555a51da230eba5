// Stand-in for JPush (not served): no push service; these calls do nothing.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * Each body is empty: unlike JPush, no alias, tags, silence hours or stopped state are kept.
 */
public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }
}
