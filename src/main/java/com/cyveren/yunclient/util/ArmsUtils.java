/*
 * Applies one common RecyclerView setup: the given layout manager, fixed size so adapter changes
 * don't re-measure the view, and the default item animator.
 */
package com.cyveren.yunclient.util;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

public class ArmsUtils {
    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
