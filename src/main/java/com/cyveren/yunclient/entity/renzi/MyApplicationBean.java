/*
 * Holds one application entry as eight String fields, id plus the icon_ class, sort, fixed, red,
 * url, title and power values, each returned exactly as set.
 */
package com.cyveren.yunclient.entity.renzi;

public class MyApplicationBean {

    /**
     * id : 1
     * icon_class : 1
     * icon_sort : 103零申报
     * icon_fixed : 零申报
     * icon_red : 1
     * icon_title : 103零申报
     * icon_power : 103/103
     */


    private String id;
    private String icon_class;
    private String icon_sort;
    private String icon_fixed;
    private String icon_red;
    private String icon_url;
    private String icon_title;
    private String icon_power;

    public String getId() {
        return id;
    }

    /**
     * id stays a String even when it holds digits, so numeric ordering or comparison needs parsing
     * first.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * The setters for four fields come before their getters; the order has no effect, since each
     * method touches only its own field.
     */
    public void setIcon_class(String icon_class) {
        this.icon_class = icon_class;
    }

    public void setIcon_sort(String icon_sort) {
        this.icon_sort = icon_sort;
    }

    public void setIcon_fixed(String icon_fixed) {
        this.icon_fixed = icon_fixed;
    }

    /**
     * icon_red is text rather than a boolean or number, so a check on it must compare strings with
     * equals.
     */
    public void setIcon_red(String icon_red) {
        this.icon_red = icon_red;
    }

    public String getIcon_class() {
        return icon_class;
    }

    public String getIcon_sort() {
        return icon_sort;
    }

    public String getIcon_fixed() {
        return icon_fixed;
    }

    public String getIcon_red() {
        return icon_red;
    }

    public String getIcon_url() {
        return icon_url;
    }

    /**
     * icon_url is absent from the sample above but works like the others and reads null when
     * unset.
     */
    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getIcon_title() {
        return icon_title;
    }

    public void setIcon_title(String icon_title) {
        this.icon_title = icon_title;
    }

    public String getIcon_power() {
        return icon_power;
    }

    public void setIcon_power(String icon_power) {
        this.icon_power = icon_power;
    }

}
