package com.cyveren.yunclient.entity;

/**
 * Pairs an int post_id with a post_name string, both read-only.
 */
public class PostBean {

    private int post_id;
    private String post_name;

    public int getPost_id() {
        return post_id;
    }

    public String getPost_name() {
        return post_name;
    }
}
