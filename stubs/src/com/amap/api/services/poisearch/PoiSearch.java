// Stand-in for AMap search SDK (served, but its answers come from AMap's servers): place search over the small list
// of places below (AMap/GCJ-02 degrees), by keyword (in the name or address) and within the bound's circle, nearest
// to the query's point first, one page of the query's size and number (from 1); answered on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;

public class PoiSearch {
    /** id, name, address, latitude, longitude, province, city, district. */
    private static final String[][] PLACES = {
            {"B001", "示例科技大厦", "示例路1号", "39.90866", "116.39763", "北京市", "北京市", "东城区"},
            {"B002", "示例咖啡馆", "示例路5号", "39.90960", "116.39880", "北京市", "北京市", "东城区"},
            {"B003", "示例餐厅", "示例路8号", "39.90810", "116.39900", "北京市", "北京市", "东城区"},
            {"B004", "示例银行", "示例大街12号", "39.91000", "116.39650", "北京市", "北京市", "东城区"},
            {"B005", "示例书店", "示例大街20号", "39.90700", "116.39600", "北京市", "北京市", "西城区"},
            {"B006", "示例便利店", "示例胡同2号", "39.90950", "116.39720", "北京市", "北京市", "东城区"},
            {"B007", "示例酒店", "示例大街36号", "39.91200", "116.40100", "北京市", "北京市", "东城区"},
            {"B008", "示例医院", "示例南路15号", "39.90500", "116.40200", "北京市", "北京市", "东城区"},
            {"B009", "示例公园", "示例北路1号", "39.91500", "116.39800", "北京市", "北京市", "东城区"},
            {"B010", "示例地铁站", "示例南路2号", "39.90700", "116.40300", "北京市", "北京市", "东城区"},
            {"B011", "示例中学", "示例西路9号", "39.91250", "116.39300", "北京市", "北京市", "西城区"},
            {"N001", "南京站", "示例北路1号", "32.08780", "118.79770", "江苏省", "南京市", "玄武区"},
            {"N002", "南京南站", "示例南路1号", "31.96860", "118.79690", "江苏省", "南京市", "雨花台区"},
            {"N003", "新街口", "示例中路1号", "32.04190", "118.77840", "江苏省", "南京市", "秦淮区"},
            {"N004", "夫子庙", "示例东路1号", "32.02020", "118.78870", "江苏省", "南京市", "秦淮区"},
    };

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        /**
         * Never called in this stub; the real PoiSearch calls it after searchPOIIdAsyn, which this
         * class lacks.
         */
        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum = 1;
        private LatLonPoint location;
        private boolean distanceSort = true;

        /** The category and city are not used: the list is small. */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setLocation(LatLonPoint location) {
            this.location = location;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The real search asks AMap's servers off the main thread and can report error codes; this one
     * filters, sorts and pages the list at once on the calling thread and posts only the answer,
     * with code 1000.
     */
    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        ArrayList<PoiItem> found = new ArrayList<>();
        for (String[] p : PLACES) {
            PoiItem item = new PoiItem(p[0], new LatLonPoint(Double.parseDouble(p[3]), Double.parseDouble(p[4])), p[1], p[2]);
            item.setProvinceName(p[5]);
            item.setCityName(p[6]);
            item.setAdName(p[7]);
            // Matching is a plain substring test on name or address, so an empty or null keyword
            // matches every place; the real service matches on its servers and also uses the
            // query's category and city.
            if ((p[1].contains(q.keyword) || p[2].contains(q.keyword))
                    && (b == null || distance(b.center, item.getLatLonPoint()) <= b.radius)) {
                found.add(item);
            }
        }
        final LatLonPoint from = q.location != null ? q.location : b != null ? b.center : null;
        if (q.distanceSort && from != null) {
            found.sort(Comparator.comparingDouble(item -> distance(from, item.getLatLonPoint())));
        }
        int start = Math.min(found.size(), Math.max(0, (q.pageNum - 1) * q.pageSize));
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(start, Math.min(found.size(), start + q.pageSize))));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    /** Metres between two points on the sphere. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6378137 * Math.asin(Math.sqrt(h));
    }
}
