/*
 * A read-only record of a name, a picture, an order number, a SKU and four amounts: order price,
 * quota, card and receipt amounts. All amounts are strings, so any check that the parts add up to
 * the order price needs parsing, and this class does none.
 */
package com.cyveren.yunclient.entity.mall;

public class Order {
    private String name;
    private String pic;
    private String orderNum;
    private String order_price;
    private String quota_amount;
    private String card_amount;
    private String receipt_amount;
    private String sku;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getQuota_amount() {
        return quota_amount;
    }

    public String getCard_amount() {
        return card_amount;
    }

    public String getReceipt_amount() {
        return receipt_amount;
    }

    public String getSku() {
        return sku;
    }
}
