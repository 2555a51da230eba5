/*
 * Shows a centered popup that asks whether to leave with unsubmitted data, and dims the owning
 * activity's window while the popup is open. The constructor inflates the layout, sets the three
 * texts and wires the two buttons. show() lowers the window alpha to 0.5 before displaying. Each
 * close goes through the overridden dismiss(), which restores alpha 1. The confirm button closes
 * the popup first and only then calls the listener's thisFinish(), so the dimming is already
 * undone when the caller reacts.
 */
package com.cyveren.yunclient.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyveren.yunclient.R;

/**
 * 离开未提交的开户页前的确认
 */
public class ExaminePopup extends PopupWindow {

    /**
     * Activity whose window alpha backgroundAlpha changes; it is set once in the constructor.
     */
    private Activity activity;

    public ExaminePopup(Activity activity, Context context, final PopupClickListener listener) {
        this.activity = activity;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_examine, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets the back key or a tap outside close the popup
        // through the overridden dismiss(). The transparent ColorDrawable gives the window a
        // background without drawing anything over the layout.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_agree = view.findViewById(R.id.tv_agree);
        tv_content.setText("资料尚未提交，确定离开吗？");
        tv_cancel.setText("取消");
        tv_agree.setText("确定");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup and restores the alpha; the listener is not told.
                dismiss();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.thisFinish();
            }
        });
    }

    public void show(View parent) {
        backgroundAlpha(0.5f);
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        backgroundAlpha(1f);
        super.dismiss();
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it behind the popup and 1 restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface PopupClickListener {
        void thisFinish();
    }
}
