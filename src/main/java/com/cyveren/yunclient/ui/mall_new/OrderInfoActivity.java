/*
 * Shows one order's details. Each time the screen resumes it asks the presenter for the order
 * named by the "orderId" extra. The presenter calls back into initData, which stores the bean and
 * fills the header, the item list and the bottom action bar. The order's status code picks both
 * the status label and the bottom buttons; the same code, kept as a string in type, later routes
 * bottom-button taps to cancel, pay, confirm receipt, logistics or review. The inner adapter draws
 * each item with its after-sale state and its own refund or return button, and sets the shared
 * delivery label from flags gathered across items.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.entity.mall.LogisticsDetail;
import com.cyveren.yunclient.entity.mall.OrderDetailBean;
import com.cyveren.yunclient.http.ApiClient3;
import com.cyveren.yunclient.ui.activity.mall.order.EvalutionActivity;
import com.cyveren.yunclient.ui.activity.mall.order.LogisticsActivity;
import com.cyveren.yunclient.ui.activity.mall.order.WuliuActivity;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.OrderInfoPresenter;
import com.cyveren.yunclient.ui.mall_new.view.OrderInfoView;
import com.cyveren.yunclient.ui.shop.ShopWebActivity;
import com.cyveren.yunclient.ui.shop.bean.PlaceOrderBean;
import com.cyveren.yunclient.ui.shop.ui.activity.AdvancePayActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单详情
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_order_info

)
public class OrderInfoActivity extends BaseMvpActivity<OrderInfoPresenter> implements OrderInfoView {

    @BindView(R.id.rl_total_money)
    RelativeLayout mTotalMoneyLayout;
    @BindView(R.id.rl_deduction)
    RelativeLayout mDeductionLayout;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_type)
    TextView mTvShopName;
    @BindView(R.id.rlv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_wluti_com)
    TextView mTvExpress;
    @BindView(R.id.tv_freight)
    TextView mTvFreight;
    @BindView(R.id.tv_deduction)
    TextView mTvDeduction;
    @BindView(R.id.tv_totlaPrice)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_actual_pay)
    TextView mTvActualPay;
    @BindView(R.id.rl_buttom)
    RelativeLayout mButtomLayout;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @BindView(R.id.tv_wqutoa)
    TextView mTvWqutoa;
    @BindView(R.id.tv_card)
    TextView mTvCard;


    /**
     * Created in initView; updateUI feeds it the order's item list, so it must exist before the
     * first initData call.
     */
    private QuickAdapter mAdapter;
    private OrderDetailFooter detailFooter;
    /**
     * Null until the presenter's first initData call; updateUI, the adapter and every click
     * handler read it.
     */
    private OrderDetailBean orderBean;
    private String orderId;
    /**
     * Status code as a string, written by updateUI_Bottom and compared with "0", "2" and "3" in
     * OnClick to decide what the two bottom buttons do.
     */
    private String type;

    /**
     * Set to true by the adapter's convert when an item's factory-send code is "1"; this flag and
     * isSuNingSend (code "2") only ever become true, so the delivery label reflects every item
     * bound so far.
     */
    private boolean isFactorySend = false;
    private boolean isSuNingSend = false;

    @Override
    protected OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(this);
    }

    @Override
    public void initView() {
        initTitle("订单详情");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        initThisAdapter();
        // onResume passes this id to the presenter.
        this.orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the order reloads after the pay, review or
        // after-sale screens close.
        presenter.getOrderList(orderId);
    }

    @Override
    public void showToast(String msg) {
        showtoast(msg);
    }

    @Override
    public void initData(OrderDetailBean orderBean) {
        // Stored before updateUI because updateUI, the adapter's convert and the click handlers
        // all read the field rather than a parameter.
        this.orderBean = orderBean;

        updateUI();
    }

    @Override
    public void CancelOrder() {
        showtoast("成功");
        finish();

    }

    @Override
    public void initConfirm(String result) {
        // The presenter reports success with the literal "y"; any other string is treated as an
        // error message and shown as is.
        if (result.equals("y")) {
            showtoast("成功");
            finish();
        } else {
            showtoast(result);
        }
    }

    /**
     * Copies the loaded order into the views, then sets up the bottom bar from the same status
     * code that getSatusStr turns into a label.
     */
    public void updateUI() {
        mTvOrderNum.setText(orderBean.getOrderNum());
        mTvStatus.setText(getSatusStr());
        mTvOrderTime.setText(orderBean.getCreateTime());
        mTvName.setText("收货人：" + orderBean.getAddressName());
        mTvPhone.setText(orderBean.getPhone());
        mTvAddress.setText("收货地址：" + orderBean.getAddress());
        mTvFreight.setText("¥" + orderBean.getFreightFareFee());

        Log.i("OrderItemDTOList", orderBean.getOrderItemDTOList().size() + "");

        mAdapter.setNewData(orderBean.getOrderItemDTOList());
        detailFooter = new OrderDetailFooter(this);

        mAdapter.setBean(orderBean.getStatus());

        // A quota value of "0" shows as not used; any other value is shown as an amount with a ¥
        // prefix.
        if (orderBean.getUseQuotaId().equals("0")) {
            mTvWqutoa.setText("未使用");
        } else {
            mTvWqutoa.setText("¥" + orderBean.getUseQuotaId());
        }
        // Matched against the exact text "0.00"; a card value written any other way, such as "0",
        // is shown as it stands.
        if (orderBean.getIsSyCard().equals("0.00")) {
            mTvCard.setText("未使用");
        } else {
            mTvCard.setText(orderBean.getIsSyCard());
        }


        // Only ever made visible here, never hidden, so an order without a package price keeps
        // whatever visibility the layout gives the row.
        if (!TextUtils.isEmpty(orderBean.getPackagePrice())) {
            mDeductionLayout.setVisibility(View.VISIBLE);
            mTvDeduction.setText("¥" + CommonUtil.formatDoule(orderBean.getPackagePrice()));
        }


        // A non-empty active type marks an activity order, whose total row is hidden; the amount
        // actually paid is still shown below.
        if (TextUtils.isEmpty(orderBean.getActiveGetType())) {
            mTvTotalMoney.setText("¥" + CommonUtil.formatDoule(orderBean.getTotalFee()));
        } else {
            //活动商品隐藏总价
            mTotalMoneyLayout.setVisibility(View.GONE);
        }
        mTvActualPay.setText("¥" + CommonUtil.formatDoule(orderBean.getOrderFee()));
        // The int status is turned into text, so 2 becomes "2" and takes the "2" branch of
        // updateUI_Bottom.
        updateUI_Bottom(orderBean.getStatus() + "");
    }

    /**
     * Status 3 and status 9 both read as a successful transaction; any code not listed, such as 6,
     * gives an empty label.
     */
    public String getSatusStr() {
        String str = "";

        switch (orderBean.getStatus()) {
            case 0:
                str = "等待付款";
                break;
            case 1:
                str = "待发货";
                break;
            case 2:
                str = "待收货";
                break;
            case 3:
                str = "交易成功";
                break;
            case 9:
                str = "交易成功";
                break;
            case 4:
                str = "已取消";
                break;
            case 5:
                str = "已退货";
                break;
            default:
                break;
        }
        return str;
    }


    public void initThisAdapter() {
        // Vertical scrolling is turned off in the layout manager and nested scrolling is disabled,
        // so the item list never scrolls by itself.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new QuickAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Turns an item's after-sale code into its label; "-1" and any code not listed, such as "4",
     * give an empty string, and "5" and "8" give the same label.
     */
    public String setAfterStatus(String after_status) {
        String status = "";
        switch (after_status) {
            case "-1":
                status = "";
                break;
            case "0":
                status = "退款中";
                break;
            case "1":
                status = "退款完成";
                break;
            case "2":
                status = "退款失败";
                break;
            case "3":
                status = "退货中";
                break;
            case "5":
                status = "换货失败";
                break;
            case "6":
                status = "换货中";
                break;
            case "7":
                status = "换货成功";
                break;
            case "8":
                status = "换货失败";
                break;
            case "9":
                status = "审核中";
                break;
            case "10":
                status = "已取消";
                break;
            case "11":
                status = "退款中";
                break;
            case "12":
                status = "厂送商品同意退货";
                break;
        }
        return status;
    }

    /**
     * Only sets visibility to VISIBLE or GONE and never undoes it, so a cancel button hidden for
     * status "2" or "3" stays hidden. Statuses not listed, such as "1", leave the bar as the
     * layout set it.
     */
    public void updateUI_Bottom(String mStatus) {
        Log.i("mStatus", mStatus);
        type = mStatus;
        switch (mStatus) {
            case "0":
                mTvCancel.setText("取消订单");
                mTvConfirm.setText("去支付");
                mButtomLayout.setVisibility(View.VISIBLE);
                break;
            case "2":
                mButtomLayout.setVisibility(View.VISIBLE);
                // A confirmation flag of "1" means receipt is already confirmed, so only the
                // logistics action is left, on the confirm button; otherwise confirm holds
                // confirm-receipt and cancel holds logistics.
                if (orderBean.getIsConfirm().equals("1")) {
                    mTvConfirm.setText("查看物流");
                    mTvCancel.setVisibility(View.GONE);
                } else {
                    mTvConfirm.setText("确认收货");
                    mTvCancel.setText("查看物流");

                }
                break;
            case "3":
                mTvConfirm.setText("去评价");
                mTvCancel.setVisibility(View.GONE);
                mButtomLayout.setVisibility(View.VISIBLE);
                break;
            case "9":
                mButtomLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @OnClick({R.id.toshop, R.id.tv_cancel, R.id.tv_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Unpaid orders cancel through the presenter, whose CancelOrder callback closes
                // the screen; shipped orders use this button for logistics.
                if (type.equals("0")) {
                    presenter.CancelOrder(orderBean.getOrderId());
                } else if (type.equals("2")) {
                    CheckLogistics();
                }
                break;
            case R.id.tv_confirm:
                String confirmType = type;
                switch (confirmType) {
                    case "0":
                        // Pay: the order's card use, quota use, order fee (as the money still to
                        // pay), total fee and order number go to the payment screen as "bean".
                        Intent intent = new Intent(this, AdvancePayActivity.class);
                        PlaceOrderBean bean = new PlaceOrderBean();
                        bean.setCardUse(orderBean.getIsSyCard());
                        bean.setQuotaUse(orderBean.getUseQuotaId());
                        bean.setRestMoney(orderBean.getOrderFee());
                        bean.setTotalFee(orderBean.getTotalFee());
                        bean.setOrderNum(orderBean.getOrderNum());
                        intent.putExtra("bean", bean);
                        startActivity(intent);
                        break;
                    case "2":
                        // Not yet confirmed: a dialog asks first, then the presenter confirms by
                        // order number and initConfirm handles the reply; already confirmed means
                        // this button shows logistics.
                        if (orderBean.getIsConfirm().equals("0")) {
                            showDialog("是否确认收货", (dialog, which) -> presenter.ConfirmProduct(orderBean.getOrderNum()));
                        } else {
                            CheckLogistics();
                        }
                        break;
                    case "3":
                        // The review screen receives the whole order, serialized under "bean".
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", orderBean);
                        startActivity(EvalutionActivity.class, bundle);
                        break;
                    default:
                        break;
                }
                break;

            case R.id.toshop:
                startActivity(ShopWebActivity.class);
                break;
        }

    }


    class QuickAdapter extends BaseQuickAdapter<OrderDetailBean.OrderItemDTOListBean, BaseViewHolder> {


        int status;

        public QuickAdapter() {
            // Starts with an empty list; updateUI supplies the items through setNewData.
            super(R.layout.item_order_info, new ArrayList<>());
        }

        public void setBean(int status) {
            this.status = status;
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailBean.OrderItemDTOListBean item) {
            // Keeps the title layout drawn above the views that overlap it in the item layout.
            helper.getView(R.id.layout_title).bringToFront();
            Glide.with(mContext).load(item.getProductImage()).into(((ImageView)(helper.getView(R.id.picCover))));
            // The after-sale label is shown only when the item has an after-sale code other than
            // "-1".
            if (item.getAfter_status().equals("-1")) {
                helper.getView(R.id.tv_after_status).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_after_status).setVisibility(View.VISIBLE);
            }
            // Prices are filled in only for orders with no active type, matching the hidden total
            // row in updateUI.
            if (TextUtils.isEmpty(orderBean.getActiveGetType())) {
                helper.setText(R.id.price, "¥" + item.getPrice());
            }
            helper.setText(R.id.goodstitle, item.getProductName())
                    .setText(R.id.colorang, item.getSpecifications())
                    .setText(R.id.tv_after_status, setAfterStatus(item.getAfter_status()))
                    .setText(R.id.number, "x" + item.getNum())
                    .setOnClickListener(R.id.item, v -> {
                        // Tapping an item opens the shop web page with type 1 and that item's
                        // skuId.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putString("skuId", item.getSkuId());
                        startActivity(ShopWebActivity.class, bundle);
                    });
            // Example: items with codes "1" then "2" set both flags, so the combined label shows;
            // if no item has either code the label is never set.
            if (item.getIsFactorySend().equals("1")) {
                isFactorySend = true;
            } else if (item.getIsFactorySend().equals("2")) {
                isSuNingSend = true;
            }
            if (isFactorySend && isSuNingSend) {
                mTvExpress.setText("苏宁快递+厂家配送");
            } else if (isSuNingSend && !isFactorySend) {
                mTvExpress.setText("苏宁配送");
            } else if (isFactorySend && !isSuNingSend) {
                mTvExpress.setText("厂家配送");
            }

            int orderStatus = item.getOrderItemStatus();
            // A positive active value hides the per-item button for the whole order. In this
            // adapter's setGone, false means GONE and true means VISIBLE.
            if (orderBean.getActive() > 0) {
                helper.setGone(R.id.btn_status, false);
            } else {
                helper.setGone(R.id.btn_status, true);
                // The first entry of the item's after-sale list picks the mode: 1 allows a new
                // refund or return, 4 only allows checking an existing one, and any other value
                // hides the button.
                switch (item.getAfterSaleList().get(0)) {
                    case 1:
                        // An item that already has an after-sale record shows a check-progress
                        // button that opens the after-sale detail.
                        if (!item.getAfter_status().equals("-1")) {
                            helper.setText(R.id.btn_status, "查询进度")
                                    .setOnClickListener(R.id.btn_status, v -> startOrderInfo(item));
                        } else {
                            // Item status 1 allows only a refund (isAfterType false); statuses 9
                            // and 2 allow return plus refund (true); any other status hides the
                            // button.
                            if (orderStatus == 1) {
                                helper.setText(R.id.btn_status, "申请退款")
                                        .setOnClickListener(R.id.btn_status, v -> startOrder(item, false, orderBean, helper.getAdapterPosition()));
                            } else if (orderStatus == 9 || orderStatus == 2) {
                                helper.setText(R.id.btn_status, "退货退款")
                                        .setOnClickListener(R.id.btn_status, v -> startOrder(item, true, orderBean, helper.getAdapterPosition()));

                            } else {
                                helper.setGone(R.id.btn_status, false);
                            }

                        }
                        break;

                    case 4:
                        if (!item.getAfter_status().equals("-1")) {
                            helper.setText(R.id.btn_status, "查询进度")
                                    .setOnClickListener(R.id.btn_status, v -> startOrderInfo(item));
                        } else {
                            helper.setGone(R.id.btn_status, false);
                        }
                        break;

                    default:
                        helper.setGone(R.id.btn_status, false);
                        break;
                }
            }

        }
    }

    //退货退款
    public void startOrder(OrderDetailBean.OrderItemDTOListBean bean, boolean isAfterType, OrderDetailBean orderBean, int pos) {
        // The return screen gets the item, the refund-or-return flag, the whole order, this
        // screen's orderId and the item's adapter position.
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", bean);
        bundle.putBoolean("isAfterType", isAfterType);
        bundle.putSerializable("bean", orderBean);
        bundle.putString("orderId", orderId);
        bundle.putInt("position", pos);
        startActivity(OrderReturnActivity.class, bundle);
    }

    //售后详情
    public void startOrderInfo(OrderDetailBean.OrderItemDTOListBean bean) {
        // The after-sale detail screen gets the item's type and snOrderItemId.
        Bundle bundle = new Bundle();
        bundle.putInt("type", bean.getType());
        bundle.putString("id", bean.getSnOrderItemId());
        startActivity(OrderReturnInfoActivity.class, bundle);
    }

    public void CheckLogistics() {
        // Asks for logistics by order number asynchronously; Retrofit on Android delivers these
        // callbacks on the main thread, so they can start activities and show toasts directly.
        ApiClient3.getService().getLogisticsDetail(orderBean.getOrderNum()).enqueue(new Callback<BaseResponse<List<LogisticsDetail>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<LogisticsDetail>>> call, Response<BaseResponse<List<LogisticsDetail>>> response) {
                Intent intent;
                // A missing body, missing data or empty list all end in the no-logistics toast.
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    intent = new Intent();
                    // Two or more shipment records go to the list screen; exactly one goes
                    // straight to the single-shipment screen with its company, tracking number and
                    // tracking entries.
                    if (response.body().getData().size() > 1) {
                        startLogistics(intent, response.body().getData(), "0");
                    } else {

                        intent.setClass(getApplicationContext(), WuliuActivity.class);
                        intent.putExtra("type", "0");
                        intent.putExtra("express", response.body().getData().get(0).getExpressCompany());
                        intent.putExtra("number", response.body().getData().get(0).getLogisticNumber());
                        intent.putExtra("beans", (Serializable) response.body().getData().get(0).getLogisticsInfoList());

                        startActivity(intent);
                    }
                } else {
                    showToast("暂无物流信息");
                }
            }

            // Empty, so a network failure gives the user no message.
            @Override
            public void onFailure(Call<BaseResponse<List<LogisticsDetail>>> call, Throwable t) {

            }
        });

    }

    public void startLogistics(Intent intent, List<LogisticsDetail> beans, String type) {
        // The cast works only when the runtime list is an ArrayList, and
        // putParcelableArrayListExtra requires LogisticsDetail to be Parcelable.
        ArrayList<LogisticsDetail> list = (ArrayList<LogisticsDetail>) beans;
        intent.setClass(this, LogisticsActivity.class);
        intent.putParcelableArrayListExtra("bean", list);
        intent.putExtra("type", type);
        startActivity(intent);
    }


}
