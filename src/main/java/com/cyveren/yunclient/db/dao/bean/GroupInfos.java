/*
 * Holds one row of group data: a string key and three optional text fields, marked @Entity for
 * greenDAO and shaped like UserInfos. The no-argument constructor leaves every field null until
 * the setters run.
 */
package com.cyveren.yunclient.db.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class GroupInfos {
    @Id
    private String groupid;
    private String groupName;
    private String portrait;
    private String status;

    public GroupInfos(String groupid, String groupName, String portrait, String status) {
        this.groupid = groupid;
        this.groupName = groupName;
        this.portrait = portrait;
        this.status = status;
    }

    public GroupInfos() {
    }

    public String getGroupid() {
        return this.groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPortrait() {
        return this.portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
