package com.cyveren.yunclient.entity;

/**
 * Pairs an int post_grade_id with a grade_name string, both read-only.
 */
public class PostLevelBean {

    private int post_grade_id;
    private String grade_name;

    public int getPost_grade_id() {
        return post_grade_id;
    }

    public String getGrade_name() {
        return grade_name;
    }
}
