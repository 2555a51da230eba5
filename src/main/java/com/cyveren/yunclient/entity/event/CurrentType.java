/*
 * Carries one type string that is fixed at construction, with no setter.
 */
package com.cyveren.yunclient.entity.event;

public class CurrentType {

    private String type;

    public CurrentType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
