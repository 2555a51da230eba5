/*
 * Declares setters only: a caller fills each field, and with no getters anything reading the
 * object must reach its fields directly, as field-based JSON mappers do.
 */
package com.cyveren.yunclient.ui.verification.bean;

/**
 * One consumption item of a new expense claim, sent as JSON.
 */
public class ConsumptionDetailsBean {
    private String theme;
    private String account;
    /**
     * cancellation is an int and reads 0 unless set, while each String field stays null until its
     * setter runs.
     */
    private int cancellation;
    private String borrowMoney;
    private String borrcodes;
    private String cancelMoney;
    private String realityMoney;
    /**
     * categoryId has no counterpart in ApprovalDetails.DetailsBean, which lists the other item
     * fields but lacks this one.
     */
    private String categoryId;
    private String remark;

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCancellation(int cancellation) {
        this.cancellation = cancellation;
    }

    public void setBorrowMoney(String borrowMoney) {
        this.borrowMoney = borrowMoney;
    }

    public void setBorrcodes(String borrcodes) {
        this.borrcodes = borrcodes;
    }

    public void setCancelMoney(String cancelMoney) {
        this.cancelMoney = cancelMoney;
    }

    public void setRealityMoney(String realityMoney) {
        this.realityMoney = realityMoney;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
