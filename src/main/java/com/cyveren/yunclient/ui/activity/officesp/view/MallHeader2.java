/*
 * Builds a mall header view with a banner carousel, a navigation entry feed and a one-shot
 * location fix. The constructor starts the location client, inflates and binds the layout,
 * requests the navigation entries and wires banner taps. Banner images arrive only when a caller
 * passes the banner list to setBanner, which also supplies the data that tap handling indexes
 * into. Navigation entries are flattened into parallel lists that are rebuilt on each freshData
 * call. Successful location fixes are kept in a field, and attaching and detaching the view starts
 * and stops locating.
 */
package com.cyveren.yunclient.ui.activity.officesp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.Subject;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.mall.AdvInfo;
import com.cyveren.yunclient.entity.mall.DiDiTicket;
import com.cyveren.yunclient.entity.mall.ExpiredBean;
import com.cyveren.yunclient.entity.mall.Nav;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.mall.JdProductListActivity;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivity;
import com.cyveren.yunclient.ui.activity.others.WebActivity;
import com.cyveren.yunclient.ui.mall_new.AdvActivity;
import com.cyveren.yunclient.ui.mall_new.DidiActivity;
import com.cyveren.yunclient.ui.mall_new.NullAdvActivity;
import com.cyveren.yunclient.ui.mall_new.TestActivity;
import com.cyveren.yunclient.ui.view.mall.WaitActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MallHeader2 extends RelativeLayout implements AMapLocationListener {
    Context mContext;
    MallHeader1Click mHeadClick;
    @BindView(R.id.rollViewPager)
    RollPagerView mRollview;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private List<Subject> subjectList;
    private List<Subject> subjectList_com;
    private List<ExpiredBean.DataBean> data;

    /**
     * Last successful fix from onLocationChanged; stays null until one arrives and keeps the older
     * fix when a later attempt fails.
     */
    private AMapLocation location;

    /**
     * Banner from the most recent tap, overwritten on every tap.
     */
    private ExpiredBean.DataBean item;
    private int currentIndex;
    private int currentIndex_com;

    /**
     * title_name, icons, Ids, type and ishot are parallel: index i of each describes the same
     * navigation entry, so they are cleared and appended together.
     */
    private List<String> title_name = new ArrayList<>();
    private List<String> title_name_com = new ArrayList<>();
    private List<String> LinkDatas = new ArrayList<>();
    private List<String> icons = new ArrayList<>();
    private List<String> icons_com = new ArrayList<>();
    private List<String> Company_type = new ArrayList<>();
    private List<Boolean> ishot = new ArrayList<>();
    private List<Boolean> ishot_com = new ArrayList<>();

    private List<String> Ids = new ArrayList<>();
    private List<String> type = new ArrayList<>();

    /**
     * Number of entries taken from each navigation page except the last, and the divisor for the
     * page count.
     */
    private final int pageSize = 8;
    private final int pageSize_com = 4;

    private TestLoopAdapter mLoopAdapter;

    public MallHeader2(Context context) {
        this(context, null);
    }

    public MallHeader2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallHeader2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // The listener and options are set before startLocation so the first request already uses
        // high accuracy and the single-fix settings from initOption.
        locationClient = new AMapLocationClient(context);
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationListener(this);
        initOption();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();

        // Inflating with this view as root and then binding fills mRollview, which must exist
        // before the adapter is built on it.
        LayoutInflater.from(context).inflate(R.layout.head_mall_tab2, this);
        ButterKnife.bind(this);
        initPersonalBlock();
        // The adapter starts with an empty image array, so the carousel shows nothing until
        // setBanner supplies images.
        mLoopAdapter = new TestLoopAdapter(mRollview);
        mRollview.setAdapter(mLoopAdapter);
        mRollview.setOnItemClickListener( new OnItemClickListener() {
            @Override
            public void onItemClick(int itemid) {
                // itemid is a position in data, which setBanner stores in the same order as the
                // images; setBanner must have run before any tap, since data is only assigned
                // there.
                item=data.get(itemid);
                // An empty link does nothing; otherwise link_type picks the target: 0 opens the
                // URL in WebActivity, 1 passes the link as a goods skuid, 2, 3 and 4 open the
                // product list with the link under flid, slid or catId, and 6 asks the server
                // first; any other type is ignored.
                if (!TextUtils.isEmpty(item.getLink_url())) {
                    if ("0".equals(item.getLink_type())) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url",item.getLink_url());
                        mContext.startActivity(intent);

                    } else if ("1".equals(item.getLink_type())) {
                        Intent intent = new Intent(mContext, DetailGoodsActivity.class);
                        intent.putExtra("skuid",item.getLink_url());
                        mContext.startActivity(intent);

                    } else if ("2".equals(item.getLink_type())) {
                        Intent intent = new Intent(mContext, JdProductListActivity.class);
                        intent.putExtra("flid",item.getLink_url());
                        mContext.startActivity(intent);

                    } else if ("3".equals(item.getLink_type())) {
                        Intent intent = new Intent(mContext, JdProductListActivity.class);
                        intent.putExtra("slid",item.getLink_url());
                        mContext.startActivity(intent);

                    } else if ("4".equals(item.getLink_type())) {
                        Intent intent = new Intent(mContext, JdProductListActivity.class);
                        intent.putExtra("catId",item.getLink_url());
                        mContext.startActivity(intent);
                    } else if ("6".equals(item.getLink_type())) {
                        // The tapped banner is kept in a local, so the callbacks use that banner
                        // even if another one is tapped before the response arrives.
                        final ExpiredBean.DataBean tapped = item;
                        // The lookup sends the user id, the link and the fixed values 2, 3 and 1;
                        // a null body ends the flow, a 301 code opens NullAdvActivity and any
                        // other code continues to AdvActivity.
                        ApiClient.getApis_Mall().getActivityInfo(AppContext.getInstance().getUserId_2(), 2, item.getLink_url(), 3, 1)

                                .enqueue(new Callback<AdvInfo>() {
                                    @Override
                                    public void onResponse(Call<AdvInfo> call, retrofit2.Response<AdvInfo> response) {

                                        if (response.body() == null) {
                                            return;
                                        }
                                        if (response.body().getCode() == 301) {
                                            Intent intent = new Intent();
                                            intent.setClass(mContext, NullAdvActivity.class);
                                            mContext.startActivity(intent);
                                        } else {
                                            // Records a view of this banner by id; its result is
                                            // ignored and the next screen opens without waiting
                                            // for it.
                                            ApiClient.getApis_Mall().bannerView(2, 2, tapped.getId()).enqueue(new Callback<BaseMode>() {
                                                @Override
                                                public void onResponse(Call<BaseMode> call, retrofit2.Response<BaseMode> response) {

                                                }

                                                @Override
                                                public void onFailure(Call<BaseMode> call, Throwable t) {

                                                }
                                            });
                                            Bundle bundle = new Bundle();
                                            // The extras are keyed source and linkturl, so the
                                            // receiving screen must read these exact keys.
                                            bundle.putInt("source", 2);
                                            bundle.putString("linkturl", tapped.getLink_url());
                                            Intent intent = new Intent();
                                            intent.setClass(mContext, AdvActivity.class);
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<AdvInfo> call, Throwable t) {

                                    }
                                });


                    }
                }
            }
        });
        ApiClient.getApis_Mall().Bannerindex(AppContext.getInstance().getUserId_2()).enqueue(new Callback<ExpiredBean>() {
            @Override
            public void onResponse(Call<ExpiredBean> call, Response<ExpiredBean> response) {
                if(response.body()==null){
                }
            }

            @Override
            public void onFailure(Call<ExpiredBean> call, Throwable t) {

            }
        });
    }

    /**
     * Requests getNav with "81" and flattens its per_list pages into the parallel lists. A single
     * page is copied whole; with several pages, each page before the last gives exactly pageSize
     * entries and the last gives all of its own, so every earlier page must hold at least eight
     * entries or get(j) throws. Pages of 8, 8 and 3 entries yield 19 items. A null body or null
     * data leaves the lists untouched, and a failure is ignored.
     */
    private void initPersonalBlock() {
        ApiClient.getApis_Mall().getNav("81").enqueue(new Callback<Nav>() {
            @Override
            public void onResponse(Call<Nav> call, Response<Nav> response) {
                if (response.body() == null) {
                } else if (response.body().getData() == null) {
                } else {


                    // Clearing first keeps a repeated call from freshData from appending a second
                    // copy of every entry.
                    title_name.clear();
                    icons.clear();
                    ishot.clear();
                    Ids.clear();
                    type.clear();

                    if (response.body().getData().getPer_list().size() == 1) {

                        for (int j = 0; j < response.body().getData().getPer_list().get(0).size(); j++) {
                            title_name.add(response.body().getData().getPer_list().get(0).get(j).getTitle());
                            icons.add(response.body().getData().getPer_list().get(0).get(j).getImg());
                            Ids.add(response.body().getData().getPer_list().get(0).get(j).getLink_data());
                            type.add(response.body().getData().getPer_list().get(0).get(j).getLink_type());

                            // An is_hot of 1 marks the entry hot; any other value is stored as
                            // false.
                            if (response.body().getData().getPer_list().get(0).get(j).getIs_hot() == 1) {
                                ishot.add(true);
                            } else {
                                ishot.add(false);
                            }
                        }
                    } else if (response.body().getData().getPer_list().size() != 0) {
                        // The outer loop stops one short of the last page, which the next block
                        // reads using that page's real size.
                        for (int i = 0; i < response.body().getData().getPer_list().size() - 1; i++) {
                            for (int j = 0; j < pageSize; j++) {
                                title_name.add(response.body().getData().getPer_list().get(i).get(j).getTitle());
                                icons.add(response.body().getData().getPer_list().get(i).get(j).getImg());
                                Ids.add(response.body().getData().getPer_list().get(i).get(j).getLink_data());
                                type.add(response.body().getData().getPer_list().get(i).get(j).getLink_type());
                                if (response.body().getData().getPer_list().get(i).get(j).getIs_hot() == 1) {
                                    ishot.add(true);
                                } else {
                                    ishot.add(false);
                                }

                            }
                        }
                        if (response.body().getData().getPer_list().size() != 1) {
                            for (int i = 0; i < response.body().getData().getPer_list().get(response.body().getData().getPer_list().size() - 1).size(); i++) {

                                title_name.add(response.body().getData().getPer_list().get(response.body().getData().getPer_list().size() - 1).get(i).getTitle());
                                icons.add(response.body().getData().getPer_list().get(response.body().getData().getPer_list().size() - 1).get(i).getImg());
                                Ids.add(response.body().getData().getPer_list().get(response.body().getData().getPer_list().size() - 1).get(i).getLink_data());
                                type.add(response.body().getData().getPer_list().get(response.body().getData().getPer_list().size() - 1).get(i).getLink_type());
                                if (response.body().getData().getPer_list().get(response.body().getData().getPer_list().size() - 1).get(i).getIs_hot() == 1) {
                                    ishot.add(true);
                                } else {
                                    ishot.add(false);
                                }
                            }
                        }
                    }

                    // An empty per_list skips this, so subjectList keeps its earlier value, or
                    // null on the first call.
                    if (response.body().getData().getPer_list().size() != 0) {
                        currentIndex = 0;
                        subjectList = new ArrayList<>();
                        subjectList.clear();
                        for (int i = 0; i < title_name.size(); i++) {
                            // Each Subject combines index i of the five parallel lists.
                            subjectList.add(new Subject(title_name.get(i), icons.get(i), ishot.get(i),Ids.get(i),type.get(i)));
                        }
                        // tmp becomes the number of pages of eight: 19 subjects give ceil(19 /
                        // 8.0) = 3, and exactly 16 give 2.
                        double tmp = subjectList.size() * 1.0;
                        tmp = Math.ceil(tmp / pageSize);
                        List<RecyclerView> pageViews = new ArrayList<>();

                    }
                }
            }

            @Override
            public void onFailure(Call<Nav> call, Throwable t) {

            }
        });
    }



    /**
     * Returns true when either the GPS or the network location provider is enabled; it does not
     * check the app's location permission.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }

        return false;
    }

    /**
     * Requests an address with each fix, allows cached positions and, with once-location set, asks
     * for a single fix per start.
     */
    private void initOption() {
        locationOption.setNeedAddress(true);
        locationOption.setLocationCacheEnable(true);
        locationOption.setInterval(5000);
        locationOption.setOnceLocation(true);
    }

    /**
     * Starts clz with FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing instance in the task is
     * brought forward rather than a new one stacked; the bundle is attached only when not null,
     * and a null context or class starts nothing.
     */
    public void startActivityTask(Class<? extends Activity> clz, Bundle bundle) {
        Intent intent;
        if (mContext != null && clz != null && bundle != null) {
            intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(mContext, clz);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            mContext.startActivity(intent);
        }
        if (mContext != null && clz != null && bundle == null) {
            intent = new Intent();
            intent.setClass(mContext, clz);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            mContext.startActivity(intent);
        }
    }

    /**
     * Plain start, with no flags or extras.
     */
    public void gotoActivity(Class<?> activity) {
        Intent intent = new Intent();
        intent.setClass(mContext, activity);
        mContext.startActivity(intent);
    }

    public void setHeadClick(MallHeader1Click click) {
        this.mHeadClick = click;
    }

    /**
     * Re-requests only the navigation entries; the banner changes only through setBanner.
     */
    public void freshData() {
        initPersonalBlock();
    }

    public RollPagerView getRollview() {
        return mRollview;
    }

    /**
     * Stores list as the tap data and turns each image path into a full URL in the same order.
     * Paths starting with http are kept, a path starting with /M00 is appended directly to the
     * image host, and any other path is appended after the host's serverimages folder. Null or
     * empty paths pass through unchanged. For example, /M00/a.jpg gets just the host in front,
     * while b.jpg gets the host plus /serverimages/.
     */
    public void setBanner(List<ExpiredBean.DataBean> list) {
        data = list;
        final String[] imgs = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            String img = list.get(i).getImages();
            if (!TextUtils.isEmpty(img)) {
                if (!img.startsWith("http")) {
                    if (img.startsWith("/M00")) {
                        img = "http://img.images.example" + img;
                    } else {
                        img = "http://img.images.example/serverimages/" + img;
                    }
                }
            }
            imgs[i] = img;
        }
        // Posting through the root view runs the adapter update on the UI thread, whichever thread
        // setBanner is called from.
        this.getRootView().post(new Runnable() {
            @Override
            public void run() {
                mLoopAdapter.setImgs(imgs);
            }
        });

    }

    public interface MallHeader1Click {
        void clickRight();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            location = aMapLocation;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        locationClient.startLocation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before super detaches ends location requests while the view is out of the
        // window.
        locationClient.stopLocation();
        super.onDetachedFromWindow();
    }

    /**
     * Sends the fix's latitude and longitude with the user id and routes on the reply code: 200 or
     * 0 opens DidiActivity with Order_id and Ticket, 201 shows the tip dialog, 304 opens
     * WaitActivity and any other code shows the server message in a toast. The body must not be
     * null, since every branch reads it.
     */
    private void getTicket(@NonNull AMapLocation location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        Log.e("经度", "" + location.getLatitude());
        Log.e("纬度", "" + location.getLongitude());
        ApiClient.getApis1_2().getTicketOrder(AppContext.getInstance().getUserId_2(), location.getLatitude(), location.getLongitude()).enqueue(new Callback<DiDiTicket>() {
            @Override
            public void onResponse(Call<DiDiTicket> call, final Response<DiDiTicket> response) {
                if (response.body().getCode() == 200 || response.body().getCode() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Order_id", response.body().getData().getOrder_id());
                    Log.e("类型o", response.body().getData().getOrder_id());
                    bundle.putString("Ticket", response.body().getData().getTicket());
                    Intent intent = new Intent();
                    intent.setClass(mContext, DidiActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if (response.body().getCode() == 201) {
                    showTip(response);
                } else if (response.body().getCode() == 304) {
                    gotoActivity(WaitActivity.class);
                } else {
                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<DiDiTicket> call, Throwable t) {
                // A network failure shows the throwable's text in a short toast.
                Toast.makeText(mContext, "" + t, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Shows a dialog with a custom layout whose only button opens TestActivity with the price,
     * start and end places, quota and order number from the response.
     */
    private void showTip(@NonNull final Response<DiDiTicket> response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view =LayoutInflater.from(getContext()).inflate(R.layout.item_dididailog,null);
        builder.setView(view);
        builder.setPositiveButton("前往", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                bundle.putString("price", response.body().getData().getPay_money());
                bundle.putString("start_place", response.body().getData().getStart_place());
                bundle.putString("end_place", response.body().getData().getEnd_place());
                bundle.putString("quota", response.body().getData().getQuota());
                bundle.putString("order_no", response.body().getData().getOrder_no());
                Intent mIntent = new Intent();
                mIntent.setClass(mContext, TestActivity.class);
                mIntent.putExtras(bundle);
                mContext.startActivity(mIntent);
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
        // The button is fetched after show() because an AlertDialog creates its buttons only when
        // shown; its params are then set to full width and wrapped height.
        LinearLayout.LayoutParams positiveButton = (LinearLayout.LayoutParams) ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getLayoutParams();
        positiveButton.height=LinearLayout.LayoutParams.WRAP_CONTENT;
        positiveButton.width=LinearLayout.LayoutParams.MATCH_PARENT;

    }



    /**
     * Supplies carousel pages from an array of image URLs; getRealCount reports the number of
     * images, which is 0 until setImgs runs.
     */
    private class TestLoopAdapter extends LoopPagerAdapter {
        String[] imgs = new String[]{};

        public TestLoopAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        public void setImgs(String[] imgs) {
            this.imgs = imgs;
            // Notifying makes the pager rebuild its pages from the new array.
            this.notifyDataSetChanged();
        }

        @Override
        public View getView(ViewGroup container, int position) {
            Log.i("RollViewPager", "getView:" + imgs[position]);
            ImageView view = new ImageView(container.getContext());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("RollViewPager", "onClick");
                }
            });
            // Each call builds a new ImageView that fills the page, and FIT_XY stretches the image
            // to the page's bounds.
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            Glide.with(mContext).load(imgs[position]).into(view);
            return view;
        }


        @Override
        public int getRealCount() {
            return imgs.length;
        }
    }

}
