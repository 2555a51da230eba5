/*
 * Holds one balance value as text, so callers must parse banlace before doing arithmetic.
 */
package com.cyveren.yunclient.entity.mine;

import java.io.Serializable;

public class QueryBalanceBean implements Serializable {

    /**
     * banlace : 200.00
     */
    private String banlace;

    public String getBanlace() {
        return banlace;
    }

    public void setBanlace(String banlace) {
        this.banlace = banlace;
    }
}
