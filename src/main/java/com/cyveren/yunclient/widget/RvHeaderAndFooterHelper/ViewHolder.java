/*
 * Holder for header rows, with a chaining setText that finds a view by id in the item and sets its
 * text.
 */
package com.cyveren.yunclient.widget.RvHeaderAndFooterHelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns this so calls can be chained; the view with viewId must be a TextView or the cast
     * throws.
     */
    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }
}
