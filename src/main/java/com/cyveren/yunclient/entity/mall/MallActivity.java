/*
 * A read-only record of a SKU, an image, an activity price, a cost price and an end time, all
 * strings. The prices and the time need parsing before comparison.
 */
package com.cyveren.yunclient.entity.mall;

public class MallActivity {
    private String sku;
    private String act_img;
    private String act_price;
    private String cost_price;
    private String end_time;

    public String getSku() {
        return sku;
    }

    public String getAct_img() {
        return act_img;
    }

    public String getAct_price() {
        return act_price;
    }

    public String getCost_price() {
        return cost_price;
    }

    public String getEnd_time() {
        return end_time;
    }
}
