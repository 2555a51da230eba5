package com.cyveren.yunclient.entity;

/**
 * Holds a title and a visible flag set by the constructor, plus an enable flag that isEnable
 * reads.
 */
public class Renzi {

    private String title;
    private boolean enable;
    private boolean visible;

    public Renzi(String title, boolean visible) {
        this.title = title;
        this.visible = visible;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isVisible() {
        return visible;
    }
}
