/*
 * Read-only key and value String pair, with no constructor or setters.
 */
package com.cyveren.yunclient.entity.mine;

public class OccupationBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
