/*
 * Live search over the company's staff statistics: each change to the search box either brings
 * back the tip panel or stores the trimmed key and asks the base refresh screen to reload. getData
 * sends the key and status filter to the server, and its callback passes the answer to this
 * class's onSuccess or onFailure, which swap the tip panel for the result list. setCellData fills
 * each row, and a tapped row opens that person's file screen. The search key lives in currentKey,
 * which afterTextChanged writes and getData reads.
 */
package com.cyveren.yunclient.ui.activity.renzi.personnel_statistics;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.renzi.Statistic;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchStatisticActivity extends BaseRefreshActivity<Statistic, List<Statistic>> implements TextWatcher {

    EditTextWithDel mEtKey;
    LinearLayout mRootTipSearch;
    RecyclerView mRecyclerview;

    /**
     * Last non-empty trimmed key; clearing the box leaves it unchanged.
     */
    private String currentKey = "";
    /**
     * Comma-separated status filter sent with each request; initData replaces it with the intent's
     * "status" extra.
     */
    private String status = "1,2,3,4,6,7";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_search_statistic);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        status = getIntent().getStringExtra("status");
        mEtKey.addTextChangedListener(this);
        initAdapter(mRecyclerview, 0);
    }

    @Override
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
    }

    @Override
    protected void getData() {
        // Sends the company id, the last non-empty key and the status filter. The response reaches
        // onSuccess or onFailure only while its key is still the one in the box, so a late answer
        // neither shows an older key's results nor hides the tip panel after the key was cleared.
        final String key = currentKey;
        ApiClient.getApis_Renzi().getStatisticPersonInfo(AppContext.getInstance().getCid(), key, status)
                .enqueue(new MyCallback<List<Statistic>>() {
                    @Override
                    public void onSuccess(List<Statistic> data, String msg) {
                        // Compared with the box's current trimmed text, the same form
                        // afterTextChanged stores in currentKey.
                        if (key.equals(mEtKey.getText().toString().trim())) {
                            SearchStatisticActivity.this.onSuccess(data, msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (key.equals(mEtKey.getText().toString().trim())) {
                            SearchStatisticActivity.this.onFailure(code, msg);
                        }
                    }
                });
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        try {
            // A failure here, such as a cast error, is printed and the tap opens nothing.
            Statistic item = (Statistic) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("name", item.getName());
            bundle.putString("eid", item.getEmployee_id());
            gotoActivity(PersonFilesActivity.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(List<Statistic> data, String msg) {
        // Shows the results in place of the tip panel, then hands the rows to the base class's
        // finishLoading.
        mRootTipSearch.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        finishLoading(data);
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        // A no-data code is shown as an empty result list on top of the base class's error
        // handling, so a search with no matches still swaps the tip panel for the list.
        if (code == StatusCode.ERROR_NODATA) {
            mRootTipSearch.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    protected void setCellData(BaseViewHolder helper, Statistic item) {
        ImageLoader.loarUrl((ImageView) helper.getView(R.id.headPic), item.getHead());
        // setGone(id, visible) shows the view only when the flag is true, so each label appears
        // only when its text is non-empty; for example, an item with an empty job property hides
        // label2.
        helper.setText(R.id.empName, item.getName())
                .setGone(R.id.label1, !TextUtils.isEmpty(item.getStatus()))
                .setText(R.id.label1, item.getStatus())
                .setGone(R.id.label2, !TextUtils.isEmpty(item.getJob_property()))
                .setText(R.id.label2, item.getJob_property())
                .setGone(R.id.label3, !TextUtils.isEmpty(item.getEmp_status()))
                .setText(R.id.label3, item.getEmp_status())
                .setText(R.id.depPost, CommonUtil.getDnamePnameTip(item.getDepartment_name(), item.getPost_name()));
    }

    @Override
    public int setStatusbarColor() {
        return R.color.white;
    }

    /**
     * Bound to the cancel view by the view binding; any other id is ignored.
     */
    public void bindClick(View view) {
        if (view.getId() == R.id.cancel) {
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String key = s.toString().trim();

        // An empty or all-space key sends no request: the tip panel returns and the shown rows are
        // cleared in place, while currentKey keeps the old key.
        if (TextUtils.isEmpty(key)) {
            mRootTipSearch.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        } else {
            // Stored before the reload so getData reads the new key.
            currentKey = key;
            autoGetData();
        }
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_people_statistic;
    }

    @Override
    public boolean setCanLoadMore() {
        // Search results arrive in one response, so paging is turned off.
        return false;
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.notice_search_back;
    }

    @Override
    protected String setEmptyViewStr() {
        return "暂无搜索结果~";
    }
}
