package com.cyveren.yunclient.ui.verification.bean;

/**
 * One entry of the two-column city picker.
 */
public class CityEntity {
    private String name;

    @Override
    public String toString() {
        return name;
    }
}
