/*
 * Read-only holder for name, bankName and bankCode Strings. Nothing in the class assigns them, so
 * each reads as null unless populated from outside.
 */
package com.cyveren.yunclient.entity.mine;

public class BankListBean {

    private String name;
    private String bankName;
    private String bankCode;

    public String getName() {
        return name;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }
}
