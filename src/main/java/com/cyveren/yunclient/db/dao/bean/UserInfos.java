/*
 * Holds one greenDAO @Entity row stored by UserInfosDao: a userid key plus username, portrait and
 * status text, each nullable and changeable through setters.
 */
package com.cyveren.yunclient.db.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class UserInfos {
    @Id
    private String userid;
    private String username;
    private String portrait;
    private String status;

    /**
     * Parameter order matches the column order UserInfosDao.readEntity passes in, so swapping two
     * parameters would silently mis-assign columns.
     */
    public UserInfos(String userid, String username, String portrait, String status) {
        this.userid = userid;
        this.username = username;
        this.portrait = portrait;
        this.status = status;
    }

    public UserInfos() {
    }

    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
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
