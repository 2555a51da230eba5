/*
 * Lists RiskStaffBean entries. Each row shows a round CircleImageView avatar loaded from the
 * entry's icon URL through ImageLoader, the entry's name, and the entry's type text in the reason
 * field. setData swaps in the caller's list and redraws every row, and the list starts empty so
 * the adapter can be attached before data arrives.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.RiskStaffBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RiskStaffAdapter extends RecyclerView.Adapter<RiskStaffAdapter.RiskStaffHolder> {

    private Context context;
    /**
     * Held by reference once setData runs. Passing a null list there makes getItemCount throw.
     */
    private List<RiskStaffBean.DataBean> data = new ArrayList<>();

    public RiskStaffAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<RiskStaffBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RiskStaffHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RiskStaffHolder(LayoutInflater.from(context).inflate(R.layout.item_risk_staff, parent, false));
    }

    @Override
    public void onBindViewHolder(RiskStaffHolder holder, int position) {
        ImageLoader.loarUrl(holder.img_head, data.get(position).getIcon());
        holder.tv_name.setText(data.get(position).getName());
        holder.tv_reason.setText(data.get(position).getType());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class RiskStaffHolder extends RecyclerView.ViewHolder {
        private CircleImageView img_head;
        private TextView tv_name;
        private TextView tv_reason;

        public RiskStaffHolder(View itemView) {
            super(itemView);
            img_head = itemView.findViewById(R.id.img_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_reason = itemView.findViewById(R.id.tv_reason);
        }
    }
}
