/*
 * An int id with a type_name string, shaped like SettlementTypeBean.
 */
package com.cyveren.yunclient.entity.renzi;

public class YuYue {
    private int id;
    private String type_name;

    public int getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }
}
