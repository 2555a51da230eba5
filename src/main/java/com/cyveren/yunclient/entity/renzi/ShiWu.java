/*
 * Record of eight String fields, with ids such as afcid and aid included. Every value, even a
 * numeric one, is exposed as text, and missing keys give null.
 */
package com.cyveren.yunclient.entity.renzi;

public class ShiWu {
    private String afcid;
    private String aid;
    private String pic;
    private String realname;
    /**
     * status and status_record are read independently; no code here relates them.
     */
    private String status;
    private String status_record;
    private String time;
    private String type;

    public String getAfcid() {
        return afcid;
    }

    public String getAid() {
        return aid;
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

    public String getStatus_record() {
        return status_record;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }
}
