/*
 * Builds a floating button from a FrameLayout that holds a centred icon and a second icon pinned
 * to the top-end corner. getChildView() supplies this layout to the base class. The setters style
 * the two icons and the container. A click on the corner icon goes to an optional listener.
 * getIsCanDrag() returns true and getAdsorbType() returns 1002 for the base class to read.
 */
package com.cyveren.yunclient.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class FloatingActionButton extends BaseFloatView {

    public FloatingActionButton(Context context) {
        super(context);
    }

    private ImageView mIconView;
    private ImageView mTopRightIconView;
    private FrameLayout mContainer;

    private OnTopRightIconClickListener mTopRightIconClickListener;

    @Override
    protected View getChildView() {
        mContainer = new FrameLayout(getContext());
        mIconView = new ImageView(getContext());
        mIconView.setPadding(16, 16, 16 ,16);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mContainer.addView(mIconView, layoutParams);

        mTopRightIconView = new ImageView(getContext());
        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topParams.gravity = Gravity.TOP | Gravity.END;
        mContainer.addView(mTopRightIconView, topParams);
        mTopRightIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so a listener set after the view is
                // built still takes effect.
                if (mTopRightIconClickListener != null) {
                    mTopRightIconClickListener.onTopRightIconClick(v);
                }
            }
        });
        return mContainer;
    }

    public void setIcon(int res) {
        mIconView.setImageResource(res);
    }

    public void setTopRightIcon(int res) {
        mTopRightIconView.setImageResource(res);
    }

    public void setIconColor(int color) {
        // SRC_IN keeps the drawable's alpha and replaces its colours, so the whole visible icon
        // takes this one colour.
        mIconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setTopRightIconColor(int color) {
        mTopRightIconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }


    @Override
    public void setBackgroundColor(int color) {
        this.mContainer.setBackgroundColor(color);
    }

    public void setOnTopRightIconClickListener(OnTopRightIconClickListener listener) {
        this.mTopRightIconClickListener = listener;
    }

    @Override
    protected int getAdsorbType() {
        return 1002;
    }

    @Override
    protected boolean getIsCanDrag() {
        return true;
    }

    public interface OnTopRightIconClickListener {
        void onTopRightIconClick(View view);
    }
}
