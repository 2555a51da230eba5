/*
 * Read-only record of id, title, text, time and url Strings, plus two int flags, is_force and
 * is_display. The flags are plain ints rather than booleans, both read 0 when unassigned, and the
 * class makes no decision from them.
 */
package com.cyveren.yunclient.entity.mine;

public class Version {

    private String id;
    private String title;
    private String text;
    private String time;
    private String url;
    private int is_force;
    private int is_display;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_force() {
        return is_force;
    }

    public int getIs_display() {
        return is_display;
    }
}
