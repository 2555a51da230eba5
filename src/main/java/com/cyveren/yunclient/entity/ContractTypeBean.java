package com.cyveren.yunclient.entity;

/**
 * Pairs an int id with a typeName string, both read-only.
 */
public class ContractTypeBean {

    private int id;
    private String typeName;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
