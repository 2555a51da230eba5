/*
 * Full-width popup asking whether to save an edit, with 不保存 and 保存 buttons forwarded to
 * PopupClickListener. Building it dims the owning activity's window to half alpha, and dismiss
 * restores full alpha. The buttons only call the listener, so closing the popup is up to the
 * listener.
 */
package com.cyveren.yunclient.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyveren.yunclient.R;

/**
 * 退出编辑我的应用时询问是否保存
 */
public class AddApplicationEditWindow extends PopupWindow {

    private Activity activity;

    public AddApplicationEditWindow(Activity activity, Context context, final PopupClickListener listener) {
        this.activity = activity;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_add_application_edit, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // Dimming happens at construction, before the popup is shown; only dismiss undoes it.
        backgroundAlpha(0.5f);

        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_agree = view.findViewById(R.id.tv_agree);
        tv_content.setText("是否保存本次编辑？");
        tv_cancel.setText("不保存");
        tv_agree.setText("保存");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be non-null, and neither button dismisses the popup itself.
                listener.cancel();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.agree();
            }
        });
    }

    @Override
    public void dismiss() {
        // Outside touches and back also close through dismiss, so alpha is restored on every close
        // path.
        backgroundAlpha(1f);
        super.dismiss();
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not a separate backdrop.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface PopupClickListener {
        void cancel();

        void agree();
    }
}
