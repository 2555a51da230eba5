/*
 * Full-width delete confirmation popup whose 取消 button calls PopupClickListener.cancel and whose
 * 确定 button calls agree. Construction dims the activity window to half alpha and dismiss restores
 * it. Neither button dismisses the popup itself.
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
 * 删除确认，确定时把构造时传入的 id 和 position 原样交回
 */
public class DeletePopup extends PopupWindow {

    private Activity activity;
    /**
     * Kept as a field so setContent can replace the default 确定删除吗？ prompt after construction.
     */
    private TextView tv_content;

    public DeletePopup(Activity activity, Context context, final PopupClickListener listener, final int id, final int position) {
        this.activity = activity;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_delete, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        backgroundAlpha(0.5f);

        tv_content = view.findViewById(R.id.tv_content);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_agree = view.findViewById(R.id.tv_agree);
        tv_content.setText("确定删除吗？");
        tv_cancel.setText("取消");
        tv_agree.setText("确定");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss happens here; the listener decides when to close.
                listener.agree(id, position);
            }
        });
    }

    public void setContent(String content) {
        // Replaces the prompt, whether the popup is already showing or not.
        tv_content.setText(content);
    }

    @Override
    public void dismiss() {
        // Alpha is restored before the base dismiss, so every close path, including outside touch
        // and back, undoes the dimming.
        backgroundAlpha(1f);
        super.dismiss();
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface PopupClickListener {
        void cancel();

        void agree(int id, int position);
    }
}
