/*
 * Dialog that asks the user to pay for an order. The order id and message text travel in the
 * fragment arguments, while the listener is set directly on the instance. initView reads the
 * arguments back and shows the text. The cancel and pay buttons report the order id to the
 * listener.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.base.dialog.BaseDialog;

@ActivityFragmentInject(
        contentViewId = R.layout.dialog_remind_pay
)
public class RemindPayDialog extends BaseDialog {

    TextView mTvContent;

    /**
     * The listener is held only in a field, not in the bundle, so it is not among the saved
     * arguments.
     */
    public static RemindPayDialog newInstance(String orderId, String content, OnSelectListener listener) {


        RemindPayDialog removeOrderDialog = new RemindPayDialog();

        Bundle bundle = new Bundle();
        bundle.putString("order", orderId);
        bundle.putString("content", content);
        removeOrderDialog.setOnSelectListener(listener);

        removeOrderDialog.setArguments(bundle);
        return removeOrderDialog;
    }

    private String order;

    @Override
    protected void initView(View view, Bundle savedInstanceState, BaseDialog baseDialog) {
        // Reads the keys written by newInstance; a missing key gives null text and a null order.
        String first = getArguments().getString("content");
        order = getArguments().getString("order");
        mTvContent.setText(first);
        baseDialog.setShowBottomEnable(1);
    }


    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                if (mOnSelectListener != null) {
                    // Cancel dismisses the dialog only when a listener is set.
                    mOnSelectListener.OnCancel(order);
                    dismiss();
                }
                break;
          case R.id.tv_pay:
                if (mOnSelectListener != null) {
                    // Pay leaves the dialog open, so closing it is up to the listener.
                    mOnSelectListener.pay(order);
                }
                break;
        }
    }


    private RemindPayDialog.OnSelectListener mOnSelectListener;

    public void setOnSelectListener(RemindPayDialog.OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {

        void OnCancel(String order);

        void pay(String order);
    }
}
