/*
 * Holds a user's profile and account data in twenty-five fields, mixing strings and ints. Most of
 * them are read-only. Six of them (pic, sex, birth, email, landline and fulidou) have setters, so
 * those can be rewritten in place after the object is loaded. Because the object is shared by
 * reference, every holder of the same instance sees such a change.
 */
package com.cyveren.yunclient.entity;

public class UserInfo {
    private String uid;
    private String eid;
    private String cid;
    private String did;
    private String dname;
    private String pname;
    private String realname;
    private String mobile;
    private String pic;
    private String sex;
    private String birth;
    private String email;
    private String landline;
    /**
     * Field names follow the data's own key style and mix snake_case and camelCase, so getter
     * names mirror that mix.
     */
    private String corporate_name;
    private int user_type;
    /**
     * isAdmin and user_type are ints rather than booleans or enums, so callers compare them with
     * numbers, and both read 0 when unset.
     */
    private int isAdmin;
    private String imtoken;
    private String xzcxpwd;
    /**
     * The time values are strings, not parsed dates, so any comparison or formatting is up to the
     * caller.
     */
    private String entrytime;
    private String starttime;
    private String endtime;
    /**
     * vip_status is a string while isAdmin and user_type are ints, so the two kinds of flag must
     * be tested differently.
     */
    private String vip_status;
    private String vip_end_time;
    private String fulidou;
    private int collection;

    public String getUid() {
        return uid;
    }

    public String getEid() {
        return eid;
    }

    public String getCid() {
        return cid;
    }

    public String getDid() {
        return did;
    }

    public String getDname() {
        return dname;
    }

    public String getPname() {
        return pname;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPic() {
        return pic;
    }

    /**
     * The setter replaces the value on this instance only; it does not update any stored or remote
     * copy.
     */
    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getCorporate_name() {
        return corporate_name;
    }

    public int getUser_type() {
        return user_type;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public String getImtoken() {
        return imtoken;
    }

    public String getXzcxpwd() {
        return xzcxpwd;
    }

    public String getEntrytime() {
        return entrytime;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getVip_status() {
        return vip_status;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public String getFulidou() {
        return fulidou;
    }

    public void setFulidou(String fulidou) {
        this.fulidou = fulidou;
    }

    public int getCollection() {
        return collection;
    }
}
