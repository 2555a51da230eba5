/*
 * Supplies TextViewSwitcher with an item count and, for each index, a freshly built view to show.
 */
package com.cyveren.yunclient.widget.textAnimator;

import android.content.Context;
import android.view.View;

/**
 * TextViewSwitcher 的数据
 */
public abstract class RollingTextAdapter {
    public abstract int getCount();

    public abstract View getView(Context context, View convertView, int index);
}
