/*
 * Builds the top part of a mall screen and sends each tap on it to another screen. The constructor
 * inflates head_mall_tab1, starts a single AMap location fix and sends four requests: four
 * promotion images with their ids, the personal and company icon grids, and the count of beans
 * about to expire. The two rolling banners get their content from outside, through setBanner and
 * setActivitys. Several pieces of state are shared between methods. onLocationChanged keeps the
 * last good fix for the "didi" grid entry. The page listeners keep currentIndex and
 * currentIndex_com, which the grid click handlers use to turn a cell into a list index. setBanner
 * stores the list that the banner click handler reads by position, so it must run before the
 * banner can be tapped.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.Subject;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.mall.AdvInfo;
import com.cyveren.yunclient.entity.mall.CompanyActiv;
import com.cyveren.yunclient.entity.mall.DiDiTicket;
import com.cyveren.yunclient.entity.mall.ExpiredBean;
import com.cyveren.yunclient.entity.mall.MallActivity;
import com.cyveren.yunclient.entity.mall.MallPic;
import com.cyveren.yunclient.entity.mall.MeiTuanIcon;
import com.cyveren.yunclient.entity.mall.Nav;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.labor.activity.LaborHomeActivity;
import com.cyveren.yunclient.ui.activity.mall.JdProductListActivity;
import com.cyveren.yunclient.ui.activity.mall.goods.AutarkyListActivity;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivity;
import com.cyveren.yunclient.ui.activity.mall.newadd.CompanySpecial2Activity;
import com.cyveren.yunclient.ui.activity.mall.newadd.CompanySpecialActivity;
import com.cyveren.yunclient.ui.activity.mall.newadd.CompanySpecialWealListActivity;
import com.cyveren.yunclient.ui.activity.officesp.activity.OfficeHomeActivity;
import com.cyveren.yunclient.ui.activity.others.WebActivity;
import com.cyveren.yunclient.ui.adapter.GridViewAdapter;
import com.cyveren.yunclient.ui.adapter.ViewPagerAdapter;
import com.cyveren.yunclient.ui.fragment.mall.KindActivity;
import com.cyveren.yunclient.ui.mall_new.AdvActivity;
import com.cyveren.yunclient.ui.mall_new.DidiActivity;
import com.cyveren.yunclient.ui.mall_new.JXTJActivity;
import com.cyveren.yunclient.ui.mall_new.MeiTuanWaiMaiActivity;
import com.cyveren.yunclient.ui.mall_new.NullAdvActivity;
import com.cyveren.yunclient.ui.mall_new.OilPayActivity;
import com.cyveren.yunclient.ui.mall_new.PackageExchangeActivity;
import com.cyveren.yunclient.ui.mall_new.PayThePhoneBill;
import com.cyveren.yunclient.ui.mall_new.SpecialBlockActivity;
import com.cyveren.yunclient.ui.mall_new.TestActivity;
import com.cyveren.yunclient.ui.mall_new.TrainTicketActivity;
import com.cyveren.yunclient.ui.mall_new.TuNiuActivity;
import com.cyveren.yunclient.ui.shop.ShopWebActivity;
import com.cyveren.yunclient.ui.view.LoadingDialog2;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.TimeUtils;
import com.cyveren.yunclient.widget.ClickLimit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * It implements AMapLocationListener so that the client built in the constructor sends its fixes
 * to onLocationChanged.
 */
public class MallHeader extends RelativeLayout implements AMapLocationListener {

    LinearLayout ComBlock;
    RollPagerView mRollview;
    TextView bean;
    LinearLayout personalBlock;
    Context mContext;
    MallHeader1Click mHeadClick;
    RelativeLayout block1, block2, block3,block4;
    ImageView mImg1, mImg11, mImg2, mImg22, mImg3,mImg33,mImg4,mImg44;
    TextView text1, text2, text3, text4,text11,text22,text33,text44;
    LinearLayout expiredbean, cancle;
    private ViewPager viewPager, viewPager_com;
    private LinearLayout ll_dot, ll_dot_com;
    private GridView gridView;
    private TestLoopAdapter mLoopAdapter;
    private ActivityAdapter mActivityAdapter;
    /**
     * Index of the page now shown in each icon pager. The page listeners update it, and click()
     * and click_com() multiply it by the page size to find the tapped entry.
     */
    private int currentIndex, currentIndex_com;
    private List<Subject> subjectList, subjectList_com;
    /**
     * Last fix that onLocationChanged received with error code 0. It stays null until the first
     * good fix arrives, and the "didi" grid entry won't go on without one.
     */
    private AMapLocation location;
    /**
     * title_name, icons, ishot, Ids and type are parallel lists for the personal grid. Entry m of
     * each list describes the same icon, and initPersonalBlock zips them into subjectList at the
     * same index.
     */
    private List<String> title_name = new ArrayList<>();
    /**
     * title_name_com, icons_com, ishot_com, LinkDatas and Company_type are the company grid's
     * parallel lists, zipped the same way into subjectList_com.
     */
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
     * Created once in the constructor. It is started again in onAttachedToWindow and the "didi"
     * case, and stopped in onDetachedFromWindow.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * The personal page loop takes this many items from each page. GridViewAdapter uses it as
     * the cell count per page, and click() uses it to turn a grid position into an index in
     * subjectList.
     */
    private final int pageSize = 8;
    /**
     * This is the company counterpart of pageSize, taken by the company page loop and used the
     * same way by click_com().
     */
    private final int pageSize_com = 4;
    /**
     * The banner entry tapped last, set in the banner click handler before it reads link_type and
     * link_url.
     */
    private ExpiredBean.DataBean item;
    /**
     * Banner list handed to setBanner. The banner click handler indexes it with the rolling
     * pager's position, so it has to be set before the first tap.
     */
    private List<ExpiredBean.DataBean> data;

    public MallHeader(Context context) {
        this(context, null);
    }

    public MallHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    ImageView image0, image1, image2, image3;
    /**
     * Ids of the four promotion images, filled by the getIndexAct response. bindClick sends them
     * as "aid", so a tap before that response arrives sends 0.
     */
    int aid0, aid1, aid2, aid3;
    private GridView gridView_com;
    /**
     * The view setup comes in three steps. First the location client is configured and started.
     * Then the layout is inflated and its views are looked up. Last the asynchronous requests are
     * sent, because their callbacks write into those views.
     */
    public MallHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // High-accuracy mode is set before initOption adds the other options. All of them are
        // applied to the client before startLocation, so the first fix already uses them.
        locationClient = new AMapLocationClient(context);
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationListener(this);
        //设置定位参数
        initOption();
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
        // The layout is inflated into this view itself, and the pagers and dot rows are found
        // after that, because findViewById only sees inflated children.
        LayoutInflater.from(context).inflate(R.layout.head_mall_tab1, this);
        ButterKnife.bind(this);

        viewPager = (ViewPager) this.findViewById(R.id.viewPager);
        viewPager_com=(ViewPager)this.findViewById(R.id.viewPager_com);
        ll_dot = (LinearLayout) this.findViewById(R.id.ll_dot);
        ll_dot_com = (LinearLayout) this.findViewById(R.id.ll_dot_com);
        // Sends the icon grid request. Its callback uses viewPager, viewPager_com, ll_dot and
        // ll_dot_com, which were looked up just above.
        initPersonalBlock();
        // The response fills the four promotion ImageViews and aid0 to aid3, by position 0 to 3 of
        // the returned list. A missing body or missing data leaves all of them as they were.
        ApiClient.getApis_Renzi().getIndexAct()
                .enqueue(new Callback<MallPic>() {
                    @Override
                    public void onResponse(Call<MallPic> call, Response<MallPic> response) {
                        if (response.body()==null){
                            return;
                        }
                        if(response.body().getData()==null){
                            return;
                        }
                        ImageLoader.displayByUrlWithErrorPortrait(AppContext.getInstance(), response.body().getData().get(0).getImages(), image0);
                        ImageLoader.displayByUrlWithErrorPortrait(AppContext.getInstance(), response.body().getData().get(1).getImages(), image1);
                        ImageLoader.displayByUrlWithErrorPortrait(AppContext.getInstance(), response.body().getData().get(2).getImages(), image2);
                        ImageLoader.displayByUrlWithErrorPortrait(AppContext.getInstance(), response.body().getData().get(3).getImages(), image3);
                        aid0 = response.body().getData().get(0).getId();
                        aid1 = response.body().getData().get(1).getId();
                        aid2 = response.body().getData().get(2).getId();
                        aid3 = response.body().getData().get(3).getId();

                    }

                    @Override
                    public void onFailure(Call<MallPic> call, Throwable t) {

                    }
                });
        // The adapter starts with an empty image array, so the rolling banner has no pages until
        // setBanner posts real URLs into it.
        mLoopAdapter = new TestLoopAdapter(mRollview);
        mRollview.setAdapter(mLoopAdapter);
        mRollview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position from the rolling pager is an index into data, the list given to
                // setBanner. Its images were built from that list in the same order.
                item = data.get(position);
                // link_type picks the target. "0" opens the URL in WebActivity, "1" opens a goods
                // detail by skuid, and "2", "3" and "4" open JdProductListActivity with flid, slid
                // or catId. "6" asks the server about an ad activity first. An empty link_url, or
                // any other type, does nothing.
                if (!TextUtils.isEmpty(item.getLink_url())) {
                    if ("0".equals(item.getLink_type())) {
                        Intent intent1 = new Intent(mContext, WebActivity.class);
                        intent1.putExtra("url", item.getLink_url());
                        mContext.startActivity(intent1);
                    } else if ("1".equals(item.getLink_type())) {
                        Intent intent1 = new Intent(mContext, DetailGoodsActivity.class);
                        intent1.putExtra("skuid", item.getLink_url());
                        mContext.startActivity(intent1);
                    } else if ("2".equals(item.getLink_type())) {
                        Intent intent1 = new Intent(mContext, JdProductListActivity.class);
                        intent1.putExtra("flid", item.getLink_url());
                        mContext.startActivity(intent1);
                    } else if ("3".equals(item.getLink_type())) {
                        Intent intent1 = new Intent(mContext, JdProductListActivity.class);
                        intent1.putExtra("slid", item.getLink_url());
                        mContext.startActivity(intent1);
                    } else if ("4".equals(item.getLink_type())) {
                        Intent intent1 = new Intent(mContext, JdProductListActivity.class);
                        intent1.putExtra("catId", item.getLink_url());
                        mContext.startActivity(intent1);
                    } else if ("6".equals(item.getLink_type())) {
                        // The tapped banner is kept in a local, so the callbacks use that banner
                        // even if another one is tapped before the response arrives.
                        final ExpiredBean.DataBean tapped = item;
                        // The link_url is sent to getActivityInfo as the activity id. The other
                        // arguments are fixed constants, the same ones the grid's type "6" path
                        // sends.
                        ApiClient.getApis_Mall().getActivityInfo(AppContext.getInstance().getUserId_2(), 2, item.getLink_url(), 3, 1)
                                .enqueue(new Callback<AdvInfo>() {
                                    @Override
                                    public void onResponse(Call<AdvInfo> call, Response<AdvInfo> response) {
                                        if (response.body() == null) {
                                            return;
                                        }
                                        // Code 301 opens NullAdvActivity. Any other code with a
                                        // body opens AdvActivity with source 2 and the link as
                                        // "linkturl".
                                        if (response.body().getCode() == 301) {
                                            Intent intent = new Intent();
                                            intent.setClass(mContext, NullAdvActivity.class);
                                            mContext.startActivity(intent);

                                        } else {
                                            // Before AdvActivity opens, the view of this banner is
                                            // reported with bannerView(2, 2, id). The reply is
                                            // ignored, so a failed report never stops the screen
                                            // from opening.
                                            ApiClient.getApis_Mall().bannerView(2, 2, tapped.getId()).enqueue(new Callback<BaseMode>() {
                                                @Override
                                                public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {

                                                }

                                                @Override
                                                public void onFailure(Call<BaseMode> call, Throwable t) {

                                                }
                                            });


                                            Bundle bundle = new Bundle();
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

        // The second banner shows timed sale items. The data comes later through setActivitys, and
        // the adapter returns a count of 0 while its list is null.
        mActivityAdapter = new ActivityAdapter();
        mRollviewSpecial.setAdapter(mActivityAdapter);
        mRollviewSpecial.setOnItemClickListener(position -> {
            // getData returns a raw List, so the entry is cast to MallActivity. Its sku opens the
            // goods detail screen.
            MallActivity shoppingBanner = (MallActivity) mActivityAdapter.getData().get(position);
            Intent intent1 = new Intent(mContext, DetailGoodsActivity.class);
            intent1.putExtra("skuid", shoppingBanner.getSku());
            mContext.startActivity(intent1);
        });

        // Only quota_out in this response is used, to show or hide the expiring-beans notice. The
        // banner images in the same model are handed in separately through setBanner.
        ApiClient.getApis_Mall().Bannerindex(AppContext.getInstance().getUserId_2()).enqueue(new Callback<ExpiredBean>() {
            @Override
            public void onResponse(Call<ExpiredBean> call, Response<ExpiredBean> response) {
                if (response.body() == null) {
                    return;
                }
                // A positive count is shown inside the message. With quota_out = 30, the text
                // reads "您有30福利豆即将过期，请尽快消费。". Zero or a negative value hides the notice.
                if (response.body().getQuota_out() > 0) {
                    expiredbean.setVisibility(View.VISIBLE);
                    bean.setText("您有" + response.body().getQuota_out() + "福利豆即将过期，请尽快消费。");
                } else {
                    expiredbean.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ExpiredBean> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the personal and the company icon grids from one navigation response, and runs again
     * on every freshData call. For each grid it rebuilds the parallel lists, turns them into
     * Subject entries, cuts them into pages of GridViews in a ViewPager, and adds the dots and the
     * page listener that keeps the current page index.
     */
    private void initPersonalBlock() {
        // One request returns both per_list and com_list. Each of them is a list of pages, and
        // each page is a list of icon entries.
        ApiClient.getApis_Mall().getNav("81")
                .enqueue(new Callback<Nav>() {
                    @Override
                    public void onResponse(Call<Nav> call, Response<Nav> response) {
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getData() == null) {
                            return;
                        }
                        //----------------------------------用户数据 ----------------------

                        title_name.clear();
                        // The lists are emptied before they are filled again, so a second call
                        // from freshData replaces the old entries instead of adding to them.
                        icons.clear();
                        ishot.clear();
                        Ids.clear();
                        type.clear();
                        // With one page, every entry of that page is read, whatever its count.
                        if (response.body().getData().getPer_list().size() == 1) {//集合个数为1说明所有数据都在第一项中
                            personalBlock.setVisibility(View.VISIBLE);
                            ll_dot.setVisibility(VISIBLE);
                            viewPager.setVisibility(View.VISIBLE);
                            for (int j2 = 0; j2 < response.body().getData().getPer_list().get(0).size(); j2++) {//获取集合中的List的个数
                                title_name.add(response.body().getData().getPer_list().get(0).get(j2).getTitle());
                                icons.add(response.body().getData().getPer_list().get(0).get(j2).getImg());
                                Ids.add(response.body().getData().getPer_list().get(0).get(j2)
                                        .getLink_data());//跳转内容
                                type.add(response.body().getData().getPer_list().get(0).get(j2)
                                        .getLink_type());//跳转类型

                                if (response.body().getData().getPer_list().get(0).get(j2).getIs_hot() == 1) {
                                    ishot.add(true);//星是否显示
                                } else {
                                    ishot.add(false);
                                }
                            }
                        } else {
                            // An empty per_list hides the whole personal block with its pager and
                            // dots. The Subject list and pager below are then not rebuilt.
                            if (response.body().getData().getPer_list().size() == 0) {
                                personalBlock.setVisibility(View.GONE);
                                ll_dot.setVisibility(View.GONE);
                                viewPager.setVisibility(View.GONE);
                            } else {
                                personalBlock.setVisibility(View.VISIBLE);
                                ll_dot.setVisibility(View.VISIBLE);
                                viewPager.setVisibility(View.VISIBLE);
                                // Each page except the last is read as exactly pageSize entries,
                                // in page order. Entries past the eighth are not read, and a page
                                // with fewer than eight entries would make get(j) fail.
                                for (int i = 0; i < response.body().getData().getPer_list().size() - 1; i++) {//获取集合个数
                                    for (int j = 0; j < pageSize; j++) {//获取集合中的List的个数
                                        title_name.add(response.body().getData().getPer_list().get(i).get(j).getTitle());
                                        icons.add(response.body().getData().getPer_list().get(i).get(j).getImg());
                                        Ids.add(response.body().getData().getPer_list().get(i).get(j)
                                                .getLink_data());//跳转内容
                                        type.add(response.body().getData().getPer_list().get(i).get(j)
                                                .getLink_type());
                                        if (response.body().getData().getPer_list().get(i).get(j).getIs_hot() == 1) {
                                            ishot.add(true);
                                        } else {
                                            ishot.add(false);
                                        }
                                    }
                                }

                                // The last page is read in full, whatever its length. That way a
                                // short last page, for example 5 entries after two full pages,
                                // comes out as 8 + 8 + 5 = 21 entries.
                                for (int j2 = 0; j2 < response.body().getData().getPer_list()
                                        .get(response.body().getData().getPer_list().size() - 1)
                                        .size(); j2++) {//获取集合中的List的个数

                                    title_name.add(response.body().getData().getPer_list().get(
                                            response.body().getData().getPer_list().size() - 1).get(j2)
                                            .getTitle());
                                    icons.add(response.body().getData().getPer_list().get(
                                            response.body().getData().getPer_list().size() - 1).get(j2)
                                            .getImg());
                                    Ids.add(response.body().getData().getPer_list().get(
                                            response.body().getData().getPer_list().size() - 1).get(j2)
                                            .getLink_data());
                                    type.add(response.body().getData().getPer_list().get(
                                            response.body().getData().getPer_list().size() - 1).get(j2)
                                            .getLink_type());
                                    if (response.body().getData().getPer_list().get(
                                            response.body().getData().getPer_list().size() - 1).get(j2)
                                            .getIs_hot() == 1) {
                                        ishot.add(true);
                                    } else {
                                        ishot.add(false);
                                    }
                                }
                            }
                        }
                        //当判断每组至少有一项数据时进行展示
                        if (response.body().getData().getPer_list().size() != 0) {
                            // Page index 0 is set again before the new pager is built, so the dot
                            // and click logic start from the first page.
                            currentIndex = 0;
                            subjectList = new ArrayList<>();
                            subjectList.clear();
                            for (int m = 0; m < title_name.size(); m++) {
                                subjectList.add(new Subject(title_name.get(m), icons
                                        .get(m), ishot.get(m), Ids.get(m), type.get(m)));
                            }
                            // Page count is the ceiling of entries over pageSize. With 21 entries,
                            // 21 / 8 = 2.625, which rounds up to 3 pages. GridViewAdapter is given
                            // the full list, the page number and pageSize, and shows that page's
                            // slice.
                            int pageCount = (int) Math.ceil(
                                    subjectList.size() * 1.0 / pageSize);//计算组数
                            List<View> pageViews = new ArrayList<>();
                            for (int i = 0; i < pageCount; i++) {
                                // A new GridView is inflated for each page, and the gridView field
                                // is overwritten each time.
                                gridView = (GridView) LayoutInflater.from(getContext())
                                        .inflate(R.layout.layout_grid_view, viewPager,
                                                false);
                                gridView.setAdapter(
                                        new GridViewAdapter(getContext(), subjectList, i,
                                                pageSize));
                                pageViews.add(gridView);

                                // click() is called right after gridView is set, so each page's
                                // GridView gets its own listener before the field moves on to the
                                // next page.
                                click();//点击事件
                            }
                            ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                            // The default pager height is 160dp for two rows of icons. It drops to
                            // 80dp below when a single page has 4 entries or fewer.
                            layoutParams.height = CommonUtil.dip2px(mContext, 160);
                            viewPager.setLayoutParams(layoutParams);
                            viewPager.setAdapter(new ViewPagerAdapter(pageViews));
                            ll_dot.removeAllViews();
                            for (int i = 0; i < pageCount; i++) {
                                // 往LinearLayout里面添加底部点
                                ll_dot.addView(LayoutInflater.from(getContext())
                                        .inflate(R.layout.view_dot, null));
                            }
                            // With one page the dots are hidden. In the other branch, the first
                            // dot gets the selected background to match page 0.
                            if (response.body().getData().getPer_list().size() == 1) {
                                if (response.body().getData().getPer_list().get(0).size() <= 4) {//当数量不超过4的时候只显示一排
                                    ViewGroup.LayoutParams layoutParams2 = viewPager.getLayoutParams();
                                    layoutParams2.height = CommonUtil.dip2px(mContext, 80);
                                    viewPager.setLayoutParams(layoutParams2);
                                }
                                ll_dot.setVisibility(View.GONE);
                            } else {
                                // Dot 0 is marked here because onPageSelected only fires after a
                                // swipe, not for the first page.
                                ll_dot.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);


                            }
                            // 设置ViewPager的滑动监听，主要是设置点点的背景
                            viewPager.addOnPageChangeListener(
                                    new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position,
                                                                   float positionOffset,
                                                                   int positionOffsetPixels) {

                                        }

                                        @Override
                                        public void onPageSelected(int position) {

                                            // The dot at currentIndex, the page shown before, is
                                            // reset first. Then the dot at the new position is
                                            // marked, and currentIndex moves there so click() can
                                            // offset positions.
                                            ll_dot.getChildAt(currentIndex)
                                                    .findViewById(R.id.v_dot)
                                                    .setBackgroundResource(R.drawable.dot_normal);
                                            // 把当前选中的position对应的点点设置为选中状态
                                            ll_dot.getChildAt(position)
                                                    .findViewById(R.id.v_dot)
                                                    .setBackgroundResource(
                                                            R.drawable.dot_selected);
                                            // 最后测定currentIndex = position就好了
                                            currentIndex = position;
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {

                                        }
                                    });
                        }
                        //----------------------------------企业数据 ----------------------
                        title_name_com.clear();
                        // Same rebuild for the company grid, using pageSize_com (4) and the
                        // company list fields.
                        icons_com.clear();
                        ishot_com.clear();
                        Company_type.clear();
                        LinkDatas.clear();
                        // With one page, every company entry is read and the dots are hidden
                        // further down.
                        if (response.body().getData().getCom_list().size() == 1) {//集合个数为1说明所有数据都在第一项中
                            ComBlock.setVisibility(View.VISIBLE);
                            ll_dot_com.setVisibility(VISIBLE);
                            viewPager_com.setVisibility(View.VISIBLE);
                            for (int j2 = 0; j2 < response.body().getData().getCom_list().get(0).size(); j2++) {//获取集合中的List的个数

                                title_name_com.add(response.body().getData().getCom_list().get(0).get(j2).getTitle());
                                icons_com.add(response.body().getData().getCom_list().get(0).get(j2).getImg());
                                Company_type.add(response.body().getData().getCom_list().get(0).get(j2)
                                        .getLink_type());//跳转类型
                                LinkDatas.add(response.body().getData().getCom_list().get(0).get(j2)
                                        .getLink_data());//跳转内容

                                // The hot flag is read from com_list at size() - 1. With exactly
                                // one page in this branch, that index is 0, the same page the
                                // other fields come from.
                                if (response.body().getData().getCom_list().get(response.body().getData().getCom_list().size() - 1).get(j2).getIs_hot() == 1) {
                                    ishot_com.add(true);//星是否显示
                                } else {
                                    ishot_com.add(false);
                                }

                            }
                        } else {
                            if (response.body().getData().getCom_list().size() == 0) {
                                ComBlock.setVisibility(View.GONE);
                                ll_dot_com.setVisibility(View.GONE);
                                viewPager_com.setVisibility(View.GONE);
                            } else {
                                ComBlock.setVisibility(View.VISIBLE);
                                ll_dot_com.setVisibility(View.VISIBLE);
                                viewPager_com.setVisibility(View.VISIBLE);
                                // Each company page except the last is read as exactly
                                // pageSize_com entries, and the last page is read in full in the
                                // loop after this one.
                                for (int i = 0; i < response.body().getData().getCom_list().size() - 1; i++) {//获取集合个数
                                    for (int j = 0; j < pageSize_com; j++) {//获取集合中的List的个数

                                        title_name_com.add(response.body().getData().getCom_list().get(i).get(j).getTitle());
                                        icons_com.add(response.body().getData().getCom_list().get(i).get(j).getImg());
                                        Company_type.add(response.body().getData().getCom_list().get(i).get(j)
                                                .getLink_type());//跳转类型
                                        LinkDatas.add(response.body().getData().getCom_list().get(i).get(j)
                                                .getLink_data());//跳转内容
                                        if (response.body().getData().getCom_list().get(i).get(j).getIs_hot() == 1) {
                                            ishot_com.add(true);

                                        } else {
                                            ishot_com.add(false);

                                        }

                                    }
                                }

                                // The last company page is read to its real length, so a final
                                // page of 2 after one full page gives 4 + 2 = 6 entries.
                                for (int j2 = 0; j2 < response.body().getData().getCom_list().get(response.body().getData().getCom_list().size() - 1).size(); j2++) {//获取集合中的List的个数

                                    title_name_com.add(response.body().getData().getCom_list().get(response.body().getData().getCom_list().size() - 1).get(j2).getTitle());
                                    icons_com.add(response.body().getData().getCom_list().get(response.body().getData().getCom_list().size() - 1).get(j2).getImg());
                                    Company_type.add(response.body().getData().getCom_list().get(response.body().getData().getCom_list().size() - 1).get(j2)
                                            .getLink_type());
                                    LinkDatas.add(response.body().getData().getCom_list().get(response.body().getData().getCom_list().size() - 1).get(j2)
                                            .getLink_data());

                                    if (response.body().getData().getCom_list().get(response.body().getData().getCom_list().size() - 1).get(j2).getIs_hot() == 1) {
                                        ishot_com.add(true);

                                    } else {
                                        ishot_com.add(false);

                                    }
                                }
                            }
                        }
                        //当判断每组至少有一项数据时进行展示
                        if (response.body().getData().getCom_list().size() != 0) {
                            // Page index and list are reset so a refresh starts the company pager
                            // on page 0.
                            currentIndex_com = 0;
                            subjectList_com = new ArrayList<>();
                            subjectList_com.clear();
                            for (int m = 0; m < title_name_com.size(); m++) {
                                subjectList_com.add(new Subject(title_name_com.get(m), icons_com
                                        .get(m), ishot_com.get(m), LinkDatas.get(m), Company_type.get(m)));
                            }
                            // With 6 company entries, 6 / 4 = 1.5, which rounds up to 2 pages.
                            // Unlike the personal pager, the company pager keeps the height set in
                            // the layout.
                            int pageCount = (int) Math.ceil(subjectList_com.size() * 1.0 / pageSize_com);//计算组数
                            List<View> pageViews = new ArrayList<>();
                            for (int i = 0; i < pageCount; i++) {
                                gridView_com = (GridView) LayoutInflater.from(getContext()).inflate(R.layout.layout_grid_view, viewPager_com, false);
                                gridView_com.setAdapter(
                                        new GridViewAdapter(getContext(), subjectList_com, i, pageSize_com));
                                pageViews.add(gridView_com);

                                // Same pattern as click(): each page's GridView gets its listener
                                // while gridView_com points at it.
                                click_com();//点击事件
                            }
                            viewPager_com.setAdapter(new ViewPagerAdapter(pageViews));
                            ll_dot_com.removeAllViews();
                            for (int i = 0; i < pageCount; i++) {
                                // 往LinearLayout里面添加底部点
                                ll_dot_com.addView(LayoutInflater.from(getContext()).inflate(R.layout.view_dot, null));
                            }

                            // A single company page hides its dots. With more pages, dot 0 starts
                            // out selected.
                            if (response.body().getData().getCom_list().size() == 1) {
                                ll_dot_com.setVisibility(View.GONE);
                            } else {
                                ll_dot_com.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);


                            }
                            // 设置ViewPager的滑动监听，主要是设置点点的背景
                            viewPager_com.addOnPageChangeListener(
                                    new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position,
                                                                   float positionOffset,
                                                                   int positionOffsetPixels) {

                                        }

                                        @Override
                                        public void onPageSelected(int position) {

                                            // This does the same dot bookkeeping as the personal
                                            // pager, on ll_dot_com and currentIndex_com.
                                            ll_dot_com.getChildAt(currentIndex_com)
                                                    .findViewById(R.id.v_dot)
                                                    .setBackgroundResource(R.drawable.dot_normal);
                                            // 把当前选中的position对应的点点设置为选中状态
                                            ll_dot_com.getChildAt(position)
                                                    .findViewById(R.id.v_dot)
                                                    .setBackgroundResource(
                                                            R.drawable.dot_selected);
                                            // 最后测定currentIndex = position就好了
                                            currentIndex_com = position;
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFailure(Call<Nav> call, Throwable t) {

                    }
                });
    }

    /**
     * Sends a tap on a company grid cell to its feature, matching by substring on the entry's
     * data. The checks run in a fixed order, so data holding both "exchange" and "welfare" goes to
     * the package exchange. Data that matches none of the four keywords does nothing. The tap
     * throttle is checked only after a keyword matches.
     */
    private void click_com(){
        gridView_com.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell position is relative to the visible page. On page 1 (currentIndex_com =
                // 1), cell 2 maps to 2 + 1 * 4 = 6 in subjectList_com.
                position += currentIndex_com * pageSize_com;
                //对应icon类型                    //对应Geturl类型
                if (subjectList_com.get(position).getData().contains("exchange")) {
                    //企业套包
                    if (!ClickLimit.isOnClick()) return;
                    // user_type 3 in preferences gets a toast instead of the package exchange. The
                    // welfare branch below does the same check.
                    if (AppContext.getPreUtils().getInt("user_type", 0) == 3){
                        Toast.makeText(mContext, "您暂未加入企业", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mContext.startActivity(new Intent(mContext, PackageExchangeActivity.class));

                } else if (subjectList_com.get(position).getData().contains("welfare")) {
                    //员工福利
                    if (!ClickLimit.isOnClick()) return;
                    if (AppContext.getPreUtils().getInt("user_type", 0) == 3){
                        Toast.makeText(mContext, "您暂未加入企业", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The loading dialog is closed in both onSuccess and onFailure, so it never
                    // stays on screen after a reply.
                    LoadingDialog2.show(mContext, "");
                    ApiClient.getApis_Mall().companyActivityList(AppContext.getInstance().getCid(), 1)
                            .enqueue(new MyCallback<List<CompanyActiv>>() {
                                @Override
                                public void onSuccess(List<CompanyActiv> companyActiv, String message) {
                                    LoadingDialog2.dismiss(mContext);
                                    // Exactly one activity opens it directly. Get_type 3 goes to
                                    // CompanySpecial2Activity, and any other type goes to
                                    // CompanySpecialWealListActivity with its name as title. A
                                    // null list, an empty one, or more than one opens the
                                    // CompanySpecialActivity list.
                                    if(companyActiv != null && companyActiv.size() == 1){
                                        CompanyActiv act = companyActiv.get(0);
                                        if (act.getGet_type() == 3){
                                            Intent intent = new Intent(mContext, CompanySpecial2Activity.class);
                                            intent.putExtra("activid", act.getId());
                                            intent.putExtra("packages", act.getPackages());
                                            mContext.startActivity(intent);
                                            Log.i("Sactivity","CompanySpecial2Activity");
                                        }else {
                                            Intent intent = new Intent(mContext, CompanySpecialWealListActivity.class);
                                            intent.putExtra("activid", act.getId());
                                            intent.putExtra("packages", act.getPackages());
                                            intent.putExtra("title", act.getName());
                                            mContext.startActivity(intent);
                                            Log.i("Sactivity","CompanySpecialWealListActivity");
                                        }
                                    }else {
                                        mContext.startActivity(new Intent(mContext, CompanySpecialActivity.class));
                                    }
                                }

                                @Override
                                public void onFailure(int error_code, String msg) {
                                    LoadingDialog2.dismiss(mContext);
                                }
                            });
                } else if (subjectList_com.get(position).getData().contains("office")) {
                    //行政办公
                    if (!ClickLimit.isOnClick()) return;
                    // The "office" and "labour" entries open their screens through static start
                    // helpers, with no extra data.
                    OfficeHomeActivity.start(mContext);

                } else if (subjectList_com.get(position).getData().contains("labour")) {
                    if (!ClickLimit.isOnClick()) return;
                    LaborHomeActivity.start(mContext);

                }
            }
        });
    }



    /**
     * Sends a tap on a personal grid cell to its target. The entry's type picks the kind of target
     * and its data holds the key, URL or id. Type "-1" uses the data as a keyword for a built-in
     * feature. The other types match the banner link types, except that "2", "3" and "4" go
     * through startActivityTask.
     */
    private void click() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The throttle is checked before any branch, so a throttled tap does nothing for
                // every type.
                if (!ClickLimit.isOnClick()) return;
                // With currentIndex = 1 and pageSize = 8, cell 3 on the second page becomes index
                // 11 in subjectList.
                position += currentIndex * pageSize;
                //对应icon类型                    //对应Geturl类型
                if ("-1".equals(subjectList.get(position).getType())) {
                    // The switch compares the data as a String. An unknown keyword falls to
                    // default and does nothing.
                    switch (subjectList.get(position).getData()) {
                        case "shopping":
                            gotoActivity(KindActivity.class);
                            break;
                        case "mobile":
                            gotoActivity(PayThePhoneBill.class);
                            break;
                        case "ticket":
                            gotoActivity(TrainTicketActivity.class);
                            break;
                        case "sn_shopping":
                            gotoActivity(ShopWebActivity.class);
                            break;
                        case "oil":
                            gotoActivity(OilPayActivity.class);
                            break;
                        case "mt_maoyan":
                            // The second argument selects the service and is passed on as
                            // "leixing": 2 here, 1 for waimai and 5 for canyin. Codes 200 and 0
                            // count as success; any other code shows the server message, and
                            // an error reply without a body does nothing.
                            ApiClient.getApis_Renzi().getAccess(AppContext.getInstance().getUserId_2(), "2")
                                    .enqueue(new Callback<MeiTuanIcon>() {
                                        @Override
                                        public void onResponse(Call<MeiTuanIcon> call, Response<MeiTuanIcon> response) {
                                            if (response.body() == null) {
                                                return;
                                            }
                                            if(response.body().getCode()==200||response.body().getCode()==0) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("url",response.body().getData());
                                                bundle.putString("leixing", "2");
                                                Intent intent = new Intent();
                                                intent.setClass(mContext, MeiTuanWaiMaiActivity.class);
                                                intent.putExtras(bundle);
                                                mContext.startActivity(intent);
                                            }else {
                                                Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<MeiTuanIcon> call, Throwable t) {
                                        }
                                    });

                            break;
                        // The didi entry needs three things in order: an enabled provider, a
                        // stored fix, and the city check below. Only then does getTicket create
                        // the order.
                        case "didi":
                            //滴滴快车服务
                            if (!isLocServiceEnable(getContext())) {
                                Toast.makeText(getContext(), "请打开定位", Toast.LENGTH_LONG).show();
                                return;
                            }
                            // Without a fix yet (or after a failed one) a new fix is asked for.
                            if (location == null) {
                                locationClient.startLocation();
                                Toast.makeText(getContext(), "正在定位，请稍后再试", Toast.LENGTH_LONG).show();
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("longitude", String.valueOf(location.getLongitude()));
                            map.put("latitude", String.valueOf(location.getLatitude()));
                            // The "" + prefix turns a null city into the text "null" instead of a
                            // null argument.
                            String city = "" + location.getCity();
                            ApiClient.getApis1_2().getCities(city).enqueue(new Callback<BaseMode>() {
                                @Override
                                public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                                    // The city is accepted only when the string form of the data
                                    // is exactly "1.0". Any other value shows the "not available
                                    // in your city" toast.
                                    if (("" + response.body().getData()).equals("1.0")) {
                                        getTicket(location);
                                    } else {
                                        // The toast's view is taken from a plain Toast.makeText
                                        // result and put on a new Toast, so setText works on a
                                        // view that is already there.
                                        View v = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).getView();
                                        Toast toast = new Toast(getContext());
                                        toast.setView(v);
                                        toast.setText("您所在城市暂未开通滴滴打车功能");
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseMode> call, Throwable t) {
                                }
                            });
                            break;
                        case "tuniu":
                            //途牛旅游
                            String url3 = "http://www.shop-host.example:7070/tuniu/index.html#/?uid=" + AppContext.getInstance().getUserId_2();
                            // The tuniu URL carries the user id as its uid query value.
                            // TuNiuActivity gets it under "url", as the other web screens do.
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("url", url3);
                            Intent intent4 = new Intent();
                            intent4.setClass(mContext, TuNiuActivity.class);
                            intent4.putExtras(bundle4);
                            mContext.startActivity(intent4);

                            break;
                        // Same access flow as mt_maoyan, with service "1" and "leixing" "1".
                        case "mt_waimai":
                            ApiClient.getApis_Renzi().getAccess(AppContext.getInstance().getUserId_2(), "1")
                                    .enqueue(new Callback<MeiTuanIcon>() {
                                        @Override
                                        public void onResponse(Call<MeiTuanIcon> call, Response<MeiTuanIcon> response) {
                                            if (response.body() == null) {
                                                return;
                                            }
                                            if(response.body().getCode()==200||response.body().getCode()==0) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("url",response.body().getData());
                                                bundle.putString("leixing", "1");
                                                Intent intent = new Intent();
                                                intent.setClass(mContext, MeiTuanWaiMaiActivity.class);
                                                intent.putExtras(bundle);
                                                mContext.startActivity(intent);
                                            }else {
                                                Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<MeiTuanIcon> call, Throwable t) {
                                        }
                                    });
                            break;
                        case "dp_canyin":
                            ApiClient.getApis_Renzi().getAccess(AppContext.getInstance().getUserId_2(), "5")
                                    .enqueue(new Callback<MeiTuanIcon>() {
                                        @Override
                                        public void onResponse(Call<MeiTuanIcon> call, Response<MeiTuanIcon> response) {
                                            if (response.body() == null) {
                                                return;
                                            }
                                            if(response.body().getCode()==200||response.body().getCode()==0) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("url",response.body().getData());
                                                bundle.putString("leixing", "5");
                                                Intent intent = new Intent();
                                                intent.setClass(mContext, MeiTuanWaiMaiActivity.class);
                                                intent.putExtras(bundle);
                                                mContext.startActivity(intent);
                                            }else {
                                                Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<MeiTuanIcon> call, Throwable t) {
                                        }
                                    });
                            break;
                        default:
                            break;

                    }
                } else if ("0".equals(subjectList.get(position).getType())) {
                    // Type "0" treats the data as a URL for WebActivity.
                    Intent intent1 = new Intent(mContext, WebActivity.class);
                    intent1.putExtra("url", subjectList.get(position).getData());
                    mContext.startActivity(intent1);
                } else if ("6".equals(subjectList.get(position).getType())) {
                    // The position is copied into a final local so the callback can read the same
                    // entry when the reply comes.
                    final int index = position;
                    ApiClient.getApis_Mall().getActivityInfo(AppContext.getInstance().getUserId_2(), 2,
                            subjectList.get(position).getData(), 3, 1)
                            .enqueue(new Callback<AdvInfo>() {
                                @Override
                                public void onResponse(Call<AdvInfo> call, Response<AdvInfo> response) {
                                    if (response.body() == null) {
                                        return;
                                    }
                                    // This grid path opens NullAdvActivity or AdvActivity like the
                                    // banner's type "6" path, but it sends no bannerView report.
                                    if (response.body().getCode() == 301) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, NullAdvActivity.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("source", 2);
                                        bundle.putString("linkturl", subjectList.get(index).getData());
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
                } else if ("1".equals(subjectList.get(position).getType())) {
                    // Type "1" treats the data as a goods skuid.
                    Intent intent1 = new Intent(mContext, DetailGoodsActivity.class);
                    intent1.putExtra("skuid", subjectList.get(position).getData());
                    mContext.startActivity(intent1);

                } else if ("2".equals(subjectList.get(position).getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flid", subjectList.get(position).getData());
                    // Types "2", "3" and "4" all open JdProductListActivity. The extra key set on
                    // the bundle (flid, slid or catId) tells that screen what the id means.
                    // startActivityTask adds REORDER_TO_FRONT.
                    startActivityTask(JdProductListActivity.class, bundle);

                } else if ("3".equals(subjectList.get(position).getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("slid", subjectList.get(position).getData());
                    startActivityTask(JdProductListActivity.class, bundle);

                } else if ("4".equals(subjectList.get(position).getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("catId", subjectList.get(position).getData());
                    startActivityTask(JdProductListActivity.class, bundle);

                }
            }
        });
    }

    /**
     * Reports a view of the given id with bannerView(2, 4, id) and ignores the reply.
     */
    private void TrafficStatistics(String id) {
        ApiClient.getApis_Mall().bannerView(2, 4, id)
                .enqueue(new Callback<BaseMode>() {
                    @Override
                    public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {

                    }

                    @Override
                    public void onFailure(Call<BaseMode> call, Throwable t) {

                    }
                });
    }

//检测定位功能是否打开
    public static boolean isLocServiceEnable(Context context) {
        // Returns true when either the GPS or the network provider is enabled. It does not check
        // permissions or whether a fix exists.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return (gps || network);
    }

    /**
     * Address lookup is on, so getCity is filled for the didi city check. Once-location makes each
     * startLocation call give a single fix.
     */
    private void initOption() {
        //设置是否需要显示地址信息
        locationOption.setNeedAddress(true);
        //设置是否开启缓存
        locationOption.setLocationCacheEnable(true);
        //设置发送定位请求的时间间隔
        locationOption.setInterval(5000);
        //设置是否单次定位
        locationOption.setOnceLocation(true);
    }

    /**
     * Handles taps by view id, and each case passes the tap throttle first. click_cancle hides the
     * expiring-beans notice at once and then tells the server through readQuota, ignoring the
     * reply. goods0 to goods3 send the matching aid from the getIndexAct response to
     * AutarkyListActivity. Ids without a case do nothing.
     */
    public void bindClick(View v) {
        switch (v.getId()) {

            case R.id.click_cancle:
                if (!ClickLimit.isOnClick()) return;
                expiredbean.setVisibility(View.GONE);
                ApiClient.getApis_Mall().readQuota(AppContext.getInstance().getUserId_2())
                        .enqueue(new Callback<EmptyModel>() {
                            @Override
                            public void onResponse(Call<EmptyModel> call, Response<EmptyModel> response) {

                            }

                            @Override
                            public void onFailure(Call<EmptyModel> call, Throwable t) {

                            }
                        });
                break;
            case R.id.block1:
                if (!ClickLimit.isOnClick()) return;
                mContext.startActivity(new Intent(mContext, JXTJActivity.class));
                break;
            case R.id.img2:
                if (!ClickLimit.isOnClick()) return;
                SpecialBlockActivity.start(mContext, SpecialBlockActivity.PAGE_BANGONGYONGPIN);
                break;
            case R.id.img22:
                if (!ClickLimit.isOnClick()) return;
                SpecialBlockActivity.start(mContext, SpecialBlockActivity.PAGE_YUANGONGZHUANQU);
                break;
            case R.id.block3:
                if (!ClickLimit.isOnClick()) return;
                SpecialBlockActivity.start(mContext, SpecialBlockActivity.PAGE_JEIRILIPIN);
                break;
            case R.id.img4:
                if (!ClickLimit.isOnClick()) return;
                SpecialBlockActivity.start(mContext, SpecialBlockActivity.PAGE_MEIRITEHUI);
                break;
            case R.id.img44:
                if (!ClickLimit.isOnClick()) return;
                SpecialBlockActivity.start(mContext, SpecialBlockActivity.PAGE_MEIZHOUTEHUI);
                break;
            case R.id.goods0:
                if (!ClickLimit.isOnClick()) return;
                Intent intent0 = new Intent(getContext(), AutarkyListActivity.class);
                intent0.putExtra("aid", aid0);
                getContext().startActivity(intent0);
                break;
            case R.id.goods1:
                if (!ClickLimit.isOnClick()) return;
                Intent intent1 = new Intent(getContext(), AutarkyListActivity.class);
                intent1.putExtra("aid", aid1);
                getContext().startActivity(intent1);
                break;
            case R.id.goods2:
                if (!ClickLimit.isOnClick()) return;
                Intent intent2 = new Intent(getContext(), AutarkyListActivity.class);
                intent2.putExtra("aid", aid2);
                getContext().startActivity(intent2);
                break;
            case R.id.goods3:
                if (!ClickLimit.isOnClick()) return;
                Intent intent3 = new Intent(getContext(), AutarkyListActivity.class);
                intent3.putExtra("aid", aid3);
                getContext().startActivity(intent3);
                break;

            default:
                break;
        }
    }


    /**
     * The two ifs exclude each other on bundle being null, so at most one activity starts. A null
     * context or class starts nothing. REORDER_TO_FRONT brings an existing instance of the target
     * to the front instead of stacking a new one.
     */
    public void startActivityTask(Class<? extends Activity> cls, Bundle bundle) {
        if (mContext != null && cls != null&&bundle!=null) {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(mContext, cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            mContext.startActivity(intent);
        }
        if (mContext != null && cls != null&&bundle==null) {
            Intent intent = new Intent();
            intent.setClass(mContext, cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            mContext.startActivity(intent);
        }
    }

    /**
     * Plain start with no extras and no flags. It is used for the keyword screens, for code 304 in
     * getTicket, and elsewhere.
     */
    public void gotoActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(mContext, cls);
        mContext.startActivity(intent);
    }


    public void setHeadClick(MallHeader1Click click) {
        this.mHeadClick = click;
    }

    /**
     * Reloads only the icon grids through initPersonalBlock. Banners, promotion images and the
     * bean notice are not requested again.
     */
    public void freshData() {
        initPersonalBlock();
    }

    public RollPagerView getRollview() {
        return mRollview;
    }

    /**
     * Stores the list for the click handler and turns each image path into an absolute URL. A path
     * that starts with "http" stays as it is. One that starts with "/M00" gets the image host put
     * in front. Any other path gets the host plus "/serverimages/". Null or empty paths are passed
     * on unchanged.
     */
    public void setBanner(final List<ExpiredBean.DataBean> list) {
        this.data = list;
        String[] imgs = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            String imgUrl = list.get(i).getImages();
            if (!TextUtils.isEmpty(imgUrl)) {
                // For example "a.jpg" becomes host + "/serverimages/a.jpg", while "/M00/x.jpg"
                // only gets the host in front.
                if (!imgUrl.startsWith("http")) {
                    if (imgUrl.startsWith("/M00")) {
                        imgUrl = "http://img.shop-host.example" + imgUrl;
                    } else {
                        imgUrl = "http://img.shop-host.example/serverimages/" + imgUrl;
                    }
                }
            }
            imgs[i] = imgUrl;
        }
        // The adapter update is posted to the root view's queue, so it runs on the UI thread after
        // the current pass. data has already been replaced by then.
        getRootView().post(new Runnable() {
            @Override
            public void run() {
                mLoopAdapter.setImgs(imgs);
            }
        });

    }

    RollPagerView mRollviewSpecial;

    /**
     * A null or empty list hides the sale banner. Otherwise setData replaces the pages and cancels
     * the old timers.
     */
    public void setActivitys(List<MallActivity> list_banner) {
        if (list_banner == null || list_banner.size() == 0) {
            mRollviewSpecial.setVisibility(GONE);
        } else {
            mRollviewSpecial.setVisibility(VISIBLE);
            mActivityAdapter.setData(list_banner);
        }
    }

    /**
     * Stops every running countdown of the sale banner. The owner can call it when leaving the
     * screen, and it is safe before any data arrives.
     */
    public void clearActivityTimer() {
        if (null != mActivityAdapter) {
            mActivityAdapter.cancelAllTimers();
        }
    }

    public void setActivityGone() {
        if (null != mRollviewSpecial) {
            mRollviewSpecial.setVisibility(GONE);
            // Any exception from cancelling is swallowed, so hiding the banner always ends
            // normally.
            try {
                clearActivityTimer();
            } catch (Exception e) {
                //ignore
            }
        }
    }

    /**
     * A fix is asked for again each time the view is attached, so the didi flow gets a fresh
     * location after coming back to the screen.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        locationClient.startLocation();
    }

    /**
     * Location is stopped before the base class detaches, so no more fixes arrive for a detached
     * view.
     */
    @Override
    protected void onDetachedFromWindow() {
        locationClient.stopLocation();
        super.onDetachedFromWindow();
    }

    /**
     * Only error code 0 replaces the stored fix. A failed fix keeps the previous good one, or null
     * if there was none.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() == 0) {

            location = aMapLocation;
        }
    }

    /**
     * Creates a ride order for the given fix and acts on the reply code. Codes 200 and 0 open
     * DidiActivity with the order id and ticket. 201 shows the dialog from showTip. 304 opens
     * WaitActivity. Any other code toasts the server message. A network failure toasts the
     * throwable's text.
     */
    private void getTicket(AMapLocation location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        Log.e("经度", location.getLatitude() + "");
        Log.e("纬度", location.getLongitude() + "");
        //滴滴快车生成订单
        String user_id = AppContext.getInstance().getUserId_2();
        ApiClient.getApis1_2().getTicketOrder(user_id, location.getLatitude(), location.getLongitude()).enqueue(new Callback<DiDiTicket>() {
            @Override
            public void onResponse(Call<DiDiTicket> call, Response<DiDiTicket> response) {
                if(response.body().getCode()==200||response.body().getCode()==0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Order_id", response.body().getData().getOrder_id());
                    Log.e("类型o", response.body().getData().getOrder_id());
                    bundle.putString("Ticket", response.body().getData().getTicket());
                    Intent intent = new Intent();
                    intent.setClass(mContext, DidiActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }else if(response.body().getCode()==201){
                    showTip(response);
                }else if(response.body().getCode()==304){
                    gotoActivity(WaitActivity.class);
                }else{
                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(Call<DiDiTicket> call, Throwable t) {
                Toast.makeText(mContext, "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a dialog with the item_dididailog layout. Its "前往" button opens TestActivity with
     * price, places, quota and order number from the same response. The positive button exists
     * only after show(), which is why its layout params are read after dialog.show().
     */
    private void showTip(Response<DiDiTicket> response) {
        AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.item_dididailog, null);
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
                Intent intent = new Intent();
                intent.setClass(mContext, TestActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        AlertDialog dialog=builder.create();
        dialog.show();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialog.getButton(AlertDialog.BUTTON_POSITIVE).getLayoutParams();
        params.height = LayoutParams.WRAP_CONTENT;
        params.width = LayoutParams.MATCH_PARENT;

    }

    /**
     * Right-click callback that callers set through setHeadClick. It is stored in mHeadClick.
     */
    public interface MallHeader1Click {
        void clickRight();
    }

    /**
     * Loop adapter for the top banner. It holds only image URLs, and the click target comes from
     * data in the outer class.
     */
    private class TestLoopAdapter extends LoopPagerAdapter {
        /**
         * Starts as an empty array so getRealCount is 0 and getView is not asked for pages before
         * setImgs.
         */
        String[] imgs = new String[0];
        public TestLoopAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        public void setImgs(String[] imgs) {
            this.imgs = imgs;
            this.notifyDataSetChanged();
        }

        /**
         * A new ImageView is built for each page and filled by Glide from imgs at the real
         * position, stretched with FIT_XY. Its own click listener only logs.
         */
        @Override
        public View getView(ViewGroup container, final int position) {
            Log.i("RollViewPager", "getView:" + imgs[position]);
            ImageView view = new ImageView(container.getContext());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("RollViewPager", "onClick");
                }
            });
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(mContext).load(imgs[position]).into(view);
            return view;
        }

        /**
         * The real count is the number of URLs. LoopPagerAdapter repeats these pages to loop the
         * banner.
         */
        @Override
        public int getRealCount() {
            return imgs.length;
        }
    }

    /**
     * Pager adapter for the sale banner. Each page shows original and sale price plus a countdown
     * to the item's end_time. A timer per page is kept in countDownCounters so it can be cancelled
     * later.
     */
    public class ActivityAdapter extends StaticPagerAdapter {
        private List<MallActivity> list_banner;
        /**
         * Keys are the hash codes of each page's hour TextView, and values are that page's running
         * timer. setData replaces the map.
         */
        private SparseArray<CountDownTimer> countDownCounters;

        /**
         * Returns the raw list, so callers cast entries to MallActivity.
         */
        public List getData() {
            return list_banner;
        }

        /**
         * The old list's timers are cancelled, and a new list starts an empty timer map.
         */
        public void setData(List<MallActivity> list_banner) {
            cancelAllTimers();
            this.list_banner = list_banner;
            countDownCounters = new SparseArray<>();
            this.notifyDataSetChanged();
        }

        /**
         * Each stored timer is cancelled. The map itself is left as it is, and setData replaces it
         * afterwards.
         */
        public void cancelAllTimers() {
            if (countDownCounters == null)
                return;
            int taskSize = countDownCounters.size();
            for (int i = 0; i < taskSize; i++) {
                CountDownTimer countDownTimer = countDownCounters.get(countDownCounters.keyAt(i));
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }

        /**
         * Builds one sale page: struck-through reference price, sale price, image and three
         * countdown fields. If end_time is still ahead, a timer is started and stored under the
         * hour view's hash. If not, all three fields show "00".
         */
        @Override
        public View getView(ViewGroup container, int position) {
            final MallActivity item = list_banner.get(position);

            View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.item_mall_activity, null);

            TextView priceOrigin = (TextView) inflate.findViewById(R.id.priceOrigin);
            // STRIKE_THRU_TEXT_FLAG crosses out the reference price so it reads as the old price.
            priceOrigin.setText("参考价¥" + item.getCost_price());
            priceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            TextView priceNow = (TextView) inflate.findViewById(R.id.priceNow);
            priceNow.setText(item.getAct_price());
            ImageLoader.loarUrl((ImageView) inflate.findViewById(R.id.img), item.getAct_img());
            final TextView timeHH = (TextView) inflate.findViewById(R.id.timeHH);
            final TextView timeMM = (TextView) inflate.findViewById(R.id.timeMM);
            final TextView timeSS = (TextView) inflate.findViewById(R.id.timeSS);

            // Any timer already stored under this hour view's key is cancelled before a new one
            // starts.
            CountDownTimer timer = countDownCounters.get(timeHH.hashCode());
            if (timer != null) {
                timer.cancel();
            }
            long currentTime = System.currentTimeMillis();
            long endTime = TimeUtils.string2Milliseconds(item.getEnd_time());
            //判断是否结束的依据应该是当前时间是否小于结束时间
            long millisInFuture = endTime - currentTime;
            // The time left is end_time minus now. When end_time is 90 minutes ahead,
            // millisInFuture is 5,400,000, so the timer ticks every 1,000 ms for 5,400 ticks and
            // then calls onFinish.
            if (millisInFuture > 0) {
                timer = new CountDownTimer(millisInFuture, 1_000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick works out hours, minutes and seconds again from end_time
                        // through CommonUtil.getTimeActivity, instead of using
                        // millisUntilFinished.
                        String[] times = CommonUtil.getTimeActivity(item.getEnd_time());
                        timeHH.setText(times[0]);
                        timeMM.setText(times[1]);
                        timeSS.setText(times[2]);
                    }

                    @Override
                    public void onFinish() {
                        timeHH.setText("00");
                        timeMM.setText("00");
                        timeSS.setText("00");
                    }
                }.start();
                // The timer is stored so cancelAllTimers and later calls to setData can stop it.
                countDownCounters.put(timeHH.hashCode(), timer);
            } else {
                // Items whose end time has passed, or whose end_time parses to a time before now,
                // show a zeroed countdown with no timer.
                timeHH.setText("00");
                timeMM.setText("00");
                timeSS.setText("00");
            }
            return inflate;
        }

        /**
         * A null list counts as 0 pages, so the pager is empty until setData is called.
         */
        @Override
        public int getCount() {
            return null == list_banner ? 0 : list_banner.size();
        }
    }
}
