/*
 * Shows a paged list of reward and punishment notices for the user, ten per request. initData sets
 * up the status bar and the adapter, then calls autoGetData; getData asks for page currentPage and
 * passes the list and the last-page flag to finishLoading. Tapping a row opens the details screen
 * with that row's record id and position. When that screen returns result code 102 or 103, the
 * matching row is marked viewed or confirmed in place, without a reload.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.RewardPunishmentNoticeBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.util.AdaptationUtil;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * description: 奖惩通知单
 */
public class RewardPunishmentNoticeActivity extends BaseRefreshActivity<RewardPunishmentNoticeBean.DataBean.ListBean, List<RewardPunishmentNoticeBean.DataBean.ListBean>> {

    RecyclerView recyclerView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.ac_reward_punishment_notice);
    }

    @Override
    protected void getData() {
        // Page size 10; currentPage and the eid and cid values come from the base class.
        ApiClient2.getApis_Renzi().getNoticeList(10, currentPage, getEid(), getCid()).enqueue(new retrofit2.Callback<RewardPunishmentNoticeBean>() {
            @Override
            public void onResponse(Call<RewardPunishmentNoticeBean> call, Response<RewardPunishmentNoticeBean> response) {
                if (response.body() != null) {
                    if ("8888".equals(response.body().getCode())) {
                        showTokenToast();
                        AppContext.getPreUtils().clear();
                        RongIM.getInstance().disconnect();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        // Only a body with both data and list reaches finishLoading, and
                        // isLastPage tells the base class whether to stop asking for more pages.
                        if (response.body().getData() != null && response.body().getData().getList() != null)
                            finishLoading(response.body().getData().getList(), response.body().getData().isLastPage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RewardPunishmentNoticeBean> call, Throwable t) {
                // On failure an empty list with last-page true ends the loading state and stops
                // paging.
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                finishLoading(new ArrayList<RewardPunishmentNoticeBean.DataBean.ListBean>(), true);
            }
        });
    }

    @Override
    public void onSuccess(List<RewardPunishmentNoticeBean.DataBean.ListBean> listBeans, String s) {
    }

    @Override
    protected void setCellData(BaseViewHolder helper, RewardPunishmentNoticeBean.DataBean.ListBean item) {
        // Status "待查看" shows the unseen marker; any other status shows the seen label with the
        // status text itself.
        if ("待查看".equals(item.getNoticeStatus())) {
            helper.setGone(R.id.tv_see_no, true).setGone(R.id.tv_see_yes, false);
        } else {
            helper.setGone(R.id.tv_see_no, false).setGone(R.id.tv_see_yes, true);
            helper.setText(R.id.tv_see_yes, item.getNoticeStatus());
        }

        // Only type "奖励" gets a plus sign; any other type gets a minus, so money 50 shows as
        // "+￥50" or "-￥50".
        if ("奖励".equals(item.getType())) {
            helper.setText(R.id.tv_money, "+￥" + item.getMoney());
        } else {
            helper.setText(R.id.tv_money, "-￥" + item.getMoney());
        }
        helper.setText(R.id.tv_lssued_by, item.getApplyName())
                .setText(R.id.tv_name, item.getType())
                .setText(R.id.tv_text, item.getContent())
                .setText(R.id.tv_time, item.getCreateTime());
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_reward_punishment_notice;
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // The tapped position indexes the adapter's current data list.
        RewardPunishmentNoticeBean.DataBean.ListBean item = (RewardPunishmentNoticeBean.DataBean.ListBean) adapter.getData().get(position);
        Bundle b = new Bundle();
        b.putString("acceptorRecordId", item.getAcceptorRecordId());
        b.putInt("position", position);
        // The details screen reads both extras and returns position so this screen can find the
        // row again.
        gotoActivityForResult(RewardPunishmentNoticeDetailsActivity.class, 101, b);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any 102 marks the row at the returned position as
        // "已查看", and 103 marks it "已确认". Passing the item as the payload asks the adapter to
        // redraw only that row.
        if (resultCode == 102) {
            RewardPunishmentNoticeBean.DataBean.ListBean item = (RewardPunishmentNoticeBean.DataBean.ListBean) mAdapter.getData().get(data.getIntExtra("position", 0));
            item.setNoticeStatus("已查看");
            mAdapter.notifyItemChanged(data.getIntExtra("position", 0), item);
        } else if (resultCode == 103) {
            RewardPunishmentNoticeBean.DataBean.ListBean item = (RewardPunishmentNoticeBean.DataBean.ListBean) mAdapter.getData().get(data.getIntExtra("position", 0));
            item.setNoticeStatus("已确认");
            mAdapter.notifyItemChanged(data.getIntExtra("position", 0), item);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("奖惩通知单");
        AdaptationUtil.statuInScreen(this);
        AdaptationUtil.setLightStatusBar(this);
        initAdapter(recyclerView);
        autoGetData();
    }

    /**
     * These three hooks supply the text colour, image and text the base class uses for its
     * empty-list view.
     */
    @Override
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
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
    public void onResume() {
        super.onResume();
    }

}
