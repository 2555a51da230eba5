/*
 * Describes one order in a list: its number, a shop id, the products bought and the shop records,
 * all read through getters. There are no setters, so values can only be written by
 * reflection-based filling or deserialization. Nested beans split product and shop data;
 * InvoiceBean stands alone, and no field here refers to it.
 */
package com.cyveren.yunclient.entity.mall;

import java.io.Serializable;
import java.util.List;

public class OrderList {
    private String ordernum;
    private String sid;
    private String wz_orderid;
    /**
     * Both lists may be null, and nothing in this class links a product to a shop entry, so
     * callers must match them by their own rule.
     */
    private List<ProductsBean> products;
    private List<ShopsBean> shop;

    public String getOrdernum() {
        return ordernum;
    }

    public String getSid() {
        return sid;
    }

    public String getWz_orderid() {
        return wz_orderid;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public List<ShopsBean> getShop() {
        return shop;
    }

    public static class InvoiceBean {
        private String invoicetype;

        public String getInvoicetype() {
            return invoicetype;
        }
    }

    /**
     * Only this nested class is Serializable; ShopsBean and InvoiceBean are not, so they can't
     * pass through Java serialization.
     */
    public static class ProductsBean implements Serializable {
        private String name;
        private String pic;
        private String num;
        private String price;
        private String returnmoney;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }

        public String getReturnmoney() {
            return returnmoney;
        }
    }

    public static class ShopsBean {
        private String sid;
        private String sname;
        private String spic;
        private String smobile;

        public String getSid() {
            return sid;
        }

        public String getSname() {
            return sname;
        }

        public String getSpic() {
            return spic;
        }

        public String getSmobile() {
            return smobile;
        }
    }
}
