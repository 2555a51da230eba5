/*
 * Carries an id plus either an int value or a message string. Each constructor sets only its own
 * fields, so the unused one keeps its default.
 */
package com.cyveren.yunclient.entity.event;

public class EventId {

    private int id;
    private int value;
    private String msg;

    /**
     * With this constructor, value stays 0 and msg stays null.
     */
    public EventId(int id) {
        this.id = id;
    }

    /**
     * No constructor sets both value and msg, so here msg stays null.
     */
    public EventId(int id, int value) {
        this.id = id;
        this.value = value;
    }

    public EventId(int id, String msg) {
        this.id = id;
        this.msg = msg;
    }

    public int getId() {
        return id;
    }

    public int getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }
}
