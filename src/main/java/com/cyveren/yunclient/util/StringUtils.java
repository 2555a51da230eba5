/*
 * Provides a blank test for strings that also counts the literal word null as empty.
 */
package com.cyveren.yunclient.util;

/**
 * 字符串工具类
 */
public class StringUtils {
    /**
     * 判断字符串是否为空 ("null"或null或空格)
     */
    public static boolean isNullOrEmpty(final String str) {
        if (str == null) {
            return true;
        } else {
            final String tmp = str.trim();
            // Trimming first means "  NULL " and "   " both return true.
            return (tmp.length() == 0 || tmp.equalsIgnoreCase("null")) ? true
                    : false;
        }
    }

}
