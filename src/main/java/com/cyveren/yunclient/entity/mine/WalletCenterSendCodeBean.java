/*
 * Read-only pair of otpOrderNo and businessNo Strings. Neither has a setter or constructor, so
 * both stay null until populated.
 */
package com.cyveren.yunclient.entity.mine;

public class WalletCenterSendCodeBean {

    private String otpOrderNo;
    private String businessNo;

    public String getOtpOrderNo() {
        return otpOrderNo;
    }

    public String getBusinessNo() {
        return businessNo;
    }
}
