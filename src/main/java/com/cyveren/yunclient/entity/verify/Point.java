package com.cyveren.yunclient.entity.verify;

/**
 * Slider position of the block-puzzle check, sent as JSON.
 */
public class Point {
    private double x;
    private double y;

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }
}
