/*
 * Shows a list of departments ranked by total cost for one time value. The time passed to
 * newInstance travels through the fragment arguments into initData, which requests the ranking for
 * that time and the current company id. On success a TotalCostTopAdapter is attached to the bound
 * recycler and filled. Each row gets its own background for the first three positions through
 * setRank. Each row also shows the two rate strings (getRateSame and getRate), signed and colored
 * by their value.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.manager.DeptTotalCostTop;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.widget.NumberSeparator;

import java.util.List;

public class CostTotalFragment extends BaseFragment {

    /**
     * Filled by the view binding and used only after getDeptTotalCostTop succeeds.
     */
    RecyclerView mCostRecycler;
    private String time;

    public static CostTotalFragment newInstance(String time) {
        Bundle bundle = new Bundle();
        bundle.putString("time", time);
        CostTotalFragment fragment = new CostTotalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Relies on the arguments set by newInstance. Without them getArguments() returns null and
        // this line throws.
        time = getArguments().getString("time");
        getDeptTotalCostTop();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fr_cost_total;
    }

    public void getDeptTotalCostTop() {
        ApiClient2.getManager().getDeptTotalCostTop(time, getCid()).enqueue(new MyCallback<List<DeptTotalCostTop>>() {
            @Override
            public void onSuccess(List<DeptTotalCostTop> deptTotalCostTops, String message) {
                // An empty list leaves the recycler without an adapter, so nothing is drawn. The
                // adapter is created per response rather than once.
                if (deptTotalCostTops.size() > 0) {
                    TotalCostTopAdapter costTopAdapter = new TotalCostTopAdapter();
                    initNormalAdapter(mCostRecycler, costTopAdapter);
                    costTopAdapter.setNewData(deptTotalCostTops);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Positions are zero-based. Positions 0, 1 and 2 hide the rank number and take their own
     * background colors. Any later position shows position + 1 on white, so position 3 displays
     * "4".
     */
    public void setRank(LinearLayout llContent, TextView tvCompareRank, int adapterPosition) {
        if (adapterPosition < 3) {
            tvCompareRank.setVisibility(View.GONE);
            switch (adapterPosition) {
                case 0:
                    llContent.setBackgroundColor(mContext.getResources().getColor(R.color.mfff2c0));
                    break;
                case 1:
                    llContent.setBackgroundColor(mContext.getResources().getColor(R.color.me6e6ea));
                    break;
                case 2:
                    llContent.setBackgroundColor(mContext.getResources().getColor(R.color.mfddcb6));
                    break;
            }
            // Sets 10 pixels of padding between the rank text and any compound drawable it
            // carries.
            tvCompareRank.setCompoundDrawablePadding(10);
        } else {
            tvCompareRank.setVisibility(View.VISIBLE);
            tvCompareRank.setText(String.valueOf(adapterPosition + 1));
            llContent.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    class TotalCostTopAdapter extends BaseQuickAdapter<DeptTotalCostTop, BaseViewHolder> {
        public TotalCostTopAdapter() {
            super(R.layout.item_total_cost_top);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeptTotalCostTop item) {
            // Read before binding so that the rank styling matches the row's current place in the
            // list.
            int adapterPosition = helper.getAdapterPosition();
            // The two rate views get plain text here, then are overwritten below with a sign and a
            // percent suffix.
            helper.setText(R.id.tv_name, item.getDepartment_name())
                    .setText(R.id.tv_count, item.getNum())
                    .setText(R.id.tv_tongbi, item.getRateSame())
                    .setText(R.id.tv_huanbi, item.getRate());
            LinearLayout llContent = helper.getView(R.id.ll_content);
            TextView tvCompareRank = helper.getView(R.id.tv_compare_rank); //排名
            //设置排名颜色
            setRank(llContent, tvCompareRank, adapterPosition);
            //设置总费用
            helper.setText(R.id.tv_avg_cost, NumberSeparator.FormatNumber(item.getTotalCost()));
            //设置同比 环比是否带+号
            float tongbi = Float.parseFloat(item.getRateSame());
            // Both rates must be numeric strings, or parseFloat throws NumberFormatException.
            float huanbi = Float.parseFloat(item.getRate());
            // Zero counts as non-negative: "0" becomes "+0%" in the m4eae53 color, and "-3.5"
            // becomes "-3.5%" in me7192c. The sign is prefixed to the original string, not to the
            // parsed float.
            if (tongbi >= 0f) {
                helper.setTextColor(R.id.tv_tongbi, mContext.getResources().getColor(R.color.m4eae53));
                helper.setText(R.id.tv_tongbi, "+" + item.getRateSame() + "%");
            } else {
                helper.setTextColor(R.id.tv_tongbi, mContext.getResources().getColor(R.color.me7192c));
                helper.setText(R.id.tv_tongbi, item.getRateSame() + "%");
            }
            // The second rate follows the same rule, so "2" shows as "+2%".
            if (huanbi >= 0f) {
                helper.setTextColor(R.id.tv_huanbi, mContext.getResources().getColor(R.color.m4eae53));
                helper.setText(R.id.tv_huanbi, "+" + item.getRate() + "%");
            } else {
                helper.setTextColor(R.id.tv_huanbi, mContext.getResources().getColor(R.color.me7192c));
                helper.setText(R.id.tv_huanbi, item.getRate() + "%");
            }
        }
    }
}
