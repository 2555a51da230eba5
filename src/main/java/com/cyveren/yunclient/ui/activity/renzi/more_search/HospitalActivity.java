/*
 * Lists designated hospitals for a chosen city or district, page by page, on top of a refresh base
 * class that holds currentPage, the shared callback and the list adapter. At startup it reads the
 * app's current city, shows it on the title's right button and starts the first load. That button
 * opens the city and district picker, and the picker's result resets paging and reloads. Tapping a
 * row opens the detail screen for that hospital, and the search bar opens the name search screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.more_search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.Hospital;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

public class HospitalActivity extends BaseRefreshActivity<Hospital, List<Hospital>> {

    @BindView(R.id.root_search)
    RelativeLayout mRootSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    List<Hospital> list_data = new ArrayList<>();
    QuickAdapter mAdapter;

    private String city;
    /**
     * Starts empty, so the first request filters by city alone.
     */
    private String distinct = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_hospital);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // An empty stored city falls back to the label "城市", and that label is then also sent as
        // the city filter.
        city = TextUtils.isEmpty(AppContext.getInstance().getCity()) ? "城市" : AppContext.getInstance().getCity();
        initTitle("定点医院查询", city);
        initAdapter(mRecyclerView, 24);
        autoGetData();

    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_hospital;
    }

    @Override
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_no_file;
    }

    @Override
    protected String setEmptyViewStr() {
        return "暂无数据~";
    }

    /**
     * 界面的接口请求数据
     */
    @Override
    protected void getData() {
        // Each call asks for the page held in currentPage, with the fixed first argument "1", the
        // current city and the district. Results return through myCallback to onSuccess.
        ApiClient.getApis_Renzi().getHospitalList("1", city, distinct, currentPage).enqueue(myCallback);
    }

    @Override
    public void onSuccess(List<Hospital> list_data, String msg) {
        // Passes the received page to the base class, which places it in the list.
        finishLoading(list_data);
    }

    @Override
    protected void setCellData(BaseViewHolder holder, Hospital item) {
        holder.setText(R.id.title,item.getName())
                .setText(R.id.grade,"医院等级："+("1".equals(item.getIspublic()) ? "公立" : "私立") + "/" + item.getType())
                .setText(R.id.place,"医院地址："+item.getCity() + item.getDistrict() + item.getArea());
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // Reads the hospital from the adapter passed in, so the position matches the rows on
        // screen.
        Hospital item = (Hospital) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        gotoActivity(DetailHospitalActivity.class, bundle);
    }

    @OnClick(R.id.root_search)
    public void root_search() {
        gotoActivity(SearchHospitalActivity.class);
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        gotoActivityForResult(SelectCityWithDistrictActivity.class, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            // Request code 1 matches the code passed to the picker in onTitleRightPressed.
            if (requestCode == 1) {
                // A district pick returns an empty city and the district name, and a city pick
                // returns the reverse. The title shows whichever one is filled: city "" and
                // district "A" shows "A".
                city = intent.getStringExtra("city");
                distinct = intent.getStringExtra("distinct");
                mTitleRight.setText(TextUtils.isEmpty(distinct) ? city : distinct);
                // Paging restarts at 1, so the reload asks for the first page under the new
                // filter.
                currentPage = 1;
                showLoadingDialog();
                getData();
            }
        }
    }
}
