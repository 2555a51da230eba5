/*
 * Base activity for a list refreshed through a SpringView. Pulling down calls getData("set") for
 * page 1 after 500 ms, and pulling up increments currentPage and calls getData("add"), leaving the
 * subclass to replace or append rows. The adapter's own load-more is switched off, so paging comes
 * only from the SpringView footer. onFailure, showRequestError and dismissLoadingDialog all finish
 * the SpringView's refresh and load, so initView must run before any request ends.
 */
package com.cyveren.yunclient.ui.base;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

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
 * K data, String message 返回Model数据
 */
public abstract class BaseRefreshActivityMall<T, K> extends BaseActivity implements SpringView.OnFreshListener {
    protected SpringView mSpringView;
    protected BaseQuickAdapter mAdapter;

    protected MyCallback myCallback = new MyCallback<K>() {
        @Override
        public void onSuccess(K data, String message) {
            BaseRefreshActivityMall.this.onSuccess(data, message);
        }

        @Override
        public void onFailure(int code, String message) {
            BaseRefreshActivityMall.this.onFailure(code, message);
        }
    };

    protected abstract void getData(String action);

    protected abstract int getCellLayout();

    protected abstract void setCellData(BaseViewHolder holder, T item);

    public abstract void onSuccess(K data, String message);
    /**
     * 数据加载失败
     *
     * @param code
     * @param message
     */
    protected void onFailure(int code, String message) {
        // An ERROR_NODATA on page 1 clears the rows, while on later pages the page number is
        // stepped back so the next pull-up asks for the same page again, e.g. a failed page 3
        // leaves currentPage at 2.
        if (currentPage == 1 && StatusCode.ERROR_NODATA == code) {
            if (mAdapter != null) {
                mAdapter.setNewData(new ArrayList<T>());
            }
        }
        if (currentPage > 1) {
            currentPage--;
        }

        mSpringView.onFinishFreshAndLoad();
        showRequestError(code, message);
    }

    /**
     * 加载数据
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        new Handler().postDelayed(() -> getData("set"), 500);
    }

    @Override
    public void onLoadmore() {
        currentPage++;
        getData("add");
    }

    @Override
    public void showRequestError(int status, String error) {
        mSpringView.onFinishFreshAndLoad();
        super.showRequestError(status, error);
    }

    @Override
    public void dismissLoadingDialog() {
        // Overridden so that dismissing the loading dialog after a successful request also stops
        // the refresh and load animations.
        mSpringView.onFinishFreshAndLoad();
        super.dismissLoadingDialog();
    }

    /**
     * 初始化
     */
    @Override
    protected void initView() {
        mSpringView = (SpringView) findViewById(R.id.springView);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new DefaultHeader(mContext));
        mSpringView.setFooter(new DefaultFooter(mContext));
        mSpringView.setListener(this);
    }

    public void initAdapter(final RecyclerView recyclerView) {
        initAdapter(recyclerView, 0);
    }

    public void initAdapter(final RecyclerView recyclerView, final int space) {
        initAdapter(recyclerView, space, 0);
    }

    public void initAdapter(final RecyclerView recyclerView, final int space, final int resource) {
        initAdapter(new LinearLayoutManager(mContext), recyclerView, space, resource);
    }

    public void initAdapter(final RecyclerView.LayoutManager layoutManager, final RecyclerView recyclerView, final int space, final int resource) {

        recyclerView.setLayoutManager(layoutManager);

        if (space > 0) {
            recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(mContext, space)));
        }

        mAdapter = new QuickAdapter();
        recyclerView.setAdapter(mAdapter);
        // resource is a drawable id for the empty-view image, and 0 means no empty view is set.
        if(resource!=0){
            mAdapter.setEmptyView(getEmptyView(resource));
        }
        mAdapter.setEnableLoadMore(false);//取消自动加载
        recyclerView.addOnItemTouchListener(mSimpleClickListener);
    }

    protected class QuickAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public QuickAdapter() {
            // Unlike the adapter in BaseRefreshActivity, this one is created without an initial
            // list, so its rows come only from what the subclass sets or adds.
            super(getCellLayout());
        }

        @Override
        protected void convert(BaseViewHolder vh, T item) {
            setCellData(vh, item);
        }

    }

    protected View getEmptyView(int resource) {
        // Inflates the shared empty layout and puts the given image into it, and no text is set
        // here.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_empty, null);
        ImageView image = (ImageView) emptyView.findViewById(R.id.image);
        image.setImageResource(resource);
        return emptyView;
    }
}
