/*
 * Named group with an int id and a list of MyApplicationBean. The list is the only field callers
 * can replace.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class AllApplicationBean {
    private String name;
    private int id;
    private List<MyApplicationBean> list;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public List<MyApplicationBean> getList() {
        return list;
    }

    /**
     * Stores the reference as given, so later changes to that list show through getList.
     */
    public void setList(List<MyApplicationBean> list) {
        this.list = list;
    }
}
