/*
 * Holds errorCode, message and is_read, all as strings, so any code or flag check compares text.
 */
package com.cyveren.yunclient.entity.mall;

public class SelectAllTypeBean {
    private String errorCode;
    private String message;
    private String is_read;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getIs_read() {
        return is_read;
    }
}
