/*
 * Lets the user pick a city and hands it back to the caller as the "city" extra with RESULT_OK.
 * initData reads the located city from AppContext and loads the city list from
 * CommonUtil.getCity2. initAdapter then wraps City2Adapter in a header adapter whose one header
 * shows the located city. The sticky decoration and the side index bar get the same list plus the
 * header count, so their row positions account for that header. Tapping the header or any city row
 * sets the result and finishes the screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.shebao_gongjijin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.City;
import com.cyveren.yunclient.ui.adapter.City2Adapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.RvHeaderAndFooterHelper.HeaderRecyclerAndFooterWrapperAdapter;
import com.cyveren.yunclient.widget.RvHeaderAndFooterHelper.ViewHolder;
import com.cyveren.yunclient.widget.SpacesItemDecoration;
import com.cyveren.yunclient.widget.indexlib.IndexBar.widget.IndexBar;
import com.cyveren.yunclient.widget.indexlib.suspension.SuspensionDecoration;

import java.util.List;

import butterknife.BindView;

public class SelectCityActivity extends BaseActivity implements City2Adapter.ItemClick {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Shared by the RecyclerView and the index bar, so both work with the same row positions.
     */
    private LinearLayoutManager mManager;

    City2Adapter mCityAdapter;
    HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private SuspensionDecoration mDecoration;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;

    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    /**
     * Holds the located city name or the placeholder "未定位到". The header displays it, and the
     * header click compares against the same placeholder.
     */
    private String city;
    List<City> list_city;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_select_city);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A null or empty city from AppContext becomes the placeholder, so the header never shows
        // a blank name.
        city = TextUtils.isEmpty(AppContext.getInstance().getCity()) ? "未定位到" : AppContext.getInstance().getCity();

        initTitle("城市选择");

        list_city = CommonUtil.getCity2(mContext);
        initAdapter();
    }

    public void initAdapter() {
        mManager = new LinearLayoutManager(mContext);
        //设置RecyclerView管理器
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
        mCityAdapter = new City2Adapter(mContext, list_city);


        // onBindHeaderHolder receives the object given to setHeaderView, here the city string,
        // which is why the cast to String holds.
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

                // When no city was located, the header tap does nothing and the screen stays open.
                if (!"未定位到".equals(city)) {
                    Intent intent = new Intent();
                    intent.putExtra("city", city);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        mRecyclerView.setAdapter(mHeaderAdapter);
        /**
         * 悬停的
         */
        mDecoration = new SuspensionDecoration(this, list_city).setHeaderViewCount(mHeaderAdapter.getHeaderViewCount());
        // The decoration was built with the header count, so it offsets row positions by the
        // located-city header when matching rows to list_city.
        mRecyclerView.addItemDecoration(mDecoration);
        /**
         * 右侧的索引
         */
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager);

        // The index bar gets the same list and header count as the decoration, so both offset
        // positions by the header in the same way.
        mIndexBar.setmSourceDatas(list_city)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())
                .invalidate();

        // The list is pushed again to the city adapter and the decoration, and the wrapper is
        // notified. After this, all three work from list_city.
        mCityAdapter.setDatas(list_city);
        mHeaderAdapter.notifyDataSetChanged();
        mDecoration.setmDatas(list_city);
        mCityAdapter.setItemClick(this);
    }

    @Override
    public void onItemClick(int position) {
        // position is used directly as an index into list_city. City2Adapter must therefore report
        // it relative to the city list, not counting the header.
        String name = list_city.get(position).getName();
        Intent intent = new Intent();
        intent.putExtra("city", name);
        setResult(RESULT_OK, intent);
        finish();
    }
}
