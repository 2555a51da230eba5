/*
 * Base for popup windows that inflate their own layout into mView through getView, are set up by
 * initPopup to take focus and close on outside touches, and dim or restore the owning window
 * through backgroundAlpha. The subclass must set mContext, and it must be an Activity for the
 * dimming cast to work.
 */
package com.cyveren.yunclient.ui.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {
    protected Context mContext;
    protected View mView;

    public View getView(int resource) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(resource, null);
        return mView;
    }

    public void initPopup() {
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        update();

        // Any dimming a caller applied while showing the popup is undone here by putting the
        // window alpha back to fully opaque.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 变换屏幕亮度（影响背景颜色）
     */
    public void backgroundAlpha(float bgAlpha) {
        if (mContext != null) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

}
