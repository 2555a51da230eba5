/*
 * Holds one person's details and extends BaseIndexPinyinBean. It overrides getTarget to return
 * realname, so whatever that base class derives from the target comes from the real name. Besides
 * that override, the class only exposes read-only getters for its string fields.
 */
package com.cyveren.yunclient.entity.chat;

import com.cyveren.yunclient.widget.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class DepartmentPeople extends BaseIndexPinyinBean {

    private String uid;
    private String user_id;
    private String employee_id;
    private String name;
    private String realname;
    private String head;
    private String pic;
    private String mobile;
    private String dname;
    private String pname;
    private String department_name;
    private String type;

    public String getUid() {
        return uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public String getName() {
        return name;
    }

    public String getRealname() {
        return realname;
    }

    public String getHead() {
        return head;
    }

    public String getPic() {
        return pic;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDname() {
        return dname;
    }

    public String getPname() {
        return pname;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns realname rather than name, so a null realname yields a null target even when name is
     * set.
     */
    @Override
    public String getTarget() {
        return realname;
    }
}
