package com.cyveren.yunclient.entity;

/**
 * Holds one read-only url string, null until it is set by reflection.
 */
public class LiveVersion {

    private String url;

    public String getUrl() {
        return url;
    }
}
