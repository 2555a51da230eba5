/*
 * Holds one entry with string id, name, pic and slid values plus a list of nested TlBean items,
 * all through plain getters and setters. The outer fields carry no annotations, while TlBean uses
 * Gson's @SerializedName to map two of its fields. isChecked and sort do not appear in the sample
 * comment below; they are ordinary fields with their own accessors.
 */
package com.cyveren.yunclient.entity.mall;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Classification {

    /**
     * pic :
     * id : 1
     * name : 智能手机
     * slid : 2
     *
     */


    private String pic;
    private String id;
    private String name;
    private String slid;
    /**
     * Starts false on construction; within this class only setChecked changes it.
     */
    private boolean isChecked;
    private int sort;

    /**
     * Stays null until setTl is called or the parser fills it, so callers should check it before
     * iterating.
     */
    private List<TlBean> tl;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlid() {
        return slid;
    }

    public void setSlid(String slid) {
        this.slid = slid;
    }

    public List<TlBean> getTl() {
        return tl;
    }

    public void setTl(List<TlBean> tl) {
        this.tl = tl;
    }

    public static class TlBean {
        /**
         * pic : 事件拉开msg
         * name : 刷新
         * sort : 0
         * tlid : 1
         */

      @SerializedName("pic")
        private String picX;
      @SerializedName("name")
        private String nameX;
        /**
         * Primitive int, so a missing value reads as 0 rather than null.
         */
        private int sort;
        private String tlid;

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getTlid() {
            return tlid;
        }

        public void setTlid(String tlid) {
            this.tlid = tlid;
        }

        public String getNameX() {
            return nameX;
        }

        public void setNameX(String nameX) {
            this.nameX = nameX;
        }

        public String getPicX() {
            return picX;
        }

        public void setPicX(String picX) {
            this.picX = picX;
        }
    }
}
