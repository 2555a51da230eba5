/*
 * Carries otpOrderNo and businessNo as read-only Strings. The class assigns neither, so both start
 * as null.
 */
package com.cyveren.yunclient.entity.mine;

public class WithdrawalSendCodeBean {

    private String otpOrderNo;
    private String businessNo;

    public String getOtpOrderNo() {
        return otpOrderNo;
    }

    public String getBusinessNo() {
        return businessNo;
    }
}
