/*
 * Robolectric tests of ShoppingCartActivity, whose list mixes own goods from ApiClient's mall
 * calls with goods from the Retrofit held in the static ApiClient3.retrofit. Each test seeds or
 * clears the own cart through the API before building the activity, then waits on the adapter
 * count together with callsInFlight. The error tests replace ApiClient3.retrofit with a copy aimed
 * at a missing path or an unreachable host, and put the original back in finally. Edit mode is
 * entered through tv_compile_person.
 */
package com.cyveren.yunclient.ui.activity.officesp.shopping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.mall.ShopCartNew;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient3;
import com.cyveren.yunclient.ui.activity.contact.Rows;
import com.cyveren.yunclient.ui.activity.mall.MainMallActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class ShoppingCartActivityTest extends AppTest {
    /** The mall home's cart button opens the combined cart, which lists the Suning and own goods and sums the checked ones. */
    @Test
    public void cartFromMallHome() throws Exception {
        signIn("13800000001");
        // Seeded before the activity exists, so its first load already includes good 9002; the
        // expected 6 rows depend on this seed.
        ApiClient.getApis1_2().addShopCartNew(AppContext.getInstance().getUserId_2(), "9002", "1", "").execute();
        MainMallActivity mall = Robolectric.buildActivity(MainMallActivity.class).setup().get();
        mall.findViewById(R.id.cart).performClick();
        // The click only starts an intent. The cart is then built from that same intent, so it
        // receives whatever the mall put into it.
        Intent next = nextStarted();
        assertEquals(ShoppingCartActivity.class.getName(), next.getComponent().getClassName());
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, next).setup().get();
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_bottom).getVisibility());
        // The box is set pressed before the click, as a touch leaves it. The total is read with no
        // wait, so it must be summed within the click.
        cart.findViewById(R.id.check_all).setPressed(true);
        cart.findViewById(R.id.check_all).performClick();
        assertEquals("¥456.80", ((TextView) cart.findViewById(R.id.totalmoney)).getText().toString());
    }

    /** With no own goods in the cart the Suning goods still show, with the bar to check and buy them. */
    @Test
    public void suningGoodsWithoutOwnGoods() throws Exception {
        signIn("13800000001");
        List<ShopCartNew> own = ApiClient.getApis1_2().getShopCarList().execute().body().getData();
        // getData() may come back null when the own cart is empty, and the loop then runs over an
        // empty list. Every product of every shop is deleted one call at a time.
        for (ShopCartNew shop : own == null ? new ArrayList<ShopCartNew>() : own) {
            for (ShopCartNew.ProductBean good : shop.getProduct()) {
                ApiClient.getApis_Mall().shopcart_del(good.getId()).execute();
            }
        }
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        // The count alone could match while a call is still pending, so no call may be in flight
        // either. With the own goods deleted, the 4 rows come from ApiClient3.
        waitFor(() -> !callsInFlight() && list.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_bottom).getVisibility());
    }

    /** When the Suning cart answers with an HTTP error the cart shows the error and stays open. */
    @Test
    public void suningCartHttpErrorIsShown() throws Exception {
        signIn("13800000001");
        Retrofit suning = ApiClient3.getRetrofit();
        // Appending a path segment sends every ApiClient3 request to a path the server answers
        // with 404. "Not Found" is that status's reason phrase, and the toast must show it.
        ApiClient3.retrofit = suning.newBuilder().baseUrl(suning.baseUrl() + "gone/").build();
        try {
            ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
            waitFor(() -> !callsInFlight() && "Not Found".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(cart.isFinishing());
        } finally {
            // The field is static, so without this restore the broken copy would stay in place for
            // every later test.
            ApiClient3.retrofit = suning;
        }
    }

    /** When a Suning count change answers with an HTTP error the cart shows the error and keeps the count. */
    @Test
    public void suningCountHttpErrorIsShown() throws Exception {
        signIn("13800000001");
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null until the row is bound, so the row is
        // waited for before its count is read.
        waitFor(() -> !callsInFlight() && list.findViewHolderForAdapterPosition(1) != null);
        TextView count = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.num);
        String before = count.getText().toString();
        Retrofit suning = ApiClient3.getRetrofit();
        ApiClient3.retrofit = suning.newBuilder().baseUrl(suning.baseUrl() + "gone/").build();
        try {
            Rows.tap(list, 1, R.id.img_add);
            waitFor(() -> !callsInFlight() && "Not Found".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(before, count.getText().toString());
        } finally {
            ApiClient3.retrofit = suning;
        }
    }

    /** When a Suning count change cannot reach the server the cart says so and stops loading. */
    @Test
    public void suningCountNetworkFailureIsShown() throws Exception {
        signIn("13800000001");
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        waitFor(() -> !callsInFlight() && list.findViewHolderForAdapterPosition(1) != null);
        Retrofit suning = ApiClient3.getRetrofit();
        // A loopback address on port 1 is not expected to accept connections, so the call fails
        // without any HTTP status.
        ApiClient3.retrofit = suning.newBuilder().baseUrl("http://127.0.0.1:1/").build();
        try {
            // Cleared so that an earlier toast cannot satisfy the condition. The latest dialog,
            // the loading one, must also have closed.
            ShadowToast.reset();
            Rows.tap(list, 1, R.id.img_add);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            ApiClient3.retrofit = suning;
        }
    }

    /** Recreated by the system (as on rotation), the cart opens again with its goods and still switches pages. */
    @Test
    public void recreatedCartListsGoods() throws Exception {
        signIn("13800000002");
        ApiClient.getApis1_2().addShopCartNew(AppContext.getInstance().getUserId_2(), "9001", "1", "").execute();
        // recreate() destroys the activity and builds a new one, as a configuration change does.
        // Everything after this runs on that new instance.
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().recreate().get();
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        waitFor(() -> !callsInFlight() && list.getAdapter().getItemCount() == 2);
        ((ViewGroup) cart.findViewById(R.id.radioGroup)).getChildAt(1).performClick();
        // No assertion follows: the page switches pass as long as the recreated instance handles
        // both clicks without throwing.
        cart.findViewById(R.id.rb_a).performClick();
    }

    /** In edit mode a count raised with "+" leaves the button as 删除. */
    @Test
    public void countChangeInEditModeKeepsDelete() throws Exception {
        signIn("13800000002");
        ApiClient.getApis1_2().addShopCartNew(AppContext.getInstance().getUserId_2(), "9001", "1", "").execute();
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        waitFor(() -> !callsInFlight() && list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // The current count plus one: a row showing 1 must show 2 once the + call made in edit
        // mode completes.
        String raised = String.valueOf(Integer.parseInt(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.num)).getText().toString()) + 1);
        cart.findViewById(R.id.tv_compile_person).performClick();
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        Rows.tap(list, 1, R.id.img_add);
        waitFor(() -> !callsInFlight() && raised.equals(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.num)).getText().toString()));
        assertEquals("删除", ((TextView) cart.findViewById(R.id.next)).getText().toString());
    }

    /** In edit mode a good ticked before 全选 leaves no other good out: deleting then empties the cart. */
    @Test
    public void deletesEveryGoodAfterOneTickedThenAll() throws Exception {
        signIn("13800000002");
        ApiClient.getApis1_2().addShopCartNew(AppContext.getInstance().getUserId_2(), "9001", "1", "").execute();
        ApiClient.getApis1_2().addShopCartNew(AppContext.getInstance().getUserId_2(), "9002", "1", "").execute();
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        waitFor(() -> !callsInFlight() && list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        cart.findViewById(R.id.tv_compile_person).performClick();
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View first = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox);
        // Pressed only around its own click and then released, so it is not still pressed when
        // check_all is clicked.
        first.setPressed(true);
        first.performClick();
        first.setPressed(false);
        cart.findViewById(R.id.check_all).setPressed(true);
        cart.findViewById(R.id.check_all).performClick();
        // With every good checked in edit mode, next deletes them. The cart is then read straight
        // from the API, whose getData() is null once the cart is empty.
        cart.findViewById(R.id.next).performClick();
        waitFor(() -> !callsInFlight() && ApiClient.getApis1_2().getShopCarList().execute().body().getData() == null);
    }
}
