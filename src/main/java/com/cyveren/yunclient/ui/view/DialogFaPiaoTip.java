/*
 * Builds a themed Dialog from the dialog_fapiao_tip layout once, in the constructor; show displays
 * it, and tapping the ok view dismisses it.
 */
package com.cyveren.yunclient.ui.view;

import android.app.Dialog;
import android.content.Context;

import com.cyveren.yunclient.R;

public class DialogFaPiaoTip {
    private Dialog dialog;

    public DialogFaPiaoTip(Context context) {
        dialog = new Dialog(context, R.style.dialog_leave);
        dialog.setContentView(R.layout.dialog_fapiao_tip);
        dialog.findViewById(R.id.ok).setOnClickListener(view -> dialog.dismiss());
    }

    public void show() {
        dialog.show();
    }
}
