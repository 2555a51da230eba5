/*
 * Bottom sheet that searches for up to 20 points of interest within range of center when it is
 * created, then lists them. Tapping a row dismisses the sheet and hands that PoiItem to
 * selectAction. When the search throws or returns no items, the sheet dismisses itself and hands
 * over null instead. setSelectAction must be called before show, because the search starts in
 * onCreate.
 */
package com.cyveren.yunclient.ui.view.renzi;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;

import java.util.ArrayList;

/**
 * 考勤范围内附近地点选择（底部弹框）
 */
public class CheckInAddrBottomDialog extends Dialog implements PoiSearch.OnPoiSearchListener {
    private LatLng center;
    private int range;
    private SelectAction selectAction;
    private QuickAdapter mAdapter;

    public interface SelectAction {
        void select(PoiItem poiItem);
    }

    public CheckInAddrBottomDialog(Context context, LatLng center, int range) {
        super(context, R.style.dialogPushBottom);
        this.center = center;
        this.range = range;
    }

    public void setSelectAction(SelectAction selectAction) {
        this.selectAction = selectAction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_check_in_addr);
        Window window = getWindow();
        // Bottom gravity with full width and wrapped height makes the dialog sit along the lower
        // edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter = new QuickAdapter());
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The sheet is dismissed before the callback, so it is already gone when the
                // caller acts on the choice.
                dismiss();
                // position indexes the adapter's current data, which onPoiSearched has filled.
                if (selectAction != null) selectAction.select(mAdapter.getItem(position));
            }
        });
        search();
    }

    private void search() {
        LatLonPoint point = new LatLonPoint(center.latitude, center.longitude);
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        // Only the first page is requested, so at most 20 places are listed and later pages are
        // never fetched.
        query.setPageSize(20);
        query.setLocation(point);
        try {
            PoiSearch poiSearch = new PoiSearch(getContext(), query);
            poiSearch.setOnPoiSearchListener(this);
            // A circular bound of radius range around the same point that was set as the query
            // location.
            poiSearch.setBound(new PoiSearch.SearchBound(point, range));
            // The search is asynchronous, and its results arrive in onPoiSearched.
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            // Any exception while setting up the search is handled like an empty result, so the
            // caller still receives a null choice.
            onPoiSearched(null, -1);
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int errorCode) {
        // errorCode is not read: only whether items are present decides, so a failed search and an
        // empty one end the same way.
        if (result == null || result.getPois() == null || result.getPois().isEmpty()) {
            dismiss();
            // Callers must accept null here as the answer when no place was found.
            if (selectAction != null) selectAction.select(null);
            return;
        }
        // Copies the POIs into a new ArrayList, so the adapter's list is separate from the result
        // object.
        mAdapter.setNewData(new ArrayList<>(result.getPois()));
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int errorCode) {
    }

    /**
     * Non-static inner class that renders one row per PoiItem.
     */
    class QuickAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_selectcheckin_addr);
        }

        @Override
        protected void convert(BaseViewHolder helper, PoiItem item) {
            // The title and snippet fill the two text views of item_selectcheckin_addr.
            helper.setText(R.id.title, item.getTitle());
            helper.setText(R.id.content, item.getSnippet());
        }
    }
}
