/*
 * Gives list screens a shared base: subclasses only supply a layout id and a BaseHolder. This
 * class inflates the rows, keeps the data in mInfos, binds each row through the holder's setData
 * and turns holder clicks into item clicks that carry the row's data. Data arrives through the two
 * setmInfos forms, one of which can append pages. releaseAllHolder lets a screen call onRelease on
 * the holders currently shown.
 */
package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/*
 * 描    述：封装recyclerView的适配器
 */
public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    protected List<T> mInfos = new ArrayList<T>();
    protected OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * flag 1 replaces the data; any other value appends. If the list is empty after that step,
     * everything is added and a full refresh is posted. Otherwise the page goes after the old
     * items and only the inserted range is reported: 5 items plus 3 new gives
     * notifyItemRangeInserted(5, 3). size is read before posting, so the later notification still
     * uses the old end.
     */
    public void setmInfos(List<T> listData, int flag) {
        if (flag == 1) {
            if (mInfos.size() > 0) {
                mInfos.clear();
            }
        }

        if (mInfos.size() == 0) {
            mInfos.addAll(listData);
            new Handler().post(this::notifyDataSetChanged);
            return;
        }
        int size = mInfos.size();
        mInfos.addAll(size, listData);
        new Handler().post(() -> notifyItemRangeInserted(size, listData.size()));
    }


    /**
     * Always replaces the contents. When items were present, the full refresh is reported at
     * once, so a new size of any kind is taken up.
     */
    public void setmInfos(List<T> listData) {
        // An empty list takes the posted-refresh path. new Handler() needs a Looper on the calling
        // thread, such as the main thread.
        if (mInfos.size() == 0) {
            mInfos.addAll(listData);
            new Handler().post(this::notifyDataSetChanged);
            return;
        }
        if (mInfos.size() > 0) {
            mInfos.clear();
        }
        int size = mInfos.size();
        mInfos.addAll(size, listData);
        notifyDataSetChanged();
    }

    public static void releaseAllHolder(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        // Walks only the children currently attached to the RecyclerView, last to first, so
        // holders waiting in the recycled pool are not released.
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            final View view = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder instanceof BaseHolder) {
                ((BaseHolder) viewHolder).onRelease();
            }
        }
    }

    //返回了一个BaseHolder,在onCreateViewHolder中调用
    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, final int viewType) {
        final BaseHolder<T> holder = getHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false), viewType);
        // viewType is fixed when the holder is created and is passed with every click. The
        // listener field is read at click time, so setting it later still works, and the size
        // check keeps a click on an emptied list from reading mInfos.
        holder.setOnItemClickListener((view, position) -> {
            if (mOnItemClickListener != null && mInfos.size() > 0) {
                mOnItemClickListener.onItemClick(view, viewType, mInfos.get(position), position);
            }
        });
        return holder;
    }

    //绑定每一项的值,调用了BaseHolder类中抽象的setData方法
    //相当于getView中对convertView数据的复用
    @Override
    public void onBindViewHolder(BaseHolder<T> holder, final int position) {
        holder.setData(mInfos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    public List<T> getInfos() {
        return mInfos;
    }

    public abstract BaseHolder<T> getHolder(View v, int viewType);

    public abstract int getLayoutId(int viewType);

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return mInfos == null ? null : mInfos.get(position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, int viewType, T data, int position);
    }
}
