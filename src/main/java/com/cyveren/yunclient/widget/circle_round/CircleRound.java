/*
 * Plain holder for one sector's start and end angles, read and written through getters and
 * setters; nothing here checks or orders the two values.
 */
package com.cyveren.yunclient.widget.circle_round;

/**
 * 一个扇区的起止角度
 */
public class CircleRound {
    private float startAngel;
    private float endAngel;

    public float getStartAngel() {
        return startAngel;
    }

    public void setStartAngel(float startAngel) {
        this.startAngel = startAngel;
    }

    public float getEndAngel() {
        return endAngel;
    }

    public void setEndAngel(float endAngel) {
        this.endAngel = endAngel;
    }
}
