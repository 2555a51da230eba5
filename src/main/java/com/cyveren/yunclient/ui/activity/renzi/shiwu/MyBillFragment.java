/*
 * Lists the current employee's reward and punishment bills page by page in a refreshable list. The
 * base fragment drives paging. initData attaches the adapter and triggers autoGetData, and getData
 * fetches ten records for currentPage and passes them, with the last-page value, to finishLoading.
 * setCellData renders each row. A session-expired code logs the user out, and tapping a row opens
 * its detail screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.MyBillBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshFragment;

import io.rong.imkit.RongIM;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBillFragment extends BaseRefreshFragment<MyBillBean.DataBean.ListBean,List<MyBillBean.DataBean.ListBean>> {
    RecyclerView recyclerView;


    @Override
    protected int getLayoutResId() {
        return R.layout.fr_my_bill;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initAdapter(recyclerView);
        autoGetData();
    }

    @Override
    protected void getData() {
        // Requests a fixed page size of 10 for the page number held in the base class's
        // currentPage.
        ApiClient2.getApis_Renzi().getBill(getEid(),10,currentPage,getCid()).enqueue(new Callback<MyBillBean>() {
            @Override
            public void onResponse(Call<MyBillBean> call, Response<MyBillBean> response) {
                // An empty body updates nothing and leaves the list as it was.
                if (response.body() == null) {
                    return;
                }
                // Code "8888" ends the session: stored preferences are cleared, the RongIM
                // connection is closed, and the login screen starts in a new task that replaces
                // the existing back stack.
                if ("8888".equals(response.body().getCode())) {
                    showTokenToast();
                    AppContext.getPreUtils().clear();
                    RongIM.getInstance().disconnect();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                // The last-page value lets the base class decide whether to offer loading more.
                finishLoading(response.body().getData().getList(),response.body().getData().getLastPage());
            }

            @Override
            public void onFailure(Call<MyBillBean> call, Throwable t) {
                // Any transport failure is reported as a network error with no message text.
                showRequestError(StatusCode.ERROR_NETWORK, "");
            }
        });

    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        Bundle bundle = new Bundle();
        // The detail screen receives the bill id and a flag of 0.
        bundle.putString("bonusPunishId",((MyBillBean.DataBean.ListBean)adapter.getData().get(position)).getBonusPunishId());
        bundle.putInt("flag",0);
        gotoActivity(BillNoticeDetailsActivity.class,bundle);
    }

    @Override
    protected void setCellData(BaseViewHolder helper, MyBillBean.DataBean.ListBean item) {
        // Only type "奖励" shows a plus sign; any other type, including null, shows a minus, e.g.
        // money 50 becomes "+￥50" or "-￥50".
        if("奖励".equals(item.getType())){
            helper.setText(R.id.tv_money, "+￥"+item.getMoney());
        }else{
            helper.setText(R.id.tv_money, "-￥"+item.getMoney());
        }

        helper.setText(R.id.tv_lssued_by, item.getApplyName())
                .setText(R.id.tv_type, item.getType())
                .setText(R.id.tv_text, item.getContent())
                .setText(R.id.tv_time, item.getCreateTime());

    }

    @Override
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
    }

    @Override
    public void onSuccess(List<MyBillBean.DataBean.ListBean> data, String msg) {

    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_no_file;
    }

    @Override
    protected String setEmptyViewStr() {
        return "暂无数据~";
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_bill_record;
    }
}
