// Stand-in for Qiniu RTC 2.x (not served): a local-only engine with no media; it builds track descriptions.
package com.qiniu.droid.rtc;

import android.content.Context;

public class QNRTCEngine {
    private final QNRTCSetting setting;
    private final QNRTCEngineEventListener listener;

    private QNRTCEngine(QNRTCSetting setting, QNRTCEngineEventListener listener) {
        this.setting = setting;
        this.listener = listener;
    }

    public static QNRTCEngine createEngine(Context context, QNRTCSetting setting, QNRTCEngineEventListener listener) {
        return new QNRTCEngine(setting, listener);
    }

    public QNTrackInfoBuilder createTrackInfoBuilder() {
        return new QNTrackInfoBuilder();
    }

    public void destroy() {
    }
}
