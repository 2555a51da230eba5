/*
 * Lists cart contents grouped by shop. Each row shows the shop name and a shop-level checkbox
 * above a nested list of that shop's products drawn by a ShoppingTwoAdapter. Taps on the shop
 * checkbox go to OnItemClickListener with the shop position. Product events go to the
 * ShoppingTwoAdapter listener passed in, which every nested adapter shares and which learns the
 * shop position from the nested adapter. setData replaces the contents, and getData hands out the
 * adapter's live list.
 */
package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.ShopCartNew;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingAdapter extends RecyclerView.Adapter<ShoppingAdapter.ShoppingHolder> {
    private Context context;
    private OnItemClickListener listener;
    private ShoppingTwoAdapter.onItemClickListener twoListener;
    private List<ShopCartNew> data = new ArrayList<>();
    /**
     * Keyed by row position and never cleared. Each nested adapter is given its position, so the
     * shop index it reports stays right even after setData puts a different shop at that position.
     */
    private Map<Integer, ShoppingTwoAdapter> adapters = new HashMap<>();

    public interface OnItemClickListener {
        void onCheckClick(boolean check, int position);
    }

    public ShoppingAdapter(Context context, OnItemClickListener listener, ShoppingTwoAdapter.onItemClickListener twoListener) {
        this.context = context;
        this.listener = listener;
        this.twoListener = twoListener;
    }


    public void setData(List<ShopCartNew> data) {
        // Copies the entries into the adapter's own list instead of keeping the caller's, so the
        // caller can reuse or change its list afterwards.
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        if (this.data.size() > 0) {
            this.data.clear();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<ShopCartNew> getData() {
        // Returns the live list; changes made through it reach the screen only after the adapter
        // is notified.
        return data;
    }

    @Override
    public ShoppingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_enterprise_shopping, parent, false);
        return new ShoppingHolder(view);
    }

    @Override
    public void onBindViewHolder(ShoppingHolder holder, int position) {
        holder.tv_title.setText(data.get(position).getShops().getSname());
        // A shop shows as checked only when getIscheck() is 1; any other value shows it unchecked.
        holder.checkbox.setChecked(data.get(position).getShops().getIscheck() == 1);

        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Bind-time setChecked calls leave the box unpressed, so only a user tap reaches
                // the listener.
                if (!compoundButton.isPressed()) {
                    return;
                }
                listener.onCheckClick(checked, position);
            }
        });
        // Set on every bind, replacing any layout manager the recycled holder's list already had.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each row position has its own nested adapter, made on its first bind with that position.
        // Every bind attaches it to the holder and gives it that shop's products, so refreshing
        // this adapter (notifyDataSetChanged) refreshes every shop's products.
        ShoppingTwoAdapter adapter = adapters.get(position);
        if (adapter == null) {
            adapter = new ShoppingTwoAdapter(context, twoListener, position);
            adapters.put(position, adapter);
        }
        holder.recyclerView.setAdapter(adapter);
        adapter.setData(data.get(position).getProduct());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ShoppingHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_shop;
        private CheckBox checkbox;
        private ImageView img_icon;
        private TextView tv_title;
        private NoScrollRecyclerView recyclerView;

        public ShoppingHolder(View itemView) {
            super(itemView);
            ll_shop = (LinearLayout) itemView.findViewById(R.id.ll_shop);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            img_icon = (ImageView) itemView.findViewById(R.id.img_icon);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            recyclerView = (NoScrollRecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }
}
