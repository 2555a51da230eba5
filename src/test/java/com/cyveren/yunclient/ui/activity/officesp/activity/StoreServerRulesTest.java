package com.cyveren.yunclient.ui.activity.officesp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.labor.activity.LaborHomeActivity;
import com.cyveren.yunclient.ui.activity.officesp.shopping.activity.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StoreServerRulesTest extends AppTest {
    private static String firstCategory(Activity store) throws Exception {
        ((BottomNavigationView) store.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_classification);
        waitFor(() -> {
            RecyclerView right = store.findViewById(R.id.recycler_right);
            return right != null && right.findViewHolderForAdapterPosition(0) != null;
        });
        RecyclerView right = store.findViewById(R.id.recycler_right);
        return ((TextView) right.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    /** Each store's category tab lists its own categories: the office store those under "2", the labour store those under 工业品. */
    @Test
    public void eachStoreListsItsCategories() throws Exception {
        signIn("13800000001");
        assertEquals("办公文具", firstCategory(Robolectric.buildActivity(OfficeHomeActivity.class).setup().get()));
        assertEquals("劳保防护", firstCategory(Robolectric.buildActivity(LaborHomeActivity.class).setup().get()));
    }

    /** The labour store's 劳保手套 tile lists its gloves. */
    @Test
    public void gloveTileListsGloves() throws Exception {
        signIn("13800000001");
        RecyclerView menu = Robolectric.buildActivity(LaborHomeActivity.class).setup().get().findViewById(R.id.recyclerView_top);
        waitFor(() -> menu.findViewHolderForAdapterPosition(1) != null);
        View tile = menu.findViewHolderForAdapterPosition(1).itemView;
        assertNotNull(find(tile, "劳保手套"));
        freeTaps();
        tile.performClick();
        RecyclerView gloves = Robolectric.buildActivity(SearchResultActivity.class, nextStarted()).setup().get().findViewById(R.id.recycler_view);
        waitFor(() -> gloves.getAdapter() != null && gloves.getAdapter().getItemCount() == 2 && gloves.findViewHolderForAdapterPosition(1) != null);
        assertNotNull(find(gloves.findViewHolderForAdapterPosition(0).itemView, "丁腈劳保手套 12副"));
        assertNotNull(find(gloves.findViewHolderForAdapterPosition(1).itemView, "防割劳保手套"));
    }

    private static void showsTip(String sku, String store, String tip) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("skuid", sku).putExtra("shoppingId", store);
        Activity detail = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.tv_job_tip) != null && tip.equals(((TextView) detail.findViewById(R.id.tv_job_tip)).getText().toString()));
    }

    /** An enterprise product page shows its store's purchase tip. */
    @Test
    public void productPageShowsStoreTip() throws Exception {
        signIn("13800000001");
        showsTip("300001", "1", "办公用品由企业统一采购，下单后3个工作日内送达");
        showsTip("400001", "2", "劳保用品请按岗位需要选购，收货后请检查合格证");
    }
}
