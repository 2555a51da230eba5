/*
 * Event payload carrying a response code plus an optional message and numeric code.
 */
package com.cyveren.yunclient.base.event;

/**
 * EventBus message; respCode is one of RespCode.
 */
public class EventBean {
    private int respCode;
    private String msg;
    private int code;

    /**
     * Leaves msg null and code 0, so receivers must not assume a message is present.
     */
    public EventBean(int respCode) {
        this.respCode = respCode;
    }

    public EventBean(int respCode, String msg, int code) {
        this.respCode = respCode;
        this.msg = msg;
        this.code = code;
    }

    public int getRespCode() {
        return respCode;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
