/*
 * Shows a paged list of approval records in one of two modes, chosen by the id passed to the
 * constructor: 0 fetches shenpi_wo, and any other value fetches shenpi_me_post. Every onResume
 * resets to page 1 and reloads. The shared callback replaces the adapter data on page 1 and
 * appends it on later pages, and a page shorter than 10 items ends load-more. Tapping a row opens
 * DetailActivity with a title, record id and type that depend on the mode, and the status badge
 * mapping depends on id as well.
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
import com.cyveren.yunclient.entity.renzi.ShenPi;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.renzi.detail.DetailActivity;
import com.cyveren.yunclient.ui.base.old.BaseRefreshFragmentOld;
import com.cyveren.yunclient.util.StatusPic;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批查询
 */
public class Fragment_spcx extends BaseRefreshFragmentOld {

    RecyclerView mRecyclerView;
    /**
     * Mode flag. 0 gives titles starting with 我提交的 and reads only status for badges. 1 titles by
     * realname and reads status_my. Any other value fetches like 1 but gets the plain 详情 title and
     * badge 0.
     */
    private int id;

    List<ShenPi> list_data = new ArrayList<>();
    QuickAdapter mAdapter;

    public Fragment_spcx(int id) {
        this.id = id;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_blcx;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The adapter is created here over list_data and kept in mAdapter, which the callbacks and
        // click handler use.
        initAdapter(mRecyclerView, 30, (mAdapter = new QuickAdapter()), true,
                R.mipmap.icon_no_file, "暂无数据~", getResources().getColor(R.color.colorAccent));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes the next successful callback take the setNewData branch, so a
        // resume replaces the rows instead of appending to them.
        currentPage = 1;
        showLoadingDialog();
        getData();
    }

    @Override
    protected void getData() {
        if (id == 0) {
            // getCallback builds a new callback for each request, and both branches share it.
            ApiClient.getApis_Renzi().shenpi_wo(getUid(), currentPage, AppContext.getInstance().getCid()).enqueue(getCallback());
        } else {
            ApiClient.getApis_Renzi().shenpi_me_post(getUid(), currentPage, 0, 0, AppContext.getInstance().getCid(), "", "", "").enqueue(getCallback());
        }
    }

    public MyCallback getCallback() {
        return new MyCallback<List<ShenPi>>() {

            @Override
            public void onSuccess(List<ShenPi> list, String msg) {
                // list_data is set to the page just received. After an append it holds only that
                // page, so the click handler reads mAdapter.getData() instead.
                list_data = list;
                if (currentPage == 1) {
                    mAdapter.setNewData(list_data);
                } else {
                    mAdapter.addData(list_data);
                }
                dismissLoadingDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.loadMoreComplete();
                // Example: a page of 7 items calls loadMoreEnd(true) and paging stops. A full page
                // of 10 leaves load-more armed for the next page.
                if (list.size() < 10)
                    mAdapter.loadMoreEnd(true);//true: hide the load-more footer
            }

            @Override
            public void onFailure(int code, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                // A failed request also ends load-more, so no further pages are requested after an
                // error on this screen.
                mAdapter.loadMoreEnd(true);
                dismissLoadingDialog();
            }
        };
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // position indexes the adapter's full data, so rows from all loaded pages can be opened.
        ShenPi item = mAdapter.getData().get(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getDetailTitle(item));
            // Both modes use the "medid" key. Mode 0 puts mseid there with type 3, and other modes
            // put medid with type 4.
            bundle.putString("medid", id == 0 ? item.getMseid() : item.getMedid());
            bundle.putInt("type", id == 0 ? 3 : 4);
            gotoActivity(DetailActivity.class, bundle);
        }
    }

    /**
     * Example: id 1 with etype "2" gives realname + "的离职详情". Id 0 with an unknown etype gives
     * "我提交的详情", because getType returns "".
     */
    public String getDetailTitle(ShenPi item) {
        String type = getType(item.getEtype());
        if (id == 0) {
            return "我提交的" + type + "详情";
        } else if (id == 1) {
            return item.getRealname() + "的" + type + "详情";
        } else {
            return "详情";
        }
    }

    /**
     * Maps the etype codes "1" to "4" to labels. Any other code, including null, falls through to
     * "".
     */
    public String getType(String type) {
        if ("1".equals(type)) {
            return "请假";
        } else if ("2".equals(type)) {
            return "离职";
        } else if ("3".equals(type)) {
            return "转正";
        } else if ("4".equals(type)) {
            return "续签";
        }
        return "";
    }

    class QuickAdapter extends BaseQuickAdapter<ShenPi, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_blcx, list_data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShenPi item) {
            ImageView img_tab = helper.getView(R.id.img_tab);
            ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getPic(), img_tab);

            helper.setText(R.id.title, item.getRealname())
                    .setText(R.id.type, "办理类型：" + getType(item.getEtype()))
                    .setText(R.id.time, "提交时间：" + item.getTime())
                    .setBackgroundRes(R.id.status, getStatusDrawable(item.getStatus(), item.getStatus_my()));

        }

        /**
         * Mode 0 reads only status. Mode 1 checks status "4" first, so a withdrawn record shows
         * 已撤销 whatever status_my is. Example: mode 1, status "2", status_my "3" gives 已同意.
         * Unmatched codes and other ids return 0.
         */
        public int getStatusDrawable(String status, String status_my) {

            if (id == 0) {
//                1 审批中 2 已审批 3 驳回 4 已撤销
                if ("1".equals(status)) {
                    return StatusPic.getStatusPic("审批中");
                } else if ("2".equals(status)) {
                    return StatusPic.getStatusPic("已审批");
                } else if ("3".equals(status)) {
                    return StatusPic.getStatusPic("驳回");
                } else if ("4".equals(status)) {
                    return StatusPic.getStatusPic("已撤销");
                }
            } else if (id == 1) {
//                我的审批
//                1 待审批 2 审批中 3 已同意 4 未同意 5 已转交 6 驳回
                if ("4".equals(status)) {
                    return StatusPic.getStatusPic("已撤销");
                } else if ("1".equals(status_my)) {
                    return StatusPic.getStatusPic("待审批");
                } else if ("2".equals(status_my)) {
                    return StatusPic.getStatusPic("审批中");
                } else if ("3".equals(status_my)) {
                    return StatusPic.getStatusPic("已同意");
                } else if ("4".equals(status_my)) {
                    return StatusPic.getStatusPic("未同意");
                } else if ("5".equals(status_my)) {
                    return StatusPic.getStatusPic("已转交");
                } else if ("6".equals(status_my)) {
                    return StatusPic.getStatusPic("驳回");
                }
            }
            return 0;
        }
    }
}
