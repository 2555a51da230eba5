/*
 * Holds one int value, set by the constructor and replaceable later through setClose.
 */
package com.cyveren.yunclient.entity.event;

public class FinishPass {

    private int close;
    public FinishPass(int close) {
        this.close = close;
    }

    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }
}
