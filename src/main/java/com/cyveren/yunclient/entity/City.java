package com.cyveren.yunclient.entity;

import com.cyveren.yunclient.widget.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * Holds one name and returns it from getTarget for the BaseIndexPinyinBean superclass to work
 * with.
 */
public class City extends BaseIndexPinyinBean {

    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String getTarget() {
        return name;
    }
}
