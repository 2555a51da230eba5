// Stand-in for AMap location SDK (not served): a location result, a fix or a failure, with the fields the app reads.
package com.amap.api.location;

/**
 * Unlike the real AMapLocation, which extends android.location.Location, this is a plain object
 * whose constructors only this package can call.
 */
public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;

    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String poiName;

    AMapLocation(int errorCode, String errorInfo) {
        this(errorCode, errorInfo, 0, 0, "", "");
    }

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude, String city, String poiName) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.poiName = poiName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getLocationDetail() {
        return errorInfo;
    }
}
