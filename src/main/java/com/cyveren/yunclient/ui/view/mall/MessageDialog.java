/*
 * Shows a message dialog built on BaseDialog with a content text, an optional title and an
 * optional confirm label. newInstance packs the three strings into the argument Bundle. initView
 * reads them back once the layout named in the annotation is in place and the three text views are
 * bound. The confirm view only dismisses the dialog.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.base.dialog.BaseDialog;

@ActivityFragmentInject(
        contentViewId = R.layout.dialog_message
)
public class MessageDialog extends BaseDialog {
    @BindView(R.id.content)
    TextView mTvContent;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    public interface OnSelectListener {
        void OnConfirm();
    }

    /**
     * Use this instead of the bare constructor. initView dereferences getArguments() directly, so
     * a dialog created without arguments would fail there with a NullPointerException. Note the
     * parameter order: content, title, bottom label.
     */
    public static MessageDialog newInstance(String content, String title, String tvBottom) {
        MessageDialog dialog = new MessageDialog();

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("tvBottom", tvBottom);
        bundle.putString("content", content);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState, BaseDialog dialog) {
        String title = getArguments().getString("title");
        String tvBottom = getArguments().getString("tvBottom");
        // A non-empty title or label replaces the layout text and switches the color.
        // TextUtils.isEmpty treats null as empty, so a missing value keeps the layout's own text
        // and color.
        if (!TextUtils.isEmpty(title)){
            mTvTitle.setText(title);
            mTvTitle.setTextColor(getResources().getColor(R.color.m343434));
        }
        if (!TextUtils.isEmpty(tvBottom)){
            mTvConfirm.setText(tvBottom);
            mTvConfirm.setTextColor(getResources().getColor(R.color.m343434));
        }
        // Content is set without a check; a null value leaves the text view empty.
        mTvContent.setText(getArguments().getString("content"));
        dialog.setShowBottomEnable(1);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
