/*
 * Fills one section's grid on the category screen: each TlBean becomes a cell with a picture
 * loaded from getPicX and a caption from getNameX. ClassifyRightAdapter creates one of these per
 * bound section, passing it a sorted list, and sets the click listener right after construction. A
 * tap hands the whole bean back.
 */
package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.Classification;
import com.cyveren.yunclient.ui.activity.officesp.view.EqualImageView;

import java.util.ArrayList;
import java.util.List;

/*
 * 描    述：分类  右侧子项适配器
 */
public class ClassifyRightChildAdapter extends RecyclerView.Adapter<ClassifyRightChildAdapter.ClassifyRightChildViewHolder> {
    Context mContext;
    /**
     * The list passed in is used directly, so its order is the display order.
     */
    List<Classification.TlBean> mList;
    private OnRecyclerViewItemClickListener clickListener;

    public ClassifyRightChildAdapter(Context context, List<Classification.TlBean> list) {
        mContext = context;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList = list;
    }

    @Override
    public ClassifyRightChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_classify_right_child, parent, false);

        return new ClassifyRightChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassifyRightChildViewHolder holder, int position) {
        // The bean is captured once per bind, so a click reports the item this cell showed when it
        // was bound.
        final Classification.TlBean bean = mList.get(holder.getAdapterPosition());
        ImageLoader.displayByUrlWhile2(mContext, bean.getPicX(), holder.img_picture);
        holder.tv_name.setText(bean.getNameX());
        holder.itemView.setOnClickListener(v -> {
            // The listener is checked at click time, so one set after binding is still used;
            // without one, taps do nothing.
            if (clickListener != null) {
                clickListener.onRecyclerViewItemClickListener(bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ClassifyRightChildViewHolder extends RecyclerView.ViewHolder {
        private EqualImageView img_picture;
        private TextView tv_name;

        public ClassifyRightChildViewHolder(View view) {
            super(view);
            img_picture = (EqualImageView) view.findViewById(R.id.img_picture);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onRecyclerViewItemClickListener(Classification.TlBean bean);
    }
}
