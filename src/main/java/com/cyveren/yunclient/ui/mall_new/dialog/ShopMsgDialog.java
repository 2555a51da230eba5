/*
 * Shows a cancel/confirm dialog whose confirm button asks ShopMsgPresenter to delete shopping-cart
 * entries identified by aid, uid and type. newInstance packs those three values into the fragment
 * arguments and initView reads them back, so the dialog must be built through newInstance. Clicks
 * arrive at OnClick through the generated view binding. initMsg, the ShopMsgView callback, runs
 * the caller's listener and then closes the dialog.
 */
package com.cyveren.yunclient.ui.mall_new.dialog;

import android.os.Bundle;
import android.view.View;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.base.dialog.BaseDialog;
import com.cyveren.yunclient.ui.mall_new.presenter.ShopMsgPresenter;
import com.cyveren.yunclient.ui.mall_new.view.ShopMsgView;

@ActivityFragmentInject(contentViewId = R.layout.dialog_shaop_msg)
public class ShopMsgDialog extends BaseDialog<ShopMsgPresenter> implements ShopMsgView {
    /**
     * Optional callback run from initMsg; when it is null the dialog only dismisses.
     */
    private OnClickListener mOnClickLisenter;
    private String aid;
    private String uid;
    private int type;

    public static ShopMsgDialog newInstance(String aid, String uid, int type, OnClickListener listener) {
        ShopMsgDialog fragment = new ShopMsgDialog();
        Bundle bundle = new Bundle();
        bundle.putString("aid", aid);
        bundle.putString("uid", uid);
        bundle.putInt("type", type);
        // The listener is a plain field and not part of the bundle, so a dialog that Android
        // recreates from its arguments comes back without it, and initMsg then only dismisses.
        fragment.setOnClickListener(listener);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, BaseDialog baseDialog) {
        // These reads assume the arguments set in newInstance; a dialog built with the bare
        // constructor has null arguments and fails here.
        aid = getArguments().getString("aid");
        uid = getArguments().getString("uid");
        type = getArguments().getInt("type");
        baseDialog.setShowBottomEnable(1);
    }

    @Override
    protected ShopMsgPresenter createPresenter() {
        return new ShopMsgPresenter(this);
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            // Confirm does not dismiss; closing waits for initMsg.
            case R.id.tv_confirm:
                presenter.getDeleteShopCart(aid, uid, type);
                break;
        }
    }

    @Override
    public void initMsg() {
        // The check lets a dialog created with a null listener still close.
        if (mOnClickLisenter != null) {
            mOnClickLisenter.onClick();
        }
        dismiss();
    }

    public interface OnClickListener {
        public void onClick();
    }


    public void setOnClickListener(OnClickListener mOnClickLisenter) {
        this.mOnClickLisenter = mOnClickLisenter;
    }

    @Override
    public void ShowToast() {

    }
}
