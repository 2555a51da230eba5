/*
 * Three preset tables of resolution pairs, frame rates and bitrates, each with three entries from
 * lowest to highest.
 */
package com.cyveren.yunclient.util;

public class LiveConfig {
    public static final int[][] DEFAULT_RESOLUTION = {{352, 640}, {480, 848}, {720, 1280}};
    public static final int[] DEFAULT_FPS = {15, 20, 30};
    public static final int[] DEFAULT_BITRATE = {600 * 1000, 1000 * 1000, 2000 * 1000};
}
