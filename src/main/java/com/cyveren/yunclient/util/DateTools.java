/*
 * Compares two date strings parsed with the same SimpleDateFormat pattern, either for strict order
 * or for equality.
 */
package com.cyveren.yunclient.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateTools {

    /**
     * Returns true only when beginTime parses to an instant strictly before endTime; equal
     * instants, or a ParseException from either string, give false.
     */
    public static boolean CompareToDate(String format, String beginTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        boolean inTime = false;
        try {
            inTime = sdf.parse(beginTime).before(sdf.parse(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return inTime;
    }

    /**
     * Returns true only when both strings parse to the same instant; a ParseException from either
     * string gives false.
     */
    public static boolean isEqualsDate(String format, String beginTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        boolean inTime = false;
        try {
            inTime = sdf.parse(beginTime).equals(sdf.parse(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return inTime;

    }
}
