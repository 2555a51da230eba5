/*
 * Lists City names one per row and reports the tapped row's position to an optional ItemClick
 * callback. setDatas swaps the list without notifying, so the caller has to trigger the redraw.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.City;

import java.util.List;

public class City2Adapter extends RecyclerView.Adapter<City2Adapter.ViewHolder> {

    protected Context mContext;
    protected List<City> mDatas;
    protected LayoutInflater mInflater;
    ItemClick mItemClick;

    public City2Adapter(Context context, List<City> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    public List<City> getDatas() {
        return mDatas;
    }

    /**
     * Returns this, so a call such as setDatas(list).notifyDataSetChanged() can redraw in one
     * statement.
     */
    public City2Adapter setDatas(List<City> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ViewHolder holder = new ViewHolder(mInflater.inflate(R.layout.item_city, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position captured here is the one reported on click, so it stays correct only if
        // rows are rebound whenever the list changes.
        final City city = mDatas.get(position);

        holder.tvCity2.setText(city.getName());
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no callback is set, taps are ignored.
                if(mItemClick!=null){
                    mItemClick.onItemClick(position);
                }
            }
        });
    }

    public void setItemClick(ItemClick itemClick){
        mItemClick = itemClick;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity2;
        View content;

        public ViewHolder(View view) {
            super(view);
            tvCity2 = (TextView) view.findViewById(R.id.cityname);
            content = view.findViewById(R.id.content);
        }
    }

    public interface ItemClick {
        void onItemClick(int position);
    }

}
