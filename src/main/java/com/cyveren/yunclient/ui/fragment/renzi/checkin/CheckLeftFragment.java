/*
 * Runs the attendance check-in screen. It tracks the device with the AMap location client, draws
 * the user's marker and the company geofence circle, and sends check-ins to the server. Each
 * onResume calls getData, which looks up an active errand and then calls loadCheckIndex. That load
 * fills rules, work and the company area, and splits the day's records into a checked list and a
 * pending list. Location fixes update the marker and distanceBetweenMeAndCompany. Every time an
 * info window is shown, getInfoWindow restyles the check button, and a one-second handler keeps
 * that happening. A button tap runs postDataAction, then postDataActionEnd, then check1_4, then
 * getData again.
 */
package com.cyveren.yunclient.ui.fragment.renzi.checkin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.TakePhotoFragment;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.CheckIndex;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.renzi.WaiQinCheck;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.activity.renzi.checkin.SelectCheckInAddrActivity;
import com.cyveren.yunclient.ui.view.CircleImageView;
import com.cyveren.yunclient.ui.view.WifiClickSpan;
import com.cyveren.yunclient.ui.view.renzi.CheckInAddrBottomDialog;
import com.cyveren.yunclient.ui.view.renzi.CheckInOutDialog;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.LocationUtils;
import com.cyveren.yunclient.util.NetworkUtil;
import com.cyveren.yunclient.util.SystemUtil;
import com.cyveren.yunclient.util.TimeUtils;
import com.socks.library.KLog;

import io.rong.imkit.RongIM;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 考勤 -- 打卡
 */
public class CheckLeftFragment extends TakePhotoFragment implements AMap.InfoWindowAdapter, AMapLocationListener {

    /**
     * Values for currentCheckType: an in-range check, a field (外勤) check, and the state set when
     * the index request fails. getInfoWindow picks the button label and colours from this value.
     */
    public final static int TYPE_CHECK_IN = 1;
    public final static int TYPE_CHECK_OUT = 2;
    public final static int TYPE_CHECK_ERROR = -1;
    @BindView(R.id.loadingPic)
    ImageView mLoadingPic;
    @BindView(R.id.mapView)
    TextureMapView mMapView;

    @BindView(R.id.action)
    CircleImageView mAction;
    @BindView(R.id.locationNow)
    ImageView mLocationNow;
    @BindView(R.id.checkType)
    TextView mCheckType;
    @BindView(R.id.checkTime)
    TextView mCheckTime;
    @BindView(R.id.insideCircle)
    CircleImageView mInsideCircle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerView1)
    RecyclerView mRecyclerView2;
    @BindView(R.id.wifiTip)
    TextView mWifiTip;
    /**
     * Holds the locating animation. It is visible only while isFirstLocation is true and no fix
     * has arrived yet.
     */
    @BindView(R.id.layout_loading)
    View mLayoutLoading;
    /**
     * Holds the check button. It is shown when work is 1 or 2, or after a failed load when pending
     * rows from an earlier load remain.
     */
    @BindView(R.id.layout_check)
    RelativeLayout mLayoutCheck;
    @BindView(R.id.errorImg)
    ImageView mErrorImg;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.tv_error)
    TextView tv_error;

    /**
     * Taken from mMapView in initData. moveCenter fetches it again if it is still null.
     */
    private AMap amap;
    /**
     * mMarkerCompay is rebuilt by addCompanyMark. mMarkerMe is removed and re-added on every
     * showMyLocation call. The handler and calculateDistance call methods on mMarkerMe, so
     * initData draws it once before any fix arrives.
     */
    private Marker mMarkerCompay, mMarkerMe;

    private Circle mCircle;
    AMapLocationClient mlocationClient = null;


    /**
     * The server sends these in the Baidu frame. loadCheckIndex converts them to AMap coordinates,
     * so markers and distances use the map's frame. A value of 0 means not loaded yet, and
     * calculateDistance skips its work in that case.
     */
    private double companyLat, companyLong;
    /**
     * Used as the circle radius in addCompanyMark and compared with LocationUtils.getDistance
     * results. A value of 0 disables calculateDistance.
     */
    private int checkRange;//考勤距离 范围
    /**
     * list_data1 holds records that have area or area_update set (already checked). list_data2
     * holds the pending ones. Both are rebuilt on each successful loadCheckIndex.
     */
    private List<CheckIndex.RecordBean> list_data1 = new ArrayList<>();
    private List<CheckIndex.RecordBean> list_data2 = new ArrayList<>();
    private QuickAdapter mAdapter;
    private QuickAdapter2 mAdapter2;
    /**
     * The rule string from the index response. postDataActionEnd refuses to submit when it is
     * empty or the literal text "null".
     */
    private String rules;
    private String companyName;
    /**
     * The previous fix. An identical fix only re-shows the info window instead of redrawing the
     * marker and recomputing the distance.
     */
    private LatLng lastLocationLatlng;
    /**
     * True until the first successful fix after start or after the locate-now button. While true,
     * startLocation shows the loading animation and the next fix recentres the map.
     */
    private boolean isFirstLocation = true;
    /**
     * Set when a row's update button is tapped. The next successful fix sends updateCheckIn for
     * updateCheckId and then clears the flag.
     */
    private boolean isForUpdateCheck = false;
    private String updateCheckId;
    private int currentCheckType = TYPE_CHECK_ERROR;
    /**
     * The POI name of the latest fix, or the title of a point the user picked. It is the dialog
     * title and the fallback text for the submitted area.
     */
    private String locationStr;
    /**
     * A point picked by the user from the bottom dialog or from SelectCheckInAddrActivity. When
     * set, it replaces the stored device coordinates in calculateDistance and postDataActionEnd.
     * The locate-now button clears it.
     */
    private PoiItem mPoiItemChanged;
    private CheckInAddrBottomDialog mBottomDialog;
    /**
     * Derived from the check range by CommonUtil.getCheckMapZoom. It stays 0 until loaded, and
     * callers then fall back to 17, or to 18 inside moveCenter.
     */
    private float mapZoom;
    /**
     * Set only by calculateDistance. Until then it is 0, which compares as inside any positive
     * range.
     */
    private double distanceBetweenMeAndCompany;
    /**
     * Set just before the picture picker opens. The onResume that follows the picker clears it and
     * returns before getData, so the field dialog's data is not reloaded underneath it.
     */
    private boolean FLAG_SELECT_PIC = false;
    /**
     * The field check dialog, created lazily on the first field tap. It is set back to null after
     * a successful field check, so the next one starts fresh.
     */
    private CheckInOutDialog mOutDialog;

    /**
     * Lists the pending records (list_data2). It uses the same row layout as QuickAdapter, but
     * always hides the update button and does not colour the status.
     */
    class QuickAdapter2 extends BaseQuickAdapter<CheckIndex.RecordBean, BaseViewHolder> {

        public QuickAdapter2() {
            super(R.layout.item_checkin, new ArrayList<CheckIndex.RecordBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckIndex.RecordBean item) {
            // 不显示右侧的修正
            int adapterPosition = helper.getAdapterPosition();

            // Connector lines: the top line is hidden on the first row and the bottom line on the
            // row whose position equals list_data2's size minus one.
            helper.getView(R.id.line_top)
                    .setVisibility(adapterPosition == 0 ? View.INVISIBLE : View.VISIBLE);
            helper.getView(R.id.line_bottom)
                    .setVisibility(adapterPosition == list_data2.size() - 1 ? View.INVISIBLE : View.VISIBLE);

            // Location prefers area_update over area. Check time uses atime when time_update
            // equals the zero-date text, and time_update otherwise. getTime's first five
            // characters are shown, e.g. "09:00:00" becomes "09:00". The status gets the "外勤-"
            // prefix unless the errand id is "0". is_next_day 1 maps to next day, 3 to yesterday,
            // and anything else to today.
            helper.setText(R.id.type, item.getType() + "")
                    .setText(R.id.checkLocation, TextUtils.isEmpty(item.getArea_update()) ? item.getArea() : item.getArea_update())
                    .setText(R.id.checkTime, ("0000-00-00 00:00:00".equals(item.getTime_update())) ? item.getAtime() : item.getTime_update())
                    .setText(R.id.time, item.getTime().substring(0, 5) + "")
                    .setText(R.id.tv_status, (item.getErrands_id().equals("0") ? "" : "外勤-") + item.getStatus())
                    .setText(R.id.tip2, item.getIs_next_day() == 1 ? "次日" : item.getIs_next_day() == 3 ? "昨日" : "今日");
            helper.getView(R.id.updateCheck).setVisibility(View.GONE);
            Log.i("是不是走到这里了", "true");

        }
    }

    /**
     * Lists the checked records (list_data1). addOnClickListener on updateCheck routes taps to the
     * OnItemChildClickListener set in initAdapter.
     */
    class QuickAdapter extends BaseQuickAdapter<CheckIndex.RecordBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_checkin, new ArrayList<CheckIndex.RecordBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckIndex.RecordBean item) {
            int position = helper.getAdapterPosition();
            helper.getView(R.id.line_top)
                    .setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            helper.getView(R.id.line_bottom)
                    .setVisibility(position == list_data1.size() - 1 ? View.INVISIBLE : View.VISIBLE);

            // Same texts as QuickAdapter2. The status is theme-coloured when it equals "正常" or
            // contains "外勤", and orange otherwise. A status of null would fail at contains.
            helper.setText(R.id.type, item.getType() + "")
                    .setText(R.id.checkLocation, TextUtils.isEmpty(item.getArea_update()) ? item.getArea() : item.getArea_update())
                    .setText(R.id.checkTime, ("0000-00-00 00:00:00".equals(item.getTime_update())) ? item.getAtime() : item.getTime_update())
                    .setText(R.id.time, item.getTime().substring(0, 5) + "")
                    .setText(R.id.tv_status, (item.getErrands_id().equals("0") ? "" : "外勤-") + item.getStatus())
                    .setText(R.id.tip2, item.getIs_next_day() == 1 ? "次日" : item.getIs_next_day() == 3 ? "昨日" : "今日")
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, ("正常".equals(item.getStatus())
                            || item.getStatus().contains("外勤")) ? R.color.theme_color : R.color.orange))
                    .addOnClickListener(R.id.updateCheck);
            // 哪一条记录才可以修正
            helper.getView(R.id.updateCheck).setVisibility(isShowUpdateCheck(position) ? View.VISIBLE : View.GONE);
        }

        /**
         * 上班记录不显示修正，其余已有打卡时间的记录显示修正
         */
        private boolean isShowUpdateCheck(int position) {

            // Looks up the row through getData by position. A type containing "上" returns false.
            // Otherwise the result is true only when atime is non-empty, so a row with an empty
            // atime gets no update button.
            CheckIndex.RecordBean item = getData().get(position);
            if (item.getType().contains("上")) {
                return false;
            }

            if (!TextUtils.isEmpty(item.getAtime())) {
                return true;
            }

            return false;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The texture map must receive onCreate with the saved state before getMap is used. The
        // other lifecycle calls are forwarded below in the same way.
        mMapView.onCreate(savedInstanceState);
        amap = mMapView.getMap();
        amap.getUiSettings().setZoomControlsEnabled(false); // 取消显示缩放按钮
        // Registering this class means every showInfoWindow call on a marker runs getInfoWindow,
        // which is where the check button is restyled.
        amap.setInfoWindowAdapter(this);
        amap.setMyLocationEnabled(false);

        // An empty string means no active errand. getData may replace it once the errand query
        // answers.
        id = "";
        initAdapter();
        setCheckTIme();
        // Starts the one-second tick that handler re-arms itself.
        handler.sendEmptyMessageDelayed(0, 1000);
        // Draws mMarkerMe at the last stored coordinates so the marker exists before the first
        // fix. The handler tick and calculateDistance depend on it.
        showMyLocation(new LatLng(AppContext.getInstance().getLatitude(), AppContext.getInstance().getLongtitude()));
        startLocation();
        checkIMEI_Permision();
    }

    /**
     * The day type from the index response. Values 1 and 2 show the check button. 1 labels the
     * button as clock-in and anything else as clock-out. 2 enables the early-leave prompt. The
     * value is also sent as "type".
     */
    private int work;
    /**
     * The errand id, "" when there is none. getData sets it. getInfoWindow's in-range branch and
     * postDataActionEnd clear it when inside the range. It is sent with checkIndex, updateCheckIn
     * and as "errands".
     */
    private String id;


    /**
     * 启动定位业务，并显示loading效果
     */
    private void startLocation() {
        // Creates the client lazily on the first call. Later calls only restart it, and the
        // loading animation shows only while waiting for a first fix.
        if (mlocationClient == null) {
            initLocation();
        }
        if (isFirstLocation) {
            mCheckTime.setVisibility(View.GONE);
            mCheckType.setVisibility(View.GONE);
            mLayoutLoading.setVisibility(View.VISIBLE);
            ImageLoader.displayGif(mLoadingPic, R.mipmap.icon_dingweizhong);
        }
        mlocationClient.startLocation();
    }

    private void initLocation() {
        // High accuracy with reverse geocoding supplies the POI name read in onLocationChanged.
        // The 2000 ms interval makes fixes repeat while the client runs. Disabling the cache means
        // a restart does not replay a stored fix.
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(mContext);
            //设置定位回调监听
            mlocationClient.setLocationListener(this);

            //初始化AMapLocationClientOption对象
            AMapLocationClientOption option = new AMapLocationClientOption();

            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true); //返回逆地理地址信息
            option.setInterval(2000);
            option.setSensorEnable(true);
            option.setWifiScan(true);//强制刷新WIFI,默认为true，强制刷新。
            option.setLocationCacheEnable(false);
            mlocationClient.setLocationOption(option);
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Any non-zero error code shows the detail text, dismisses a loading dialog (e.g. one
        // opened by the update flow) and stops updates. Updates resume only when startLocation
        // runs again.
        if (aMapLocation.getErrorCode() != 0) {
            System.out.println("ErrorCode================" + aMapLocation.getErrorCode());
            KLog.e("onLocationChanged==" + aMapLocation.getErrorInfo());
            showToast(aMapLocation.getLocationDetail());
            dismissLoadingDialog();
            mlocationClient.stopLocation();
            return;
        }

        // The fix is stored in AppContext, which getData, postDataActionEnd, calculateDistance and
        // the next initData read.
        LatLng tempLatlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        AppContext.getInstance().setLongtitude(aMapLocation.getLongitude());
        AppContext.getInstance().setLatitude(aMapLocation.getLatitude());
        locationStr = aMapLocation.getPoiName();
        if (mOutDialog != null) mOutDialog.setTitle(locationStr);
        // First fix: swap the loading view for the clock and label, then centre at mapZoom, or at
        // 17 if zoom is not loaded yet.
        if (isFirstLocation) {
            isFirstLocation = false;
            mCheckTime.setVisibility(View.VISIBLE);
            mCheckType.setVisibility(View.VISIBLE);
            mLayoutLoading.setVisibility(View.GONE);
            moveCenter(tempLatlng, mapZoom == 0 ? 17 : mapZoom);
            showMyLocation(tempLatlng);
        }
        // Update-record flow. A picked POI's title replaces the name, and coordinates are
        // converted from AMap to Baidu before sending. Without an IMEI it tries to read one and
        // stops. Success reloads through getData.
        if (isForUpdateCheck) {
            isForUpdateCheck = false;
            if (mPoiItemChanged != null) {
                locationStr = mPoiItemChanged.getTitle();
            }
            LatLng resultLatLng = LocationUtils.convertAmap2Bd(mContext, tempLatlng);
            if (TextUtils.isEmpty(imei)) {
                checkIMEI_Permision();
                dismissLoadingDialog();
                showToast("未拿到IMEI");
                return;
            }
            ApiClient.getApis_Renzi().updateCheckIn(updateCheckId, locationStr, rules, imei, resultLatLng.latitude, resultLatLng.longitude, id).enqueue(new MyCallback<String>() {
                @Override
                public void onSuccess(String m, String msg) {
                    showToast("更新成功");
                    getData();
                }

                @Override
                public void onFailure(int code, String msg) {
                    showRequestError(code, msg);
                }
            });
        }
        // Exact double equality: only a fix with identical coordinates reuses the current marker.
        // Any other fix, including the first one, redraws the marker and recomputes the distance
        // before lastLocationLatlng is replaced.
        if (lastLocationLatlng != null && lastLocationLatlng.latitude == tempLatlng.latitude && lastLocationLatlng.longitude == tempLatlng.longitude) {
            mMarkerMe.showInfoWindow();
        } else {
            showMyLocation(tempLatlng);
            calculateDistance();
        }
        lastLocationLatlng = tempLatlng;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes the wifi tip, resumes the map, ticks the clock right away and
        // updates the time. It then reloads data unless it is returning from the picture picker.
        initWifiCheckTip();
        mMapView.onResume();
        handler.sendEmptyMessage(0);
        setCheckTIme();
        if (FLAG_SELECT_PIC) {
            FLAG_SELECT_PIC = false;
            return;
        }
        showLoadingDialog();
        getData();
    }

    /**
     * Message 0 is the clock tick. It updates the time and re-shows mMarkerMe's info window when
     * hidden, which runs getInfoWindow, then re-arms itself one second later. onPause removes
     * pending ticks.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                setCheckTIme();
                if (!mMarkerMe.isInfoWindowShown()) {
                    mMarkerMe.showInfoWindow();
                    mMarkerMe.setToTop();
                }
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @OnClick({R.id.action, R.id.locationNow})
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.action:
                //外勤打卡弹框
                if (mCheckType.getText().toString().trim().contains("外勤")) {
                    if (mOutDialog == null) iniCheckInOutDialog();
                    mOutDialog.show();
                } else {
                    postDataAction(false, "", "");
                }
                break;
            case R.id.locationNow://回到当前位置
                // Locate-now resets the first-fix state so the next fix recentres, drops the
                // picked point so device coordinates apply again, and drops the cached bottom
                // dialog. It then stops and restarts the client.
                isFirstLocation = true;
                mPoiItemChanged = null;
                mBottomDialog = null;
                if (mlocationClient.isStarted()) {
                    mlocationClient.stopLocation();
                }
                startLocation();
                break;
        }
    }

    /**
     * 打卡，未到下班时间时先提示早退
     *
     * @param isOut
     * @param remarks
     * @param pics
     */
    public void postDataAction(final boolean isOut, final String remarks, final String pics) {
        // Returns early when the fragment is detached, since the dialog needs a live context.
        if (!isAdded()) return;
        try {
            Log.i("work工作时间", work + "    " + toCheckTime);
            // Early-leave prompt when work is 2 and now is before the first pending slot's time
            // ("ymd time"). Example: slot 18:00, now 17:30, so the dialog appears and cancel sends
            // nothing. Any exception in this block falls through to submitting without the prompt.
            if (work == 2 && System.currentTimeMillis() < TimeUtils.string2Milliseconds(toCheckTime)) {
                new AlertDialog.Builder(mContext).setTitle("提示")
                        .setMessage("当前未到下班时间，打卡系统将记录您为早退，确认是否打卡")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            postDataActionEnd(isOut, remarks, pics);
                        }).show();

            } else {
                postDataActionEnd(isOut, remarks, pics);
            }
        } catch (Exception e) {
            e.printStackTrace();
            postDataActionEnd(isOut, remarks, pics);

        }
    }

    public void postDataActionEnd(final boolean isOut, final String remarks, final String pics) {
        // Inside the range, the errand id is dropped so no errand number is sent. The checks below
        // then stop in order at a missing rule, location name, pending id or time, or IMEI, each
        // with a toast and no request.
        if (distanceBetweenMeAndCompany < checkRange) id = "";
        if (TextUtils.isEmpty(rules) || "null".equals(rules)) {
            showToast("无打卡规则");
            return;
        }
        if (TextUtils.isEmpty(locationStr)) {
            showToast("等待定位");
            return;
        }
        if (TextUtils.isEmpty(toCheckId) || TextUtils.isEmpty(toCheckTime)) {
            showToast("check_id error");
            return;
        }
        if (TextUtils.isEmpty(imei)) {
            checkIMEI_Permision();
            showToast("未拿到IMEI");
            return;
        }
        showLoadingDialog();
        // The picked point wins over the stored fix. The coordinates are converted to the Baidu
        // frame, the same frame loadCheckIndex receives company coordinates in.
        double lat_me = mPoiItemChanged == null ? AppContext.getInstance().getLatitude() : mPoiItemChanged.getLatLonPoint().getLatitude();
        double long_me = mPoiItemChanged == null ? AppContext.getInstance().getLongtitude() : mPoiItemChanged.getLatLonPoint().getLongitude();
        LatLng resultLatLng = LocationUtils.convertAmap2Bd(mContext, new LatLng(lat_me, long_me));
        Map<String, String> map = new HashMap<>();
        //第一条未打卡记录的id
        map.put("rid", toCheckId);
        map.put("uid", getUid());
        map.put("type", work + "");
        //打卡规则
        map.put("rule", rules);
        map.put("imei", imei);
        map.put("cid", AppContext.getInstance().getCid());
        map.put("lat", resultLatLng.latitude + "");
        map.put("lon", resultLatLng.longitude + "");
        map.put("area", getCurrentLocationStr());//微调后的地址（百度地图坐标）
        // Remarks and pictures are sent only for a field check. "errands" is always sent, empty
        // when no errand applies.
        if (isOut) {
            //外勤打卡，传备注和照片
            map.put("remarks", remarks);
            map.put("pics", pics);
        }
        //外勤单号
        map.put("errands", id);

        Log.e("类型签到", map.toString());
        ApiClient.getApis_Renzi().check1_4(map).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel re_model, String msg) {
                // On success the field dialog is discarded, both lists are emptied at once and
                // reloaded through getData. Failure leaves the lists and dialog unchanged.
                showLongToast("打卡成功");
                if (isOut) mOutDialog = null;
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                mAdapter2.getData().clear();
                mAdapter2.notifyDataSetChanged();
                getData();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    /**
     * Returns the picked point's title when one exists, otherwise the last fix's POI name, which
     * may still be null before the first fix.
     */
    public String getCurrentLocationStr() {
        if (mPoiItemChanged != null) {
            return mPoiItemChanged.getTitle();
        }
        return locationStr;
    }


    public void iniCheckInOutDialog() {
        // Built with the current name, pending time and work. ok goes through postDataAction, so
        // the early-leave prompt also applies to field checks. The dialog cannot be dismissed by
        // back or outside taps.
        mOutDialog = new CheckInOutDialog(mContext, locationStr, toCheckTime, work);
        mOutDialog.setBindClick(new CheckInOutDialog.BindClick() {
            @Override
            public void ok(String addr, String time) {
                postDataAction(true, mOutDialog.getRemark(), mOutDialog.getPics());
            }

            @Override
            public void selectPic() {
                // Must be set before the picker opens so the resume that follows skips getData.
                FLAG_SELECT_PIC = true;
                selectFromGalleryAndCapture();
            }
        });
        mOutDialog.setCancelable(false);
    }

    public void initAdapter() {
        // Both lists have vertical scrolling turned off in their layout managers.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new QuickAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter2 = new QuickAdapter2();
        mRecyclerView2.setAdapter(mAdapter2);

        // Only the checked list gets this listener, which matches the only list showing
        // updateCheck.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.updateCheck) {
                    // 重新定位后更新该条打卡记录
                    showLoadingDialog();
                    // The flag and record id are set before restarting location so the next
                    // successful fix sends the update. Stopping first ensures startLocation
                    // triggers a fresh fix.
                    isForUpdateCheck = true;
                    updateCheckId = ((CheckIndex.RecordBean) adapter.getData().get(position)).getId();
                    if (mlocationClient.isStarted()) {
                        mlocationClient.stopLocation();
                    }
                    startLocation();

                }
            }
        });
    }

    /**
     * id is not reset here, so an errand id from an earlier load stays unless a matching errand
     * replaces it or other code clears it. Every path except the 8888 one ends in loadCheckIndex.
     */
    public void getData() {
        dismissLoadingDialog();

        // Runs before checkIndex, which is loaded once this answers. When the errand query answers, id becomes the
        // errand whose start/end window contains now; if several match, the last one wins. A body
        // code of "8888" clears stored preferences, disconnects RongIM and restarts at
        // LoginActivity with a cleared task.
        ApiClient2.getApis_Renzi().queryMysubeaaByDay(AppContext.getInstance().getEId()).enqueue(new Callback<WaiQinCheck>() {
            @Override
            public void onResponse(Call<WaiQinCheck> call, Response<WaiQinCheck> response) {
                if (response.body() == null) {
                    loadCheckIndex();
                    return;
                }
                if ("8888".equals(response.body().getCode())) {
                    showTokenToast();
                    AppContext.getPreUtils().clear();
                    RongIM.getInstance().disconnect();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                } else {
                    if (response.body().getResultList().size() != 0) {
                        Calendar now = Calendar.getInstance();
                        for (int i = 0; i < response.body().getResultList().size(); i++) {
                            // Both comparisons are strict, so an errand whose start or end equals
                            // the current millisecond does not match.
                            if (response.body().getResultList().get(i).getStart_time() < now.getTimeInMillis() && response.body().getResultList().get(i).getEnd_time() > now.getTimeInMillis()) {
                                id = response.body().getResultList().get(i).getId() + "";
                            }
                        }
                    }
                }
                loadCheckIndex();
            }

            @Override
            public void onFailure(Call<WaiQinCheck> call, Throwable t) {
                loadCheckIndex();
            }
        });
    }

    private void loadCheckIndex() {
        // Sends the stored device position converted to the Baidu frame, together with the current
        // errand id and cid.
        LatLng resultLatLng = LocationUtils.convertAmap2Bd(mContext, new LatLng(AppContext.getInstance().getLatitude(), AppContext.getInstance().getLongtitude()));

        ApiClient.getApis_Renzi().checkIndex(getUid(), resultLatLng.latitude, resultLatLng.longitude, id, AppContext.getInstance().getCid()).enqueue(new MyCallback<CheckIndex>() {
            @Override
            public void onSuccess(CheckIndex model, String msg) {
                // rules and work are stored before the empty-record check. An empty record list
                // therefore updates them but keeps the lists and pending id from the previous
                // load.
                dismissLoadingDialog();
                ll_error.setVisibility(View.GONE);
                rules = model.getRule();
                work = model.getWork();
                if (model.getRecord() == null || model.getRecord().size() == 0) {
                    showToast("记录数据异常");
                    return;
                }
                // On work days the type comes from isOutCheck. Otherwise the button is hidden and
                // the model's is_out decides, 1 meaning field.
                if (work == 1 || work == 2) {
                    // 工作日，显示打卡按钮
                    mLayoutCheck.setVisibility(View.VISIBLE);
                    // 第一条未打卡记录为外勤时，使用外勤打卡
                    currentCheckType = !isOutCheck(model.getRecord()) ? TYPE_CHECK_IN : TYPE_CHECK_OUT;
                } else {
                    mLayoutCheck.setVisibility(View.GONE);
                    currentCheckType = model.getIs_out() != 1 ? TYPE_CHECK_IN : TYPE_CHECK_OUT;
                }
                /**********************************处理地图*******************************/
                if (model.getArea() != null) {
                    // The raw Baidu-frame values are saved to preferences before conversion, then
                    // converted for map use. The map is centred on the user at the range-derived
                    // zoom. addCompanyMark needs the range and coordinates set first, and
                    // calculateDistance then refreshes the button.
                    companyName = model.getArea().getArea();
                    mapZoom = CommonUtil.getCheckMapZoom(model.getArea().getRange());
                    checkRange = model.getArea().getRange();
                    companyLat = model.getArea().getLat();
                    companyLong = model.getArea().getLon();
                    AppContext.getPreUtils().put("check_lat", companyLat + "");
                    AppContext.getPreUtils().put("check_long", companyLong + "");
                    AppContext.getPreUtils().put("check_address", companyName);
                    LatLng resultLatLng = LocationUtils.convertBd2Amap(mContext, new LatLng(companyLat, companyLong));
                    companyLat = resultLatLng.latitude;
                    companyLong = resultLatLng.longitude;
                    moveCenter(new LatLng(AppContext.getInstance().getLatitude(), AppContext.getInstance().getLongtitude()), mapZoom);
                    addCompanyMark();//需要checkRange companyLat companyLong
                    calculateDistance();
                }
                /**********************************处理地图*******************************/
                List<CheckIndex.RecordBean> records = model.getRecord();
                // A record with area or area_update goes to the checked list, others to the
                // pending list. Example: clock-in checked, clock-out and overtime pending gives
                // toCheckId as clock-out's id and toCheckTime as its ymd + " " + time.
                list_data1.clear();
                list_data2.clear();
                // Reset first, so a day with no pending rows leaves both empty and
                // postDataActionEnd refuses to submit.
                toCheckId = "";//第一条未打卡记录的id
                toCheckTime = "";//第一条未打卡记录的时间
                for (CheckIndex.RecordBean bean : records) {
                    //area,area_update都是空，未打卡
                    if (!TextUtils.isEmpty(bean.getArea()) || !TextUtils.isEmpty(bean.getArea_update())) {
                        list_data1.add(bean);

                    } else {
                        list_data2.add(bean);
                        //自动记录第一条未打卡的id
                        if (TextUtils.isEmpty(toCheckId)) {
                            toCheckId = bean.getId();
                        }
                        //自动记录第一条未打卡的时间
                        if (TextUtils.isEmpty(toCheckTime)) {
                            toCheckTime = bean.getYmd() + " " + bean.getTime();
                        }
                        Log.i("toCheckTime", toCheckTime);
                    }
                }
                mAdapter.setNewData(list_data1);
                mAdapter2.setNewData(list_data2);

            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure hides the button and marks the type as error. Codes 301, 302 and 303
                // show panels for not in an attendance group, no check needed today and rest day.
                // Other codes go to showRequestError.
                dismissLoadingDialog();
                currentCheckType = TYPE_CHECK_ERROR;
                mLayoutCheck.setVisibility(View.GONE);
                switch (code) {
                    case 301:
                        mErrorImg.setImageResource(R.mipmap.icon_zanweijiarukaoqinzu);
                        tv_error.setText("暂未加入考勤组~");
                        ll_error.setVisibility(View.VISIBLE);
                        break;
                    case 302:
                        mErrorImg.setImageResource(R.mipmap.icon_jinriwuxudaka);
                        tv_error.setText("今日无需打卡~");
                        ll_error.setVisibility(View.VISIBLE);
                        break;
                    case 303:
                        mErrorImg.setImageResource(R.mipmap.icon_xiuxi_lan);
                        tv_error.setText("今天休息日~~");
                        ll_error.setVisibility(View.VISIBLE);
                        break;
                    default:
                        showRequestError(code, msg);
                        break;
                }

                // Rows from an earlier successful load override the error panel, and pending rows
                // bring the button back.
                boolean dataOne = mAdapter.getData() != null & mAdapter.getData().size() > 0;
                boolean dataTwo = mAdapter2.getData() != null & mAdapter2.getData().size() > 0;
                if (dataOne | dataTwo) {
                    ll_error.setVisibility(View.GONE);
                    if (dataTwo) {
                        mLayoutCheck.setVisibility(View.VISIBLE);
                    }
                }

                //处理上班打卡的地图显示
                moveCenter(new LatLng(AppContext.getInstance().getLatitude(), AppContext.getInstance().getLongtitude()), mapZoom = 17.1f);

            }
        });
    }

    /**
     * First pending record's id and "ymd time". Both are rebuilt on every successful index load
     * and read by postDataAction, postDataActionEnd and the field dialog.
     */
    private String toCheckId = "";
    private String toCheckTime = "";

    /**
     * 今日记录是否都还未打卡（有任一条已打卡则返回false）
     */
    private boolean isCheckOverToday(List<CheckIndex.RecordBean> record) {
        // The three alternatives add up to "area or area_update is non-empty". The result is true
        // only when no record has either, and true for an empty list.
        boolean isOver = true;
        for (CheckIndex.RecordBean bean : record) {//area,area_update都是空，未打卡
            if (!TextUtils.isEmpty(bean.getArea()) && !TextUtils.isEmpty(bean.getArea_update())
                    || TextUtils.isEmpty(bean.getArea()) && !TextUtils.isEmpty(bean.getArea_update())
                    || !TextUtils.isEmpty(bean.getArea()) && TextUtils.isEmpty(bean.getArea_update())) {
                isOver = false;
                break;
            }
        }
        return isOver;
    }

    /**
     * 第一条area为空的记录是否为外勤
     */
    private boolean isOutCheck(List<CheckIndex.RecordBean> record) {
        // Decided by the first record whose area is empty, ignoring area_update. Returns false for
        // a null or empty list, or when every area is set.
        boolean isOut = false;
        if (record != null && record.size() > 0) {
            for (CheckIndex.RecordBean bean : record) {
                if (TextUtils.isEmpty(bean.getArea())) {
                    isOut = bean.getIs_out() == 1;
                    break;
                }
            }
        }
        return isOut;
    }

    /**
     * 移动地图中心
     *
     * @param latLng
     */
    public void moveCenter(LatLng latLng) {
        // Uses the stored mapZoom, so before loading the next overload falls back to 18.
        moveCenter(latLng, mapZoom);
    }

    public void moveCenter(LatLng latLng, float zoom) {
        // A zoom of 0 means not loaded and becomes 18. The camera jumps without animation and with
        // no tilt or bearing.
        if (zoom == 0) {
            zoom = 18;
        }
        if (amap == null) {
            amap = mMapView.getMap();
        }
        CameraUpdate cu_compay = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoom, 0, 0));
        amap.moveCamera(cu_compay);
    }

    public void addCompanyMark() {
        // The old marker and circle are removed first, so repeated loads leave one of each. The
        // circle radius is checkRange around the converted company point.
        if (!isAdded()) return;
        if (mMarkerCompay != null) {
            mMarkerCompay.remove();
        }
        if (mCircle != null) mCircle.remove();
        LatLng latLng = new LatLng(companyLat, companyLong);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_qiyeweizhi);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bmp));
        markerOption.setFlat(true);
        mMarkerCompay = amap.addMarker(markerOption);
        mCircle = amap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(checkRange)
                .fillColor(Color.parseColor("#3251abf1"))
                .strokeColor(ContextCompat.getColor(mContext, R.color.theme_color))
                .strokeWidth(2));
    }

    private void calculateDistance() {
        // The zero checks skip work until both the company and a device position are known. The
        // picked point replaces the device position. Showing the info window afterwards runs
        // getInfoWindow so the button reflects the new distance.
        if (companyLat != 0 && companyLong != 0 && checkRange != 0
                && mMarkerMe != null && AppContext.getInstance().getLatitude() != 0 && AppContext.getInstance().getLongtitude() != 0) {
            double lat_me = mPoiItemChanged == null ? AppContext.getInstance().getLatitude() : mPoiItemChanged.getLatLonPoint().getLatitude();
            double long_me = mPoiItemChanged == null ? AppContext.getInstance().getLongtitude() : mPoiItemChanged.getLatLonPoint().getLongitude();
            // 确定当前点  是否在 考勤的 范围内
            distanceBetweenMeAndCompany = LocationUtils.getDistance(lat_me, long_me, companyLat, companyLong);
            mMarkerMe.showInfoWindow();
            mMarkerMe.setToTop();
        }

    }

    public void showMyLocation(final LatLng latLng) {
        // A placeholder marker from the layout is added at once. Glide then loads the avatar and
        // swaps in a marker built from a view holding it. On failure it swaps in the view without
        // the avatar. Relative avatar paths get a host prefix: paths starting "/M00" directly,
        // others under an extra path segment.
        if (!isAdded()) return;
        final MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.view_checkin_logo, null, false);
        markerOption.icon(BitmapDescriptorFactory.fromView(LayoutInflater.from(mContext).inflate(R.layout.view_checkin_logo, null, false)));
        markerOption.setFlat(true);
        if (mMarkerMe != null) mMarkerMe.remove();
        mMarkerMe = amap.addMarker(markerOption);
        mMarkerMe.setTitle("我");
        mMarkerMe.setInfoWindowEnable(true);
        final CircleImageView logo = (CircleImageView) view.findViewById(R.id.checkinlogo);
        String url = AppContext.getInstance().getUserInfo().getPic();
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            if (url.startsWith("/M00")) {
                url = "http://img.checkin.example" + url;
            } else {
                url = "http://img.checkin.example/serverimages/" + url;
            }
        }
        Glide.with(mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                logo.setImageBitmap(resource);
                BitmapDescriptor d = BitmapDescriptorFactory.fromView(view);
                MarkerOptions markerOption2 = new MarkerOptions();
                markerOption2.position(latLng);
                markerOption2.icon(d);
                markerOption2.setFlat(true);
                if (mMarkerMe != null) mMarkerMe.remove();
                mMarkerMe = amap.addMarker(markerOption2);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                BitmapDescriptor d = BitmapDescriptorFactory.fromView(view);
                MarkerOptions markerOption2 = new MarkerOptions();
                markerOption2.position(latLng);
                markerOption2.icon(d);
                markerOption2.setFlat(true);
                if (mMarkerMe != null) mMarkerMe.remove();
                mMarkerMe = amap.addMarker(markerOption2);
            }
        });

    }

    /**
     * Returns null; the window's whole view comes from getInfoWindow.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    /**
     * 信息窗口：更新打卡按钮状态并显示位置提示
     *
     * @param m
     * @return
     */
    @Override
    public View getInfoWindow(Marker m) {
        // Runs whenever a marker's window is shown, and restyles the check button as a side
        // effect. Example: checkRange 300, id "12", distance 450 gives a forced field check. At
        // distance 200 the non-field branch clears id and shows the normal label.
        System.out.println("currentCheckType==============================" + currentCheckType);
        System.out.println("id==============================" + id);
        System.out.println("distanceBetweenMeAndCompany==============================" + distanceBetweenMeAndCompany);
        System.out.println("checkRange==============================" + checkRange);
        // 打卡为 外勤时，标题显示 外勤打卡
        if (currentCheckType == TYPE_CHECK_OUT) {
            if (distanceBetweenMeAndCompany <= checkRange) {
                mCheckType.setText(work == 1 ? "上班打卡" : "下班打卡");
                mAction.setImageDrawable(ContextCompat.getDrawable(mContext, R.color.check_in_border));
                mInsideCircle.setImageDrawable(ContextCompat.getDrawable(mContext, R.color.theme_color));
            } else if (distanceBetweenMeAndCompany > checkRange) {
                //外勤打卡
                currentCheckType = TYPE_CHECK_OUT;
                mCheckType.setText("外勤打卡");
                mAction.setImageDrawable(ContextCompat.getDrawable(mContext, R.color.check_out_border));
                mInsideCircle.setImageDrawable(ContextCompat.getDrawable(mContext, R.color.check_out_inside));
            }
        } else {
            if (!"".equals(id) && distanceBetweenMeAndCompany > checkRange) {
                //强制外勤打卡
                mCheckType.setText("外勤打卡");
                mAction.setImageDrawable(ContextCompat.getDrawable(mContext, R.color.check_out_border));
                mInsideCircle.setImageDrawable(ContextCompat.getDrawable(mContext, R.color.check_out_inside));
            } else {
                //上班打卡
                id = "";
                mCheckType.setText(work == 1 ? "上班打卡" : "下班打卡");
                mAction.setImageDrawable(ContextCompat.getDrawable(mContext, R.color.check_in_border));
                mInsideCircle.setImageDrawable(ContextCompat.getDrawable(mContext, R.color.theme_color));
            }
        }

        //显示提示信息
        TextView info = new TextView(mContext);
        info.setBackgroundColor(Color.WHITE);
        info.setPadding(30, 12, 30, 15);
        if (id.equals("")) {
            //当前不在打卡范围内
            if (distanceBetweenMeAndCompany > checkRange) {
                info.setText("不在打卡范围内");
                info.setTextColor(Color.RED);
            } else {
                //在打卡范围内
                String normalText = "已在范围内：" + (TextUtils.isEmpty(getCurrentLocationStr()) ? companyName : getCurrentLocationStr()) + " 地点微调";
                SpannableString ss = new SpannableString(normalText);

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        //设置点击事件,选择范围内的地点
                        ShowPoiDialog();
                    }
                };

                // length - 4 to length covers exactly "地点微调". The flag 33 used alongside is the
                // value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                ss.setSpan(clickableSpan, normalText.length() - 4, normalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.theme_color)), normalText.length() - 4, normalText.length(), 33);
                info.setText(ss);
                info.setMovementMethod(LinkMovementMethod.getInstance());
                info.setTextColor(ContextCompat.getColor(mContext, R.color.m333333));
            }

        } else if (!id.equals("")) {
            String str = (distanceBetweenMeAndCompany > checkRange) ? "外勤地点:" : "已在范围内:";
            String normalText = str + (TextUtils.isEmpty(getCurrentLocationStr()) ? companyName : getCurrentLocationStr()) + " 地点微调";
            SpannableString ss = new SpannableString(normalText);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    gotoActivityForResult(SelectCheckInAddrActivity.class, 201);
                }
            };

            ss.setSpan(clickableSpan, normalText.length() - 4, normalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.theme_color)), normalText.length() - 4, normalText.length(), 33);
            info.setText(ss);
            info.setMovementMethod(LinkMovementMethod.getInstance());
            info.setTextColor(ContextCompat.getColor(mContext, R.color.m333333));
        } else {
            if (currentCheckType == TYPE_CHECK_ERROR) {
                info.setText(getCurrentLocationStr());
                info.setTextColor(ContextCompat.getColor(mContext, R.color.m333333));
            }
        }

        return info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 201 with RESULT_OK and data counts. Location stops so later fixes do not
        // move the marker off the picked point. The marker, title and camera then follow the
        // chosen POI, but the distance is not recomputed here.
        if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) return;
                mlocationClient.stopLocation();
                mPoiItemChanged = data.getParcelableExtra("poi");
                locationStr = mPoiItemChanged.getTitle();
                if (mOutDialog != null) mOutDialog.setTitle(locationStr);
                LatLng latLng = new LatLng(mPoiItemChanged.getLatLonPoint().getLatitude(), mPoiItemChanged.getLatLonPoint().getLongitude());
                showMyLocation(latLng);
                moveCenter(latLng, mapZoom == 0 ? 17 : mapZoom);
            }
        }
    }

    /**
     * Built once with the converted company point and range, until locate-now clears it. A pick
     * farther from the company than checkRange is rejected. An accepted pick stops location,
     * becomes mPoiItemChanged and recomputes the distance.
     */
    public void ShowPoiDialog() {
        if (!isAdded()) return;
        if (mBottomDialog == null) {
            mBottomDialog = new CheckInAddrBottomDialog(mContext, new LatLng(companyLat, companyLong), checkRange);
            mBottomDialog.setSelectAction(new CheckInAddrBottomDialog.SelectAction() {
                @Override
                public void select(PoiItem poiItem) {
                    if (poiItem == null) {
                        showToast("未检索到附近地点");
                    } else {
                        double llongtitude = LocationUtils.getDistance(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), companyLat, companyLong);
                        if (llongtitude > checkRange) {
                            showToast("选择的点不在范围内");
                            return;
                        }
                        mlocationClient.stopLocation();
                        mPoiItemChanged = poiItem;
                        locationStr = mPoiItemChanged.getTitle();
                        if (mOutDialog != null) mOutDialog.setTitle(locationStr);
                        LatLng latLng = new LatLng(mPoiItemChanged.getLatLonPoint().getLatitude(), mPoiItemChanged.getLatLonPoint().getLongitude());
                        showMyLocation(latLng);
                        moveCenter(latLng, mapZoom == 0 ? 17 : mapZoom);
                        //这里也需要处理距离
                        calculateDistance();
                    }
                }
            });
        }
        mBottomDialog.show();
    }

    public void initWifiCheckTip() {
        // Called on each resume, so the tip hides once wifi is on. Otherwise WifiClickSpan is
        // attached to a fixed character range of the message.
        if (NetworkUtil.isWifiConnected()) {
            mWifiTip.setVisibility(View.GONE);
        } else {
            mWifiTip.setVisibility(View.VISIBLE);
            String normalText = "\"打开wifi可以提高定位准度,去打开wifi\"";
            SpannableString ss = new SpannableString(normalText);
            ss.setSpan(new WifiClickSpan(mContext), 16, 23, 33);          // 设置可点击文本
            mWifiTip.setText(ss);
            mWifiTip.setMovementMethod(LinkMovementMethod.getInstance());   //设置开始响应点击事件
        }
    }

    @Override
    public void onDestroy() {
        // The map is destroyed, the client is unregistered, stopped and destroyed, and all queued
        // handler messages are dropped so no tick touches the destroyed views.
        super.onDestroy();
        mMapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops the clock tick while paused. onResume restarts it immediately.
        handler.removeMessages(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_check_left;
    }

    @Override
    protected void uploadSuccess(String pic) {
        //上传完成后返回图片url
        if (mOutDialog == null) return;
        mOutDialog.addNewPic(pic);
    }

    public void setCheckTIme() {
        // The displayed time uses HH:mm in the default locale, and the handler refreshes it every
        // second.
        String hms = TimeUtils.date2String(new Date(), new SimpleDateFormat("HH:mm", Locale.getDefault()));
        mCheckTime.setText(hms);
    }

    private String imei = "";

    /**
     * 获取IMEI
     */
    private void checkIMEI_Permision() {
        // Read once in initData and read again whenever a submit or update finds it empty. An
        // empty value blocks both requests.
        imei = SystemUtil.getIMEI(mContext);
    }
}
