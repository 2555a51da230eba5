/*
 * Lets the user pick a city or one of its districts and returns the choice to the caller as the
 * "city" and "distinct" extras. The left list shows all cities under a header holding the located
 * city, with section headers and a side index bar. Tapping a city fills a district panel on the
 * right that slides in and hides the index bar. Scrolling the city list or pressing back hides the
 * panel again. City data is loaded from CommonUtil once a version check call finishes, whether
 * that call succeeds or fails.
 */
package com.cyveren.yunclient.ui.activity.renzi.more_search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.CityDistrict;
import com.cyveren.yunclient.entity.mine.Version;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.adapter.CityAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.RvHeaderAndFooterHelper.DividerItemDecoration;
import com.cyveren.yunclient.widget.RvHeaderAndFooterHelper.HeaderRecyclerAndFooterWrapperAdapter;
import com.cyveren.yunclient.widget.RvHeaderAndFooterHelper.ViewHolder;
import com.cyveren.yunclient.widget.SpacesItemDecoration;
import com.cyveren.yunclient.widget.indexlib.IndexBar.widget.IndexBar;
import com.cyveren.yunclient.widget.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectCityWithDistrictActivity extends BaseActivity implements CityAdapter.ItemClick {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;
    CityAdapter mCityAdapter;
    /**
     * Holds the app's current city, or the fallback "未定位到", which also marks that no city is
     * known.
     */
    private String city;

    /**
     * Starts empty. updateData replaces it with a new list object, so every component that holds
     * the old reference must be given the new one.
     */
    List<CityDistrict> list_city = new ArrayList<>();
    HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;

    @BindView(R.id.recyclerView_right)
    RecyclerView mRecyclerViewRight;
    AdapterRight mAdapterRight;

    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;

    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.layout1)
    LinearLayout mLayout1;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.layout2)
    LinearLayout mLayout2;

    TranslateAnimation mShowAction;
    TranslateAnimation mHiddenAction;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_select_city_with_district);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        city = TextUtils.isEmpty(AppContext.getInstance().getCity()) ? "未定位到" : AppContext.getInstance().getCity();
        initTitle();
        initAdapterLeft();
        initAdapterRight();
        initShowHideActionAnimation();
        // Runs last because updateData needs mHeaderAdapter and mDecoration, which initAdapterLeft
        // creates. The animations are also ready before any tap can open the panel.
        update();
    }

    public void initAdapterLeft() {
        mManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(2));

        mCityAdapter = new CityAdapter(mContext, list_city);
        // Wraps the city adapter so a header row can sit above the cities. The object bound to the
        // header is the city string.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mCityAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                holder.setText(R.id.city_current, (String) o);
            }
        };

        mHeaderAdapter.setHeaderView(R.layout.head_city, city);
        mHeaderAdapter.setCityCurrentClick(new HeaderRecyclerAndFooterWrapperAdapter.HeadClick() {
            @Override
            public void click() {
                // Tapping the header does nothing while no city is known. Otherwise it returns the
                // city with an empty district.
                if (!"未定位到".equals(city)) {
                    Intent intent = new Intent();
                    intent.putExtra("city", city);
                    intent.putExtra("distinct", "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        mRecyclerView.setAdapter(mHeaderAdapter);
        // The decoration gets the header count so its section headers line up with the city rows
        // and not with the header row.
        mRecyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(this, list_city).setHeaderViewCount(mHeaderAdapter.getHeaderViewCount()));
        // setSourceDatasAlreadySorted(true) makes the index bar keep the order of the list from
        // CommonUtil instead of sorting it.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setSourceDatasAlreadySorted(true)
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager);
        mCityAdapter.setItemClick(this);

        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, including the start of a drag, closes an open district
                // panel with the hide animation and shows the index bar again.
                if (mLayout2.getVisibility() == View.VISIBLE) {
                    mLayout2.startAnimation(mHiddenAction);
                    mLayout2.setVisibility(View.GONE);
                    mView1.setVisibility(View.GONE);
                    mIndexBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void update() {
        showLoadingDialog();
        // The fixed arguments and the response go unused here. Both callbacks load the city list,
        // so the cities appear even when the check fails.
        ApiClient.getApis_Mine().checkUpdate("1", "1").enqueue(new MyCallback<List<Version>>() {
            @Override
            public void onSuccess(List<Version> list_data, String msg) {
                updateData();
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msgStr) {
                updateData();
                dismissLoadingDialog();
            }
        });
    }

    public void updateData() {
        // The three calls below pass this new list to the index bar, the city adapter and the
        // decoration, because each of them was built with the earlier empty list.
        list_city = CommonUtil.getCity(mContext);
        mIndexBar.setmSourceDatas(list_city)//设置数据
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())
                .invalidate();

        mCityAdapter.setDatas(list_city);
        // The wrapper is notified rather than the inner adapter, because the wrapper is what the
        // RecyclerView displays.
        mHeaderAdapter.notifyDataSetChanged();
        mDecoration.setmDatas(list_city);
    }

    @Override
    public void onItemClick(int position) {//点击condtent
        // position is used directly as an index into list_city.
        list_citybean = list_city.get(position).getDistrict();
        mAdapterRight.setNewData(list_citybean);
        //替起Indexbar  显示RecyclerView  加入动画
        mIndexBar.setVisibility(View.GONE);
        // The show animation runs only when the panel is hidden. Tapping another city while the
        // panel is open just swaps the districts.
        if (mLayout2.getVisibility() == View.GONE) {
            mLayout2.startAnimation(mShowAction);
            mLayout2.setVisibility(View.VISIBLE);
            mView1.setVisibility(View.VISIBLE);
        }
    }

    public void initShowHideActionAnimation() {
        // A type of 1 is Animation.RELATIVE_TO_SELF. Showing moves the panel horizontally from one
        // full width to 0.71 of its own width right of its place, over 300 ms. Hiding runs from
        // 0.71 back to 1 and also moves the panel up by its own height.
        mShowAction = new TranslateAnimation(1, 1, 1, 0.71f, 1, 0.0f, 1, 0.0f);
        mShowAction.setDuration(300);
        mHiddenAction = new TranslateAnimation(1, 0.71f, 1, 1, 1, 0.0f, 1, -1);
        mHiddenAction.setDuration(300);
    }

    public void initTitle() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Districts of the last tapped city. It is still null when AdapterRight is built, so the right
     * list gets rows only through setNewData in onItemClick.
     */
    List<CityDistrict.DistrictBean> list_citybean;

    /**
     * 设置右侧区县列表
     */
    public void initAdapterRight() {
        mRecyclerViewRight.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewRight.addItemDecoration(new DividerItemDecoration(mContext, 1));
        mAdapterRight = new AdapterRight();
        mRecyclerViewRight.setAdapter(mAdapterRight);
        // Only taps on the row's content view, registered in convert, return a result: the
        // district name with an empty city.
        mRecyclerViewRight.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.content:
                        String distinct = mAdapterRight.getData().get(position).getName();
                        Intent intent = new Intent();
                        intent.putExtra("city", "");
                        intent.putExtra("distinct", distinct);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open district panel, without animation. It leaves the screen only
        // when the panel is already hidden.
        if (mLayout2.getVisibility() == View.VISIBLE) {
            mLayout2.setVisibility(View.GONE);
            mView1.setVisibility(View.GONE);
            mIndexBar.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    class AdapterRight extends BaseQuickAdapter<CityDistrict.DistrictBean, BaseViewHolder> {
        public AdapterRight() {
            super(R.layout.item_city, list_citybean);
        }

        @Override
        protected void convert(BaseViewHolder holder, CityDistrict.DistrictBean item) {
            // Registers the content view as a child click target, so the item touch listener set
            // up in initAdapterRight receives its taps.
            holder.setText(R.id.cityname, item.getName())
                    .addOnClickListener(R.id.content);
        }
    }
}
