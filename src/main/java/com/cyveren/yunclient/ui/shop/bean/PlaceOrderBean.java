/*
 * Serializable holder for the result of placing an order: the order number, a code, and the total,
 * quota, card and remaining amounts, all kept as strings with plain getters and setters.
 */
package com.cyveren.yunclient.ui.shop.bean;

import java.io.Serializable;

/**
 * Serializable so the whole object can travel as an Intent extra; the payment screen reads it back
 * with getSerializableExtra.
 */
public class PlaceOrderBean implements Serializable {

    /**
     * The payment screen parses this with Double.parseDouble, so it must hold numeric text such as
     * "12.50".
     */
    private String restMoney;//应付金额
    private String code;
    private String quotaUse;//使用额度金额
    private String orderNum;//订单号
    private String cardUse;//卡抵扣金额
    private String totalFee;//总金额

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCardUse() {
        return cardUse;
    }

    public void setCardUse(String cardUse) {
        this.cardUse = cardUse;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getQuotaUse() {
        return quotaUse;
    }

    public void setQuotaUse(String quotaUse) {
        this.quotaUse = quotaUse;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getRestMoney() {
        return restMoney;
    }

    public void setRestMoney(String restMoney) {
        this.restMoney = restMoney;
    }
}
