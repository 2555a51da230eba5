/*
 * Shows a message's pictures in a RecyclerView, one item per picture. Callers append pictures with
 * add, which queues a full refresh, and each bound item loads its entry's picture URL into the
 * item's EqualImageView through ImageLoader.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.renzi.MessageInfoBean;
import com.cyveren.yunclient.ui.activity.officesp.view.EqualImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 类描述：消息图片 适配器
 * </p>
 */
public class MessageImageAdapter extends RecyclerView.Adapter<MessageImageAdapter.MessageImageViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Backing list. It is created empty in the constructor and is only ever appended to by add, so
     * it is never null and getItemCount can run before any data arrives.
     */
    private List<MessageInfoBean.DataBean.PicsBean> mList;

    public MessageImageAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        if(mList == null){
            mList = new ArrayList<MessageInfoBean.DataBean.PicsBean>();
        }
    }

    public void add(List<MessageInfoBean.DataBean.PicsBean> list) {
        mList.addAll(list);
        // The refresh is posted through a Handler bound to the calling thread's Looper, so it runs
        // on a later pass of that loop rather than inside this call. The calling thread must have
        // a Looper or the Handler constructor throws.
        new Handler().post(() -> notifyDataSetChanged());
    }

    @Override
    public MessageImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_message_image, parent, false);
        return new MessageImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageImageViewHolder holder, int position) {
        ImageLoader.displayByUrlWhile2(mContext, mList.get(holder.getAdapterPosition()).getPic(), holder.img_picture);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MessageImageViewHolder extends RecyclerView.ViewHolder {
        //图片
        private EqualImageView img_picture;

        public MessageImageViewHolder(View itemView) {
            super(itemView);
            img_picture = itemView.findViewById(R.id.img_picture);
        }
    }
}
