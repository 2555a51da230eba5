/*
 * Builds a progress dialog in code: the Builder collects a message and a cancelable flag, and
 * create lays out a centered spinner above the text.
 */
package com.cyveren.yunclient.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small loading dialog: a spinner with a message, built by its Builder.
 */
public class showLoadingDialog extends Dialog {

    public showLoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String message;
        /**
         * Defaults to false, so unless setCancelable(true) is called the back key cannot dismiss
         * the dialog.
         */
        private boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call builds a new dialog but does not show it; the caller must call show().
         */
        public showLoadingDialog create() {
            showLoadingDialog dialog = new showLoadingDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // 20 dp of padding converted to pixels; at density 3.0 this is 60 px on each side.
            int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            TextView textView = new TextView(context);
            textView.setText(message);
            layout.addView(textView);
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            // Touches outside never close the dialog, whatever cancelable says.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
