/*
 * Mutable holder with a getter and a setter for each of its three fields; Serializable, so it can
 * travel in a Bundle or Intent.
 */
package com.cyveren.yunclient.ui.verification.bean;

import java.io.Serializable;

/**
 * Text, size and colour of one MessageDialog button.
 */
public class ControlStateBean implements Serializable {
    private String title;
    /**
     * textSize and textColor are raw ints with no unit or range check; a textColor of 0, the
     * default, is a fully transparent colour in Android's ARGB ints.
     */
    private int textSize;
    private int textColor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
