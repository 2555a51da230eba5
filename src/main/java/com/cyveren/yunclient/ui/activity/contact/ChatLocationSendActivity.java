/*
 * Lets the user pick a place to send in a chat. A map centred on the user drives a nearby place
 * search, and the results fill a list. A one-shot location fix, or the last saved coordinates,
 * centres the map. Each finished camera move stores the map centre in
 * mCurrentLantitude/mCurrentLongitude and requests data. That request runs a distance-sorted
 * search within 1000 metres of the centre. Choosing a row, or a result from
 * ChatSendLocationSearchActivity under request code 201, sets selectedPoiInfo and moves the camera
 * with flag set so that move does not replace the list; the title-bar action then returns the
 * place's coordinates, title and a static map image URL.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.view.CircleImageView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ChatLocationSendActivity extends BaseRefreshActivity<PoiItem, List<PoiItem>> implements PoiSearch.OnPoiSearchListener, AMapLocationListener {

    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Marker drawn with the user's avatar; showMyLocation removes the previous one before adding a
     * new one.
     */
    private Marker mMarkerMe;
    private AMap amap;
    /**
     * Centre of the nearby search; set by every finished camera move and by every successful
     * location fix.
     */
    private double mCurrentLantitude;
    private double mCurrentLongitude;
    private AMapLocationClient mlocationClient;
    private PoiSearch mPoiSearch;
    /**
     * Place currently chosen; null until the user taps a row or returns from the search screen,
     * and the send action refuses to go on while it is null.
     */
    private PoiItem selectedPoiInfo;
    /**
     * When true, the next searchNeayBy call skips its search once and clears the flag. It is set
     * just before the camera moves to a chosen place, so the reload caused by that move keeps the
     * current list.
     */
    private boolean flag;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_select_check_in_addr);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The MapView needs its lifecycle calls forwarded, and onCreate must run before getMap is
        // used.
        mMapView.onCreate(savedInstanceState);
        amap = mMapView.getMap();
        amap.getUiSettings().setZoomControlsEnabled(false);//隐去地图上默认的缩放按钮
        initTitle("发送位置", "发送");

        initLocation();
        initAdapter(mRecyclerview, 1);
        //移动到上次保存的用户位置
        moveCenter(new LatLng(AppContext.getInstance().getLatitude(), AppContext.getInstance().getLongtitude()));
        amap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Any pan, zoom or programmatic move makes the new map centre the search centre,
                // and the list reloads around it.
                mCurrentLantitude = cameraPosition.target.latitude;
                mCurrentLongitude = cameraPosition.target.longitude;
                autoGetData();
            }
        });
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        if (selectedPoiInfo == null) {
            showToast("请先选择");
            return;
        }
        // Coordinates come from the chosen place, not the map centre, so panning after a choice
        // does not change what is sent.
        double lat1 = selectedPoiInfo.getLatLonPoint().getLatitude();
        double lng1 = selectedPoiInfo.getLatLonPoint().getLongitude();
        Intent intent = new Intent();
        // The caller reads the extras "thumb", "lat", "lng" and "poi".
        intent.putExtra("thumb", getMapUrl(lat1, lng1));
        intent.putExtra("lat", lat1);
        intent.putExtra("lng", lng1);
        intent.putExtra("poi", selectedPoiInfo.getTitle());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds a static map request with longitude before latitude, both for the location and for
     * the marker. For example, lat 39.9 and lng 116.4 give location=116.4,39.9 at zoom 16, scale 2
     * and size 408*240, with one marker labelled A at the same point.
     */
    private String getMapUrl(double lat, double lng) {
        String url = "http://restapi.amap.com/v3/staticmap?location=" + lng + "," + lat + "&zoom=16&scale=2&size=408*240" +
                "&markers=mid,,A:" + lng + "," + lat + "&key=YOUR_AMAP_KEY";
        return url;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Dismissed before the error check, so the dialog opened by initLocation also closes after
        // a failed fix.
        dismissLoadingDialog();
        // A null fix or a non-zero error code leaves the map, the marker and the stored
        // coordinates unchanged.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        // Saving the fix in AppContext lets initData centre the map there the next time this
        // screen opens.
        AppContext.getInstance().setLatitude(aMapLocation.getLatitude());
        AppContext.getInstance().setLongtitude(aMapLocation.getLongitude());
        mCurrentLantitude = aMapLocation.getLatitude();
        mCurrentLongitude = aMapLocation.getLongitude();
        LatLng mylocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        // The marker is drawn first, then the camera moves; the camera-change callback then
        // reloads the nearby list for the new centre.
        showMyLocation(mylocation);
        moveCenter(mylocation);
    }

    /**
     * Builds the client once and reuses it after that. Each call shows the loading dialog and
     * starts one high-accuracy fix, which onLocationChanged answers and which closes the dialog.
     */
    private void initLocation() {
        showLoadingDialog();
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(mContext);
            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//获取一次定位结果：
//该方法默认为false。
            mLocationOption.setOnceLocation(true);
            mLocationOption.setNeedAddress(true);

            mlocationClient.setLocationOption(mLocationOption);
        }
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void getData() {
        // Refresh and load-more requests from the base class all go through searchNeayBy.
        searchNeayBy();
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // setCellData matches rows to the selection by POI id, so the full refresh moves the check
        // mark to this row.
        selectedPoiInfo = (PoiItem) adapter.getData().get(position);
        adapter.notifyDataSetChanged();
        //重置Marker位置
        showMyLocation(new LatLng(selectedPoiInfo.getLatLonPoint().getLatitude(), selectedPoiInfo.getLatLonPoint().getLongitude()));
        // Set before moveCenter, so the reload caused by the camera move keeps this list instead
        // of searching again around the chosen place.
        flag = true;
        //重置中心
        moveCenter(new LatLng(selectedPoiInfo.getLatLonPoint().getLatitude(), selectedPoiInfo.getLatLonPoint().getLongitude()));
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
        KLog.d(poiItem.toString());
    }

    @Override
    public void onSuccess(List<PoiItem> poiItems, String message) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // A null result only stops the refresh spinner; the list keeps its rows.
        if (poiResult == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        finishLoading(poiResult.getPois());
    }

    private void searchNeayBy() {
        // Consumes flag: it ends load-more and refresh without searching, so exactly one reload
        // after a choice is skipped.
        if (flag) {
            flag = false;
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        PoiSearch.Query query;
        // The search object and its listener are created on the first call only; later calls just
        // set a new query and bound.
        if (mPoiSearch == null) {
            query = getQuery();
            mPoiSearch = new PoiSearch(this, query);
            mPoiSearch.setOnPoiSearchListener(this);
        }
        // A new query is built on each call because it captures currentPage and the centre as they
        // are at that moment.
        query = getQuery();
        int searchRadius = 1000;
        mPoiSearch.setQuery(query);
        LatLonPoint latLonPoint = new LatLonPoint(mCurrentLantitude, mCurrentLongitude);
        // Limits results to a 1000-metre circle around the current centre.
        mPoiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, searchRadius));
        mPoiSearch.searchPOIAsyn();
    }

    /**
     * Uses an empty keyword with a pipe-separated category list, 10 results per page at
     * currentPage, sorted by distance from the centre; for example, page 2 asks for results 11 to
     * 20.
     */
    public PoiSearch.Query getQuery() {
        String exClass = "";
        String types = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
        PoiSearch.Query query = new PoiSearch.Query("", types, exClass);
        int searchPage = 10;
        query.setPageSize(searchPage);
        query.setPageNum(currentPage);
        LatLonPoint latLonPoint = new LatLonPoint(mCurrentLantitude, mCurrentLongitude);
        query.setLocation(latLonPoint);
        query.setDistanceSort(true);
        return query;
    }

    @Override
    protected void setCellData(BaseViewHolder holder, PoiItem o) {
        holder.setText(R.id.title, o.getTitle())
                .setText(R.id.content, o.getProvinceName() + o.getCityName() + o.getAdName() +
                        o.getSnippet());
        // The check mark shows only on the row whose POI id equals the selection's; with no
        // selection or an empty id, every row hides it.
        if (selectedPoiInfo != null && !TextUtils.isEmpty(selectedPoiInfo.getPoiId())) {
            holder.setVisible(R.id.select, selectedPoiInfo.getPoiId().equals(o.getPoiId()));
        } else {
            holder.setVisible(R.id.select, false);
        }
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_selectcheckin_addr;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the listener and stops locating, so a pending fix does not reach a stopped
        // screen.
        if (mlocationClient != null) {
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        if (mlocationClient != null) {
            // Releases the client and clears the field, so a later initLocation would build a new
            // one.
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

    @OnClick({R.id.locationNow})
    public void move2me(View view) {
        // Re-centres on the stored centre at once, then asks for a fresh fix, which moves the map
        // again when it arrives.
        if (view.getId() == R.id.locationNow) {
            moveCenter(new LatLng(mCurrentLantitude, mCurrentLongitude));
            initLocation();
        } else {
            gotoActivityForResult(ChatSendLocationSearchActivity.class, 201);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 201 from ChatSendLocationSearchActivity is handled.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // The chosen place arrives as a Parcelable under "data", as
            // ChatSendLocationSearchActivity puts it.
            selectedPoiInfo = data.getParcelableExtra("data");
            double lat1 = selectedPoiInfo.getLatLonPoint().getLatitude();
            double lng1 = selectedPoiInfo.getLatLonPoint().getLongitude();
            LatLng mylocation1 = new LatLng(lat1, lng1);
            showMyLocation(mylocation1);
            // Set before moveCenter so the camera move does not replace the one-row list built
            // below.
            flag = true;
            moveCenter(mylocation1);
            // The list is replaced by just this place, so it is the only row and shows as
            // selected.
            List<PoiItem> list = new ArrayList<>();
            list.add(selectedPoiInfo);
            mAdapter.setNewData(list);
        }
    }

    /**
     * Inflates the marker layout, loads the user's avatar into it, and adds the marker only once
     * the load succeeds or fails, because the view is captured as an image at that point.
     */
    public void showMyLocation(final LatLng latLng) {
        // The marker is removed here and again in both callbacks, so two overlapping loads still
        // leave a single marker.
        if (mMarkerMe != null) {
            mMarkerMe.remove();
        }
        final View view = LayoutInflater.from(mContext).inflate(R.layout.view_checkin_logo, null, false);
        final CircleImageView logo = (CircleImageView) view.findViewById(R.id.logo);
        String pic = AppContext.getInstance().getUserInfo().getPic();
        String url = "http://img.example/serverimages/" + pic;
        Glide.with(mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                logo.setImageBitmap(resource);
                // fromView captures the view as it is now, so the avatar has to be set first.
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(bitmapDescriptor);
                if (mMarkerMe != null) {
                    mMarkerMe.remove();
                }
                mMarkerMe = amap.addMarker(markerOptions);
                // Fixes the marker at the centre pixel of the map view, where the camera target
                // that drives the search also lies.
                mMarkerMe.setPositionByPixels(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // On a failed load the inflated view is used without the avatar.
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(bitmapDescriptor);
                if (mMarkerMe != null) {
                    mMarkerMe.remove();
                }
                mMarkerMe = amap.addMarker(markerOptions);
                mMarkerMe.setPositionByPixels(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
            }
        });
    }

    /**
     * Jumps, without animation, to zoom 17 with no tilt or rotation. A zero latitude or longitude
     * counts as unset and is ignored, so a LatLng of 0,0 leaves the camera where it is.
     */
    public void moveCenter(LatLng latLng) {
        if (latLng.latitude == 0 || latLng.longitude == 0) {
            return;
        }
        // Fetched again in case this runs before initData has assigned amap.
        if (amap == null) {
            amap = mMapView.getMap();
        }
        CameraUpdate mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 0, 0));
        amap.moveCamera(mUpdata);//改变地图状态
    }


}
