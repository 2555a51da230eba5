/*
 * Builds a cancel/confirm popup that dims its host activity and calls the listener when confirm is
 * tapped. The constructor does not show the window, so the caller must show it after building, and
 * the activity is already dimmed by then. The dis flag gates dismiss: it stays false until a
 * button is tapped, so outside taps and the back key, which also call dismiss, leave the popup
 * open and the dimming in place.
 */
package com.cyveren.yunclient.ui.activity.officesp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyveren.yunclient.R;

public class ConfirmOrderWindow extends PopupWindow {
    private boolean dis = false;
    private Activity activity;
    private TextView tv_cancel;
    private TextView tv_confirm;
    public ConfirmOrderWindow(final Activity activity, Context context, final PopupClickListener listener){
        this.activity = activity;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_confirm_order,null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        dis = false;
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dis = true;
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dis = true;
                dismiss();
                // Dismiss runs first, so the activity is back at full opacity before the listener
                // acts; listener must not be null or a confirm tap throws.
                listener.confirm();
            }
        });
        backgroundAlpha(0.5f);
    }
    @Override
    public void dismiss() {
        if(dis) {
            backgroundAlpha(1f);
            super.dismiss();
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface PopupClickListener{
        void confirm();
    }
}
