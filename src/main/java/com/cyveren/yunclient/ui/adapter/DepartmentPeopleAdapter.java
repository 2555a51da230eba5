/*
 * Lists the people in a department with avatar, real name, a type label and a department and
 * position line built by CommonUtil. Taps on the row content and on the call icon go to the
 * optional ItemClick with the bound position. setDatas swaps the list without notifying
 * RecyclerView, so the caller must refresh the adapter afterwards.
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
import com.cyveren.yunclient.entity.chat.DepartmentPeople;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.List;

public class DepartmentPeopleAdapter extends RecyclerView.Adapter<DepartmentPeopleAdapter.ViewHolder> {

    protected List<DepartmentPeople> mDatas;
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Optional; while null, both click handlers do nothing.
     */
    ItemClick mItemClick;

    public DepartmentPeopleAdapter(Context context, List<DepartmentPeople> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<DepartmentPeople> getDatas() {
        return mDatas;
    }

    /**
     * Returns this so calls can be chained, but it stores the caller's list without a notify call.
     */
    public DepartmentPeopleAdapter setDatas(List<DepartmentPeople> datas) {
        this.mDatas = datas;
        return this;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(mInflater.inflate(R.layout.item_department_people,
                parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // mDatas cannot be null here, because getItemCount returns 0 for a null list and then no
        // row is bound.
        DepartmentPeople item = mDatas.get(position);
        ImageLoader.displayByUrl(mContext, item.getPic(), holder.logo);
        holder.name.setText(item.getRealname());
        holder.admin.setText(item.getType());
        holder.title_sub.setText(CommonUtil.getDnamePnameTip(item.getDname(),item.getPname()));
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClick!=null){
                    // Passes the position captured at bind time, which can be stale if the list
                    // changes without a rebind.
                    mItemClick.onItemClick(position);
                }

            }
        });
        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call icon reports through its own method so the receiver can tell a call tap
                // from a row tap.
                if (mItemClick!=null){
                    mItemClick.onCallClick(position);
                }

            }
        });


    }

    public void setItemClick(ItemClick itemClick) {
        this.mItemClick = itemClick;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            content = view.findViewById(R.id.content);
            logo = view.findViewById(R.id.logo);
            call = view.findViewById(R.id.call);
            name = view.findViewById(R.id.name);
            admin = view.findViewById(R.id.admin);
            title_sub = view.findViewById(R.id.title_sub);
        }

        View content;
        ImageView logo;
        ImageView call;
        TextView name;
        TextView admin;
        TextView title_sub;

    }

    public interface ItemClick {
        void onItemClick(int pos);

        void onCallClick(int pos);
    }

}
