/*
 * Adds a favourite through the office API, then drives the favourites screen. It checks the listed
 * row and its price, follows the row to the product detail, and deletes the favourite in edit
 * mode. A new screen is built at the end so the empty state comes from a fresh load, not from the
 * first screen's adapter.
 */
package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CommodityCollectionActivityTest extends MineTest {
    /** Favourites: a collected product is listed with its price, opens its detail page, and editing removes it. */
    @Test
    public void listsOpensAndRemovesFavourite() throws Exception {
        UserInfo user = signIn("13800000005");
        // Collects product 9001 before the screen loads, so the list has exactly one row.
        ApiClient5.getApis_Office().productCollection(user.getUid(), "9001", 1, "0").execute();
        CommodityCollectionActivity a = Robolectric.buildActivity(CommodityCollectionActivity.class).setup().get();
        waitFor(() -> a.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
        android.view.View row = a.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("￥1999.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        // Tapping the row's content opens the product detail for its skuid.
        row.findViewById(R.id.ll_content).performClick();
        Intent detail = nextStarted();
        assertEquals(DetailGoodsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("9001", detail.getStringExtra("skuid"));

        // The title's right text toggles edit mode and reads "完成" while editing.
        a.title_right_tv.performClick();
        assertEquals("完成", a.title_right_tv.getText().toString());
        // The checkbox is set pressed and then checked, the state a user tap would leave.
        a.checkbox.setPressed(true);
        a.checkbox.setChecked(true);
        a.tv_delete.performClick();
        waitFor(() -> a.recyclerView.getAdapter().getItemCount() == 0);
        CommodityCollectionActivity again = Robolectric.buildActivity(CommodityCollectionActivity.class).setup().get();
        // Waits for the new screen's bottom bar to show, then expects its list to be empty,
        // confirming the removal from a fresh load.
        waitFor(() -> again.rl_bottom.getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, again.recyclerView.getAdapter().getItemCount());
    }
}
