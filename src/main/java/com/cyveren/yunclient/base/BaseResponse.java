package com.cyveren.yunclient.base;

/**
 * Response envelope read by BaseObserver: numeric code/errorCode, message or msg, and the payload
 * in data or resultList.
 */
public class BaseResponse<T> {
    private int code;
    private int errorCode;
    private String message;
    private String msg;
    private T data;
    private T resultList;

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T getResultList() {
        return resultList;
    }
}
