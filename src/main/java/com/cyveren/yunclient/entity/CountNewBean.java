package com.cyveren.yunclient.entity;

/**
 * Holds a string code and three int counts. Any count left unset reads 0, so a real 0 cannot be
 * told apart from a missing value.
 */
public class CountNewBean {

    private String code;
    private int messageCountNew;
    private int announcementCount;
    private int waitPerCount;

    public String getCode() {
        return code;
    }

    public int getMessageCountNew() {
        return messageCountNew;
    }

    public int getAnnouncementCount() {
        return announcementCount;
    }

    public int getWaitPerCount() {
        return waitPerCount;
    }
}
