/*
 * Immutable key and value String pair. Both are set once in the constructor and are only read
 * afterwards.
 */
package com.cyveren.yunclient.entity.manager;

public class MSalary {

    private String key;
    private String value;

    /**
     * Stores both arguments exactly as given, including null.
     */
    public MSalary(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
