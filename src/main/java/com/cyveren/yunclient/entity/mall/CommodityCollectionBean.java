/*
 * A read-only record of an item with a SKU, a product id, a name, a picture, a price and two type
 * strings. The price is a string, so numeric use needs parsing, and every field is null until
 * populated reflectively.
 */
package com.cyveren.yunclient.entity.mall;

public class CommodityCollectionBean {
    private String sku;
    private String pid;
    private String name;
    private String pic;
    private String price;
    private String type;
    private String co_type;

    public String getSku() {
        return sku;
    }

    public String getPid() {
        return pid;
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

    public String getType() {
        return type;
    }

    public String getCo_type() {
        return co_type;
    }
}
