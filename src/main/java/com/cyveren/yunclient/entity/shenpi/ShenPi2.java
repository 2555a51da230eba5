/*
 * Flat read-only record with names, an attachment path and two long times, entryDate and
 * createTime. Missing time keys give 0, so handle a 0 before formatting it as a date.
 */
package com.cyveren.yunclient.entity.shenpi;

/**
 * An onboarding approval, or one person of it.
 */
public class ShenPi2 {
    private String attachmentPath;
    private String createUname;
    private long entryDate;
    private long createTime;
    private String name;
    private String departmentName;

    public String getAttachmentPath() {
        return attachmentPath;
    }

    public String getCreateUname() {
        return createUname;
    }

    public long getEntryDate() {
        return entryDate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getDepartmentName() {
        return departmentName;
    }
}
