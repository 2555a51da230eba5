/*
 * Shows a fixed, non-scrolling grid of four cells: two labelled entries open their request screens
 * and two cells stay blank. initData builds the list through getData before calling initAdapter,
 * because QuickAdapter's constructor takes list_renzi as its data. Each tap is routed by the
 * entry's title.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.Renzi;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.LizhiActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.QingjiaActivity;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.util.RenZiUtil;
import com.cyveren.yunclient.widget.SpacesItemDecoration_Grid;

import java.util.ArrayList;
import java.util.List;

public class Fragment_shenpi_L extends BaseFragment {
    RecyclerView mRecyclerView;

    QuickAdapter mAdapter;

    List<Renzi> list_renzi;


    @Override
    protected void initData(Bundle savedInstanceState) {

        list_renzi = getData();
        initAdapter();

    }

    public List<Renzi> getData() {

        List<Renzi> list = new ArrayList<>();
        // Titles serve as keys: RenZiUtil is given the title to pick the icon, and the click
        // switch picks the screen by title. The strings here must therefore match the case labels
        // below.
        list.add(new Renzi("请假", false));
        list.add(new Renzi("离职申请", false));
        // The two null entries fill out the row of four. convert hides their views and the click
        // handler skips them.
        list.add(null);
        list.add(null);


        return list;
    }

    public void initAdapter() {
        // Four columns hold all four entries in one row. Vertical scrolling is turned off, so the
        // grid never scrolls on its own.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.addItemDecoration(new SpacesItemDecoration_Grid(1));

        mAdapter = new QuickAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Renzi renzi = mAdapter.getData().get(position);

                if (renzi != null) {
                    // A title with no matching case does nothing when tapped.
                    switch (renzi.getTitle()) {
                        case "请假":
                            gotoActivity(QingjiaActivity.class);

                            break;
                        case "离职申请":
                            gotoActivity(LizhiActivity.class);

                            break;

                    }
                }
            }
        });

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shenpi_l;
    }

    class QuickAdapter extends BaseQuickAdapter<Renzi, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_tab2_renzi, list_renzi);
        }

        @Override
        protected void convert(BaseViewHolder helper, Renzi item) {

            // Views are recycled, so both branches set visibility. A holder that showed a blank
            // cell has to be made visible again when it is reused for a real entry.
            if (item == null) {

                helper.getView(R.id.pic).setVisibility(View.GONE);

                helper.getView(R.id.name).setVisibility(View.GONE);

            } else {

                helper.getView(R.id.pic).setVisibility(View.VISIBLE);

                helper.getView(R.id.name).setVisibility(View.VISIBLE);

                helper.setImageResource(R.id.pic, RenZiUtil.getLogoResByName(item.getTitle()))
                        .setText(R.id.name, item.getTitle());

            }


        }
    }
}
