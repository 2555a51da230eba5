/*
 * Base fragment for a paged list shown through a SwipeRefreshLayout and a load-more adapter.
 * Pull-to-refresh resets the inherited currentPage to 1, load-more increments it, and both call
 * the subclass's getData; failures are handled in myCallback and successes go to the abstract
 * onSuccess. finishLoading replaces or appends rows and ends load-more when a later page is
 * shorter than the first page, kept in pageSize, or equal to it and under 99 rows. initAdapter
 * must run before any result arrives, since mAdapter is used without a null check.
 */
package com.cyveren.yunclient.ui.base;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.util.EmptyViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 上啦加载 下拉刷新
 * @param <T>
 */
public abstract class BaseRefreshFragmentBigSize<T,K> extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    protected BaseQuickAdapter mAdapter;

    protected SwipeRefreshLayout mSwipeRefreshLayout;

    protected List<T> list_data = new ArrayList<>();

    private int pageSize;

    /**
     * Evaluated during construction, before a subclass's own fields are initialized, so overrides
     * of setCanRefresh and setCanLoadMore must not read such fields.
     */
    private boolean canRefresh = setCanRefresh();

    private boolean canLoadMore = setCanLoadMore();

    @Override
    protected void initView() {
        if (canRefresh){
            try {
                // A missing view makes the next call throw, which is caught; mSwipeRefreshLayout
                // then stays null, hence the null checks elsewhere.
                mSwipeRefreshLayout = (SwipeRefreshLayout) mBaseview.findViewById(R.id.swipeRefreshLayout);
                mSwipeRefreshLayout.setOnRefreshListener(this);
                mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.theme_color));
            }catch (Exception e){
                showToast("no swipe layout");
            }
        }
    }

    @Override
    public void showRequestError(int code, String msg) {
        super.showRequestError(code, msg);
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mAdapter.loadMoreComplete();
    }

    /**
     * 开启自动加载数据
     */
    protected void autoGetData() {
        currentPage = 1;
        // Requires a swipe layout, since mSwipeRefreshLayout is used unchecked; the posted task
        // runs the spinner and fetch on the UI thread.
        mSwipeRefreshLayout.post(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            getData();
        });
    }

    /**
     * 处理加载的结果
     */
    protected void finishLoading(List<T> t) {
        if (null == t) t = new ArrayList<>();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        dismissLoadingDialog();
        mAdapter.loadMoreComplete();
        // An empty first page shows the empty view and ends load-more, then falls through to the
        // first-page branch, which sets the list again and leaves pageSize 0.
        if (currentPage == 1 && t.size() == 0) {
            mAdapter.setNewData(t);
            setEmptyView();
            mAdapter.loadMoreEnd(true);
        }
        if (currentPage == 1) {
            Log.e("类型","走这里吗");
            mAdapter.setNewData(t);
            pageSize = t.size();
        } else {
            // Example with pageSize 30: a later page of 12 rows is appended and load-more ends.
            if (t.size() < pageSize) {
                mAdapter.addData(t);
                mAdapter.loadMoreEnd(true);
            } else if (t.size() == pageSize && t.size() < 99) {
                mAdapter.setNewData(t);
                mAdapter.loadMoreEnd(true);
            } else {
                // Larger pages are appended and load-more stays enabled.
                mAdapter.addData(t);
            }
        }
    }

    private void setEmptyView() {
        mAdapter.setEmptyView(EmptyViewUtil.getEmptyView(mContext, setEmptyViewRes(), setEmptyViewStr(), setTextColor()));
    }

    @Override
    public void onRefresh() {
        // Resets to the first page and fetches after 500 ms on a Handler bound to the calling
        // thread's Looper.
        currentPage = 1;
        new Handler().postDelayed(() -> getData(), 500);
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        getData();
    }

    protected abstract void getData();

    protected abstract int getCellLayout();

    protected abstract void setCellData(BaseViewHolder holder, T t);

    protected MyCallback myCallback = new MyCallback<K>() {
        @Override
        public void onSuccess(K data, String message) {
            BaseRefreshFragmentBigSize.this.onSuccess(data, message);
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            // An ERROR_NODATA on the first page empties the list and shows the empty view; on any
            // failure load-more then ends, the spinner stops, and showRequestError also calls
            // loadMoreComplete.
            if(currentPage == 1 && StatusCode.ERROR_NODATA == errorCode){
                mAdapter.setNewData(new ArrayList());
                setEmptyViewInRecycler(mAdapter,setEmptyViewRes(),setEmptyViewStr(),setTextColor());
            }
            mAdapter.loadMoreEnd(true);
            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            showRequestError(errorCode, msg);
        }
    };

    public abstract void onSuccess(K data, String message);

    protected class QuickAdapter extends BaseQuickAdapter<T,BaseViewHolder>{

        public QuickAdapter() {
            // Rows start from list_data and use the subclass's cell layout; each row is filled by
            // setCellData.
            super(getCellLayout(),list_data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            setCellData(helper,item);
        }
    }
    /**
     * 默认是可刷新的
     * @return  false true
     */
    public boolean setCanRefresh(){
        return true;
    }

    /**
     * 默认是可加载更多
     * @return false true
     */
    public boolean setCanLoadMore(){
        return true;
    }



    /**资源ID*/
    protected int setEmptyViewRes(){
        return 0;
    }

    /**文字*/
    protected String setEmptyViewStr(){
        return "";
    }

    /**文字颜色*/
    protected int setTextColor(){
        return 0;
    }

    public void initAdapter(RecyclerView recyclerView){
        initAdapter(recyclerView,0);
    }

    public void initAdapter(RecyclerView recyclerView, int dp){
        this.mAdapter = new QuickAdapter();
        initNormalAdapter(recyclerView,dp,mAdapter);
        // Load-more is switched on, with onLoadMoreRequested as the listener, only when
        // setCanLoadMore returned true.
        mAdapter.setEnableLoadMore(canLoadMore);
        if (canLoadMore) {
            mAdapter.setOnLoadMoreListener(this, recyclerView);
        }
    }
}
