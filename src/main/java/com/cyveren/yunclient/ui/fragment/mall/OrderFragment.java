/*
 * Shows one tab of a paged order list, filtered by the order code given at creation, and runs the
 * actions a user can take on each order. The base refresh fragment drives paging through getData,
 * and setCellData binds each order row. Each row gets a status label, buttons chosen by the
 * order's status, and a nested list of its items. Every action branches on the order's type: type
 * "0" goes through ApiClient3, and other types go through the older ApiClient endpoints. A
 * successful cancel, delete or confirm removes the row locally instead of reloading, and the whole
 * list reloads on every onResume.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.event.ChangeOrderIndex;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.entity.mall.LogisticsDetail;
import com.cyveren.yunclient.entity.mall.OrderDetailBean;
import com.cyveren.yunclient.entity.mall.OrderInfoBean;
import com.cyveren.yunclient.entity.mall.OrderList;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient3;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.order.EvalutionActivity;
import com.cyveren.yunclient.ui.activity.mall.order.LogisticsActivity;
import com.cyveren.yunclient.ui.activity.mall.order.OrderDetailActivity;
import com.cyveren.yunclient.ui.activity.mall.order.PrePayActivity;
import com.cyveren.yunclient.ui.activity.mall.order.WuliuActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshFragment;
import com.cyveren.yunclient.ui.mall_new.OrderInfoActivity;
import com.cyveren.yunclient.ui.shop.bean.NewOrders;
import com.cyveren.yunclient.ui.shop.bean.PlaceOrderBean;
import com.cyveren.yunclient.ui.shop.ui.activity.AdvancePayActivity;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderFragment extends BaseRefreshFragment<NewOrders.DataBean, List<NewOrders.DataBean>> {


    /**
     * These codes are sent as the list filter in getData; newInstance stores the chosen one, and
     * currentType keeps it. ALL also stops row holders from being recycled in setCellData.
     */
    public static final String ALL = "0";
    public static final String DAIFUKUAN = "1";
    public static final String DAIFAHUO = "2";
    public static final String YIQUXIAO = "3";
    public static final String DAISHOUHUO = "4";
    public static final String DAIPINGJA = "5";
    RecyclerView mRecyclerView;
    /**
     * initData replaces this default with the "type" argument, so the fragment expects to be built
     * through newInstance.
     */
    private String currentType = DAIFUKUAN;
    /**
     * Sent as a string alongside currentPage, which the base class advances, so each request asks
     * for ten orders.
     */
    private static final String pageSize = "10";

    /**
     * The code is stored under the key "type", the same key initData reads back.
     */
    public static OrderFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);

        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order;
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_order_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        currentType = getArguments().getString("type");// 每个Fragemnt对应一个界面和type
        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.white), 0);
        initAdapter(mRecyclerView, 15);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including on return from the payment, detail, evaluation and
        // logistics screens this fragment starts.
        refresh();
    }

    public void refresh() {
        autoGetData();
    }


    /**
     * Requests page currentPage for the current filter with the user and company ids, and hands
     * the list to finishLoading. The failure callback is empty, so a failed request leaves the
     * list as it was with no message.
     */
    @Override
    protected void getData() {
        ApiClient3.getService().getOrderListData(getUid(), currentType, currentPage, pageSize, getCid()).enqueue(new MyCallback<NewOrders>() {
            @Override
            public void onSuccess(NewOrders model, String msg) {
                finishLoading(model.getData());
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });
    }

    /**
     * Empty because results arrive through the callback created in getData, not through this
     * method.
     */
    @Override
    public void onSuccess(List<NewOrders.DataBean> model, String msg) {
    }


    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.chaolv_null;
    }

    @Override
    protected String setEmptyViewStr() {
        return "暂时没有可查看的订单~";
    }

    @Override
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
    }

    @Override
    protected void setCellData(BaseViewHolder viewHolder, NewOrders.DataBean item) {
        // The branches below change margins, visibility and listeners without resetting every one
        // of them. In the all-orders tab, where statuses mix, holders are kept out of reuse so one
        // row's settings do not appear on another.
        if (currentType.equals(ALL)) {
            viewHolder.setIsRecyclable(false);
        }
        RecyclerView view = viewHolder.getView(R.id.mRecyclerView);
        // An active value other than "0" zeroes the header margins, indents the name by 38 pixels
        // and shows image_convert. The else branch only hides image_convert and leaves the margins
        // as they are.
        if (!item.getActive().equals("0")) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.getView(R.id.layout_top).getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = 0;
            viewHolder.getView(R.id.layout_top).setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) viewHolder.getView(R.id.tv_name).getLayoutParams();
            layoutParams1.leftMargin = 38;
            viewHolder.getView(R.id.tv_name).setLayoutParams(layoutParams1);
            viewHolder.setGone(R.id.image_convert, true);
        } else {
            viewHolder.setGone(R.id.image_convert, false);
        }


        //根据商品种类展示相应标记
        switch (item.getType()) {
            case "0":
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_suning);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) viewHolder.getView(R.id.tv_name)).setCompoundDrawables(drawable, null, null, null);
                break;
            case "1":
                Drawable drawable2 = getResources().getDrawable(R.mipmap.ic_red_shop);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                ((TextView) viewHolder.getView(R.id.tv_name)).setCompoundDrawables(drawable2, null, null, null);
                break;
            case "2":
                Drawable drawable3 = getResources().getDrawable(R.mipmap.ic_self);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                ((TextView) viewHolder.getView(R.id.tv_name)).setCompoundDrawables(drawable3, null, null, null);
                break;
        }
        // The freight note is written for type "0" rows and cleared for the others.
        if (item.getType().equals("0")) {
            viewHolder.setText(R.id.tv_freight, "（含运费）");
        } else {
            viewHolder.setText(R.id.tv_freight, "");
        }
        // The label comes from getHeaderTitle, and the total is the order fee string from the
        // server with a currency sign in front, without any formatting.
        viewHolder.setText(R.id.tv_status, getHeaderTitle(item))
                .setText(R.id.totle_money, "¥" + item.getOrderFee())
                .setText(R.id.tv_name, item.getSName())
                .setText(R.id.totle_name, "合计:  ");
        // A default label only applies when no case matches, whatever its position, so statuses
        // "3", "6", "8" and any unknown code get the delete button. Statuses "7" and "9" hide both
        // buttons.
        switch (item.getStatus()) {
            case "9"://退款完成
            case "7"://交易成功
                viewHolder.setGone(R.id.cancel_order, false).setGone(R.id.confirm_receipt, false);
                break;
            default://其余状态可删除订单
                viewHolder.setGone(R.id.cancel_order, false)
                        .setText(R.id.confirm_receipt, "删除订单")
                        .setOnClickListener(R.id.confirm_receipt, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A non-empty grey flag blocks the action with the shared toast;
                                // otherwise the order is deleted only after the user confirms in
                                // the dialog.
                                if (!TextUtils.isEmpty(item.getIsGrey())) {
                                    toast();
                                } else {
                                    showDialog("确定删除订单吗？", (dialog, which) -> {
                                        orderDel(item);
                                    });
                                }
                            }
                        });
                break;
            // The button opens evaluation: type "0" orders fetch details by order id through
            // AdvancePay, and others fetch them by order number through ShoPay. The 2 tells both
            // methods to open the evaluation screen instead of payment.
            case "5"://去评价
                viewHolder.setGone(R.id.cancel_order, false)
                        .setText(R.id.confirm_receipt, "去评价")
                        .setOnClickListener(R.id.confirm_receipt, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (item.getType().equals("0")) {
                                    AdvancePay(item.getOrderId(), 2);
                                } else {
                                    ShoPay(item.getOrderNum(), 2);
                                }

                            }
                        });
                break;
            // Waiting for shipment offers no action, so both buttons are hidden.
            case "2"://待发货
                viewHolder.setGone(R.id.confirm_receipt, false).setGone(R.id.cancel_order, false);
                break;
            // Pending payment shows cancel and pay. Both check the grey flag first; pay shows the
            // same message as toast() inline, and cancel asks for confirmation before calling
            // orderCancel.
            case "1"://待付款
                viewHolder.setText(R.id.cancel_order, "取消订单").setText(R.id.confirm_receipt, "去支付");
                viewHolder.setOnClickListener(R.id.confirm_receipt, v -> {
                    if (!TextUtils.isEmpty(item.getIsGrey())) {
                        showToast("您的当前订单仅针对商城企业会员账号支持操作，如需操作请切换回商城企业会员所在公司，如有不便，敬请谅解");
                    } else {
                        pay(item);
                    }
                })
                        .setOnClickListener(R.id.cancel_order, v -> {
                            if (!TextUtils.isEmpty(item.getIsGrey())) {
                                toast();
                            } else {
                                showDialog("确定取消订单吗？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        orderCancel(item);
                                    }
                                });
                            }
                        });
                break;
            // The second button shows only for an unconfirmed order whose active value is "0". In
            // that case it reads view-logistics and the first reads confirm-receipt; otherwise
            // only the first button shows, labelled view-logistics.
            case "4": //待收货
                if (item.getIsConfirm() == 0&&item.getActive().equals("0")) {
                    viewHolder.setGone(R.id.cancel_order, true)
                            .setText(R.id.confirm_receipt, "确认收货")
                            .setText(R.id.cancel_order, "查看物流");
                } else {
                    viewHolder.setGone(R.id.cancel_order, false)
                            .setText(R.id.confirm_receipt, "查看物流");
                }
                viewHolder.setOnClickListener(R.id.confirm_receipt, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click reads the button's current label instead of the order fields,
                        // so the label chosen above decides the action. For example, isConfirm 0
                        // with active "0" gives the confirm label, which leads to a dialog and
                        // then orderConfirm.
                        String stringExtra = ((TextView) viewHolder.getView(R.id.confirm_receipt)).getText().toString().trim();
                        if (!TextUtils.isEmpty(item.getIsGrey())) {
                            toast();
                        } else {
                            if (stringExtra.equals("确认收货")) {
                                showDialog("是否确认收货", (dialog, which) -> {
                                    orderConfirm(item);
                                });
                            } else if (item.getType().equals("0")) {
                                CheckLogistics(item, "");
                            } else {
                                // Orders not of type "0" pass the pid of the first item in
                                // orderItemList, so this path expects the order to hold at least
                                // one item.
                                CheckLogistics(item, item.getOrderItemList().get(0).getPid());
                            }
                        }

                    }
                }).setOnClickListener(R.id.cancel_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here the grey flag is checked only for type "0" orders; other types open
                        // logistics straight away.
                        if (item.getType().equals("0")) {
                            if (!TextUtils.isEmpty(item.getIsGrey())) {
                                toast();
                            } else {
                                CheckLogistics(item, "");
                            }
                        } else {
                            CheckLogistics(item, item.getOrderItemList().get(0).getPid());
                        }
                    }
                });
                break;
        }
        // A new inner adapter and layout manager are built on every bind, so nothing from a
        // previous order's item list is carried over.
        InsideAdapter adapter = new InsideAdapter();
        view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        view.setAdapter(adapter);
        // Both branches feed the same field; a null or empty grey flag becomes "", which the inner
        // adapter's TextUtils.isEmpty check treats the same as null.
        if (TextUtils.isEmpty(item.getIsGrey())) {
            adapter.setMoney(item.getOrderFee(), item.getStatus(), item.getType(), item.getActive(), item.getOrderNum(), item.getOrderId(), "", item);
        } else {
            adapter.setMoney(item.getOrderFee(), item.getStatus(), item.getType(), item.getActive(), item.getOrderNum(), item.getOrderId(), item.getIsGrey(), item);
        }

        // setMoney must run before this call, because the item click listeners built in convert
        // read the fields it sets.
        adapter.setNewData(item.getOrderItemList());
    }

    /**
     * Shared message for actions blocked on orders that carry a grey flag.
     */
    public void toast() {
        showToast("您的当前订单仅针对商城企业会员账号支持操作，如需操作请切换回商城企业会员所在公司，如有不便，敬请谅解");

    }


    /**
     * An empty or null message shows nothing, so the listener never runs. The negative button has
     * no listener and only closes the dialog.
     */
    public void showDialog(String message, final DialogInterface.OnClickListener listener) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", listener);
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * True only for invoice types "1" and "2"; a null type gives false because the literal is the
     * receiver of equals.
     */
    public boolean isUseQuota(OrderList.InvoiceBean invoiceBean) {
        return "1".equals(invoiceBean.getInvoicetype()) || "2".equals(invoiceBean.getInvoicetype());
    }

    /**
     * Maps status codes "1" to "9" to their labels, and any other code yields an empty title. The
     * order number is logged each time a row's title is built.
     */
    public String getHeaderTitle(NewOrders.DataBean item) {
        String title = "";
        Log.i("OrderNum数据", item.getOrderNum());
        switch (item.getStatus()) {
            case "1":
                title = "待付款";
                break;
            case "2":
                title = "待发货";
                break;
            case "3":
                title = "已取消";
                break;
            case "4":
                title = "待收货";
                break;
            case "5":
                title = "待评价";
                break;
            case "6":
                title = "已退款";
                break;
            case "7":
                title = "交易成功";
                break;
            case "8":
                title = "已退货";
                break;
            case "9":
                title = "退款完成";
                break;
        }
        return title;
    }

    /**
     * Type "0" orders open OrderInfoActivity keyed by the id passed as ssId; other types open
     * OrderDetailActivity with the current tab code and the order number.
     */
    public void orderInfo(String orderNum, String ssId, String type) {
        Bundle bundle = new Bundle();
        if (type.equals("0")) {
            bundle.putString("orderId", ssId);
            gotoActivity(OrderInfoActivity.class, bundle);
        } else {
            bundle.putString("type", currentType);
            bundle.putString("ordernum", orderNum);
            gotoActivity(OrderDetailActivity.class, bundle);

        }
    }

    /**
     * Types "0" and "1" fetch tracking through the string overload. Type "2" skips the request and
     * opens WuliuActivity with the order number under "orderId" and the given pid. Any other type
     * does nothing.
     */
    public void CheckLogistics(NewOrders.DataBean item, String pid) {
        switch (item.getType()) {
            case "0":
                CheckLogistics(item.getOrderNum(), item.getType());
                break;
            case "1":
                CheckLogistics(item.getOrderNum(), item.getType());
                break;
            case "2":
                Bundle bundle = new Bundle();

                bundle.putString("orderId", item.getOrderNum());
                bundle.putString("pid", pid);
                bundle.putString("type", "2");

                gotoActivity(WuliuActivity.class, bundle);
                break;
        }
    }

    /**
     * Type "0" uses ApiClient3's logistics endpoint; every other type, including "1", uses
     * getOrderTracks.
     */
    public void CheckLogistics(String orderNum, String type) {
        if (type.equals("0")) {
            ApiClient3.getService().getLogisticsDetail(orderNum).enqueue(new Callback<BaseResponse<List<LogisticsDetail>>>() {
                @Override
                public void onResponse(Call<BaseResponse<List<LogisticsDetail>>> call, Response<BaseResponse<List<LogisticsDetail>>> response) {
                    // Only a missing body, a code of 500 or an empty list stops navigation. A failed
                    // request does nothing at all.
                    if (response.body() != null && response.body().getCode() != 500) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            Intent intent = new Intent();
                            startLogistics(intent, response.body().getData(), "0");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<List<LogisticsDetail>>> call, Throwable t) {

                }

            });
        } else {
            ApiClient.getApis1_2().getOrderTracks(orderNum).enqueue(new Callback<BaseResponse<List<LogisticsDetail>>>() {
                @Override
                public void onResponse(Call<BaseResponse<List<LogisticsDetail>>> call, Response<BaseResponse<List<LogisticsDetail>>> response) {
                    // A missing body ends here silently, with no toast.
                    if (response.body() == null) {
                        return;
                    }
                    int code = response.body().getCode();
                    ArrayList<LogisticsDetail> logisticsDetails = (ArrayList<LogisticsDetail>) response.body().getData();
                    // Only 200 navigates and 300 shows a no-tracking toast; any other code, like a
                    // network failure, does nothing.
                    switch (code) {
                        case 200:
                            Intent intent = new Intent();
                            startLogistics(intent, logisticsDetails, "1");
                            break;
                        case 300:
                            showToast("暂无物流信息");
                            break;
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<List<LogisticsDetail>>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * More than one record opens LogisticsActivity with the whole list. One or none opens
     * WuliuActivity, and only with exactly one record are the company, number and tracking entries
     * added. For example, an empty list from a 200 response opens WuliuActivity carrying only the
     * type.
     */
    public void startLogistics(Intent intent, List<LogisticsDetail> logisticsDetails, String type) {
        if (logisticsDetails.size() > 1) {
            // putParcelableArrayListExtra takes an ArrayList, so the list given here must be one
            // for the cast to succeed.
            ArrayList<LogisticsDetail> beans = (ArrayList<LogisticsDetail>) logisticsDetails;
            intent.setClass(getActivity(), LogisticsActivity.class);
            intent.putParcelableArrayListExtra("bean", beans);
            intent.putExtra("type", type);
            startActivity(intent);
        } else {
            intent.setClass(getActivity(), WuliuActivity.class);
            intent.putExtra("type", type);
            if (logisticsDetails.size() == 1) {
                intent.putExtra("express", logisticsDetails.get(0).getExpressCompany());
                intent.putExtra("number", logisticsDetails.get(0).getLogisticNumber());
                intent.putExtra("beans", (Serializable) logisticsDetails.get(0).getLogisticsInfoList());
            }
            startActivity(intent);
        }
    }

    /**
     * The loading dialog shown here is dismissed in the response and failure callbacks of
     * AdvancePay or ShoPay.
     */
    public void pay(NewOrders.DataBean item) {
        showLoadingDialog();
        if (item.getType().equals("0")) {
            AdvancePay(item.getOrderId(), 1);
        } else {
            ShoPay(item.getOrderNum(), 1);
        }
    }

    /**
     * A type of 1 builds a PlaceOrderBean for AdvancePayActivity, with the remaining amount taken
     * from the order fee and the total from the total fee. Any other type passes the whole detail
     * bean to EvalutionActivity. If the body or its data is null, the dialog closes and nothing
     * opens.
     */
    public void AdvancePay(String orderId, int type) {
        ApiClient3.getService().getOrderInfo(orderId).enqueue(new Callback<BaseResponse<OrderDetailBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<OrderDetailBean>> call, Response<BaseResponse<OrderDetailBean>> response) {
                dismissLoadingDialog();
                if (response.body() != null && response.body().getData() != null) {
                    OrderDetailBean bean = response.body().getData();
                    if (type == 1) {
                        Intent intent = new Intent(getActivity(), AdvancePayActivity.class);
                        PlaceOrderBean placeOrderBean = new PlaceOrderBean();
                        placeOrderBean.setCardUse(bean.getIsSyCard());
                        placeOrderBean.setQuotaUse(bean.getUseQuotaId());
                        placeOrderBean.setRestMoney(bean.getOrderFee());
                        placeOrderBean.setTotalFee(bean.getTotalFee());
                        placeOrderBean.setOrderNum(bean.getOrderNum());
                        intent.putExtra("bean", placeOrderBean);
                        startActivity(intent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        gotoActivity(EvalutionActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<OrderDetailBean>> call, Throwable t) {
                dismissLoadingDialog();
                showToast("网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * Callers pass the order number here. A type of 1 opens PrePayActivity with the amounts from
     * the response, and any other type opens EvalutionActivity with the data bean.
     */
    public void ShoPay(String orderId, int type) {
        ApiClient.getApis_Mall().orderInfo(getUid(), orderId).enqueue(new Callback<OrderInfoBean>() {
            @Override
            public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {
                dismissLoadingDialog();

                if (response.body() == null) {
                    return;
                }
                OrderInfoBean.DataBean body = response.body().getData();
                if (response.body().getData() != null) {
                    if (type == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", body.getFOrderNum());
                        bundle.putString("orderPrice", body.getTotal());
                        bundle.putString("payPrice", body.getPayMoney());
                        // "total" is added only when active is non-empty, so the payment screen
                        // receives that key only for such orders.
                        if (!TextUtils.isEmpty(body.getActive())) {
                            bundle.putString("total", body.getActive());
                        }
                        bundle.putString("fulidouPrice", body.getWquota());
                        gotoActivity(PrePayActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", body);
                        gotoActivity(EvalutionActivity.class, bundle);
                    }
                }

            }

            @Override
            public void onFailure(Call<OrderInfoBean> call, Throwable t) {
                dismissLoadingDialog();
                showToast("网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * Type "0" cancels by order id through ApiClient3 and treats any code but 500 as success.
     * Other types cancel by order number, where MyCallback decides success or failure.
     */
    public void orderCancel(NewOrders.DataBean item) {
        showLoadingDialog();
        if (item.getType().equals("0")) {
            ApiClient3.getService().CancelOrder2(item.getOrderId()).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    dismissLoadingDialog();
                    if (response.body() == null) {
                        return;
                    }
                    showToast(response.body().getMessage());
                    if (response.body().getCode() != 500) {
                        // The row is removed by reference from the adapter's own list and the
                        // whole list is redrawn; the page is not reloaded.
                        mAdapter.getData().remove(item);
                        mAdapter.notifyDataSetChanged();

                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    dismissLoadingDialog();
                    showToast("网络请求失败，请稍后重试");
                }
            });

        } else {
            // Failure goes to showRequestError with the code and message.
            ApiClient.getApis1_2().order_cancel(item.getOrderNum()).enqueue(new MyCallback<EmptyModel>() {
                @Override
                public void onSuccess(EmptyModel model, String msg) {
                    dismissLoadingDialog();
                    showToast(msg);
                    // The toast shows the server's message before the row is removed locally.
                    mAdapter.getData().remove(item);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    showRequestError(code, errorMsg);
                }
            });
        }
    }

    /**
     * Deletes follow the same split as cancel: type "0" by order id through ApiClient3, and other
     * types by order number through ApiClient.
     */
    public void orderDel(NewOrders.DataBean item) {
        showLoadingDialog();
        if (item.getType().equals("0")) {
            ApiClient3.getService().DeleteOrder(item.getOrderId()).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    dismissLoadingDialog();
                    if (response.body() == null) {
                        return;
                    }
                    showToast(response.body().getMessage());
                    // Here the row is removed only when the code is not 500. The list is not reloaded,
                    // so it relies on the removal matching the server.
                    if (response.body().getCode() != 500) {
                        mAdapter.getData().remove(item);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    dismissLoadingDialog();
                    showToast("网络请求失败，请稍后重试");
                }
            });

        } else {
            ApiClient.getApis1_2().order_del(item.getOrderNum()).enqueue(new MyCallback<EmptyModel>() {
                @Override
                public void onSuccess(EmptyModel model, String msg) {
                    // A fixed success text is shown instead of the server message.
                    showToast("删除成功");
                    dismissLoadingDialog();
                    mAdapter.getData().remove(item);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    showRequestError(code, errorMsg);
                }
            });
        }
    }

    /**
     * Unlike cancel and delete, type "0" confirms by order number. On success, both branches
     * remove the row and post a ChangeOrderIndex carrying 2 on the default bus.
     */
    public void orderConfirm(NewOrders.DataBean item) {
        showLoadingDialog();
        if (item.getType().equals("0")) {
            ApiClient3.getService().ConfirmProduct2(item.getOrderNum()).enqueue(new Callback<BaseResponse<String>>() {
                @Override
                public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                    if (response.body() == null) {
                        dismissLoadingDialog();
                        return;
                    }
                    // The server message is shown whatever the code; only a code other than 500
                    // removes the row.
                    showToast(response.body().getMessage());
                    dismissLoadingDialog();
                    if (response.body().getCode() != 500) {
                        mAdapter.getData().remove(item);
                        mAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new ChangeOrderIndex(2));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                    dismissLoadingDialog();
                    showToast("网络请求失败，请稍后重试");
                }
            });

        } else {
            ApiClient.getApis_Mall().orderConfirm(item.getOrderNum()).enqueue(new MyCallback<EmptyModel>() {
                @Override
                public void onSuccess(EmptyModel model, String msg) {
                    showToast(msg);
                    dismissLoadingDialog();
                    mAdapter.getData().remove(item);
                    mAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new ChangeOrderIndex(2));
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    showRequestError(code, errorMsg);
                }
            });
        }


    }

    //-----列表内部的RecyclerView的adapter----//
    class InsideAdapter extends BaseQuickAdapter<NewOrders.DataBean.OrderItemListBean, BaseViewHolder> {
        /**
         * Copied from the parent order by setMoney so item clicks in convert can tell which detail
         * screen to open and whether the grey flag blocks it.
         */
        String PayMoney;
        String isGrey;
        String mStatus, type, mActive, orderNum, orderId;
        NewOrders.DataBean dataBean;

        public InsideAdapter() {
            super(R.layout.item_order_page);
        }

        /**
         * Stores the parent order's fields; setCellData calls it before setNewData, and type must
         * not be null by the time an item is clicked.
         */
        public void setMoney(String PayMoney, String mStatus, String type, String mActive, String orderNum, String orderId, String isGrey, NewOrders.DataBean dataBean) {
            this.PayMoney = PayMoney;
            this.mStatus = mStatus;
            this.type = type;
            this.mActive = mActive;
            this.orderNum = orderNum;
            this.orderId = orderId;
            this.isGrey = isGrey;
            this.dataBean = dataBean;
        }

        @Override
        protected void convert(BaseViewHolder helper, NewOrders.DataBean.OrderItemListBean item) {
            // Glide loads the product image for each item into its image view.
            Glide.with(mContext).load(item.getProductImage()).into((ImageView) helper.getView(R.id.image));
            helper.setText(R.id.top_name, item.getProductName())
                    .setText(R.id.number, "x" + item.getNum())
                    .setText(R.id.type, item.getSpecifications())
                    .setOnClickListener(R.id.cell, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type "0" items open OrderInfoActivity by order id unless the grey
                            // flag is set. Other types open OrderDetailActivity by order number
                            // with no grey check.
                            if (type.equals("0")) {
                                if (!TextUtils.isEmpty(isGrey)) {
                                    showToast("您的当前订单仅针对商城企业会员账号支持操作，如需操作请切换回商城企业会员所在公司，如有不便，敬请谅解");
                                } else {
                                    orderInfo("", orderId, type);
                                }
                            } else {
                                orderInfo(orderNum, "", type);
                            }

                        }
                    });

            // Only a value of exactly one space, or null, hides the title layout. Any other value,
            // including an empty string, is shown, tags the view with true and raises the title
            // layout above its siblings.
            if (item.getAfter_status() != null) {//售后状态展示
                if (!item.getAfter_status().equals(" ")) {
                    helper.setText(R.id.tv_after_status, item.getAfter_status());
                    helper.getView(R.id.tv_after_status).setTag(true);
                    helper.getView(R.id.layout_title).bringToFront();
                } else {
                    helper.getView(R.id.layout_title).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.layout_title).setVisibility(View.GONE);
            }

        }
    }

    /**
     * EventBus throws when an object registers twice, so the check lets onStart run repeatedly.
     * The fragment stays registered until onDestroy, so it also gets events while stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Any exception from unregistering is printed and not rethrown, so super.onDestroy always
        // runs.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Only the pending-payment tab reloads, and only for id 100; other tabs and ids ignore the
     * event. The handler runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventId eventId) {
        if (DAIFUKUAN.equals(currentType)) {
            if (eventId.getId() == 100) {
                autoGetData();
            }
        }

    }

    /**
     * The keyword is compiled as a regular expression, so characters such as "." or "(" act as
     * pattern syntax. Each match gets a grey text style; for example, text "abcab" with keyword
     * "ab" gets spans over 0 to 2 and 3 to 5. Exclusive flags keep text typed at a span's edges
     * unstyled.
     */
    public SpannableString matcherSearchText(String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        Pattern pattern = Pattern.compile(keyword);
        Matcher matcher = pattern.matcher(ss);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ss.setSpan(new TextAppearanceSpan(mContext,
                            R.style.style_color_m999999),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

}
