package com.cyveren.yunclient.entity.renzi;

/**
 * Holds five String values: rid, type, etype, content and time. etype is a String here, though
 * other classes keep etype as an int.
 */
public class DataPushBean {
    private String rid;
    private String type;
    private String etype;
    private String content;
    private String time;

    public String getRid() {
        return rid;
    }

    public String getType() {
        return type;
    }

    public String getEtype() {
        return etype;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
