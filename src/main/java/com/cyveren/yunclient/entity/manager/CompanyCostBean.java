/*
 * Pairs a float cost with a String time. An unassigned cost reads as 0.0f.
 */
package com.cyveren.yunclient.entity.manager;

public class CompanyCostBean {

    private float cost;
    private String time;

    public float getCost() {
        return cost;
    }

    public String getTime() {
        return time;
    }
}
