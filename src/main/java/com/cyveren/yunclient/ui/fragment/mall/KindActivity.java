/*
 * Two-pane category browser. The left list holds first-level categories; choosing one loads its
 * second-level categories into the right list. Each second-level row shows a three-column grid of
 * entries, and tapping an entry opens the product list. initData builds both adapters, then
 * getClassification_one loads the first level, marks its first entry as checked and chains
 * getClassification_two for that entry. The loading dialog opened at the start is closed by
 * whichever call ends that chain. On resume, mNoCidView is shown and mLeft hidden when
 * isInCompany() is false, and the reverse otherwise.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class KindActivity extends BaseActivity {
    ImageView mImgLeft;
    RelativeLayout mLeft;
    EditText mEtSearch;
    LinearLayout mSearcheview;
    ImageView mImgRight;
    ImageView mRedRound;
    RelativeLayout mRight;
    LinearLayout mLayoutTop;
    RecyclerView mRecyclerViewLeft;
    RecyclerView mRecyclerViewRight;
    View mNoCidView;

    LeftAdapter mLeftAdapter;
    RightAdapter mRightAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_tab2_mall);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initThisAdapter();
        getClassification_one();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInCompany()){
            mNoCidView.setVisibility(View.GONE);
            mLeft.setVisibility(View.VISIBLE);
        }else {
            mNoCidView.setVisibility(View.VISIBLE);
            mLeft.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the first-level categories. The checked item gets a light grey background and the
     * selected state; every other item is white. The checked flag lives on the Classification
     * objects, which the click handler in initThisAdapter clears and sets.
     */
    class LeftAdapter extends BaseQuickAdapter<Classification, BaseViewHolder> {

        public LeftAdapter() {
            super(R.layout.item_mall_search_left, new ArrayList<Classification>());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Classification item) {
            baseViewHolder.setText(R.id.fenlei, item.getName());

            TextView txt_title = (TextView) baseViewHolder.getView(R.id.fenlei);
            txt_title.setBackgroundColor(item.isChecked() ? Color.parseColor("#f9f9f9") : Color.WHITE);
            txt_title.setSelected(item.isChecked());
        }
    }

    /**
     * Renders each second-level category as a title above a three-column grid of its tl entries,
     * sorted by sort value. A category whose list is null or empty gets a null grid adapter, so a
     * recycled row does not keep showing the grid of the category it displayed before.
     */
    class RightAdapter extends BaseQuickAdapter<Classification, BaseViewHolder> {

        public RightAdapter() {
            super(R.layout.item_mall_search_right, new ArrayList<Classification>());
        }

        @Override
        protected void convert(BaseViewHolder helper, Classification item) {
            helper.setText(R.id.text, item.getName());
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);

            if (item.getTl() == null || item.getTl().size() <= 0) {
                recyclerView.setAdapter(null);
                return;
            }

            // A new adapter and layout manager are made on every bind, because each row's grid
            // shows a different list.
            InsideAdapter adapter = new InsideAdapter();
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(adapter);

            adapter.setNewData(showDataSort2(item.getTl()));
        }

        class InsideAdapter extends BaseQuickAdapter<Classification.TlBean, BaseViewHolder> {

            public InsideAdapter() {
                super(R.layout.item_mall_search_right_item, new ArrayList<Classification.TlBean>());
            }

            @Override
            protected void convert(BaseViewHolder helper, Classification.TlBean item) {
                helper.setText(R.id.title, item.getNameX());

                ImageView mImage = helper.getView(R.id.img);
                ImageLoader.displayByUrlWhile2(mContext, item.getPicX(), mImage);

                // The listener is replaced on every bind, so a recycled view opens the entry it
                // currently shows rather than an earlier one.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JdProductListActivity.start(mContext, item.getTlid());
                    }
                });
            }
        }
    }

    public void initThisAdapter() {

        //Adapter_left
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerViewLeft.setLayoutManager(linearLayoutManager);
        mRecyclerViewLeft.addItemDecoration(new SpacesItemDecoration(2));//设置间隔
        mLeftAdapter = new LeftAdapter();
        mRecyclerViewLeft.setAdapter(mLeftAdapter);
        //设置each item的点击事件
        mRecyclerViewLeft.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every checked flag first so that only the tapped item ends up checked. It
                // then shows the loading dialog, which getClassification_two closes in both of its
                // callbacks.
                if (mLeftAdapter.getData() != null) {
                    for (int i = 0; i < mLeftAdapter.getData().size(); i++) {
                        mLeftAdapter.getItem(i).setChecked(false);
                    }
                    Classification item = mLeftAdapter.getItem(position);
                    if (item != null) {
                        mLeftAdapter.getItem(position).setChecked(true);
                        mLeftAdapter.notifyDataSetChanged();

                        showLoadingDialog();
                        getClassification_two(item.getId());
                    }
                }
            }
        });

        //Adapter_right
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        mRecyclerViewRight.setLayoutManager(linearLayoutManager2);
        mRecyclerViewRight.addItemDecoration(new SpacesItemDecoration(2));//设置间隔
        mRightAdapter = new RightAdapter();
        mRecyclerViewRight.setAdapter(mRightAdapter);
    }

    /**
     * Loads first-level categories. The loading dialog shown here is closed by
     * getClassification_two, or here when data is null or empty.
     */
    public void getClassification_one() {
        showLoadingDialog();
        ApiClient.getApis_Mall().getClassificationOne().enqueue(new MyCallback<List<Classification>>() {
            @Override
            public void onSuccess(List<Classification> data, String message) {
                // The entry checked and loaded is the first one in server order. showDataSort then
                // reorders a copy, so with sort values 5 and 1 the checked entry ends up second in
                // the left list.
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setChecked(false);
                    }
                    if (data.size() > 0) {
                        data.get(0).setChecked(true);
                        getClassification_two(data.get(0).getId());
                    } else {
                        dismissLoadingDialog();
                    }
                    mLeftAdapter.setNewData(showDataSort(data));
                }else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    //一级排序
    private List<Classification> showDataSort(List<Classification> datas) {
        List<Classification> data = new ArrayList<>();
        data.addAll(datas);
        Collections.sort(data, new Comparator<Classification>() {
            @Override
            public int compare(Classification o1, Classification o2) {
                return o1.getSort() - o2.getSort();

            }
        });
        return data;
    }

    //二级排序
    private List<Classification.TlBean> showDataSort2(List<Classification.TlBean> datas) {
        List<Classification.TlBean> data = new ArrayList<>();
        data.addAll(datas);
        Collections.sort(data, new Comparator<Classification.TlBean>() {
            @Override
            public int compare(Classification.TlBean o1, Classification.TlBean o2) {
                return o1.getSort() - o2.getSort();
            }
        });
        return data;
    }

    /**
     * Loads the second-level categories under pid into the right list and closes the loading
     * dialog in both callbacks. On failure the list is cleared only when the message equals the
     * server's no-data text; otherwise the previous categories stay on screen.
     */
    public void getClassification_two(String pid) {
        ApiClient.getApis_Mall().getClassificationTwo(pid).enqueue(new MyCallback<List<Classification>>() {
            @Override
            public void onSuccess(List<Classification> data, String message) {
                dismissLoadingDialog();
                if (data != null) {
                    mRightAdapter.setNewData(showDataSort(data));

                    //滚动到最顶部
                    new Handler().postDelayed(()->{
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerViewRight.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(0, 0);
                        layoutManager.setStackFromEnd(false);
                    }, 200);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                if ("暂无数据".equals(msg)){
                    mRightAdapter.getData().clear();
                    mRightAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Click target for mLeft, wired in KindActivity_ViewBinding; it goes to MainActivity.
     */
    public void left() {
        gotoActivity(MainActivity.class);
    }

    /**
     * Click target for the search field: a tap opens the product-list search screen instead of
     * accepting typed input here.
     */
    public void et_search() {
        JdProductListActivity.startSearch(mContext);
    }

}
