/*
 * Static helpers that show or hide the soft keyboard for a view, either at once or after a short
 * delay on a Timer thread, plus a check of whether the input method has an active view. They share
 * no state; each call fetches InputMethodManager from the given view or context.
 */
package com.cyveren.yunclient.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

public class SoftManagement {
    public static void hideSoftInput(Context cxt, EditText mEditText) {
        try {
            if(mEditText != null){
                // The field is cleared before hiding. cxt must be an Activity with a focused view;
                // otherwise the cast or getCurrentFocus fails and the exception is swallowed.
                mEditText.setText("");
            }
            InputMethodManager imm = (InputMethodManager) cxt.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) cxt).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception e){}
    }

    public static void showSoftInput(EditText mEditText) {
        try {
            // Focusable-in-touch-mode is set first so that requestFocus can succeed in touch mode,
            // because showSoftInput opens the keyboard only for the focused view.
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            //获取InputMethodManager，并显示键盘
            InputMethodManager im = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.showSoftInput(mEditText, 0);
        }catch (Exception e){}

    }

    //软键盘隐藏
    public static void HideKeyboard(View peditText) {
        InputMethodManager imm = (InputMethodManager) peditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() is true when any view is active in the input method, so the hide request is
        // skipped when none is.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(peditText.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 软键盘显示
     */
    public static void ShowKeyboard(View peditText) {
        InputMethodManager imm = (InputMethodManager) peditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to stay open until it is explicitly hidden.
        imm.showSoftInput(peditText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 打开或关闭软键盘
     *
     * @param txtSearchKey 输入框
     * @param status "open" 打开，其它值关闭
     */
    public static void KeyBoard(final EditText txtSearchKey, final String status) {
        // Runs once after 300 ms on a new Timer thread (which then ends), not the UI thread. Any status other than
        // "open" hides the keyboard, and a null status throws on that thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                InputMethodManager m = (InputMethodManager) txtSearchKey.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (status.equals("open")) {
                    m.showSoftInput(txtSearchKey, InputMethodManager.SHOW_FORCED);
                } else {
                    m.hideSoftInputFromWindow(txtSearchKey.getWindowToken(), 0);
                }
            }
        }, 300);
    }

    /**
     * 定时隐藏软件盘
     */

    public static void TimerHideKeyboard(final View peditText) {
        // Same hide as HideKeyboard, but run after 10 ms on a Timer thread; cancel inside run lets
        // that thread end after the single task.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                InputMethodManager imm = (InputMethodManager) peditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(peditText.getApplicationWindowToken(), 0);
                }
            }
        }, 10);
    }

    /**
     * 键盘是否是打开状态
     */
    public static boolean KeyBoard(EditText et) {
        // Returns isActive(), which tells whether some view is active in the input method, not
        // whether the keyboard is on screen.
        InputMethodManager m = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return m.isActive();
    }
}
