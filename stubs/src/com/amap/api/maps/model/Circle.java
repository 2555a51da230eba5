// Stand-in for AMap 3D map SDK (not served): a circle on the map; the stand-in draws none.
package com.amap.api.maps.model;

public class Circle {
    public void remove() {
    }
}
