// Stand-in for Qiniu RTC 2.x (not served): builds a local track description.
package com.qiniu.droid.rtc;

public class QNTrackInfoBuilder {
    private QNSourceType sourceType;
    private boolean master;
    private String tag;
    private QNVideoFormat videoPreviewFormat;
    private int bitrate;

    QNTrackInfoBuilder() {
    }

    public QNTrackInfoBuilder setSourceType(QNSourceType sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public QNTrackInfoBuilder setMaster(boolean master) {
        this.master = master;
        return this;
    }

    public QNTrackInfoBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public QNTrackInfoBuilder setVideoPreviewFormat(QNVideoFormat videoPreviewFormat) {
        this.videoPreviewFormat = videoPreviewFormat;
        return this;
    }

    public QNTrackInfoBuilder setBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public QNTrackInfo create() {
        return new QNTrackInfo(sourceType, master, tag, videoPreviewFormat, bitrate);
    }
}
