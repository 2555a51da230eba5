package com.cyveren.yunclient.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Holds msg, pic, corporate_name, coast and money strings, an int shopcart_type and a list of
 * PackageBean items.
 */
public class PackageDetail2 {

    private String msg;
    private String pic;
    private String corporate_name;
    /**
     * coast and money are strings, so any sum or comparison must parse them first.
     */
    private String coast;
    private String money;
    private int shopcart_type;
    @SerializedName("package")
    private List<PackageBean> packageX;

    public String getMsg() {
        return msg;
    }

    public String getPic() {
        return pic;
    }

    public String getCorporate_name() {
        return corporate_name;
    }

    public String getCoast() {
        return coast;
    }

    public String getMoney() {
        return money;
    }

    public int getShopcart_type() {
        return shopcart_type;
    }

    public List<PackageBean> getPackageX() {
        return packageX;
    }

    /**
     * PackageBean has a string id but an int type, and type reads 0 when unset.
     */
    public static class PackageBean {

        private String id;
        private String name;
        private String pic;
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

        public int getType() {
            return type;
        }
    }
}
