/*
 * Computes the MD5 digest of a string and returns it as 32 lower-case hex characters, or an empty
 * string if the algorithm is unavailable.
 */
package com.cyveren.yunclient.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密类
 */
public class MD5 {

    /**
     * md5加密
     */
    public static String encryption(String plainText) {
        String re_md5 = new String();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Uses the platform default charset, and a null input throws NullPointerException
            // here.
            md.update(plainText.getBytes());
            byte b[] = md.digest();

            int i;

            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Shifts a signed byte to the 0–255 range; for example, -1 becomes 255, which
                // gives "ff".
                if (i < 0)
                    i += 256;
                // Values below 16 are zero-padded so each byte gives two characters; for example,
                // 10 becomes "0a".
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }

            re_md5 = buf.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return re_md5.toLowerCase();
    }
}
