package com.cyveren.yunclient.entity.base;

/**
 * Response envelope read by BaseErrorCodeObserver; errorCode is a string.
 */
public class BaseMode4<T> {
    private String errorCode;
    private String errorMsg;
    private T resultList;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getResultList() {
        return resultList;
    }
}
