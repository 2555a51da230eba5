package com.cyveren.yunclient.entity;

/**
 * Holds fourteen read-only fields, all strings except the int is_owner, plus a checked boolean
 * that is the only field with a setter.
 */
public class Group {

    private String gid;
    private String uid;
    /**
     * uids, names and heads are single strings kept beside uid, name and head; this class never
     * splits or combines them.
     */
    private String uids;
    private String name;
    private String names;
    private String name_edit;
    private String head;
    private String heads;
    private String group_name;
    private String group_notice;
    private String group_pic;
    private String department_name;
    private String post_name;
    /**
     * is_owner is an int rather than a boolean, and it reads 0 when unset.
     */
    private int is_owner;
    /**
     * checked starts false and changes only through setChecked, so it is the one value callers can
     * alter after creation.
     */
    private boolean checked;

    public String getGid() {
        return gid;
    }

    public String getUid() {
        return uid;
    }

    public String getUids() {
        return uids;
    }

    public String getName() {
        return name;
    }

    public String getNames() {
        return names;
    }

    public String getName_edit() {
        return name_edit;
    }

    public String getHead() {
        return head;
    }

    public String getHeads() {
        return heads;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_notice() {
        return group_notice;
    }

    public String getGroup_pic() {
        return group_pic;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public String getPost_name() {
        return post_name;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
