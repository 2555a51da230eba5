/*
 * Lists cards with name, number, total and balance, each with a checkbox, and reports selection
 * changes to an OnItemClickListener. Check state lives in a Map keyed by row position that the
 * caller passes in, so caller and adapter read and write the same map. A tap on the row toggles
 * the box, stores the new state in the map and reports it. A direct tap on the checkbox reports
 * the new state without writing the map.
 */
package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.SearchSuyingCardListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择卡适配器
 */

public class SelectCardAdapter extends RecyclerView.Adapter<SelectCardAdapter.SelectCardHolder> {
    private Context context;

    private OnItemClickListener listener;
    private List<SearchSuyingCardListBean.DataBean> data = new ArrayList<>();

    /**
     * The passed map replaces the field's default HashMap, because field initializers run before
     * the constructor body wherever they sit in the class.
     */
    public SelectCardAdapter(Context context, OnItemClickListener listener, Map<Integer, Boolean> itemCheck) {
        this.context = context;
        this.listener = listener;
        this.itemCheck = itemCheck;
    }

    public interface OnItemClickListener {
        void onItemClick(CheckBox checkBox, Boolean check, SearchSuyingCardListBean.DataBean item, int position);
    }

    public void setData(List<SearchSuyingCardListBean.DataBean> data) {
        // Keeps the caller's list itself, not a copy. itemCheck is left as it is, so entries keyed
        // by earlier positions stay in the map.
        this.data = data;
        notifyDataSetChanged();
    }

    private Map<Integer, Boolean> itemCheck = new HashMap<>();

    @Override
    public SelectCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_card, parent, false);
        return new SelectCardHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectCardHolder holder, int position) {
        // A position seen for the first time is recorded as unchecked, so every position that has
        // been bound has an entry.
        if (itemCheck.get(position) != null) {
            // This setChecked can trigger the listener left on a recycled holder by its earlier
            // bind; the isPressed check in that listener keeps it from reporting.
            holder.checkbox.setChecked(itemCheck.get(position));
        } else {
            itemCheck.put(position, false);
            holder.checkbox.setChecked(false);

        }
        // value and total both show getTotal; value has no currency sign.
        holder.value.setText(data.get(position).getTotal());
        holder.tv_name.setText(data.get(position).getName());
        holder.card_no.setText(data.get(position).getCard_num());
        holder.total.setText("￥" + data.get(position).getTotal());
        holder.balance.setText("￥" + data.get(position).getBalance());
        holder.item_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles from the box's current state, not from the map, then writes the map, so
                // the listener receives the value just stored.
                if (holder.checkbox.isChecked()) {
                    holder.checkbox.setChecked(false);
                    itemCheck.put(position, false);
                } else {
                    holder.checkbox.setChecked(true);
                    itemCheck.put(position, true);
                }
                listener.onItemClick(holder.checkbox, itemCheck.get(position), data.get(position), position);

            }
        });
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Only a touch on the box counts. setChecked calls from binding, or from the row
                // click above, leave it unpressed and return here, so one tap is reported once.
                if (!compoundButton.isPressed()) {
                    return;
                }
                listener.onItemClick(holder.checkbox, checked, data.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class SelectCardHolder extends RecyclerView.ViewHolder {
        private CheckBox checkbox;
        private TextView value, tv_name, card_no, total, balance;
        private RelativeLayout item_card;

        public SelectCardHolder(View itemView) {
            super(itemView);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            value = (TextView) itemView.findViewById(R.id.value);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            card_no = (TextView) itemView.findViewById(R.id.card_no);
            item_card = (RelativeLayout) itemView.findViewById(R.id.item_card);
            total = (TextView) itemView.findViewById(R.id.total);
            balance = (TextView) itemView.findViewById(R.id.balance);
        }
    }
}
