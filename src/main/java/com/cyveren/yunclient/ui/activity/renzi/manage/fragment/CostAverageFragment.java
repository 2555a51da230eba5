/*
 * Shows a ranked list of per-department average cost for one period. newInstance stores the date
 * in the arguments, initData reads it back and calls getDeptAvgCostTop, which requests the rows
 * for that date and getCid(), gives each row a fixed label and installs TotalCostTopAdapter. The
 * adapter fills each row and colours the two rate fields by sign. setRank, called for each bound
 * row, styles the first three positions with their own backgrounds and numbers every later row.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.manager.DeptTotalCostTop;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.widget.NumberSeparator;

import java.util.List;

public class CostAverageFragment extends BaseFragment {
    @BindView(R.id.recycler_avg)
    RecyclerView mAvgRecycler;
    /**
     * Request period read from the arguments in initData; it must be set before getDeptAvgCostTop
     * runs, because that call sends it to the server.
     */
    private String time;

    @Override
    protected int getLayoutResId() {
        return R.layout.fr_cost_average;
    }

    /**
     * The "time" key written here is the one initData reads, so the two must stay the same.
     */
    public static CostAverageFragment newInstance(String date) {
        Bundle args = new Bundle();
        args.putString("time", date);
        CostAverageFragment fragment = new CostAverageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getArguments() returns a value only when the fragment was built through newInstance; a
        // fragment created any other way has no arguments to read here.
        time = getArguments().getString("time");
        getDeptAvgCostTop();
    }

    public void getDeptAvgCostTop() {
        ApiClient2.getManager().getDeptAvgCostTop(time, getCid()).enqueue(new MyCallback<List<DeptTotalCostTop>>() {
            @Override
            public void onSuccess(List<DeptTotalCostTop> result, String message) {
                // On an empty list, or on failure, the recycler gets no adapter or layout manager,
                // so the screen stays blank.
                if (result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        // Every row gets the same label, which convert later shows through
                        // getAvgCostName.
                        result.get(i).setAvgCostName("平均人工成本");
                    }
                    // Each successful call builds a new adapter and layout manager, replacing the
                    // previous ones.
                    TotalCostTopAdapter adapter = new TotalCostTopAdapter();
                    mAvgRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                    mAvgRecycler.setAdapter(adapter);
                    adapter.setNewData(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    class TotalCostTopAdapter extends BaseQuickAdapter<DeptTotalCostTop, BaseViewHolder> {

        public TotalCostTopAdapter() {
            super(R.layout.item_total_cost_top);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeptTotalCostTop item) {
            // The adapter position sets the rank, so the order of the server's list decides which
            // rows count as the top three.
            int position = helper.getAdapterPosition();
            helper.setText(R.id.tv_name, item.getDepartment_name())
                    .setText(R.id.tv_left_number, item.getNum())
                    .setText(R.id.tv_tongbi, item.getRateSame())
                    .setText(R.id.tv_huanbi, item.getRate());
            setRank((LinearLayout) helper.getView(R.id.ll_content), (TextView) helper.getView(R.id.tv_compare_rank), position);
            helper.setText(R.id.tv_avg_cost_name, item.getAvgCostName())
                    .setText(R.id.tv_avg_cost, NumberSeparator.FormatNumber(item.getAvgCost()));
            // Both rate strings must parse as numbers; a null or non-numeric value makes
            // parseFloat throw while the row is being bound.
            float tongbi = Float.parseFloat(item.getRateSame());
            float huanbi = Float.parseFloat(item.getRate());
            // Zero counts as non-negative. For example, "0" shows as "+0%" in the first colour,
            // while "-1.5" keeps its own minus sign and shows as "-1.5%" in the second colour.
            if (tongbi >= 0) {
                helper.setTextColor(R.id.tv_tongbi, mContext.getResources().getColor(R.color.m4eae53));
                helper.setText(R.id.tv_tongbi, "+" + item.getRateSame() + "%");
            } else {
                helper.setTextColor(R.id.tv_tongbi, mContext.getResources().getColor(R.color.me7192c));
                helper.setText(R.id.tv_tongbi, item.getRateSame() + "%");
            }
            if (huanbi >= 0) {
                helper.setTextColor(R.id.tv_huanbi, mContext.getResources().getColor(R.color.m4eae53));
                helper.setText(R.id.tv_huanbi, "+" + item.getRate() + "%");
            } else {
                helper.setTextColor(R.id.tv_huanbi, mContext.getResources().getColor(R.color.me7192c));
                helper.setText(R.id.tv_huanbi, item.getRate() + "%");
            }
        }
    }


    public void setRank(LinearLayout layout, TextView textView, int position) {
        // Rows are recycled, so both branches set visibility and background again. Positions 0 to
        // 2 hide the number and get one of three colours. Position 4, for example, shows "5" on
        // white.
        if (position < 3) {
            textView.setVisibility(View.GONE);
            switch (position) {
                case 0:
                    layout.setBackgroundColor(mContext.getResources().getColor(R.color.mfff2c0));
                    break;
                case 1:
                    layout.setBackgroundColor(mContext.getResources().getColor(R.color.me6e6ea));
                    break;
                case 2:
                    layout.setBackgroundColor(mContext.getResources().getColor(R.color.mfddcb6));
                    break;
            }
            textView.setCompoundDrawablePadding(10);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(position + 1));
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
