/*
 * Shows the shipping trace for one order as a vertical timeline of steps. initData reads the order
 * id, pid, type, carrier name, tracking number and an optional list of LogisticsDetail entries
 * from the launching intent, opens the loading dialog and calls getData. For types "0" and "1"
 * getData renders the entries passed in the intent without any request; for any other type it
 * calls SelfExpress, which fetches a LogisticsBean by order id into mLogisticAdapter. JExpress
 * fetches a WuLiu trace by order id and pid into mAdapter, and all three inner adapters bind their
 * entity into the same step item layout.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.LogisticsBean;
import com.cyveren.yunclient.entity.base.ResultBean;
import com.cyveren.yunclient.entity.mall.LogisticsDetail;
import com.cyveren.yunclient.entity.mall.WuLiu;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Describe：物流页面
 */

public class WuliuActivity extends BaseActivity {

    /**
     * View fields are assigned by WuliuActivity_ViewBinding from ids in the content layout and set
     * back to null by its unbind.
     */
    TextView mNumber;
    RecyclerView mRecyclerView;
    LinearLayout mLogistic;
    TextView mTvLogistic;
    RecyclerView mRvLogistic;
    RecyclerView mRvLogisticInfo;
    /**
     * Filled from intent extras in initData; each is null when its extra is absent.
     */
    private String express;
    private String number;
    private String orderId;
    private String pid;
    private String type;
    private QuickAdapter mAdapter;
    private LogisticAdapter mLogisticAdapter;
    private LogisticInfoAdapter adapter;
    /**
     * Starts empty rather than null, so setNewData always gets a list; it stays empty when the
     * intent carries no "beans" extra.
     */
    private ArrayList<LogisticsDetail.LogisticsInfoListBean> listBeans = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_wuliu);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("物流信息");
        orderId = getIntent().getStringExtra("orderId");
        pid = getIntent().getStringExtra("pid");
        type = getIntent().getStringExtra("type");
        number = getIntent().getStringExtra("number");
        express = getIntent().getStringExtra("express");
        // getParcelableArrayListExtra returns null for a missing extra, so the check keeps addAll
        // from throwing.
        if (getIntent().getParcelableArrayListExtra("beans")!=null){
            listBeans.addAll(getIntent().getParcelableArrayListExtra("beans"));
        }
        // The dialog opened here is closed in getData for types "0" and "1", or in a SelfExpress
        // callback for any other type.
        showLoadingDialog();
        getData(type);
    }

    /**
     * The type must be non-null, since a switch on a null String throws NullPointerException.
     * Example: "1" shows the intent's list with no request, while "2" hides the other lists and
     * starts SelfExpress.
     */
    public void getData(String type) {
        switch (type) {
            case "0":
            case "1":
                // No request is made for these types, so the dialog opened in initData must be
                // closed here or it would stay up.
                dismissLoadingDialog();
                mRecyclerView.setVisibility(View.GONE);
                mRvLogistic.setVisibility(View.GONE);
                // Carrier and number are written only when both are present; otherwise the two
                // TextViews keep their layout text.
                if (!TextUtils.isEmpty(express)&&!TextUtils.isEmpty(number)){
                    mTvLogistic.setText(express);
                    mNumber.setText(number);
                }
                adapter = new LogisticInfoAdapter();
                initNormalAdapter(mRvLogisticInfo, 0, adapter, R.mipmap.wuliuquesheng);
                  // Always true because listBeans is created with the field, so the intent's
                  // entries, possibly none, are shown.
                  if (listBeans!=null){
                      adapter.setNewData(listBeans);
                  }
                break;
            default:
                mRecyclerView.setVisibility(View.GONE);
                mLogisticAdapter = new LogisticAdapter();
                initNormalAdapter(mRvLogistic, 0, mLogisticAdapter, R.mipmap.wuliuquesheng);
                // The adapter is created before the request starts because the callback writes
                // into mLogisticAdapter.
                SelfExpress();
                break;
        }
    }

    /**
     * 聚合物流
     */
    public void JExpress() {
        // A MyCallback delivers parsed data to onSuccess, which closes the dialog, while onFailure
        // hands the code and message to showRequestError.
        ApiClient.getApis1_2().getSelOrderTrack(orderId, pid).enqueue(new MyCallback<WuLiu>() {
            @Override
            public void onSuccess(WuLiu data, String msg) {
                dismissLoadingDialog();
                if (data != null) {
                    mNumber.setText(data.getLogistics());
                    // Both nesting levels are checked so an empty trace leaves the current list
                    // unchanged instead of throwing.
                    if (data.getData() != null && data.getData().getData() != null) {
                        mAdapter.setNewData(data.getData().getData());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    /**
     * 自有物流
     */
    public void SelfExpress() {
        // A plain Retrofit Callback reaches onResponse for HTTP error statuses too; body() is then
        // null, so only the dialog is closed and the views keep their text.
        ApiClient.getApis1_2().getOrderTrack(orderId).enqueue(new Callback<ResultBean<LogisticsBean>>() {
            @Override
            public void onResponse(Call<ResultBean<LogisticsBean>> call, Response<ResultBean<LogisticsBean>> response) {
                dismissLoadingDialog();
                if (response.body() != null && response.body().getData() != null) {
                    mTvLogistic.setText(response.body().getData().getEname());
                    mNumber.setText(response.body().getData().getEnumX());
                    // A null step list leaves the timeline empty, while carrier and number are
                    // still shown.
                    if (response.body().getData().getMsg() != null) {
                        mLogisticAdapter.setNewData(response.body().getData().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultBean<LogisticsBean>> call, Throwable t) {
                // Reached on a network or conversion failure: the dialog is closed and a toast is
                // shown.
                dismissLoadingDialog();
                showToast("网络请求失败");
            }
        });
    }

    /**
     * Binds WuLiu steps as a timeline where the first row's title is red and its top connector
     * hidden, and the last row's bottom connector is hidden.
     */
    class QuickAdapter extends BaseQuickAdapter<WuLiu.DataBeanX.DataBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_step_wuliu, new ArrayList<WuLiu.DataBeanX.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, WuLiu.DataBeanX.DataBean item) {
            int position = helper.getAdapterPosition();
            helper.setTextColor(R.id.title, mContext.getResources().getColor(position == 0 ? R.color.red_my : R.color.m333333));
            View top = helper.getView(R.id.top);
            View bottom = helper.getView(R.id.bottom);
            top.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            // Example: with three steps, row 0 hides its top line, row 2 hides its bottom line and
            // row 1 shows both; a single step hides both.
            bottom.setVisibility(position == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
            helper.setText(R.id.title, item.getContent()).setText(R.id.time, item.getMsgTime());
        }
    }

    /**
     * Applies the same first and last row rules to LogisticsDetail entries, showing the operate
     * state as title and the operate time as time.
     */
    public class LogisticInfoAdapter extends BaseQuickAdapter<LogisticsDetail.LogisticsInfoListBean,BaseViewHolder>{

        public LogisticInfoAdapter() {
            super(R.layout.item_step_wuliu, new ArrayList<LogisticsDetail.LogisticsInfoListBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, LogisticsDetail.LogisticsInfoListBean item) {
            int position = helper.getAdapterPosition();
            helper.setTextColor(R.id.title, mContext.getResources().getColor(position == 0 ? R.color.red_my : R.color.m333333));
            View top = helper.getView(R.id.top);
            View bottom = helper.getView(R.id.bottom);
            top.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            bottom.setVisibility(position == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
            helper.setText(R.id.title, item.getOperateState()).setText(R.id.time, item.getOperateTime());
        }
    }

    /**
     * 自有物流
     */
    public class LogisticAdapter extends BaseQuickAdapter<LogisticsBean.MsgBean, BaseViewHolder> {

        public LogisticAdapter() {
            super(R.layout.item_step_wuliu, new ArrayList<LogisticsBean.MsgBean>());
        }

        /**
         * Same timeline rules as the other adapters, except titles after the first row use gray.
         */
        @Override
        protected void convert(BaseViewHolder helper, LogisticsBean.MsgBean item) {
            int position = helper.getAdapterPosition();
            helper.setTextColor(R.id.title, mContext.getResources().getColor(position == 0 ? R.color.red_my : R.color.gray));
            View top = helper.getView(R.id.top);
            View bottom = helper.getView(R.id.bottom);
            top.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            bottom.setVisibility(position == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
            helper.setText(R.id.title, item.getMsg()).setText(R.id.time, item.getTime());
        }
    }

}
