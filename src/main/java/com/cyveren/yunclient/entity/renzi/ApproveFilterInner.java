/*
 * Filter option with an int id, a name and a selected flag. id and name are fixed by the
 * constructor, while selected can be changed later through setSelected.
 */
package com.cyveren.yunclient.entity.renzi;

public class ApproveFilterInner {
    private int id;
    private String name;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this option's flag. Clearing other options in the same group is not done here
     * and is left to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ApproveFilterInner(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }
}
