/*
 * Pages through the current employee's attendance appeals of one status type, taken from the
 * arguments, and shows each as an avatar, name, submit time and status badge in a recycler list.
 * getData asks for page currentPage with page size 10 and passes the list and the last page number
 * to the base class's finishLoading. A null body or null page info goes down the same failure path
 * that stops refresh and load-more. The list is requested again on every resume, and tapping a row
 * opens the appeal detail screen with the row's ids, the type and the status.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.renzi.AppealInfoBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.renzi.checkin.AppealDetailActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshFragment;
import com.cyveren.yunclient.widget.MyLoadMoreView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentAppealIn extends BaseRefreshFragment<AppealInfoBean.PageInfoBean.ListBean, List<AppealInfoBean.PageInfoBean.ListBean>> {

    RecyclerView mRecyclerView;

    /**
     * Status type sent to the server and passed on to the detail screen; it stays 0 when the
     * fragment has no arguments.
     */
    private int currentType;

    /**
     * Values passed as type: FragmentAppeal uses 1 for its first tab and 2 for its second.
     */
    public final static int STATUS_ING = 1;
    public final static int STATUS_ED = 2;

    public static FragmentAppealIn newInstance(int type) {
        FragmentAppealIn fragment = new FragmentAppealIn();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_appeal_in;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            currentType = arguments.getInt("type");
        }
        initAdapter(mRecyclerView,25);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_appeal;
    }

    /**
     * Marks load-more as ended while keeping the end footer visible (false means not gone), then
     * returns true.
     */
    @Override
    protected boolean loadFinish() {
        mAdapter.loadMoreEnd(false);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the detail screen, so changes to an
        // appeal show up without a manual refresh.
        showLoadingDialog();
        autoGetData();
    }

    @Override
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
    }



    @Override
    public void onSuccess(List<AppealInfoBean.PageInfoBean.ListBean> obj, String url) {
        finishLoading(obj);
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // The row is cast to ListBean because the adapter is raw here; the fragment's type goes
        // along with the row's fields.
        AppealInfoBean.PageInfoBean.ListBean bean = (AppealInfoBean.PageInfoBean.ListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("mseid", bean.getMseid());
        bundle.putString("id", bean.getId());
        bundle.putInt("type", currentType);
        bundle.putString("status", bean.getStatus());
        gotoActivity(AppealDetailActivity.class, bundle);
    }

    @Override
    protected void getData() {
        ApiClient2.getApis_Renzi().getMyAppeal(currentPage, 10, currentType, AppContext.getInstance().getEId()).enqueue(new Callback<AppealInfoBean>() {
            @Override
            public void onResponse(Call<AppealInfoBean> call, Response<AppealInfoBean> response) {
                // A missing body or page info goes through onFailure, so the spinner, the dialog
                // and the load-more footer are reset instead of left waiting.
                if (response.body() == null || response.body().getPageInfo() == null) {
                    onFailure(call, new IllegalStateException("empty appeal list response"));
                    return;
                }
                finishLoading(response.body().getPageInfo().getList(),response.body().getPageInfo().getLastPage());
            }

            @Override
            public void onFailure(Call<AppealInfoBean> call, Throwable t) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                dismissLoadingDialog();
                mAdapter.loadMoreFail();
                showToast("加载失败");
            }
        });
    }

    @Override
    protected void setCellData(BaseViewHolder holder, AppealInfoBean.PageInfoBean.ListBean bean) {
        ImageLoader.displayByUrlWithErrorPortrait(mContext, bean.getHead(), (ImageView) holder.getView(R.id.head));
        holder.setText(R.id.name, bean.getRelname())
                .setText(R.id.type, "审批类型：考勤申诉")
                .setText(R.id.time, "提交日期：" + bean.getTime())
                .setBackgroundRes(R.id.status, getStaticPic(bean.getStatus()));
    }

    /**
     * 申诉状态图片
     */
    public int getStaticPic(String status) {
        // The checks run in this order and the first match wins, so a status holding both the
        // first and the third keyword gets the first icon. Any other text returns 0, which clears
        // the background.
        if (status.contains("撤销")) {
            return R.mipmap.icon_yichexiao;
        } else if (status.contains("审批中")) {
            return R.mipmap.icon_shenpizhong;
        } else if (status.contains("已审批")) {
            return R.mipmap.icon_yitongyi;
        } else if (status.contains("驳回")) {
            return R.mipmap.icon_yibohui;
        } else {
            return 0;
        }
    }

    @Override
    protected int setEmptyViewRes() {
        return  R.mipmap.icon_no_file;
    }

    @Override
    protected String setEmptyViewStr() {
        return "暂无数据~";
    }
}
