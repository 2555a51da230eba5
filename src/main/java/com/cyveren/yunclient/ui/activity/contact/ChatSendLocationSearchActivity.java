/*
 * Keyword place search that returns one place to ChatLocationSendActivity. Every edit that leaves
 * non-blank text stores the trimmed text as keyword and requests data. That request runs a
 * distance-sorted search, 20 results per page, over the same category list as the nearby search.
 * Results whose title only repeats their district or city name are dropped. In each row the first
 * match of the keyword is coloured, and tapping a row returns that PoiItem under "data" with
 * RESULT_OK.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ChatSendLocationSearchActivity extends BaseRefreshActivity<PoiItem, List<PoiItem>> implements TextWatcher, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.et_key)
    EditTextWithDel mKey;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private PoiSearch mPoiSearch;
    private String keyword;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_check_addr_search);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mKey.addTextChangedListener(this);
        initAdapter(mRecyclerview, 1);
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_sousuoquesheng;
    }

    @Override
    protected String setEmptyViewStr() {
        return "您搜索的地址不在范围内,或地址无效~";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mKey.removeTextChangedListener(this);
    }

    /**
     * 开始进行poi搜索
     */
    private void searchPoi() {
        // A new PoiSearch is built for every search and the previous reference is simply dropped.
        if (mPoiSearch != null) {
            mPoiSearch = null;
        }
        String exClass = "";
        String types = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
        // Unlike the nearby search, no location or bound is set here.
        PoiSearch.Query query = new PoiSearch.Query(keyword, types, exClass);
        int searchPage = 20;
        query.setPageSize(searchPage);
        query.setPageNum(currentPage);
        query.setDistanceSort(true);
        mPoiSearch = new PoiSearch(this, query);
        mPoiSearch.setOnPoiSearchListener(this);
        mPoiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // A null result ends the refresh or loading state with no items.
        if (poiResult == null) {
            finishLoading(new ArrayList<PoiItem>());
            return;
        }
        if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
            List<PoiItem> list = new ArrayList<>();
            for (PoiItem item : poiResult.getPois()) {
                // Drops entries whose title equals their district or city name, such as a result
                // titled the same as its city. A page where every entry is dropped finishes with
                // an empty list.
                if (!item.getTitle().equals(item.getAdName()) && !item.getTitle().equals(item.getCityName())) {
                    list.add(item);
                }
            }
            finishLoading(list);
            return;
        } else if (currentPage == 1) {
            // No POIs on the first page clears the list shown before finishLoading runs; an empty
            // later page keeps the rows already loaded, as in CheckAddrSearchActivity.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        finishLoading(poiResult.getPois());
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        KLog.d(poiItem.toString());
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        PoiItem data = (PoiItem) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("data", data);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void getData() {
        // Without a keyword nothing is searched and only a prompt is shown.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请先输入关键字在搜索");
            return;
        }
        searchPoi();
    }

    @OnClick({R.id.cancel})
    public void cancel() {
        finish();
    }

    @Override
    protected void setCellData(BaseViewHolder holder, PoiItem o) {
        holder.setText(R.id.title, getShowText(o.getTitle()))
                .setText(R.id.content, getShowText(o.getProvinceName() + o.getCityName() +
                        o.getAdName() + o.getSnippet()));

    }

    /**
     * Colours only the first occurrence of keyword. For example, "park" in "North park gate" is
     * coloured from 6 to 10. Any exception leaves the text uncoloured.
     */
    public SpannableString getShowText(String text) {
        SpannableString ss = new SpannableString(text);
        try {
            if (text.contains(keyword)) {
                int loc = text.indexOf(keyword);
                int end = keyword.length();
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.theme_color));
                ss.setSpan(span, loc, loc + end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ss;
    }

    @Override
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_selectcheckin_addr;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blank input clears the list without searching, and keyword keeps its previous value.
        if (TextUtils.isEmpty(s.toString().trim())) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        } else {
            keyword = s.toString().trim();
            // Every change that leaves text starts a new load, with no delay between keystrokes.
            autoGetData();
        }
    }

    @Override
    public void onSuccess(List<PoiItem> poiItems, String message) {

    }
}
