/*
 * Shows the detail tab of a mall product: it fills the banner, title, prices, activity countdowns,
 * review, shop and address/stock views from a Product passed in its arguments, and handles taps
 * for collecting, choosing specs and adding to cart. initData reads the arguments and calls
 * refreshAll, which builds the Pop_Specification popup and then fills the views through
 * refreshUiwithoutPop. initData then starts the spec request and, for type "2", a tip request.
 * Activity countdowns run on a java.util.Timer whose ticks post to mHandler, which rewrites the
 * hour, minute and second views from activityStartTime or activityEndTime according to
 * currentTimerType. The host gets navigation and stock events through ClickListener, bindClick
 * dispatches view clicks by id, and the fragment is registered with EventBus from initData until
 * onDestroy.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jude.rollviewpager.RollPagerView;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseData;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.entity.mall.NewSpecsBean;
import com.cyveren.yunclient.entity.mall.Product;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.mine.AddressActivity;
import com.cyveren.yunclient.ui.activity.officesp.activity.EnterpriseVipActivity;
import com.cyveren.yunclient.ui.activity.officesp.bean.CartNewBean;
import com.cyveren.yunclient.ui.adapter.BannerAdapter;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.ui.view.mall.Pop_Specification;
import com.cyveren.yunclient.ui.view.mall.SpecsDialog;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.TimeUtils;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.widget.ClickLimit;
import com.cyveren.yunclient.widget.MyScrollView;
import com.cyveren.yunclient.widget.QCheckBox;
import com.socks.library.KLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商城的Tab1，商品详情
 */
public class DetailTab1Fragment extends BaseFragment {
    private static final String TAG = DetailTab1Fragment.class.getSimpleName();
    /**
     * Scroll container; whenever the scroll listener set in refreshAll fires, the host is asked to
     * switch to tab 2, and chooseCategory anchors the spec popup at its bottom.
     */
    MyScrollView parent;
    RollPagerView mRollview;
    ImageView oneImage;
    TextView mTitle;
    TextView mPrice;
    TextView mPjName;
    TextView mPjContent;
    RatingBar mRatingBar;
    TextView mSpecialFlag;
    TextView mJdPrice;
    LinearLayout ll_jd;
    ImageView mShoplogo;
    TextView mShopname;
    TextView mNum;
    RelativeLayout mLayoutAddr;
    TextView mTipEmpty;
    TextView mAddress;
    TextView mAddrStatus;
    RelativeLayout mLayoutJXTJ;
    TextView mTvJobTip;

    /**
     * Price, label and countdown views of the mLayoutJXTJ block, used for activity type 2 and for
     * act_status 2; mHandler fills the HH/MM/SS views here for timer types 2 and 3.
     */
    TextView mPrice88;
    TextView mTipTime8;
    TextView mTimeHH8;
    TextView mTimeMM8;
    TextView mTimeSS8;

    /**
     * mPrice8 holds the activity price and mNumLeft the stock label in the mLayoutJXTJ block;
     * mLayoutActivityPrice and the views after it belong to activity type 1, whose HH/MM/SS views
     * mHandler fills for timer type 1.
     */
    TextView mPrice8;
    TextView mNumLeft;
    RelativeLayout mLayoutActivityPrice;
    TextView mTipTime;
    TextView mTimeHH;
    TextView mTimeMM;
    TextView mTimeSS;

    /**
     * Views of the mLayoutSpecial block, shared by activity types 3 to 7, which differ only in
     * label text; mSpecialPrice5 shows the activity price and mPrice55 the struck-through regular
     * price, while mSpecialPrice holds the type 1 activity price.
     */
    RelativeLayout mLayoutSpecial;
    TextView mMaohao1;
    TextView mTipSpecial;
    TextView mSpecialFlag5;
    TextView mSpecialPrice;
    TextView mPrice55;
    LinearLayout ll_flag;

    TextView mFlagLocation;

    TextView mTemp12;
    TextView mSpecialPrice5;

    RelativeLayout mSelectFenlei;//选择规格
    /**
     * price_vip shows the product's cost_price with a "¥" prefix; it is hidden together with
     * tv_money and tv_vip_money for type "1" and shown for type "2".
     */
    TextView price_vip;
    TextView tv_money;
    TextView tv_vip_money;
    /**
     * Mirrors whether the product is collected: set from getCollection() != 0 in refreshAll and
     * flipped after a collect or uncollect request answers with code 200 or 0.
     */
    QCheckBox cb_collection;
    /**
     * Reads "已选 " plus the chosen spec after setNum; for type "2" the NumSpec callback then
     * replaces it with "已选" alone.
     */
    TextView spec_title;

    /**
     * Product on display; set from the arguments in initData and replaced by each
     * refreshUiwithoutPop call, and every later request reads its pid, sku or shop from here.
     */
    private Product mProduct;
    /**
     * Host callbacks set through setClickListener; refreshAll, chargeAddrStatus, bindClick and the
     * scroll listener call into it.
     */
    ClickListener mClickListener;
    private BannerAdapter bannerAdapter;

    /**
     * Spec popup, created once by initPop; getSpec, getLogo, chooseCategory, onActivityResult and
     * postToMyCart dereference it, so refreshAll must have run before any of them.
     */
    private Pop_Specification mPop_specification;
    /**
     * Both times are strings handed to CommonUtil.getTimeActivity; mHandler reads them again on
     * each tick, so a new value shows on the next second.
     */
    private String activityEndTime;//秒杀结束时间
    private String activityStartTime;//秒杀开始时间
    /**
     * startTimer cancels any previous Timer before scheduling a new one, and onDestroy cancels the
     * last one.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Packs the product and the two type strings under "data", "type" and "FLTYPE_A", the keys
     * initData reads back; type chooses which price and VIP views initData shows, and FLTYPE_A
     * picks the tip request and the collection type.
     */
    public static DetailTab1Fragment newInstance(Product data, String type, String fl_type) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putString("type", type);
        args.putString("FLTYPE_A", fl_type);
        DetailTab1Fragment detailFragment = new DetailTab1Fragment();
        detailFragment.setArguments(args);
        return detailFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_detail_tab1;
    }

    /**
     * 1 drives the type 1 countdown views from activityEndTime; 2 and 3 drive the mLayoutJXTJ
     * countdown from activityStartTime and activityEndTime respectively; startTimer sets it before
     * the first tick.
     */
    private int currentTimerType;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment; Timer ticks run on the Timer's own thread and only post message 0
     * here, so the TextView updates happen on that looper thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the only one the Timer sends; the first three entries of
            // getTimeActivity's result go to the hour, minute and second views.
            if (msg.what == 0) {
                if (currentTimerType == 1) {
                    String[] time = CommonUtil.getTimeActivity(activityEndTime);
                    mTimeHH.setText(time[0]);
                    mTimeMM.setText(time[1]);
                    mTimeSS.setText(time[2]);
                } else if (currentTimerType == 2 || currentTimerType == 3) {
                    //2是距开始倒计时 3是距结束倒计时
                    String currentEndTime = currentTimerType == 2 ? activityStartTime : activityEndTime;
                    String[] time = CommonUtil.getTimeActivity(currentEndTime);
                    mTimeHH8.setText(time[0]);
                    mTimeMM8.setText(time[1]);
                    mTimeSS8.setText(time[2]);
                }

            }
        }
    };
    /**
     * Collection type sent with productCollection: "0" for type "1", "1" or "2" following FLTYPE_A
     * for type "2"; it stays null for any other combination.
     */
    private String co_type;
    /**
     * Receipt address id, taken from receipt_data in refreshAll or from the address picker result,
     * and sent with the stock check and with postToMyCart.
     */
    private String rid;
    private String type;
    private String flType;
    private String skuid;

    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            // Makes close receive EventId events on the main thread; onDestroy unregisters.
            EventBus.getDefault().register(this);
            mProduct = (Product) getArguments().getSerializable("data");
            type = getArguments().getString("type");
            flType = getArguments().getString("FLTYPE_A");
            // mProduct is already set from the arguments here, and refreshAll reads it as well as
            // its parameter, so the popup and base views exist before the type-specific visibility
            // below is applied.
            refreshAll(mProduct);
            // Spec data loads asynchronously into specsBean. The SpecsDialog takes whatever
            // specsBean holds when it is built, and is built again on the next tap once data arrives.
            ApiClient.getApis_Mall().getSpec(mProduct.getProduct().getPid()).enqueue(new Callback<NewSpecsBean>() {
                @Override
                public void onResponse(Call<NewSpecsBean> call, Response<NewSpecsBean> response) {
                    if (response.body() != null) {
                        specsBean = response.body().getData();
                        dialog = null;
                    }
                }

                // On failure specsBean keeps its value, null unless an earlier load set it, and
                // the next SpecsDialog is built with that.
                @Override
                public void onFailure(Call<NewSpecsBean> call, Throwable t) {

                }
            });

            // If the "type" argument is missing, equals throws and the catch below skips the rest
            // of setup, including the ll_vip_layout click listener; type "1" hides every VIP and
            // tip view, shows the price in red and collects with co_type "0".
            if (type.equals("1")) {
                mBaseview.findViewById(R.id.ll_vip_layout).setVisibility(View.GONE);
                mTvJobTip.setVisibility(View.GONE);
                price_vip.setVisibility(View.GONE);
                tv_vip_money.setVisibility(View.GONE);
                tv_money.setVisibility(View.GONE);
                mPrice.setTextColor(Color.parseColor("#ff0000"));
                co_type = "0";

            } else if (type.equals("2")) {
                // Type "2" shows the VIP views and the tip text; the tip request depends on
                // FLTYPE_A, and any value other than "1" or "2" leaves mTvJobTip with its layout
                // text.
                mPrice.setTextColor(Color.parseColor("#547FED"));
                tv_money.setVisibility(View.VISIBLE);
                mBaseview.findViewById(R.id.ll_vip_layout).setVisibility(View.VISIBLE);
                mTvJobTip.setVisibility(View.VISIBLE);
                price_vip.setVisibility(View.VISIBLE);
                tv_vip_money.setVisibility(View.VISIBLE);
                if (flType.equals("1")) {
                    //得到零工商品获得零工说明
                    co_type = "1";
                    ApiClient5.getApis_Office().getProductJobTips().enqueue(new Callback<BaseMode>() {
                        @Override
                        public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                            // Codes 200 and 0 both count as success, as in the other ApiClient5
                            // responses here; the data is cast straight to String and shown as the
                            // tip.
                            if (response.body().getCode() == 200 || response.body().getCode() == 0) {
                                String taps = (String) response.body().getData();
                                mTvJobTip.setText(taps);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseMode> call, Throwable t) {


                        }
                    });
                } else if (flType.equals("2")) {
                    co_type = "2";
                    ApiClient5.getApis_Office().getProductPpeTips().enqueue(new Callback<BaseMode>() {
                        @Override
                        public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                            if (response.body().getCode() == 200 || response.body().getCode() == 0) {
                                String taps = (String) response.body().getData();
                                mTvJobTip.setText(taps);
                            }

                        }

                        @Override
                        public void onFailure(Call<BaseMode> call, Throwable t) {

                        }
                    });
                }


            }
            // Set on every path that reaches this line, including type "1" where the layout has
            // just been hidden.
            mBaseview.findViewById(R.id.ll_vip_layout).setOnClickListener(v ->
                    EnterpriseVipActivity.start(mContext));
        } catch (Exception e) {

        }
    }

    /**
     * Order matters: initPop creates the popup before refreshUiwithoutPop and setData use it, and
     * refreshUiwithoutPop stores data in mProduct, which the rest of this method reads instead of
     * the parameter.
     */
    public void refreshAll(Product data) {
        initPop();
        refreshUiwithoutPop(data);
        cb_collection.setChecked(mProduct.getProduct().getCollection() != 0);
        /**
         * 设置规格
         */
        List<Product.ProductBean.SpecBean> spec = mProduct.getProduct().getSpec();
        String regularPrice = mProduct.getProduct().getPriceX();
        // The popup gets the activity price when an activity exists, else the regular one; e.g.
        // priceX "99" with activity priceX "79" passes "79".
        String promotionalPrice = mProduct.getProduct().getActivity() != null ? mProduct.getProduct().getActivity().getPriceX() : regularPrice;
        // The first skuBanner URL becomes the popup image, with "" for a null or empty list, as in
        // refreshUiwithoutPop.
        mPop_specification.setData(mProduct.getProduct().getSkuX(), mProduct.getProduct().getSkuBanner() == null || mProduct.getProduct().getSkuBanner().isEmpty() ? "" : mProduct.getProduct().getSkuBanner().get(0), spec, promotionalPrice);
        if (spec != null && spec.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Product.ProductBean.SpecBean specBeen : spec) {
                List<Product.ProductBean.SpecBean.SaleAttrListBean> attrList = specBeen.getSaleAttrList();
                sb.append(specBeen.getSaleName() + "：");
                for (Product.ProductBean.SpecBean.SaleAttrListBean bean : attrList) {
                    if (bean.getSelect()) {
                        sb.append(bean.getSaleValue() + " ");
                        break;
                    }
                }
            }
        }
        /**
         * 处理地址相关信息
         */
        Product.ReceiptDataBean receipt_data = mProduct.getReceipt_data();
        // Address and stock views appear only when the product carries receipt data; without it
        // rid keeps its earlier value and the address row is hidden.
        if (receipt_data != null) {
            mLayoutAddr.setVisibility(View.VISIBLE);
            rid = receipt_data.getId();
            mAddress.setText(receipt_data.getRegion() + receipt_data.getAddress());
            // stock_status 1 means in stock ("有货"); any other value shows "无货", shows mTipEmpty
            // and reports false to the popup and the host.
            boolean instock = mProduct.getProduct().getStock_status() == 1;
            mAddrStatus.setText(instock ? "有货" : "无货");
            if (mPop_specification != null) {
                mPop_specification.updateTip(instock);
            }
            // Called without a null check, so setClickListener must have run before refreshAll
            // reaches a product with receipt data.
            mClickListener.goodStatus(instock);
            mTipEmpty.setVisibility(instock ? View.GONE : View.VISIBLE);
        } else {
            mLayoutAddr.setVisibility(View.GONE);
        }
        // A state or saleState other than 1 disables the popup's button.
        if (mProduct.getProduct().getState() != 1 ||
                mProduct.getProduct().getSaleState() != 1) {
            mPop_specification.disableBtn();
        }
        // The host is asked for tab 2 whenever the listener fires; isBottom is not consulted.
        parent.setOnScrollBottonAndUpScrollListener(isBottom -> {
            if (mClickListener != null) {
                mClickListener.toTab2();
            }
        });
    }

    /**
     * Rechecks stock for the current rid and product pid and applies the result as refreshAll
     * does. The onFailure overload that carries data still updates the views from its
     * stock_status, while the plain overload only logs. onSuccess calls the host without a null
     * check.
     */
    public void chargeAddrStatus() {
        ApiClient.getApis1_2().mall_product_stock_area(rid, mProduct.getProduct().getPid()).
                enqueue(new MyCallback<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel data, String statusInfo) {
                        mAddrStatus.setText(data.getStock_status() == 1 ? "有货" : "无货");
                        if (mPop_specification != null) {
                            mPop_specification.updateTip(data.getStock_status() == 1);
                            mTipEmpty.setVisibility(data.getStock_status() == 1 ? View.GONE : View.VISIBLE);
                        }
                        mClickListener.goodStatus(data.getStock_status() == 1);
                    }

                    @Override
                    public void onFailure(int failureCode, String failureInfo) {
                        KLog.d(failureInfo);
                    }

                    @Override
                    public void onFailure(int failureCode, String failureInfo, EmptyModel data) {
                        mAddrStatus.setText(data.getStock_status() == 1 ? "有货" : "无货");
                        if (mPop_specification != null) {
                            mPop_specification.updateTip(data.getStock_status() == 1);
                        }
                        if (mClickListener != null) {
                            mClickListener.goodStatus(data.getStock_status() == 1);
                        }
                    }
                });
    }

    /**
     * Refills everything except the popup's spec list: banner, title, prices, activity block,
     * review and shop. It first hides the three activity blocks and clears strike-through, so each
     * refresh starts with no activity block shown, and then act_status and activity type pick at
     * most one block to show.
     */
    public void refreshUiwithoutPop(Product data) {
        mProduct = data;
        Product.ProductBean productBean = data.getProduct();
        if (mPop_specification != null) {
            // The first URL of skuBanner is taken as the logo. A null or empty list
            // gives an empty logo URL.
            String banner = mProduct.getProduct().getSkuBanner() == null || mProduct.getProduct().getSkuBanner().isEmpty() ? "" : mProduct.getProduct().getSkuBanner().get(0);
            mPop_specification.setPriceAndLogo(mProduct.getProduct().getPriceX(), banner);
        }
        // One banner URL shows the static ImageView; an empty list or two or more URLs use the
        // RollPagerView with a fresh BannerAdapter; a null list leaves both views as they were.
        if (productBean.getSkuBanner() != null) {
            if (productBean.getSkuBanner().size() == 1) {
                mRollview.setVisibility(View.GONE);
                oneImage.setVisibility(View.VISIBLE);
                ImageLoader.loarUrl(oneImage, productBean.getSkuBanner().get(0));
            } else {
                mRollview.setVisibility(View.VISIBLE);
                oneImage.setVisibility(View.GONE);
                bannerAdapter = new BannerAdapter(mRollview, mContext);
                mRollview.setAdapter(bannerAdapter);
                bannerAdapter.setList_banner(productBean.getSkuBanner());
            }
        }
        String title;
        // Type 1 products get the tag image before the name and show the ll_toReturn and ll_jd
        // rows from is7ToReturn and isJD; other types hide the whole ll_flag row.
        if (productBean.getType() == 1) {
            // The img src carries the drawable's integer resource id as text, which the
            // ImageGetter below parses back with Integer.parseInt, so any img src in a title must
            // be a resource id.
            title = "<img src=\"" + R.mipmap.ic_goods_tag + "\">  " + productBean.getNameX();
            if (mProduct.getProduct().getIs7ToReturn() == 1) {
                ll_toReturn.setVisibility(View.VISIBLE);
            } else {
                ll_toReturn.setVisibility(View.GONE);
            }
            if (mProduct.getProduct().getIsJD() == 1) {
                ll_jd.setVisibility(View.VISIBLE);
            } else {
                ll_jd.setVisibility(View.GONE);
            }
        } else {
            ll_flag.setVisibility(View.GONE);
            title = productBean.getNameX();
        }
        // Html.fromHtml calls the getter for each img tag; bounds are set to the drawable's
        // intrinsic size because a Drawable with empty bounds draws nothing.
        mTitle.setText(Html.fromHtml(title, source -> {
            Drawable d = ContextCompat.getDrawable(mContext, Integer.parseInt(source));
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }, null));
        mPrice.setVisibility(View.VISIBLE);
        // Written with a "¥" prefix here; setNum later writes the popup price without one.
        mPrice.setText("¥" + productBean.getPriceX());
        price_vip.setText("¥" + productBean.getCost_price());
        // The next line overrides this: the reference price shows only when it is strictly higher
        // than priceX, e.g. "129" against "99" shows it and "99" against "99" hides it; both
        // strings must parse as doubles.
        mJdPrice.setVisibility(View.VISIBLE);
        mJdPrice.setVisibility(Double.parseDouble(productBean.getJd_priceX()) > Double.parseDouble(productBean.getPriceX()) ? View.VISIBLE : View.GONE);
        // Type 1 labels the struck-through reference price "京东价", every other type "参考价".
        mJdPrice.setText(productBean.getType() == 1 ? "京东价:¥" + productBean.getJd_priceX() : "参考价:¥" + productBean.getJd_priceX());
        CommonUtil.setCenterLine(mJdPrice);
        mLayoutJXTJ.setVisibility(View.GONE);
        mLayoutSpecial.setVisibility(View.GONE);
        mLayoutActivityPrice.setVisibility(View.GONE);
        CommonUtil.clearCenterLine(mPrice, mPrice88, mPrice55);

        // act_status 1 with an activity picks views by activity type: 1 counts down to the end
        // with the regular price struck through; 2 uses the mLayoutJXTJ block, counting to the
        // start or the end; 3 to 7 share mLayoutSpecial. Any other type shows no activity block.
        if (productBean.getAct_status() == 1) {
            if (productBean.getActivity() != null) {
                Product.ProductBean.ActivityBean activity = productBean.getActivity();
                if (activity.getType() == 1) {
                    CommonUtil.setCenterLine(mPrice);
                    mLayoutActivityPrice.setVisibility(View.VISIBLE);
                    activityEndTime = productBean.getActivity().getEnd_time();
                    mSpecialPrice.setText(productBean.getActivity() != null ? productBean.getActivity().getPriceX() : "");
                    // startTimer replaces any running countdown, so each refresh leaves a single
                    // Timer.
                    startTimer(1);
                } else if (activity.getType() == 2) {
                    // Compares the current time in milliseconds with the parsed start time; e.g. a
                    // start one hour ahead gives isNotStart true, the #459EE8 background, a
                    // countdown to the start and a "库存：" label.
                    boolean isNotStart = System.currentTimeMillis() < TimeUtils.string2Milliseconds(activity.getStart_time());

                    if (isNotStart) {
                        mLayoutJXTJ.setBackgroundColor(Color.parseColor("#459EE8"));
                        activityStartTime = activity.getStart_time();
                        startTimer(2);
                        mTipTime8.setText("距开始：");
                        mNumLeft.setText("库存：" + activity.getStock());
                    } else {
                        mLayoutJXTJ.setBackgroundResource(R.drawable.bg_detail_huodong1);
                        activityEndTime = activity.getEnd_time();
                        startTimer(3);
                        mTipTime8.setText("结束倒计时：");
                        mNumLeft.setText("剩余：" + activity.getStock());
                    }
                    CommonUtil.setCenterLine(mPrice88);
                    mLayoutJXTJ.setVisibility(View.VISIBLE);
                    // The activity price takes the place of the normal price row, so mPrice and
                    // the reference price are hidden.
                    mPrice.setVisibility(View.GONE);
                    mJdPrice.setVisibility(View.GONE);
                    mPrice8.setText(activity.getPriceX());
                    mPrice88.setText("¥" + productBean.getPriceX());
                    // This runs after both branches above and keeps the stock label that matches
                    // whether the activity has started.
                    mNumLeft.setText((isNotStart ? "库存：" : "剩余：") + activity.getStock());
                } else if (activity.getType() == 3) {
                    // Types 3 to 7 fill the same views and differ only in mSpecialFlag5 and
                    // mTipSpecial; none of them starts a countdown.
                    mLayoutSpecial.setVisibility(View.VISIBLE);
                    mPrice.setVisibility(View.GONE);
                    mJdPrice.setVisibility(View.GONE);
                    CommonUtil.setCenterLine(mPrice55);
                    mSpecialFlag5.setText("企业价：¥");
                    mTipSpecial.setText("办公用品专区");
                    mSpecialPrice5.setText(activity.getPriceX());
                    mPrice55.setText("¥" + productBean.getPriceX());
                } else if (activity.getType() == 4) {
                    mLayoutSpecial.setVisibility(View.VISIBLE);
                    mPrice.setVisibility(View.GONE);
                    mJdPrice.setVisibility(View.GONE);
                    CommonUtil.setCenterLine(mPrice55);
                    mSpecialFlag5.setText("员工价：¥");
                    mTipSpecial.setText("员工专区");
                    mSpecialPrice5.setText(activity.getPriceX());
                    mPrice55.setText("¥" + productBean.getPriceX());
                } else if (activity.getType() == 5) {
                    mLayoutSpecial.setVisibility(View.VISIBLE);
                    mPrice.setVisibility(View.GONE);
                    mJdPrice.setVisibility(View.GONE);
                    CommonUtil.setCenterLine(mPrice55);
                    mSpecialFlag5.setText("节日价：¥");
                    mTipSpecial.setText("节日礼品");
                    mSpecialPrice5.setText(activity.getPriceX());
                    mPrice55.setText("¥" + productBean.getPriceX());
                } else if (activity.getType() == 6) {
                    mLayoutSpecial.setVisibility(View.VISIBLE);
                    mPrice.setVisibility(View.GONE);
                    mJdPrice.setVisibility(View.GONE);
                    CommonUtil.setCenterLine(mPrice55);
                    mSpecialFlag5.setText("特惠价：¥");
                    mTipSpecial.setText("每日特惠");
                    mSpecialPrice5.setText(activity.getPriceX());
                    mPrice55.setText("¥" + productBean.getPriceX());
                } else if (activity.getType() == 7) {
                    mLayoutSpecial.setVisibility(View.VISIBLE);
                    mPrice.setVisibility(View.GONE);
                    mJdPrice.setVisibility(View.GONE);
                    CommonUtil.setCenterLine(mPrice55);
                    mSpecialFlag5.setText("特惠价：¥");
                    mTipSpecial.setText("每周特惠");
                    mSpecialPrice5.setText(activity.getPriceX());
                    mPrice55.setText("¥" + productBean.getPriceX());
                }
            }
        } else if (productBean.getAct_status() == 2) {
            if (productBean.getActivity() != null) {
                Product.ProductBean.ActivityBean activity = productBean.getActivity();

                mLayoutJXTJ.setBackgroundColor(Color.parseColor("#459EE8"));
                activityStartTime = activity.getStart_time();
                startTimer(2);
                mTipTime8.setText("距开始：");
                CommonUtil.setCenterLine(mPrice88);
                mLayoutJXTJ.setVisibility(View.VISIBLE);
                mPrice.setVisibility(View.GONE);
                mJdPrice.setVisibility(View.GONE);
                mPrice8.setText(activity.getPriceX());
                mPrice88.setText("¥" + productBean.getPriceX());
                mNumLeft.setText("库存：" + activity.getStock());
            }
        }
        // A review shows only when evaluates has a non-empty id, and its star string sets the star
        // count, e.g. "4" gives four; otherwise the name and rating are hidden and a centred
        // "暂无评价" shows.
        Product.EvaluatesBean evaluates = mProduct.getEvaluates();
        if (evaluates != null && !TextUtils.isEmpty(evaluates.getId())) {
            mPjName.setText(evaluates.getName());
            mPjContent.setText(evaluates.getContent());
            mRatingBar.setNumStars(Integer.parseInt(evaluates.getStar()));
        } else {
            mPjName.setVisibility(View.GONE);
            mRatingBar.setVisibility(View.GONE);
            mPjContent.setText("暂无评价");
            mPjContent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        }

        // The shop is dereferenced without a check, so the product must carry one; its count
        // becomes text by appending an empty string.
        final Product.ShopBean shop = mProduct.getShop();
        mShopname.setText(shop.getNameX());
        ImageLoader.loarUrl(mShoplogo, shop.getPic());
        mNum.setText(shop.getCount() + "");
    }

    /**
     * Sets the countdown mode and restarts the Timer: the first tick runs at once (delay 0), then
     * one every 1000 ms. Each tick only posts message 0, and mHandler does the view work; a type
     * other than 1, 2 or 3 gives ticks with no visible effect.
     */
    public void startTimer(int type) {
        currentTimerType = type;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimer = null;
        }

        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);

            }
        };

        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * Dispatches clicks by view id: the shop and review rows go to the host, the address row opens
     * AddressActivity for a result, the collection row toggles collection, and the spec row opens
     * a SpecsDialog.
     */
    public void bindClick(View v) {
        switch (v.getId()) {
            case R.id.jinrudianpu:
                if (mClickListener != null) {
                    mClickListener.gotoShop();
                }
                break;
            case R.id.layout_pingjia:
                if (mClickListener != null) {
                    mClickListener.toTab3();
                }
                break;
            case R.id.layoutAddr:
                Bundle bun = new Bundle();
                bun.putBoolean("select", true);
                // select is true and the request code is 101, the code onActivityResult checks for
                // the picked address.
                gotoActivityForResult(AddressActivity.class, 101, bun);
                break;

            case R.id.ll_collection: //收藏和取消收藏
                // A false from ClickLimit.isOnClick drops the tap before the loading dialog or any
                // request.
                if (!ClickLimit.isOnClick()) { //防止连续点击
                    return;
                }
                showLoadingDialog();
                // The checkbox state picks the request: checked sends deleteCollection by sku,
                // unchecked sends productCollection with sku, product type and co_type. A 200 or 0
                // code flips the box, and the server message is shown in either case.
                if (cb_collection.isChecked()) { //已收藏
                    ApiClient5.getApis_Office().deleteCollection(getUid(), mProduct.getProduct().getSkuX()).enqueue(new Callback<BaseData>() {
                        @Override
                        public void onResponse(Call<BaseData> call, Response<BaseData> response) {
                            dismissLoadingDialog();
                            String jsonString = JSON.toJSONString(response.body());
                            Log.d(TAG, "deleteCollection: " + jsonString);
                            if (response.body().getCode() == 200 || response.body().getCode() == 0) {
                                cb_collection.setChecked(!cb_collection.isChecked());

                            } else {
                                cb_collection.setChecked(cb_collection.isChecked());
                            }
                            showToast(response.body().getMessage());
                        }

                        @Override
                        public void onFailure(Call<BaseData> call, Throwable t) {
                            // A network failure only closes the loading dialog; the checkbox keeps
                            // its state.
                            dismissLoadingDialog();
                        }
                    });

                } else { //未收藏
                    Log.d(TAG, "productCollection: " + getUid() + "---->" + mProduct.getProduct().getSkuX() + "---->" + mProduct.getProduct().getType());
                    ApiClient5.getApis_Office().productCollection(getUid(), mProduct.getProduct().getSkuX(), mProduct.getProduct().getType(), co_type).enqueue(new Callback<BaseData>() {
                        @Override
                        public void onResponse(Call<BaseData> call, Response<BaseData> response) {
                            dismissLoadingDialog();
                            String jsonString = JSON.toJSONString(response.body());
                            Log.d(TAG, "productCollection: " + jsonString);
                            if (response.body().getCode() == 200 || response.body().getCode() == 0) {
                                cb_collection.setChecked(!cb_collection.isChecked());
                            } else {
                                cb_collection.setChecked(cb_collection.isChecked());
                            }
                            showToast(response.body().getMessage());
                        }

                        @Override
                        public void onFailure(Call<BaseData> call, Throwable t) {
                            dismissLoadingDialog();

                        }
                    });
                }
                break;

            case R.id.select_fenlei://选择商品分类
                // The dialog is built once and reused on later taps. When spec data arrives the
                // cached dialog is cleared, so the next tap builds it with that data.
                if (dialog == null) {
                    // NumSpec reports the chosen spec and price; onClick adds the chosen item
                    // through addShopCartNew, a separate cart request from the one postToMyCart
                    // sends.
                    dialog = new SpecsDialog(getActivity(), mProduct.getProduct(), specsBean, new SpecsDialog.NunSpecListener() {
                        @Override
                        public void NumSpec(String spec, String price) {
                            // A null spec leaves the title and price as they are.
                            if (spec != null) {
                                setNum(spec, price);
                            }
                            Log.d(TAG, "NumSpec: " + spec + "----" + price);
                            // Type "1" stops here and keeps "已选 " plus the spec; type "2" replaces
                            // the title with "已选".
                            if (type.equals("1")) {
                                return;
                            } else if (type.equals("2")) {
                                spec_title.setText("已选");
                            }
                        }

                        @Override
                        public void onClick(String id, String no, String num) {
                            showLoadingDialog();
                            Log.d(TAG, "onClick: " + getUid());
                            Log.d(TAG, "onClick: " + id);
                            Log.d(TAG, "onClick: " + no);
                            // Sends the shopping id held by AppContext; a 200 or 0 code shows the
                            // added-to-cart toast, other codes show the server message, and a
                            // network failure shows the exception message.
                            ApiClient5.getApis_Office().addShopCartNew(getUid(), id, no, AppContext.getInstance().getShoppingId()).enqueue(new Callback<CartNewBean>() {
                                @Override
                                public void onResponse(Call<CartNewBean> call, Response<CartNewBean> response) {
                                    dismissLoadingDialog();
                                    if (response.body().getCode() == 200 || response.body().getCode() == 0) {
                                        ToastUtils.s(mContext, "已加到购物车");
                                    } else {
                                        ToastUtils.s(mContext, response.body().getMessage());
                                    }
                                }

                                @Override
                                public void onFailure(Call<CartNewBean> call, Throwable t) {
                                    dismissLoadingDialog();
                                    ToastUtils.s(mContext, "接口异常" + t.getMessage());
                                }
                            });
                        }
                    });
                }
                // The cached dialog is shown again on each tap, with an empty tag.
                dialog.show(getFragmentManager(), "");

                break;
            default:
                break;
        }
    }


    /**
     * The price is written into mPrice as passed, with no "¥" added, so getPrice returns it in
     * that form afterwards.
     */
    public void setNum(String spec, String price) {
        spec_title.setText("已选 " + spec);
        mPrice.setText(price);

    }

    /**
     * Row shown for type 1 products when is7ToReturn is 1.
     */
    LinearLayout ll_toReturn;
    /**
     * Cached SpecsDialog: null until the first spec tap and reset to null when spec data arrives.
     */
    private SpecsDialog dialog;
    /**
     * Spec data from getSpec; null until that request returns a body, and handed to each new
     * SpecsDialog.
     */
    private NewSpecsBean.DataBean specsBean;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the address picker started with request code 101: stores the new id in rid,
        // shows the full address text and asks chargeAddrStatus to recheck stock.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            rid = data.getStringExtra("address_id");
            String addressAll = data.getStringExtra("addressAll");
            mAddress.setText(addressAll);
            chargeAddrStatus();
            // chargeAddrStatus answers asynchronously, so this passes the status text as it stands
            // now; the callback updates the popup again when the reply arrives.
            mPop_specification.updateTip(mAddrStatus.getText().equals("有货"));
        }
    }

    /**
     * Shows the spec popup at the bottom of the scroll view.
     */
    public void chooseCategory() {
        mPop_specification.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void initPop() {
        // The popup and its callbacks are created once; later refreshAll calls keep the same
        // instance.
        if (mPop_specification == null) {
            mPop_specification = new Pop_Specification((Activity) mContext);
            mPop_specification.setBtnClick(new Pop_Specification.BtnClick() {
                @Override
                public void add() {
                    // add has no upper bound; del keeps the count at least 1, e.g. 3 becomes 2 and
                    // 1 stays 1.
                    int num = mPop_specification.getNum();
                    mPop_specification.setNum(++num);
                }

                @Override
                public void del() {
                    int num = mPop_specification.getNum();
                    if (num == 1) {
                        mPop_specification.setNum(1);
                    } else {
                        mPop_specification.setNum(--num);
                    }
                }

                @Override
                public void addToCart() {
                    postToMyCart();
                }

                @Override
                public void updatePrice(String price) {
                    // The new price goes to the type 1 activity price while that block is visible,
                    // otherwise to mPrice with a "¥" prefix, e.g. "88" shows as "¥88".
                    if (mLayoutActivityPrice.getVisibility() == View.VISIBLE) {
                        mSpecialPrice.setText(price);
                    } else {
                        mPrice.setText("¥" + price);
                    }

                }
            });
            mPop_specification.setOnDismissListener(() -> {
            });
        }
    }

    public String getSpec() {
        // "未选择" from the popup means no spec chosen, which postToMyCart refuses.
        return mPop_specification.getSpec();
    }

    public ImageView getLogo() {
        // Builds a new 200 by 200 pixel ImageView on each call and loads the popup's current logo
        // URL into it, showing R.mipmap.gouwuche on error.
        ImageView logo = new ImageView(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(200, 200);
        logo.setLayoutParams(layoutParams);
        ImageLoader.displayByUrlWithError(mContext, mPop_specification.getCurrentLogoUrl(), R.mipmap.gouwuche, logo);
        return logo;
    }

    /**
     * Checks the product and spec first, closes the popup, then sends shop id, sku id, pid,
     * quantity, spec text and rid. A failure whose message contains "收货地址异常" offers to add an
     * address; any other failure goes to showRequestError.
     */
    public void postToMyCart() {
        if (mProduct == null) {
            showToast("异常");
            return;
        }
        String spec = mPop_specification.getSpec();
        if ("未选择".equals(spec)) {
            showToast("请先完善商品规格");
            return;
        }
        mPop_specification.dismiss();
        ApiClient.getApis1_2().addShopCart(mProduct.getShop().getId(),
                mPop_specification.getCurrentSkuid(),
                mProduct.getProduct().getPid(),
                mPop_specification.getNum() + "",
                spec,
                rid).enqueue(new MyCallback<List<EmptyModel>>() {
            @Override
            public void onSuccess(List<EmptyModel> data, String statusInfo) {
                showToast("已加到购物车");
            }

            @Override
            public void onFailure(int failureCode, String failureInfo) {
                if (!TextUtils.isEmpty(failureInfo) && failureInfo.contains("收货地址异常")) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                    // The dialog cannot be cancelled by back or outside taps; "去添加" opens
                    // AddressActivity without a request code, unlike the address row.
                    dialog.setTitle("提示").setMessage("您还未添加地址，请先添加地址").setCancelable(false).setNegativeButton("取消", null).setPositiveButton("去添加", (dialog1, which) -> {
                        gotoActivity(AddressActivity.class);
                    }).create().show();
                } else {
                    showRequestError(failureCode, failureInfo);
                }
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        // Stores the host callback used by refreshAll, chargeAddrStatus, bindClick and the scroll
        // listener.
        mClickListener = clickListener;
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, cancels the countdown Timer and its task, and drops the
        // mHandler reference.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        mHandler = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(EventId e) {
        // Only events with id 66 pass their value to the popup's changeAdapterLineData; any other
        // id is ignored, as is an event arriving before initPop has run.
        if (e.getId() == 66) {
            int x = e.getValue();
            if (mPop_specification != null) {
                mPop_specification.changeAdapterLineData(x);
            }
        }
    }

    public String getPrice() {
        // Returns the displayed price text: "¥" included when refreshUiwithoutPop or updatePrice
        // wrote it, as passed after setNum.
        return mPrice.getText().toString();
    }

    public String getVipPrice() {
        // Returns the displayed cost price with the "¥" prefix refreshUiwithoutPop adds.
        return price_vip.getText().toString();
    }

    /**
     * toTab2 fires from the scroll listener, gotoShop and toTab3 from the shop and review rows,
     * and goodStatus with each stock result from refreshAll or chargeAddrStatus.
     */
    public interface ClickListener {
        void toTab2();

        void gotoShop();

        void toTab3();

        void goodStatus(boolean instock);
    }
}
