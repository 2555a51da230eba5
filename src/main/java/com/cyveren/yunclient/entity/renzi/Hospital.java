/*
 * Holds six String attributes of one hospital and implements Serializable, so instances can be
 * written through Java object serialization.
 */
package com.cyveren.yunclient.entity.renzi;

import java.io.Serializable;

/**
 * Every field is a String, including ispublic, so a yes or no check on it compares text rather
 * than a boolean.
 */
public class Hospital implements Serializable {
    private String area;
    private String city;
    private String district;
    private String ispublic;
    private String name;
    private String type;

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getIspublic() {
        return ispublic;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
