/*
 * Holds one notice's details as nine string fields that can only be read through getters. Nothing
 * in the class assigns them, so each stays null unless something fills it reflectively.
 */
package com.cyveren.yunclient.entity;

public class RewardPunishmentNoticeDetailsBean {

    private String noticeId;
    private String mseid;
    private String applyHead;
    private String applyName;
    private String type;
    /**
     * The amount is kept as text, so callers must parse it before doing any arithmetic with it.
     */
    private String money;
    private String content;
    private String pic;
    private String noticeStatus;

    public String getNoticeId() {
        return noticeId;
    }

    public String getMseid() {
        return mseid;
    }

    public String getApplyHead() {
        return applyHead;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public String getNoticeStatus() {
        return noticeStatus;
    }
}
