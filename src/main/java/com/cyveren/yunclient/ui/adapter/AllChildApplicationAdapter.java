/*
 * Binds one group's entries into grid cells, each with a Glide-loaded icon, a title, and either an
 * add marker or a red dot. The status flag picks the mode. When it is true, the add marker shows
 * and taps go to onAddItemClick with the entry and its position. When it is false, a red dot shows
 * only for icon_red 1, and taps go to onItemClick with the entry's id and power. The parentId and
 * parentItemId set by setData are passed back unchanged on every click.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.renzi.MyApplicationBean;

import java.util.ArrayList;
import java.util.List;

public class AllChildApplicationAdapter extends RecyclerView.Adapter<AllChildApplicationAdapter.ViewHolder> {
    private Context context;
    private List<MyApplicationBean> data;
    private MyApplicationOnItemClickListener listener;

    /**
     * Set at construction and by changeStatus. It is read both when a cell binds and when it is
     * clicked.
     */
    private boolean status = false;
    private int parentId;
    private int parentItemId;

    public AllChildApplicationAdapter(Context context, MyApplicationOnItemClickListener listener, boolean status) {
        this.context = context;
        this.listener = listener;
        this.status = status;
        data = new ArrayList<>();
    }

    /**
     * The list is kept by reference, so removals here also change the parent group's list.
     */
    public void setData(List<MyApplicationBean> list, int parentId, int parentItemId) {
        data = list;
        this.parentId = parentId;
        this.parentItemId = parentItemId;
        notifyDataSetChanged();
    }

    public void changeStatus(boolean status) {
        this.status = status;

        notifyDataSetChanged();
    }

    /**
     * Example: with 5 entries, removing position 2 leaves 4 and rebinds positions 2 and 3, so
     * their click handlers pick up their new indexes.
     */
    public void deleteChildItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        if (position != data.size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, data.size() - position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_child_application, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.tv_content.setText(data.get(i).getIcon_title());
        Glide.with(context).load(data.get(i).getIcon_url()).into(viewHolder.img_icon);

        if (status) {
            viewHolder.img_add.setVisibility(View.VISIBLE);
            viewHolder.img_red_dot.setVisibility(View.GONE);
        } else {
            viewHolder.img_add.setVisibility(View.GONE);

            // A null icon_red hides the dot. Any other value must parse as an integer, and only 1
            // shows the dot.
            if (data.get(i).getIcon_red() != null) {
                if (Integer.parseInt(data.get(i).getIcon_red()) == 1) {
                    viewHolder.img_red_dot.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.img_red_dot.setVisibility(View.GONE);
                }
            } else {
                viewHolder.img_red_dot.setVisibility(View.GONE);
            }

        }


        viewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status) {
                    // The entry's id, and icon_power in the other branch, must be integer strings;
                    // they are parsed only when the cell is tapped.
                    listener.onAddItemClick(parentId, Integer.parseInt(data.get(i).getId()), parentItemId, i, data.get(i));
                } else {
                    listener.onItemClick(parentId, Integer.parseInt(data.get(i).getId()), Integer.parseInt(data.get(i).getIcon_power()));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_content;
        ImageView img_add;
        ImageView img_icon;
        TextView tv_content;
        ImageView img_red_dot;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_content = itemView.findViewById(R.id.rl_content);
            img_add = itemView.findViewById(R.id.img_add);
            img_icon = itemView.findViewById(R.id.img_icon);
            img_red_dot = itemView.findViewById(R.id.img_red_dot);
            tv_content = itemView.findViewById(com.cyveren.yunclient.R.id.tv_content);

        }
    }

    /**
     * Implemented by AllApplicationAdapter, which passes both calls on to its own listener.
     */
    public interface MyApplicationOnItemClickListener {
        void onItemClick(int ParentId, int ChildId, int Power);

        void onAddItemClick(int ParentId, int ChildId, int parentItemId, int itemId, MyApplicationBean bean);
    }
}
