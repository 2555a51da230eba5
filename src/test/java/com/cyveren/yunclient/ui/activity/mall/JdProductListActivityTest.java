/*
 * Exercises JdProductListActivity in category and search modes, reading its rows straight from the
 * BaseQuickAdapter behind mRecyclerView and calling its click and editor handlers directly.
 * Category mode loads goods for catId and opens DetailGoodsActivity by sku. Search mode refuses an
 * empty keyword, shows the result layout both for hits and for no hits, and sorts by price through
 * tab3_ll, whose second click reverses the order. sortedBy is the ordering check, and the last
 * test switches between list and grid and expects the keyword's one result to remain.
 */
package com.cyveren.yunclient.ui.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.ShopList;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class JdProductListActivityTest extends AppTest {
    private static BaseQuickAdapter adapter(JdProductListActivity activity) {
        return (BaseQuickAdapter) activity.mRecyclerView.getAdapter();
    }

    private static String firstName(JdProductListActivity activity) {
        // Assumes at least one row; on an empty list get(0) throws.
        return ((ShopList) adapter(activity).getData().get(0)).getName();
    }

    /**
     * A direction of 1 checks for ascending prices and -1 for descending. Any neighbour pair whose
     * signed comparison is negative fails; e.g. prices 10 then 20 with direction -1 give -1 × 1 =
     * -1, so the list is not sorted. Prices are parsed as doubles, so a non-numeric price throws.
     */
    private static boolean sortedBy(JdProductListActivity activity, int direction) {
        List<ShopList> rows = adapter(activity).getData();
        for (int i = 1; i < rows.size(); i++) {
            if (direction * Double.compare(Double.parseDouble(rows.get(i).getPrice()), Double.parseDouble(rows.get(i - 1).getPrice())) < 0) {
                return false;
            }
        }
        // With one row, or with equal first and last prices, both directions would pass, so such
        // lists are not counted as sorted.
        return rows.size() > 1 && !rows.get(0).getPrice().equals(rows.get(rows.size() - 1).getPrice());
    }

    /** A category opens on its goods; a row opens the product detail by its sku. */
    @Test
    public void categoryListsItsGoods() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JdProductListActivity.class).putExtra("catId", "111");
        JdProductListActivity activity = Robolectric.buildActivity(JdProductListActivity.class, intent).setup().get();
        waitFor(() -> adapter(activity).getData().size() > 0);
        assertEquals(1, adapter(activity).getData().size());
        assertEquals("智能手机 64G", firstName(activity));
        // The click handler is called directly with a null view, so no row needs to be laid out.
        activity.onItemClick_my(adapter(activity), null, 0);
        Intent next = nextStarted();
        assertEquals(DetailGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9001", next.getStringExtra("skuid"));
    }

    /** Search refuses an empty keyword, finds goods by name, shows an empty result for no match, and sorts by price both ways. */
    @Test
    public void searchAndSort() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JdProductListActivity.class).putExtra("isSearch", true);
        JdProductListActivity activity = Robolectric.buildActivity(JdProductListActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.mLayoutSearchTip.getVisibility());
        activity.onEditorAction(activity.mEdittext, EditorInfo.IME_ACTION_SEARCH, null);
        assertEquals("请先输入关键字", ShadowToast.getTextOfLatestToast());

        activity.mEdittext.setText("水壶");
        activity.onEditorAction(activity.mEdittext, EditorInfo.IME_ACTION_SEARCH, null);
        waitFor(() -> adapter(activity).getData().size() == 1 && "电热水壶 1.7L".equals(firstName(activity)));
        assertEquals(View.VISIBLE, activity.mLayoutResult.getVisibility());

        activity.mEdittext.setText("没有这种商品");
        activity.onEditorAction(activity.mEdittext, EditorInfo.IME_ACTION_SEARCH, null);
        // A keyword with no goods empties the list but still leaves the result layout shown.
        waitFor(() -> adapter(activity).getData().isEmpty());
        assertEquals(View.VISIBLE, activity.mLayoutResult.getVisibility());

        activity.mEdittext.setText("");
        activity.findViewById(R.id.tab3_ll).performClick();
        waitFor(() -> sortedBy(activity, 1));
        // Idling between the two sort clicks lets the first sort's work finish before the second
        // click reverses the direction.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tab3_ll).performClick();
        waitFor(() -> sortedBy(activity, -1));
        assertTrue(activity.mTab3Tv.isSelected());
    }

    /** Switching a keyword's results between list and grid keeps them to the keyword. */
    @Test
    public void layoutSwitchKeepsKeyword() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JdProductListActivity.class).putExtra("isSearch", true);
        JdProductListActivity activity = Robolectric.buildActivity(JdProductListActivity.class, intent).setup().get();
        activity.mEdittext.setText("水壶");
        activity.onEditorAction(activity.mEdittext, EditorInfo.IME_ACTION_SEARCH, null);
        waitFor(() -> adapter(activity).getData().size() == 1);
        activity.findViewById(R.id.ic_round_rect).performClick();
        // Waiting for callsInFlight() to be false as well as for data keeps a reload started by
        // the switch from landing after the checks below.
        waitFor(() -> adapter(activity).getData().size() > 0 && !callsInFlight());
        ShadowLooper.idleMainLooper();
        assertEquals(1, adapter(activity).getData().size());
        assertEquals("电热水壶 1.7L", firstName(activity));
    }
}
