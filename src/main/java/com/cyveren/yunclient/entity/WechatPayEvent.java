/*
 * Wraps a single int code that is fixed at construction and has no setter.
 */
package com.cyveren.yunclient.entity;

public class WechatPayEvent {

    private int code;

    public WechatPayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
