/*
 * Shows risk monitor groups, each with an icon, a title, a count summary and a nested list of
 * check items that can be folded away. Each bound row builds its own RiskMonitorTwoComplexAdapter
 * and hands it the group's items and this adapter's listener, so taps on nested items reach the
 * same listener. The flag image toggles the nested list between shown and gone.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.RiskMonitorTwoBean;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RiskMonitorTwoAdapter extends RecyclerView.Adapter<RiskMonitorTwoAdapter.RiskMonitorTwoHolder> {

    private Context context;
    private List<RiskMonitorTwoBean.ListBean> data = new ArrayList<>();
    /**
     * Not used by this adapter's own rows. It is only passed on to each nested adapter.
     */
    private RiskMonitorTwoComplexAdapter.RiskItemClickListener listener;

    public RiskMonitorTwoAdapter(Context context, RiskMonitorTwoComplexAdapter.RiskItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<RiskMonitorTwoBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RiskMonitorTwoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RiskMonitorTwoHolder(LayoutInflater.from(context).inflate(R.layout.item_risk_monitor_two, parent, false));
    }

    @Override
    public void onBindViewHolder(RiskMonitorTwoHolder riskMonitorTwoHolder, int position) {
        ImageLoader.loarUrl(riskMonitorTwoHolder.img_icon, data.get(position).getIcon());
        riskMonitorTwoHolder.tv_name.setText(data.get(position).getTitle());
        // When nothing is unsafe, the row shows the safe count in green. Otherwise it shows the
        // total and the unsafe count in red; for example, a total of 5 with 2 unsafe gives
        // 共5项，2项有问题.
        if (data.get(position).getUnSafeCount() == 0) {
            riskMonitorTwoHolder.tv_count.setText(data.get(position).getSafeCount() + "项安全");
            riskMonitorTwoHolder.tv_count.setTextColor(context.getResources().getColor(R.color.m32B030));
        } else {
            riskMonitorTwoHolder.tv_count.setText("共" + data.get(position).getAllTypeCount() + "项，" + data.get(position).getUnSafeCount() + "项有问题");
            riskMonitorTwoHolder.tv_count.setTextColor(context.getResources().getColor(R.color.mff4444));
        }

        // A new nested adapter and layout manager are created on every bind, so a recycled row
        // drops the previous group's items. The nested list is then shown, whatever state the row
        // had before recycling.
        RiskMonitorTwoComplexAdapter adapter = new RiskMonitorTwoComplexAdapter(context, listener);
        riskMonitorTwoHolder.recyclerView.setAdapter(adapter);
        riskMonitorTwoHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setData(data.get(position).getList());
        riskMonitorTwoHolder.recyclerView.setVisibility(View.VISIBLE);
        riskMonitorTwoHolder.img_flag.setImageResource(R.mipmap.risk_monitor_lower);

        riskMonitorTwoHolder.img_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the current visibility instead of a stored flag, so the folded
                // state lives only in the view and is reset on the next bind.
                if (riskMonitorTwoHolder.recyclerView.getVisibility() == View.VISIBLE) {
                    riskMonitorTwoHolder.recyclerView.setVisibility(View.GONE);
                    riskMonitorTwoHolder.img_flag.setImageResource(R.mipmap.risk_monitor_lower);
                } else {
                    riskMonitorTwoHolder.recyclerView.setVisibility(View.VISIBLE);
                    riskMonitorTwoHolder.img_flag.setImageResource(R.mipmap.risk_monitor_upper);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class RiskMonitorTwoHolder extends RecyclerView.ViewHolder {
        private ImageView img_icon;
        private ImageView img_flag;
        private TextView tv_name;
        private TextView tv_count;
        private NoScrollRecyclerView recyclerView;

        public RiskMonitorTwoHolder(View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img_icon);
            img_flag = itemView.findViewById(R.id.img_flag);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_count = itemView.findViewById(R.id.tv_count);
            recyclerView = itemView.findViewById(R.id.rv_two_complex);
        }
    }
}
