/*
 * Formats a timestamp given in seconds or milliseconds as local date-time text.
 */
package com.cyveren.yunclient.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * @param time 时间戳(秒或毫秒)
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getDateStr(long time) {
        // Values below 10^10 are taken as seconds: a 10-digit 1,500,000,000 is multiplied by 1000,
        // while a 13-digit millisecond value passes unchanged.
        if (time < 10000000000L) {
            time = time * 1000;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }
}
