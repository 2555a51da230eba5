/*
 * Read-only record of id, holder name, account number and bank; Serializable, so it can be put in
 * an Intent or Bundle.
 */
package com.cyveren.yunclient.ui.verification.bean;

import java.io.Serializable;

/**
 * A payee bank account.
 */
public class FindAccountsBean implements Serializable {
    private int id;
    private String userName;
    private String account;
    private String bank;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccount() {
        return account;
    }

    public String getBank() {
        return bank;
    }
}
