package com.cyveren.yunclient.entity;

/**
 * Holds code, corporate_name and data as read-only strings; data stays a plain string, not a
 * parsed object.
 */
public class QRCodeBean {

    private String code;
    private String corporate_name;
    private String data;

    public String getCode() {
        return code;
    }

    public String getCorporate_name() {
        return corporate_name;
    }

    public String getData() {
        return data;
    }
}
