/*
 * Mutable entry of the enterprise membership description: an index, a title and explanatory text,
 * each with a getter and a setter. Its simple name matches the purchase-record VipBean in the bean
 * package, so imports must pick the right package.
 */
package com.cyveren.yunclient.ui.activity.officesp.shopping.Bean;

/**
 * 企业会员说明
 */
public class VipBean {
    private int index;
    private String title;
    private String illustrate;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIllustrate() {
        return illustrate;
    }

    public void setIllustrate(String illustrate) {
        this.illustrate = illustrate;
    }
}
