/*
 * Department tree node: childDep nests more of the same type, and for a leaf it is null or empty.
 * selected is the only mutable field and is false after parsing unless the JSON holds it.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class StatisticDepart {
    private List<StatisticDepart> childDep;
    private String department_id;
    private String department_name;
    private boolean selected;

    public List<StatisticDepart> getChildDep() {
        return childDep;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
