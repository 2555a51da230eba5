/*
 * Confirmation dialog shown at the bottom of the screen, with its layout taken from the
 * ActivityFragmentInject annotation. newInstance stores the caller's listener on the instance, and
 * the arguments Bundle stays empty. Tapping confirm calls the listener's Cancel and then dismisses
 * the dialog, while tapping cancel only dismisses it.
 */
package com.cyveren.yunclient.ui.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.base.dialog.BaseDialog;

@ActivityFragmentInject(
        contentViewId = R.layout.dialog_cancel
)
public class CancelDialog extends BaseDialog {
    public OnTelClickLisenter lisenter;


    public static CancelDialog newInstance(final OnTelClickLisenter lisenter) {
        CancelDialog fragment = new CancelDialog();
        Bundle args = new Bundle();
        fragment.setTelClickLisenter(lisenter);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState, BaseDialog baseDialog) {
        // 设置宽度为屏宽, 靠近屏幕底部。
        baseDialog.setShowBottomEnable(1);
    }


    /**
     * Both buttons dismiss the dialog. A null listener is skipped, so confirm then behaves like
     * cancel.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if(lisenter != null){
                    lisenter.Cancel();
                }
                dismiss();
                break;
        }
    }

    public void setTelClickLisenter(OnTelClickLisenter lisenter){
        this.lisenter = lisenter;
    }

    public interface OnTelClickLisenter {
        /**
         * Invoked on confirm, before the dialog is dismissed.
         */
        void Cancel();
    }
}
