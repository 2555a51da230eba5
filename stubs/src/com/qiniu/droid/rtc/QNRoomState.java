// Stand-in for Qiniu RTC 2.x (not served): room states.
package com.qiniu.droid.rtc;

public enum QNRoomState {
    IDLE, CONNECTING, CONNECTED
}
