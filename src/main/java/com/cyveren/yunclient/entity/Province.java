package com.cyveren.yunclient.entity;

/**
 * Holds one read-only name string and, unlike City, does not extend BaseIndexPinyinBean.
 */
public class Province {

    private String name;

    public String getName() {
        return name;
    }
}
