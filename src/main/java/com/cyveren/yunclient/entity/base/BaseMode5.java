package com.cyveren.yunclient.entity.base;

/**
 * Response envelope read by BaseCode5Observer; code is a string.
 */
public class BaseMode5<T> {
    private String code;
    private String msg;
    private T list;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getList() {
        return list;
    }
}
