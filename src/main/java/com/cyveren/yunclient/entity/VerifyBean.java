/*
 * Holds a verification reply: an int code, a message and a url, all read-only.
 */
package com.cyveren.yunclient.entity;

public class VerifyBean {

    private int code;
    private String msg;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
