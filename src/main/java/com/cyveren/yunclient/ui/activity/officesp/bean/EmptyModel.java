/*
 * Holds only the status string returned by the pre-payment check.
 */
package com.cyveren.yunclient.ui.activity.officesp.bean;

/**
 * 预支付判断结果
 */
public class EmptyModel {
    private String status;

    public String getStatus() {
        return status;
    }
}
