// Stand-in for Qiniu RTC 2.x (not served): a statistics report type; the stand-in makes none.
package com.qiniu.droid.rtc;

public class QNStatisticsReport {
}
