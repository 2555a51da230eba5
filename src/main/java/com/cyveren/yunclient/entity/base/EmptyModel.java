/*
 * Six read-only fields mixing ints and strings. The ints default to 0 and the strings to null when
 * a reply omits them.
 */
package com.cyveren.yunclient.entity.base;

/**
 * Payload of replies that carry little or no data.
 */
public class EmptyModel {
    private int aid;
    private int type;
    /**
     * stock_status is an int and status is a string; they are separate values, and neither is
     * derived from the other.
     */
    private int stock_status;
    private String message;
    private String status;
    private String time;

    public int getAid() {
        return aid;
    }

    public int getType() {
        return type;
    }

    public int getStock_status() {
        return stock_status;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
