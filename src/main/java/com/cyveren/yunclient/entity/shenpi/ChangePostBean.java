/*
 * Mutable row filled through setters. It has an int type and two left/right text pairs, one for
 * parent rows and one for child rows, and any text left unset stays null.
 */
package com.cyveren.yunclient.entity.shenpi;

import java.io.Serializable;

/**
 * One row of the post picker: a department (parent) or a post under it (child).
 */
public class ChangePostBean implements Serializable {
    /**
     * The class is Serializable without a declared serialVersionUID, so the JVM derives one from
     * its shape, and changing these fields breaks reading of rows serialized earlier.
     */
    private int type;
    private String parentLeftTxt;
    private String parentRightTxt;
    private String childLeftTxt;
    private String childRightTxt;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getParentLeftTxt() {
        return parentLeftTxt;
    }

    public void setParentLeftTxt(String parentLeftTxt) {
        this.parentLeftTxt = parentLeftTxt;
    }

    public String getParentRightTxt() {
        return parentRightTxt;
    }

    public void setParentRightTxt(String parentRightTxt) {
        this.parentRightTxt = parentRightTxt;
    }

    public String getChildLeftTxt() {
        return childLeftTxt;
    }

    public void setChildLeftTxt(String childLeftTxt) {
        this.childLeftTxt = childLeftTxt;
    }

    public String getChildRightTxt() {
        return childRightTxt;
    }

    public void setChildRightTxt(String childRightTxt) {
        this.childRightTxt = childRightTxt;
    }
}
