/*
 * Shows a two-pane category browser: first-level categories in a left list and, for the selected
 * one, its second-level groups on the right, each with a three-column grid of items.
 * getClassification_one loads the left list, checks its first entry and calls
 * getClassification_two for it. Tapping a left entry moves the check there and loads that entry's
 * groups the same way. The loading dialog opened by either path closes when the second-level
 * response arrives, or when there is nothing to load. Tapping a grid item opens the product list
 * for that item.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.Classification;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.mall.JdProductListActivity;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.util.ContainsEmojiEditText;
import com.cyveren.yunclient.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Mall_Tab2 extends BaseFragment {

    RecyclerView mRecyclerViewLeft;
    RecyclerView mRecyclerViewRight;
    RelativeLayout mLeft;
    ContainsEmojiEditText mEtSearch;
    ImageView mImgRight;
    ImageView mRedRound;
    RelativeLayout mRight;
    LinearLayout mLayoutTop;
    ImageView mImgLeft;
    View mNoCidView;
    LinearLayout mSearcheview;

    /**
     * Right-pane adapter; each of its rows holds a nested grid adapter.
     */
    RightAdapter mRightAdapter;
    LeftAdapter mLeftAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initThisAdapter();
        getClassification_one();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a company the cover is shown and the left button hidden; with one it is the
        // other way round.
        if (isInCompany()) {
            mNoCidView.setVisibility(View.GONE);
            mLeft.setVisibility(View.VISIBLE);

        } else {

            mNoCidView.setVisibility(View.VISIBLE);
            mLeft.setVisibility(View.GONE);
        }
    }

    public void initThisAdapter() {
        mRecyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewLeft.addItemDecoration(new SpacesItemDecoration(2));
        mLeftAdapter = new LeftAdapter();
        mRecyclerViewLeft.setAdapter(mLeftAdapter);
        // Only one left entry is checked at a time: all are cleared before the tapped one is set,
        // and notifyDataSetChanged redraws every row's highlight.
        mRecyclerViewLeft.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mLeftAdapter.getData() != null) {
                    for (int i = 0; i < mLeftAdapter.getData().size(); i++) {
                        mLeftAdapter.getItem(i).setChecked(false);
                    }
                    Classification classification = mLeftAdapter.getItem(position);
                    if (classification != null) {
                        mLeftAdapter.getItem(position).setChecked(true);
                        mLeftAdapter.notifyDataSetChanged();
                        showLoadingDialog();
                        getClassification_two(classification.getId());

                    }
                }
            }
        });
        mRecyclerViewRight.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewRight.addItemDecoration(new SpacesItemDecoration(2));
        mRightAdapter = new RightAdapter();
        mRecyclerViewRight.setAdapter(mRightAdapter);
    }

    public void getClassification_one() {
        showLoadingDialog();
        ApiClient.getApis_Mall().getClassificationOne()
                .enqueue(new MyCallback<List<Classification>>() {
                    @Override
                    public void onSuccess(List<Classification> data, String message) {
                        if (data != null) {
                            // Every entry starts unchecked and then the first is checked, so the
                            // right pane opens on the first category; with three categories, only
                            // index 0 is highlighted and its groups are fetched.
                            for (int i = 0; i < data.size(); i++) {
                                data.get(i).setChecked(false);
                            }
                            if (data.size() > 0) {
                                data.get(0).setChecked(true);
                                getClassification_two(data.get(0).getId());
                            } else {
                                dismissLoadingDialog();
                            }
                            mLeftAdapter.setNewData(data);
                        } else {
                            dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        showRequestError(errorCode, msg);
                    }
                });
    }

    public void getClassification_two(String id) {
        ApiClient.getApis_Mall().getClassificationTwo(id)
                .enqueue(new MyCallback<List<Classification>>() {
                    @Override
                    public void onSuccess(List<Classification> data, String message) {
                        dismissLoadingDialog();
                        if (data != null) {
                            mRightAdapter.setNewData(data);

                            // The scroll is posted 200 ms later and returns the right pane to its
                            // first row, so a new category never opens partway down.
                            new Handler().postDelayed(() -> {
                                LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerViewRight.getLayoutManager();
                                mLayoutManager.scrollToPositionWithOffset(0, 0);

                                mLayoutManager.setStackFromEnd(false);
                            }, 200);

                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        dismissLoadingDialog();
                        // Only the no-data message clears the right pane; other failures leave the
                        // previous category's groups on screen.
                        if ("暂无数据".equals(msg)) {
                            mRightAdapter.getData().clear();
                            mRightAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public void left() {
        gotoActivity(MainActivity.class);
    }

    public void et_search() {
        JdProductListActivity.startSearch(mContext);
    }

    class LeftAdapter extends BaseQuickAdapter<Classification, BaseViewHolder> {
        public LeftAdapter() {
            super(R.layout.item_mall_search_left, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, Classification item) {
            helper.setText(R.id.fenlei, item.getName());
            TextView fenlei = helper.getView(R.id.fenlei);
            // Checked entries get a light grey background and the selected state; unchecked ones
            // are white.
            fenlei.setBackgroundColor(item.isChecked() ? Color.parseColor("#f9f9f9") : Color.parseColor("#ffffff"));
            fenlei.setSelected(item.isChecked());
        }
    }

    class RightAdapter extends BaseQuickAdapter<Classification, BaseViewHolder> {

        public RightAdapter() {
            super(R.layout.item_mall_search_right, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, Classification item) {
            helper.setText(R.id.text, item.getName());
            RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
            // Rows without items get no adapter, so a reused row view does not keep showing
            // another group's grid.
            if (item.getTl() == null || item.getTl().size() <= 0) {
                mRecyclerView.setAdapter(null);
                return;
            }
            // A new grid adapter is built on each bind and shows the group's items three per row.
            InsideAdapter insideAdapter = new InsideAdapter();
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            mRecyclerView.setAdapter(insideAdapter);
            insideAdapter.setNewData(item.getTl());
        }

        class InsideAdapter extends BaseQuickAdapter<Classification.TlBean, BaseViewHolder> {
            public InsideAdapter() {
                super(R.layout.item_mall_search_right_item, new ArrayList<>());
            }

            @Override
            protected void convert(BaseViewHolder helper, Classification.TlBean item) {
                helper.setText(R.id.title, item.getNameX());
                ImageLoader.displayByUrl(mContext, item.getPicX(), helper.getView(R.id.pic));
                // Tapping an item opens the product list for that item's tlid.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JdProductListActivity.start(mContext, item.getTlid());
                    }
                });
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab2_mall;
    }
}
