/*
 * Result of adding an item to the enterprise-purchase cart: a status code and a message.
 */
package com.cyveren.yunclient.ui.activity.officesp.bean;

/**
 * 企业购加入购物车结果
 */
public class CartNewBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
