/*
 * Pull-to-refresh and load-more container built on SmartRefreshLayout. It offers its own setter
 * names, one listener interface for both actions, and one call that ends both.
 */
package com.cyveren.yunclient.widget.springview.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * 下拉刷新、上拉加载容器
 */
public class SpringView extends SmartRefreshLayout {

    /**
     * FOLLOW is the only value. setType turns header and footer content translation on for it, and
     * off for anything else.
     */
    public enum Type {
        // 内容跟随头部/底部一起移动
        FOLLOW
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    public SpringView(Context context) {
        super(context);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(Type type) {
        setEnableHeaderTranslationContent(type == Type.FOLLOW);
        setEnableFooterTranslationContent(type == Type.FOLLOW);
    }

    public void setHeader(RefreshHeader header) {
        setRefreshHeader(header);
    }

    public void setFooter(RefreshFooter footer) {
        setRefreshFooter(footer);
    }

    /**
     * listener must not be null. It is only dereferenced when a refresh or a load-more fires.
     */
    public void setListener(final OnFreshListener listener) {
        setOnRefreshListener(refreshLayout -> listener.onRefresh());
        setOnLoadMoreListener(refreshLayout -> listener.onLoadmore());
    }

    /**
     * Ends both states in one call, whichever one was running.
     */
    public void onFinishFreshAndLoad() {
        finishRefresh();
        finishLoadMore();
    }
}
