/*
 * Carries a single int id, which reads as 0 when unassigned.
 */
package com.cyveren.yunclient.entity.mine;

public class TransferAccountsBean {

    private int id;

    public int getId() {
        return id;
    }
}
