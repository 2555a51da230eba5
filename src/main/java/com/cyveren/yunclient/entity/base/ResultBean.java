/*
 * Pairs a message string with a payload of generic type T.
 */
package com.cyveren.yunclient.entity.base;

public class ResultBean<T> {
    private String msg;
    private T data;

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
