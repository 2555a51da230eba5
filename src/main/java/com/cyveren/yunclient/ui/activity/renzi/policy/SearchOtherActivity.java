/*
 * Searches policy articles: pressing the keyboard's done action sends the box's text to the
 * server, and a successful answer replaces the tip panel with the result list. The rows are held
 * in list_data, which QuickAdapter starts from and getData replaces on each success; tapping a row
 * opens the article in a web page screen built from its aid.
 */
package com.cyveren.yunclient.ui.activity.renzi.policy;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.renzi.Policy;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.others.WebActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;

import java.util.ArrayList;
import java.util.List;

public class SearchOtherActivity extends BaseActivity implements TextView.OnEditorActionListener {
    EditTextWithDel mKey;
    LinearLayout mRootTipSearch;
    LinearLayout mResult;
    RecyclerView mRecyclerView;
    QuickAdapter mAdapter;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_search_other);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mKey.setOnEditorActionListener(this);
        initNormalAdapter(mRecyclerView, 1, mAdapter = new QuickAdapter(), R.mipmap.icon_sousuobudaoxaingguanxinxi);
    }

    /**
     * Field initializers run when the activity is constructed, before initData, so the adapter
     * built there starts from this empty list rather than null.
     */
    List<Policy> list_data = new ArrayList<>();

    public void getData() {
        // Sends the raw box text, untrimmed and unchecked for emptiness.
        ApiClient.getApis_Renzi().searchPolicyArticle(mKey.getText().toString())
                .enqueue(new MyCallback<List<Policy>>() {
                    @Override
                    public void onSuccess(List<Policy> data, String msg) {
                        mRootTipSearch.setVisibility(View.GONE);
                        mResult.setVisibility(View.VISIBLE);
                        list_data = data;
                        mAdapter.setNewData(list_data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // On failure the tip panel and any earlier results stay as they were.
                        showRequestError(errorCode, msg);
                    }
                });
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // The tapped row's aid is appended to a fixed address, which is passed to WebActivity
        // under the "url" key.
        String url = "http://www.hr-portal.example:7070/hrportal/app.php/HRCenter/hrc_p_menu_sifting?aid=" + mAdapter.getData().get(position).getAid();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        gotoActivity(WebActivity.class, bundle);
    }

    public void cancel() {
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action searches; other editor actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            getData();
        }
        // Returning false lets the text view still run its default handling for the action, such
        // as hiding the keyboard.
        return false;
    }

    class QuickAdapter extends BaseQuickAdapter<Policy, BaseViewHolder> {


        public QuickAdapter() {
            super(R.layout.item_policy, list_data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Policy item) {
            // Each row shows the article's title, time and picture.
            helper.setText(R.id.title, item.getTitle())
                    .setText(R.id.time, item.getTime());
            ImageLoader.displayByUrl(mContext, item.getPic(), (ImageView) helper.getView(R.id.pic));
        }
    }
}
