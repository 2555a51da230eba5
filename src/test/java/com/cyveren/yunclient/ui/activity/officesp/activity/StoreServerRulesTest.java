/*
 * Robolectric tests check rules that differ by store: which categories each store's classification
 * tab lists, what the labour store's glove tile opens, which purchase tip a product page shows for
 * a given store id, and that an address made default in the office address picker becomes the next
 * office order's address. The helpers firstCategory and showsTip drive an activity and wait for
 * its asynchronous content. The address test chains several activities, handing each nextStarted()
 * intent to the next build and returning a region pick through receiveResult.
 */
package com.cyveren.yunclient.ui.activity.officesp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.contact.Rows;
import com.cyveren.yunclient.ui.activity.labor.activity.LaborHomeActivity;
import com.cyveren.yunclient.ui.activity.mall.mine.AddressEditActivity;
import com.cyveren.yunclient.ui.activity.officesp.shopping.activity.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class StoreServerRulesTest extends AppTest {
    /**
     * Switches the given store to its classification tab and returns the name in the first row of
     * the right-hand list; both the list and its first holder are awaited because the tab's
     * content appears and loads later.
     */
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
        // The same helper on the two stores must give different first categories.
        assertEquals("办公文具", firstCategory(Robolectric.buildActivity(OfficeHomeActivity.class).setup().get()));
        assertEquals("劳保防护", firstCategory(Robolectric.buildActivity(LaborHomeActivity.class).setup().get()));
    }

    /** The labour store's 劳保手套 tile lists its gloves. */
    @Test
    public void gloveTileListsGloves() throws Exception {
        signIn("13800000001");
        RecyclerView menu = Robolectric.buildActivity(LaborHomeActivity.class).setup().get().findViewById(R.id.recyclerView_top);
        // In this store's data the glove tile sits at position 1 of the top menu.
        waitFor(() -> menu.findViewHolderForAdapterPosition(1) != null);
        View tile = menu.findViewHolderForAdapterPosition(1).itemView;
        assertNotNull(find(tile, "劳保手套"));
        freeTaps();
        tile.performClick();
        RecyclerView gloves = Robolectric.buildActivity(SearchResultActivity.class, nextStarted()).setup().get().findViewById(R.id.recycler_view);
        // The adapter can be null until results load, so it is checked before the two gloves are
        // counted.
        waitFor(() -> gloves.getAdapter() != null && gloves.getAdapter().getItemCount() == 2 && gloves.findViewHolderForAdapterPosition(1) != null);
        assertNotNull(find(gloves.findViewHolderForAdapterPosition(0).itemView, "丁腈劳保手套 12副"));
        assertNotNull(find(gloves.findViewHolderForAdapterPosition(1).itemView, "防割劳保手套"));
    }

    /**
     * Opens a product page for a sku and a store id and waits until its tip reads the expected
     * text; there is no assert, so a mismatch shows up as a waitFor that is never satisfied.
     */
    private static void showsTip(String sku, String store, String tip) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("skuid", sku).putExtra("shoppingId", store);
        Activity detail = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.tv_job_tip) != null && tip.equals(((TextView) detail.findViewById(R.id.tv_job_tip)).getText().toString()));
    }

    /** An enterprise product page shows its store's purchase tip. */
    @Test
    public void productPageShowsStoreTip() throws Exception {
        signIn("13800000001");
        // The same page class shows a different tip for store "1" and for store "2".
        showsTip("300001", "1", "办公用品由企业统一采购，下单后3个工作日内送达");
        showsTip("400001", "2", "劳保用品请按岗位需要选购，收货后请检查合格证");
    }

    /** An address added in the office picker and ticked as default there is the next office order's address. */
    @Test
    public void pickerDefaultIsNextOrderAddress() throws Exception {
        signIn("13800000001");
        // The controller is kept so that the picker can be paused and resumed after the edit page
        // finishes.
        ActivityController<AddressActivity2> controller = Robolectric.buildActivity(AddressActivity2.class).setup();
        AddressActivity2 picker = controller.get();
        picker.findViewById(R.id.add).performClick();
        Activity edit = Robolectric.buildActivity(AddressEditActivity.class, nextStarted()).setup().get();
        ((TextView) edit.findViewById(R.id.name)).setText("王五甲");
        ((TextView) edit.findViewById(R.id.phone)).setText("13900000011");
        ((TextView) edit.findViewById(R.id.address2)).setText("新街口2号");
        // Tapping the region field starts a picker, whose result is supplied here directly as a
        // region text and an id array.
        edit.findViewById(R.id.address).performClick();
        shadowOf(edit).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().putExtra("addr", "江苏省南京市玄武区").putExtra("ids", new int[]{12, 904, 3373, 0}));
        freeTaps();
        edit.findViewById(R.id.submit).performClick();
        waitFor(edit::isFinishing);
        // Pausing and resuming the picker imitates returning to it from the edit page, before its
        // list is read.
        controller.pause().resume();
        RecyclerView rows = picker.findViewById(R.id.rv);
        waitFor(() -> find(rows, "收货人:王五甲") != null);
        // The row holding that text is located and its checkbox tapped through Rows.tap, marking
        // the address as default.
        Rows.tap(rows, rows.getChildAdapterPosition(rows.findContainingItemView(find(rows, "收货人:王五甲"))), R.id.checkbox);
        // The adapter data is read instead of the screen, so the default flag is checked directly.
        waitFor(() -> picker.mAdapter.getData().stream().anyMatch(a -> a.getName().equals("王五甲") && a.getIsdefault() == 1));

        OfficeHomeActivity store = Robolectric.buildActivity(OfficeHomeActivity.class).setup().get();
        ((BottomNavigationView) store.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_shopping_cart);
        waitFor(() -> store.findViewById(R.id.recycleview) != null
                && ((RecyclerView) store.findViewById(R.id.recycleview)).findViewHolderForAdapterPosition(0) != null);
        // Checking all goods makes the total nonzero, and that is awaited before going on to the
        // order.
        store.findViewById(R.id.check_all).performClick();
        waitFor(() -> !((TextView) store.findViewById(R.id.totalmoney)).getText().toString().equals("0.00"));
        store.findViewById(R.id.next).performClick();
        SubmitOrderActivity order = Robolectric.buildActivity(SubmitOrderActivity.class, nextStarted()).setup().get();
        // The order page joins the region text and the street into one address.
        waitFor(() -> ((TextView) order.findViewById(R.id.tv_addr)).getText().toString().equals("江苏省南京市玄武区新街口2号"));
    }
}
