// Stand-in for AMap location SDK (not served): the fix comes from the system property yunclient.location,
// "latitude,longitude,city,place" (AMap/GCJ-02 degrees; the city as getCity answers it, e.g. 北京市; the place as
// getPoiName answers it), read at each start. Unset, there is no fix: each start reports one failed location.
// A fix is reported after each start, and again every interval until stopped unless the option asks for one only.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final int ERROR_NO_FIX = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started || listener == null) {
                return;
            }
            String fix = System.getProperty("yunclient.location");
            if (fix == null) {
                listener.onLocationChanged(new AMapLocation(ERROR_NO_FIX, "定位不可用"));
                return;
            }
            String[] f = fix.split(",", 4);
            listener.onLocationChanged(new AMapLocation(AMapLocation.LOCATION_SUCCESS, "success",
                    Double.parseDouble(f[0]), Double.parseDouble(f[1]), f[2], f[3]));
            if (started && !option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public boolean isStarted() {
        return started;
    }
}
