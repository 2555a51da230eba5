package com.cyveren.yunclient.ui.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.mall.goods.ProductListActivity;
import com.cyveren.yunclient.ui.activity.mall.order.OrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class MainMallActivityTest extends AppTest {
    /** The mall opens on its home tab, which lists the recommended goods under its header. */
    @Test
    public void homeTabListsRecommendedGoods() throws Exception {
        signIn("13800000001");
        MainMallActivity activity = Robolectric.buildActivity(MainMallActivity.class).setup().get();
        RecyclerView rv = activity.fragment1.getView().findViewById(R.id.mRecyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() > 2);
        assertTrue(activity.mTab1.isSelected());
    }

    /** The home grid lays out its goods rows (a tall screen shows them under the header; here the list scrolls to them). */
    @Test
    public void homeGridRowsLaidOut() throws Exception {
        signIn("13800000001");
        MainMallActivity activity = Robolectric.buildActivity(MainMallActivity.class).setup().get();
        RecyclerView rv = activity.fragment1.getView().findViewById(R.id.mRecyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() > 2);
        waitFor(() -> {
            rv.scrollToPosition(1);
            return rv.findViewHolderForAdapterPosition(1) != null;
        });
        TextView price = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.number);
        assertTrue(price.getText().toString().startsWith("¥"));
    }

    /** The home tab's search box opens the goods search; a keyword with no goods empties the last search's list. */
    @Test
    public void searchWithNoHitsListsNothing() throws Exception {
        signIn("13800000001");
        MainMallActivity mall = Robolectric.buildActivity(MainMallActivity.class).setup().get();
        mall.fragment1.getView().findViewById(R.id.et_search).performClick();
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class, nextStarted()).setup().get();
        EditText box = activity.findViewById(R.id.edittext);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        box.setText("水壶");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        box.setText("900");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    /** A search inside a shop lists only that shop's goods: 手 finds the phone of shop 1, not the gloves of shop 2. */
    @Test
    public void searchInShopListsItsGoodsOnly() throws Exception {
        signIn("13800000001");
        ProductListActivity.startSearchInShop(Robolectric.buildActivity(Activity.class).setup().get(), "1");
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class, nextStarted()).setup().get();
        EditText box = activity.findViewById(R.id.edittext);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        box.setText("手");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && !callsInFlight());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** The mine tab shows the user and the bean balance; its order row opens the orders on the chosen page. */
    @Test
    public void mineTabShowsUserAndOpensOrders() throws Exception {
        signIn("13800000001");
        MainMallActivity activity = Robolectric.buildActivity(MainMallActivity.class).setup().get();
        activity.onMenuClick(activity.mTab4);
        waitFor(() -> activity.fragment4.getView() != null
                && !((TextView) activity.fragment4.getView().findViewById(R.id.money)).getText().toString().isEmpty());
        assertEquals("张三", ((TextView) activity.fragment4.getView().findViewById(R.id.nickname)).getText().toString());
        ShadowLooper.idleMainLooper();
        activity.fragment4.getView().findViewById(R.id.tab2).performClick();
        Intent next = nextStarted();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("page", -1));
    }
}
