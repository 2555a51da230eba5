package com.cyveren.yunclient.entity;

/**
 * Pairs a title with content, both fixed by the constructor since the class has no setters.
 */
public class ItemContentBean {

    private String title;
    private String content;

    public ItemContentBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
