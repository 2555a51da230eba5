/*
 * Turns any string into a fixed-length lowercase hex MD5 name for cache files.
 */
package com.cyveren.yunclient.widget.excel;

import java.security.MessageDigest;

public class Md5Tool {
    /**
     * 字符串的 md5 值, 用作缓存文件名
     */
    public static String hashKey(String key) {
        try {
            // getBytes uses the platform default charset. If MD5 is unavailable, the fallback
            // returns the decimal String.hashCode, which has a different length and form.
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff stops sign extension, so each byte prints as exactly two hex digits;
                // for example, -1 becomes ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(key.hashCode());
        }
    }
}
