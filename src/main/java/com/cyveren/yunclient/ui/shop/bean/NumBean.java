/*
 * Carries an int code, a message and an int count, read by getters; the ints read 0 until set.
 */
package com.cyveren.yunclient.ui.shop.bean;

public class NumBean {

    private int code;
    private String message;
    private int num;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getNum() {
        return num;
    }
}
