/*
 * Lists application tiles, each with a title, an icon loaded by Glide, a delete mark and a red
 * dot, and switches between a normal mode and an edit mode set by changeStatus. In normal mode the
 * red dot follows the tile's red flag, and a tap reports the tile's id and power value to the
 * listener. In edit mode the red dot is hidden, and a tap on a tile whose fixed flag is 0 asks the
 * listener to delete it. deleteItem and addItem edit the list in place.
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

public class MyApplicationAdapter extends RecyclerView.Adapter<MyApplicationAdapter.ViewHolder> {

    private Context context;
    private List<MyApplicationBean> data;
    private MyApplicationOnItemClickListener listener;
    /**
     * False is normal mode and true is edit mode. It is read at bind time and read again each time
     * a tile is tapped.
     */
    private boolean status = false;


    public interface MyApplicationOnItemClickListener {
        void onItemClick(int id, int type);

        /**
         * Called only in edit mode, and only for tiles whose fixed flag parses to 0.
         */
        void onDeleteItemClick(int position, int id, MyApplicationBean bean);
    }

    public MyApplicationAdapter(Context context, MyApplicationOnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        data = new ArrayList<>();
    }

    public void setData(List<MyApplicationBean> data) {
        // Keeps the given list itself, not a copy, so later deleteItem and addItem calls change
        // the caller's list.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 改变状态
     * @param status
     */
    public void changeStatus(boolean status) {
        this.status = status;
        notifyDataSetChanged();
    }

    /**
     * 删除item
     * @param position
     */
    public void deleteItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // Each click listener captures the position it was bound with, so the rows after the
        // removed one are rebound to pick up their new positions. For example, removing position 2
        // of 5 leaves 4 rows and rebinds positions 2 and 3. Removing position 4 leaves size 4, so
        // there is nothing to rebind.
        if (position != data.size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, data.size() - position);
        }
    }

    /**
     * 增加item
     * @param bean
     */
    public void addItem(MyApplicationBean bean) {
        data.add(bean);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_application, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_content.setText(data.get(position).getIcon_title());
        //加载图标
        Glide.with(context).load(data.get(position).getIcon_url()).into(holder.img_icon);

        //判断是否被选择
        if (status) {
            // The fixed flag is parsed as an integer, so a non-numeric value throws
            // NumberFormatException. A value of 1 marks a tile that shows no delete mark.
            if (Integer.parseInt(data.get(position).getIcon_fixed()) == 1) {
                //不显示x
                holder.img_delete.setVisibility(View.GONE);
            } else {
                holder.img_delete.setVisibility(View.VISIBLE);
            }
            //小红点隐藏
            holder.img_red_dot.setVisibility(View.GONE);
        } else {
            holder.img_delete.setVisibility(View.GONE);
            //判断有没有冒泡
            if (data.get(position).getIcon_red() != null) {
                //1显示小红点，0隐藏
                if (Integer.parseInt(data.get(position).getIcon_red()) == 1) {
                    holder.img_red_dot.setVisibility(View.VISIBLE);
                } else {
                    holder.img_red_dot.setVisibility(View.GONE);
                }
            } else {
                holder.img_red_dot.setVisibility(View.GONE);
            }
        }

        //点击事件
        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status) {
                    //删除
                    if (Integer.parseInt(data.get(position).getIcon_fixed()) == 0) {
                        // A fixed value other than 0 or 1 shows the delete mark but makes taps do
                        // nothing here.
                        listener.onDeleteItemClick(position, Integer.parseInt(data.get(position).getId()), data.get(position));
                    }
                } else {
                    listener.onItemClick(Integer.parseInt(data.get(position).getId()), Integer.parseInt(data.get(position).getIcon_power()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_content;
        ImageView img_delete, img_icon, img_red_dot;
        RelativeLayout rl_content;

        public ViewHolder(View view) {
            super(view);
            rl_content = view.findViewById(R.id.rl_content);
            img_delete = view.findViewById(R.id.img_delete);
            img_icon = view.findViewById(R.id.img_icon);
            img_red_dot = view.findViewById(R.id.img_red_dot);
            tv_content = view.findViewById(R.id.tv_content);
        }

    }

}
