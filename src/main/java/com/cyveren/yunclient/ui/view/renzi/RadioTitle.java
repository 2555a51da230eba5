/*
 * Draws a title bar with left and right radio buttons and forwards clicks on them to one
 * ClickListener. The layout view_title_radio is inflated into this RelativeLayout by every
 * constructor, which chain to the three-argument one.
 */
package com.cyveren.yunclient.ui.view.renzi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.cyveren.yunclient.R;

/**
 * 标题栏左右切换按钮
 */
public class RadioTitle extends RelativeLayout {

    /**
     * Found in view_title_radio; they are assigned during construction and used by the methods
     * below.
     */
    RadioButton mLeft, mRight;
    ClickListener mListener;

    public RadioTitle(Context context) {
        this(context, null);
    }

    public RadioTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_title_radio, this);
        mLeft = (RadioButton) findViewById(R.id.left);
        mRight = (RadioButton) findViewById(R.id.right);
        mLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setListener is called are ignored.
                if (mListener != null) {
                    mListener.clickLeft();
                }
            }
        });
        mRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickRight();
                }
            }
        });
    }

    public void setTitle(String left, String right) {
        // Null checks let this run even if the layout lacks these ids.
        if (mLeft != null) {
            mLeft.setText(left);
        }
        if (mRight != null) {
            mRight.setText(right);
        }
    }

    /**
     * Both buttons are set explicitly, so exactly one stays checked whatever state they had
     * before.
     */
    public void select(boolean isLeft) {
        mLeft.setChecked(isLeft);
        mRight.setChecked(!isLeft);
    }

    public void setRightBg(int drawableRes) {
        mRight.setBackgroundResource(drawableRes);
    }

    public void setLeftBg(int drawableRes) {
        mLeft.setBackgroundResource(drawableRes);
    }

    public void setListener(ClickListener listener) {
        mListener = listener;
    }


    /**
     * Callers get clickLeft or clickRight; these do not report whether the checked state changed.
     */
    public interface ClickListener {
        void clickLeft();

        void clickRight();
    }
}
