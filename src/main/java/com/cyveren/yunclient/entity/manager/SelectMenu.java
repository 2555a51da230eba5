/*
 * Holds a single name String, readable through its getter and null until populated.
 */
package com.cyveren.yunclient.entity.manager;

public class SelectMenu {

    private String name;

    public String getName() {
        return name;
    }
}
