/*
 * Shows board notices of one category in a paged pull-to-refresh list and opens the notice detail
 * screen when a row is tapped. The category comes from the arguments written by newInstance and is
 * read in initData, so the fragment must be created through newInstance, or getArguments() is
 * null. getData requests page currentPage in pages of ten, switches between the list and the empty
 * placeholder from the result, and hands the rows to the base class through finishLoading. The
 * list reloads every time the fragment resumes.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.event.EventBean;
import com.cyveren.yunclient.base.event.RespCode;
import com.cyveren.yunclient.entity.renzi.Board;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.ui.activity.renzi.gonggao.GonggaoDetailActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshFragment;
import com.cyveren.yunclient.ui.view.LoadingDialog2;
import com.cyveren.yunclient.util.DateUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

/**
 * 新的通告
 */

public class NewNoticeFragment extends BaseRefreshFragment<Board.PageInfoBean.ListBean, List<Board.PageInfoBean.ListBean>> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_no_notice)
    RelativeLayout rl_no_notice;

    /**
     * Notice category sent with every request; 0 unless newInstance supplied another value.
     */
    private int type = 0;

    public static NewNoticeFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        NewNoticeFragment fragment = new NewNoticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Public entry point for the host to reload; it only triggers the base class's automatic load.
     */
    public void refresh() {
        autoGetData();
    }

    @Override
    public void onRefresh() {
        // Besides the base refresh, posts a RED event on the default EventBus on each pull-down
        // refresh.
        super.onRefresh();
        EventBus.getDefault().post(new EventBean(RespCode.RED));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, including the first time it is shown.
        refresh();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initAdapter(recyclerView, 1);
        type = getArguments().getInt("type", 0);
    }

    @Override
    protected void getData() {
        // The company and employee ids are stored as strings and parsed to int here; a non-numeric
        // value throws NumberFormatException before any request is sent.
        ApiClient2.getApis_Renzi().getBoard(currentPage, 10, Integer.parseInt(AppContext.getInstance().getCid()), Integer.parseInt(AppContext.getInstance().getEId()), type, null)
                .enqueue(new MyCallback2<Board.PageInfoBean>() {
                    @Override
                    public void onSuccess(Board.PageInfoBean body, String msg) {
                        // A null body counts as no data: the loading dialog is dismissed and a
                        // toast shown, and only on page 1 does the placeholder replace the list,
                        // so a null reply while loading more leaves the rows already shown in
                        // place.
                        if (body == null) {
                            LoadingDialog2.dismiss(mContext);
                            showToast("暂无数据");
                            if (currentPage == 1) {
                                rl_no_notice.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // The placeholder here depends on this page's rows alone: an empty or
                            // null list hides the swipe layout, and a non-empty one shows it.
                            if (body.getList() == null || body.getList().size() == 0) {
                                rl_no_notice.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setVisibility(View.GONE);
                            } else {
                                rl_no_notice.setVisibility(View.GONE);
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                            }
                            finishLoading(body.getList());
                            // The server's hasNextPage flag, not the row count, decides when
                            // paging stops.
                            if (!body.isHasNextPage()) {
                                stop();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // An error on page 1 replaces the list with the placeholder; on later
                        // pages the loaded rows remain.
                        showRequestError(code, msg);
                        if (currentPage == 1) {
                            rl_no_notice.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(Board.PageInfoBean body, Board.PageInfoBean data, String msg) {
                    }
                });
    }

    @Override
    public void onSuccess(List<Board.PageInfoBean.ListBean> data, String tag) {


    }

    @Override
    protected void setCellData(BaseViewHolder helper, Board.PageInfoBean.ListBean item) {
        // The subject is cut to its first ten characters plus "....." (a 23-character subject
        // shows 10 characters and the dots); a shorter subject makes substring throw and is shown
        // whole, and one of exactly ten characters still gains the dots.
        String subject;
        try {
            subject = item.getSubject().substring(0, 10) + ".....";
        } catch (Exception e) {
            subject = item.getSubject();
        }
        // The status view is visible only when status equals 1.
        helper.setText(R.id.title, subject)
                .setText(R.id.time, DateUtils.getDateStr(item.getCreate_time()))
                .setVisible(R.id.status, item.getStatus() == 1);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_gonggao;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fr_new_notice;
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // The tapped row's notice id is passed to the detail activity under "id".
        Board.PageInfoBean.ListBean item = (Board.PageInfoBean.ListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("id", item.getId());
        gotoActivity(GonggaoDetailActivity.class, bundle);
    }
}
