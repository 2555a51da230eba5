/*
 * Shows a paged product list, opened either as a search screen with hot words and saved history,
 * or straight on a category or shop. initData reads the intent extras, asks for hot words and lets
 * distinctLayout pick which panel shows. Every query goes through getData, which sends the edit
 * box text with the sort fields and currentPage; the base class's callback then hands the reply to
 * onSuccess or onFailure. Tabs, hot words, history tags and the keyboard action all set
 * currentPage to 1 before querying, and history is stored as Gson JSON under "keys" in
 * "pref_search".
 */
package com.cyveren.yunclient.ui.activity.mall;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.view.inputmethod.EditorInfo;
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
import com.cyveren.yunclient.entity.mall.ShopList;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivityMall;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.PreferenceUtil;
import com.cyveren.yunclient.widget.Popup_TabSelectL;
import com.cyveren.yunclient.widget.flowlayout.FlowLayout;
import com.cyveren.yunclient.widget.flowlayout.TagAdapter;
import com.cyveren.yunclient.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows are ShopList items. The layout manager is rebuilt whenever the list/grid toggle changes,
 * and setCellData draws each row for whichever mode isSwitch holds.
 */
public class JdProductListActivity extends BaseRefreshActivityMall<ShopList, List<ShopList>> implements TextView.OnEditorActionListener {

    @BindView(R.id.edittext)
    EditTextWithDel mEdittext;
    @BindView(R.id.tab1_tv)
    TextView mTab1Tv;
    @BindView(R.id.tab2_tv)
    TextView mTab2Tv;
    @BindView(R.id.tab3_tv)
    TextView mTab3Tv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_mall_search)
    LinearLayout mActivityMallSearch;
    @BindView(R.id.tabFlowLayout)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.layout_search_tip)
    LinearLayout mLayoutSearchTip;//热词和搜索历史的层

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.layout_result)
    LinearLayout mLayoutResult;
    @BindView(R.id.ic_round_rect)
    ImageView mIcRoundRect;
    @BindView(R.id.image_tab1)
    ImageView image_tab1;
    @BindView(R.id.image_tab3)
    ImageView image_tab3;
    @BindView(R.id.wordFlowLayout)
    TagFlowLayout mWordFlowLayout;//热门搜索的热词层

    /**
     * Sort field sent to the API: empty for the default tab, "pnum" for the second tab, "price"
     * for the third.
     */
    private String sort = "";
    /**
     * Direction for price sorting, either "asc" or "desc"; the first two tabs reset it to empty.
     */
    private String sort_type = "";
    /**
     * History tags shown by mTagFlowLayout. Its click handler indexes into this list, so the list
     * is replaced together with the adapter in initTagView.
     */
    List<SearchKey> history_data;
    private boolean isSearch = false;
    private int rule = 0;//0默认排序，1按pnum排序，2价格升序，3价格降序
    /**
     * When true, rows use the two-column grid form of the cell. setCellData reads this for every
     * row, so it must change before the adapter rebinds.
     */
    private boolean isSwitch = false;//默认列表
    private String type = "LinearLayoutManager";
    /**
     * Filters read from the launch intent. Any extra that was not supplied stays null and is
     * passed to getProductList as it is.
     */
    private String catId, sid, slid, flid;

    Popup_TabSelectL pop_left;

    /**
     * Sets isSearch, so distinctLayout shows hot words and history instead of loading results.
     */
    public static void startSearch(Context context) {
        Intent intent = new Intent(context, JdProductListActivity.class);
        intent.putExtra("isSearch", true);
        context.startActivity(intent);
    }

    /**
     * Opens straight on results for one category. Without isSearch, distinctLayout calls getData
     * at once.
     */
    public static void start(Context context, String cid) {
        Intent intent = new Intent(context, JdProductListActivity.class);
        intent.putExtra("catId", cid);
        context.startActivity(intent);
    }

    /**
     * Search mode limited to one shop: the sid extra is sent with every later query.
     */
    public static void startSearchInShop(Context context, String sid) {
        Intent intent = new Intent(context, JdProductListActivity.class);
        intent.putExtra("isSearch", true);
        intent.putExtra("sid", sid);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mall_search);
    }

    /**
     * Extras are read before distinctLayout runs, because distinctLayout may call getData
     * immediately and getData sends sid, catId, slid and flid.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mEdittext.setOnEditorActionListener(this);
        sid = getIntent().getStringExtra("sid");
        catId = getIntent().getStringExtra("catId");
        slid = getIntent().getStringExtra("slid");
        flid = getIntent().getStringExtra("flid");
        initWordView();
        distinctLayout();
        if (!isSwitch) {
            mIcRoundRect.setImageResource(R.mipmap.ic_rectangle);
            initAdapter(mRecyclerView, 0);
        } else {
            mIcRoundRect.setImageResource(R.mipmap.ic_rounded);
            initAdapter(new GridLayoutManager(this, 2), mRecyclerView, 0, 0);
        }
        // Marks the default-sort tab, matching the empty sort and sort_type the fields start with.
        selected(1);

    }

    /**
     * Fetches hot words and builds their tags. A null body returns before any adapter is set. Any
     * code other than 200 or 0 installs an adapter over an empty list.
     */
    private void initWordView() {
        ApiClient5.getApis_Office().getBannerWords().enqueue(new Callback<BaseMode>() {
            @Override
            public void onResponse(@NonNull Call<BaseMode> call, @NonNull Response<BaseMode> response) {
                Log.d("热词", "initWordView: " + JSON.toJSONString(response.body()));
                List<SearchKey> searchKeys = new ArrayList<>();
                if (response.body() == null) return;
                if (response.body().getCode() == 200 || response.body().getCode() == 0) {
                    // The data is cast unchecked to a list of strings. Each word becomes a
                    // SearchKey whose index is its position, so the third word gets index 2.
                    List<String> list = ((List<String>) response.body().getData());
                    for (int i = 0; i < list.size(); i++) {
                        SearchKey searchKey = new SearchKey();
                        searchKey.setIndex(i);
                        searchKey.setKey(list.get(i));
                        searchKeys.add(searchKey);
                    }
                }

                mWordFlowLayout.setAdapter(new TagAdapter<SearchKey>(searchKeys) {

                    @Override
                    public View getView(FlowLayout parent, int position, SearchKey searchKey) {
                        TextView tv = (TextView) LayoutInflater.from(mContext)
                                .inflate(R.layout.item_tagview, mWordFlowLayout, false);
                        tv.setText(searchKey.getKey());
                        return tv;
                    }
                });
                // A tapped hot word resets to page 1, fills the edit box, is appended to saved
                // history and is queried. getData reads the edit box, so setText must come first.
                mWordFlowLayout.setOnTagClickListener((view, position, parent) -> {
                    currentPage = 1;
                    mEdittext.setText(searchKeys.get(position).getKey());
                    addKeyToPre(searchKeys.get(position).getKey());
                    getData("set");
                    return true;
                });
            }

            @Override
            public void onFailure(@NonNull Call<BaseMode> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Plain holder that Gson writes into and reads from the "keys" preference. Entries added
     * through addKeyToPre keep the default index 0.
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

    /**
     * Sends the trimmed edit box text with the shop, category, slid, flid, sort fields and
     * currentPage. loadType is not used by this request, and the reply goes to the shared
     * myCallback.
     */
    @Override
    protected void getData(String loadType) {
        ApiClient.getApis1_2().getProductList(sid, catId, currentPage, slid, flid, sort, mEdittext.getText().toString().trim(), sort_type).enqueue(myCallback);
    }

    @Override
    public void onSuccess(List<ShopList> list, String loadType) {
        mIcRoundRect.setVisibility(View.VISIBLE);
        // Picks the empty-view image: one picture when the keyword box is blank, another when a
        // keyword search found nothing.
        mAdapter.setEmptyView(getEmptyView(TextUtils.isEmpty(mEdittext.getText().toString().trim()) ? R.mipmap.icon_no_data_red : R.mipmap.icon_sousuobudaoxaingguanxinxi));
        // Page 1 replaces the rows, which is why every reset path sets currentPage to 1 first;
        // later pages are appended.
        if (currentPage == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Any successful reply switches from the hint panel to the result panel.
        mLayoutSearchTip.setVisibility(View.GONE);
        mLayoutResult.setVisibility(View.VISIBLE);
        dismissLoadingDialog();
    }

    @Override
    protected void onFailure(int code, String msg) {
        mIcRoundRect.setVisibility(View.VISIBLE);
        mAdapter.setEmptyView(getEmptyView(TextUtils.isEmpty(mEdittext.getText().toString().trim()) ? R.mipmap.icon_no_data_red : R.mipmap.icon_sousuobudaoxaingguanxinxi));
        dismissLoadingDialog();
        // An ERROR_NODATA reply on page 1 is shown as an empty list. Any other failure, or no-data
        // on a later page, goes to showRequestError and leaves the current rows in place.
        if (StatusCode.ERROR_NODATA == code && currentPage == 1) {
            mLayoutSearchTip.setVisibility(View.GONE);
            mLayoutResult.setVisibility(View.VISIBLE);
            mAdapter.setNewData(new ArrayList<>());
        } else {
            showRequestError(code, msg);
        }
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_commodity;
    }

    @Override
    protected void setCellData(BaseViewHolder holder, ShopList entity) {
        // Each holder is kept out of reuse, so no row is ever drawn over another row's holder.
        holder.setIsRecyclable(false);
        String title = entity.getName();
        // Type 0, or any value besides 1 and 2, shows the plain name. Types
        // 1 and 2 put an inline icon before the name.
        int type = entity.getType();
        // the image source is a drawable resource id, resolved by the ImageGetter below
        switch (type) {
            case 0:
                title = entity.getName();
                break;
            case 1:
                title = "<img src=\"" + R.mipmap.ic_goods_type2 + "\">  " + entity.getName();
                break;
            case 2:
                title = "<img src=\"" + R.mipmap.ic_goods_type1 + "\">  " + entity.getName();
                break;
        }
        // Both modes share item_commodity. List mode shows the item_list part with its own title
        // and price views; grid mode hides item_list, shows item and fills tv_title and price.
        if (!isSwitch) {
            Glide.with(this).load(entity.getPic()).into(((ImageView)holder.getView(R.id.pic)));
            holder.setGone(R.id.item_list, true).
                    setText(R.id.price_tv, "¥" + entity.getPrice());
            ((TextView) holder.getView(R.id.title)).setText(Html.fromHtml(title, source -> {
                // The img source is the resource id written into the title above, parsed back to
                // an int. Bounds are set to the intrinsic size because a Drawable with empty
                // bounds is drawn with no area.
                Drawable drawable = ContextCompat.getDrawable(mContext, Integer.parseInt(source));
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }, null));

        } else {
            // Grid cells get a 10dp margin on every side, converted to pixels by dip2px, inside
            // full-width, wrap-height params.
            RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.item_commodity);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10));
            relativeLayout.setLayoutParams(layoutParams);

            Glide.with(this).load(entity.getPic()).into(((ImageView)holder.getView(R.id.pic)));

            holder.setGone(R.id.item_list, false).
                    setGone(R.id.item, true).
                    setText(R.id.price, "¥" + entity.getPrice());
            ((TextView) holder.getView(R.id.tv_title)).setText(Html.fromHtml(title, source -> {
                Drawable drawable = ContextCompat.getDrawable(mContext, Integer.parseInt(source));
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }, null));

        }

    }

    /**
     * Stores the isSearch extra in the field and branches on it. Search mode shows the history and
     * hot-word panel without a request; otherwise the result panel shows with a loading dialog and
     * currentPage is fetched.
     */
    public void distinctLayout() {
        if (isSearch = getIntent().getBooleanExtra("isSearch", false)) {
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

    /**
     * Reloads saved history into the tag layout. Tapping a tag queries it at page 1 without adding
     * it to history again.
     */
    public void initTagView() {
        history_data = getKeyFromPre();
        mTagFlowLayout.setAdapter(new TagAdapter<SearchKey>(history_data) {
            @Override
            public View getView(FlowLayout parent, int position, SearchKey o) {
                TextView tv = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.item_tagview, mTagFlowLayout, false);
                tv.setText(o.getKey());
                return tv;
            }
        });
        mTagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            currentPage = 1;
            mEdittext.setText(history_data.get(position).getKey());
            getData("");
            return true;
        });
    }

    /**
     * Only the keyboard search action runs a query, and a blank keyword shows a toast instead. The
     * keyword is saved before the request, and false is returned so the event is not reported as
     * consumed.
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
        super.onItemClick_my(adapter, view, position);
        // The clicked row's sku is passed to DetailGoodsActivity under the key "skuid".
        ShopList shopList = (ShopList) mAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("skuid", shopList.getSku());
        gotoActivity(DetailGoodsActivity.class, bundle);
    }

    /**
     * Highlights one of the three tab labels and sets the two sort icons. For tab 3 the arrow
     * follows rule, so rule must already be 2 or 3; any other value leaves the icons unchanged
     * there.
     */
    public void selected(int position) {
        mTab1Tv.setSelected(1 == position);
        mTab2Tv.setSelected(2 == position);
        mTab3Tv.setSelected(3 == position);
        switch (position) {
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
                } else if (rule == 3) {//降序
                    image_tab1.setImageResource(R.mipmap.one_desc_off_icon);
                    image_tab3.setImageResource(R.mipmap.two_desc_icon);
                }
                break;
        }
    }

    @OnClick({R.id.back, R.id.ic_round_rect, R.id.img_delete, R.id.tab1_ll, R.id.tab2_ll, R.id.tab3_ll})
    public void bindClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Toggles between list and grid. The adapter is rebuilt with the matching layout
            // manager, the choice is stored under "isSwitch", and the data is requested again.
            case R.id.ic_round_rect:
                if (!isSwitch) {
                    isSwitch = true;
                    mIcRoundRect.setImageResource(R.mipmap.ic_rounded);
                    initAdapter(new GridLayoutManager(this, 2), mRecyclerView, 0, 0);
                    getPreUtils().put("isSwitch", isSwitch);
                } else {
                    isSwitch = false;
                    initAdapter(mRecyclerView, 0);
                    mIcRoundRect.setImageResource(R.mipmap.ic_rectangle);
                    getPreUtils().put("isSwitch", isSwitch);
                }
                // Reloads the current page with the edit box keyword.
                getData("");
                mAdapter.notifyDataSetChanged();
                break;
            // After confirmation the "keys" history is removed and distinctLayout runs again. In
            // search mode this rebuilds the tags from the default "[]", which is an empty list;
            // otherwise it repeats the result request.
            case R.id.img_delete: {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("确定删除全部历史记录？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPreUtils().remove("keys");
                        distinctLayout();
                    }
                });
                builder.setNeutralButton("取消", null);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
            }
            case R.id.tab1_ll:
                selected(1);
                isSearch = true;
                sort = "";
                rule = 0;
                sort_type = "";
                currentPage = 1;
                getData("");
                break;
            case R.id.tab2_ll:
                selected(2);
                sort = "pnum";
                currentPage = 1;
                isSearch = true;
                rule = 1;
                sort_type = "";
                getData("");
                break;
            // The price tab flips direction on each press. With rule 2 (ascending) it becomes 3
            // with "desc"; from 0, 1 or 3 it becomes 2 with "asc", so presses go asc, desc, asc.
            // rule is set before selected(3) because the arrow icon depends on it.
            case R.id.tab3_ll:

                if (rule == 2) {
                    rule = 3;
                    sort_type = "desc";
                } else {
                    rule = 2;
                    sort_type = "asc";
                }
                selected(3);
                sort = "price";
                currentPage = 1;
                isSearch = true;
                getData("");
                break;
        }
    }

    /**
     * Appends the keyword to the stored list and writes the whole list back as JSON. A keyword
     * already stored is added again, and nothing is saved when the stored text fails to parse.
     */
    public void addKeyToPre(String key) {
        List<SearchKey> history_data = getKeyFromPre();
        if (history_data != null) {
            SearchKey searchKey = new SearchKey();
            searchKey.setKey(key);
            history_data.add(searchKey);
            Gson gson = new Gson();
            String json = gson.toJson(history_data);
            getPreUtils().put("keys", json);
        }
    }

    /**
     * Reads "keys" with "[]" as the default, so a missing entry gives an empty list. A parse
     * exception is swallowed and null is returned.
     */
    public List<SearchKey> getKeyFromPre() {
        String history = getPreUtils().getString("keys", "[]");
        List<SearchKey> searchKeys = null;
        try {
            Gson gson = new Gson();
            searchKeys = gson.fromJson(history, new TypeToken<List<SearchKey>>() {
            }.getType());
        } catch (Exception e) {

        }

        return searchKeys;
    }

    PreferenceUtil mPreferenceUtil;

    /**
     * Creates the "pref_search" preference wrapper on first use and then reuses it, so history and
     * the isSwitch flag both go to that private file.
     */
    @Override
    public PreferenceUtil getPreUtils() {
        if (mPreferenceUtil == null) {
            mPreferenceUtil = new PreferenceUtil(this, "pref_search", Context.MODE_PRIVATE);
        }
        return mPreferenceUtil;
    }

    /**
     * Maps 0, 1 and 2 to a source label; any other value gives an empty string.
     */
    public String getType(int type) {
        String title = "";
        switch (type) {
            case 0:
                title = "苏宁";
                break;
            case 1:
                title = "京东";
                break;
            case 2:
                title = "精选";
                break;
        }
        return title;
    }

}
