/*
 * Read-only holder for a result code, message and room token; nothing here assigns the fields.
 */
package com.cyveren.yunclient.ui.live.bean;

/**
 * 房间token
 */
public class RoomTokenBean {
    private int code;
    private String msg;
    private String roomToken;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getRoomToken() {
        return roomToken;
    }
}
