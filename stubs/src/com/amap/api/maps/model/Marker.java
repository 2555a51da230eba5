// Stand-in for AMap 3D map SDK (not served): a marker; showing its info window asks the map's InfoWindowAdapter for it.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private String title;
    private boolean infoWindowEnable = true;
    private boolean infoWindowShown;

    public Marker(AMap map) {
        this.map = map;
    }

    public void remove() {
        infoWindowShown = false;
    }

    public void setToTop() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        if (!enable) {
            infoWindowShown = false;
        }
    }

    public void showInfoWindow() {
        if (!infoWindowEnable) {
            return;
        }
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        // As on the real map, getInfoContents is asked only when getInfoWindow gives null; here
        // neither view is shown.
        if (adapter != null && adapter.getInfoWindow(this) == null) {
            adapter.getInfoContents(this);
        }
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void setPositionByPixels(int x, int y) {
    }
}
