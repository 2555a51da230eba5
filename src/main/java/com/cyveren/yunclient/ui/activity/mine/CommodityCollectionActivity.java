/*
 * Shows the user's saved commodities, lets them switch into an edit mode, pick items one by one
 * (through the adapter's check callback) or all at once (through the bottom checkbox), and delete
 * the picked items with one remote call. The selection lives in `list`, which is shared by the
 * adapter callbacks, the select-all box and the delete button, and setList keeps the select-all
 * box and the delete button in step with it. Each resume reloads the collection and the user's
 * info. The collection count in the user info fills tv_count and picks whether the list area or
 * the nothing-saved layout is shown.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseData;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.mall.CommodityCollectionBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivity;
import com.cyveren.yunclient.ui.activity.officesp.activity.ProductDetailsActivity;
import com.cyveren.yunclient.ui.adapter.CommodityCollectionAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommodityCollectionActivity extends BaseActivity implements CommodityCollectionAdapter.OnCheckClickListener {

    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.rl_bottom)
    LinearLayout rl_bottom;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_count)
    TextView tv_count;

    CommodityCollectionAdapter adapter;

    /**
     * Holds only the beans currently selected for deletion, not the whole collection; it is passed
     * to the adapter for select-all and removal, and is emptied on leaving edit mode and after a
     * delete.
     */
    List<CommodityCollectionBean> list = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_commodity_collection);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("我的收藏");

        title_right_tv.setText(getResources().getString(R.string.commodity_collection_hint1));
        title_right_tv.setVisibility(View.VISIBLE);

        initAdapter();

        // The title text is the mode flag: matching the literal "编辑" enters edit mode. Any other
        // text leaves it, which drops the selection, disables delete, hides the bottom bar and
        // unchecks select-all.
        title_right_tv.setOnClickListener(view -> {
            if ("编辑".equals(title_right_tv.getText().toString())) {
                title_right_tv.setText("完成");
                adapter.setCheckB(true);
                ll_bottom.setVisibility(View.VISIBLE);
            } else {
                list.clear();
                setButtonStatus(false);
                title_right_tv.setText("编辑");
                adapter.setCheckB(false);
                ll_bottom.setVisibility(View.GONE);
                checkbox.setChecked(false);
            }
        });

        tv_delete.setOnClickListener(view -> {
            // Joins the selected SKUs with commas and no trailing comma, e.g. SKUs a, b, c give
            // "a,b,c".
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i == (list.size() - 1)) {
                    stringBuilder.append(list.get(i).getSku());
                } else {
                    stringBuilder.append(list.get(i).getSku());
                    stringBuilder.append(",");
                }
            }
            showLoadingDialog();
            ApiClient5.getApis_Office().deleteCollection(getUid(),stringBuilder.toString()).enqueue(new Callback<BaseData>() {
                @Override
                public void onResponse(Call<BaseData> call, Response<BaseData> response) {
                    dismissLoadingDialog();
                    // A null body returns without touching the selection, so the user can retry
                    // the delete.
                    if (response.body() == null) {
                        return;
                    }
                    showToast(response.body().getMessage());
                    // The selected beans are removed locally instead of reloading the list.
                    // getUserInfo then refreshes the count and switches to the nothing-saved
                    // layout once the count reaches 0.
                    adapter.remove(list);
                    list.clear();
                    setButtonStatus(false);
                    checkbox.setChecked(false);
                    getUserInfo();
                }

                @Override
                public void onFailure(Call<BaseData> call, Throwable t) {
                    dismissLoadingDialog();
                }
            });
        });
        // Must follow setOnClickListener, because Android makes a view clickable when a click
        // listener is set; this puts the delete button back to disabled until something is
        // selected.
        setButtonStatus(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the list is fresh after returning from a detail screen.
        // Non-empty data shows the list area; null or empty data shows the nothing-saved layout.
        // Failures are ignored.
        ApiClient5.getApis_Office().collectionList(getUid()).enqueue(new Callback<BaseData<List<CommodityCollectionBean>>>() {
            @Override
            public void onResponse(Call<BaseData<List<CommodityCollectionBean>>> call, Response<BaseData<List<CommodityCollectionBean>>> response) {
                Log.d("我的收藏", "collectionList: "+ JSON.toJSONString(response.body()));
                if (response.body() == null) {
                    return;
                }
                if(response.body().getData()!=null){
                    if(response.body().getData().size()>0){
                        setGraphStatus(true);
                        adapter.setData(response.body().getData());
                    }else{
                        setGraphStatus(false);
                    }
                }else{
                    setGraphStatus(false);
                }
            }

            @Override
            public void onFailure(Call<BaseData<List<CommodityCollectionBean>>> call, Throwable t) {

            }
        });
        // This response also calls setGraphStatus, so whichever of the two requests answers last
        // decides the layout.
        getUserInfo();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommodityCollectionAdapter(mContext, this);
        recyclerView.setAdapter(adapter);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a user tap passes this check, so the setChecked calls in setList and in the
                // edit toggle do not re-run select-all.
                if (!buttonView.isPressed())
                    return;
                setButtonStatus(isChecked);
                // The adapter is handed the selection list, so select-all or select-none updates
                // it in place.
                adapter.setSelect_all(isChecked, list);
            }
        });
    }

    /**
     * Enabled means clickable with a red background; disabled means not clickable with a grey one.
     */
    final void setButtonStatus(boolean b) {
        if (b) {
            tv_delete.setClickable(true);
            tv_delete.setBackground(getResources().getDrawable(R.drawable.red_radius_45));
        } else {
            tv_delete.setClickable(false);
            tv_delete.setBackground(getResources().getDrawable(R.drawable.grey_delete_45));
        }
    }

    @Override
    public void onCheckClick(CommodityCollectionBean bean, boolean checkedId, int size) {
        //多选商品
        setList(bean, checkedId, size);
    }

    /**
     * s is the item count reported by the adapter. For example, with 3 items, checking the third
     * makes list.size() equal 3, so select-all turns on, and unchecking any item turns it off.
     * These setChecked calls are not presses, so the select-all listener ignores them.
     */
    private void setList(CommodityCollectionBean bean, boolean isChecked, int s) {
        if (isChecked) {
            list.add(bean);
        } else {
            list.remove(bean);
        }
        if (list.size() == s) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }
        if (list.size() > 0) {
            setButtonStatus(true);
        } else {
            setButtonStatus(false);
        }
    }

    @Override
    public void onItemClick(String sku, String communityId, String type, String title) {
        // A title of "0" opens DetailGoodsActivity with the sku under "skuid". Any other title
        // opens ProductDetailsActivity with the sku and the title.
        if(title.equals("0")){
            Bundle bundle = new Bundle();
            bundle.putString("skuid", sku);
            gotoActivity(DetailGoodsActivity.class, bundle);
        }else {
            ProductDetailsActivity.start(mContext, sku, title);
        }
    }

    /**
     * true shows the list area and the edit button and hides rl_bottom; false hides both and shows
     * rl_bottom instead.
     */
    private void setGraphStatus(boolean isDelete) {
        if (isDelete) {
            rl_top.setVisibility(View.VISIBLE);
            title_right_tv.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.GONE);
        } else {
            rl_top.setVisibility(View.GONE);
            title_right_tv.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads only the first UserInfo returned. A null body, null data or an empty list leaves the
     * screen unchanged, and failures are ignored.
     */
    public void getUserInfo() {
        ApiClient.getApis_Mine()
                .getUserInfo(getUid(), getCid())
                .enqueue(new Callback<BaseMode<List<UserInfo>>>() {
                    @Override
                    public void onResponse(Call<BaseMode<List<UserInfo>>> call, Response<BaseMode<List<UserInfo>>> response) {
                        Log.d("我的收藏", "getUserInfo: "+ JSON.toJSONString(response.body()));
                        if (response.body() == null || response.body().getData() == null
                                || response.body().getData().isEmpty()) {
                            return;
                        }
                        UserInfo userInfo = response.body().getData().get(0);

                        tv_count.setText(userInfo.getCollection()+"");
                        // A count of 0 switches to the nothing-saved layout and hides the edit
                        // button; any other count shows the list area.
                        setGraphStatus(userInfo.getCollection() != 0);
                    }

                    @Override
                    public void onFailure(Call<BaseMode<List<UserInfo>>> call, Throwable t) {
                    }
                });
    }
}
