package com.cyveren.yunclient.entity.renzi;

/**
 * Holds an int id, a name and a selected flag, all set together by the constructor.
 */
public class Filter {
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
     * selected is the only field that can change after construction; id and name stay fixed.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Filter(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }
}
