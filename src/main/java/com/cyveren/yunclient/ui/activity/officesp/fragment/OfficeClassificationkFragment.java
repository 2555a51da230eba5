/*
 * Shows office-supply categories in two vertical lists. Tapping a left item marks it in
 * ClassifyLeftAdapter and reloads the right list with the child categories of that item's id,
 * fetched from the office API. On first setup, and whenever the fragment becomes visible again,
 * the right list loads for the fixed parent id "2". Each response is copied and sorted by sort
 * before it reaches ClassifyRightAdapter. Tapping a right-side child opens SearchResultActivity
 * for its tlid, gated by ClickLimit.
 */
package com.cyveren.yunclient.ui.activity.officesp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

/**
 * 功   能:办公用品分类 主页面
 */

public class OfficeClassificationkFragment extends BaseFragment implements ClassifyLeftAdapter.OnClassifyItemClickListener, ClassifyRightChildAdapter.OnRecyclerViewItemClickListener{
    private static final String TAG = OfficeClassificationkFragment.class.getSimpleName();
    private RecyclerView recycler_left, recycler_right;
    private ClassifyLeftAdapter mLeftAdapter;
    private ClassifyRightAdapter mRightAdapter;
    private LinearLayout mLlNo,mLlData;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_office_classificationk;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBaseview.findViewById(R.id.ll_search).setOnClickListener(v -> NoticeSearchActivity.startSearch(mContext,"OfficeHome","1","2"));
        recycler_left = (RecyclerView) mBaseview.findViewById(R.id.recycler_left);
        recycler_right = (RecyclerView) mBaseview.findViewById(R.id.recycler_right);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler_left.setLayoutManager(manager);
        mLeftAdapter = new ClassifyLeftAdapter(mContext, this);
        recycler_left.setAdapter(mLeftAdapter);
        LinearLayoutManager manager3 = new LinearLayoutManager(mContext);
        recycler_right.setLayoutManager(manager3);
        // The fragment is the click listener for both adapters: onItemClick handles the left list
        // and onRecyclerViewItemClickListener handles child items on the right.
        mRightAdapter = new ClassifyRightAdapter(mContext, this);
        recycler_right.setAdapter(mRightAdapter);

        mLlData = (LinearLayout) mBaseview.findViewById(R.id.ll_data);
        mLlNo = (LinearLayout) mBaseview.findViewById(R.id.ll_no);

        initLeftData();
    }

    /**
     * 加载默认分类
     */
    private void initLeftData() {
        // Loads only the right list, for parent id "2". This method gives the left adapter no
        // data.
        initRightData("2");
    }

    //重新显示时刷新分类

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown, the right list goes back to parent "2" even if another
        // left item was picked. The left selection flag is left as it is.
        if (!hidden) {
            initRightData("2");
        }
    }

    /**
     * 获取二级分类
     */
    private void initRightData(String parent_id) {
        // The request is asynchronous and responses are not matched to requests, so if two loads
        // overlap, the one that arrives last fills the right list.
        ApiClient5.getApis_Office().getClassificationTwo(parent_id).enqueue(new Callback<BaseData<List<Classification>>>() {
            @Override
            public void onResponse(Call<BaseData<List<Classification>>> call, Response<BaseData<List<Classification>>> response) {
                Log.d(TAG, "initRightData: "+JSON.toJSONString(response.body()));
                // A null body or null data leaves the right list as it was.
                if (response.body() != null && response.body().getData() != null) {
                     mRightAdapter.setList(showDataSort(response.body().getData()));
                }
            }

            // Failures are ignored, which leaves the right list unchanged.
            @Override
            public void onFailure(Call<BaseData<List<Classification>>> call, Throwable t) {

            }
        });
    }

    /**
     * 按sort升序排序
     */
    private List<Classification> showDataSort(List<Classification> tlidList) {
        // Sorts a copy, so the response list keeps its own order.
        List<Classification> dataList = new ArrayList<>();
        dataList.addAll(tlidList);
        Collections.sort(dataList, new Comparator<Classification>() {
            @Override
            public int compare(Classification o1, Classification o2) {
                // Sorts in ascending order, so sorts 3, 1, 2 become 1, 2, 3. Collections.sort is
                // stable, so entries with equal sorts keep the server's order.
                return o1.getSort() - o2.getSort();
            }
        });
        return dataList;
    }

    /**
     * Marks the tapped left position before the request, so the selection changes at once even if
     * the load fails.
     */
    @Override
    public void onItemClick(int position, String tlid) {
        //点击左侧 重新获取二级分类
        mLeftAdapter.setFlag(position);
        initRightData(tlid);
    }

    @Override
    public void onRecyclerViewItemClickListener(Classification.TlBean tlBean) {
        // When ClickLimit.isOnClick() returns false, the tap is dropped and no activity starts.
        if (!ClickLimit.isOnClick()){
            return;
        }
        SearchResultActivity.start(mContext, tlBean.getTlid(), "", "1","2");
    }


}
