/*
 * Immutable data for one chart slice. value sets the slice size and color its paint, while name
 * and rate only appear in the click popup text. The three-argument constructor leaves rate at 0.
 */
package com.cyveren.yunclient.util.chart;

public class PieDataEntity {
    private String name;
    private float value;
    private float rate;
    private int color;

    public PieDataEntity(String name, float value, int color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }

    public PieDataEntity(String name, float value, float rate, int color) {
        this(name, value, color);
        this.rate = rate;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }

    public float getRate() {
        return rate;
    }

    public int getColor() {
        return color;
    }
}
