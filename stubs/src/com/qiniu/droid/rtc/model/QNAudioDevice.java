// Stand-in for Qiniu RTC 2.x (not served): an audio route type.
package com.qiniu.droid.rtc.model;

public class QNAudioDevice {
}
