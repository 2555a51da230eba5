package com.cyveren.yunclient.entity.shenpi;

/**
 * Answer of a post-transfer or regularisation application.
 */
public class ZhuanZhengBean {
    private String errorCode;
    private String message;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
