package com.cyveren.yunclient.entity;

/**
 * Carries eight read-only string fields. department_id and post_id are strings here, whereas
 * PostListBean and PostBean hold the same-named ids as ints, so comparing them across classes
 * needs a conversion.
 */
public class ConfirmArrivalBean {

    private String name;
    private String id_no;
    private String mobile;
    private String department_id;
    private String department_name;
    private String post_id;
    private String post_name;
    private String entry_time;

    public String getName() {
        return name;
    }

    public String getId_no() {
        return id_no;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getPost_name() {
        return post_name;
    }

    public String getEntry_time() {
        return entry_time;
    }
}
