/*
 * Fills a FlowLayout from a TagAdapter: setAdapter drops the current children and adds one view
 * per item, wiring each click to the registered OnTagClickListener with that item's position.
 */
package com.cyveren.yunclient.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 由 TagAdapter 填充标签的流式布局
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // Views are built only here, so later changes to the adapter's data show only after
        // setAdapter is called again. The adapter must not be null.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View view = adapter.getView(this, i, adapter.getItem(i));
            // The listener is read at click time, so setOnTagClickListener works before or after
            // setAdapter; the boolean it returns is ignored.
            view.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(view, position, TagFlowLayout.this);
                }
            });
            addView(view);
        }
    }
}
