/*
 * Lets the user search nearby points of interest by keyword and returns the chosen one to the
 * calling screen. Typing into mKey runs afterTextChanged, which stores the trimmed keyword and
 * calls the inherited autoGetData. The getData override guards against an empty keyword and then
 * starts an asynchronous AMap POI query in searchNeayBy. The SDK answers in onPoiSearched, which
 * filters the items and passes them to finishLoading for the list. Tapping a row finishes the
 * activity with RESULT_OK and the PoiItem under the extra "data".
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;
import com.cyveren.yunclient.util.SoftManagement;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * List rows are PoiItem objects from the AMap SDK, and this class serves as both the text watcher
 * and the POI search listener.
 */
public class CheckAddrSearchActivity extends BaseRefreshActivity<PoiItem, List<PoiItem>> implements TextWatcher, PoiSearch.OnPoiSearchListener {
    EditTextWithDel mKey;
    RecyclerView mRecyclerview;
    private PoiSearch mPoiSearch;
    /**
     * Holds the last non-blank trimmed input, and every search request uses it.
     */
    private String keyword;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_check_addr_search);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The watcher is removed again in onDestroy.
        mKey.addTextChangedListener(this);
        initAdapter(mRecyclerview, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mKey.removeTextChangedListener(this);
    }

    private void searchNeayBy() {
        //keyWord表示搜索字符串，
        //第二个参数表示poi搜索类型，二者选填其一

        if (mPoiSearch != null) {
            mPoiSearch = null;
        }
        // A pipe-separated category list passed as the query type, so results are limited to these
        // categories.
        String cates = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";

        PoiSearch.Query query = new PoiSearch.Query(keyword, cates, "");
        query.setPageSize(20);
        // currentPage comes from the base class, so page 2 with a page size of 20 asks for results
        // 21 to 40.
        query.setPageNum(currentPage);
        query.setLocation(new LatLonPoint(AppContext.getInstance().getLatitude(), AppContext.getInstance().getLongtitude()));
        query.setDistanceSort(true);

        mPoiSearch = new PoiSearch(this, query);
        mPoiSearch.setOnPoiSearchListener(this);
        // Limits results to a 300 metre radius around the app's stored position, which is also the
        // point the results are sorted by distance from.
        mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(AppContext.getInstance().getLatitude(), AppContext.getInstance().getLongtitude()), 300));
        mPoiSearch.searchPOIAsyn();
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        PoiItem item = (PoiItem) adapter.getData().get(position);
        Intent intent = new Intent();
        // PoiItem is Parcelable, so the whole item travels back in the result intent.
        intent.putExtra("data", item);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Input of only spaces trims to empty, so the list is cleared and no search is sent.
        if (TextUtils.isEmpty(s.toString().trim())) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            return;
        }
        keyword = s.toString().trim();
        autoGetData();

    }

    @Override
    protected String setEmptyViewStr() {
        return "\u60a8\u641c\u7d22\u7684\u5730\u5740\u4e0d\u5728\u8303\u56f4\u5185,\u6216\u5730\u5740\u65e0\u6548~";
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_sousuoquesheng;
    }


    @Override
    protected void getData() {
        if (TextUtils.isEmpty(keyword)) {
            showToast("\u8bf7\u5148\u8f93\u5165\u5173\u952e\u5b57\u5728\u641c\u7d22");
            return;
        }
        searchNeayBy();
    }

    public void cancel() {
        finish();
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_selectcheckin_addr;
    }

    @Override
    protected void setCellData(BaseViewHolder helper, PoiItem item) {
        // The second line joins province, city, district and snippet with no separators.
        helper.setText(R.id.title, item.getTitle()).setText(R.id.content, item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
    }

    @Override
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
    }


    @Override
    public void onSuccess(List<PoiItem> list, String msg) {


    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A null result means the query failed; i is the SDK result code shown in the toast, and
        // the empty list ends the loading state.
        if (poiResult == null) { //若为null则证明查询不到
            showToast("\u641c\u7d22\u5931\u8d25(" + i + ")");
            finishLoading(new ArrayList<PoiItem>());
            return;
        }
        // When the first page comes back empty, rows from an earlier keyword are cleared so they
        // don't stay on screen.
        if (currentPage == 1 && (poiResult.getPois() == null || poiResult.getPois().size() == 0)) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        List<PoiItem> data = new ArrayList<>();
        if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
            for (int j = 0; j < poiResult.getPois().size(); j++) {
                PoiItem poiItem = poiResult.getPois().get(j);
                // Drops entries whose title equals their district or city name, such as an entry
                // titled only with the city's name, leaving specific places.
                if (poiItem.getTitle().equals(poiItem.getAdName()) || poiItem.getTitle().equals(poiItem.getCityName())) {
                    continue;
                }
                data.add(poiItem);
            }
        }

        finishLoading(data);
        // Hides the keyboard once results are shown so the list is visible.
        SoftManagement.HideKeyboard(mKey);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        //poi详情查询

        KLog.d(poiItem.toString());
    }


}
