/*
 * Holds one option in the conference selection grid: the title it shows and the capture mode saved
 * when it is chosen.
 */
package com.cyveren.yunclient.ui.live.bean;

public class ItemConfigBean {

    private int captureMode; //采集模式

    public int getCaptureMode() {
        return captureMode;
    }

    public void setCaptureMode(int captureMode) {
        this.captureMode = captureMode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;

}
