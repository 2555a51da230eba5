/*
 * Abstract fragment base that pairs a SwipeRefreshLayout pull-to-refresh with BaseQuickAdapter
 * load-more paging. initData first finds the swipeRefreshLayout view in the inherited mBaseview,
 * then makes this fragment its listener, so initView has to run before initSwipe. The initAdapter
 * overloads all lead to a full form that sets up the recycler, switches load-more on or off and
 * can add an empty view. Refresh resets the inherited currentPage to 1 and load-more increments
 * it, and both end in the subclass's getData.
 */
package com.cyveren.yunclient.ui.base.old;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.util.EmptyViewUtil;

public abstract class BaseRefreshFragmentOld extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public SwipeRefreshLayout mSwipeRefreshLayout;//下拉刷新

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
        // Must come after initView, since initSwipe uses the mSwipeRefreshLayout found there.
        initSwipe();
    }

    @Override
    public void initView() {
        mSwipeRefreshLayout = mBaseview.findViewById(R.id.swipeRefreshLayout);
    }

    public void initSwipe() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //刷新动画颜色可以多个
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
    }

    //adapter不加载更多 不加加载空布局
    public void initAdapter(RecyclerView mRecycler, BaseQuickAdapter mAdapter) {
        initAdapter(mRecycler, 0, mAdapter, false, 0);
    }

    //adapter是否加载更多由isload决定 不加加载空布局
    public void initAdapter(RecyclerView mRecycler, BaseQuickAdapter mAdapter, boolean isload) {
        initAdapter(mRecycler, 0, mAdapter, isload, 0);
    }

    //adapter不加载更多 不加加载空布局
    public void initAdapter(RecyclerView mRecycler, int largePadding, BaseQuickAdapter mAdapter) {
        initAdapter(mRecycler, largePadding, mAdapter, false, 0);
    }

    //adapter是否加载更多由isLoad决定 不加加载空布局
    public void initAdapter(RecyclerView mRecycler, int largePadding, BaseQuickAdapter mAdapter, boolean isLoad) {
        initAdapter(mRecycler, largePadding, mAdapter, isLoad, 0);
    }

    //isLoad:是否需要加载更多, emptyViewId:0不需要空布局
    public void initAdapter(RecyclerView mRecycler, int largePadding, BaseQuickAdapter mAdapter, boolean isLoad, int emptyViewId) {

        // The shared recycler setup runs first. Load-more is then set explicitly in both branches,
        // so passing false turns off an adapter that had it enabled before.
        initNormalAdapter(mRecycler, largePadding, mAdapter);

        if (isLoad) {
            mAdapter.setEnableLoadMore(true);
            // Registers this fragment as the callback, so each scroll to the end of the list
            // arrives in onLoadMoreRequested.
            mAdapter.setOnLoadMoreListener(this, mRecycler);
        } else {
            mAdapter.setEnableLoadMore(false);
        }

        if (emptyViewId != 0) {//没值说明让子类自己处理
            View emptyView = EmptyViewUtil.getEmptyView(mContext, emptyViewId);
            mAdapter.setEmptyView(emptyView);
        }

    }
    /**
     * Same flow as the five-argument form, but the empty view is built with custom text and a
     * custom image. An emptyViewId of 0 still skips the empty view, and emptyViewText and
     * emptyImage are then ignored.
     */
    public void initAdapter(RecyclerView mRecycler, int largePadding, BaseQuickAdapter mAdapter, boolean isLoad, int emptyViewId, String emptyViewText, int emptyImage) {

        initNormalAdapter(mRecycler, largePadding, mAdapter);

        if (isLoad) {
            mAdapter.setEnableLoadMore(true);
            mAdapter.setOnLoadMoreListener(this, mRecycler);
        } else {
            mAdapter.setEnableLoadMore(false);
        }

        if (emptyViewId != 0) {//没值说明让子类自己处理
            View emptyView = EmptyViewUtil.getEmptyView(mContext, emptyViewId, emptyViewText, emptyImage);
            mAdapter.setEmptyView(emptyView);
        }

    }



    //实现加载更多和刷新监听
    @Override
    public void onRefresh() {
        currentPage = 1;
        // The Handler uses the calling thread's looper, so the first page is fetched on that
        // thread 500 ms after the pull.
        new Handler().postDelayed(this::getData, 500);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is bumped before fetching, for example from 2 to 3, so getData reads the next
        // page number.
        currentPage++;
        getData();
    }

    protected abstract void getData();

}
