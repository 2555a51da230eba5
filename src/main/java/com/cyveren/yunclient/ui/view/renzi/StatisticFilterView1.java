/*
 * Shows a department picker that drills into a tree of StatisticDepart one level per page, and
 * reports the chosen department through ClickListener. pageData is a stack of the lists shown on
 * each page and pageDataTitle is a matching stack of the parent departments, with null for the
 * root page; getChildView pushes to both, and the back button pops from both. Selection is stored
 * as the selected flag on the department objects, cleared across all stacked pages before each new
 * choice. On submit the root list is searched depth-first for the first selected node, and "0"
 * with the default label is sent when the select-all tick is showing or nothing is selected.
 */
package com.cyveren.yunclient.ui.view.renzi;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.renzi.StatisticDepart;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class StatisticFilterView1 extends RelativeLayout {
    private LinearLayout mLayout;
    private View mLayoutAll, mLayoutDepartHead;
    private ImageView mSelectAll, mDepartHeadSelect;
    private List<StatisticDepart> departList;
    private List<List<StatisticDepart>> pageData = new ArrayList<>();
    private List<StatisticDepart> pageDataTitle = new ArrayList<>();
    private TextView mTextView;
    private ClickListener mClickListener;

    private Context mContext;
    private TextView mDepartHeadName;

    /**
     * textView is the outside label that submit overwrites with the chosen department name;
     * _departList is the root level and is kept as given, with its nodes' selected flags changed
     * in place.
     */
    public StatisticFilterView1(Context context, TextView textView, List<StatisticDepart> _departList) {
        super(context);
        mContext = context;
        mTextView = textView;
        departList = _departList;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_filter_statistic1, this);
        TextView[] texts = new TextView[]{(TextView) findViewById(R.id.tagAll), (TextView) findViewById(R.id.departHead)
        };
        CommonUtil.setBold(texts);
        mLayout = (LinearLayout) findViewById(R.id.layout);
        mLayoutAll = findViewById(R.id.layout_all);
        mLayoutDepartHead = findViewById(R.id.layout_depart_head);
        mSelectAll = (ImageView) findViewById(R.id.selectedAll);
        mDepartHeadName = (TextView) findViewById(R.id.departHead);
        mDepartHeadSelect = (ImageView) findViewById(R.id.departHeadSelect);
        findViewById(R.id.layout_all).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        findViewById(R.id.reset).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });

        findViewById(R.id.popTitle).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.clickBack();
                }
            }
        });

        findViewById(R.id.submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // The select-all tick wins over any department flag, so whole-company is
                    // reported as "0".
                    if (mSelectAll.getVisibility() == VISIBLE) {
                        mClickListener.submit("0");
                        mTextView.setText("部门");
                    } else {
                        if (pageData != null && pageData.size() > 0) {
                            // Searching from the root page's list also reaches every deeper page,
                            // because those lists are the child lists of root nodes.
                            StatisticDepart departData = findSelectedItem(pageData.get(0));
                            if (departData != null) {
                                mClickListener.submit(departData.getDepartment_id());
                                mTextView.setText(departData.getDepartment_name());
                            } else {
                                mClickListener.submit("0");
                                mTextView.setText("部门");
                            }
                        } else {
                            mClickListener.submit("0");
                            mTextView.setText("部门");
                        }

                    }
                }
            }
        });
        reset();
    }

    /**
     * Pre-order depth-first search: for a root [A with children [A1 selected], B], A is checked
     * first, then A1 is found and returned before B is looked at; returns null for a null or empty
     * list or when nothing is selected.
     */
    public StatisticDepart findSelectedItem(List<StatisticDepart> list) {
        if (list != null && list.size() > 0) {
            for (StatisticDepart node : list) {
                if (node.isSelected()) {
                    return node;
                }
                StatisticDepart child = findSelectedItem(node.getChildDep());
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Clears selection before emptying pageData, because setCancelSelectedAll only reaches lists
     * that are still on the stack.
     */
    private void reset() {
        setCancelSelectedAll();
        pageData.clear();
        pageDataTitle.clear();
        mLayout.removeAllViews();
        // Page 1 with a null parent shows the "all" row, and isAdd true makes its tick visible, so
        // a reset means whole-company is chosen.
        View view = getChildView(departList, 1, true, null);
        mLayout.addView(view);
    }

    /**
     * pageIndex is the depth, 1 for the root; isAdd is true when drilling forward, which pushes
     * list and itemDepart onto the stacks, and false when going back, which redraws a page already
     * on the stack without pushing it again.
     */
    public View getChildView(List<StatisticDepart> list, final int pageIndex, boolean isAdd,
                                  final StatisticDepart itemDepart) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_filter_statistic_depart_inside, null);
        view.findViewById(R.id.layout_back).setVisibility(pageIndex == 1 ? GONE : VISIBLE);
        view.findViewById(R.id.layout_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Popping the top page and its parent makes the page below the current one; from
                // page 2 with stacks [root, A's children] and [null, A], both shrink to [root] and
                // [null], so backData is null and the root is redrawn.
                pageData.remove(pageData.size()-1);
                if (pageDataTitle.size() > 0) {
                    pageDataTitle.remove(pageDataTitle.size() - 1);
                }
                StatisticDepart backData = pageDataTitle.get(pageDataTitle.size() - 1);
                if (pageDataTitle.size() > 0 && backData != null) {
                    mDepartHeadName.setText(backData.getDepartment_name());
                    mDepartHeadSelect.setVisibility(GONE);
                } else {
                    mSelectAll.setVisibility(GONE);
                    mDepartHeadSelect.setVisibility(GONE);
                }
                List<StatisticDepart> backList = pageData.get(pageData.size() - 1);
                int toPageIndex = pageIndex - 1;
                mLayout.removeAllViews();
                // Passing isAdd false keeps the stacks as they were just popped and leaves the
                // ticks hidden, so going back never shows a selection tick.
                View view = getChildView(backList, toPageIndex, false, backData);
                mLayout.addView(view);
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new QuickAdapter(list));
        if (isAdd) {
            pageData.add(list);
            pageDataTitle.add(itemDepart);
        }
        // On a deeper page the header shows the parent department, and its tick is lit when
        // drilling forward because the parent was just marked selected.
        if (itemDepart != null) {
            mLayoutAll.setVisibility(GONE);
            mSelectAll.setVisibility(GONE);
            mLayoutDepartHead.setVisibility(VISIBLE);
            mDepartHeadSelect.setVisibility(isAdd ? VISIBLE : GONE);
            mDepartHeadName.setText(itemDepart.getDepartment_name());
        } else {
            mLayoutAll.setVisibility(pageIndex == 1 ? VISIBLE : GONE);
            mLayoutDepartHead.setVisibility(pageIndex == 1 ? GONE : VISIBLE);
            mSelectAll.setVisibility(isAdd ? VISIBLE : GONE);
            mDepartHeadSelect.setVisibility(GONE);
        }
        if (mLayoutDepartHead.getVisibility() == VISIBLE) {
            // Tapping the header makes the parent department itself the selection; the listener is
            // attached only when the header is visible.
            mLayoutDepartHead.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDepartHeadSelect.setVisibility(VISIBLE);
                    setCancelSelectedAll();
                    itemDepart.setSelected(true);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            });
        }
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                StatisticDepart selectChildGroup = (StatisticDepart) adapter.getItem(position);
                // A department with children opens a new page and is marked selected, so
                // submitting right away reports that parent; a leaf is only marked selected and
                // the list redrawn in place.
                if(selectChildGroup.getChildDep() != null && selectChildGroup.getChildDep().size() > 0){
                    setCancelSelectedAll();
                    selectChildGroup.setSelected(true);
                    mLayout.removeAllViews();
                    View view1 = getChildView(selectChildGroup.getChildDep(), pageIndex + 1, true, selectChildGroup);
                    mLayout.addView(view1);
                }else{
                    // Choosing a leaf hides both the select-all and header ticks, so only the
                    // leaf's own tick marks the choice.
                    mSelectAll.setVisibility(GONE);
                    if(mLayoutDepartHead.getVisibility() == VISIBLE){
                        mDepartHeadSelect.setVisibility(GONE);
                    }
                    setCancelSelectedAll();
                    selectChildGroup.setSelected(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        return view;
    }

    /**
     * Clears the selected flag on every node in every stacked page and all of their descendants;
     * nodes reached more than once are simply set to false again.
     */
    public void setCancelSelectedAll() {
        for (List<StatisticDepart> nodes : pageData) {
            setCancelSelectedAll(nodes);
        }
    }

    public void setCancelSelectedAll(List<StatisticDepart> nodes) {
        if (nodes != null && nodes.size() > 0) {
            for (StatisticDepart node : nodes) {
                node.setSelected(false);
                setCancelSelectedAll(node.getChildDep());
            }
        }
    }

    class QuickAdapter extends BaseQuickAdapter<StatisticDepart, BaseViewHolder> {
        public QuickAdapter(List<StatisticDepart> list) {
            super(R.layout.item_statistic_filter_cell, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, StatisticDepart item) {
            // setGone shows the view when its flag is true, so the tick appears only on selected
            // departments and the arrow only on departments that have children.
            helper.setText(R.id.text, item.getDepartment_name())
                    .setGone(R.id.select, item.isSelected())
                    .setGone(R.id.arrow, item.getChildDep() != null && item.getChildDep().size() > 0);
        }
    }

    /**
     * clickBack is called from the title row and submit with a department id, or "0" for the whole
     * company; both are skipped while no listener is set.
     */
    public interface ClickListener {
        void clickBack();

        void submit(String departid);
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }
}
