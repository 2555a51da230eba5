// Stand-in for Qiniu RTC 2.x (not served): track sources.
package com.qiniu.droid.rtc;

public enum QNSourceType {
    AUDIO, VIDEO_CAMERA, VIDEO_SCREEN
}
