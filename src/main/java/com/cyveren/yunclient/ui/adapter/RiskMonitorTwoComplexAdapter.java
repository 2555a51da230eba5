/*
 * Shows the check items of one risk monitor group, each with a name and a pass or fail icon chosen
 * by its count. A click handler is set only for items whose count is nonzero, and it passes the
 * item's id to RiskItemClickListener. RiskMonitorTwoAdapter creates one of these adapters for each
 * group row and supplies the listener.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.RiskMonitorTwoBean;

import java.util.ArrayList;
import java.util.List;

public class RiskMonitorTwoComplexAdapter extends RecyclerView.Adapter<RiskMonitorTwoComplexAdapter.RiskMonitorTwoComplexHolder> {

    private Context context;
    private List<RiskMonitorTwoBean.ListBean.DataBean> data = new ArrayList<>();
    private RiskItemClickListener listener;


    public RiskMonitorTwoComplexAdapter(Context context, RiskItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<RiskMonitorTwoBean.ListBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RiskMonitorTwoComplexHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RiskMonitorTwoComplexHolder(LayoutInflater.from(context).inflate(R.layout.item_risk_monitor_two_complex, parent, false));
    }

    @Override
    public void onBindViewHolder(RiskMonitorTwoComplexHolder holder, int position) {
        holder.tv_name.setText(data.get(position).getName());
        // A count of 0 shows the pass icon and sets no click handler. For example, a count of 3
        // shows the fail icon and makes the row tappable. The icon is set as the view's
        // background, not its image source.
        if (data.get(position).getCount() == 0) {
            holder.img_icon.setBackgroundResource(R.mipmap.risk_monitor_adopt);
        } else {
            holder.img_icon.setBackgroundResource(R.mipmap.risk_monitor_fail);

            holder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time. The list only changes as a whole
                    // through setData, which rebinds every row.
                    listener.onItemClick(data.get(position).getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class RiskMonitorTwoComplexHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_content;
        private TextView tv_name;
        private ImageView img_icon;


        public RiskMonitorTwoComplexHolder(View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_name = itemView.findViewById(R.id.tv_name);
            img_icon = itemView.findViewById(R.id.img_icon);
        }
    }

    public interface RiskItemClickListener {
        void onItemClick(int id);
    }
}
