/*
 * Shows the right-hand side of a category screen as a vertical list of sections: each
 * Classification gives a title and a nested four-column grid of its sub-items. On every bind a new
 * ClassifyRightChildAdapter is built from a copy of the section's getTl() list, sorted by getSort.
 * The listener passed to the constructor is handed on to that child adapter, so taps on grid items
 * reach the caller directly.
 */
package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.Classification;
import com.cyveren.yunclient.widget.NewSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/*
 * 描    述：分类  右侧适配器
 */
public class ClassifyRightAdapter extends RecyclerView.Adapter<ClassifyRightAdapter.ClassifyRightViewHilder> {
    private Context context;
    private List<Classification> list = new ArrayList<>();
    /**
     * Holds only the child adapter created by the most recent bind; each section's grid keeps its
     * own.
     */
    private ClassifyRightChildAdapter adapter;
    private ClassifyRightChildAdapter.OnRecyclerViewItemClickListener listener;

    public ClassifyRightAdapter(Context context, ClassifyRightChildAdapter.OnRecyclerViewItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Stores the given list itself and refreshes at once, unlike the left adapter, which posts its
     * refresh.
     */
    public void setList(List<Classification> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public ClassifyRightViewHilder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_right, parent, false);
        return new ClassifyRightViewHilder(view);
    }

    @Override
    public void onBindViewHolder(ClassifyRightViewHilder holder, final int position) {
        holder.tv_name.setText(list.get(position).getName());

        // A new four-span layout manager is set on every bind, replacing the one a recycled holder
        // had.
        final GridLayoutManager manager = new GridLayoutManager(context, 4);
        holder.recyclerView.setLayoutManager(manager);
        // Recycled holders already carry the decoration, so adding it only when none exists keeps
        // the spacing from stacking up.
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            holder.recyclerView.addItemDecoration(new NewSpaceItemDecoration(20, 4));
        }
        adapter = new ClassifyRightChildAdapter(context, showDataSort(list.get(position).getTl()));
        adapter.setOnRecyclerViewItemClickListener(listener);
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /*
     * 通过sort属性从小到大排序
     * @param List<Classification.TlBean>
     * @return List<Classification.TlBean>
     */
    private List<Classification.TlBean> showDataSort(List<Classification.TlBean> tlBean) {
        // Sorting a copy leaves the Classification's own list in the order it arrived.
        // Collections.sort is stable, so items with equal sort values keep their relative order.
        // For sort values 3, 1, 2 the grid shows them as 1, 2, 3.
        List<Classification.TlBean> tempList = new ArrayList<>();
        tempList.addAll(tlBean);
        Collections.sort(tempList, new Comparator<Classification.TlBean>() {
            @Override
            public int compare(Classification.TlBean o1, Classification.TlBean o2) {
                return o1.getSort() - o2.getSort();
            }
        });
        return tempList;
    }


    public class ClassifyRightViewHilder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private RecyclerView recyclerView;

        public ClassifyRightViewHilder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        }
    }

}
