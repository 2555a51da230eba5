/*
 * Searches notice board entries by keyword, or passes keywords on to the product search results
 * screen, depending on the type extra read in initData. distinctLayout picks the panel: with the
 * isSearch extra it shows the history and hot-word tags, otherwise it shows the result list and
 * loads it. A search starts from the keyboard's search action, a history tag or a hot-word tag;
 * for type "2" each resets to page 1 and calls getData, which queries with the edit text's
 * content. Keyword history is kept in preferences as a JSON list of SearchKey, under a key chosen
 * by whether shopType is "-1".
 */
package com.cyveren.yunclient.ui.activity.renzi.gonggao;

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

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.renzi.Board;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.ui.activity.officesp.shopping.activity.SearchResultActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivityMall;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;
import com.cyveren.yunclient.util.DateUtils;
import com.cyveren.yunclient.widget.flowlayout.FlowLayout;
import com.cyveren.yunclient.widget.flowlayout.TagAdapter;
import com.cyveren.yunclient.widget.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view fields carry no access modifier so that NoticeSearchActivity_ViewBinding, in the same
 * package, can assign them; rows are Board.PageInfoBean.ListBean items drawn by setCellData.
 */
public class NoticeSearchActivity extends BaseRefreshActivityMall<Board.PageInfoBean.ListBean, List<Board.PageInfoBean.ListBean>> implements TextView.OnEditorActionListener {

    EditTextWithDel edittext;
    ImageView tv_finish;
    LinearLayout layout_search_tip;
    LinearLayout ll_search_result;
    TagFlowLayout tabFlowLayout;
    RecyclerView mRecyclerView;
    TagFlowLayout mWordFlowLayout;
    /**
     * Copies the isSearch extra in distinctLayout and is set true by each in-page search.
     */
    private boolean isSearch = false;
    /**
     * Set true after a successful getData and not reset here; onResume checks it together with the
     * isSearch extra.
     */
    private boolean resultsShown = false;

    /**
     * Intent extra keys for the values read into type, shopType and fild in initData.
     */
    private static final String A_TYPE = "type";
    private static final String A_SHOPTYPE = "a_shoptype";
    private static final String A_FILD = "a_fild";
    /**
     * "OfficeHome" hands keywords to SearchResultActivity and "2" searches notices on this screen;
     * with any other value, keyboard search and tag clicks only fill the edit text.
     */
    private String type = "";
    /**
     * "-1" selects the separate history key and hides the hot words, while "1" and "2" choose the
     * hot-word request; it defaults to "" when the extra is absent, so the equals calls on it
     * never meet null.
     */
    private String shopType = "";
    private String fild = "";
    /**
     * Newest-first history given to tabFlowLayout; its click listener indexes this list by the
     * clicked position, so it must stay the list the adapter was built from.
     */
    List<SearchKey> history_data;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete://删除所有历史记录
                // Confirming removes only the history key that matches the current shopType, then
                // distinctLayout rebuilds the panel from the emptied store, or reloads results
                // when the isSearch extra is absent.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("确定删除全部历史记录？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (shopType.equals("-1")) {
                            getPreUtils().remove("notice_search_key_gg");
                        } else {
                            getPreUtils().remove("notice_search_key");
                        }
                        distinctLayout();
                    }
                });
                builder.setNeutralButton("取消", null);
                builder.create().show();
                break;
            case R.id.tv_finish:
                finish();
                break;
        }
    }

    /**
     * Both launchers set isSearch true, so the screen opens on the history panel. This form leaves
     * shopType absent, which initData turns into "", and fild null. type must not be null, since
     * initData calls equals on it.
     */
    public static void startSearch(Context context, String type) {
        Intent intent = new Intent(context, NoticeSearchActivity.class);
        intent.putExtra("isSearch", true);
        intent.putExtra(A_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * shopType and fild are passed on to the hot-word request, the history key choice and
     * SearchResultActivity.
     */
    public static void startSearch(Context context, String type, String shopType, String fild) {
        Intent intent = new Intent(context, NoticeSearchActivity.class);
        intent.putExtra("isSearch", true);
        intent.putExtra(A_TYPE, type);
        intent.putExtra(A_SHOPTYPE, shopType);
        intent.putExtra(A_FILD, fild);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.ac_notice_search);
    }

    @Override
    protected void initData(Bundle arg0) {
        initAdapter(mRecyclerView, 1);
        edittext.setOnEditorActionListener(this);
        type = getIntent().getStringExtra(A_TYPE);
        shopType = getIntent().getStringExtra(A_SHOPTYPE);
        if (shopType == null) {
            shopType = "";
        }
        fild = getIntent().getStringExtra(A_FILD);
        if (type.equals("OfficeHome")) {
            edittext.setHint("搜索商品");
        }
        // For "-1" the whole hot-word area, label row included, is hidden; initWordView still runs
        // but sends no request for that value.
        if (shopType.equals("-1")) {
            findViewById(R.id.ll_layout_word).setVisibility(View.GONE);
            mWordFlowLayout.setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_layout_word).setVisibility(View.VISIBLE);
            mWordFlowLayout.setVisibility(View.VISIBLE);
        }
        initWordView();
    }

    private void initWordView() {
      // Only "1" and "2" send a request, each to its own endpoint; any other shopType leaves the
      // hot-word tags empty.
      if (shopType.equals("1")) {

        ApiClient5.getApis_Office().getBannerBgWords().enqueue(new Callback<BaseMode>() {
            @Override
            public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                Log.d("热词", "initWordView: "+ JSON.toJSONString(response.body()));
                List<SearchKey> searchKeyList=new ArrayList<>();
                // A null body returns before showWordData, leaving the tags as they were.
                if (response.body() == null) {
                    return;
                }
                // Codes 200 and 0 both count as success; data is taken as a list of strings and
                // each becomes a SearchKey whose index is its position, so ["a","b"] gives (0,"a")
                // and (1,"b").
                if (response.body().getCode() == 200 || response.body().getCode() == 0) {
                    List<String> searchKeys = (List<String>) response.body().getData();
                    for (int i = 0; i < searchKeys.size(); i++) {
                        SearchKey searchKey = new SearchKey();
                        searchKey.setIndex(i);
                        searchKey.setKey(searchKeys.get(i));
                        searchKeyList.add(searchKey);
                    }
                }

                // Runs even when the code is not accepted, then with an empty list, clearing any
                // shown tags; the "2" branch below refreshes only on success.
                showWordData(searchKeyList);
            }

            // Network failures are ignored and the hot-word area keeps its prior state.
            @Override
            public void onFailure(Call<BaseMode> call, Throwable t) {

            }
        });
    } else if (shopType.equals("2")) {
        ApiClient5.getApis_Office().getBannerLbWords().enqueue(new Callback<BaseMode>() {
            @Override
            public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                Log.d("热词", "initWordView: "+ JSON.toJSONString(response.body()));
                List<SearchKey> searchKeyList=new ArrayList<>();
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 200 || response.body().getCode() == 0) {
                    List<String> searchKeys = (List<String>) response.body().getData();
                    for (int i = 0; i < searchKeys.size(); i++) {
                        SearchKey searchKey = new SearchKey();
                        searchKey.setIndex(i);
                        searchKey.setKey(searchKeys.get(i));
                        searchKeyList.add(searchKey);
                    }

                    showWordData(searchKeyList);
                }
            }

            @Override
            public void onFailure(Call<BaseMode> call, Throwable t) {

            }
        });
    }
    }

    /**
     * The click listener captures searchKeyList, so each tag position maps into the list that
     * built the tags.
     */
    private void showWordData(List<SearchKey> searchKeyList) {
        mWordFlowLayout.setAdapter(new TagAdapter<SearchKey>(searchKeyList) {
            @Override
            public View getView(FlowLayout parent, int position, SearchKey searchKey) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tagview, mWordFlowLayout, false);
                tv.setText(searchKey.getKey());
                return tv;
            }
        });
        mWordFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //添加缓存并且跳转
                edittext.setText(searchKeyList.get(position).getKey());
                // In OfficeHome mode the hot word is saved to history before the results screen
                // opens; in type "2" it is searched here without being saved, unlike a keyboard
                // search.
                if (type.equals("OfficeHome")) {
                    addKeyToPre(searchKeyList.get(position).getKey());//排重

                    SearchResultActivity.start(mContext, "", searchKeyList.get(position).getKey(), shopType, fild);
                } else if (type.equals("2")) {
                    currentPage = 1;
                    showLoadingDialog();
                    isSearch = true;
                    getData("");
                }
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning from a result or detail screen reloads the history,
        // or reloads page 1 of the results. Results of an in-page search are kept as shown.
        super.onResume();
        //判断跳转到搜索页面还是本页面
        if (!resultsShown || !getIntent().getBooleanExtra("isSearch", false)) {
            distinctLayout();
        }
    }

    @Override
    protected void getData(String searchString) {
        // The searchString argument is not used: the keyword is the trimmed edit text, so callers
        // set the text first, as the tag listeners do. Ten rows per page; the cid and eid strings
        // from AppContext must be numeric or parseInt throws before any request is sent.
        ApiClient2.getApis_Renzi().getBoard(currentPage, 10, Integer.parseInt(AppContext.getInstance().getCid()), Integer.parseInt(AppContext.getInstance().getEId()), null, edittext.getText().toString().trim()).enqueue(new MyCallback2<Board.PageInfoBean>() {
            @Override
            public void onSuccess(Board.PageInfoBean data, String total) {
                // Set on each success, so a page 1 with no rows shows the no-result image and
                // text.
                mAdapter.setEmptyView(setNoView(R.mipmap.notice_search_back, "搜索不到相关内容~"));
                // Page 1 replaces the list. A later page is appended when it holds any items.
                if (currentPage == 1) {
                    mAdapter.setNewData(data.getList());
                } else {
                    if (!data.getList().isEmpty())
                        mAdapter.addData(data.getList());
                }
                resultsShown = true;

                // Switches to the result panel even when the search came from the history panel.
                layout_search_tip.setVisibility(View.GONE);
                ll_search_result.setVisibility(View.VISIBLE);
                dismissLoadingDialog();
            }

            // The panels are left as they were; the error goes to showRequestError.
            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }

            // Left empty; only the two-argument onSuccess applies results.
            @Override
            public void onSuccess(Board.PageInfoBean data, Board.PageInfoBean statis, String total) {

            }
        });
    }

    /**
     * Inflates the empty-state layout without a parent and fills in its image and text.
     */
    private View setNoView(int drawable, String text) {
        View view = LayoutInflater.from(mContext).inflate
                (R.layout.new_view_empty, null);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        TextView t = (TextView) view.findViewById(R.id.text);
        image.setImageResource(drawable);
        t.setText(text);
        return view;
    }

    @Override
    protected void setCellData(BaseViewHolder helper, Board.PageInfoBean.ListBean item) {
        String title;
        // substring(0, 10) throws for subjects under 10 characters, and the catch then shows the
        // subject whole. Example: "Holiday notice for staff" becomes "Holiday no.....", "Meeting"
        // stays "Meeting", and a null subject is also caught, leaving the title null.
        try {
            title = item.getSubject().substring(0, 10) + ".....";
        } catch (Exception e) {
            title = item.getSubject();
        }
        // The status view shows only when status is 1.
        helper.setText(R.id.title, title)
                .setText(R.id.time, DateUtils.getDateStr(item.getCreate_time()))
                .setVisible(R.id.status, item.getStatus() == 1);
    }

    public void distinctLayout() {
        // Re-reads the launch extra on every call, so an in-page search that set isSearch does not
        // change which panel is chosen here.
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        if (isSearch) {//显示搜索界面
            initTagView();
            layout_search_tip.setVisibility(View.VISIBLE);
            ll_search_result.setVisibility(View.GONE);
        } else {//显示搜索结果界面
            layout_search_tip.setVisibility(View.GONE);
            ll_search_result.setVisibility(View.VISIBLE);
            // Without the isSearch extra the screen opens on results and loads currentPage with
            // whatever the edit text holds, which may be empty.
            showLoadingDialog();
            getData("");
        }
    }

    public void initTagView() {
        // Reloaded from preferences on each call, so a key saved by a search appears on the next
        // resume.
        history_data = getKeyFromPre();
        tabFlowLayout.setAdapter(new TagAdapter<SearchKey>(history_data) {
            @Override
            public View getView(FlowLayout parent, int position, SearchKey searchKey) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tagview, tabFlowLayout, false);
                tv.setText(searchKey.getKey());
                return tv;
            }
        });
        tabFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                edittext.setText(history_data.get(position).getKey());
                // Unlike a hot-word click, a history click in OfficeHome mode does not save the
                // key again, so its place in the history is unchanged.
                if (type.equals("OfficeHome")) {
                    SearchResultActivity.start(mContext, "", history_data.get(position).getKey(), shopType, fild);

                } else if (type.equals("2")) {
                    currentPage = 1;
                    showLoadingDialog();
                    isSearch = true;
                    getData("");
                }
                return true;
            }
        });
    }

    public List<SearchKey> getKeyFromPre() {
        List<SearchKey> all_history_data = new ArrayList<>();
        List<SearchKey> return_history_data = new ArrayList<>();
        String jsonStr;
        // A missing key reads as an empty JSON list.
        if (shopType.equals("-1")) {
            jsonStr = getPreUtils().getString("notice_search_key_gg", "[]");  //获取string类型的值
        } else {
            jsonStr = getPreUtils().getString("notice_search_key", "[]");  //获取string类型的值

        }
        // Any exception, such as malformed JSON or a stored value that parses to null, is
        // swallowed and the empty list is returned.
        try {
            Type all_historyType = new TypeToken<List<SearchKey>>() {
            }.getType();
            all_history_data = new Gson().fromJson(jsonStr, all_historyType);
            Log.i("notice_search_key", "" + all_history_data.size());
            // Walks the stored list from its end, since addKeyToPre appends new keys last, and
            // stops at 20. Example: 25 stored keys k1..k25 give k25 down to k6.
            for (int i = all_history_data.size() - 1; i >= 0; --i) {
                return_history_data.add(all_history_data.get(i));
                if (return_history_data.size() >= 20) {
                    break;
                }
            }
            return return_history_data;
        } catch (Exception e) {

        }
        return return_history_data;
    }

    //把关键字添加进缓存
    public void addKeyToPre(String text) {
        // Read, append, dedupe, write: the new key goes last, quchong moves it past any older copy
        // and caps the list, and the result is saved under the key for the current shopType. When
        // the stored value parses to null, nothing is saved.
        List<SearchKey> all_history_data = addKeyFromPre();
        if (all_history_data != null) {
            SearchKey searchKey = new SearchKey();
            searchKey.setKey(text);
            all_history_data.add(searchKey);
            all_history_data = quchong(all_history_data);
            String newjsonStr = new Gson().toJson(all_history_data);
            if (shopType.equals("-1")) {
                getPreUtils().put("notice_search_key_gg", newjsonStr);
            } else {
                getPreUtils().put("notice_search_key", newjsonStr);
            }
        }
    }

    //从缓存读取关键字列表
    public List<SearchKey> addKeyFromPre() {
        // Returns the whole stored list in stored order, oldest first, without the 20 limit; a
        // parse exception yields an empty list, but a value that parses to null comes back as
        // null.
        String jsonStr;
        List<SearchKey> all_history_data = new ArrayList<>();
        if (shopType.equals("-1")) {
            jsonStr = getPreUtils().getString("notice_search_key_gg", "[]");//获取string类型的值
        } else {
            jsonStr = getPreUtils().getString("notice_search_key", "[]");//获取string类型的值
        }
        try {
            Type type = new TypeToken<List<SearchKey>>() {
            }.getType();
            all_history_data = new Gson().fromJson(jsonStr, type);
        } catch (Exception e) {
        }
        return all_history_data;

    }

    //数据去重
    public List<SearchKey> quchong(List<SearchKey> historyData_list) {
        // Keeps one entry per key, placed where that key last occurs, because each item drops an
        // earlier copy before being appended. Example: [a, b, c, a] becomes [b, c, a].
        List<SearchKey> return_list = new ArrayList<>();
        for (int i = 0; i < historyData_list.size(); ++i) {
            for (int j = 0; j < return_list.size(); ++j) {
                if (historyData_list.get(i).getKey().equals(return_list.get(j).getKey())) {
                    return_list.remove(j);
                    break;
                }
            }
            return_list.add(historyData_list.get(i));
        }
        // Then removes entries from the front, the oldest keys, while more than 20 remain; a
        // 21-entry list loses its first entry.
        for (int i = 0; i < return_list.size(); ++i) {
            if (return_list.size() > 20) {
                return_list.remove(0);
            }
        }
        return return_list;
    }

    //搜索键盘的搜索监听
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; both modes save a non-empty keyword to
        // history before searching, and a blank one only shows a toast.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = edittext.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                if (type.equals("OfficeHome")) {
                    //把输入的数据存入缓存里面(先重复)
                    addKeyToPre(keyword);
                    SearchResultActivity.start(mContext, "", keyword, shopType, fild);
                } else if (type.equals("2")) {
                    addKeyToPre(keyword);
                    currentPage = 1;
                    showLoadingDialog();
                    isSearch = true;
                    getData("");
                }
            } else {
                showToast("请先输入关键字");
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // The clicked row's id is the only value passed to GonggaoDetailActivity.
        Board.PageInfoBean.ListBean bean = (Board.PageInfoBean.ListBean) adapter.getData().get(position);
        Bundle b = new Bundle();
        b.putInt("id", bean.getId());
        gotoActivity(GonggaoDetailActivity.class, b);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_gonggao;
    }

    /**
     * Left empty because results are applied in getData's own callback.
     */
    @Override
    public void onSuccess(List<Board.PageInfoBean.ListBean> data, String total) {
    }

    /**
     * Serialized by Gson as history entries with fields index and key; only hot words set index,
     * so saved history entries keep 0.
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
