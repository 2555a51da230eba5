/*
 * Lets the user pick a check-in place from points of interest near a fresh location fix, shown on
 * an AMap map and in a paged list, and hands the pick back to the caller. initData starts a
 * one-shot location request. onLocationChanged stores the fix, draws the user's avatar marker,
 * centers the camera and triggers loading, and getData, called by the list base class, runs a
 * 300-meter nearby search whose results arrive in onPoiSearched. Tapping a row or returning from
 * the search screen sets selectedPoiInfo and moves the marker and camera there, and the title's
 * right button returns it as the "poi" extra. The location client and map view follow the activity
 * lifecycle.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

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

/**
 * 描述：选择打卡地址
 *
 */
public class SelectCheckInAddrActivity extends BaseRefreshActivity<PoiItem, List<PoiItem>> implements PoiSearch.OnPoiSearchListener, AMapLocationListener {

    MapView mMapView;
    RecyclerView mRecyclerview;

    /**
     * Last location fix. Both stay 0 until onLocationChanged succeeds, and the nearby search and
     * its distance sort are centered on them.
     */
    private double mCurrentLantitude;
    private double mCurrentLongitude;

    private AMap amap;
    private PoiSearch mPoiSearch;

    private AMapLocationClient mlocationClient;
    /**
     * The single marker on the map, at the current fix or at the picked place; showMyLocation
     * replaces it each time.
     */
    private Marker mMarkerMe;
    /**
     * The place the user picked, from a row tap or the search screen; it drives the row check
     * marks and is what the confirm button returns.
     */
    private PoiItem selectedPoiInfo;

    @Override
    protected int getCellLayout() {
        return R.layout.item_selectcheckin_addr;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_select_check_in_addr);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The map view gets the saved state before getMap is used, as the AMap MapView lifecycle
        // requires.
        mMapView.onCreate(savedInstanceState);
        amap = mMapView.getMap();
        amap.getUiSettings().setZoomControlsEnabled(false);

        initTitle("地点微调","确定");
        initLocation();
        initAdapter(mRecyclerview, 1);
        // Centers on the position an earlier fix stored in AppContext, so the map shows something
        // before the new fix arrives; moveCenter skips it while either coordinate is 0.
        moveCenter(new LatLng(AppContext.getInstance().getLatitude(), AppContext.getInstance().getLongtitude()));

    }
    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        // Without a pick the screen stays open and the caller gets no result.
        if(selectedPoiInfo==null){
            showToast("请先选择");
            return;
        }
        // The result is put on the launching intent itself, so any extras it already carried go
        // back with it.
        Intent intent=getIntent();
        intent.putExtra("poi",selectedPoiInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSuccess(List<PoiItem> poiItems, String msg) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The dialog shown by initLocation is dismissed on every callback, failed ones included,
        // before the error check.
        dismissLoadingDialog();
        if (null == aMapLocation || aMapLocation.getErrorCode() != 0) {
            return;
        }
        // Stored so the next opening of this screen can center on this fix in initData.
        AppContext.getInstance().setLatitude(aMapLocation.getLatitude());
        AppContext.getInstance().setLongtitude(aMapLocation.getLongitude());
        mCurrentLantitude = aMapLocation.getLatitude();// 获取纬度
        mCurrentLongitude = aMapLocation.getLongitude();// 获取经度
        LatLng gps = new LatLng(mCurrentLantitude, mCurrentLongitude);
        showMyLocation(gps);
        moveCenter(gps);
        // Loading starts here only after the fields hold a real fix, so this path never searches
        // around 0, 0.
        autoGetData();
    }


    private void initLocation() {
        showLoadingDialog();
        // The client and its options are built once. Later calls only set the listener and restart it.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(mContext);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix per startLocation, which is why move2me calls initLocation again to get a
            // new one.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setNeedAddress(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        }
        // Set on every call because onStop unregisters this listener.
        mlocationClient.setLocationListener(this);
        mlocationClient.startLocation();
    }

    @Override
    protected void getData() {
        searchNeayBy();
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // notifyDataSetChanged rebinds every row so setCellData moves the check mark from the old
        // pick to this one.
        selectedPoiInfo= (PoiItem) adapter.getData().get(position);
        adapter.notifyDataSetChanged();

        showMyLocation(new LatLng(selectedPoiInfo.getLatLonPoint().getLatitude(), selectedPoiInfo.getLatLonPoint().getLongitude()));
        moveCenter(new LatLng(selectedPoiInfo.getLatLonPoint().getLatitude(), selectedPoiInfo.getLatLonPoint().getLongitude()));
    }

    @Override
    public void onPoiSearched(PoiResult result, int errorCode) {
        // A null result means the search failed: errorCode is shown and loading ends.
        if (result == null) {
            showToast("搜索失败(" + errorCode + ")");
            finishLoading(new ArrayList<PoiItem>());
            return;
        }
        // The list receives the current page of results as returned.
        finishLoading(result.getPois());
    }

    @Override
    public void onPoiItemSearched(PoiItem result, int errorCode) {
        KLog.d(result.toString());
    }

    /**
     * move2me sets this before opening the search screen; a return without a pick clears it. The
     * next getData clears it and ends load-more without searching, so the picked POI is not
     * replaced by nearby results.
     */
    boolean flag=false;
    private void searchNeayBy() {
        if(flag){
            flag=false;
            // Ends paging with the end view hidden, leaving the list as onActivityResult set it.
            mAdapter.loadMoreEnd(true);
            return;
        }
        if (mPoiSearch==null){
            // The constructor's query is replaced on the next step anyway; the listener only needs
            // attaching once.
            mPoiSearch = new PoiSearch(this, getQuery());
            //设置搜索完成监听
            mPoiSearch.setOnPoiSearchListener(this);
        }
        mPoiSearch.setQuery(getQuery());
        // Limits results to a 300-meter circle around the last fix.
        mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mCurrentLantitude,mCurrentLongitude), 300));
        //开始搜索
        mPoiSearch.searchPOIAsyn();//POI搜索
    }



    public PoiSearch.Query getQuery() {
        // The keyword and city are empty; the second argument is a pipe-separated list of POI
        // categories to match.
        PoiSearch.Query query = new PoiSearch.Query("","汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施","");
        query.setPageSize(10);
        // The query is built fresh per search so the base class's currentPage and the latest fix
        // are picked up.
        query.setPageNum(currentPage);
        query.setLocation(new LatLonPoint(mCurrentLantitude,mCurrentLongitude));
        // Results are ordered by distance from the location set above.
        query.setDistanceSort(true);
        return query;
    }

    @Override
    protected void setCellData(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.content, item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
        // A pick without a POI id marks no row; otherwise the check mark shows only where ids
        // match exactly.
        if(selectedPoiInfo!=null&&!TextUtils.isEmpty(selectedPoiInfo.getPoiId())){
            helper.setVisible(R.id.select,selectedPoiInfo.getPoiId().equals(item.getPoiId()));
        }else {
            helper.setVisible(R.id.select,false);

        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops a pending one-shot request when the screen leaves view; initLocation re-registers
        // the listener if called again.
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
        // The location client is released only here, while onStop just stops it.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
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

    public void move2me(View view) {
        // locationNow recenters on the last fix at once and asks for a new one, which recenters
        // again and reloads the list.
        if(view.getId()==R.id.locationNow){
            moveCenter(new LatLng(mCurrentLantitude, mCurrentLongitude));
            initLocation();
        }else {
            // Any other view opens the search screen under request code 201, which
            // onActivityResult checks.
            flag=true;
            gotoActivityForResult(CheckAddrSearchActivity.class,201);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling or returning no data clears flag so the next load searches normally.
        if(requestCode==201&&(resultCode!=RESULT_OK||data==null)){
            flag=false;
        }
        if(requestCode==201&&resultCode==RESULT_OK){
            if(data==null){
                return;
            }
            // The search screen's pick comes back under "data" and becomes the selection.
            selectedPoiInfo= (PoiItem) data.getParcelableExtra("data");
            LatLng gps = new LatLng(selectedPoiInfo.getLatLonPoint().getLatitude(), selectedPoiInfo.getLatLonPoint().getLongitude());
            showMyLocation(gps);
            moveCenter(gps);
            List<PoiItem> poiItemList=new ArrayList<>();
            poiItemList.add(selectedPoiInfo);
            // The list is replaced with just this place, shown as checked, so confirming returns
            // it.
            mAdapter.setNewData(poiItemList);
        }
    }

    /**
     * 显示当前定位图层
     *
     * @param latlng
     */
    public void showMyLocation(final LatLng latlng) {
        // Removing here drops the old marker at once, while the new one is added only after the
        // avatar load ends.
        if (null != mMarkerMe) {
            mMarkerMe.remove();
        }
        final View view = LayoutInflater.from(mContext).inflate(R.layout.view_checkin_logo, null, false);
        final CircleImageView logo = view.findViewById(R.id.logo);
        // The avatar address is the user's stored picture path appended to a fixed server prefix.
        final String url = "http://img.photos.example/serverimages/" + AppContext.getInstance().getUserInfo().getPic();
        Glide.with(mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                logo.setImageBitmap(bitmap);
                // fromView renders the inflated layout, now holding the avatar, into the marker
                // icon.
                BitmapDescriptor image = BitmapDescriptorFactory.fromView(view);
                MarkerOptions option = new MarkerOptions();
                option.position(latlng);
                option.icon(image);
                // Checked again because another call may have added a marker after the first
                // removal, and only one marker should remain.
                if (null != mMarkerMe) {
                    mMarkerMe.remove();
                }
                mMarkerMe = amap.addMarker(option);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // On a failed load the layout is used without the avatar, so the marker still
                // appears.
                BitmapDescriptor image = BitmapDescriptorFactory.fromView(view);
                MarkerOptions option = new MarkerOptions();
                option.position(latlng);
                option.icon(image);
                if (null != mMarkerMe) {
                    mMarkerMe.remove();
                }
                mMarkerMe = amap.addMarker(option);
            }

        });

    }

    public void moveCenter(LatLng latlng) {
        moveCenter(latlng, 18);
    }

    public void moveCenter(LatLng latlng, int zoom) {
        // Either coordinate at exactly 0 skips the move, which covers the fields before the first
        // fix; for example (0, 116.4) is ignored.
        if (latlng.latitude == 0 || latlng.longitude == 0) return;
        // Zoom 0 falls back to 18, the same level the one-argument overload passes.
        if (zoom == 0) zoom = 18;
        if (amap == null) {
            amap = mMapView.getMap();
        }
        // Tilt and bearing are 0, so the map is shown flat and north-up.
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, zoom, 0, 0));
        amap.moveCamera(cu);
    }


}
