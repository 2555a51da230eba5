/*
 * Full-width popup telling the user the 我的应用 list is full, with a single 知道了 button that closes
 * it. Building it dims the activity window to half alpha, and dismiss restores full alpha.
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
 * 我的应用已满时的提示
 */
public class AddApplicationHintWindow extends PopupWindow {

    private Activity activity;

    public AddApplicationHintWindow(Activity activity, Context context) {
        this.activity = activity;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_add_application_hint, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        backgroundAlpha(0.5f);

        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_agree = view.findViewById(R.id.tv_agree);
        // The limit of 11 is only text here; this class checks no count.
        tv_content.setText("我的应用最多添加11个");
        tv_agree.setText("知道了");
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden dismiss, so the alpha is restored.
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        backgroundAlpha(1f);
        super.dismiss();
    }

    public void backgroundAlpha(float bgAlpha) {
        // The window attributes are fetched, changed and set back; the change only takes effect
        // when they are set back.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
