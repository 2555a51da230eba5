/*
 * Holds one listed item: sku, name, picture, price and jd_price as strings, and type and isincart
 * as ints that read 0 when never set, all exposed only through getters.
 */
package com.cyveren.yunclient.entity.mall;

public class ShopList {
    private String sku;
    private String name;
    private String pic;
    private String price;
    private String jd_price;
    private int type;
    private int isincart;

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

    public String getJd_price() {
        return jd_price;
    }

    public int getType() {
        return type;
    }

    public int getIsincart() {
        return isincart;
    }
}
