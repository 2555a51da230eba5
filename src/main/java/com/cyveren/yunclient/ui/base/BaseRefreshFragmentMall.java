/*
 * Base fragment for a list inside a SpringView whose header and footer drive paging: pulling down
 * resets the inherited currentPage to 1, pulling up increments it, and both call the subclass's
 * getData. Successes in myCallback go to the abstract onSuccess. Errors and dismissLoadingDialog
 * both finish the SpringView's refresh and load animations. initAdapter sets up the RecyclerView
 * with the adapter's own load-more turned off, so paging is triggered only from the SpringView.
 */
package com.cyveren.yunclient.ui.base;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.widget.SpacesItemDecoration;
import com.cyveren.yunclient.widget.springview.container.DefaultFooter;
import com.cyveren.yunclient.widget.springview.container.DefaultHeader;
import com.cyveren.yunclient.widget.springview.utils.DensityUtil;
import com.cyveren.yunclient.widget.springview.widget.SpringView;

import java.util.ArrayList;

/**
 * 弹性阻尼 下拉刷新上拉加载更多
 * @param <T>
 */
public abstract class  BaseRefreshFragmentMall<T,K> extends BaseFragment implements     SpringView.OnFreshListener{

    private SpringView mSpringView;

    protected BaseQuickAdapter mAdapter;

    @Override
    protected void initView() {
        // Requires a SpringView with id springView; initView must run before showRequestError or
        // dismissLoadingDialog, which use mSpringView unchecked.
        mSpringView = mBaseview.findViewById(R.id.springView);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new DefaultHeader(mContext));
        mSpringView.setFooter(new DefaultFooter(mContext));
        mSpringView.setListener(this);
    }

    @Override
    public void showRequestError(int code, String msg) {
        mSpringView.onFinishFreshAndLoad();
        super.showRequestError(code, msg);
    }

    @Override
    public void dismissLoadingDialog() {
        // Any call that dismisses the loading dialog therefore also ends the pull animations.
        mSpringView.onFinishFreshAndLoad();
        super.dismissLoadingDialog();
    }



    @Override
    public void onRefresh() {
        currentPage = 1;
        // Fetches after 10 ms on a Handler bound to the calling thread's Looper.
        new Handler().postDelayed(() -> getData(), 10);
    }

    @Override
    public void onLoadmore() {
        // Advances before fetching, so getData reads the page to request from currentPage.
        currentPage++;
        getData();
    }

    protected abstract void getData();

    protected abstract int getCellLayout();

    protected abstract void setCellData(BaseViewHolder holder, T t);

    protected MyCallback myCallback = new MyCallback<K>() {
        @Override
        public void onSuccess(K data, String message) {
            BaseRefreshFragmentMall.this.onSuccess(data, message);
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            // Clears the rows only for an ERROR_NODATA on the first page, and only once
            // initAdapter has created mAdapter.
            if (currentPage == 1 && StatusCode.ERROR_NODATA == errorCode && null != mAdapter){
                mAdapter.setNewData(new ArrayList());
            }
            // A failed load-more steps the page back so the next pull asks for the same page.
            if (currentPage > 1) currentPage--;
            mSpringView.onFinishFreshAndLoad();
            showRequestError(errorCode, msg);
        }
    };

    public abstract void onSuccess(K data, String message);

    protected class QuickAdapter extends BaseQuickAdapter<T,BaseViewHolder> {

        public QuickAdapter() {
            // Starts with no rows; data is supplied later through the adapter.
            super(getCellLayout());
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            setCellData(helper,item);
        }
    }

    public void initAdapter(RecyclerView recyclerView){
        initAdapter(recyclerView,0);
    }

    public void initAdapter(RecyclerView recyclerView,int itemMargin){
        initAdapter(new LinearLayoutManager(mContext),recyclerView,itemMargin,0);
    }

    public void initAdapter(RecyclerView recyclerView,int itemMargin,int emptyRes){
        initAdapter(new LinearLayoutManager(mContext),recyclerView,itemMargin,emptyRes);
    }

    public void initAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView recyclerView, int itemMargin, int emptyRes){
        recyclerView.setLayoutManager(layoutManager);
        if (itemMargin > 0){
            // itemMargin is in dp and converted to pixels for the spacing; a margin of 0 adds no
            // decoration.
            RecyclerView.ItemDecoration itemMarginDecoration = new SpacesItemDecoration(DensityUtil.dip2px(mContext,itemMargin));

            recyclerView.addItemDecoration(itemMarginDecoration);
        }
        mAdapter =new QuickAdapter();
        recyclerView.setAdapter(mAdapter);
        // An emptyRes of 0 leaves the adapter without an empty view.
        if (emptyRes != 0)mAdapter.setEmptyView(getEmptyView(emptyRes));
        // The adapter's load-more stays off because the SpringView footer triggers onLoadmore
        // instead.
        mAdapter.setEnableLoadMore(false);
        // mSimpleClickListener is inherited; row touches are routed through it.
        recyclerView.addOnItemTouchListener(mSimpleClickListener);
    }

}
