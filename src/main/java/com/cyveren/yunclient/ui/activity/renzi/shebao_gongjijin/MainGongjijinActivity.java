/*
 * Shows the housing fund query screen. initData sets the title and tip, puts a single "市公积金" entry
 * into list_renzi and only then builds the adapter around that list, so the grid starts with that
 * one tile. Tapping a tile opens Web2Activity with isShebao false and type 2. Apart from the null
 * check, the bundle does not depend on which tile was tapped.
 */
package com.cyveren.yunclient.ui.activity.renzi.shebao_gongjijin;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.Renzi;
import com.cyveren.yunclient.ui.activity.others.Web2Activity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.RenZiUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MainGongjijinActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tip)
    TextView mTip;

    /**
     * Backing list handed to QuickAdapter. Entries must be added before initAdapter constructs the
     * adapter, or they are not part of its starting data.
     */
    List<Renzi> list_renzi = new ArrayList<>();
    QuickAdapter mAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main_gongjijin);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("公积金");
        mTip.setText("公积金查询");

        list_renzi.add(new Renzi("市公积金", true));
        initAdapter();
    }

    public void initAdapter() {
        // Four columns with vertical scrolling switched off, so the RecyclerView itself never
        // scrolls. The single entry fills the first of the four cells.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new QuickAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which is list_renzi. With one entry, only
                // position 0 can be tapped.
                Renzi dataList = mAdapter.getData().get(position);
                if (dataList != null) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isShebao", false);
                    bundle.putInt("type", 2);
                    gotoActivity(Web2Activity.class, bundle);
                }
            }
        });
    }

    class QuickAdapter extends BaseQuickAdapter<Renzi, BaseViewHolder> {

        public QuickAdapter() {
            // Binds each Renzi to the item_tab2_renzi layout, using list_renzi as the data source.
            super(R.layout.item_tab2_renzi, list_renzi);
        }

        @Override
        protected void convert(BaseViewHolder helper, Renzi item) {

            // RenZiUtil.getLogoResByName3 picks the icon from the title, so the same title string
            // both labels the tile and selects its image.
            helper.setImageResource(R.id.pic, RenZiUtil.getLogoResByName3(item.getTitle()))
                    .setText(R.id.title, item.getTitle());
        }
    }
}
