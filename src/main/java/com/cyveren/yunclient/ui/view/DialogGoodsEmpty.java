/*
 * Shows a non-cancelable dialog listing the given orders, one row per order with its picture and
 * name, plus a back button and a clear button that only appears when the order count differs from
 * count. Build it, then call show. Each button forwards to the callback and then dismisses the
 * dialog.
 */
package com.cyveren.yunclient.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.Order;

import java.util.List;

public class DialogGoodsEmpty {
    private Dialog dialog;//由dialog来实现
    private Context context;
    private RecyclerView mRecyclerView;

    public DialogGoodsEmpty(Context context, List<Order> orders, int count, final Dialogcallback dialogcallback) {

        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog_leave); //创建Dialog并设置样式主题
        dialog.setContentView(R.layout.dialog_goods_empty);   //设置自定义对话框界面
        dialog.setCancelable(false);   //点击dialog外部不消失

        // The dismiss sits inside the null check, so with a null callback this button leaves the
        // dialog open.
        dialog.findViewById(R.id.back).setOnClickListener(view -> {
            if (dialogcallback != null) {
                dialogcallback.clickLeft();
                dialog.dismiss();
            }
        });
        // 全部商品都无货时不显示清除按钮
        if (orders.size() == count) {
            // For example, 3 orders with count 3 hide the clear button, while 3 orders with count
            // 2 show it.
            dialog.findViewById(R.id.clear).setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.clear).setVisibility(View.VISIBLE);
            // The listener is attached only in this branch, since a hidden button cannot be
            // clicked.
            dialog.findViewById(R.id.clear).setOnClickListener(view -> {
                if (dialogcallback != null) {
                    dialogcallback.clickRight();
                    dialog.dismiss();
                }
            });
        }
        // The lookup works only after setContentView, because the list lives in that layout.
        mRecyclerView = dialog.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(new QuickAdapter(orders));
    }


    public void show() {
        dialog.show();
    }

    /**
     * Android's hide keeps the window, so show can reuse it, whereas dismiss tears it down.
     */
    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private class QuickAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

        public QuickAdapter(List<Order> data) {
            super(R.layout.item_pay_no_goods_tip, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Order item) {

            // Each row's picture comes from the order's pic URL and its title from the order's
            // name.
            ImageLoader.loarUrl(helper.getView(R.id.pic), item.getPic());
            helper.setText(R.id.title,item.getName());

        }
    }

    /**
     * clickLeft fires for the back button and clickRight for the clear button.
     */
    public interface Dialogcallback {
        void clickLeft();

        void clickRight();
    }
}
