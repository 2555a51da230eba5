// Stand-in for Qiniu RTC 2.x (not served): a local track description; no media flows.
package com.qiniu.droid.rtc;

public class QNTrackInfo {
    private final QNSourceType sourceType;
    private final boolean master;
    private final String tag;
    private final QNVideoFormat videoPreviewFormat;
    private final int bitrate;

    QNTrackInfo(QNSourceType sourceType, boolean master, String tag, QNVideoFormat videoPreviewFormat, int bitrate) {
        this.sourceType = sourceType;
        this.master = master;
        this.tag = tag;
        this.videoPreviewFormat = videoPreviewFormat;
        this.bitrate = bitrate;
    }
}
