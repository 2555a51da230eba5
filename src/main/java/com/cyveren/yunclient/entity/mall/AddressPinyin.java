/*
 * Pairs an int id with a name and overrides getTarget from BaseIndexPinyinBean to return that
 * name, so a null name gives a null target.
 */
package com.cyveren.yunclient.entity.mall;

import com.cyveren.yunclient.widget.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class AddressPinyin extends BaseIndexPinyinBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getTarget() {
        return name;
    }
}
