/*
 * Encodes a JSONObject into a URL-safe string. The JSON is Base64-encoded, and each byte is added
 * to the matching byte of a repeating key. The result is prefixed with ten timestamp digits,
 * Base64-encoded again, and URL-safe characters are substituted.
 */
package com.cyveren.yunclient.util;

import com.cyveren.yunclient.widget.RongIM.SyncHttpRequest;

import org.json.JSONObject;

public class EncryptUtil {

	/**
	 * Public and mutable; its MD5 result is the repeating key, so changing it changes every
	 * output.
	 */
	public static String KEY = "dsy2016";

	/**
	 * timeAdd (毫秒)
	 * 在时间戳上面增加的时间, 传0时时间戳部分为0000000000
	 * @param mJsonObject
	 * @param timeAdd
	 */
	public static String encry(JSONObject mJsonObject, long timeAdd) {
		String inSrc = mJsonObject.toString();
		String rst = "";
		String key = MD5.encryption(KEY);
		byte[] contentData = SyncHttpRequest.Base64.encodeBytes(inSrc.getBytes()).getBytes();;
		int length = contentData.length;
		int keyLen = key.length();
		int j = 0;
		int i = 0;
		byte[] keyData = "".getBytes();
		// Builds keyData by cycling through the key one character at a time until it has as many
		// entries as contentData.
		while (i < length) {
			if (j == keyLen) {
				j = 0;
			}
			String temp = key.substring(j, ++j);
			keyData = (new String(keyData) + temp).getBytes();
			i++;
		}
		// A non-zero timeAdd is added to the current millis, and the first ten digits are kept.
		// The sum needs at least ten characters for substring(0,10).
		String time = timeAdd == 0 ? "0" : timeAdd + System.currentTimeMillis() + "";
		time =  "0".equals(time) ? "0000000000" : time.substring(0, 10);

		byte[] arrayOfByte2 = time.getBytes();
		i = 0;
		while (i < length) {
			// % binds before +, so this is the plain sum of the two bytes, e.g. 81 + 51 gives char
			// 132. The string is re-encoded with the platform charset on each pass.
			arrayOfByte2 = (new String(arrayOfByte2) + (char) (Byte.valueOf(contentData[i]) + Byte.valueOf(keyData[i]) % 256)).getBytes();
			i++;
		}
		String substr = SyncHttpRequest.Base64.encodeBytes(arrayOfByte2);
		// Swaps '+' and '/' for '-' and '_' and drops '=' padding.
		substr = substr.replace("+", "-");
		substr = substr.replace("/", "_");
		substr = substr.replace("=", "");
		rst = substr;
		return rst;
	}
}
