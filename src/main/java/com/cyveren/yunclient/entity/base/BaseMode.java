/*
 * Wraps a typed payload with status fields. code and message have setters, so a caller can
 * overwrite them on an existing envelope, while errorCode, msg, order and data stay read-only.
 */
package com.cyveren.yunclient.entity.base;

/**
 * Response envelope of the PHP api (MyCallback, MyGsonResponseBodyConverter).
 */
public class BaseMode<T> {
    private int code;
    private int errorCode;
    /**
     * message and msg are independent fields, so one being set says nothing about the other, and
     * readers must check the one the reply uses.
     */
    private String message;
    private String msg;
    private String order;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrder() {
        return order;
    }

    public T getData() {
        return data;
    }
}
