/*
 * Covers the mall checkout from direct intents and from the main screen's cart. Bean spending is
 * followed through the 福利豆 screen's balance and its spending list. row() and checkoutWithBeans()
 * find a sku's row in the cart fragment, tick it, tap 结算 and build the checkout from the started
 * intent. The last test uses beans once, then reloads both screens to show the balance at 0.00 and
 * the beans refused on a second checkout.
 */
package com.cyveren.yunclient.ui.shop.ui.activity;

import static com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivityTest.tap;
import static com.cyveren.yunclient.ui.activity.renzi.shiwu.DrawUpRewardPunishmentActivityTest.reach;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.mall.ShopCartNew;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.mall.MainMallActivity;
import com.cyveren.yunclient.ui.mall_new.FulidouActivity;
import com.cyveren.yunclient.ui.mall_new.FulidouActivityTest;
import com.cyveren.yunclient.ui.mall_new.MallNewTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.shop.bean.PlaceOrderBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PrePayInfoActivityTest extends MallNewTest {
    /** The Suning checkout shows the cart line's total and, once confirmed, opens the cashier with the placed order. */
    @Test
    public void placesOrderAndOpensCashier() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrePayInfoActivity.class)
                .putExtra("userId", "1001").putExtra("cid", "1").putExtra("cartIds", "c3");
        PrePayInfoActivity activity = Robolectric.buildActivity(PrePayInfoActivity.class, intent).setup().get();
        // The total and the receiver's name load separately, so each has its own wait before
        // submit.
        waitFor(() -> "¥199.00".equals(((TextView) activity.findViewById(R.id.tv_totalmoney)).getText().toString()));
        waitFor(() -> activity.findViewById(R.id.nameShouhuo) != null
                && ((TextView) activity.findViewById(R.id.nameShouhuo)).getText().toString().contains("张三"));
        activity.findViewById(R.id.tv_submit_pay).performClick();
        Intent next = nextStarted();
        assertEquals(AdvancePayActivity.class.getName(), next.getComponent().getClassName());
        PlaceOrderBean bean = (PlaceOrderBean) next.getSerializableExtra("bean");
        // With no beans or card chosen, the whole 199.00 is passed on as the rest due.
        assertEquals("199.00", bean.getRestMoney());
    }

    /** 提交订单 tapped before the checkout has loaded places nothing, and the screen stays open. */
    @Test
    public void submitBeforeLoadPlacesNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrePayInfoActivity.class)
                .putExtra("userId", "1001").putExtra("cid", "1").putExtra("cartIds", "c3");
        // Only create() runs, so the activity never reaches start or resume before submit is
        // tapped.
        PrePayInfoActivity activity = Robolectric.buildActivity(PrePayInfoActivity.class, intent).create().get();
        activity.findViewById(R.id.tv_submit_pay).performClick();
        // Waiting until no calls are in flight gives any order request time to finish before the
        // screen is checked.
        waitFor(() -> !callsInFlight());
        assertFalse(activity.isFinishing());
    }

    /** The mall cart's row of the sku, or -1. */
    private static int row(RecyclerView cart, String sku) {
        // Rows are tested with instanceof because the adapter data can hold objects other than
        // ProductBean.
        java.util.List<?> rows = ((BaseQuickAdapter) cart.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof ShopCartNew.ProductBean && sku.equals(((ShopCartNew.ProductBean) rows.get(i)).getSkuId())) {
                return i;
            }
        }
        return -1;
    }

    /** Ticks the sku's row in the mall cart and taps 结算; on the Suning checkout it opens, which offers the beans there are, ticks the beans box. */
    private static PrePayInfoActivity checkoutWithBeans(View cart, String sku, String beans) throws Exception {
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        // The sku must be in the data and its row must be bound, because the row's checkbox view
        // is tapped next.
        waitFor(() -> row(list, sku) >= 0 && list.findViewHolderForAdapterPosition(row(list, sku)) != null);
        tap(list.findViewHolderForAdapterPosition(row(list, sku)).itemView.findViewById(R.id.checkbox));
        tap(cart.findViewById(R.id.next));
        PrePayInfoActivity checkout = Robolectric.buildActivity(PrePayInfoActivity.class, nextStarted()).setup().get();
        seeNotice();
        // The expected label includes the bean amount, so this also checks what the checkout
        // offers: 50.00 the first time and 0.00 after it.
        reach(checkout.getWindow().getDecorView(), "福利豆 （额度：" + beans + "）");
        tap(checkout.findViewById(R.id.check_welfare));
        return checkout;
    }

    /** From the main screen's mall cart the kettle (89.00) is checked out with 50.00 beans: they pay 50.00, 福利豆 drops to 0.00 and 消费明细 lists the order after 张三's seeded SN1002 (50.00); the cup's checkout then has no beans to use. */
    @Test
    public void cartCheckoutSpendsBeansOnce() throws Exception {
        // The bean code is exchanged first. The later wait for a 50.00 balance depends on it.
        ApiClient.getApis1_3().wquotaExchange("FLD0001").execute();
        // the cart shows the Suning group only beside the mall's own goods
        ApiClient.getApis1_2().addShopCartNew(AppContext.getInstance().getUserId_2(), "9002", "1", "").execute();
        // The controller is kept so the screen can be paused and resumed later to reload.
        ActivityController<FulidouActivity> fulidou = Robolectric.buildActivity(FulidouActivity.class).setup();
        TextView balance = fulidou.get().findViewById(R.id.moneyFulidou);
        waitFor(() -> "50.00".equals(balance.getText().toString()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tab3 on the main screen starts the mall. tab3 inside the mall shows the fragment tagged
        // "3", whose view is treated as the cart.
        tap(main.findViewById(R.id.tab3).findViewById(R.id.lin_menu));
        ActivityController<MainMallActivity> mall = Robolectric.buildActivity(MainMallActivity.class, nextStarted()).setup();
        tap(mall.get().findViewById(R.id.tab3).findViewById(R.id.lin_menu));
        View cart = mall.get().getSupportFragmentManager().findFragmentByTag("3").getView();
        tap(checkoutWithBeans(cart, "100001", "50.00").findViewById(R.id.tv_submit_pay));
        PlaceOrderBean bean = (PlaceOrderBean) nextStarted().getSerializableExtra("bean");
        // Both values go into one string so a single assert compares them. Beans of 50.00 on an
        // 89.00 kettle leave 89.00 - 50.00 = 39.00 due.
        assertEquals("50.00 39.00", bean.getQuotaUse() + " " + bean.getRestMoney());

        // pause() then resume() makes the 福利豆 screen show its data again after the order.
        fulidou.pause().resume();
        // Balance and list row are waited for together, since either may arrive first.
        waitFor(() -> "0.00".equals(balance.getText().toString()) && FulidouActivityTest.row(fulidou.get(), 2, 1) != null);
        assertEquals("订单SN1002【苏宁易购】 使用 -50.00", ((TextView) FulidouActivityTest.firstRow(fulidou.get(), 2).findViewById(R.id.title)).getText() + " " + ((TextView) FulidouActivityTest.firstRow(fulidou.get(), 2).findViewById(R.id.price)).getText());
        assertEquals("订单" + bean.getOrderNum() + "【苏宁易购】 使用", ((TextView) FulidouActivityTest.row(fulidou.get(), 2, 1).findViewById(R.id.title)).getText().toString());

        mall.pause().resume();
        // The checked-out kettle must leave the cart before the cup is checked out.
        waitFor(() -> row(cart.findViewById(R.id.recyclerView), "100001") < 0);
        // freeTaps() comes right before the cart is tapped again.
        freeTaps();
        checkoutWithBeans(cart, "100002", "0.00");
        // With a balance of 0, ticking the beans box gives this toast.
        assertEquals("福利豆余额为0，不能使用", ShadowToast.getTextOfLatestToast());
    }
}
