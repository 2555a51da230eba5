/*
 * Encrypts a string with AES under a key made from a string and returns the ciphertext as one line
 * of Base64. encode checks its inputs and catches failures, and encrypt does the cipher work.
 */
package com.cyveren.yunclient.util;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    /**密钥算法*/
    private static final String ALGORITHM = "AES";
    /**加密/解密算法/工作模式/填充方式*/
    private static final String ALGORITHMSTR = "AES/ECB/PKCS7Padding";


    /**
     * AES 加密
     * @param content
     *            待加密的内容
     * @param encryptKey
     *            加密密钥
     * @return 返回Base64转码后的加密数据
     */
    public static String encode(String content, String encryptKey) {
        // Empty or null content, and a missing key below, return the input unchanged instead of
        // encrypting it.
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        if (encryptKey == null || encryptKey.isEmpty()){
            return content;
        }
        // Stays empty if encryption throws, so any failure returns an empty string.
        String data = "";
        try {
            byte[] values = encrypt(encryptKey, content);
            data = Base64.encodeToString(values, Base64.DEFAULT);
            //去掉换行
            if (data.contains("\n")){
                data = data.replace("\n", "");
            }
        }catch (Exception e){
            //加密失败，返回空
            e.printStackTrace();
        }
        return data;
    }

    private static byte[] encrypt(String key, String content) throws Exception{
        // Key bytes come from the platform default charset. AES accepts only 16, 24 or 32 bytes;
        // any other length makes init throw, and encode then returns an empty string.
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        return cipher.doFinal(content.getBytes("UTF-8"));
    }
}
