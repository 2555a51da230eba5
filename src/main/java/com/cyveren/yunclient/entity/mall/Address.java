/*
 * Holds one address record: name, mobile, region, address text, an isdefault flag and four int
 * fields with the jd_ prefix. It is Serializable, and all its fields are strings or ints, so it
 * serializes without extra handling.
 */
package com.cyveren.yunclient.entity.mall;

import java.io.Serializable;

public class Address implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String region;
    private String address;
    /**
     * isdefault is an int flag with the only setter in the class, so it alone can be changed on a
     * loaded object.
     */
    private int isdefault;
    /**
     * The four jd_ fields are ints, so each reads 0 when the data omits it.
     */
    private int jd_province;
    private int jd_city;
    private int jd_county;
    private int jd_town;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public int getJd_province() {
        return jd_province;
    }

    public int getJd_city() {
        return jd_city;
    }

    public int getJd_county() {
        return jd_county;
    }

    public int getJd_town() {
        return jd_town;
    }
}
