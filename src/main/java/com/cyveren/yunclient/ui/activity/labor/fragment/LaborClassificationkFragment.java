/*
 * Shows a two-pane category browser: a left list of top-level categories and a right list of their
 * subcategories. Each list is loaded through a Retrofit call and sorted by its sort value before
 * it reaches its adapter. initData wires both lists and the search entry, then loads the right
 * pane for parent id "93", and the same load runs again whenever the fragment is shown after being
 * hidden. Tapping a left item marks it and reloads the right pane for that item's id. Tapping a
 * child entry opens a search result screen for it, gated by ClickLimit.
 */
package com.cyveren.yunclient.ui.activity.labor.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseData;
import com.cyveren.yunclient.entity.mall.Classification;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.ui.activity.officesp.adapter.ClassifyLeftAdapter;
import com.cyveren.yunclient.ui.activity.officesp.adapter.ClassifyRightAdapter;
import com.cyveren.yunclient.ui.activity.officesp.adapter.ClassifyRightChildAdapter;
import com.cyveren.yunclient.ui.activity.officesp.shopping.activity.SearchResultActivity;
import com.cyveren.yunclient.ui.activity.renzi.gonggao.NoticeSearchActivity;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.widget.ClickLimit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LaborClassificationkFragment extends BaseFragment implements ClassifyLeftAdapter.OnClassifyItemClickListener, ClassifyRightChildAdapter.OnRecyclerViewItemClickListener {

    private static final String TAG = LaborClassificationkFragment.class.getSimpleName();
    private RecyclerView recycler_left;
    private ClassifyLeftAdapter mLeftAdapter;
    private RecyclerView recycler_right;
    private ClassifyRightAdapter mRightAdapter;
    private LinearLayout mLlData;
    private LinearLayout mLlNo;

    @Override
    protected void initData(Bundle bundle) {
        // The search entry opens with the same fixed "2" and "93" arguments that the right pane
        // and the result screen use.
        mBaseview.findViewById(R.id.ll_search).setOnClickListener(view ->
                NoticeSearchActivity.startSearch(mContext, "OfficeHome", "2", "93"));

        recycler_left = (RecyclerView) mBaseview.findViewById(R.id.recycler_left);
        recycler_right = (RecyclerView) mBaseview.findViewById(R.id.recycler_right);

        // Each RecyclerView gets its own LinearLayoutManager because one manager cannot be
        // attached to two lists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler_left.setLayoutManager(layoutManager);
        // The fragment is the click listener for both adapters: left-item taps come back to
        // onItemClick and child taps to onRecyclerViewItemClickListener.
        mLeftAdapter = new ClassifyLeftAdapter(mContext, this);
        recycler_left.setAdapter(mLeftAdapter);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        recycler_right.setLayoutManager(layoutManager1);
        mRightAdapter = new ClassifyRightAdapter(mContext, this);
        recycler_right.setAdapter(mRightAdapter);

        mLlData = (LinearLayout) mBaseview.findViewById(R.id.ll_data);
        mLlNo = (LinearLayout) mBaseview.findViewById(R.id.ll_no);
        initRightData("93");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_office_classificationk;
    }

    //获取数据
    private void initLeftData() {
        Call<BaseData<List<Classification>>> call = ApiClient5.getApis_Office().getClassificationOne();
        call.enqueue(new Callback<BaseData<List<Classification>>>() {
            @Override
            public void onResponse(Call<BaseData<List<Classification>>> call, Response<BaseData<List<Classification>>> response) {
                String json = JSON.toJSONString(response.body());
                Log.d(TAG, "initLeftData: " + json);
                // Code 200 or 0 counts as success. Any other code shows the empty-state layout
                // instead of the data layout.
                if (response.body().getCode() == 200 || response.body().getCode() == 0) {
                    List<Classification> list = response.body().getData();
                    // If a category is named "工业品", only the right pane is loaded, for that
                    // category's id, and the method returns. The left list and the data/empty
                    // layouts then stay as they were. Otherwise the sorted list fills the left
                    // pane.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getName().equals("工业品")) {
                            initRightData(list.get(i).getId());
                            return;
                        }
                    }
                    mLeftAdapter.setList(showDataSort(list));
                    mLlData.setVisibility(View.VISIBLE);
                    mLlNo.setVisibility(View.GONE);
                } else {
                    mLlData.setVisibility(View.GONE);
                    mLlNo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<BaseData<List<Classification>>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads from parent id "93" every time the fragment is shown again, so a subcategory
            // chosen on the left is replaced when the user leaves this tab and comes back.
            initRightData("93");
        }
    }

    private void initRightData(String parentUniqueId) {
        Call<BaseData<List<Classification>>> call = ApiClient5.getApis_Office().getClassificationTwo(parentUniqueId);
        call.enqueue(new Callback<BaseData<List<Classification>>>() {
            @Override
            public void onResponse(Call<BaseData<List<Classification>>> call, Response<BaseData<List<Classification>>> response) {
                String json = JSON.toJSONString(response.body());
                Log.d(TAG, "initRightData: " + json);
                // A null body or null data leaves the current right list unchanged.
                if (response.body() != null && response.body().getData() != null) {
                    mRightAdapter.setList(showDataSort(response.body().getData()));
                }

            }

            @Override
            public void onFailure(Call<BaseData<List<Classification>>> call, Throwable t) {

            }
        });
    }

    private List<Classification> showDataSort(List<Classification> list) {
        // Sorting a copy leaves the response's own list in its original order.
        List<Classification> tempList = new ArrayList<>();
        tempList.addAll(list);
        Collections.sort(tempList, new Comparator<Classification>() {
            @Override
            public int compare(Classification o1, Classification o2) {
                // Sorts in ascending order of sort value. For example, sort values 3 and 1 give 3
                // - 1 = 2, which is greater than 0, so the item with 1 comes first. This holds as
                // long as the difference of two sort values fits in an int.
                return o1.getSort() - o2.getSort();
            }
        });
        return tempList;
    }

    @Override
    public void onItemClick(int position, String id) {
        // The left adapter's flag moves to the tapped position first, whatever happens to the
        // right-pane request.
        mLeftAdapter.setFlag(position);
        initRightData(id);
    }

    @Override
    public void onRecyclerViewItemClickListener(Classification.TlBean tlBean) {
        // A tap is dropped whenever ClickLimit.isOnClick returns false.
        if (!ClickLimit.isOnClick()) {
            return;
        }
        // Only the child's tlid changes from click to click; the empty string, "2" and "93" are
        // the same for every tap.
        SearchResultActivity.start(mContext, tlBean.getTlid(), "", "2", "93");
    }
}
