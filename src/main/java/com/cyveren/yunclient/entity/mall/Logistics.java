/*
 * Holds a message and a time string, plus a position index that callers can set after creation.
 * The index defaults to 0.
 */
package com.cyveren.yunclient.entity.mall;

public class Logistics {
    private String msg;
    private String time;
    private int itemPosition;

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }
}
