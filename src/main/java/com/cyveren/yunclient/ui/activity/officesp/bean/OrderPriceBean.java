/*
 * Holds the amounts shown in an order's payment-cost dialog, one boxed Double per amount with a
 * plain getter and setter. Being Serializable, an instance can be put into a Bundle or Intent.
 */
package com.cyveren.yunclient.ui.activity.officesp.bean;

import java.io.Serializable;

/**
 * 功   能:支付费用弹框
 */

public class OrderPriceBean implements Serializable{
    /**商品超过额度的差额*/
    private Double difference;
    /**包月补贴金额*/
    private Double card_price;
    /**额度支付的金额*/
    private Double quota_price;
    /**发票支付的金额*/
    private Double receipt_price;
    /**商品实际支付的金额*/
    private Double product_price;
    /**运费*/
    private Double freight;

    /**
     * Like every getter here, this returns null when the value was never set, so a caller that
     * unboxes it must check first.
     */
    public Double getDifference() {
        return difference;
    }

    public void setDifference(Double difference) {
        this.difference = difference;
    }

    public Double getCard_price() {
        return card_price;
    }

    public void setCard_price(Double card_price) {
        this.card_price = card_price;
    }

    public Double getQuota_price() {
        return quota_price;
    }

    public void setQuota_price(Double quota_price) {
        this.quota_price = quota_price;
    }

    public Double getReceipt_price() {
        return receipt_price;
    }

    public void setReceipt_price(Double receipt_price) {
        this.receipt_price = receipt_price;
    }

    public Double getProduct_price() {
        return product_price;
    }

    public void setProduct_price(Double product_price) {
        this.product_price = product_price;
    }

    public Double getFreight() {
        return freight;
    }

    public void setFreight(Double freight) {
        this.freight = freight;
    }
}
