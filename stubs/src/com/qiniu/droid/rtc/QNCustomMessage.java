// Stand-in for Qiniu RTC 2.x (not served): a room message type; the stand-in receives none.
package com.qiniu.droid.rtc;

public class QNCustomMessage {
}
