/*
 * Drives the shopping-cart fragment end to end under Robolectric. Each test signs in, puts sku
 * 9002 in the cart through the API client and opens a host activity. It waits for the row to show,
 * then checks shops, taps rows or calls next() to move on through the submit, address and cashier
 * screens. Three private helpers serve the tests: header finds the PrePayHeader in a view tree,
 * lists looks for a product row by sku, and checkShop checks the shop rows with a given sid. The
 * adapter mixes ShopsBean and ProductBean rows in one list, so each helper tests a row's type
 * before casting it.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.mall.Address;
import com.cyveren.yunclient.entity.mall.ShopCartNew;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.contact.Rows;
import com.cyveren.yunclient.ui.activity.mall.MainMallActivity;
import com.cyveren.yunclient.ui.activity.mall.mine.AddressActivity;
import com.cyveren.yunclient.ui.activity.mall.goods.ShopCartActivity;
import com.cyveren.yunclient.ui.activity.mall.order.PaySubmitActivity;
import com.cyveren.yunclient.ui.activity.mall.order.PrePayActivity;
import com.cyveren.yunclient.ui.view.mall.PrePayHeader;
import com.cyveren.yunclient.entity.mall.OrderInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class Fragment_Mall_Tab3Test extends AppTest {
    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * PrePayHeader it meets. It returns null when there is none, so callers can poll with it until
     * the header has been inflated.
     */
    private static PrePayHeader header(View view) {
        if (view instanceof PrePayHeader) {
            return (PrePayHeader) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PrePayHeader found = header(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True once any product row in the adapter's data has this sku id. Shop rows and other types
     * are skipped, so an empty or still-loading list gives false.
     */
    private static boolean lists(Fragment_Mall_Tab3 cart, String sku) {
        for (Object row : cart.mAdapter.getData()) {
            if (row instanceof ShopCartNew.ProductBean && sku.equals(((ShopCartNew.ProductBean) row).getSkuId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls updateAllCheckInShop(i, true) with the adapter position of each shop row whose sid
     * matches, which checks that shop's goods. With no matching shop, nothing changes.
     */
    private static void checkShop(Fragment_Mall_Tab3 cart, String sid) {
        for (int i = 0; i < cart.mAdapter.getData().size(); i++) {
            Object row = cart.mAdapter.getData().get(i);
            if (row instanceof ShopCartNew.ShopsBean && sid.equals(((ShopCartNew.ShopsBean) row).getSid())) {
                cart.updateAllCheckInShop(i, true);
            }
        }
    }

    /** The cart lists the added goods and asks for a choice; checked out with the default address, the order reaches the cashier, where the unpaid payment leaves it unpaid. */
    @Test
    public void checkoutToUnpaidCashier() throws Exception {
        // The cart item is added through the API client before the activity is built, so the
        // fragment's first load already holds it.
        signIn("13800000001");
        ApiClient.getApis1_2().addShopCartNew(AppContext.getInstance().getUserId_2(), "9002", "1", "").execute();
        ShopCartActivity host = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        // The cart fragment is taken as the first fragment in the host's manager.
        Fragment_Mall_Tab3 cart = (Fragment_Mall_Tab3) host.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> lists(cart, "9002"));
        // With nothing checked yet, next() must stop with the choose-goods toast instead of
        // opening a screen.
        cart.next();
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());

        checkShop(cart, "1");
        // Checking the shop puts the product into the total, so the label must leave ¥0.00.
        assertNotEquals("¥0.00", cart.mTotalmoney.getText().toString());
        cart.next();
        Intent submit = nextStarted();
        assertEquals(PaySubmitActivity.class.getName(), submit.getComponent().getClassName());

        PaySubmitActivity pay = Robolectric.buildActivity(PaySubmitActivity.class, submit).setup().get();
        // The header fills in its address asynchronously. next() is called only once the header
        // carries an rid; without one, the submit screen refuses as in checkoutNeedsAddress.
        waitFor(() -> header(pay.getWindow().getDecorView()) != null && header(pay.getWindow().getDecorView()).getRid() != null);
        pay.next();
        Intent cashier = nextStarted();
        assertEquals(PrePayActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier intent carries the order number under orderId, which is later used to read
        // the order back.
        String orderNum = cashier.getStringExtra("orderId");

        PrePayActivity prePay = Robolectric.buildActivity(PrePayActivity.class, cashier).setup().get();
        // pay1() picks a payment route before submit(). The wait skips the earlier choose-goods
        // toast so that it ends on the payment outcome.
        prePay.pay1();
        prePay.submit();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !"请先选择商品".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertFalse(prePay.isFinishing());
        // The order is read back through the mall API, and its status must still be "1" after the
        // failed payment.
        OrderInfoBean order = ApiClient.getApis_Mall().orderInfo(AppContext.getInstance().getUserId_2(), orderNum).execute().body();
        assertEquals("1", order.getData().getStatus());
    }

    /** Checkout refuses to order without a delivery address. */
    @Test
    public void checkoutNeedsAddress() throws Exception {
        // This account has no saved address, so the same cart path reaches the submit screen,
        // where next() must stop with the address toast.
        signIn("13800000002");
        ApiClient.getApis1_2().addShopCartNew(AppContext.getInstance().getUserId_2(), "9002", "1", "").execute();
        ShopCartActivity host = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        Fragment_Mall_Tab3 cart = (Fragment_Mall_Tab3) host.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> lists(cart, "9002"));
        checkShop(cart, "1");
        cart.next();
        PaySubmitActivity pay = Robolectric.buildActivity(PaySubmitActivity.class, nextStarted()).setup().get();
        pay.next();
        assertEquals("请先完善收货地址", ShadowToast.getTextOfLatestToast());
    }

    /** From the main screen's mall cart, "+" tapped on a row raises its count and the total, and its count tapped asks for a new one (the goods stay); at checkout another address tapped in the list brings its province's freight. */
    @Test
    public void plusAndAddressPickedByTouch() throws Exception {
        signIn("13800000001");
        ApiClient.getApis1_2().addShopCartNew(AppContext.getInstance().getUserId_2(), "9002", "1", "").execute();
        // A second address is added so that the picker later lists two entries, each giving a
        // different freight.
        ApiClient.getApis_MallNew().addressAdd(AppContext.getInstance().getUserId_2(), "王五", "13900000011", "北京市", "长安街1号", 1, 2, 3, 0).execute();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The mall is reached the way a user gets there: tab3 on Main starts MainMallActivity, and
        // that screen's own tab3 shows the cart under tag "3".
        main.findViewById(R.id.tab3).findViewById(R.id.lin_menu).performClick();
        MainMallActivity mall = Robolectric.buildActivity(MainMallActivity.class, nextStarted()).setup().get();
        mall.findViewById(R.id.tab3).findViewById(R.id.lin_menu).performClick();
        // Idling the main looper lets the tab's fragment transaction commit before
        // findFragmentByTag runs.
        ShadowLooper.idleMainLooper();
        Fragment_Mall_Tab3 cart = (Fragment_Mall_Tab3) mall.getSupportFragmentManager().findFragmentByTag("3");
        waitFor(() -> lists(cart, "9002"));
        checkShop(cart, "1");
        // Finds the adapter position of the 9002 product row. The loop has no bound and relies on
        // the earlier wait having shown that row.
        int row = 0;
        while (!(cart.mAdapter.getData().get(row) instanceof ShopCartNew.ProductBean)
                || !"9002".equals(((ShopCartNew.ProductBean) cart.mAdapter.getData().get(row)).getSkuId())) row++;
        int count = ((ShopCartNew.ProductBean) cart.mAdapter.getData().get(row)).getNum();
        // at is a final copy of row for use in the lambdas below.
        int at = row;
        // Scrolling first makes the RecyclerView bind a holder at that position, which Rows.tap
        // and the count check need.
        cart.mRecyclerView.scrollToPosition(row);
        waitFor(() -> cart.mRecyclerView.findViewHolderForAdapterPosition(at) != null);
        Rows.tap(cart.mRecyclerView, row, R.id.img_add);
        waitFor(() -> String.valueOf(count + 1).equals(((TextView) cart.mRecyclerView.findViewHolderForAdapterPosition(at)
                .itemView.findViewById(R.id.num)).getText().toString()));
        // The total is the unit price times the count. For example, a count of 1 becomes 2 and the
        // label must read ¥178.00, from 89.0 × 2 formatted with two decimals.
        assertEquals(String.format("¥%.2f", 89.0 * (count + 1)), cart.mTotalmoney.getText().toString());
        Rows.tap(cart.mRecyclerView, row, R.id.num);
        // Tapping the count opens a dialog titled 修改数量. Dismissing it must leave the goods in
        // place, which is checked both in the server's cart list and in the adapter.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修改数量") != null);
        ShadowDialog.getLatestDialog().dismiss();
        boolean kept = false;
        for (ShopCartNew shop : ApiClient.getApis1_2().getShopCarList().execute().body().getData()) {
            // kept is OR-ed over every product of every shop, so a single match anywhere is
            // enough.
            for (ShopCartNew.ProductBean goods : shop.getProduct()) kept |= "9002".equals(goods.getSkuId());
        }
        assertTrue(kept && lists(cart, "9002"));

        cart.next();
        PaySubmitActivity pay = Robolectric.buildActivity(PaySubmitActivity.class, nextStarted()).setup().get();
        TextView freight = pay.findViewById(R.id.tv_freight);
        // Freight for the default address must show ¥8.0; once the other address is picked it must
        // change to ¥12.0.
        waitFor(() -> freight.getText().toString().equals("¥8.0"));
        // Tapping the current address in the header starts AddressActivity. The intent is kept so
        // the result can be paired with it later.
        header(pay.getWindow().getDecorView()).findViewById(R.id.layout_current_addr).performClick();
        Intent pick = nextStarted();
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        // Both addresses must be listed, and the second row must be bound, before the tap.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // Taps whichever row holds the address added above, matched by its name, because the test
        // does not fix the list order.
        Rows.tap(list, "王五".equals(((Address) ((BaseQuickAdapter) list.getAdapter()).getItem(0)).getName()) ? 0 : 1, R.id.cell);
        waitFor(addresses::isFinishing);
        // The two activities are built separately, so the picker's result intent is handed to the
        // submit screen through receiveResult, keyed on the same request intent.
        shadowOf(pay).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        waitFor(() -> freight.getText().toString().equals("¥12.0"));
    }

    /** "+" tapped on a row already holding 99 pieces, the most a row takes, leaves it at 99. */
    @Test
    public void plusStopsAt99() throws Exception {
        signIn("13800000005");
        // The row starts at 99 pieces. The test taps position 1, the row after the single shop
        // row.
        ApiClient.getApis1_2().addShopCartNew(AppContext.getInstance().getUserId_2(), "9002", "99", "").execute();
        ShopCartActivity host = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        Fragment_Mall_Tab3 cart = (Fragment_Mall_Tab3) host.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> lists(cart, "9002") && cart.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        Rows.tap(cart.mRecyclerView, 1, R.id.img_add);
        // Waits until no API call is in flight, so any count update that was sent has reached the
        // server before the count is read back.
        waitFor(() -> !callsInFlight());
        assertEquals(99, ApiClient.getApis1_2().getShopCarList().execute().body().getData().get(0).getProduct().get(0).getNum());
    }
}
