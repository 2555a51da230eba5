/*
 * Holds order numbers and payment amounts as strings plus an int type, through plain getters and
 * setters with no parsing or checks.
 */
package com.cyveren.yunclient.entity.mall;

public class PayPhone {

    /**
     * ordernum : 171113214537470,170813155506270
     * total_price : 400.00
     * "wquota_use": "0.00",
     */
    private String ordernum;
    /**
     * Amounts are strings, so a value such as 400.00 must be parsed by callers before any
     * arithmetic.
     */
    private String total_price;
    private String wquota_use;
    private String card_use;
    private String pay_money;
    /**
     * Primitive int, so an absent value reads as 0.
     */
    private int type;  //  type：0：充话费  1：转运订单

    /**
     * ordernum may hold several order numbers in one comma-separated string; it is returned
     * unsplit.
     */
    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getWquota_use() {
        return wquota_use;
    }

    public void setWquota_use(String wquota_use) {
        this.wquota_use = wquota_use;
    }

    public String getCard_use() {
        return card_use;
    }

    public void setCard_use(String cardUse) {
        this.card_use = cardUse;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
