/*
 * A popup panel for choosing one Filter from a list, or "all", and reporting the choice. The
 * constructor stores the caller's label TextView, the filter type text and the list, then initView
 * inflates the layout, wires the buttons and fills a RecyclerView through QuickAdapter. The
 * current choice is held in two places: each Filter's selected flag and whether the select-all
 * mark is visible. Item taps, the all row and reset change that state, and submit reads it to call
 * ClickListener and rewrite the caller's label. Back and submit report nothing until
 * setClickListener has been given a listener.
 */
package com.cyveren.yunclient.ui.view.renzi;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.renzi.Filter;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class StatisticFilterView2 extends RelativeLayout {
    public StatisticFilterView2(Context context, TextView tag, String filterType, List<Filter> filterList) {
        super(context);
        this.mContext = context;
        // The caller's label, which submit overwrites with the chosen filter's name or the bare
        // filter type.
        this.mTextView=tag;
        this.filterType=filterType;
        this.mFilterList=filterList;
        initView();
    }

    private Context mContext;
    private RecyclerView mRecyclerView;
    private QuickAdapter mAdapter;
    private ClickListener mClickListener;
    /**
     * While this mark is visible, submit treats "all" as the choice and ignores every item flag.
     */
    private ImageView mSelectAll;
    private TextView mTextView;
    private String filterType;
    private List<Filter> mFilterList;

    private void initView() {
        inflate(getContext(), R.layout.view_filter_statistic2, this);
        // The title and the all row both take their text from fixed text joined with filterType.
        CommonUtil.setBold((TextView)findViewById(R.id.tagAll));
        ((TextView)findViewById(R.id.popTitle)).setText("选择"+filterType);
        ((TextView)findViewById(R.id.tagAll)).setText("全部"+filterType);
        findViewById(R.id.popTitle).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener!=null){
                    mClickListener.clickBack();
                }
            }
        });
        findViewById(R.id.layout_all).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing "all" clears every item flag, so only one kind of selection is ever
                // active; notifyDataSetChanged redraws the rows so their marks disappear.
                mSelectAll.setVisibility(View.VISIBLE);
                for (Filter filter : mAdapter.getData()) {
                    filter.setSelected(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.reset).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset puts the panel back into the same "all" state as tapping the all row.
                mSelectAll.setVisibility(View.VISIBLE);
                for (Filter filter : mAdapter.getData()) {
                    filter.setSelected(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener!=null){
                    // With the all mark hidden, the first selected item is reported, and the tap
                    // handler below keeps exactly one item selected. For example, with items [A id
                    // 3, B id 7] and B tapped, this submits 7 and sets the label to B's name.
                    if (mSelectAll.getVisibility()!=View.VISIBLE){
                        for (Filter filter : mAdapter.getData()) {
                            if (filter.isSelected()) {
                                mClickListener.submit(filter.getId());
                                mTextView.setText(filter.getName());
                                break;
                            }
                        }
                    }else {
                        // The "all" state submits 0 and restores the label to the plain filter
                        // type.
                        mTextView.setText(filterType);
                        mClickListener.submit(0);
                    }

                }
            }
        });
        // The click listeners above read these fields only when clicked, which is after initView
        // has assigned them.
        mSelectAll = (ImageView) findViewById(R.id.selectedAll);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter = new QuickAdapter());
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap hides the all mark and leaves only the tapped position selected, clearing
                // every other flag.
                mSelectAll.setVisibility(View.GONE);
                List<Filter> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelected(true);
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // If the list is null or empty, the adapter keeps the empty list it was created with.
        if (mFilterList!=null&&mFilterList.size()>0){
            mAdapter.setNewData(mFilterList);
        }
    }

    class QuickAdapter extends BaseQuickAdapter<Filter, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_statistic_filter_cell, new ArrayList<Filter>());
        }

        @Override
        protected void convert(BaseViewHolder helper, Filter item) {
            // setGone receives the selected flag, so the select mark is shown only on selected
            // rows.
            helper.setText(R.id.text, item.getName()).setGone(R.id.select, item.isSelected());
        }
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * clickBack fires from the title. submit receives the chosen Filter's id, or 0 for "all".
     */
    public interface ClickListener {
        void clickBack();

        void submit(int filterKey);
    }
}
