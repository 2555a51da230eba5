/*
 * Entry with id, ename, time and an int is_protect that are only read, plus a selected flag that
 * callers toggle through setSelected.
 */
package com.cyveren.yunclient.entity.mine;

public class Equiptment {

    private String id;
    private String ename;
    private String time;
    private int is_protect;
    /**
     * Starts false and is the only mutable field, so selection state lives on each instance and a
     * new instance starts unselected.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getEname() {
        return ename;
    }

    public String getTime() {
        return time;
    }

    public int getIs_protect() {
        return is_protect;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
