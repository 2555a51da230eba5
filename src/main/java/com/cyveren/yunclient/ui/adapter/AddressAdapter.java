/*
 * Shows Address names in item_city rows and reports taps as positions through an optional
 * ItemClick callback; the caller maps a position back to its own list.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.Address;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    protected Context mContext;
    protected List<Address> mDatas;
    protected LayoutInflater mInflater;
    ItemClick mItemClick;

    public AddressAdapter(Context context, List<Address> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the list without notifying the RecyclerView, so callers must call a notify method
     * afterwards. Returning this allows chaining such as setDatas(list).notifyDataSetChanged().
     */
    public AddressAdapter setDatas(List<Address> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ViewHolder(mInflater.inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvCity.setText(mDatas.get(position).getName());
        // Only the content view takes clicks, and the captured position is the one at bind time.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no ItemClick set, taps do nothing.
                if (mItemClick != null) {
                    mItemClick.onItemClick(position);
                }
            }
        });
    }

    public void setItemClick(ItemClick itemClick) {
        mItemClick = itemClick;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        View content;

        public ViewHolder(View view) {
            super(view);
            tvCity = (TextView) view.findViewById(R.id.cityname);
            content = view.findViewById(R.id.content);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface ItemClick {
        void onItemClick(int position);
    }
}
