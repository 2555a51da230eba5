package com.cyveren.yunclient.entity;

import java.util.List;

/**
 * Holds seven read-only strings and a list of AcceptUserVoList entries, each with head, name and
 * noticeStatus strings.
 */
public class MyBillDetailsBean {

    private String mseid;
    private String applyHead;
    private String applyName;
    private String type;
    private String money;
    private String content;
    private String pic;
    /**
     * acceptUserVoList is null, not empty, when unset, so check it before iterating.
     */
    private List<AcceptUserVoList> acceptUserVoList;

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

    public List<AcceptUserVoList> getAcceptUserVoList() {
        return acceptUserVoList;
    }

    /**
     * Despite the List suffix in its name, AcceptUserVoList is one entry; the list itself is the
     * acceptUserVoList field above.
     */
    public static class AcceptUserVoList {

        private String head;
        private String name;
        private String noticeStatus;

        public String getHead() {
            return head;
        }

        public String getName() {
            return name;
        }

        public String getNoticeStatus() {
            return noticeStatus;
        }
    }
}
