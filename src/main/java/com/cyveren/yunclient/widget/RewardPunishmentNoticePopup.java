/*
 * Shows a centered notice with a title and text that a tap outside or the back key cannot close.
 * The caller fills the text with setContent and opens the popup with show(). show() does nothing
 * if the popup is already visible; otherwise it dims the activity window to alpha 0.5. The view
 * button only calls the listener's noticeSee() and does not close the popup, so the caller must
 * call dismiss(), which brings the alpha back to 1.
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
 * 奖惩通知，只能点查看关闭
 */
public class RewardPunishmentNoticePopup extends PopupWindow {

    /**
     * Activity whose window alpha backgroundAlpha changes.
     */
    private Activity activity;
    /**
     * Kept as fields so setContent can change the texts after construction.
     */
    private TextView tv_title, tv_content;

    public RewardPunishmentNoticePopup(Activity activity, Context context, final PopupClickListener listener) {
        this.activity = activity;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_reward_punishment_notice, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Neither focusable nor outside-touchable, so outside taps and the back key do not reach
        // the popup; only the view button responds.
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));

        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        TextView tv_see = view.findViewById(R.id.tv_see);
        tv_see.setText("查看");
        tv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.noticeSee();
            }
        });
    }

    public void setContent(String title, String content) {
        tv_title.setText(title);
        tv_content.setText(content);
    }

    public void show(View parent) {
        // A repeated call while the popup is showing neither dims again nor shows the popup a
        // second time.
        if (isShowing()) return;
        backgroundAlpha(0.5f);
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        backgroundAlpha(1f);
        super.dismiss();
    }

    /**
     * Sets the activity window alpha: 0.5 while the notice is shown and 1 after dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface PopupClickListener {
        void noticeSee();
    }
}
