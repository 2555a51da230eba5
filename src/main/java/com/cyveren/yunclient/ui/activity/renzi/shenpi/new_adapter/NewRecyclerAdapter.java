/*
 * Lists sub-department beans, each row showing the bean's parent left text. A tap goes through the
 * built-in itemClickListener, which asks ChangePostActivity.loadPosts for that department's posts
 * by its parent right text and name. Once the posts arrive, it starts LastChangePostChildActivity
 * with them under the "child" extra. The adapter holds the caller's list reference, so changes to
 * it show after a notify call.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi.new_adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.shenpi.ChangePostBean;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.BaseViewHolder;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ChangePostActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub-department rows of ChangePostChildActivity; a tap opens that department's posts.
 */
public class NewRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private List<ChangePostBean> dataBeanList;

    public NewRecyclerAdapter(Context context, List<ChangePostBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mInflater.inflate(R.layout.recycleview_item_parent, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The bean is read once at bind time and captured, so the click always acts on the row's
        // bound bean.
        final ChangePostBean bean = dataBeanList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_department_name)).setText(bean.getParentLeftTxt());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onParent(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Created with the adapter and never replaced, so the click handler can call it without a null
     * check.
     */
    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onParent(final ChangePostBean bean) {
            ChangePostActivity.loadPosts(context, bean.getParentRightTxt(), bean.getParentLeftTxt(), new ChangePostActivity.PostsCallback() {
                @Override
                public void onPosts(ArrayList<ChangePostBean> posts) {
                    // context starts the activity without a new-task flag, so it has to be an
                    // Activity context.
                    Intent intent = new Intent(context, LastChangePostChildActivity.class);
                    intent.putExtra("child", posts);
                    context.startActivity(intent);
                }
            });
        }
    };

    private OnScrollListener mOnScrollListener;

    /**
     * Stores one listener; a later call replaces it.
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public interface OnScrollListener {
        void scrollTo(int position);
    }
}
