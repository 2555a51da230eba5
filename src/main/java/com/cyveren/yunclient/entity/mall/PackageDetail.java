/*
 * Holds a package with its product list: the top level carries int flags, text values and one
 * PackageBean, while ProductBean entries describe items. The class is read through Gson, as its
 * annotation shows, and ProductBean's key is the only value callers can change afterwards.
 */
package com.cyveren.yunclient.entity.mall;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PackageDetail {
    /**
     * get_type and receive_status read 0 when the JSON omits them, so a missing value looks like a
     * real 0.
     */
    private int get_type;
    private int receive_status;
    private String not_exchange_sum;
    private String wQuota;
    /**
     * package is a reserved word in Java, so the field is named packageX and this annotation maps
     * it back to the JSON key.
     */
    @SerializedName("package")
    private PackageBean packageX;
    private List<ProductBean> product;

    public int getGet_type() {
        return get_type;
    }

    public int getReceive_status() {
        return receive_status;
    }

    public String getNot_exchange_sum() {
        return not_exchange_sum;
    }

    public String getwQuota() {
        return wQuota;
    }

    public PackageBean getPackageX() {
        return packageX;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public static class PackageBean {
        private String name;
        private String price;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class ProductBean {
        private String id;
        private String pid;
        private String name;
        private String pic;
        private String has_spec;
        private String key;

        public String getId() {
            return id;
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

        public String getHas_spec() {
            return has_spec;
        }

        public String getKey() {
            return key;
        }

        /**
         * Lets a caller replace the parsed key after the object is filled; no other field in this
         * file has a setter.
         */
        public void setKey(String key) {
            this.key = key;
        }
    }
}
