/*
 * Runs the mall's product search and list screen: it shows either a search-tip panel with history
 * and hot-word tags, or a result list fetched page by page from the mall API. getData sends the
 * request, and its callback passes items through postData, which drops stock_status 2 entries. For
 * "set" loads, showInterData and numberData keep requesting pages until ten items are gathered in
 * mList or page 10 is reached. Any overshoot is recorded in number and chaNumber so the next "add"
 * load skips items already shown. Search history is kept as JSON in the "pref_search" preferences,
 * deduplicated and capped at 20, and the sort tabs and layout toggle restart loading from page 1.
 */
package com.cyveren.yunclient.ui.activity.mall.goods;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.mall.SearchBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.ui.base.BaseRefreshActivityMall;
import com.cyveren.yunclient.ui.shop.ShopWebActivity;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.PreferenceUtil;
import com.cyveren.yunclient.widget.Popup_TabSelectL;
import com.cyveren.yunclient.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索
 */

public class ProductListActivity extends BaseRefreshActivityMall<SearchBean, List<SearchBean>> implements TextView.OnEditorActionListener {

    /**
     * Bound by ButterKnife, which requires these view fields to be non-private.
     */
    @BindView(R.id.et_search)
    EditTextWithDel mEdittext;
    @BindView(R.id.switch_view)
    ImageView mIcRoundRect;
    @BindView(R.id.flow_layout)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.flow_wordlayout)
    TagFlowLayout mWordFlowLayout;
    @BindView(R.id.layout_search_tip)
    LinearLayout mLayoutSearchTip;
    @BindView(R.id.layout_result)
    LinearLayout mLayoutResult;

    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.tab1_tv)
    TextView mTab1Tv;
    @BindView(R.id.tab2_tv)
    TextView mTab2Tv;
    @BindView(R.id.tab3_tv)
    TextView mTab3Tv;

    @BindView(R.id.tab3_image)
    ImageView image_tab3;
    @BindView(R.id.tab1_image)
    ImageView image_tab1;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.activity_mall_search)
    LinearLayout mActivityMallSearch;

    Popup_TabSelectL pop_left;
    /**
     * Created lazily by getPreUtils; always read through that method, never directly.
     */
    PreferenceUtil mPreferenceUtil;
    /**
     * Sort field sent to getProductList: "" for the default tab, "pnum" for tab 2 and "price" for
     * tab 3.
     */
    private String sort = "";
    /**
     * False means a single-column list and true a two-column grid; setCellData reads it to decide
     * which cell views to fill.
     */
    private boolean isSwitch = false;
    /**
     * Read from the intent in distinctLayout to choose between the search-tip panel and loading a
     * list at once.
     */
    private boolean isSearch = false;
    /**
     * Shop id from startSearchInShop, passed as the last argument of getProductList.
     */
    private String sid;
    /**
     * Category id from start(); sent with every product-list request.
     */
    private String catId;
    private String slid;
    /**
     * Read from the intent and sent with each request.
     */
    private String flid;

    /**
     * Tab-3 state: 0 default, 1 sales, 2 price ascending, 3 price descending; selected(3) uses 2
     * and 3 to pick the arrow icon.
     */
    private int rule = 0;
    /**
     * Price direction sent with the request: "asc", "desc", or "" when price sorting is off.
     */
    private String sort_type = "";

    /**
     * Accumulates filtered items across the pages fetched recursively during one "set" load, until
     * ten are gathered.
     */
    private List<SearchBean> mList = new ArrayList<>();
    /**
     * "正常" means add pages are appended whole; "过量" means the last "set" load took only part of a
     * page, so the next "add" page must drop its first chaNumber items.
     */
    private String number = "正常";
    /**
     * Number of items taken from the page that pushed the gathered total past ten.
     */
    private int chaNumber = 0;
    /**
     * Running item count during the recursive "set" load; numberData compares it against ten.
     */
    private int indexNumber = 0;

    /**
     * Opens the tip panel with history and hot words; nothing loads until the user searches.
     */
    public static void startSearch(Context context) {//综合搜索
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra("isSearch", true);
        context.startActivity(intent);
    }

    /**
     * No isSearch extra, so distinctLayout loads the category list immediately.
     */
    public static void start(Context context, String catId) {//跳转到列表数据页
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra("catId", catId);
        context.startActivity(intent);
    }

    /**
     * Opens the tip panel, and any search made from it is limited to the given shop id.
     */
    public static void startSearchInShop(Context context, String sid) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra("isSearch", true);
        intent.putExtra("sid", sid);
        context.startActivity(intent);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_product_list;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mall_search);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Extras are read before distinctLayout because it may call getData, which sends catId,
        // flid and sid. The response reaches the callback on the main thread only after initData
        // returns, so the later initAdapter call still comes first.
        mEdittext.setOnEditorActionListener(this);
        sid = getIntent().getStringExtra("sid");
        catId = getIntent().getStringExtra("catId");
        slid = getIntent().getStringExtra("slid");
        flid = getIntent().getStringExtra("flid");

        initWordView();
        distinctLayout();
        // Marks the default tab as selected, matching the initial empty sort and sort_type.
        selected(1);
        // Kept hidden until a response arrives; onResponse shows it again.
        mIcRoundRect.setVisibility(View.GONE);
        if (!isSwitch) {
            mIcRoundRect.setImageResource(R.mipmap.ic_rectangle);
            initAdapter(mRecyclerView, 0);
        } else {
            mIcRoundRect.setImageResource(R.mipmap.ic_rounded);
            initAdapter(new GridLayoutManager(this, 2), mRecyclerView, 0, 0);
        }
    }


    @Override
    protected void getData(String loading) {
        // A fresh "set" load from page 1 clears any leftover overflow state, so the next "add"
        // page is not trimmed by mistake.
        if ("set".equals(loading) && currentPage == 1) {
            number = "正常";
        }
        showLoadingDialog();
        Log.d("ProducListActivity", "getData: " + getUid() + "-->" + catId + "-->" + currentPage + "-->" + flid + "-->" + sort + "-->" +
                mEdittext.getText().toString().trim() + "-->" + sort_type);

        // Every request sends the current query text together with the sort fields; currentPage
        // selects the page.
        ApiClient.getApis_Mall().getProductList(getUid(), catId, currentPage, flid, sort, mEdittext.getText().toString().trim(), sort_type, sid).enqueue(new Callback<BaseMode<List<SearchBean>>>() {
            @Override
            public void onResponse(Call<BaseMode<List<SearchBean>>> call, Response<BaseMode<List<SearchBean>>> response) {
                Log.d("ProducListActivity", "refreshUiwithoutPop: " + JSON.toJSONString(response != null && response.body() != null ? response.body().getData() : null));
                if (response != null && response.body() != null) {
                    // A non-200 code on page 1 switches to the result layout with the list emptied,
                    // and returns.
                    if (currentPage == 1 && response.body().getCode() != 200) {
                        mAdapter.setNewData(null);
                        mIcRoundRect.setVisibility(View.GONE);
                        mLayoutSearchTip.setVisibility(View.GONE);
                        mLayoutResult.setVisibility(View.VISIBLE);
                        dismissLoadingDialog();
                        return;
                    }


                    // A null page after page 1 ends loading. Inside a recursive "set" load it
                    // shows what mList has gathered; for an "add" load it tells the adapter there
                    // are no more pages.
                    if (currentPage > 1 && response.body().getData() == null) {
                        if ("set".equals(loading)) {
                            mAdapter.setNewData(mList);
                        } else {
                            mAdapter.loadMoreEnd(false);
                        }
                        dismissLoadingDialog();
                        return;
                    }

                    // When the first item's sku equals the query text exactly, the raw list is
                    // shown without the stock filter and paging is turned off. This is the only
                    // path where out-of-stock items reach setCellData.
                    if (response.body().getData() != null && !response.body().getData().isEmpty()
                            && response.body().getData().get(0).getSku().equals(mEdittext.getText().toString().trim())) {
                        mAdapter.setEnableLoadMore(false);
                        mAdapter.setNewData(response.body().getData());
                        dismissLoadingDialog();
                    } else {
                        mAdapter.setEnableLoadMore(true);
                        showInterData(response, loading);
                    }

                    // Reached for every non-early-returning response, including ones where
                    // showInterData is still loading further pages.
                    mIcRoundRect.setVisibility(View.VISIBLE);
                    mLayoutSearchTip.setVisibility(View.GONE);
                    mLayoutResult.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<BaseMode<List<SearchBean>>> call, Throwable t) {
                // With an empty query a generic no-data image is used; otherwise a not-found image
                // is shown.
                mAdapter.setEmptyView(getEmptyView(TextUtils.isEmpty(mEdittext.getText().toString().trim()) ? R.mipmap.icon_no_data_red : R.mipmap.icon_sousuobudaoxaingguanxinxi));
                mLayoutSearchTip.setVisibility(View.GONE);
                mLayoutResult.setVisibility(View.VISIBLE);
                dismissLoadingDialog();
            }
        });
    }

    /*加载的数据逻辑过滤处理*/
    private void showInterData(Response<BaseMode<List<SearchBean>>> response, String loading) {
        // postData removes stock_status 2 items, so a page can hold fewer than ten entries even
        // when the server sent ten.
        List<SearchBean> tempList = new ArrayList<>();
        tempList.addAll(postData(response.body().getData()));
        if (loading.equals("set")) {
            // A short page during a "set" load starts or continues the recursive fill that tries
            // to reach ten items.
            if (tempList.size() < 10) {
                // First page is short: reset mList with these items and request page 2. For
                // example, 4 items leave mList at 4 and currentPage at 2.
                if (currentPage == 1) {
                    if (mList.size() > 0) {
                        mList.clear();
                    }

                    mList.addAll(tempList);
                    indexNumber = mList.size();
                    currentPage++;
                    getData("set");//小于10第一次加载时，开启递归加载第2页数据

                } else if (currentPage == 2 || currentPage == 3 || currentPage == 4 || currentPage == 5 || currentPage == 6 || currentPage == 7 || currentPage == 8 || currentPage == 9 || currentPage == 10) {
                    if (response.body().getData() != null) {

                        numberData(tempList);

                    } else {
                        // Shows whatever has been cached so far and stops the fill.
                        mAdapter.setNewData(mList);
                        dismissLoadingDialog();
                    }
                }
            } else {
                // A full first page is shown as is; mList is not touched.
                if (currentPage == 1) {
                    mAdapter.setNewData(tempList);
                    dismissLoadingDialog();
                } else {
                    // A full page after page 1 only fills the gap up to ten. Example: mList holds
                    // 3 and page 2 brings 12, so chaNumber is 7 and the first 7 are appended.
                    chaNumber = (10 - mList.size());
                    List<SearchBean> easylist = new ArrayList<>();
                    for (int j = 0; j < chaNumber; j++) {
                        easylist.add(tempList.get(j));
                    }

                    mList.addAll(mList.size(), easylist);
                    mAdapter.setNewData(mList);
                    // Rewinds currentPage by one and flags "过量", so the add branch below drops the
                    // first chaNumber entries, the ones already appended.
                    currentPage--;
                    number = "过量";
                    dismissLoadingDialog();

                }
            }
        } else if (loading.equals("add")) {
            // Normal paging appends the whole filtered page.
            if (number.equals("正常")) {
                mAdapter.addData(tempList);
                dismissLoadingDialog();
            } else if (number.equals("过量")) {
                number = "正常";
                List<SearchBean> easylist = new ArrayList<>();
                for (int j = 0; j < tempList.size(); j++) {
                    if (j >= chaNumber) {
                        easylist.add(tempList.get(j));
                    }
                }
                mAdapter.addData(easylist);
                dismissLoadingDialog();
            }
        }

    }


    /**
     * Adds the new page's size to the running count and branches on whether the total is below,
     * at, or above ten.
     */
    private void numberData(List<SearchBean> tempList) {
        indexNumber = indexNumber + tempList.size();
        // Still short: append everything and fetch the next page, unless page 10 has been reached,
        // where the cache is shown as is.
        if (indexNumber < 10) {
            mList.addAll(mList.size(), tempList);
            indexNumber = mList.size();

            if (currentPage == 10) {//mList为缓存数据
                mAdapter.setNewData(mList);//至第10页时仍小于10，则返回已缓存的数据
                dismissLoadingDialog();
            } else {
                currentPage++;
                getData("set");//仍小于10时，继续递归加载下一页数据
            }
        } else if (indexNumber == 10) {//等于10
            mList.addAll(mList.size(), tempList);
            mAdapter.setNewData(mList);
            dismissLoadingDialog();
        } else {
            chaNumber = (10 - mList.size());
            List<SearchBean> easylist = new ArrayList<>();
            for (int j = 0; j < chaNumber; j++) {
                easylist.add(tempList.get(j));
            }
            mList.addAll(mList.size(), easylist);
            mAdapter.setNewData(mList);
            currentPage--;
            number = "过量";
            dismissLoadingDialog();
        }
    }

    /**
     * Keeps every item whose stock_status is not 2. Null data also sets the empty view and yields
     * an empty list, so callers never receive null.
     */
    private List<SearchBean> postData(List<SearchBean> data) {
        List<SearchBean> mData = new ArrayList<>();
        if (data == null) {
            mAdapter.setEmptyView(getEmptyView(TextUtils.isEmpty(mEdittext.getText().toString().trim()) ? R.mipmap.icon_no_data_red : R.mipmap.icon_sousuobudaoxaingguanxinxi));
            return new ArrayList<>();
        }

        for (SearchBean tempData : data) {
            if (tempData.getStock_status() != 2) {
                mData.add(tempData);
            }
        }
        return mData;
    }

    @Override
    public void onSuccess(List<SearchBean> response, String server) {
    }


    /**
     * Error hook from the base class. Only a no-data code on page 1 is treated as an empty search
     * result; every other case goes to showRequestError.
     */
    @Override
    protected void onFailure(int rspCode, String msg) {//判定是因为列表的为空值才搜索不到
        mAdapter.setEmptyView(getEmptyView(TextUtils.isEmpty(mEdittext.getText().toString().trim()) ? R.mipmap.icon_no_data_red : R.mipmap.icon_sousuobudaoxaingguanxinxi));
        dismissLoadingDialog();
        if (StatusCode.ERROR_NODATA == rspCode && currentPage == 1) {
            mLayoutSearchTip.setVisibility(View.GONE);
            mLayoutResult.setVisibility(View.VISIBLE);
            mAdapter.setNewData(new ArrayList<>());
        } else {
            showRequestError(rspCode, msg);
        }
    }

    @Override
    protected void setCellData(BaseViewHolder helper, SearchBean item) {
        // Both modes share item_product_list; each branch fills its own set of views and toggles
        // the other block's visibility.
        if (!isSwitch) {
            helper.setText(R.id.price, "¥" + item.getPrice());
            Glide.with(this).load(item.getPic()).into((ImageView) helper.getView(R.id.pic));
            // setGone with true makes a view visible, so disable_logo appears only for
            // stock_status 2 items.
            helper.setGone(R.id.item_list, true).setGone(R.id.disable_logo, item.getStock_status() == 2 ? true : false);
            ((TextView) helper.getView(R.id.title)).setText(Html.fromHtml(getType(item.getType(), item.getName()), new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    Drawable drawable = ContextCompat.getDrawable(mContext, id);
                    // Without bounds, an inline drawable in a Spanned would have zero size and not
                    // be drawn.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));

        } else {
            helper.setText(R.id.grid_price, "¥" + item.getPrice());
            RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.item_commodity);
            // Grid cells get a 10dp margin on every side, converted to pixels for the screen
            // density.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.setMargins(CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10));
            relativeLayout.setLayoutParams(layoutParams);
            Glide.with(this).load(item.getPic()).into((ImageView) helper.getView(R.id.pic));
            // Hides the list block and shows the grid block; the disabled overlay follows stock
            // status as in list mode.
            helper.setGone(R.id.item_list, false).setGone(R.id.item, true).setGone(R.id.disable, item.getStock_status() == 2 ? true : false);

            ((TextView) helper.getView(R.id.tv_title)).setText(Html.fromHtml(getType(item.getType(), item.getName()), new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    Drawable drawable = ContextCompat.getDrawable(mContext, id);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));

        }
    }


    /**
     * Prefixes the name with an img tag for types 0 to 2. Any other type returns the plain name.
     */
    public String getType(int type, String name) {
        // Example: type 1 with name "Tea" gives an img tag whose src is the numeric id of
        // ic_goods_type1, followed by two spaces and "Tea".
        String str = name;
        switch (type) {
            case 0:
                str = "<img src=\"" + R.mipmap.ic_goods_type0 + "\">  " + name;
                break;
            case 1:
                str = "<img src=\"" + R.mipmap.ic_goods_type1 + "\">  " + name;
                break;
            case 2:
                str = "<img src=\"" + R.mipmap.ic_goods_type2 + "\">  " + name;
                break;

        }
        return str;
    }

    /**
     * Also called after history is cleared, to rebuild the history tags from the now-empty
     * preference. When the screen was opened without isSearch, that call reloads the list instead.
     */
    public void distinctLayout() {
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        if (isSearch) {
            initTagView();
            mLayoutSearchTip.setVisibility(View.VISIBLE);
            mLayoutResult.setVisibility(View.GONE);
        } else {
            mLayoutSearchTip.setVisibility(View.GONE);
            mLayoutResult.setVisibility(View.VISIBLE);
            showLoadingDialog();
            getData("set");
        }
    }

    /**
     * Fetches hot search words and turns each string into a SearchKey holding its position.
     * Tapping one fills the search box, saves it to history and reloads from page 1.
     */
    private void initWordView() {

        ApiClient5.getApis_Office().getBannerWords().enqueue(new Callback<BaseMode>() {
            @Override
            public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                Log.d("热词", "initWordView: " + JSON.toJSONString(response.body()));

                List<SearchKey> searchKeyList = new ArrayList<SearchKey>();
                List<String> data = new ArrayList<String>();

                // With no body, the tag adapter is never set; a code other than 200 or 0 installs
                // an empty adapter.
                if(response.body() == null)return;
                if(response.body().getCode() == 200 || response.body().getCode() == 0){
                    // The untyped BaseMode data is cast to a list of strings; each element becomes
                    // a tag label.
                    data = (List<String>) response.body().getData();
                    for (int i = 0; i < data.size(); i++) {
                        SearchKey searchKey = new SearchKey();
                        searchKey.setIndex(i);
                        searchKey.setKey(data.get(i));
                        searchKeyList.add(searchKey);
                    }
                }

                mWordFlowLayout.setAdapter(new com.cyveren.yunclient.widget.flowlayout.TagAdapter<SearchKey>(searchKeyList) {
                    @Override
                    public View getView(com.cyveren.yunclient.widget.flowlayout.FlowLayout parent, int position, SearchKey s) {
                        TextView wordTextView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tagview,
                                mWordFlowLayout, false);
                        wordTextView.setText(s.getKey());
                        return wordTextView;
                    }
                });
                mWordFlowLayout.setOnTagClickListener(new com.cyveren.yunclient.widget.flowlayout.TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, com.cyveren.yunclient.widget.flowlayout.FlowLayout parent) {
                        currentPage = 1;
                        mEdittext.setText(searchKeyList.get(position).getKey());
                        addKeyToPre(searchKeyList.get(position).getKey());
                        getData("set");
                        return true;
                    }
                });

            }

            @Override
            public void onFailure(Call<BaseMode> call, Throwable t) {

            }
        });

    }

    /**
     * 历史搜索
     */
    List<SearchKey> history_data;

    /**
     * History tags come from getKeyFromPre, newest first and at most 20.
     */
    public void initTagView() {
        history_data = getKeyFromPre();
        mTagFlowLayout.setAdapter(new com.cyveren.yunclient.widget.flowlayout.TagAdapter<SearchKey>(history_data) {
            @Override
            public View getView(com.cyveren.yunclient.widget.flowlayout.FlowLayout parent, int position, SearchKey s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tagview,
                        mTagFlowLayout, false);
                tv.setText(s.getKey());
                return tv;
            }

        });

        mTagFlowLayout.setOnTagClickListener(new com.cyveren.yunclient.widget.flowlayout.TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, com.cyveren.yunclient.widget.flowlayout.FlowLayout parent) {
                currentPage = 1;
                mEdittext.setText(history_data.get(position).getKey());
                // Re-saving the tapped key moves it to the newest position, because quchong
                // removes the earlier copy before appending.
                addKeyToPre(history_data.get(position).getKey());
                getData("set");
                return true;
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 搜索按键action
        if (actionId == 3) {//EditorInfo.IME_ACTION_SEARCH:
            String wd = mEdittext.getText().toString().trim();
            if (!TextUtils.isEmpty(wd)) {
                addKeyToPre(wd);
                currentPage = 1;
                showLoadingDialog();
                isSearch = true;
                getData("set");
            } else {
                showToast("请先输入关键字");
            }

        }
        // Returning false lets the editor carry out its default handling after the search starts.
        return false;
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // The item is read from the adapter's current data, so this is correct in both the
        // sku-match path and normal paging.
        SearchBean searchBean = (SearchBean) mAdapter.getData().get(position);
        Bundle bundle = new Bundle();

        // Type 0 opens the web shop page under the key "skuId"; types 1 and 2 open the goods
        // detail page under "skuid". Other types do nothing.
        switch (searchBean.getType()) {
            case 0:
                bundle.putInt("type", 1);
                bundle.putString("skuId", searchBean.getSku());
                gotoActivity(ShopWebActivity.class, bundle);
                break;
            case 1:
                bundle.putString("skuid", searchBean.getSku());
                gotoActivity(DetailGoodsActivity.class, bundle);
                break;
            case 2:
                bundle.putString("skuid", searchBean.getSku());
                gotoActivity(DetailGoodsActivity.class, bundle);
                break;
        }
    }

    /**
     * Highlights one of the three tabs. For id 3 the arrow icon depends on rule, and a rule other
     * than 2 or 3 leaves the icons unchanged.
     */
    public void selected(int id) {
        mTab1Tv.setSelected(1 == id);
        mTab2Tv.setSelected(2 == id);
        mTab3Tv.setSelected(3 == id);
        switch (id) {
            case 1:
                image_tab1.setImageResource(R.mipmap.one_desc_on_icon);
                image_tab3.setImageResource(R.mipmap.two_sort_icon);
                break;
            case 2:
                image_tab1.setImageResource(R.mipmap.one_desc_off_icon);
                image_tab3.setImageResource(R.mipmap.two_sort_icon);
                break;
            case 3:
                if (rule == 2) {
                    image_tab1.setImageResource(R.mipmap.one_desc_off_icon);
                    image_tab3.setImageResource(R.mipmap.two_asc_icon);
                } else if (rule == 3) {
                    image_tab1.setImageResource(R.mipmap.one_desc_off_icon);
                    image_tab3.setImageResource(R.mipmap.two_desc_icon);
                }
                break;
        }
    }

    // 设置点击事件
    public void bindClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_delete://清空历史缓存
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("确定删除全部历史记录？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes all stored history, then distinctLayout re-reads the empty list
                        // into the tag view.
                        getPreUtils().remove("product_list_key");//清除，再调用distinctLayout重新抓去数据更新控件
                        distinctLayout();
                    }
                });
                builder.setNeutralButton("取消", null);
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            // Rebuilds the adapter with the matching layout manager, saves the choice under
            // "isSwitchProduct", and reloads page 1 so cells are bound with the new mode.
            case R.id.ic_round_rect://点击切换搜索列表相间显示
                if (!isSwitch) {
                    isSwitch = true;
                    mIcRoundRect.setImageResource(R.mipmap.ic_rounded);
                    initAdapter(new GridLayoutManager(this, 2), mRecyclerView, 0, 0);
                    getPreUtils().put("isSwitchProduct", isSwitch);
                } else {
                    isSwitch = false;
                    initAdapter(mRecyclerView, 0);
                    mIcRoundRect.setImageResource(R.mipmap.ic_rectangle);
                    getPreUtils().put("isSwitchProduct", isSwitch);
                }
                currentPage = 1;
                getData("set");
                mAdapter.notifyDataSetChanged();
                break;
            // Default tab: clears every sort field and sets rule to 0, so the next tap on tab 3
            // starts with ascending price.
            case R.id.tab1_ll:
                selected(1);
                currentPage = 1;
                rule = 0;
                sort = "";
                sort_type = "";
                isSearch = true;
                getData("set");
                break;
            case R.id.tab2_ll:
                selected(2);
                currentPage = 1;
                isSearch = true;
                rule = 1;
                sort = "pnum";
                sort_type = "";
                getData("set");
                break;
            // The first tap on tab 3, or any tap while rule is not 2, sorts price ascending.
            // Tapping again while ascending switches to descending, and the next tap goes back to
            // ascending.
            case R.id.tab3_ll:
                if (rule == 2) {
                    rule = 3;
                    sort_type = "desc";
                } else {
                    rule = 2;
                    sort_type = "asc";
                }
                sort = "price";
                selected(3);
                currentPage = 1;
                isSearch = true;
                getData("set");
                break;
        }
    }

    /**
     * 搜索键值缓存
     */
    public void addKeyToPre(String key) {
        // Reads the stored list, appends the key at the end (newest), deduplicates and caps it,
        // then writes it back as JSON. A null list skips saving.
        List<SearchKey> keyList = addKeyFromPre();
        if (keyList != null) {
            SearchKey SearchKey = new SearchKey();
            SearchKey.setKey(key);
            keyList.add(SearchKey);
            Gson gson = new Gson();
            String json = gson.toJson(quchong(keyList));
            getPreUtils().put("product_list_key", json);
        }
    }

    /**
     * 搜索键值获取
     */
    public List<SearchKey> addKeyFromPre() {
        List<SearchKey> keyList = new ArrayList<SearchKey>();
        // "[]" is the default, so a missing preference parses to an empty list.
        String cache = getPreUtils().getString("product_list_key", "[]");
        try {
            Gson gson = new Gson();
            keyList = gson.fromJson(cache,
                    new TypeToken<List<SearchKey>>() {
                    }.getType());
        } catch (Exception e) {
        }
        return keyList;
    }

    /**
     * 历史搜索去重
     */
    public List<SearchKey> quchong(List<SearchKey> keyList) {
        List<SearchKey> result = new ArrayList<SearchKey>();
        for (int i = 0; i < keyList.size(); i++) {
            for (int j = 0; j < result.size(); j++) {
                if (keyList.get(i).getKey().equals(result.get(j).getKey())) {
                    result.remove(j);
                    break;
                }
            }
            result.add(keyList.get(i));
        }
        // Removes from the front, the oldest entries, while the list is over 20; one added key at
        // a time takes 21 back to 20.
        for (int i = 0; i < result.size(); i++) {
            if (result.size() > 20) {
                result.remove(0);
            }
        }
        return result;
    }

    /**
     * 搜索键值获取 缓存前20
     */
    public List<SearchKey> getKeyFromPre() {
        List<SearchKey> newList = new ArrayList<SearchKey>();
        List<SearchKey> keyList = new ArrayList<SearchKey>();
        String cache = getPreUtils().getString("product_list_key", "[]");
        try {
            Gson gson = new Gson();
            newList = gson.fromJson(cache,
                    new TypeToken<List<SearchKey>>() {
                    }.getType());
            Log.i("list_history", newList.size() + "");
            for (int i = newList.size() - 1; i >= 0; i--) {
                keyList.add(newList.get(i));
                if (keyList.size() >= 20) return keyList;
            }
        } catch (Exception e) {
        }
        return keyList;
    }

    /**
     * Opens the private "pref_search" preference file on first use; the history list and the
     * layout flag both live there.
     */
    @Override
    public PreferenceUtil getPreUtils() {
        if (mPreferenceUtil == null) {
            mPreferenceUtil = new PreferenceUtil(this, "pref_search", Context.MODE_PRIVATE);
        }
        return mPreferenceUtil;
    }


    /**
     * Entry in the history and hot-word lists. Gson stores both fields as JSON; history entries
     * keep index 0, and only hot words set a position.
     */
    class SearchKey {
        private int index;
        private String key;//词条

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
