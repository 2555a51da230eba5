/*
 * Plain holder for one loan write-off record: the loan id and code, the employee, a cancellation
 * flag and an amount. It has no parcel support. Unlike BorrCodes, it stores employeeId and the
 * amount as strings.
 */
package com.cyveren.yunclient.ui.verification.bean;

public class ExpendedhxAudit {
    private int exborrowId;//": 291,
    private String employeeId;
    private String borrcode;//"CLDC-2104230006",
    private int iscancellation;//": 1,
    /**
     * The amount is stored as a string, so a value like "0.01" keeps its exact text, and any
     * arithmetic needs it parsed first.
     */
    private String cancelMoney;//": "0.01"

    public int getExborrowId() {
        return exborrowId;
    }

    public void setExborrowId(int exborrowId) {
        this.exborrowId = exborrowId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getBorrcode() {
        return borrcode;
    }

    public void setBorrcode(String borrcode) {
        this.borrcode = borrcode;
    }

    public int getIscancellation() {
        return iscancellation;
    }

    public void setIscancellation(int iscancellation) {
        this.iscancellation = iscancellation;
    }

    public String getCancelMoney() {
        return cancelMoney;
    }

    public void setCancelMoney(String cancelMoney) {
        this.cancelMoney = cancelMoney;
    }
}
