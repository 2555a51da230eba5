/*
 * Searches news articles page by page against a keyword, and keeps up to 20 recent keywords as a
 * JSON array in private preferences. Launched with the isSearch extra, it first shows that history
 * as tappable tags; launched without it, it loads results at once. A typed search and a tapped tag
 * both reset to page 1 and call getData, whose callback fills the inherited adapter or sends
 * errors to onFailure. Every history method reads or writes the key head_lines_key, which Gson
 * maps to SearchKey objects stored oldest first and shown newest first.
 */
package com.cyveren.yunclient.ui.activity.mall.news;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.renzi.NewsDetail;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.ui.activity.renzi.LeadNewsActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivityMall;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;
import com.cyveren.yunclient.util.PreferenceUtil;
import com.cyveren.yunclient.widget.Popup_TabSelectL;
import com.cyveren.yunclient.widget.flowlayout.FlowLayout;
import com.cyveren.yunclient.widget.flowlayout.TagAdapter;
import com.cyveren.yunclient.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Rows are NewsDetail list beans. mAdapter, currentPage and the loading and empty views used below
 * are not declared here and come from the base class.
 */
public class NewsSearchActivity extends BaseRefreshActivityMall<NewsDetail.DataBean.ListBean, List<NewsDetail.DataBean.ListBean>> implements TextView.OnEditorActionListener {


    EditTextWithDel mEdittext;
    RecyclerView mRecyclerView;
    LinearLayout mActivityMallSearch;
    TagFlowLayout mTagFlowLayout;
    /**
     * Holds the same list that is given to the tag adapter, so a tag's position indexes straight
     * into it; it stays null until initTagView runs.
     */
    List<SearchKey> history_data;
    LinearLayout mLayoutSearchTip;
    ImageView mBack;
    Popup_TabSelectL pop_left;
    /**
     * Created lazily by getPreUtils; go through that method rather than reading this field.
     */
    PreferenceUtil mPreferenceUtil;
    LinearLayout mLayoutResult;

    private String sid;
    private String catId;

    private String sort = "";

    /**
     * True after a typed search, and re-read from the launch intent each time distinctLayout runs.
     */
    private boolean isSearch = false;

    /**
     * Opens the screen in history mode: the isSearch extra makes distinctLayout show the tags
     * instead of loading.
     */
    public static void startSearch(Context mContext) {
        Intent intent = new Intent(mContext, NewsSearchActivity.class);
        intent.putExtra("isSearch", true);
        mContext.startActivity(intent);
    }
    /**
     * Opens the screen in result mode; with no isSearch extra, distinctLayout loads page 1
     * straight away.
     */
    public static void start(Context mContext,String catId) {
        Intent intent = new Intent(mContext, NewsSearchActivity.class);
        intent.putExtra("catId", catId);
        mContext.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_news_search);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        mEdittext.setOnEditorActionListener(this);
        sid = getIntent().getStringExtra("sid");
        catId = getIntent().getStringExtra("catId");
        // Chooses between the history tags and an immediate load, based on the isSearch extra.
        distinctLayout();
        initAdapter(mRecyclerView, 1);
    }

    @Override
    protected void getData(String sort) {
        // Requests page currentPage with 10 rows per page, filtered by the trimmed editor text;
        // blank text still sends a request, as happens in result mode.
        ApiClient2.getApis_Renzi().getReceptionPage(currentPage, 10, mEdittext.getText().toString().trim())
                .enqueue(new retrofit2.Callback<NewsDetail>() {
                    // Sets the empty-view icon before anything else: blank search text gives the
                    // general no-data picture, and a typed keyword gives the not-found picture.
                    @Override
                    public void onResponse(Call<NewsDetail> call, Response<NewsDetail> response) {
                        //显示暂无数据
                        mAdapter.setEmptyView(getEmptyView(TextUtils.isEmpty(mEdittext.getText().toString().trim()) ? R.mipmap.icon_no_data_red : R.mipmap.icon_sousuobudaoxaingguanxinxi));
                        // No body means an HTTP-level failure, so the HTTP status code and message
                        // go to onFailure.
                        if (response.body() == null) {
                            NewsSearchActivity.this.onFailure(response.code(), response.message());
                            return;
                        }
                        // An error reply, such as 8888 for an expired login, carries its code and no data.
                        if (response.body().getData() == null) {
                            // The reply's own code must be numeric text, because it is parsed into
                            // an int here.
                            NewsSearchActivity.this.onFailure(Integer.parseInt(response.body().getCode()), response.message());
                            return;
                        }
                        // Page 1 replaces the list, so rows from a previous keyword never mix with
                        // the new ones.
                        if (currentPage == 1) {
                            mAdapter.setNewData(response.body().getData().getList());
                        } else {
                            // A later page is appended whatever its length, so a short last
                            // page is shown too. An empty page leaves the list unchanged.
                            if (!response.body().getData().getList().isEmpty()) {
                                mAdapter.addData(response.body().getData().getList());
                            }

                        }
                        // Any reply that carries data switches from the history tags to the result
                        // area, even when its list is empty.
                        mLayoutSearchTip.setVisibility(View.GONE);
                        mLayoutResult.setVisibility(View.VISIBLE);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(Call<NewsDetail> call, Throwable t) {
                        // Transport failures report code -1 together with the exception's message.
                        NewsSearchActivity.this.onFailure(-1, t.getMessage());

                    }
                });
    }

    /**
     * Results are handled inside the getData callback, so this hook does nothing.
     */
    @Override
    public void onSuccess(List<NewsDetail.DataBean.ListBean> data, String msg) {

    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_news;
    }

    /**
     * Handles every failure path of getData. A no-data code on page 1 counts as an empty result:
     * the result area appears with an empty list, so the empty view shows. Any other code, or
     * no-data on a later page, goes to showRequestError. Example: ERROR_NODATA on page 2 keeps the
     * rows already shown and reports the error.
     */
    @Override
    protected void onFailure(int code, String msg) {
        //显示暂无数据
        mAdapter.setEmptyView(getEmptyView(TextUtils.isEmpty(mEdittext.getText().toString().trim()) ? R.mipmap.icon_no_data_red : R.mipmap.icon_sousuobudaoxaingguanxinxi));
        dismissLoadingDialog();
        if (StatusCode.ERROR_NODATA == code && currentPage == 1) {
            mLayoutSearchTip.setVisibility(View.GONE);
            mLayoutResult.setVisibility(View.VISIBLE);
            mAdapter.setNewData(new ArrayList<NewsDetail.DataBean.ListBean>());
        } else {
            showRequestError(code, msg);
        }
    }

    @Override
    protected void setCellData(BaseViewHolder helper, NewsDetail.DataBean.ListBean bean) {
        // Fills the cover image from the title picture URL, and fills the three text views of
        // item_news with title, source and creation time.
        ImageLoader.loarUrl((ImageView) helper.getView(R.id.new_img), bean.getTitlePic());
        helper.setText(R.id.new_title, bean.getArticleTitle()).setText(R.id.from, bean.getArticleSource())
                .setText(R.id.time, bean.getCreateTime());
    }

    /**
     * 切换页面
     * 1.搜索历史页面
     * 2.搜索结果为空页面
     * 3.搜索结果有值页面
     */
    public void distinctLayout() {
        // Re-read on every call, including after history is cleared, so a history-mode screen
        // returns to its tags and a result-mode screen reloads page 1.
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        if (isSearch) {
            // Reloads the history from preferences, so right after clearing, no tags are shown.
            initTagView();
            mLayoutSearchTip.setVisibility(View.VISIBLE);
            mLayoutResult.setVisibility(View.GONE);
        } else {
            mLayoutSearchTip.setVisibility(View.GONE);
            mLayoutResult.setVisibility(View.VISIBLE);
            showLoadingDialog();
            getData("");
        }

    }

    public void initTagView() {
        // history_data is assigned inline to the list the adapter draws, which is newest first, so
        // tag positions map directly onto it.
        mTagFlowLayout.setAdapter(new TagAdapter<SearchKey>(history_data = getKeyFromPre()) {
            @Override
            public View getView(FlowLayout parent, int position, SearchKey text) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tagview, mTagFlowLayout, false);
                tv.setText(text.getKey());
                return tv;
            }

        });
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Resets to page 1 so the results replace the list. Unlike a keyboard search, a
                // tap neither saves the key again nor shows the loading dialog.
                currentPage = 1;
                mEdittext.setText(history_data.get(position).getKey());
                getData("");
                return true;
            }
        });
    }


    /**
     * Only the search action is handled. A non-blank keyword is saved to history first and then
     * page 1 is fetched; a blank one only shows a toast. Returning false leaves the action
     * unconsumed, so the editor's default handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = mEdittext.getText().toString().trim();
            if (!TextUtils.isEmpty(key)) {
                addKeyToPre(key);
                currentPage = 1;
                showLoadingDialog();
                isSearch = true;

                getData("");
            } else {
                showToast("请先输入关键字");
            }
        }
        return false;
    }


    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter,view,position);
        // The position indexes the adapter's current data, and the row's id is the only value
        // passed on to LeadNewsActivity.
        NewsDetail.DataBean.ListBean item = (NewsDetail.DataBean.ListBean) mAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("id", item.getId());
        gotoActivity(LeadNewsActivity.class, bundle);
    }
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_delete:// 清空全部搜索记录
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                dialog.setMessage("确定删除全部历史记录？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 点击“确认”后的操作
                        getPreUtils().remove("head_lines_key");
                        distinctLayout();
                    }
                });
                // Cancel sits in the neutral slot with no listener, so it only closes the dialog.
                dialog.setNeutralButton("取消", null);
                dialog.create().show();

                break;
        }
    }


    /**
     * Appends the new key at the end, since storage is oldest first, then de-duplicates and caps
     * the list before saving. Example: stored [a, b] plus new key a gives [a, b, a], which quchong
     * turns into [b, a].
     */
    public void addKeyToPre(String key) {
        List<SearchKey> keys = addKeyFromPre();
        // A null parse result skips the save entirely.
        if (keys != null) {
            SearchKey searchKey = new SearchKey();
            searchKey.setKey(key);
            keys.add(searchKey);
            String json = new Gson().toJson(quchong(keys));
            getPreUtils().put("head_lines_key", json);

        }
    }

    /**
     * Returns the stored history oldest first. If the JSON cannot be parsed, the exception is
     * swallowed and the empty list created above is returned.
     */
    public List<SearchKey> addKeyFromPre() {
        List<SearchKey> keys = new ArrayList<SearchKey>();
        // 1.取得字符串
        String json = getPreUtils().getString("head_lines_key", "[]");
        // 2.使用Gson将它还原成 List<SearchKey>

        try {
            keys = new Gson().fromJson(json, new TypeToken<List<SearchKey>>() {
            }.getType());
        } catch (Exception e) {

        }

        return keys;
    }

    /**
     * Keeps the last occurrence of each key: an earlier copy is removed before the later one is
     * appended, so a repeated key moves to the newest end. Keys must be non-null, because equals
     * is called on them.
     */
    public List<SearchKey> quchong(List<SearchKey> list) {
        List<SearchKey> listTemp = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < listTemp.size(); j++) {
                if (list.get(i).getKey().equals(listTemp.get(j).getKey())) {
                    listTemp.remove(j);
                    break;
                }
            }
            listTemp.add(list.get(i));
        }
        // Drops entries from the front, where the oldest are. With the 21 entries an add can
        // produce at most, the first pass removes index 0, and later passes find the size already
        // at 20.
        for (int i = 0; i < listTemp.size(); i++) {
            if (listTemp.size() > 20) {
                listTemp.remove(0);
            }
        }
        return listTemp;
    }

    /**
     * Reverses the stored order for display, newest first, and stops at 20 keys. Example: stored
     * [a, b, c] gives [c, b, a]. Any exception, including a null parse result, leaves the list
     * empty.
     */
    public List<SearchKey> getKeyFromPre() {
        List<SearchKey> keys = new ArrayList<>();
        List<SearchKey> searchKeys;
        // 1.取得字符串
        String json = getPreUtils().getString("head_lines_key", "[]");
        // 2.使用Gson将它还原成 List<SearchKey>
        try {
            searchKeys = new Gson().fromJson(json, new TypeToken<List<SearchKey>>() {
            }.getType());
            Log.i("head_lines_key", searchKeys.size() + "");
            for (int i = searchKeys.size() - 1; i >= 0; i--) {
                keys.add(searchKeys.get(i));
                if (keys.size() >= 20) {
                    return keys;
                }
            }
        } catch (Exception e) {

        }
        return keys;
    }

    /**
     * Creates the preferences helper once, on file pref_search in private mode; every history
     * read, write and clear goes through it.
     */
    @Override
    public PreferenceUtil getPreUtils() {
        if (mPreferenceUtil == null) {
            mPreferenceUtil = new PreferenceUtil(this, "pref_search",
                    MODE_PRIVATE);
        }
        return mPreferenceUtil;
    }

    /**
     * One history entry; Gson reads and writes its fields as objects in the stored JSON array.
     * Only key is set by this class.
     */
    class SearchKey {
        private int index;
        private String key;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

}
