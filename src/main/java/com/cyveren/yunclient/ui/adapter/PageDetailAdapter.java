/*
 * Shows a list of strings, one per row, in the tv_name text view of the item_string layout. The
 * list is passed in once through the constructor and kept as given, and a null list yields no
 * rows.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyveren.yunclient.R;

import java.util.List;

public class PageDetailAdapter extends RecyclerView.Adapter<PageDetailAdapter.PageDetailVH> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference. Changes the caller makes to this list appear only after the caller
     * notifies the adapter.
     */
    private List<String> mList;

    public PageDetailAdapter(Context context, List<String> list) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mList = list;
    }

    @Override
    public PageDetailVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_string, parent, false);
        return new PageDetailVH(view);
    }

    @Override
    public void onBindViewHolder(PageDetailVH holder, int position) {
        holder.mTvName.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // Null is allowed and counts as empty. Binding never runs when the count is 0, so a null
        // list is never indexed.
        return mList == null ? 0 : mList.size();
    }

    class PageDetailVH extends RecyclerView.ViewHolder {
        private AppCompatTextView mTvName;
        public PageDetailVH(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
