/*
 * Popup listing one shop's cart products from a ShopCartNew in a vertical RecyclerView, with item
 * clicks passed to the caller's listener. Building it dims the host activity's window to half
 * opacity. Every dismissal goes through the overridden dismiss, which restores full opacity,
 * whether it comes from the close icon or a touch outside.
 */
package com.cyveren.yunclient.ui.activity.officesp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.ShopCartNew;
import com.cyveren.yunclient.ui.activity.officesp.adapter.DefaultAdapter;
import com.cyveren.yunclient.ui.activity.officesp.adapter.OrderWindowAdapter;

/**
 * 店铺商品清单弹框
 */
public class SubmitOrderWindow extends PopupWindow {
    private Activity activity;

    public SubmitOrderWindow(final Activity activity, Context context, DefaultAdapter.OnRecyclerViewItemClickListener<ShopCartNew.ProductBean> listener, ShopCartNew shopCartNew) {
        // The activity is kept so backgroundAlpha can reach its window attributes.
        this.activity = activity;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_order_window, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is set, even a transparent one, because older Android releases need one
        // before an outside touch can dismiss a popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dim applies as soon as the window is constructed, before it is shown.
        backgroundAlpha(0.5f);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        OrderWindowAdapter mAdapter = new OrderWindowAdapter(context);
        mAdapter.setOnItemClickListener(listener);
        recyclerView.setAdapter(mAdapter);
        // The product list is handed over after the adapter is attached, so the rows appear with
        // the click listener already set.
        mAdapter.setmInfos(shopCartNew.getProduct());

        view.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Restores full opacity before the platform dismiss, so every close path, including
        // outside touches that call dismiss, undoes the dim.
        backgroundAlpha(1f);
        super.dismiss();
    }

    /**
     * Alpha applies to the whole activity window, from 0 to 1: 0.5 is half transparent and 1 fully
     * opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
