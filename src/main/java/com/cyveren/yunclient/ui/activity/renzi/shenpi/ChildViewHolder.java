/*
 * Binds a ChangePostBean to one row. The bean's child left text becomes the post name. The row's
 * click listener is replaced on every bind, so a recycled row always reports the bean it currently
 * shows.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.shenpi.ChangePostBean;

/**
 * A post row of the post picker; a tap hands the row to the listener.
 */
public class ChildViewHolder extends BaseViewHolder {
    private Context mContext;
    private TextView mName;

    public ChildViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mName = itemView.findViewById(R.id.tv_post_name);
    }

    public void bindView(final ChangePostBean bean, int position, final ItemChildClickListener listener) {
        mName.setText(bean.getChildLeftTxt());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener leaves the tap without effect.
                if (listener != null) {
                    listener.onClickChildren(bean);
                }
            }
        });
    }
}
