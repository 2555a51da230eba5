/*
 * Shows one modal loading indicator at a time through a static reference: the static show methods
 * build a LoadingDialog2 with an optional tip and a running frame animation, and the static
 * dismiss method closes it and clears the reference. Callers pass a Context to both, and both
 * check whether an Activity is finishing before touching the window.
 */
package com.cyveren.yunclient.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveren.yunclient.R;

public class LoadingDialog2 extends Dialog {

    private boolean canNotCancel;
    /**
     * Shared by every caller; dismiss clears it whenever the caller is finishing or a showing
     * dialog is closed or abandoned.
     */
    private static LoadingDialog2 loadDialog;
    private TextView mShowMessage;
    private ImageView mLoadingImage;
    private String tipMsg;

    public LoadingDialog2(Context context, boolean canNotCancel, String tipMsg) {
        super(context);
        this.canNotCancel = canNotCancel;
        this.tipMsg = tipMsg;
        getContext().setTheme(R.style.myLoadingDialog);
        this.setContentView(R.layout.dialog_loading2);
        mShowMessage = (TextView) findViewById(R.id.show_message);
        mLoadingImage = (ImageView) findViewById(R.id.loadingImage);
        if (!TextUtils.isEmpty(this.tipMsg)) {
            mShowMessage.setVisibility(View.VISIBLE);
            mShowMessage.setText(this.tipMsg);
        } else {
            mShowMessage.setVisibility(View.GONE);
        }

        // The cast requires the layout's loadingImage source to be an AnimationDrawable; the
        // animation runs from construction, before show.
        AnimationDrawable animateDrawable = (AnimationDrawable) mLoadingImage.getDrawable();
        animateDrawable.start();

        android.view.Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Plain assignment leaves FLAG_DIM_BEHIND as the only flag in these params.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Outside touches never cancel; the back key is handled separately in onKeyDown.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming BACK keeps a non-cancellable dialog open; otherwise the default handling
        // cancels it.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.canNotCancel) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public static void show(Context context) {
        // Both public overloads pass false, so the back key can still cancel these dialogs.
        show(context, null, false);
    }

    public static void show(Context context,final String tip) {
        show(context, tip, false);
    }


    private static void show(Context context,final String tip, boolean canNotCancel) {
        // Nothing is shown for an Activity that is already finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A second call while one is showing is ignored, so the first call's tip stays visible.
        if (loadDialog != null && loadDialog.isShowing()) {
            return;
        }
        loadDialog = new LoadingDialog2(context, canNotCancel, tip);
        loadDialog.show();
    }

    public static void dismiss(Context context) {
        try {
            // A finishing caller dismisses a showing dialog and drops the reference.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                if (loadDialog != null && loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
                loadDialog = null;
                return;
            }
            if (loadDialog != null && loadDialog.isShowing()) {
                // If the dialog's own Activity is finishing, the reference is dropped without
                // calling dismiss.
                Context loadContext = loadDialog.getContext();
                if (loadContext != null && loadContext instanceof Activity) {
                    if (((Activity) loadContext).isFinishing()) {
                        loadDialog = null;
                        return;
                    }
                }
                loadDialog.dismiss();
                loadDialog = null;
            }
        } catch (Exception e) {
            // On any failure the reference is still cleared, so the next show builds a new dialog.
            e.printStackTrace();
            loadDialog = null;
        }

    }
}
