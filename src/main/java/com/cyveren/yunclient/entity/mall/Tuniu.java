/*
 * Holds an order type code, order numbers and payment amounts as strings, with plain getters and
 * setters that do no parsing.
 */
package com.cyveren.yunclient.entity.mall;

public class Tuniu {

//    type":"0",
//    "ordernum":"123123,132213",
//    "total_price":"2.00",  //订单总价
//    "wquota_use":"0.00",  //微信余额使用值
//    "card_use":"0.00",   //微信付款卡使用值
//    "pay_money":"0.00"  //三方支付

    private String type;//0为酒店订单，1为旅行社订单，2为机票订单
    /**
     * May carry several order numbers joined by commas, as in the sample above; nothing here
     * splits it.
     */
    private String ordernum;
    private String total_price;
    /**
     * wquota_use, card_use and pay_money are independent strings; this class does not check that
     * they add up to total_price.
     */
    private String wquota_use;
    private String card_use;
    private String pay_money;//使用第三方支付金额

    /**
     * type is a String, so callers compare it with string equality, e.g. "0".equals(getType()),
     * not with ==.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getCard_use() {
        return card_use;
    }

    public void setCard_use(String card_use) {
        this.card_use = card_use;
    }
}
