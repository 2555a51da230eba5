/*
 * Shows risk monitor entries as a simple icon-and-title list. setData swaps in a new list and
 * refreshes all rows, and each bound row loads the entry's icon URL through ImageLoader and shows
 * its title. It uses the same entry type as RiskMonitorTwoAdapter but reads none of that type's
 * counts or nested items.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.RiskMonitorTwoBean;

import java.util.ArrayList;
import java.util.List;

public class RiskMonitorAdapter extends RecyclerView.Adapter<RiskMonitorAdapter.RiskMonitorTwoHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount works before setData. setData then replaces it with the
     * caller's list, which must not be null or getItemCount throws.
     */
    private List<RiskMonitorTwoBean.ListBean> data = new ArrayList<>();

    public RiskMonitorAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<RiskMonitorTwoBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RiskMonitorTwoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RiskMonitorTwoHolder(LayoutInflater.from(context).inflate(R.layout.item_risk_monitor, parent, false));
    }

    @Override
    public void onBindViewHolder(RiskMonitorTwoHolder holder, int position) {
        ImageLoader.loarUrl(holder.img_icon, data.get(position).getIcon());
        holder.tv_name.setText(data.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class RiskMonitorTwoHolder extends RecyclerView.ViewHolder {
        private ImageView img_icon;
        private TextView tv_name;

        public RiskMonitorTwoHolder(View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
