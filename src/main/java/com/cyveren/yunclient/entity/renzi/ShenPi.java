/*
 * Flat record of ten String fields, ids included, so values such as medid or mseid come through as
 * text even when the JSON sends a number.
 */
package com.cyveren.yunclient.entity.renzi;

public class ShenPi {
    private String content;
    private String etype;
    private String medid;
    private String mseid;
    private String pic;
    private String realname;
    private String status;
    /**
     * status and status_my are separate strings, and neither is derived from the other.
     */
    private String status_my;
    private String time;
    private String title;

    public String getContent() {
        return content;
    }

    public String getEtype() {
        return etype;
    }

    public String getMedid() {
        return medid;
    }

    public String getMseid() {
        return mseid;
    }

    public String getPic() {
        return pic;
    }

    public String getRealname() {
        return realname;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_my() {
        return status_my;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
