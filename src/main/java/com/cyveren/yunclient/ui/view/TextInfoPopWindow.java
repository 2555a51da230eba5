/*
 * Popup that shows one line of text and dismisses itself when its countdown finishes. The
 * countdown starts in the constructor, so it runs from creation, not from showPopupWindow.
 */
package com.cyveren.yunclient.ui.view;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BasePopupWindow;
import com.cyveren.yunclient.util.CommonUtil;

/**
 * 显示文字提示窗口，1秒后自动消失
 */

public class TextInfoPopWindow extends BasePopupWindow {

    public TextInfoPopWindow(Activity context, String text) {
        mContext = context;
        setContentView(getView(R.layout.popupwindow_text_info));
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        initPopup();
        setAnimationStyle(R.style.AnimationPreview);
        TextView textView = (TextView) mView.findViewById(R.id.text);
        textView.setText(text);

        // Field initializers run before the constructor body, so timer already exists here.
        timer.start();
    }

    /**
     * The 10 ms tick does nothing; only onFinish acts, after 1000 ms.
     */
    CountDownTimer timer = new CountDownTimer(1000, 10) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    public void showPopupWindow(View v) {
        // Calling this while showing closes the popup early instead of reopening it.
        if (!this.isShowing()) {
            backgroundAlpha(0.8f);
            this.showAsDropDown(v, 0 - CommonUtil.dip2px(mContext, 85), 0);
        } else {
            dismiss();
        }

    }
}
