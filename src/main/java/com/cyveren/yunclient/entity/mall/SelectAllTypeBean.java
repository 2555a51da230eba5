package com.cyveren.yunclient.entity.mall;

public class SelectAllTypeBean {
    private String errorCode;
    private String message;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
