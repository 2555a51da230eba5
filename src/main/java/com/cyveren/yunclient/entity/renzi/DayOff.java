package com.cyveren.yunclient.entity.renzi;

/**
 * Holds an id, a name, an int company value and a double left_time. There are getters only, so
 * nothing in this class assigns these fields.
 */
public class DayOff {
    private String id;
    private String name;
    private int company;
    private double left_time;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCompany() {
        return company;
    }

    public double getLeft_time() {
        return left_time;
    }
}
