/*
 * Holds one bankName String, exposed read-only and null until populated.
 */
package com.cyveren.yunclient.entity.mine;

public class BankNameBean {

    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
