/*
 * Shows a confirmation dialog with a message and two styled buttons, created through newInstance.
 * newInstance puts the message and the two ControlStateBean button styles into the arguments
 * Bundle and sets the listener directly on the instance. initView reads the arguments back and
 * applies each bean's title, sp text size and colour to the left and right text views. Cancel only
 * dismisses, while confirm calls the listener, if one is set, before dismissing.
 */
package com.cyveren.yunclient.ui.verification.ui.dialog;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.base.dialog.BaseDialog;
import com.cyveren.yunclient.ui.verification.bean.ControlStateBean;

@ActivityFragmentInject(contentViewId = R.layout.dialog_message_hint)
public class MessageDialog extends BaseDialog {

    /**
     * Not assigned in this class; initView calls methods on all three, so they must be set before
     * it runs.
     */
    TextView mTvCancel;
    TextView mTvConfirm;
    TextView mTvContent;

    private OnSelectListener mOnSelectListener;


    public static MessageDialog newInstance(String str_content, ControlStateBean tvLeft, ControlStateBean tvRight, OnSelectListener onSelectListener) {
        MessageDialog mfg = new MessageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", str_content);
        // Both beans are stored as Serializable and cast back in initView, so ControlStateBean has
        // to be serializable.
        bundle.putSerializable("tvLeft", tvLeft);
        bundle.putSerializable("tvRight", tvRight);

        mfg.setOnSelectListener(onSelectListener);
        mfg.setArguments(bundle);

        return mfg;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState, BaseDialog dialog) {
        String str_content = getArguments().getString("content");
        // A missing key yields null and the setText calls below would then throw, so the dialog
        // expects to be created through newInstance.
        ControlStateBean tvLeft = (ControlStateBean) getArguments().getSerializable("tvLeft");
        ControlStateBean tvRight = (ControlStateBean) getArguments().getSerializable("tvRight");


        mTvCancel.setText(tvLeft.getTitle());
        // The size is read as sp because of the unit given, so a bean size of 16 becomes 16sp
        // rather than 16 pixels.
        mTvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, tvLeft.getTextSize());
        mTvCancel.setTextColor(tvLeft.getTextColor());

        mTvConfirm.setText(tvRight.getTitle());
        mTvConfirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, tvRight.getTextSize());
        mTvConfirm.setTextColor(tvRight.getTextColor());


        mTvContent.setText(str_content);
        dialog.setShowBottomEnable(1);
    }

    /**
     * Handles clicks on the two buttons; any other id does nothing.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // With no listener set, confirm still closes the dialog.
                if (mOnSelectListener != null) {
                    mOnSelectListener.onClick();
                }
                dismiss();
                break;
        }
    }


    public interface OnSelectListener {
        void onClick();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

}
