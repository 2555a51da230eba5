/*
 * A RelativeLayout that inflates footer_order_detail into itself and then runs Butter Knife
 * binding on itself. Binding comes second because the views it looks for only exist after
 * inflation.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;

/**
 * Footer of the Suning order detail with the delivery line.
 */
public class OrderDetailFooter extends RelativeLayout {

    TextView mTvExpress;

    public OrderDetailFooter(Context context) {
        super(context);
        // Passing this as the root attaches the layout's children directly under this view.
        LayoutInflater.from(context).inflate(R.layout.footer_order_detail, this);
        ButterKnife.bind(this);
    }
}
