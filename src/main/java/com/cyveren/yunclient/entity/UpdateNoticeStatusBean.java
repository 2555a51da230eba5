/*
 * Carries the reply to a notice status update: an int count and three strings, all read through
 * getters only.
 */
package com.cyveren.yunclient.entity;

public class UpdateNoticeStatusBean {

    /**
     * This is a primitive int, so a missing count reads as 0.
     */
    private int noticeCount;
    private String acceptorRecordId;
    private String msgNotice;
    private String msgMain;

    public int getNoticeCount() {
        return noticeCount;
    }

    public String getAcceptorRecordId() {
        return acceptorRecordId;
    }

    public String getMsgNotice() {
        return msgNotice;
    }

    public String getMsgMain() {
        return msgMain;
    }
}
