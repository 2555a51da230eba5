/*
 * Robolectric tests of the shopping cart reached through LaborHomeActivity's cart tab, which holds
 * both office and labour goods, and of the card chooser used by the order page. Cart contents are
 * seeded directly through ApiClient5's office API and read back through it, so each test compares
 * what the screen did with what the server holds. Checkout follows the started intents from the
 * cart to SubmitOrderActivity, PrePayActivity and SelectCardActivity; the chooser's answers are
 * taken from its shadow's result intent and handed back with receiveResult. Check boxes are tapped
 * through press, and goods rows nested inside shop rows are found through row.
 */
package com.cyveren.yunclient.ui.activity.officesp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.ui.activity.labor.activity.LaborHomeActivity;
import com.cyveren.yunclient.ui.activity.mall.order.PrePayActivity;
import com.cyveren.yunclient.ui.activity.officesp.activity.SelectCardActivity;
import com.cyveren.yunclient.ui.activity.officesp.activity.SubmitOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class OfficeShoppingCartFragmentTest extends AppTest {
    /**
     * Opens the labour home, switches to the cart tab and returns once the cart list exists and
     * its first row is bound.
     */
    private static LaborHomeActivity openCart() throws Exception {
        LaborHomeActivity activity = Robolectric.buildActivity(LaborHomeActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_shopping_cart);
        waitFor(() -> activity.findViewById(R.id.recycleview) != null
                && ((RecyclerView) activity.findViewById(R.id.recycleview)).findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    /**
     * A pen and gloves show each under its own shop and + on the pen counts one more, on screen and on the server.
     * Checked cart goods go to the order page with the default address; submitting opens payment and empties those cart rows.
     */
    @Test
    public void checkoutFromCart() throws Exception {
        signIn("13800000001");
        // The pen and the gloves are added with different last arguments, and each call must be
        // accepted with code 200.
        assertEquals(200, ApiClient5.getApis_Office().addShopCartNew("1001", "300001", "1", "1").execute().body().getCode());
        assertEquals(200, ApiClient5.getApis_Office().addShopCartNew("1001", "400002", "1", "2").execute().body().getCode());
        LaborHomeActivity activity = openCart();
        RecyclerView shops = activity.findViewById(R.id.recycleview);
        waitFor(() -> find(shops, "中性笔 12支装") != null && find(shops, "丁腈劳保手套 12副") != null);
        // The pen's goods row is three parents above its name text; the shop row containing it
        // carries the shop title.
        View pen = (View) find(shops, "中性笔 12支装").getParent().getParent().getParent();
        assertEquals("办公自营", ((TextView) shops.findContainingItemView(pen).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("劳保自营", ((TextView) shops.findContainingItemView(find(shops, "丁腈劳保手套 12副")).findViewById(R.id.tv_title)).getText().toString());
        TextView count = pen.findViewById(R.id.tv_count);
        // The expected count comes from the screen: a shown 1 makes num 2, which the server must
        // then also hold for sku 300001.
        int num = Integer.parseInt(count.getText().toString()) + 1;
        pen.findViewById(R.id.tv_add).performClick();
        // The screen updates at once, while the server is polled until its cart agrees.
        assertEquals(num + "", count.getText().toString());
        waitFor(() -> ApiClient5.getApis_Office().getShopCarList().execute().body().getData().stream()
                .flatMap(shop -> shop.getProduct().stream()).anyMatch(p -> p.getSkuId().equals("300001") && p.getNum() == num));
        activity.findViewById(R.id.check_all).performClick();
        TextView total = activity.findViewById(R.id.totalmoney);
        waitFor(() -> !total.getText().toString().equals("0.00"));
        activity.findViewById(R.id.next).performClick();
        Intent order = nextStarted();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());

        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, order).setup().get();
        TextView address = submit.findViewById(R.id.tv_addr);
        waitFor(() -> address.getText().toString().equals("江苏省南京市玄武区示例路1号"));
        // The main looper is advanced by 1100 ms so that main-thread work due within that time
        // runs before the submit click.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        submit.findViewById(R.id.tv_submit).performClick();
        Intent pay = nextStarted();
        assertEquals(PrePayActivity.class.getName(), pay.getComponent().getClassName());
        // The order id must start with BG, and the cart must be empty afterwards since every row
        // was ordered.
        assertTrue(pay.getStringExtra("orderId").startsWith("BG"));
        assertTrue(ApiClient5.getApis_Office().getShopCarList().execute().body().getData().isEmpty());
    }

    /** Checkout asks for goods when none is checked, and shows the server's word when the user has no address. */
    @Test
    public void checkoutNeedsGoodsAndAddress() throws Exception {
        signIn("13800000001");
        ApiClient5.getApis_Office().addShopCartNew("1001", "300002", "1", "1").execute();
        LaborHomeActivity activity = openCart();
        // With no box checked, next only shows a toast.
        activity.findViewById(R.id.next).performClick();
        waitFor(() -> "请先选择商品".equals(ShadowToast.getTextOfLatestToast()));

        // The second user has goods but no address in this test's data, so the server's message is
        // expected.
        signIn("13800000002");
        ApiClient5.getApis_Office().addShopCartNew("1002", "300002", "1", "1").execute();
        LaborHomeActivity other = openCart();
        other.findViewById(R.id.check_all).performClick();
        other.findViewById(R.id.next).performClick();
        waitFor(() -> "请先添加收货地址".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** In edit mode a product ticked after its shop was ticked and unticked is deleted alone; the other goods stay. */
    @Test
    public void deletesWhatIsTickedAfterAShopWasUnticked() throws Exception {
        signIn("13800000001");
        ApiClient5.getApis_Office().addShopCartNew("1001", "300002", "1", "1").execute();
        ApiClient5.getApis_Office().addShopCartNew("1001", "400002", "1", "2").execute();
        LaborHomeActivity activity = openCart();
        RecyclerView shops = activity.findViewById(R.id.recycleview);
        waitFor(() -> find(shops, "A4复印纸 500张") != null && find(shops, "丁腈劳保手套 12副") != null);
        // tv_compile switches to edit mode, where next deletes the ticked goods instead of
        // checking out.
        activity.findViewById(R.id.tv_compile).performClick();
        // The pen's own box, then its shop's box twice, then the gloves' box: unticking the shop
        // also clears the pen, so only the gloves stay ticked.
        press(row(shops, "中性笔 12支装").findViewById(R.id.checkbox));
        press(shops.findContainingItemView(find(shops, "中性笔 12支装")).findViewById(R.id.checkbox));
        press(shops.findContainingItemView(find(shops, "中性笔 12支装")).findViewById(R.id.checkbox));
        press(row(shops, "丁腈劳保手套 12副").findViewById(R.id.checkbox));
        activity.findViewById(R.id.next).performClick();
        // Deleting only the gloves must leave skus 300001 and 300002, in that order.
        waitFor(() -> ApiClient5.getApis_Office().getShopCarList().execute().body().getData().stream()
                .flatMap(shop -> shop.getProduct().stream()).map(p -> p.getSkuId()).collect(Collectors.toList()).equals(Arrays.asList("300001", "300002")));
    }

    /** Reopened with two cards chosen, unticking the first hands back the second card alone, with its end date. */
    @Test
    public void cardLeftAfterUntickGivesItsEndDate() throws Exception {
        signIn("13800000001");
        // A second card is bound so that the chooser shows two rows.
        ApiClient.getApis_Mall().addCard("1001", "8800000002", "654321").execute();
        HashMap<Integer, Boolean> both = new HashMap<>();
        both.put(0, true);
        both.put(1, true);
        // The intent reopens the chooser as though both cards were already chosen: itemCheck marks
        // positions 0 and 1, with their ids and numbers in matching lists and an empty cardDate.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCardActivity.class).putExtra("totalMoney", "500.00")
                .putExtra("itemCheck", both).putExtra("cardMoeny", 150.0).putExtra("cardPosition", 2).putExtra("cardDate", "")
                .putStringArrayListExtra("cardIds", new ArrayList<>(Arrays.asList("1", "2")))
                .putStringArrayListExtra("carDName", new ArrayList<>(Arrays.asList("8800000001", "8800000002")));
        SelectCardActivity pick = Robolectric.buildActivity(SelectCardActivity.class, intent).setup().get();
        RecyclerView cards = pick.findViewById(R.id.recyclerView);
        waitFor(() -> cards.findViewHolderForAdapterPosition(1) != null);
        // Clicking the first card unticks it, leaving only card id 2 ticked.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_card).performClick();
        pick.findViewById(R.id.btn_confirm).performClick();
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals(Arrays.asList("2"), result.getStringArrayListExtra("carDIds"));
        // The returned date belongs to the remaining card, not the empty one passed in.
        assertEquals("2099-12-31", result.getStringExtra("date"));
    }

    /** A card ticked before a trip to bind another card is still handed back on confirm. */
    @Test
    public void cardTickedBeforeBindingIsKept() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCardActivity.class).putExtra("totalMoney", "500.00");
        ActivityController<SelectCardActivity> controller = Robolectric.buildActivity(SelectCardActivity.class, intent).setup();
        SelectCardActivity pick = controller.get();
        RecyclerView cards = pick.findViewById(R.id.recyclerView);
        waitFor(() -> cards.findViewHolderForAdapterPosition(0) != null);
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_card).performClick();
        // Leaving for the add-card page and coming back runs the full stop and restart cycle,
        // after which the list is loaded again.
        pick.findViewById(R.id.btn_addCard).performClick();
        nextStarted();
        controller.pause().stop().restart().start().resume();
        // Waiting until no calls are in flight makes sure the reload is done before confirming.
        waitFor(() -> !callsInFlight() && cards.findViewHolderForAdapterPosition(0) != null);
        pick.findViewById(R.id.btn_confirm).performClick();
        // The tick on card 1 made before leaving must survive the reload.
        assertEquals(Arrays.asList("1"), shadowOf(pick).getResultIntent().getStringArrayListExtra("carDIds"));
    }

    /** With 50.00 beans on and the 100.00 card chosen for 140.00 of gloves, the card list refuses the 50.00 card too. */
    @Test
    public void cardListCountsTheBeans() throws Exception {
        signIn("13800000001");
        // This setup is expected to give 50.00 beans, a second card and five gloves costing 140.00
        // in all.
        ApiClient.getApis1_3().wquotaExchange("FLD0001").execute();
        ApiClient.getApis_Mall().addCard("1001", "8800000002", "654321").execute();
        ApiClient5.getApis_Office().addShopCartNew("1001", "400003", "5", "2").execute();
        LaborHomeActivity activity = openCart();
        RecyclerView shops = activity.findViewById(R.id.recycleview);
        waitFor(() -> find(shops, "防割劳保手套") != null);
        press(row(shops, "防割劳保手套").findViewById(R.id.checkbox));
        waitFor(() -> ((TextView) activity.findViewById(R.id.totalmoney)).getText().toString().equals("140.00"));
        activity.findViewById(R.id.next).performClick();
        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, nextStarted()).setup().get();
        waitFor(() -> !callsInFlight() && ((TextView) submit.findViewById(R.id.tv_actual_pay)).getText().toString().equals("￥140.00"));
        // With beans on, cards only need to cover 140.00 minus 50.00, that is 90.00, which the
        // 100.00 card already covers.
        submit.findViewById(R.id.check_welfare).performClick();
        Intent chosen = null;
        // Two rounds: the first picks the card at position 0, the second tries to add the one at
        // position 1, and each answer is fed back to the order page.
        for (int card = 0; card < 2; card++) {
            submit.findViewById(R.id.layout_card).performClick();
            Intent cards = nextStarted();
            SelectCardActivity pick = Robolectric.buildActivity(SelectCardActivity.class, cards).setup().get();
            RecyclerView list = pick.findViewById(R.id.recyclerView);
            waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
            list.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.item_card).performClick();
            pick.findViewById(R.id.btn_confirm).performClick();
            shadowOf(submit).receiveResult(cards, Activity.RESULT_OK, chosen = shadowOf(pick).getResultIntent());
        }
        // Only card 1 remains in the last answer, so the second pick was refused.
        assertEquals(Arrays.asList("1"), chosen.getStringArrayListExtra("carDIds"));
    }

    /** The goods row (inside its shop's row) that shows the name. */
    private static View row(RecyclerView shops, String name) {
        // Finds the shop row holding the name, then that shop's inner goods list, and returns the
        // goods row within it.
        View text = find(shops, name);
        return ((RecyclerView) shops.findContainingItemView(text).findViewById(R.id.recyclerView)).findContainingItemView(text);
    }

    /** A finger's tap on a check box: its listeners take only pressed changes. */
    private static void press(View box) {
        // Setting pressed around the click lets listeners that ignore unpressed changes act, and
        // idling the main looper runs what they posted.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        ShadowLooper.idleMainLooper();
    }
}
