/*
 * Holds one department's values and fits them into the BaseIndexPinyinBean hierarchy by returning
 * department_name from getTarget, its only overridden method. p_department_id refers to another
 * department by id, and checked is a mutable selection flag stored next to the other values.
 */
package com.cyveren.yunclient.entity.renzi;

import com.cyveren.yunclient.widget.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class SDepartment extends BaseIndexPinyinBean {

    private int department_id;
    /**
     * An int parent id that reads 0 when unset. Nothing here checks that a department with that id
     * exists or that following parents never loops.
     */
    private int p_department_id;
    private String department_name;
    private int corporate_id;
    private String leading_official;
    private String status;
    /**
     * A long rather than an int, so values above 2147483647 fit without overflow.
     */
    private long create_time;

    //是否有子级
    private int isHaveSon;

    /**
     * Starts false for each new instance and changes only through setChecked; it is not tied to
     * any other field.
     */
    private boolean checked;
    private String dept_phone;//部门电话

    /**
     * Returns department_name unchanged, so a department without a name yields null, and two
     * departments with the same name yield equal targets.
     */
    @Override
    public String getTarget() {
        return department_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCorporate_id() {
        return corporate_id;
    }

    public void setCorporate_id(int corporate_id) {
        this.corporate_id = corporate_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getDept_phone() {
        return dept_phone;
    }

    public void setDept_phone(String dept_phone) {
        this.dept_phone = dept_phone;
    }

    public int getIsHaveSon() {
        return isHaveSon;
    }

    public void setIsHaveSon(int isHaveSon) {
        this.isHaveSon = isHaveSon;
    }

    public String getLeading_official() {
        return leading_official;
    }

    public void setLeading_official(String leading_official) {
        this.leading_official = leading_official;
    }

    public int getP_department_id() {
        return p_department_id;
    }

    public void setP_department_id(int p_department_id) {
        this.p_department_id = p_department_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
