/*
 * Check-in screen that shows a map, the current time and the user's position, and leads on to
 * confirming the check-in. initData prepares the map, starts a one-shot high-accuracy location
 * request and starts a one-second clock tick on the handler. onLocationChanged stores the fix in
 * AppContext, labels it with the POI name, drops the avatar marker and centers the camera there.
 * onResume asks the server for the check-in index using the coordinates AppContext holds at that
 * moment, and shows the count as the next check-in number. Clicks on three views go through
 * actionQiandao, and lifecycle callbacks are forwarded to the map view.
 */
package com.cyveren.yunclient.ui.fragment.renzi.checkin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.CheckIndex;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.renzi.checkin.CheckConfirmActivity;
import com.cyveren.yunclient.ui.activity.renzi.checkin.SelectCheckInAddrActivity;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.ui.view.CircleImageView;
import com.cyveren.yunclient.util.LocationUtils;
import com.cyveren.yunclient.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// 签到-中央布局
public class CheckCenterFragment extends BaseFragment implements AMapLocationListener {
    /**
     * Map taken from mMapView in initData; moveCenter fetches it again if it is still null.
     */
    AMap amap;
    private PoiItem mPoiItemChanged;//选择的地址
/**
 * The single avatar marker on the map; showMyLocation removes the previous one before adding a new
 * one, so only one is shown.
 */
private Marker mMarkerMe;
    @BindView(R.id.mapView)
    TextureMapView mMapView;
    @BindView(R.id.errorImg)
    ImageView mErrorImg;
    @BindView(R.id.layoutLoadingPosition)
    View mLayoutLoading;
    @BindView(R.id.loadingPositionPic)
    ImageView mLoadingPic;
    @BindView(R.id.text1)
    TextView mText1;
    @BindView(R.id.text2)
    TextView mText2;
    @BindView(R.id.change)
    TextView mChange;
    @BindView(R.id.locationNow)
    ImageView mLocationNow;
    @BindView(R.id.checkTimeQiandao)
    TextView mCheckTimeQiandao;
    @BindView(R.id.checkQiandaoTip)
    TextView mCheckQiandaoTip;
    @BindView(R.id.actionQiandao)
    RelativeLayout mActionQiandao;


    /**
     * True while the next initLocation call should swap the time and tip for the loading
     * animation; cleared after the swap and set again by the relocate icon.
     */
    private boolean isFirstLocation = true;

    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_check_center;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The map view must receive onCreate with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);
        amap = mMapView.getMap();
        amap.getUiSettings().setZoomControlsEnabled(false);
        amap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        initLocation();
        setCheckTIme();
        // Starts the per-second clock; the first refresh comes one second after the immediate
        // setCheckTIme call above.
        handler.sendEmptyMessageDelayed(0,1000);
    }

    // 每秒刷新签到时间
    final Handler handler = new Handler(){
        // Each what=0 message refreshes the time and queues the next one a second later, so the
        // clock runs until onPause or onStop removes the pending message.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                    setCheckTIme();
                handler.sendEmptyMessageDelayed(0,1000);
            }
        }
    };

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The loading state is undone before the error check, so a failed fix still hides the
        // animation and restores the time and tip, leaving only the map and labels unchanged.
        mCheckTimeQiandao.setVisibility(View.VISIBLE);
        mCheckQiandaoTip.setVisibility(View.VISIBLE);
        mLayoutLoading.setVisibility(View.GONE);
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        // Stored in AppContext because getData reads the coordinates from there rather than from
        // this callback.
        AppContext.getInstance().setLongtitude(aMapLocation.getLongitude());
        AppContext.getInstance().setLatitude(aMapLocation.getLatitude());
        mText1.setText(aMapLocation.getPoiName());
        showMyLocation(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
        moveCenter(aMapLocation.getLatitude(), aMapLocation.getLongitude());
    }

    /**
     * Shows the loading state when flagged, creates the location client once and starts a request;
     * with onceLocation set, each call yields a single onLocationChanged callback. The listener is
     * set again on every call because onStop unregisters it.
     */
    private void initLocation() {
        if (isFirstLocation) {
            mCheckTimeQiandao.setVisibility(View.GONE);
            mCheckQiandaoTip.setVisibility(View.GONE);
            mLayoutLoading.setVisibility(View.VISIBLE);
            ImageLoader.displayGif(mLoadingPic, R.mipmap.icon_dingweizhong);
            isFirstLocation = false;
        }
        //初始化定位
        if (mlocationClient == null) {
            // Created only once per fragment life; onDestroy nulls it, so a later call builds a
            // fresh client with the same options.
            mlocationClient = new AMapLocationClient(mContext);
            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //true表示只定位一次。
            mLocationOption.setOnceLocation(true);
            mLocationOption.setNeedAddress(true);//是否返回地址信息
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        }
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * Shared click handler for the check-in button, the change-address link and the relocate icon,
     * chosen by view id. The check-in button passes the currently shown address text to the
     * confirm screen under the key addr.
     */
    public void actionQiandao(View v) {
        if (v.getId() == R.id.actionQiandao) {
            Bundle bundle = new Bundle();
            bundle.putString("addr", mText1.getText().toString());
            gotoActivity(CheckConfirmActivity.class, bundle);
        } else if (v.getId() == R.id.change) {
            //签到图标切换点击
            gotoActivityForResult(SelectCheckInAddrActivity.class, 201);
        } else if (v.getId() == R.id.locationNow) {
            // Relocating discards any picked address and re-arms the loading state before
            // requesting a new fix.
            mPoiItemChanged = null;
            isFirstLocation = true;
            initLocation();
        }
    }

    ;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 matches the request code used for the address picker in actionQiandao.
        if (requestCode == 201) {
            if (resultCode == getActivity().RESULT_OK) {
                if (data == null) return;
                // The picked PoiItem comes back under the key poi, and its coordinates then drive
                // both the camera and the avatar marker, just as a location fix does.
                mPoiItemChanged = data.getParcelableExtra("poi");
                LatLng center = new LatLng(mPoiItemChanged.getLatLonPoint().getLatitude(), mPoiItemChanged.getLatLonPoint().getLongitude());
                mText1.setText(mPoiItemChanged.getTitle());
                moveCenter(center);
                showMyLocation(center);
            }
        }
    }

    /**
     * Puts the hour and minute in the large time label, e.g. 09:05 at five past nine, and puts the
     * full date string from TimeUtils in mText2.
     */
    public void setCheckTIme() {
        String time = TimeUtils.date2String(new Date(), new SimpleDateFormat("HH:mm", Locale.getDefault()));
        mCheckTimeQiandao.setText(time);
        mText2.setText(TimeUtils.date2String(TimeUtils.getCurTimeDate()));
    }

    public void getData() {
        // Coordinates come from AppContext, so before the first fix this sends whatever values
        // AppContext already holds. They are converted with LocationUtils.convertAmap2Bd before
        // sending.
        LatLng point = LocationUtils.convertAmap2Bd(mContext, new LatLng(AppContext.getInstance().getLatitude(), AppContext.getInstance().getLongtitude()));

        ApiClient.getApis_Renzi().checkIndex(getUid(), point.latitude, point.longitude, "", AppContext.getInstance().getCid()).enqueue(new MyCallback<CheckIndex>() {
            @Override
            public void onSuccess(CheckIndex obj, String message) {
                dismissLoadingDialog();
                // The tip shows the next check-in number: a write count of 2 becomes 第3次签到.
                mCheckQiandaoTip.setText("第" + (obj.getWrite_count() + 1) + "次签到");
            }

            @Override
            public void onFailure(int code,String msg, CheckIndex obj) {
                // Codes 301, 302 and 303 still carry a CheckIndex, so the next check-in number is
                // shown as it is on success.
                if ((301 == code || 302 == code || 303 == code)) {
                    mCheckQiandaoTip.setText("第" + (obj.getWrite_count() + 1) + "次签到");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Any exception while updating the views is reported as a data error toast instead
                // of propagating.
                try {
                    mActionQiandao.setVisibility(View.VISIBLE);
                    mErrorImg.setVisibility(View.GONE);
                    // Codes 301 to 303 are not shown as errors here, matching the body-carrying
                    // failure handler above.
                    if (!(301 == code || 302 == code || 303 == code)) {
                        showRequestError(code, msg);
                    }
                    // Recenters on the stored AppContext coordinates even when the request failed.
                    moveCenter(new LatLng(AppContext.getInstance().getLatitude(), AppContext.getInstance().getLongtitude()));
                } catch (Exception e) {
                    showToast("数据错误");
                }
            }
        });
    }

    public void moveCenter(double lat, double lng) {
        LatLng point = new LatLng(lat, lng);
        moveCenter(point);
    }

    public void moveCenter(LatLng point) {
        // Zoom level 18 is used for every location and address move.
        moveCenter(point, 18);
    }

    public void moveCenter(LatLng point, int zoom) {
        if (amap == null){
            amap = mMapView.getMap();
        }
        // Tilt and bearing are both 0, so the camera looks straight down with north up.
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(point, zoom, 0, 0));
        amap.moveCamera(cu);
    }

    @Override
    public void onStop() {
        super.onStop();
        // 停止定位
        if (null != mlocationClient) {
            // The listener is removed here, which is why initLocation sets it again on each call.
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
        }
        if (handler != null) {
            // Passing null drops every pending message, stopping the clock until onResume restarts
            // it.
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
            // Nulling the client lets initLocation build a new one if it runs again.
            mlocationClient = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Removes the queued tick so the clock stops while the fragment is paused.
        handler.removeMessages(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Restarts the per-second clock at once, since onPause removed the pending tick.
        handler.sendEmptyMessage(0);
        setCheckTIme();
        // The check-in count is refreshed each time the fragment resumes.
        getData();
    }

    public void showMyLocation(LatLng point) {
        // The previous marker is removed first, so repeated fixes or address picks leave a single
        // avatar on the map.
        if (mMarkerMe != null) {
            mMarkerMe.remove();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_checkin_logo, null, false);
        final CircleImageView logo = (CircleImageView) view.findViewById(R.id.img);
        String img = AppContext.getInstance().getUserInfo().getPic();
        // Picture paths without an http prefix are turned into full addresses on the image host:
        // paths beginning with /M00 are appended directly, and others go under the serverimages
        // folder.
        if (!TextUtils.isEmpty(img) && !img.startsWith("http")) {
            if (img.startsWith("/M00")) {
                img = "http://img.photo-host.example" + img;
            } else {
                img = "http://img.photo-host.example/serverimages/" + img;
            }
        }

        // The marker is added only after the image load finishes, so it appears asynchronously and
        // uses amap as it is at that time.
        Glide.with(mContext).load(img).asBitmap().into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                logo.setImageBitmap(resource);
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromView(view);
                MarkerOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmap)
                        .setFlat(true);
                mMarkerMe = amap.addMarker(option);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromView(view);
                MarkerOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmap)
                        .setFlat(true);
                mMarkerMe = amap.addMarker(option);
            }
        });
    }
}
