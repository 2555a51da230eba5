/*
 * A read-only record of an item's SKU, name, picture, price, activity price, start and end times
 * and stock, all as strings.
 */
package com.cyveren.yunclient.entity.mall;

public class Goods {
    private String skuid;
    private String name;
    private String pic;
    private String price;
    /**
     * Both prices are strings, so compare them only after parsing: as text, "10" sorts before "9".
     */
    private String act_price;
    private String start_time;
    private String end_time;
    /**
     * The stock is text too, so it needs parsing before any numeric check.
     */
    private String stock;

    public String getSkuid() {
        return skuid;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getAct_price() {
        return act_price;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStock() {
        return stock;
    }
}
