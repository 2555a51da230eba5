/*
 * Holds an order's details as read-only data: the outer wrapper exposes one DataBean, which
 * carries order, recipient, shop and money fields plus a list of ProductBean line items. No
 * constructor or setter is shown, so the private fields can only be filled by reflection, such as
 * a JSON mapper, or by Java deserialization. Callers only read them through getters. Money and
 * count values are kept as text, so any arithmetic needs parsing first.
 */
package com.cyveren.yunclient.entity.mall;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable itself, so only the inner DataBean can go through Java serialization; the
 * wrapper only hands out its data.
 */
public class OrderInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable together with its ProductBean elements, so a DataBean can be written out as a
     * whole, provided the class of the product list is serializable too.
     */
    public static class DataBean implements Serializable {
        private String orderNum;
        private String fOrderNum;
        private String status;
        private String type;
        private String active;
        private String bg_type;
        private String etype;
        /**
         * The only primitive here. It reads 0 if never assigned, so an absent value can't be told
         * apart from a real 0, unlike the String fields, which stay null.
         */
        private int get_type;
        private String name;
        private String mobile;
        private String address;
        private String time;
        private String shopId;
        private String shopName;
        private String shopLogo;
        /**
         * freight, total and payMoney are strings; parse them before comparing or summing, and
         * expect null when they were never set.
         */
        private String freight;
        private String total;
        private String payMoney;
        private String wquota;
        /**
         * May be null as well as empty; check before iterating.
         */
        private List<ProductBean> product;

        public String getOrderNum() {
            return orderNum;
        }

        public String getFOrderNum() {
            return fOrderNum;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getActive() {
            return active;
        }

        public String getBg_type() {
            return bg_type;
        }

        public String getEtype() {
            return etype;
        }

        public int getGet_type() {
            return get_type;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getTime() {
            return time;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public String getFreight() {
            return freight;
        }

        public String getTotal() {
            return total;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getWquota() {
            return wquota;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public static class ProductBean implements Serializable {
            private String pid;
            private String sid;
            private String skuid;
            private String wz_orderid;
            private String name;
            private String pic;
            private String price;
            private String num;
            private String specifications;
            private String specv;
            private String after;

            public String getPid() {
                return pid;
            }

            public String getSid() {
                return sid;
            }

            public String getSkuid() {
                return skuid;
            }

            public String getWz_orderid() {
                return wz_orderid;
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

            public String getNum() {
                return num;
            }

            public String getSpecifications() {
                return specifications;
            }

            public String getSpecv() {
                return specv;
            }

            public String getAfter() {
                return after;
            }
        }
    }
}
