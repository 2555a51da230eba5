/*
 * Shows one mall order, loaded by the order number passed in the starting intent, and offers the
 * actions that fit its status. Every onResume, each broadcast to the DataCast receiver and some
 * EventBus events call getData_yifukuang, which stores the reply in mOrderList and calls updateUI.
 * updateUI fills the header, the product list (QuickAdapter) and the bottom bar, and the bar's
 * button texts then decide what btn_left and btn_right do. Each row's button reads mOrderList's
 * status, type and shop id when the row is bound, and it opens cancel, after-sales or progress
 * screens. Cancel, confirm and delete show a confirmation dialog before calling the API.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.event.ChangeShouhou;
import com.cyveren.yunclient.entity.event.CurrentType;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.entity.mall.LogisticsDetail;
import com.cyveren.yunclient.entity.mall.OrderInfoBean;
import com.cyveren.yunclient.entity.mall.OrderList;
import com.cyveren.yunclient.entity.mall.Product;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivity;
import com.cyveren.yunclient.ui.activity.mall.goods.ShopActivity;
import com.cyveren.yunclient.ui.activity.officesp.activity.ProductDetailsActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.mall_new.AfterDetials;
import com.cyveren.yunclient.ui.mall_new.BarterActivity;
import com.cyveren.yunclient.ui.mall_new.TypeServiceActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.ClickLimit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.scrollView_order)
    NestedScrollView mScrollView;
    @BindView(R.id.recycleview_order)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_bottom)
    RelativeLayout mLayout_bottom;
    @BindView(R.id.order_add)
    TextView mAddress;
    @BindView(R.id.order_btn_left)
    TextView mBtnLeft;
    @BindView(R.id.order_btn_right)
    TextView mBtnRight;
    @BindView(R.id.order_name)
    TextView mName;
    @BindView(R.id.order_phone)
    TextView mPhone;
    @BindView(R.id.order_ordernum)
    TextView mOrdernum;
    @BindView(R.id.order_status)
    TextView mStatus;
    @BindView(R.id.order_time)
    TextView mTime;
    @BindView(R.id.type_peisong)
    TextView mTypePeisong;
    @BindView(R.id.order_money_goods)
    TextView mMoneyGoods;
    @BindView(R.id.order_money_yunfei)
    TextView mMoneyYunfei;
    @BindView(R.id.layout_active)
    RelativeLayout mLayoutActive;
    @BindView(R.id.tv_activity_money)
    TextView mTvActive;
    @BindView(R.id.order_money_fulidou)
    TextView mMoneyFulidou;
    @BindView(R.id.layout_fulidou)
    View mLayoutFulidou;
    @BindView(R.id.order_money_shifu)
    TextView mMoneyShifu;
    @BindView(R.id.order_fapiao)
    TextView mFapiao;
    @BindView(R.id.toshop)
    RelativeLayout mTotalMoneyLayout;
    @BindView(R.id.shopname)
    TextView mShopname;
    @BindView(R.id.order_time_left)
    TextView mTimeLeft;

    /**
     * Comes from the intent extra "type" and is set to "4" or "5" after some events and actions.
     * It is read only in updateUI.
     */
    String currentType;
    private QuickAdapter mAdapter;
    /**
     * Latest order data from getData_yifukuang. It is null until the first reply arrives;
     * btn_right and shenqingtuikuang check for null before using it.
     */
    private OrderInfoBean.DataBean mOrderList;
    private Boolean isAfter;
    /**
     * Order number from the intent extra "ordernum". It is used for reloads, cancel, confirm and
     * delete, and it is passed to after-sales screens.
     */
    String ordernum;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_order_detail);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("订单详情");
        // The adapter must exist before any reply reaches updateUI, which calls
        // mAdapter.setNewData.
        initThisAdapter();
        currentType = getIntent().getStringExtra("type");
        ordernum = getIntent().getStringExtra("ordernum");
        EventBus.getDefault().register(this);
        // The dialog stays open until the first getData_yifukuang reply, which onResume requests,
        // dismisses it.
        showLoadingDialog();
    }

    private DataCast dataCast;

    /**
     * Registers a fresh DataCast for broadcasts with action "1". Any receiver left from an earlier
     * onResume is unregistered first, so repeated resumes do not stack receivers that would each
     * trigger a reload.
     */
    public void initBroadCast() {
        if (dataCast != null) {
            unregisterReceiver(dataCast);
        }
        dataCast = new DataCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("1");
        registerReceiver(dataCast, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        initBroadCast();
        // Reloads on every return to the screen, so changes made in screens opened from here
        // (payment, after-sales, review) appear when the user comes back.
        getData_yifukuang(ordernum);
    }


    /**
     * On a "4" event, marks the order as "4", starts a reload and then closes the screen. The
     * reply can still arrive and run updateUI on the finishing activity. A "-1" event only closes
     * it; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCurrentType(CurrentType type) {
        if (type.getType().equals("4")) {
            this.currentType = "4";
            getData_yifukuang(ordernum);
            finish();
        } else if ("-1".equals(type.getType())) {
            finish();
        }
    }


    /**
     * Sticky, so a ChangeShouhou posted before this activity registered is still delivered when
     * initData registers. Page 1 closes the screen; page 2 reloads and shows the loading dialog,
     * which the reply later dismisses on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void close(ChangeShouhou shouhou) {
        if (shouhou.getPage() == 1) {
            finish();
        } else if (shouhou.getPage() == 2) {
            getData_yifukuang(ordernum);
            showLoadingDialog();
        }
    }

    /**
     * The parameter, not the field, picks the order, so DataCast can load a different order number
     * than the one this screen opened with. An empty body shows a load-failure toast. A body whose
     * data is null only dismisses the dialog and leaves the screen unchanged.
     */
    public void getData_yifukuang(String ordernum) {
        ApiClient.getApis_Mall().orderInfo(getUid(), ordernum).enqueue(new Callback<OrderInfoBean>() {
            @Override
            public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {
                dismissLoadingDialog();
                Log.d("OrderDetailActivity", "onResponse: " + JSON.toJSONString(response.body()));
                if (response.body() == null) {
                    showToast("加载失败");
                } else if (response.body().getData() != null) {
                    mOrderList = response.body().getData();
                    updateUI();
                }
            }

            @Override
            public void onFailure(Call<OrderInfoBean> call, Throwable t) {
                dismissLoadingDialog();
                showToast("加载失败");
            }
        });
    }

    /**
     * Needs mOrderList to be set. Both the status text and the bottom bar come from getStatus, and
     * getSatusStr parses it as an integer.
     */
    public void updateUI() {
        mOrdernum.setText(mOrderList.getOrderNum());
        mStatus.setText(getSatusStr());
        mTime.setText(mOrderList.getTime());
        mName.setText("收货人：" + mOrderList.getName());
        mPhone.setText(mOrderList.getMobile());
        mAddress.setText("收货地址：" + mOrderList.getAddress());
        mAdapter.setNewData(mOrderList.getProduct());
        // Only type "2" orders show their own delivery name from getEtype; every other type shows
        // a fixed courier label.
        mTypePeisong.setText("2".equals(mOrderList.getType()) ? mOrderList.getEtype() : "京东快递");
        mMoneyGoods.setText("¥" + CommonUtil.formatDoule(mOrderList.getTotal()));
        mMoneyYunfei.setText("¥" + CommonUtil.formatDoule(mOrderList.getFreight()));

        // The activity-discount row shows only for a positive amount. For example, "5.5" shows "¥"
        // plus the formatted value, while "0" or an empty string hides the row.
        if (!TextUtils.isEmpty(mOrderList.getActive())) {
            if (Double.parseDouble(mOrderList.getActive()) > 0) {
                mTvActive.setText("¥" + CommonUtil.formatDoule(mOrderList.getActive()));
            } else {
                mLayoutActive.setVisibility(View.GONE);
            }
        } else {
            mLayoutActive.setVisibility(View.GONE);
        }
        mMoneyFulidou.setText("¥" + CommonUtil.formatDoule(mOrderList.getWquota()));
        mMoneyShifu.setText("¥" + CommonUtil.formatDoule(mOrderList.getPayMoney()));
        // mTotalMoneyLayout and the view looked up at the next toshop call are the same
        // R.id.toshop row. For get_type 1 it is hidden; for any other value the later call makes
        // it visible again.
        if (mOrderList.getGet_type() == 1) {
            mTotalMoneyLayout.setVisibility(View.GONE);
        }
        if (currentType == "3") {
            Integer.parseInt(mOrderList.getStatus());
        }
        findViewById(R.id.toshop).setVisibility(mOrderList.getGet_type() == 1 ? View.GONE : View.VISIBLE);
        mShopname.setText(mOrderList.getShopName());
        // Type "1" and type "2" orders get different icons to the left of the shop name; other
        // types keep whatever drawable the view already has.
        switch (mOrderList.getType()) {
            case "1":
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_red_shop);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mShopname.setCompoundDrawables(drawable, null, null, null);
                break;
            case "2":
                Drawable drawableV = getResources().getDrawable(R.mipmap.ic_self);
                drawableV.setBounds(0, 0, drawableV.getMinimumWidth(), drawableV.getMinimumHeight());
                mShopname.setCompoundDrawables(drawableV, null, null, null);
                break;
        }
        updateUI_Bottom(mOrderList.getStatus());

    }


    /**
     * Adds price × quantity over the list. For example, price "12.50" with num "2" adds 25.0. A
     * null list gives 0.0, and if any value fails to parse, the exception is swallowed and the sum
     * of the earlier items is returned.
     */
    public double getProductsPrice(List<OrderList.ProductsBean> list) {
        double price = 0.00;
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    OrderList.ProductsBean productBean = list.get(i);
                    price += Double.parseDouble(productBean.getPrice()) * Integer.parseInt(productBean.getNum());
                }
            }
        } catch (Exception e) {
        }
        return price;
    }


    //各按钮显示情况
    public void updateUI_Bottom(String mStatus) {
        Log.i("mStatus", mStatus);
        switch (mStatus) {
            case "1":
                mBtnLeft.setText("取消订单");
                mBtnRight.setText("去支付");
                mLayout_bottom.setVisibility(View.VISIBLE);
                break;
            case "2":
                break;
            case "3":
                break;
            case "4":
                mLayout_bottom.setVisibility(View.VISIBLE);
                if (mOrderList.getActive().equals("0")) {
                    mBtnLeft.setText("查看物流");
                    mBtnRight.setText("确认收货");
                } else {
                    mBtnRight.setText("查看物流");
                    mBtnLeft.setVisibility(View.GONE);
                }
                break;
            case "5": {
                mLayout_bottom.setVisibility(View.VISIBLE);
                mBtnRight.setText("去评价");
                mBtnLeft.setVisibility(View.GONE);
            }
            break;
            case "7":
                mLayout_bottom.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the invoice label from the invoice type. For example, type "2" with title "X" gives
     * "企业-X", type "1" gives "个人-X", and any other type, including null, gives "不开发票".
     */
    public String getFapiaoInfo(String type, String title) {
        return "1".equals(type) ? "个人-" + title : "2".equals(type) ? "企业-" + title : "不开发票";
    }


    /**
     * A status that is not an integer throws NumberFormatException. Codes with no case here, such
     * as 6, give an empty string.
     */
    public String getSatusStr() {
        int status = Integer.parseInt(mOrderList.getStatus());
        switch (status) {
            case 1:
                return "待付款";
            case 2:
                return "待发货";
            case 3:
                return "已取消";
            case 4:
                return "待收货";
            case 5:
                return "待评价";
            case 7:
                return "已完成";
        }
        return "";

    }

    @OnClick(R.id.toshop)
    public void toshop() {
        // ShopActivity receives a ShopBean built from the order's shop id, name and logo. The
        // mobile field is the order's own mobile number.
        Product.ShopBean bean = new Product.ShopBean();
        bean.setId(mOrderList.getShopId());
        bean.setNameX(mOrderList.getShopName());
        bean.setPic(mOrderList.getShopLogo());
        bean.setMobile(mOrderList.getMobile());
        Bundle bundle = new Bundle();
        bundle.putSerializable("shopBean", bean);
        gotoActivity(ShopActivity.class, bundle);
    }

    /**
     * Rows are bound from mOrderList's current status and type, so each setNewData in updateUI
     * rebinds every row's action button for the latest status.
     */
    class QuickAdapter extends BaseQuickAdapter<OrderInfoBean.DataBean.ProductBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_order_detail, new ArrayList<OrderInfoBean.DataBean.ProductBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, final OrderInfoBean.DataBean.ProductBean item) {
            // Rows are reused, so the button is made visible first; the cases below hide it again
            // where it should not show.
            helper.setGone(R.id.btn_status, true);
            // In every case, a product's getAfter value of "0" is treated as having no after-sales
            // request. Any other value is passed on as the request number ("csnum" or "rid").
            switch (mOrderList.getStatus()) {
                case "2":
                    if (mOrderList.getType().equals("2")) {
                        if (item.getAfter().equals("0")) {
                            // When the order has a positive activity amount, the cancel button is
                            // hidden even though its text and listener are still set below.
                            if (!TextUtils.isEmpty(mOrderList.getActive()) && Double.parseDouble(mOrderList.getActive()) > 0) {
                                helper.setGone(R.id.btn_status, false);
                            }
                            helper.setText(R.id.btn_status, "取消订单").setOnClickListener(R.id.btn_status, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("method", "3");
                                    bundle.putString("address", mOrderList.getAddress());
                                    bundle.putString("orderNum", ordernum);
                                    bundle.putSerializable("bean", item);
                                    gotoActivity(BarterActivity.class, bundle);
                                }
                            });
                        } else {
                            helper.setText(R.id.btn_status, "查询进度").setOnClickListener(R.id.btn_status, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("csnum", item.getAfter());
                                    bundle.putString("ordernum", ordernum);
                                    gotoActivity(AfterDetials.class, bundle);
                                }
                            });

                        }
                    } else {
                        // In status "2", only type "2" orders show a row button.
                        helper.setGone(R.id.btn_status, false);
                    }
                    break;
                case "3":
                    // A cancelled-status row shows a button only when there is a request to track.
                    // Type "2" orders open AfterDetials; other types open ShouhouDetailActivity.
                    if (item.getAfter().equals("0")) {
                        helper.setGone(R.id.btn_status, false);
                    } else {
                        helper.setText(R.id.btn_status, "查询进度").setOnClickListener(R.id.btn_status, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOrderList.getType().equals("2")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("csnum", item.getAfter());
                                    bundle.putString("ordernum", ordernum);
                                    gotoActivity(AfterDetials.class, bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("rid", item.getAfter());
                                    gotoActivity(ShouhouDetailActivity.class, bundle);
                                }
                            }
                        });
                    }
                    break;
                case "4":
                    // Orders from shop id 128 show no row button while the order is in status "4".
                    if (mOrderList.getShopId().equals("128")) {
                        helper.setGone(R.id.btn_status, false);
                    } else if (item.getAfter().equals("0")) {
                        // The text is set here too, so a reused row that showed 查询进度 says
                        // 退换/售后 again once its request is cancelled.
                        helper.setText(R.id.btn_status, "退换/售后").setOnClickListener(R.id.btn_status, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shenqingtuikuang(mOrderList.getActive(), item);
                            }
                        });
                    } else {
                        helper.setText(R.id.btn_status, "查询进度").setOnClickListener(R.id.btn_status, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOrderList.getType().equals("2")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("csnum", item.getAfter());
                                    bundle.putString("ordernum", ordernum);
                                    gotoActivity(AfterDetials.class, bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("rid", item.getAfter());
                                    gotoActivity(ShouhouDetailActivity.class, bundle);
                                }
                            }
                        });
                    }
                    break;
                // Completed ("7") and awaiting-review ("5") orders share this branch. For shop id
                // 128, a new request goes to ApplyShouhouActivity with the product's sid and its
                // getWz_orderid value; other shops use TypeServiceActivity through
                // shenqingtuikuang.
                case "5":
                case "7":
                    if (item.getAfter().equals("0")) {
                        helper.setText(R.id.btn_status, "退换/售后").setOnClickListener(R.id.btn_status, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOrderList.getShopId().equals("128")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("ordernum", mOrderList.getOrderNum());
                                    bundle.putString("sid", item.getSid());
                                    bundle.putString("wzId", item.getWz_orderid());
                                    bundle.putSerializable("item", item);
                                    gotoActivity(ApplyShouhouActivity.class, bundle);
                                } else {
                                    shenqingtuikuang(mOrderList.getActive(), item);
                                }

                            }
                        });
                    } else {
                        helper.setText(R.id.btn_status, "查询进度").setOnClickListener(R.id.btn_status, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOrderList.getType().equals("2")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("csnum", item.getAfter());
                                    bundle.putString("ordernum", ordernum);
                                    gotoActivity(AfterDetials.class, bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("rid", item.getAfter());
                                    gotoActivity(ShouhouDetailActivity.class, bundle);
                                }
                            }
                        });
                    }
                    break;
                default:
                    helper.setGone(R.id.btn_status, false);
                    break;
            }

            // For get_type 1 orders, each row's unit price and quantity are hidden.
            if (mOrderList.getGet_type() == 1) {
                helper.setGone(R.id.order_price_pay, false).setGone(R.id.number, false);
            }
            ImageLoader.displayByUrl(mContext, item.getPic(), (ImageView) helper.getView(R.id.goodsImg));
            helper.setText(R.id.goodstitle, item.getName())
                    .setText(R.id.order_yanse, item.getSpecifications())
                    .setText(R.id.order_price_pay, "¥" + item.getPrice())
                    .setText(R.id.number, "x" + item.getNum()).setOnClickListener(R.id.item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A false result from ClickLimit.isOnClick drops the tap, so quick repeated
                    // taps do not open several detail screens.
                    if (!ClickLimit.isOnClick()) {
                        return;
                    }
                    // Calls this activity's startActivity(String) overload with the product's
                    // skuid, not the framework method.
                    startActivity(item.getSkuid());
                }
            });

        }
    }

    /**
     * True only when the invoice type is exactly "1" or "2".
     */
    public boolean isUseQuota(OrderList.InvoiceBean mOrderList) {
        return ("1".equals(mOrderList.getInvoicetype()) || "2".equals(mOrderList.getInvoicetype()));
    }


    /**
     * The list is laid out inside mScrollView, and stopping its own vertical scroll leaves scroll
     * gestures to the page.
     */
    public void initThisAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //RecyclerView不能上下滑动
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter = new QuickAdapter());
    }

    /**
     * Chooses the action by the button's current text, which updateUI_Bottom sets from the order
     * status. A text with no matching case does nothing.
     */
    @OnClick(R.id.order_btn_left)
    public void btn_left() {
        if ("取消订单".equals(mBtnLeft.getText().toString())) {
            cancelOrder();
        } else if ("删除订单".equals(mBtnLeft.getText().toString())) {
            orderDel(mOrderList.getOrderNum());
        } else if ("查看物流".equals(mBtnLeft.getText().toString())) {
            CheckLogistics(mOrderList);
        }
    }

    /**
     * Cancels by the given order's number and, on success, removes that object from the adapter's
     * data and redraws the list. On failure the error goes to showRequestError.
     */
    public void cel(final OrderInfoBean.DataBean item) {
        showLoadingDialog();
        ApiClient.getApis1_2().order_cancel(item.getOrderNum()).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel response, String msg) {
                dismissLoadingDialog();
                showToast(msg);
                mAdapter.getData().remove(item);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);

            }
        });

    }

    @OnClick(R.id.order_btn_right)
    public void btn_right() {
        // Nothing happens until the first order reply has arrived.
        OrderInfoBean.DataBean i = mOrderList;
        if (i != null) {
            final Bundle bundle = new Bundle();
            // The payment screen gets the order number, the total, the amount to pay and the
            // welfare-bean amount. The activity amount is added under "total" only when it is
            // non-empty.
            if ("去支付".equals(mBtnRight.getText().toString())) {
                bundle.putString("orderId", mOrderList.getOrderNum());
                bundle.putString("orderPrice", mOrderList.getTotal());
                bundle.putString("payPrice", mOrderList.getPayMoney());
                if (!TextUtils.isEmpty(mOrderList.getActive())) {
                    bundle.putString("total", mOrderList.getActive());
                }
                bundle.putString("fulidouPrice", mOrderList.getWquota());
                gotoActivity(PrePayActivity.class, bundle);
            } else if ("删除订单".equals(mBtnRight.getText().toString())) {
                orderDel(ordernum);
            } else if ("确认收货".equals(mBtnRight.getText().toString())) {
                orderConfirm();
            } else if ("去评价".equals(mBtnRight.getText().toString())) {
                gotoEvalute(mOrderList);
            } else if ("查看物流".equals(mBtnRight.getText().toString())) {
                CheckLogistics(mOrderList);
            }
        }
    }

    /**
     * For a bg_type "1" order, the product opens in ProductDetailsActivity with the app's current
     * shopping id. Any other bg_type opens DetailGoodsActivity with the skuid.
     */
    public void startActivity(String skuid) {
        if (mOrderList.getBg_type().equals("1")) {
            ProductDetailsActivity.start(mContext, skuid, AppContext.getInstance().getShoppingId());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("skuid", skuid);
            gotoActivity(DetailGoodsActivity.class, bundle);
        }
    }

    /**
     * After the user confirms, the order is cancelled. On success an EventId(100) is posted so
     * other screens can react, and this screen closes.
     */
    public void cancelOrder(){
        showDialog("确定取消订单吗？",(dialog, which) -> ApiClient.getApis1_2().
                order_cancel(ordernum).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel response, String msg) {
                showToast(msg);
                EventBus.getDefault().post(new EventId(100));
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);

            }
        }));
    }
    /**
     * After a successful confirmation, the type is set to "5" and the order is reloaded, so
     * status, rows and buttons update in place instead of the screen closing.
     */
    public void orderConfirm() {
        showDialog("是否确认收货？", (dialog, which) -> {
            ApiClient.getApis_Mall().orderConfirm(ordernum).enqueue(new MyCallback<EmptyModel>() {
                @Override
                public void onSuccess(EmptyModel response, String msg) {
                    showToast(msg);
                    currentType = "5";
                    getData_yifukuang(ordernum);
                }

                @Override
                public void onFailure(int code, String msg) {
                    showRequestError(code, msg);
                }
            });
        });

    }

    /**
     * Deletes the given order after confirmation and closes the screen on success. Failures stay
     * on the screen and show the request error.
     */
    public void orderDel(String orderNum) {
        showDialog("确定删除订单吗？", (dialog, which) -> ApiClient.getApis1_2().order_del(orderNum).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel response, String msg) {
                showToast("删除成功");
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        }));
    }

    //物流信息
    public void CheckLogistics(OrderInfoBean.DataBean bean) {
        if (bean.getType().equals("1")) {
            ApiClient.getApis1_2().getOrderTracks(bean.getOrderNum()).enqueue(new Callback<BaseResponse<List<LogisticsDetail>>>() {
                @Override
                public void onResponse(Call<BaseResponse<List<LogisticsDetail>>> call, Response<BaseResponse<List<LogisticsDetail>>> response) {
                    if (response.body() == null) {
                        showToast("加载失败");
                        return;
                    }
                    int code = response.body().getCode();
                    List<LogisticsDetail> data = response.body().getData();
                    switch (code) {
                        case 200:
                            if (data.size() > 0) {
                                Intent intent = new Intent();
                                startLogistics(intent, data, "1");
                            } else {
                                showToast("暂无物流信息");
                            }
                            break;
                        case 300:
                            showToast("暂无物流信息");
                            break;
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<List<LogisticsDetail>>> call, Throwable t) {
                    showToast("加载失败");
                }
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", bean.getOrderNum());
            // Requires the order to have at least one product; an empty list throws
            // IndexOutOfBoundsException.
            bundle.putString("pid", bean.getProduct().get(0).getPid());
            bundle.putString("type", "2");
            gotoActivity(WuliuActivity.class, bundle);

        }

    }

    /**
     * More than one parcel opens LogisticsActivity with the whole list, and the cast requires data
     * to actually be an ArrayList. Exactly one parcel opens WuliuActivity with its company, number
     * and track entries. With zero parcels, WuliuActivity opens with only the type extra.
     */
    public void startLogistics(Intent intent, List<LogisticsDetail> data,String type) {
        if (data.size() > 1) {
            ArrayList<LogisticsDetail> arrirail = (ArrayList<LogisticsDetail>) data;
            intent.setClass(OrderDetailActivity.this, LogisticsActivity.class);
            intent.putParcelableArrayListExtra("bean", arrirail);
            intent.putExtra("type",type);
            startActivity(intent);
        } else {
            intent.setClass(OrderDetailActivity.this, WuliuActivity.class);
            intent.putExtra("type",type);
            if (data.size() == 1) {
                intent.putExtra("express", data.get(0).getExpressCompany());
                intent.putExtra("number", data.get(0).getLogisticNumber());
                intent.putExtra("beans", (Serializable) data.get(0).getLogisticsInfoList());
            }
            startActivity(intent);
        }

    }


    /**
     * Passes the whole order object as the "data" extra, so the review screen sees every product
     * in it.
     */
    public void gotoEvalute(OrderInfoBean.DataBean orderList) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("data", orderList);
        gotoActivity(EvalutionActivity.class, bundle);
    }


    //申请退款/售后
    public void shenqingtuikuang(String active, OrderInfoBean.DataBean.ProductBean item) {
        OrderInfoBean.DataBean i = mOrderList;
        if (i != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", item);
            bundle.putString("active", active);
            bundle.putString("address", i.getAddress());
            bundle.putString("orderNum", i.getOrderNum());
            gotoActivity(TypeServiceActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        // Both registrations from initData and initBroadCast are undone here, so neither EventBus
        // nor the receiver keeps calling into the destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(dataCast);
    }


    /**
     * Receives broadcasts with action "1" and reloads using the broadcast's "ordernum" extra. That
     * reply replaces mOrderList with the order it names.
     */
    public class DataCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getData_yifukuang(intent.getStringExtra("ordernum"));
        }
    }


}
