/*
 * A Gson-mapped result that combines header text (a name, a background and a message), money and
 * exchange figures, three double amounts, integer codes and counts, a goods list and a package
 * list. Balance, coast and each goods item's price have setters, so callers can overwrite them
 * after deserialization. All other values stay as Gson fills them. The package list is read from
 * the JSON key "package", because that word is reserved in Java and cannot name a field.
 */
package com.cyveren.yunclient.entity.mall;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CompanyWeal {
    private String corporate_name;
    private String background_pic;
    private String msg;
    private String money;
    private String exchange_sum;
    private String not_exchange_sum;
    /**
     * These doubles default to 0.0 when absent. Binary floating point can leave small errors, for
     * example 0.1 + 0.2 gives 0.30000000000000004, so amounts meant for display may need rounding.
     */
    private double balance;
    private double coast;
    private double total;
    private int get_type;
    /**
     * Under Gson's default naming this field reads the key allowStatus as written, while get_type
     * reads get_type, unless the Gson instance sets another naming policy.
     */
    private int allowStatus;
    private int shopcart_type;
    private int goodsTotal;
    private List<GoodsBean> goods;
    @SerializedName("package")
    private List<PackageBean> packageX;

    public String getCorporate_name() {
        return corporate_name;
    }

    public String getBackground_pic() {
        return background_pic;
    }

    public String getMsg() {
        return msg;
    }

    public String getMoney() {
        return money;
    }

    public String getExchange_sum() {
        return exchange_sum;
    }

    public String getNot_exchange_sum() {
        return not_exchange_sum;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getCoast() {
        return coast;
    }

    public void setCoast(double coast) {
        this.coast = coast;
    }

    public double getTotal() {
        return total;
    }

    public int getGet_type() {
        return get_type;
    }

    public int getAllowStatus() {
        return allowStatus;
    }

    public int getShopcart_type() {
        return shopcart_type;
    }

    public int getGoodsTotal() {
        return goodsTotal;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public List<PackageBean> getPackageX() {
        return packageX;
    }

    public static class GoodsBean {
        private String pid;
        private String sid;
        private String skuid;
        private String name;
        private String pic;
        private double price;
        private String specifications;
        /**
         * hasSpec is a string, not a boolean, so any check on it must compare text.
         */
        private String hasSpec;
        private String htmlProduct;
        /**
         * The quantity defaults to 0 when the key is absent.
         */
        private int number;

        public String getPid() {
            return pid;
        }

        public String getSid() {
            return sid;
        }

        public String getSkuid() {
            return skuid;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public double getPrice() {
            return price;
        }

        /**
         * This takes a boxed Double and unboxes it into the primitive field, so passing null
         * throws NullPointerException.
         */
        public void setPrice(Double price) {
            this.price = price;
        }

        public String getSpecifications() {
            return specifications;
        }

        public String getHasSpec() {
            return hasSpec;
        }

        public String getHtmlProduct() {
            return htmlProduct;
        }

        public int getNumber() {
            return number;
        }
    }

    /**
     * A package entry's status and type are ints that read 0 when absent.
     */
    public static class PackageBean {
        private String id;
        private String name;
        private String pic;
        private int status;
        private int type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
