/*
 * Supplies the footer layout for the adapter library's load-more row. It names the layout and the
 * ids of its loading, load-failed and load-ended children, which the library switches between.
 * Each id returned here must exist inside view_load_more.
 */
package com.cyveren.yunclient.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.cyveren.yunclient.R;

/**
 * 列表底部加载更多
 */
public class MyLoadMoreView extends LoadMoreView {
    @Override
    protected int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
