/*
 * Shows the signed-in user's withdrawal bills as a paged list and opens a detail screen when a row
 * is tapped. initData sets the title, attaches the adapter and starts loading. getData requests
 * one page of 10 records and hands the records to finishLoading, while setCellData turns each
 * record into a row. A tapped row passes the record's id under the key "id", which is the key
 * BillDetailActivity reads.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mine.BillBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.view.LoadingDialog2;
import com.cyveren.yunclient.widget.ClickLimit;

import java.util.List;

public class BillActivity extends BaseRefreshActivity<BillBean.BillData, List<BillBean.BillData>> {
    RecyclerView recyclerView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.ac_bill);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("账单");
        initAdapter(recyclerView, 1);
        autoGetData();
    }

    @Override
    protected String setEmptyViewStr() {
        return "暂无账单";
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.noinfo;
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_bill;
    }

    @Override
    protected void getData() {
        // Requests the page held in the inherited currentPage with a page size of 10; this method
        // never changes currentPage itself.
        ApiClient2.getNew().getBillList(getUid(),currentPage,10).enqueue(new MyCallback2<BillBean>() {
            @Override
            public void onSuccess(BillBean data, String msg) {
                // A null body ends the request without calling finishLoading: the loading dialog
                // is dismissed and a "no data" toast is shown instead.
                if (data == null) {
                    LoadingDialog2.dismiss(mContext);
                    showToast("暂无数据");
                    return;
                }
                finishLoading(data.getList());
                // finishLoading runs first, so the last page's records are handed over before
                // stop() is called for a response that reports no next page.
                if (!data.isHasNextPage()) {
                    stop();
                }
            }

            @Override
            public void onSuccess(BillBean data, BillBean data2, String msg) {

            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    @Override
    protected void setCellData(BaseViewHolder helper, BillBean.BillData item) {
        helper.setText(R.id.tv_bankName, "提现-"+item.getReceiveName()+"-"+item.getReceiveBank());
        helper.setText(R.id.tv_time, item.getCreateDate());
        // Status 0 (in progress) and 1 (succeeded) show the amount with "-", and 2 (failed) shows
        // it with "+", so an amount of 100 with status 2 renders "+100". Any other status sets
        // neither the state text nor the amount.
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_state, "交易中");
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.ff8636));
            helper.setText(R.id.tv_money, "-" + item.getAmount());
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.tv_state, "交易成功");
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.m999999));
            helper.setText(R.id.tv_money, "-" + item.getAmount());
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_state, "交易失败");
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.ff3636));
            helper.setText(R.id.tv_money, "+" + item.getAmount());
        }
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // The detail screen opens only when ClickLimit.isOnClick() returns true; otherwise the tap
        // is ignored.
        if (!ClickLimit.isOnClick()) return;
        BillBean.BillData data = (BillBean.BillData) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("id", data.getId());
        gotoActivity(BillDetailActivity.class, bundle);
    }

    @Override
    public void onSuccess(List<BillBean.BillData> data, String msg) {

    }
}
