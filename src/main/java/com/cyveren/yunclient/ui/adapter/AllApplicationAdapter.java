/*
 * Shows app entries grouped into titled sections, where each section row holds its own four-column
 * grid driven by a new AllChildApplicationAdapter. The status flag goes to each child adapter when
 * a row binds, so changeStatus rebinds every row and switches all grids between their two click
 * modes. Child clicks come back through this class, which implements the child listener, and are
 * passed unchanged to the AllOnClickListener given by the owner. addItem and deleteItem change a
 * group's list in place and rebind only that row, and groups with no entries are collapsed to zero
 * size.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.renzi.AllApplicationBean;
import com.cyveren.yunclient.entity.renzi.MyApplicationBean;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AllApplicationAdapter extends RecyclerView.Adapter<AllApplicationAdapter.ViewHolder> implements AllChildApplicationAdapter.MyApplicationOnItemClickListener {
    private Context context;
    private List<AllApplicationBean> data = new ArrayList<>();
    private AllOnClickListener listener;

    /**
     * Holds only the child adapter made by the most recent bind; each row keeps its own adapter
     * through its RecyclerView.
     */
    private AllChildApplicationAdapter allChildApplicationAdapter;
    /**
     * false makes taps open entries; true shows the add marker in each cell and sends taps to
     * onAddCItemClick instead.
     */
    private boolean status = false;

    public AllApplicationAdapter(Context context, AllOnClickListener listener) {
        this.context = context;
        this.listener = listener;

    }

    /**
     * The list is stored by reference, so later addItem and deleteItem calls change the caller's
     * list too.
     */
    public void setData(List<AllApplicationBean> list) {
        data = list;

        notifyDataSetChanged();
    }

    public void changeStatus(boolean status) {
        this.status = status;

        notifyDataSetChanged();
    }

    /**
     * p is the group row and cp the child index inside it. Rebinding row p rebuilds its grid from
     * the shorter list, and a group that becomes empty collapses.
     */
    public void deleteItem(int p, int cp) {
        data.get(p).getList().remove(cp);

        notifyItemChanged(p);
    }

    public void addItem(MyApplicationBean bean) {
        // icon_class counts from 1: an entry with icon_class "3" goes into group index 2. Groups
        // must therefore be ordered by that class, and the value must parse as an integer.
        int groupIndex = Integer.parseInt(bean.getIcon_class()) - 1;
        data.get(groupIndex).getList().add(bean);
        // Re-sorting puts the new entry in icon_sort order before row groupIndex rebinds.
        sortByIconSort(data.get(groupIndex).getList());
        notifyItemChanged(groupIndex);
    }

    private void sortByIconSort(List<MyApplicationBean> list) {
        // Orders by icon_sort as integers, and by id when sorts tie. For example, (sort "2", id
        // 7), (sort "10", id 1) and (sort "2", id 4) become (2,4), (2,7), (10,1); numeric parsing
        // puts "10" after "2", unlike string order.
        Collections.sort(list, new Comparator<MyApplicationBean>() {
            @Override
            public int compare(MyApplicationBean o1, MyApplicationBean o2) {
                int c = 0;
                if (Integer.parseInt(o1.getIcon_sort()) == Integer.parseInt(o2.getIcon_sort())) {
                    c = Integer.parseInt(o1.getId()) - Integer.parseInt(o2.getId());
                } else {
                    c = Integer.parseInt(o1.getIcon_sort()) - Integer.parseInt(o2.getIcon_sort());
                }

                return c;
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_application, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.tv_title.setText(data.get(i).getName());
        // A new layout manager and child adapter on every bind means the grid always picks up the
        // current status flag and this group's current list.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        viewHolder.my_recycler.setLayoutManager(layoutManager);
        allChildApplicationAdapter = new AllChildApplicationAdapter(context, AllApplicationAdapter.this, status);
        viewHolder.my_recycler.setAdapter(allChildApplicationAdapter);
        // The group id becomes parentId and the row position becomes parentItemId; both come back
        // unchanged in child clicks.
        allChildApplicationAdapter.setData(data.get(i).getList(), data.get(i).getId(), i);

        // Empty groups get GONE plus 0x0 layout params, which is the collapsed shape that fadeIn
        // checks for when restoring a view.
        if (data.get(i).getList().size() > 0) {
            viewHolder.ll_content.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams linearParams_1 = viewHolder.ll_content.getLayoutParams();
            linearParams_1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            linearParams_1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            viewHolder.ll_content.setLayoutParams(linearParams_1);
        } else {
            viewHolder.ll_content.setVisibility(View.GONE);

            ViewGroup.LayoutParams linearParams_1 = viewHolder.ll_content.getLayoutParams();
            linearParams_1.height = 0;
            linearParams_1.width = 0;
            viewHolder.ll_content.setLayoutParams(linearParams_1);
        }

    }

    /**
     * Does nothing if the view is already visible. A view left at 0x0 by the collapse or by
     * fadeOut gets a MATCH_PARENT width and WRAP_CONTENT height back before it fades from start to
     * end alpha over time milliseconds.
     */
    public void fadeIn(View view, float start, float end, long time) {
        if (view.getVisibility() == View.VISIBLE)
            return;
        view.setEnabled(true);
        ViewGroup.LayoutParams linearParams_1 = view.getLayoutParams();
        if (linearParams_1 != null && linearParams_1.width == 0 && linearParams_1.height == 0) {
            linearParams_1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            linearParams_1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(linearParams_1);
        }
        view.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(start, end);
        alphaAnimation.setDuration(time);
        view.startAnimation(alphaAnimation);
    }


    /**
     * Does nothing unless the view is visible. The view becomes GONE and disabled at once, and
     * when the fade ends its params shrink to 0x0, matching the collapsed state onBindViewHolder
     * gives to empty groups.
     */
    public void fadeOut(final View view, int time) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.setEnabled(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(time);
        view.startAnimation(alphaAnimation);
        view.setVisibility(View.GONE);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ViewGroup.LayoutParams linearParams_1 = view.getLayoutParams();
                linearParams_1.height = 0;
                linearParams_1.width = 0;
                view.setLayoutParams(linearParams_1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onItemClick(int parentId, int childId, int power) {
        listener.OnAllItemClick(parentId, childId, power);
    }

    @Override
    public void onAddItemClick(int parentId, int childId, int parentItemId, int position, MyApplicationBean bean) {
        listener.onAddCItemClick(parentId, childId, parentItemId, position, bean);
    }

    /**
     * One section row: its title, its inner grid, and the wrapper that collapses when the group is
     * empty.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        NoScrollRecyclerView my_recycler;
        LinearLayout ll_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(com.cyveren.yunclient.R.id.tv_title);
            my_recycler = itemView.findViewById(R.id.my_recycler);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }

    public interface AllOnClickListener {
        void OnAllItemClick(int parentId, int childId, int power);

        void onAddCItemClick(int parentId, int childId, int parentItemId, int position, MyApplicationBean bean);
    }
}
