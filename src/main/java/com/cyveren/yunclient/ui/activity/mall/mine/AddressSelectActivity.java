/*
 * Lets the user pick a province, then a city, then a district, and hands the choice back to the
 * calling activity. The province list is loaded from CommonUtil.getCity3 once the request in
 * update() finishes, whether it succeeds or fails. That list is given to the adapter, the
 * SuspensionDecoration and the side IndexBar together. Tapping a province fills a second panel
 * with its cities, tapping a city fills a third panel with its areas, and tapping an area joins
 * the three names and finishes with RESULT_OK. The current_* fields carry each pick from one click
 * handler to the next, and any scroll of the province list closes the open panels.
 */
package com.cyveren.yunclient.ui.activity.mall.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.Address;
import com.cyveren.yunclient.entity.mine.Version;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.adapter.AddressAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.RvHeaderAndFooterHelper.DividerItemDecoration;
import com.cyveren.yunclient.widget.indexlib.IndexBar.widget.IndexBar;
import com.cyveren.yunclient.widget.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectActivity extends BaseActivity implements AddressAdapter.ItemClick {
    /**
     * These view fields are package-private so AddressSelectActivity_ViewBinding can assign them
     * from the layout; they stay null until that binding has run.
     */
    LinearLayout mActivityAddressSelect;
    RecyclerView mRecyclerView1;
    View mView1;
    LinearLayout mLayout1;

    View mView2;
    RecyclerView mRecyclerView2;
    LinearLayout mLayout2;
    View mView3;
    RecyclerView mRecyclerView3;
    LinearLayout mLayout3;
    IndexBar mIndexBar;
    TextView mTvSideBarHint;
    /**
     * Set in onItemClick. It is later joined with current_city and current_distin into the result
     * in initAdapter3's click handler.
     */
    private String current_province;//当前省
    private String current_city;//当前市
    private String current_distin;//当前地区


    /**
     * Also handed to mIndexBar, so the index bar and mRecyclerView1 work through the same layout
     * manager.
     */
    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;
    AddressAdapter mAddressAdapter;
    /**
     * Province list. It is reassigned in updateData, so every holder of the old empty list
     * (adapter, decoration, index bar) is given the new one there. onItemClick indexes it by the
     * tapped position, which only matches because the adapter shows this same list.
     */
    List<Address> list_data1 = new ArrayList<>();
    QuickAdapter2 mAdapter2;
    QuickAdapter3 mAdapter3;
    /**
     * Cities of the last tapped province and areas of the last tapped city. Each tap replaces
     * these lists; QuickAdapter2 and QuickAdapter3 start out on the initial empty ones.
     */
    List<Address.CityBean> list_data2 = new ArrayList<>();
    List<String> list_data3 = new ArrayList<>();


    /**
     * Slide animations for the second and third panels. They are built once in
     * initShowHideActionAnimation before any handler can start them.
     */
    TranslateAnimation mShowAction2;
    TranslateAnimation mHiddenAction2;
    TranslateAnimation mShowAction3;
    TranslateAnimation mHiddenAction3;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_address_select);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("地区选择");
        // Order matters: the animations must exist before the panel handlers use them, and all
        // three adapters, plus mDecoration, must be built before update(). updateData dereferences
        // mIndexBar, mAddressAdapter and mDecoration.
        initShowHideActionAnimation();

        initAdapter1();

        initAdapter2();

        initAdapter3();

        update();

    }

    /**
     * Sets up the province list while list_data1 is still empty; the real data arrives in
     * updateData. The adapter reports row taps back through this activity's onItemClick.
     */
    public void initAdapter1() {
        mRecyclerView1.setLayoutManager(mManager = new LinearLayoutManager(mContext));
        mRecyclerView1.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, list_data1));
        mRecyclerView1.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));

        mRecyclerView1.setAdapter(mAddressAdapter = new AddressAdapter(mContext, list_data1));

        mIndexBar
                .setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setSourceDatasAlreadySorted(false)//设置数据是否已经排序(以A-Z方式)
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);       //设置RecyclerView的LayoutManager

        mAddressAdapter.setItemClick(this);

        //RecyclerView滚动  隐藏二三级选择
        mRecyclerView1.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Runs on every scroll state change, including the start of a drag. Each open
                // panel slides out with its hide animation, and the IndexBar, hidden in
                // onItemClick, is shown again.
                if (mLayout2.getVisibility() == View.VISIBLE) {
                    mLayout2.startAnimation(mHiddenAction2);
                    mLayout2.setVisibility(View.GONE);
                    mIndexBar.setVisibility(View.VISIBLE);
                }
                if (mLayout3.getVisibility() == View.VISIBLE) {
                    mLayout3.startAnimation(mHiddenAction3);
                    mLayout3.setVisibility(View.GONE);
                    mIndexBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });



    }

    /**
     * Shows the loading dialog and calls checkUpdate("1","1"). Both onSuccess and onFailure call
     * updateData before dismissing the dialog, so the province list is filled whether or not the
     * request succeeds.
     */
    public void update() {
        showLoadingDialog();
        //CheckUpdate
        ApiClient.getApis_Mine().checkUpdate("1","1").enqueue(new MyCallback<List<Version>>() {
            @Override
            public void onSuccess(List<Version> data, String msg) {
                updateData();
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                updateData();
                dismissLoadingDialog();
            }
        });
    }

    public void updateData(){
        // The new list is pushed to the index bar, the adapter and mDecoration, because each was
        // built holding the old empty list_data1.
        list_data1 = CommonUtil.getCity3(mContext);
        mIndexBar.setmSourceDatas(list_data1)//设置数据
                .invalidate();
        mAddressAdapter.setDatas(list_data1);
        // Needed after setDatas so every visible row is redrawn from the new list.
        mAddressAdapter.notifyDataSetChanged();
        mDecoration.setmDatas(list_data1);
    }

    public void initAdapter2(){
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView2.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        mRecyclerView2.setAdapter(mAdapter2 = new QuickAdapter2());
        mRecyclerView2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list_data2, the same list last passed to mAdapter2 in
                // onItemClick.
                current_city = list_data2.get(position).getName();
                list_data3 = list_data2.get(position).getArea();
                mAdapter3.setNewData(list_data3);

                //动画
                mView2.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2f));
                mRecyclerView2.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 5f));
                // Each panel is animated in only while it is GONE, so a panel that is already
                // visible does not replay its slide.
                if (mLayout3.getVisibility() == View.GONE) {
                    mLayout3.startAnimation(mShowAction3);
                    mLayout3.setVisibility(View.VISIBLE);
                }
                if (mLayout2.getVisibility() == View.GONE) {
                    mLayout2.startAnimation(mShowAction2);
                    mLayout2.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    public void initAdapter3(){
        mRecyclerView3.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView3.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        mRecyclerView3.setAdapter(mAdapter3 = new QuickAdapter3());
        mRecyclerView3.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads mAdapter3's data, which is the list_data3 set by the last city tap.
                current_distin = mAdapter3.getData().get(position);

                // Names are joined with no separator: province "A", city "B" and area "C" give
                // "ABC".
                String result = current_province + current_city + current_distin;

                Intent intent = new Intent();
                intent.putExtra("addr", result);
                intent.putExtra("province", current_province);
                intent.putExtra("city", current_city);
                intent.putExtra("district", current_distin);

                // The caller gets the joined string under "addr" and each part under its own key.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onItemClick(int pos) {
        current_province = list_data1.get(pos).getName();
        mIndexBar.setVisibility(View.GONE);
        list_data2 = list_data1.get(pos).getCity();
        mAdapter2.setNewData(list_data2);

        //动画
        mView2.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        mRecyclerView2.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (mLayout2.getVisibility() == View.GONE) {
            mLayout2.startAnimation(mShowAction2);
            mLayout2.setVisibility(View.VISIBLE);
        }
        if (mLayout3.getVisibility() == View.VISIBLE) {
            mLayout3.startAnimation(mHiddenAction3);
            mLayout3.setVisibility(View.GONE);
        }
    }


    /**
     * Rows show only the city name. The list passed to super is the initial list_data2, which
     * setNewData replaces later.
     */
    class QuickAdapter2 extends BaseQuickAdapter<Address.CityBean, BaseViewHolder> {
        public QuickAdapter2() {
            super(R.layout.item_city, list_data2);
        }

        @Override
        protected void convert(BaseViewHolder helper, Address.CityBean item) {
            helper.setText(R.id.cityname, item.getName());
        }
    }

    /**
     * Area rows are plain strings, shown with the same row layout as cities.
     */
    class QuickAdapter3 extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuickAdapter3() {
            super(R.layout.item_city, list_data3);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.cityname, item);
        }

    }

    /**
     * Called by the binding's click listener on img_back; it finishes without calling setResult.
     */
    public void img_back() {
        finish();
    }

    /**
     * 初始化二级三级展开收回动画
     */
    public void initShowHideActionAnimation() {
        // RELATIVE_TO_SELF values are fractions of the panel's own size. Showing moves it in X
        // from one full width to the right to 0.71 of its width, with no Y move. Hiding runs X
        // back from 0.71 to 1.0 while moving up by the panel's full height. Both last 300 ms, and
        // fillAfter is not set, so when an animation ends the panel is drawn at its laid-out
        // position.
        mShowAction2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.71f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        mShowAction2.setDuration(300);
        mHiddenAction2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.71f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction2.setDuration(300);

        // Same scheme for the area panel, with 0.45 of its width as the offset where showing ends
        // and hiding starts.
        mShowAction3 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.45f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        mShowAction3.setDuration(300);
        mHiddenAction3 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.45f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction3.setDuration(300);
    }
}
