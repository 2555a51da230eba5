/*
 * Drives the left column of a category screen: each Classification becomes a row showing its name,
 * and the one row chosen by flag is drawn as selected. The caller feeds rows through setList and
 * moves the selection with setFlag, and both schedule a full refresh. Tapping a row hands its
 * position and the category's id to the listener given to the constructor. The highlight only
 * moves when setFlag is called.
 */
package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.Classification;

import java.util.ArrayList;
import java.util.List;

/*
 * 描    述：分类左侧适配器
 */
public class ClassifyLeftAdapter extends RecyclerView.Adapter<ClassifyLeftAdapter.ClassifyViewHolder> {
    private Context context;
    /**
     * Position of the selected row. With 0, the first row starts selected even before any list is
     * set.
     */
    private int flag = 0;
    private List<Classification> list = new ArrayList<>();
    private OnClassifyItemClickListener listener;

    public ClassifyLeftAdapter(Context context, OnClassifyItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, not a copy, and posts notifyDataSetChanged to the current
     * thread's Looper, so the refresh runs after the current message. A null list would make
     * getItemCount throw.
     */
    public void setList(List<Classification> list) {
        this.list = list;
        new Handler().post(this::notifyDataSetChanged);
    }

    /**
     * Does nothing when f is already selected, which avoids a needless full rebind.
     */
    public void setFlag(int f) {
        if (flag != f) {
            this.flag = f;
            new Handler().post(this::notifyDataSetChanged);
        }
    }

    @Override
    public ClassifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_left, parent, false);
        return new ClassifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassifyViewHolder holder, int position) {
        // Both branches set the background and the hint, so a recycled holder never keeps the look
        // of a row it showed before.
        if (flag == position) {
            holder.rl_content.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.view_hint.setVisibility(View.VISIBLE);
        } else {
            holder.rl_content.setBackgroundColor(context.getResources().getColor(R.color.c_f1f1f1));
            holder.view_hint.setVisibility(View.GONE);
        }
        holder.tv_title.setText(list.get(position).getName());
        // The position captured here stays correct because every change goes through a full
        // refresh, which rebinds all rows. The listener is called without a null check, so one
        // must be passed in.
        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position, list.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ClassifyViewHolder extends RecyclerView.ViewHolder {
        View view_hint;
        TextView tv_title;
        RelativeLayout rl_content;

        public ClassifyViewHolder(View view) {
            super(view);
            view_hint = view.findViewById(R.id.view_hint);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
        }
    }

    public interface OnClassifyItemClickListener {
        void onItemClick(int position, String id);
    }

}
