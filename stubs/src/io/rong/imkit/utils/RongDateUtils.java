// Stand-in for the RongCloud IM SDK 2.x (not served): date text of the conversation list.
package io.rong.imkit.utils;

import android.content.Context;
import android.text.format.DateUtils;

public class RongDateUtils {
    public static String getConversationListFormatDate(long time, Context context) {
        return DateUtils.formatDateTime(context, time, DateUtils.isToday(time) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE);
    }
}
