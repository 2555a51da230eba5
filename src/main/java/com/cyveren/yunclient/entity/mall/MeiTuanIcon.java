/*
 * A response holder with an int code, a message and a data value that is a single string.
 */
package com.cyveren.yunclient.entity.mall;

public class MeiTuanIcon {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
