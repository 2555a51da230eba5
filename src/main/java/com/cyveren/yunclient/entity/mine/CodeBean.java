/*
 * Holds four values as a serializable plain object: three order or business number strings and an
 * int status, each stored and returned as given with no checks.
 */
package com.cyveren.yunclient.entity.mine;

import java.io.Serializable;

public class CodeBean implements Serializable {

    private String otpOrderNo;
    private String imageOrderNo;
    private String businessNo;
    /**
     * Reads 0 until setStatus is called, so an unset status cannot be told apart from a real 0.
     */
    private int status;

    public String getOtpOrderNo() {
        return otpOrderNo;
    }

    public void setOtpOrderNo(String otpOrderNo) {
        this.otpOrderNo = otpOrderNo;
    }

    public String getImageOrderNo() {
        return imageOrderNo;
    }

    public void setImageOrderNo(String imageOrderNo) {
        this.imageOrderNo = imageOrderNo;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
