/*
 * Shows a non-cancelable two-button dialog whose left and right buttons report to a callback.
 * Neither click closes the dialog, so the caller must call dismiss or hide.
 */
package com.cyveren.yunclient.ui.view;

import android.app.Dialog;
import android.content.Context;

import com.cyveren.yunclient.R;

public class DialogLeave {
    Dialog dialog;//由dialog来实现
    Context context;
    Dialogcallback dialogcallback;

    /**
     * The listeners read this field only when clicked, so it may be set or replaced after
     * construction. Until it is set, clicks do nothing.
     */
    public void setDialogCallback(Dialogcallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public DialogLeave(Context context) {

        this.context = context;
        dialog = new Dialog(context, R.style.dialog_leave); //创建Dialog并设置样式主题
        dialog.setContentView(R.layout.dialog_leave);   //设置自定义对话框界面
        dialog.setCancelable(false);   //点击dialog外部不消失
        dialog.findViewById(R.id.left).setOnClickListener(view -> {
            if (dialogcallback != null) {
                dialogcallback.clickLeft();
            }
        });
        dialog.findViewById(R.id.right).setOnClickListener(view -> {
            if (dialogcallback != null) {
                dialogcallback.clickRight();
            }
        });
    }


    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface Dialogcallback {
        void clickLeft();

        void clickRight();
    }
}
