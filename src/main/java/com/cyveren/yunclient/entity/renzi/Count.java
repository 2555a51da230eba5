package com.cyveren.yunclient.entity.renzi;

/**
 * Holds two int counters that read 0 until the object is filled from outside.
 */
public class Count {
    private int announcementCount;
    private int waitPerCount;

    public int getAnnouncementCount() {
        return announcementCount;
    }

    public int getWaitPerCount() {
        return waitPerCount;
    }
}
