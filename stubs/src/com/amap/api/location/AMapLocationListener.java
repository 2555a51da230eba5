// Stand-in for AMap location SDK (not served): the listener the app implements.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
