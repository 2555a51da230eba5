/*
 * Inflates a layout using the RecyclerView's parent only for layout params, without attaching it,
 * so the caller decides where the view goes; that parent must be a ViewGroup or the cast throws.
 */
package com.cyveren.yunclient.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * view工具类
 */

public class ViewUtil {
    public static View getView(Context mContext, RecyclerView mRecyclerView, int layout){
        return LayoutInflater.from(mContext).inflate(layout, (ViewGroup) mRecyclerView.getParent(), false);
    }
}
