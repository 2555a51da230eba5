/*
 * Attaches one floating view over an Activity's content frame and removes it when that frame is
 * detached from its window. All state is static, so every FloatManager instance shares the same
 * activity, view, listener and showing flag. Calls go with(), then add(), then optionally
 * setClick(), then show(). with() registers a window-detach listener that calls hide(). hide()
 * releases the view and nulls every reference, so a later show() needs with() and add() again.
 */
package com.cyveren.yunclient.widget;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class FloatManager {

    private static Activity mActivity;
    private static BaseFloatView mFloatView;
    private static ViewTreeObserver.OnWindowAttachListener mAttachListener;
    private static FrameLayout mContentView;
    private static boolean mIsShowing;

    /**
     * Unregisters the listener from the previous content frame before the fields are replaced, so
     * that frame's detach no longer calls hide(). mIsShowing is left unchanged here; only hide()
     * clears it.
     */
    public FloatManager with(Activity activity) {
        if (mContentView != null && mAttachListener != null) {
            if (mContentView.getViewTreeObserver().isAlive()) {
                mContentView.getViewTreeObserver().removeOnWindowAttachListener(mAttachListener);
            }
            mAttachListener = null;
        }
        mActivity = activity;
        mContentView = (FrameLayout) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        setupActivityLifecycleListener();
        return this;
    }

    public FloatManager add(BaseFloatView floatView) {
        // While a view is showing, a new view is ignored, so mFloatView stays the object that is
        // actually attached.
        if(mIsShowing)return this;
        mFloatView = floatView;
        return this;
    }

    public FloatManager setClick(BaseFloatView.OnFloatClickListener onFloatClickListener) {
        // Does nothing unless add() has already stored a view.
        if(mFloatView != null){
            mFloatView.setOnFloatClickListener(onFloatClickListener);
        }
        return this;
    }

    public void show() {
        checkParams();
        if (!mIsShowing) {
            if(mFloatView != null) {
                // Removing the view first keeps addView from throwing when the view is still a
                // child of this frame.
                mContentView.removeView(mFloatView);
                mContentView.addView(mFloatView);
                mFloatView.bringToFront();
            }
            mIsShowing = true;
        }
    }

    private static void checkParams() {
        if (mActivity == null) {
            throw new NullPointerException("You must set the 'Activity' params before the show()");
        }
        if (mFloatView == null) {
            throw new NullPointerException("You must set the 'FloatView' params before the show()");
        }
    }

    private void setupActivityLifecycleListener() {
        // Registers the detach listener only once, until with() or clearReferences resets it.
        if (mActivity == null || mAttachListener != null) return;
        // hide the float view once the content view is detached from its window
        mAttachListener = new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {
            }

            @Override
            public void onWindowDetached() {
                hide();
            }
        };
        mContentView.getViewTreeObserver().addOnWindowAttachListener(mAttachListener);
    }

    public void hide() {
        mIsShowing = false;

        if (mContentView != null && mFloatView != null && mContentView.indexOfChild(mFloatView) != -1) {
            mContentView.removeView(mFloatView);
        }
        if (mFloatView != null) {
            mFloatView.release();
        }
        // This runs last because the removal and release above need the references that it nulls.
        clearReferences();
    }

    private static void clearReferences() {

        if (mContentView != null && mAttachListener != null && mContentView.getViewTreeObserver().isAlive()) {
            mContentView.getViewTreeObserver().removeOnWindowAttachListener(mAttachListener);
        }

        mFloatView = null;
        mAttachListener = null;
        mActivity = null;
        mContentView = null;
    }
}
