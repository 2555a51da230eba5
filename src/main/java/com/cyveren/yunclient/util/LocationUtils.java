/*
 * Converts map coordinates between the Baidu and AMap (GCJ-02) systems and computes the
 * great-circle distance between two points in metres.
 */
package com.cyveren.yunclient.util;

import android.content.Context;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;

public class LocationUtils {

    /**
     * 百度坐标转高德坐标
     */
    public static LatLng convertBd2Amap(Context context, LatLng source) {
        CoordinateConverter converter = new CoordinateConverter(context);
        // 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.BAIDU);
        // sourceLatLng待转换坐标点 LatLng类型
        converter.coord(source);
        // 执行转换操作
        try{
            // If conversion throws, the exception is printed and the source point is returned
            // unconverted.
            return converter.convert();
        }catch (Exception e){
            e.printStackTrace();
        }

        return source;
    }

    /**
     * 高德坐标转百度坐标
     */
    public static LatLng convertAmap2Bd(Context context, LatLng source) {
        // The returned array is read as latitude at index 0 and longitude at index 1.
        double[] bd_lat_lon = GPSUtil.gcj02_To_Bd09(source.latitude, source.longitude);
        return new LatLng(bd_lat_lon[0], bd_lat_lon[1]);
    }

    /**
     * Equatorial Earth radius in kilometres, so the arc length is first computed in km.
     */
    private static double EARTH_RADIUS = 6378.137;
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 获取两个坐标之间的距离，单位 m
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);

        // Haversine formula; the result is the central angle in radians. For example, points one
        // degree of latitude apart give 0.0174533 rad.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places of a kilometre, i.e. 0.1 m, before converting to metres.
        // For example, 0.0174533 × 6378.137 = 111.3195 km, which becomes 111319.5 m.
        s = Math.round(s * 10000) / 10000.0;
        s = s * 1000;
        return s;
    }
}
