/*
 * Shows the application entry icons on the home page, one per MyApplicationBean, each with a
 * title, an icon and an optional red dot. The entry titled "全部" uses a bundled icon, and every
 * other entry loads its icon URL with Glide. A tap parses the entry's id and icon_power as ints
 * and passes them to the listener as type and jurisdiction.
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

public class HomePageAdapter extends RecyclerView.Adapter<HomePageAdapter.ViewHolder> {

    private Context context;
    private HomePageAdapterOnItemClickListener listener;
    /**
     * Starts as an empty list so getItemCount works before setData; setData then stores the
     * caller's list.
     */
    private List<MyApplicationBean> data;

    public HomePageAdapter(Context context, HomePageAdapterOnItemClickListener listener) {
        this.context=context;
        this.listener = listener;
        data=new ArrayList<>();
    }


    public void setData(List<MyApplicationBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_my_application,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tv_content.setText(data.get(position).getIcon_title());
        // The title must match exactly; only that entry skips the network load.
        if ("全部".equals(data.get(position).getIcon_title())){
            holder.img_icon.setImageResource(R.mipmap.icon_all);
        }else {
            Glide.with(context).load(data.get(position).getIcon_url()).into(holder.img_icon);
        }

        // The dot shows only when icon_red parses to 1. A null hides it, and a value that is not a
        // number throws NumberFormatException while binding.
        if (data.get(position).getIcon_red()!=null){
            if (Integer.parseInt(data.get(position).getIcon_red())==1){
                holder.img_red_dot.setVisibility(View.VISIBLE);
            }else {
                holder.img_red_dot.setVisibility(View.GONE);
            }
        }else {
            holder.img_red_dot.setVisibility(View.GONE);
        }

        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are parsed when the row is tapped, so an id or icon_power that is
                // not numeric throws at that moment. position is the one captured at bind time.
                listener.onItemClick(Integer.parseInt(data.get(position).getId()),Integer.parseInt(data.get(position).getIcon_power()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{

        RelativeLayout rl_content;
        ImageView img_icon;
        ImageView img_red_dot;
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);

            rl_content=itemView.findViewById(R.id.rl_content);
            img_icon=itemView.findViewById(R.id.img_icon);
            img_red_dot=itemView.findViewById(R.id.img_red_dot);
            tv_content=itemView.findViewById(R.id.tv_content);
        }
    }

    public interface HomePageAdapterOnItemClickListener{
        public void onItemClick(int type,int jurisdiction);
    }
}
