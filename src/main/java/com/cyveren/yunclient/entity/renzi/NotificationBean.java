/*
 * Holds a notification summary as four int counts plus an error code and a message as strings,
 * each stored as set, with no logic between them.
 */
package com.cyveren.yunclient.entity.renzi;

public class NotificationBean {

    /**
     * messageCount : 11
     * announcementCount : 10
     * errorCode : 1000
     * waitPerCount : 1
     * message : 操作成功
     * messageCountNew : 0
     */

    private int messageCount;
    private int announcementCount;
    /**
     * errorCode is a String, so comparing it to a code must use equals, and it reads null if never
     * set.
     */
    private String errorCode;
    private int waitPerCount;
    private String message;
    private int messageCountNew;

    /**
     * Counts read 0 when never set, so a missing count cannot be told apart from a real zero.
     */
    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getAnnouncementCount() {
        return announcementCount;
    }

    public void setAnnouncementCount(int announcementCount) {
        this.announcementCount = announcementCount;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public int getWaitPerCount() {
        return waitPerCount;
    }

    public void setWaitPerCount(int waitPerCount) {
        this.waitPerCount = waitPerCount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * messageCountNew is separate from messageCount; neither is derived from the other.
     */
    public int getMessageCountNew() {
        return messageCountNew;
    }

    public void setMessageCountNew(int messageCountNew) {
        this.messageCountNew = messageCountNew;
    }
}
