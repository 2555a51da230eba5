// Stand-in for AMap 3D map SDK (not served): a marker icon; the stand-in map draws none.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
