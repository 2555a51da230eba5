package com.cyveren.yunclient.entity;

/**
 * Pairs an int department_id with a department_name string, both read-only.
 */
public class PostListBean {

    private int department_id;
    private String department_name;

    public int getDepartment_id() {
        return department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }
}
