/*
 * Base activity for a paged list where a SwipeRefreshLayout drives pull-to-refresh, a
 * BaseQuickAdapter built from getCellLayout and setCellData shows rows of T, and adapter load-more
 * fetches further pages. Refresh resets currentPage to 1 and load-more increments it, and both
 * then call the subclass's getData. The subclass passes myCallback or myCallback2 to its request,
 * and its onSuccess can then call a finishLoading overload, which replaces or appends rows and
 * decides when load-more ends. initView and initAdapter must run before any data arrives, since
 * the callbacks use mSwipeRefreshLayout and mAdapter.
 */
package com.cyveren.yunclient.ui.base;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.util.EmptyViewUtil;
import com.cyveren.yunclient.widget.SpacesItemDecoration;
import com.cyveren.yunclient.widget.springview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * K data, String message 返回Model数据
 */
public abstract class BaseRefreshActivity<T, K> extends BaseActivity implements SwipeRefreshLayout
        .OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
 
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;

    protected List<T> list_data = new ArrayList<>();//列表数据

    /**
     * Forwards the typed callbacks to the activity's own onSuccess and onFailure so a subclass
     * handles every request in one place.
     */
    protected MyCallback myCallback = new MyCallback<K>() {
        @Override
        public void onSuccess(K data, String message) {
            BaseRefreshActivity.this.onSuccess(data, message);
        }

        @Override
        public void onFailure(int code, String message) {
            BaseRefreshActivity.this.onFailure(code, message);
        }
    };

    /**
     * For requests made with MyCallback2, only its two-argument success and its failure reach the
     * activity.
     */
    protected MyCallback2 myCallback2 = new MyCallback2<K>() {
        @Override
        public void onSuccess(K data, String message) {
            BaseRefreshActivity.this.onSuccess(data, message);
        }

        @Override
        public void onFailure(int code, String message) {
            BaseRefreshActivity.this.onFailure(code, message);
        }

        @Override
        public void onSuccess(K data, K data2, String message) {
        }
    };

    protected abstract void getData();

    protected abstract int getCellLayout();

    protected abstract void setCellData(BaseViewHolder holder, T item);

    public abstract void onSuccess(K data, String message);

    /**
     * 是否可以刷新
     *
     * @return
     */
    public boolean setCanRefresh() {
        return true;
    }

    /**
     * Evaluated during field initialisation, before any subclass constructor body or field
     * initialiser runs, so an override of setCanRefresh should return a constant, because subclass
     * fields would still hold their defaults.
     */
    private boolean canRefresh = setCanRefresh();


    /*--------------------------        加载更多                 ------------------------*/
    /**
     * 是否可以加载更多
     *
     * @return
     */
    public boolean setCanLoadMore() {
        return true;
    }

    /**
     * Same timing as canRefresh, and read by initAdapter to enable the adapter's load-more and
     * register this activity as its listener.
     */
    private boolean canLoadMore = setCanLoadMore();

    /**
     * Size of the first page, set in finishLoading when currentPage is 1, and a later page shorter
     * than this means the list is exhausted.
     */
    protected int pageSize;

    //默认无图片
    protected int setEmptyViewRes() {
        return 0;
    }

    //默认显示暂无数据
    protected String setEmptyViewStr() {
        return "";
    }

    protected int setTextColor() {
        return 0;
    }

    private void setEmptyView() {
        mAdapter.setEmptyView(EmptyViewUtil.getEmptyView(mContext, setEmptyViewRes(), setEmptyViewStr(), setTextColor()));
    }

    /**
     * 数据加载失败
     *
     * @param code
     * @param message
     */
    public void onFailure(int code, String message) {
        // An ERROR_NODATA on the first page clears the rows and shows the empty view. Any failure
        // then ends load-more with its footer hidden and stops the refresh spinner if one is
        // showing.
        if (currentPage == 1 && StatusCode.ERROR_NODATA == code) {
            mAdapter.setNewData(new ArrayList<T>());
            setEmptyView();
        }
        mAdapter.loadMoreEnd(true);
        if (mSwipeRefreshLayout == null || !mSwipeRefreshLayout.isRefreshing()) {
            //do nothing
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showRequestError(int status, String error) {
        super.showRequestError(status, error);
        // Unlike onFailure, this only completes the current load-more and does not end it, so the
        // adapter can request the page again.
        if (mSwipeRefreshLayout == null || !mSwipeRefreshLayout.isRefreshing()) {
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mAdapter.loadMoreComplete();

    }

    /**
     * 初始化
     */
    @Override
    protected void initView() {
        if (canRefresh) {
            try {
                // If the layout has no view with this id, the field becomes null and the next call
                // throws, which the catch turns into a toast. finishLoading and onFailure check
                // the field for null before using it.
                mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
                mSwipeRefreshLayout.setOnRefreshListener(this);
                mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.theme_color));
            } catch (Exception e) {
                showToast("no swipeRefreshLayout");
            }
        }
    }


    /**
     * 初始获取数据
     */
    protected void autoGetData() {
        // Needs a non-null mSwipeRefreshLayout, and posting defers the spinner and the first
        // getData to a later turn of the UI thread.
        currentPage = 1;
        mSwipeRefreshLayout.post(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            getData();
        });
    }

    /**
     * 结束加载更多界面
     */
    protected void stop() {
        mAdapter.loadMoreEnd(true);
    }

    /**
     * 接收model对象，再转为List对象
     *
     * @param list_data
     */
    protected void finishLoadingModel(List<T> list_data) {

    }

    /**
     * 设置列表数据
     *
     * @param list_data
     */
    protected void finishLoading(List<T> list_data) {

        // Every finishLoading overload starts the same way: null becomes an empty page, the
        // spinner and loading dialog are dismissed, and the pending load-more is completed before
        // the page is placed.
        if (list_data == null) {
            list_data = new ArrayList<>();
        }

        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        dismissLoadingDialog();

        mAdapter.loadMoreComplete();
        // An empty first page shows the empty view and ends load-more, and the currentPage == 1
        // branch below then sets the same empty list again and makes pageSize 0.
        if (currentPage == 1 && list_data.size() == 0) {//首页无数据
            mAdapter.setNewData(list_data);
            setEmptyView();
            mAdapter.loadMoreEnd(true);//数据全部加载完毕
        }
        Log.e("类型", list_data.size() + "");

        // Worked case with pageSize 10 from page 1: a later page of 7 is appended and ends
        // load-more, a page of 10 is appended and keeps load-more open, and a page of 12 is
        // appended as well.
        if (currentPage == 1) {

            Log.e("类型", "走这里吗" + pageSize);

            /**
             * 下拉刷新数据更新ＵＩ数据
             * */
            mAdapter.setNewData(list_data);
            pageSize = list_data.size();

        } else if (list_data.size() < pageSize) {

            mAdapter.addData(list_data);
            mAdapter.loadMoreEnd(true);//数据全部加载完毕

        } else if (list_data.size() == pageSize) {
            if (list_data.size() < 10) {
                mAdapter.setNewData(list_data);
                mAdapter.loadMoreEnd(true);//数据全部加载完毕
            } else {
                //成功获取更多数据
                mAdapter.addData(list_data);
            }
        } else {
            mAdapter.addData(list_data);
        }
    }

    /**
     * 设置列表数据
     *
     * @param list_data
     */
    protected void finishLoading(List<T> list_data, String msg, int limitNum) {

        if (list_data == null) {
            list_data = new ArrayList<>();
        }

        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        dismissLoadingDialog();

        mAdapter.loadMoreComplete();
        if (currentPage == 1 && list_data.size() == 0) {//首页无数据
            mAdapter.setNewData(list_data);
            setEmptyView();
            mAdapter.loadMoreEnd(true);//数据全部加载完毕
        }
        Log.e("类型", list_data.size() + "");

        if (currentPage == 1) {

            Log.e("类型", "走这里吗" + pageSize);

            /**
             * 下拉刷新数据更新ＵＩ数据
             * */
            mAdapter.setNewData(list_data);
            pageSize = list_data.size();

        } else if (list_data.size() < pageSize) {

            mAdapter.addData(list_data);
            mAdapter.loadMoreEnd(true);//数据全部加载完毕

        } else if (list_data.size() == pageSize && list_data.size() < 10) {
            mAdapter.setNewData(list_data);
            mAdapter.loadMoreEnd(true);//数据全部加载完毕
        } else {
            // Reached by pages at least pageSize long, except a page of exactly pageSize under 10
            // rows. With limitNum 10 the page is appended and load-more ends, while any other
            // value keeps it open.
            if (limitNum == 10) {
                mAdapter.addData(list_data);
                mAdapter.loadMoreEnd(true);
            } else {
                mAdapter.addData(list_data);
            }
        }
    }

    /**
     * 设置列表数据
     *
     * @param list_data
     * @param isTightForEnd 无效请求时，是否紧紧结束请求 否则无效请求（isTightForEnd为true） 一直去请求更多
     */
    protected void finishLoading(List<T> list_data, boolean isTightForEnd) {

        if (list_data == null) {
            list_data = new ArrayList<>();
        }

        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        dismissLoadingDialog();

        mAdapter.loadMoreComplete();
        if (currentPage == 1 && list_data.size() == 0) {//首页无数据
            mAdapter.setNewData(list_data);
            setEmptyView();
            mAdapter.loadMoreEnd(true);//数据全部加载完毕
        }
        Log.e("类型", list_data.size() + "");

        if (currentPage == 1) {

            Log.e("类型", "走这里吗" + pageSize);

            /**
             * 下拉刷新数据更新ＵＩ数据
             * */
            mAdapter.setNewData(list_data);
            pageSize = list_data.size();
            // With isTightForEnd true, load-more ends straight after the first page, and below, a
            // full later page ends it too. With false, a full page keeps load-more open.
            if (isTightForEnd) {
                mAdapter.loadMoreEnd(true);//数据全部加载完毕
            }
        } else if (list_data.size() < pageSize) {

            mAdapter.addData(list_data);
            mAdapter.loadMoreEnd(true);//数据全部加载完毕

        } else if (list_data.size() == pageSize && list_data.size() < 10) {
            mAdapter.setNewData(list_data);
            mAdapter.loadMoreEnd(true);//数据全部加载完毕
        } else {
            //成功获取更多数据
            if (isTightForEnd) {
                mAdapter.addData(list_data);
                mAdapter.loadMoreEnd(true);
            } else {
                mAdapter.addData(list_data);
            }
        }
    }

    /**
     * 设置列表数据
     *
     * @param list_data
     * @param limitPage
     */
    protected void finishLoading(List<T> list_data, int limitPage) {

        if (list_data == null) {
            list_data = new ArrayList<>();
        }

        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        dismissLoadingDialog();

        mAdapter.loadMoreComplete();
        if (currentPage == 1 && list_data.size() == 0) {//首页无数据
            mAdapter.setNewData(list_data);
            setEmptyView();
            mAdapter.loadMoreEnd(true);//数据全部加载完毕
        }
        // limitPage caps paging regardless of page size: with limitPage 3, the rows for page 4 are
        // still added, but load-more ends first. On the first page, load-more ends only when
        // limitPage is 1 or less.
        if (currentPage > limitPage) {
            mAdapter.loadMoreEnd(true);//数据全部加载完毕
        }

        Log.e("类型", list_data.size() + "");

        if (currentPage == 1) {

            Log.e("类型", "走这里吗" + pageSize);

            /**
             * 下拉刷新数据更新ＵＩ数据
             * */
            mAdapter.setNewData(list_data);
            pageSize = list_data.size();
            if (currentPage >= limitPage) {
                mAdapter.loadMoreEnd(true);
            }
        } else if (list_data.size() < pageSize) {

            mAdapter.addData(list_data);
            mAdapter.loadMoreEnd(true);//数据全部加载完毕

        } else if (list_data.size() == pageSize) {
            mAdapter.addData(list_data);
        } else {
            mAdapter.addData(list_data);
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Resets to page 1 so finishLoading replaces the rows, and the fetch runs 500 ms later
        // through a Handler created on the UI thread.
        currentPage = 1;
        new Handler().postDelayed(() -> getData(), 500);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the fetch, and onFailure does not lower it but ends
        // load-more instead.
        currentPage++;
        getData();
        //需要告诉控件一次加载完成,才能执行下一次加载,所以在回调中添加
    }

    public void initAdapter(final RecyclerView recyclerView) {
        initAdapter(recyclerView, 0);
    }

    public void initAdapter(final RecyclerView recyclerView, final int space) {
        initAdapter(new LinearLayoutManager(mContext), recyclerView, space);
    }

    /**
     * space is in dp and converted to pixels for item spacing, and 0 or less adds no decoration.
     * Calling this twice on one RecyclerView stacks decorations and replaces mAdapter.
     */
    public void initAdapter(final RecyclerView.LayoutManager layoutManager, final RecyclerView recyclerView, final int space) {

        recyclerView.setLayoutManager(layoutManager);

        if (space > 0) {
            recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(mContext, space)));
        }

        mAdapter = new QuickAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(canLoadMore);
        if (canLoadMore) {
            mAdapter.setOnLoadMoreListener(BaseRefreshActivity.this, recyclerView);
        }
        recyclerView.addOnItemTouchListener(mSimpleClickListener);
    }

    public class QuickAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public QuickAdapter() {
            // Given list_data as its initial data, with each row drawn through the subclass's
            // setCellData.
            super(getCellLayout(), list_data);
        }

        @Override
        protected void convert(BaseViewHolder vh, T item) {
            setCellData(vh, item);
        }

    }
}
