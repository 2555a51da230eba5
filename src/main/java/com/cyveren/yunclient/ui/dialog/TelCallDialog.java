/*
 * Dialog shown at the bottom of the screen that offers a call to customer service. newInstance
 * puts the phone number in the arguments Bundle under "PHONE" and keeps the listener on the
 * instance. initView reads the number back from the arguments and shows it in the content text.
 * Tapping the call button invokes TelCall and then dismisses the dialog, while cancel only
 * dismisses it.
 */
package com.cyveren.yunclient.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.base.dialog.BaseDialog;

@ActivityFragmentInject(
        contentViewId = R.layout.dialog_tel_call
)
public class TelCallDialog extends BaseDialog {
    public OnTelClickLisenter lisenter;


    public static TelCallDialog newInstance(final OnTelClickLisenter lisenter, String phone) {
        TelCallDialog fragment = new TelCallDialog();
        Bundle args = new Bundle();
        args.putString("PHONE", phone);
        fragment.setTelClickLisenter(lisenter);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState, BaseDialog baseDialog) {
        // 设置宽度为屏宽, 靠近屏幕底部。
        baseDialog.setShowBottomEnable(1);
        // Reads the value that newInstance stored; if the number is missing, string concatenation
        // shows it as the word null.
        String phone = baseDialog.getArguments().getString("PHONE");
        TextView content = view.findViewById(R.id.content);
        content.setText("拨打客服电话：" + phone);
    }


    @OnClick({R.id.tv_cancel, R.id.tv_call_phone})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_call_phone:
                if(lisenter != null){
                    // A null listener is skipped and the dialog still closes.
                    lisenter.TelCall();
                }
                dismiss();
                break;
        }
    }

    public void setTelClickLisenter(OnTelClickLisenter lisenter){
        this.lisenter = lisenter;
    }

    public interface OnTelClickLisenter {
        void TelCall();
    }
}
