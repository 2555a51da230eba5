/*
 * Holds five values set once by the constructor and only read afterwards, since the class has no
 * setters.
 */
package com.cyveren.yunclient.entity;

public class Subject {

    private String name;
    private String icon;
    /**
     * This is a boxed Boolean, so getIshot can return null, and unboxing it directly in a
     * condition would throw NullPointerException.
     */
    private Boolean ishot;
    private String data;
    private String type;

    public Subject(String name, String icon, Boolean ishot, String data, String type) {
        this.name = name;
        this.icon = icon;
        this.ishot = ishot;
        this.data = data;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public Boolean getIshot() {
        return ishot;
    }

    public String getData() {
        return data;
    }

    public String getType() {
        return type;
    }
}
