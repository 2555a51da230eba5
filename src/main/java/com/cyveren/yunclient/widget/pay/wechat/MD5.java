/*
 * Hex-encodes the MD5 digest of a byte array as 32 lowercase characters. It returns null if the
 * digest fails, including for a null buffer.
 */
package com.cyveren.yunclient.widget.pay.wechat;

import java.security.MessageDigest;

public class MD5 {
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes at exactly two hex digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
