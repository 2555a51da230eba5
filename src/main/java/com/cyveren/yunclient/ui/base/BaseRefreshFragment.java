/*
 * Base fragment for a paged list shown through a SwipeRefreshLayout and a load-more adapter.
 * Pull-to-refresh resets the inherited currentPage to 1, load-more increments it, and both call
 * the subclass's getData. Results come back through myCallback, which forwards successes to the
 * abstract onSuccess and handles failures itself. finishLoading then replaces or appends rows in
 * mAdapter and decides whether more pages exist by comparing each page's size with the first
 * page's size, kept in pageSize. initAdapter must run before any result or error arrives, since
 * those paths use mAdapter without a null check.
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
public abstract class BaseRefreshFragment<T,K> extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    protected BaseQuickAdapter mAdapter;

    protected SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Initial backing list passed to QuickAdapter's constructor.
     */
    protected List<T> list_data = new ArrayList<>();

    /**
     * Row count of the most recent first page; a later page shorter than this is treated as the
     * last one.
     */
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
                // If the layout has no view with this id, the cast yields null and the next call
                // throws, which is caught; mSwipeRefreshLayout then stays null, hence the null
                // checks elsewhere.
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
        // Clears the load-more footer's loading state so another load-more can be triggered.
        mAdapter.loadMoreComplete();
    }

    /**
     * 开启自动加载数据
     */
    protected void autoGetData() {
        // Requires a swipe layout, since mSwipeRefreshLayout is dereferenced without a null check;
        // posting to the view runs the spinner and the fetch on the UI thread after pending layout
        // work.
        currentPage = 1;
        mSwipeRefreshLayout.post(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            getData();
        });
    }

    /**
     * 处理加载的结果
     */
    protected void finishLoading(List<T> t) {
        // A null result is treated as an empty page.
        if (null == t) t = new ArrayList<>();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        dismissLoadingDialog();
        mAdapter.loadMoreComplete();
        // An empty first page shows the empty view, then falls through to the first-page branch,
        // which sets the same list again and records pageSize as 0.
        if (currentPage == 1 && t.size() == 0) {
            mAdapter.setNewData(t);
            setEmptyView();
        }
        if (currentPage == 1) {
            mAdapter.setNewData(t);
            // Example: a first page of 20 rows sets pageSize to 20.
            pageSize = t.size();
        } else {
            // Example with pageSize 20: a second page of 7 rows is appended and load-more is
            // ended, unless loadFinish returns true, in which case the method returns and
            // load-more stays open.
            if (t.size() < pageSize) {
                mAdapter.addData(t);
                if (loadFinish())return;
                mAdapter.loadMoreEnd(true);
            } else if (t.size() == pageSize && t.size() < 10 ) {
                mAdapter.setNewData(t);
                if (loadFinish())return;
                mAdapter.loadMoreEnd(true);
            } else {
                // Larger pages, and equal-size pages of 10 or more rows, are appended and
                // load-more stays enabled.
                mAdapter.addData(t);
            }
        }
    }

    /**
     * 处理加载的结果
     * @param maxPage 最大多少页
     */
    protected void finishLoading(List<T> t, int maxPage) {
        if (null == t) t = new ArrayList<>();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        dismissLoadingDialog();
        mAdapter.loadMoreComplete();
        if (currentPage == 1 && t.size() == 0) {
            mAdapter.setNewData(t);
            setEmptyView();
        }
        // Past maxPage the page's rows are not added and load-more is ended unless loadFinish
        // returns true; e.g. maxPage 3 with currentPage 4.
        if (currentPage > maxPage) {
            if (loadFinish())return;
            mAdapter.loadMoreEnd(true);
        } else {
            if (currentPage == 1) {
                mAdapter.setNewData(t);
                pageSize = t.size();
            } else {
                if (t.size() < pageSize) {
                    mAdapter.addData(t);
                    if (loadFinish())return;
                    mAdapter.loadMoreEnd(true);
                } else if (t.size() == pageSize && t.size() < 10) {
                    mAdapter.setNewData(t);
                    if (loadFinish())return;
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.addData(t);
                }
            }
        }
    }

    /**
     * 处理加载的结果
     */
    protected void finishLoading(List<T> t, String code, int limit) {
        if (null == t) t = new ArrayList<>();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        dismissLoadingDialog();
        mAdapter.loadMoreComplete();

        // Here an empty first page also ends load-more before falling through to the first-page
        // branch.
        if (currentPage == 1 && t.size() == 0) {
            mAdapter.setNewData(t);
            setEmptyView();
            if (loadFinish())return;
            mAdapter.loadMoreEnd(true);
        }
        Log.e("类型",""+t.size());
        if (currentPage == 1) {
            Log.e("类型","走这里吗"+pageSize);
            mAdapter.setNewData(t);
            pageSize = t.size();
        } else {
            if (t.size() < pageSize) {
                mAdapter.addData(t);
                if (loadFinish())return;
                mAdapter.loadMoreEnd(true);
            } else if (t.size() == pageSize && t.size() < 10) {
                mAdapter.setNewData(t);
                if (loadFinish())return;
                mAdapter.loadMoreEnd(true);
            } else if (limit == 10 ){
                mAdapter.addData(t);
                if (loadFinish())return;
                mAdapter.loadMoreEnd(true);
            }else {
                mAdapter.addData(t);
            }
        }
    }

    protected void stop(){
        // Ends load-more directly, without consulting loadFinish.
        mAdapter.loadMoreEnd(true);
    }

    private void setEmptyView() {
        // Built from the three overridable hooks below, whose defaults are 0, an empty string and
        // 0.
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
        // Advances the page before fetching, so getData reads the page to request from
        // currentPage.
        currentPage++;
        getData();
    }

    protected abstract void getData();

    protected abstract int getCellLayout();

    protected abstract void setCellData(BaseViewHolder holder, T t);

    /**
     * 加载之后是否结束加载
     * 默认是不结束
     * 重写该方法返回true则 结束
     */
    protected boolean loadFinish(){
        return  false;
    }
    protected MyCallback myCallback = new MyCallback<K>() {
        @Override
        public void onSuccess(K data, String message) {
            BaseRefreshFragment.this.onSuccess(data, message);
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            // An ERROR_NODATA on the first page empties the list and shows the empty view; on any
            // failure load-more is then ended, the spinner is stopped, and showRequestError runs,
            // which also calls loadMoreComplete.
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

    public class QuickAdapter extends BaseQuickAdapter<T,BaseViewHolder>{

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
        // Load-more is switched on, with this fragment's onLoadMoreRequested as the listener, only
        // when setCanLoadMore returned true.
        mAdapter.setEnableLoadMore(canLoadMore);
        if (canLoadMore) {
            mAdapter.setOnLoadMoreListener(this, recyclerView);
        }
    }

}
