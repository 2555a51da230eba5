/*
 * Holds one search result: sku, name, picture and price as strings, plus type and stock_status as
 * ints that read 0 when unset, all exposed only through getters.
 */
package com.cyveren.yunclient.entity.mall;

public class SearchBean {
    private String sku;
    private String name;
    private String pic;
    private String price;
    private int type;
    private int stock_status;

    public String getSku() {
        return sku;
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

    public int getType() {
        return type;
    }

    public int getStock_status() {
        return stock_status;
    }
}
