/*
 * Searches hospitals by name. Pressing the keyboard's done action sends the trimmed text to the
 * server, and the returned list replaces the adapter's rows. A tip area stays visible until the
 * first successful answer, and after that the result area takes its place. Tapping a result opens
 * the detail screen with that hospital, and cancel closes the screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.more_search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.renzi.Hospital;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;
import com.cyveren.yunclient.util.EmptyViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchHospitalActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.key)
    EditTextWithDel mKey;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.root_tip_search)
    LinearLayout mRootTipSearch;
    @BindView(R.id.result)
    LinearLayout mResult;

    QuickAdapter mAdapter;
    /**
     * The adapter is built on this list. Each successful search swaps in a new list object through
     * setNewData.
     */
    List<Hospital> list_data = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_search_hospital);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mKey.setOnEditorActionListener(this);
        initNormalAdapter(mRecyclerView, 1, (mAdapter = new QuickAdapter()));
        // Set once the adapter exists. It is shown whenever a search returns no rows.
        mAdapter.setEmptyView(EmptyViewUtil.getEmptyView(mContext, R.mipmap.icon_sousuobudaoxaingguanxinxi));
    }


    public void getData(String name) {
        ApiClient.getApis_Renzi().searchHospitalByName(name).enqueue(new MyCallback<List<Hospital>>() {
            @Override
            public void onSuccess(List<Hospital> list_data, String msg) {
                // The field is replaced as well, so the field and the adapter refer to the same
                // list after each search.
                SearchHospitalActivity.this.list_data = list_data;
                mRootTipSearch.setVisibility(View.GONE);
                mResult.setVisibility(View.VISIBLE);
                dismissLoadingDialog();
                mAdapter.setNewData(SearchHospitalActivity.this.list_data);
            }

            @Override
            public void onFailure(int code, String msgStr) {
                // A failure leaves the tip and any earlier results unchanged and reports the code
                // and message through the base class.
                showRequestError(code, msgStr);
            }
        });
    }

    class QuickAdapter extends BaseQuickAdapter<Hospital, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_hospital, list_data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Hospital item) {
            holder.setText(R.id.title,item.getName())
                    .setText(R.id.grade,"医院等级："+("1".equals(item.getIspublic())?"公立":"私立") + "/" + item.getType())
                    .setText(R.id.place,"医院地址："+item.getCity() + item.getDistrict() + item.getArea());
        }
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // Reads from mAdapter, the adapter that produced the click, so the position matches the
        // shown rows.
        Hospital baen = mAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", baen);
        gotoActivity(DetailHospitalActivity.class, bundle);
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // Only the done action starts a search. Other actions fall through, and because the
            // method returns false they go to the default handling.
            case EditorInfo.IME_ACTION_DONE:
                showLoadingDialog();
                // An empty field still sends a request, with an empty name.
                getData(v.getText().toString().trim());
                break;
        }
        return false;
    }

}
