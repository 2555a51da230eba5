package com.cyveren.yunclient.entity;

/**
 * Holds two Base64 image strings, a token and a secret key, all read-only because no constructor
 * or setter assigns them.
 */
public class CaptchaGetIt {
    private String originalImageBase64;
    private String jigsawImageBase64;
    private String token;
    private String secretKey;

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public String getJigsawImageBase64() {
        return jigsawImageBase64;
    }

    public String getToken() {
        return token;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
