/*
 * Shows a paged approval list through ApiClient2, where id 0 asks for list type 1 and any other id
 * for type 2. onResume and pull-to-refresh first log in again with the stored phone and password,
 * and fetch only if that succeeds. Paging moves the offset iDisplayStart in steps of 10 with a
 * page size of 10. Results replace the adapter data at offset 0 and are appended otherwise. A
 * short page ends load-more, and tapping a row opens DetailShenPiActivity.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.entity.shenpi.ShenPiList;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.DetailShenPiActivity;
import com.cyveren.yunclient.ui.base.old.BaseRefreshFragmentOld;
import com.cyveren.yunclient.util.RenZiUtil;
import com.cyveren.yunclient.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批查询
 */

public class Fragment_spcx2 extends BaseRefreshFragmentOld {

    RecyclerView mRecyclerView;

    private int id;
    /**
     * Offset of the first record requested: 0 for the first page, then 10, 20, and so on. Resume
     * and refresh set it back to 0.
     */
    private int iDisplayStart = 0;
    List<ShenPiList.ResultsBean> list_data = new ArrayList<>();
    QuickAdapter mAdapter;

    public Fragment_spcx2() {
    }

    /**
     * id goes into the arguments, so a list the system recreates gets it back.
     */
    public Fragment_spcx2(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_blcx;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // id is read before the adapter exists and before any request, because both the requests
        // and the badges depend on it.
        id = getArguments().getInt("id");

        initAdapter(mRecyclerView, 30, (mAdapter = new QuickAdapter()), true,
                R.mipmap.icon_no_file, "暂无数据~", getResources().getColor(R.color.colorAccent));

    }

    @Override
    public void onResume() {
        super.onResume();
        iDisplayStart = 0;
        showLoadingDialog();
        // The password comes from the "pass" preference, defaulting to "". On failure the list is
        // left as it was, and only the dialog is closed and the message shown.
        ApiClient2.getManager().login(AppContext.getInstance().getPhone(), AppContext.getPreUtils().getString("pass", "")).enqueue(new MyCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo, String msg) {
                getData();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                showToast(msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        iDisplayStart = 0;
        // The delay is 1000 / 50 = 20 ms before the login and fetch begin.
        new Handler().postDelayed(() -> {
            ApiClient2.getManager().login(AppContext.getInstance().getPhone(), AppContext.getPreUtils().getString("pass", "")).enqueue(new MyCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo userInfo, String msg) {
                    getData();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // On a failed refresh login only the spinner stops, and the earlier rows stay
                    // on screen.
                    mSwipeRefreshLayout.setRefreshing(false);
                    showToast(msg);
                }
            });
        }, 1000 / 50);
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more skips the login step. It advances the offset before fetching, for example from
        // 0 to 10, so the success callback appends.
        iDisplayStart += 10;
        getData();
    }

    @Override
    protected void getData() {
        // The list type (1 or 2) and the page value passed to the detail screen follow the same id
        // rule. The page size of 10 matches the offset step and the short-page check.
        ApiClient2.getManager().shenpi_list(id == 0 ? 1 : 2, iDisplayStart, 10).enqueue(new MyCallback2<ShenPiList>() {
            @Override
            public void onSuccess(ShenPiList shenPiList, String msg) {
                // list_data holds only the latest page. The adapter keeps the accumulated rows.
                list_data = shenPiList.getResults();
                if (iDisplayStart == 0) {
                    mAdapter.setNewData(list_data);
                } else {
                    mAdapter.addData(list_data);
                }
                dismissLoadingDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.loadMoreComplete();
                // Example: 4 results at offset 20 are appended, and then load-more ends.
                if (list_data.size() < 10)
                    mAdapter.loadMoreEnd(true);//true: hide the load-more footer
            }

            @Override
            public void onFailure(int code, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.loadMoreEnd(true);
                dismissLoadingDialog();
                showToast(msg);
            }

            @Override
            public void onSuccess(ShenPiList shenPiList, ShenPiList shenPiList2, String msg) {

            }
        });
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        ShenPiList.ResultsBean item = mAdapter.getData().get(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            // The business id is sent as a String, while the status, type and page are sent as
            // ints.
            bundle.putString("id", item.getBusiness_id() + "");
            bundle.putInt("status", item.getAudit_status());
            bundle.putInt("type", item.getType());
            bundle.putInt("page", id == 0 ? 1 : 2);
            gotoActivity(DetailShenPiActivity.class, bundle);
        }
    }

    class QuickAdapter extends BaseQuickAdapter<ShenPiList.ResultsBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_blcx, list_data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShenPiList.ResultsBean item) {

            // create_time is passed to TimeUtils.milliseconds2String for display, and the type
            // label comes from RenZiUtil.
            helper.setText(R.id.title, item.getCreate_name())
                    .setText(R.id.type, "办理类型：" + RenZiUtil.getType(item.getType()))
                    .setText(R.id.time, "提交时间：" + TimeUtils.milliseconds2String(item.getCreate_time()))
                    .setBackgroundRes(R.id.status, getStatusDrawable(item.getAudit_status()));

        }
    }

    /**
     * Maps an audit status to its status badge; for id 1 statuses 1 and 2 both show the approved badge.
     */
    public int getStatusDrawable(int status_my) {
        // Example for id 0: status 1 gives icon_daishenpi, 2 gives icon_yishenpi and 3 gives
        // icon_yibohui. Status 3 maps to icon_yibohui for any id, and any other status returns 0.
        if (id == 1 && status_my == 1) {
            return R.mipmap.icon_yitongyi;
        } else if (id == 1 && status_my == 2) {
            return R.mipmap.icon_yitongyi;
        } else if (status_my == 1) {
            return R.mipmap.icon_daishenpi;
        } else if (status_my == 2) {
            return R.mipmap.icon_yishenpi;
        } else if (status_my == 3) {
            return R.mipmap.icon_yibohui;
        }
        return 0;
    }

}
