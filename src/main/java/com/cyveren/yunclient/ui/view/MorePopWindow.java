/*
 * Popup with two shortcut rows, each starting a different activity from the given Activity and
 * then closing the popup. showPopupWindow toggles it, opening it below an anchor view or closing
 * it if already showing.
 */
package com.cyveren.yunclient.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.activity.contact.group.MyGroupsActivity;
import com.cyveren.yunclient.ui.activity.contact.group.SelectPelpleToChatActivity;
import com.cyveren.yunclient.ui.base.BasePopupWindow;
import com.cyveren.yunclient.util.CommonUtil;

/**
 * 快捷方式 popupwindow
 */

public class MorePopWindow extends BasePopupWindow {


    public MorePopWindow(final Activity context) {
        mContext = context;
        setContentView(getView(R.layout.popupwindow_add));
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        initPopup();
        setAnimationStyle(R.style.AnimationPreview);
        RelativeLayout line1 = (RelativeLayout) mView.findViewById(R.id.line1);
        RelativeLayout line2 = (RelativeLayout) mView.findViewById(R.id.line2);
        line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the app-wide selection list so the people picker opens with nothing
                // preselected.
                AppContext.getInstance().getList_selected().clear();
                context.startActivity(new Intent(context, SelectPelpleToChatActivity.class));
                dismiss();
            }
        });
        line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the first row, this leaves the shared selection list untouched.
                context.startActivity(new Intent(context, MyGroupsActivity.class));
                dismiss();
            }
        });

    }

    public void showPopupWindow(View v) {
        if (!this.isShowing()) {
            backgroundAlpha(0.8f);
            // The x offset of minus 85dp, converted to pixels, shifts the popup left of the
            // anchor's left edge; backgroundAlpha(0.8f) is called first.
            this.showAsDropDown(v, 0 - CommonUtil.dip2px(mContext, 85), 0);
        } else {
            dismiss();
        }

    }
}
