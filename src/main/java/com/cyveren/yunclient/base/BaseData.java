/*
 * Generic response wrapper exposing a numeric code, a message and a typed payload, all read-only.
 */
package com.cyveren.yunclient.base;

public class BaseData<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
