/*
 * Passes context and orientation straight to the support library divider, which draws the theme's
 * list divider between items.
 */
package com.cyveren.yunclient.widget.RvHeaderAndFooterHelper;

import android.content.Context;

/**
 * 列表分割线，orientation 取 LinearLayoutManager.VERTICAL / HORIZONTAL
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
