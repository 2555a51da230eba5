/*
 * Robolectric tests of the company zone flow: the zone overview, the package goods list, the zone
 * cart, and the claim records with logistics. They also cover the quota, bean and unpaid-order
 * screens reached when a claim needs an extra payment. Carts are seeded and orders submitted
 * through ApiClient before the screens are built, and each step builds the next activity from the
 * intent the previous one started. Helpers find the first bound row, a shown dialog fragment by
 * type, the 我的 page, and the detail of an unpaid order reached through the orders list; tap sends
 * real touches where a view must be on screen.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivityTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.CompanyWeal;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.contact.Rows;
import com.cyveren.yunclient.ui.activity.mall.dialog.PromptDialog;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.mall.order.OrderActivity;
import com.cyveren.yunclient.ui.activity.mall.order.OrderDetailActivity;
import com.cyveren.yunclient.ui.activity.mall.order.PrePayActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.DrawUpRewardPunishmentActivityTest;
import com.cyveren.yunclient.ui.fragment.mall.OrderFragment;
import com.cyveren.yunclient.ui.shop.bean.NewOrders;
import com.cyveren.yunclient.ui.mall_new.FulidouActivity;
import com.cyveren.yunclient.ui.mall_new.dialog.ShopMsgDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CompanyZoneTest extends AppTest {
    /**
     * Opens the zone for activity "2", packages "2" and "3", and its title.
     */
    private static CompanySpecial2Activity zone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanySpecial2Activity.class)
                .putExtra("activid", "2").putExtra("packages", "2,3").putExtra("title", "年货专区");
        return Robolectric.buildActivity(CompanySpecial2Activity.class, intent).setup().get();
    }

    /** The zone cart's own tap guard keeps the time of a tap in an earlier test. */
    private static View row(RecyclerView rv, int id) throws Exception {
        // Always row 0: it waits until position 0 is bound, then returns the view with that id
        // inside it.
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        return rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) throws Exception {
        // A one-slot array lets the lambda store the match. Each scan keeps the last fragment of
        // the type that has a view, and the wait ends once one is found.
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                found[0] = type.isInstance(f) && f.getView() != null ? f : found[0];
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The zone names the user's company and its note; a zone good goes into the zone cart within the quota and is claimed; the claim shows in the records with its logistics. */
    @Test
    public void claimsZoneCart() throws Exception {
        signIn("13800000001");
        CompanySpecial2Activity zone = zone();
        // The zone lists two packages, one for each id in the intent.
        waitFor(() -> ((BaseQuickAdapter) zone.mRecyclerview.getAdapter()).getData().size() == 2);
        assertEquals("示例科技有限公司", zone.mTvCompany.getText().toString());
        assertEquals("(额度内任选频道领取)", zone.mTvMsg.getText().toString());
        // With nothing in the zone cart yet, the chosen-channel line stays hidden.
        assertEquals(View.GONE, zone.mTvBuy.getVisibility());
        zone.onItemClick_my((BaseQuickAdapter) zone.mRecyclerview.getAdapter(), null, 0);
        Intent next = nextStarted();
        // Row 0 opens the goods of package "2".
        assertEquals("2", next.getStringExtra("tid"));

        CompanySpecial2WealListActivity goods = Robolectric.buildActivity(CompanySpecial2WealListActivity.class, next).setup().get();
        // rid is private, so it is read by reflection; the wait needs it set and the remaining
        // amount at 100.00 before the add.
        Field rid = CompanySpecial2WealListActivity.class.getDeclaredField("rid");
        rid.setAccessible(true);
        waitFor(() -> rid.get(goods) != null && "100.00".equals(goods.mTvRemainAmount.getText().toString()));
        row(goods.mRecyclerview, R.id.addCart).performClick();
        waitFor(() -> "已加到购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", goods.mCartNum.getText().toString());
        // The single add takes the remaining amount from 100.00 to 11.00, so the added good uses
        // 89.00 of the quota.
        assertEquals("11.00", goods.mTvRemainAmount.getText().toString());
        goods.findViewById(R.id.toCart).performClick();

        CompanyCartActivity cart = Robolectric.buildActivity(CompanyCartActivity.class, nextStarted()).setup().get();
        // Waits until both the quota label and the name are filled before reading them.
        waitFor(() -> cart.quota.getText().length() > 0 && cart.mName.getText().length() > 0);
        assertEquals("剩余额度", cart.quota.getText().toString());
        // The cart is within the quota, so it shows the 11.00 left under 剩余额度.
        assertEquals("¥11.00", cart.mEdu.getText().toString());
        // Runs the main-thread work still queued from the loads before the claim button is
        // clicked.
        ShadowLooper.idleMainLooper();
        cart.mActionGet.performClick();
        dialog(cart, PromptDialog.class).getView().findViewById(R.id.tv_confirm).performClick();
        waitFor(cart::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        CompanySpecialRecordActivity records = Robolectric.buildActivity(CompanySpecialRecordActivity.class, nextStarted()).setup().get();
        assertEquals("年货专区", ((TextView) row(records.mRecyclerview, R.id.tv_packagename)).getText().toString());
        // The first record's logistics button opens a dialog listing that record's products, each
        // with its own logistics button.
        records.onItemChildClick_my((BaseQuickAdapter) records.mRecyclerview.getAdapter(), row(records.mRecyclerview, R.id.btn_wuliu), 0);
        Dialog products = ShadowDialog.getLatestDialog();
        ListView list = products.findViewById(R.id.listView);
        // Row 0 is built directly by the list adapter rather than read from a laid-out child.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_wuliu).performClick();

        CompanyLogisticsActivity track = Robolectric.buildActivity(CompanyLogisticsActivity.class, nextStarted()).setup().get();
        waitFor(() -> track.listView.getAdapter() != null);
        assertEquals("已发货", ((TextView) track.listView.getAdapter().getView(0, null, track.listView).findViewById(R.id.tv_msg)).getText().toString());
        // Rebuilt from the same intent, the goods list now reads 已领取 on its cart button.
        CompanySpecial2WealListActivity again = Robolectric.buildActivity(CompanySpecial2WealListActivity.class, next).setup().get();
        waitFor(() -> "已领取".equals(again.mTvCart.getText().toString()));
    }

    /** Opening a package of another channel than the cart's asks first, and confirming empties the zone cart. */
    @Test
    public void otherChannelEmptiesCart() throws Exception {
        // The uid returned by signIn is used by the seeding and query calls.
        String uid = signIn("13800000002").getUid();
        // Seeds this account's zone cart with sku 9002 through the API, which sets the channel the
        // zone reports in mTvBuy.
        ApiClient.getApis1_2().addShopCart(uid, 1, "1", "9002", "2", "1", "", "89.0", "2", "2", 1, "", "").execute();
        CompanySpecial2Activity zone = zone();
        waitFor(() -> "已选频道：京东频道".equals(zone.mTvBuy.getText().toString()));
        // Row 1 is package "3", from a channel other than the seeded cart's, so a ShopMsgDialog
        // asks first.
        zone.onItemClick_my((BaseQuickAdapter) zone.mRecyclerview.getAdapter(), null, 1);
        dialog(zone, ShopMsgDialog.class).getView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("3", nextStarted().getStringExtra("tid"));
        // The cart query for activity "2" must return a first shop with no products left.
        assertTrue(ApiClient.getApis1_3().cartDo(uid, "2", "").execute().body().getData().getList().get(0).getProduct().isEmpty());
    }

    /** The main screen's 我的 tab, touched. */
    private static View mine() {
        // Builds a fresh main activity on each call, idles its looper and touches the 我的 menu; the
        // page is the fragment tagged "6".
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        tap(main.findViewById(R.id.tab6).findViewById(R.id.lin_menu));
        return main.getSupportFragmentManager().findFragmentByTag("6").getView();
    }

    /** From the main screen, 我的 → 待付款 lists the unpaid order, and a touch on its goods opens the order's detail (its number and shop show). */
    private static OrderDetailActivity opensUnpaid(String orderNum) throws Exception {
        // tab1 on the 我的 page opens the orders screen.
        tap(mine().findViewById(R.id.tab1));
        Intent next = nextStarted();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, next).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        int[] row = {-1};
        // Each check finds the OrderFragment with "type" "1" that has a view, and looks for the
        // order number among its rows. It then scrolls there (to the top while not found) so the
        // row can be bound; the wait ends once the row is found and bound.
        waitFor(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                list[0] = f instanceof OrderFragment && "1".equals(f.getArguments().getString("type")) && f.getView() != null ? f.getView().findViewById(R.id.recyclerView) : list[0];
            }
            List<?> data = list[0] == null ? new ArrayList<>() : ((BaseQuickAdapter) list[0].getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                row[0] = orderNum.equals(((NewOrders.DataBean) data.get(i)).getOrderNum()) ? i : row[0];
            }
            list[0].scrollToPosition(Math.max(0, row[0]));
            return row[0] >= 0 && list[0].findViewHolderForAdapterPosition(row[0]) != null;
        });
        // Each order row holds its own list of goods; the touch goes to the first good's cell.
        RecyclerView goods = list[0].findViewHolderForAdapterPosition(row[0]).itemView.findViewById(R.id.mRecyclerView);
        waitFor(() -> goods.findViewHolderForAdapterPosition(0) != null);
        tap(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cell));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, nextStarted()).setup().get();
        // The detail is ready once both the order number and the shop name appear in its window.
        waitFor(() -> find(detail.getWindow().getDecorView(), orderNum) != null && find(detail.getWindow().getDecorView(), "苏鹰自营") != null);
        return detail;
    }

    /** A zone claim spends the quota: the zone's header shows the spent amount, the package's 剩余额度 drops by it; a cart over the rest claims the rest and the cashier asks for the extra, which waits under 待付款 and whose detail shows the quota part as 套餐抵扣; so does the extra of an exchange-code cart, whose 支付金额 with the beans on, also after + and 修改数量, is what the cashier asks; the beans it used show under 福利豆's 消费明细, and cancelled it gives them back, listed under 退还明细. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void claimSpendsQuota() throws Exception {
        // The small screen qualifier on this test sets the layout for the 套餐抵扣 position check
        // below. The uid from signIn is used for all the seeding calls.
        String uid = signIn("13800000002").getUid();
        // Seeds one 9002 and submits it as a zone claim, so 89.00 of the 100.00 quota is spent
        // before any screen opens.
        ApiClient.getApis1_2().addShopCart(uid, 1, "1", "9002", "2", "1", "", "89.0", "2", "2", 1, "", "").execute();
        assertEquals("领取成功", ApiClient.getApis1_3().SubmitOrder(uid, "2", "1", "0").execute().body().getMessage());
        CompanySpecial2Activity zone = zone();
        // The header reads 89.00 spent against /100.00.
        waitFor(() -> "89.00".equals(zone.mTvShopMoney.getText().toString()));
        assertEquals("/100.00元", zone.mTvTotalMoney.getText().toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyWealDetailActivity.class)
                .putExtra("activid", "2").putExtra("packages", "2");
        CompanyWealDetailActivity detail = Robolectric.buildActivity(CompanyWealDetailActivity.class, intent).setup().get();
        // The package detail shows the 11.00 left (100.00 - 89.00) under 剩余额度.
        waitFor(() -> find(detail.mRecyclerView, "11.00元") != null);
        assertTrue(find(detail.mRecyclerView, "剩余额度") != null);
        // A second 89.00 good now exceeds the 11.00 left by 78.00.
        ApiClient.getApis1_2().addShopCart(uid, 1, "1", "9002", "2", "1", "", "89.0", "2", "2", 1, "", "").execute();
        Intent zoneCart = new Intent(RuntimeEnvironment.getApplication(), CompanyCartActivity.class).putExtra("aid", "2");
        CompanyCartActivity cart = Robolectric.buildActivity(CompanyCartActivity.class, zoneCart).setup().get();
        // The address row starts the picker; answering with address "1" gives the cart its
        // delivery address.
        cart.findViewById(R.id.layout_addaddress).performClick();
        shadowOf(cart).receiveResult(shadowOf(cart).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("address_id", "1"));
        // With the cart over the remainder, the quota label switches to 超出额度.
        waitFor(() -> "超出额度".equals(cart.quota.getText().toString()));
        ShadowLooper.idleMainLooper();
        cart.mActionGet.performClick();
        dialog(cart, PromptDialog.class).getView().findViewById(R.id.tv_confirm).performClick();
        Intent pay = nextStarted();
        assertEquals(PrePayActivity.class.getName(), pay.getComponent().getClassName());
        // The cashier asks 78.00: 89.00 minus the 11.00 the quota still covered.
        assertEquals("78.00", pay.getStringExtra("payPrice"));
        // The order number from the cashier intent must be found under 待付款.
        OrderDetailActivity paid = opensUnpaid(pay.getStringExtra("orderId"));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.layout_active).getVisibility());
        TextView amount = paid.findViewById(R.id.tv_active);
        // The quota part, 11.00, shows on the order detail.
        assertEquals("¥11.00", amount.getText().toString());
        View label = find(paid.findViewById(R.id.layout_active), "套餐抵扣");
        int[] at = new int[2], of = new int[2];
        label.getLocationInWindow(at);
        amount.getLocationInWindow(of);
        // The label must be shown, have width, end at or before the amount's left edge and share
        // its top, so on the narrow screen both sit on one line without overlapping.
        assertTrue(label.isShown() && label.getWidth() > 0 && at[0] + label.getWidth() <= of[0] && at[1] == of[1]);
        CompanySpecial2Activity after = zone();
        // After this claim the whole 100.00 is spent: 89.00 before plus 11.00 now.
        waitFor(() -> "100.00".equals(after.mTvShopMoney.getText().toString()));

        // Seeds the exchange-code cart for code DH0001 with one 9002.
        ApiClient.getApis1_3().addShopCart("2", "1", "2", "2", "89.00", "9002", 0, 1, "", "", 1, 0, "DH0001").execute();
        Intent codeCart = new Intent(RuntimeEnvironment.getApplication(), CompanyCartActivity.class)
                .putExtra("aid", "2").putExtra("ticket", "DH0001").putExtra("fromExchange", true);
        CompanyCartActivity exchange = Robolectric.buildActivity(CompanyCartActivity.class, codeCart).setup().get();
        exchange.findViewById(R.id.layout_addaddress).performClick();
        shadowOf(exchange).receiveResult(shadowOf(exchange).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("address_id", "1"));
        // With beans off, one 89.00 unit is to pay. The compared texts are exact, including the
        // space after ¥ that some have and others lack.
        waitFor(() -> "¥ 89.00".equals(exchange.mTvPayPrice.getText().toString()));
        tap(exchange.findViewById(R.id.switch_compat));
        // With beans on, the price drops to 4.00, so 85.00 of beans are applied, the amount later
        // looked for under 福利豆.
        waitFor(() -> "¥ 4.00".equals(exchange.mTvPayPrice.getText().toString()));
        tap(row(exchange.mRecyclerview, R.id.img_add));
        // After +, two units cost 178.00; minus the same 85.00, that leaves 93.00.
        waitFor(() -> "¥93.00".equals(exchange.mTvPayPrice.getText().toString()));
        // Touching the count opens a dialog whose field reading "2" is set to "3" and confirmed.
        tap(row(exchange.mRecyclerview, R.id.tv_num));
        View count = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) find(count, "2")).setText("3");
        tap(find(count, "确定"));
        // Three units: 267.00 minus 85.00 is 182.00, the amount the cashier must then ask.
        waitFor(() -> "¥182.00".equals(exchange.mTvPayPrice.getText().toString()));
        freeTaps();
        tap(exchange.mActionGet);
        tap(dialog(exchange, PromptDialog.class).getView().findViewById(R.id.tv_confirm));
        Intent cashier = nextStarted();
        assertEquals("182.00", cashier.getStringExtra("payPrice"));
        String orderNum = cashier.getStringExtra("orderId");
        OrderDetailActivity unpaid = opensUnpaid(orderNum);
        // Cancelling the unpaid order asks for confirmation; after 确定 the detail finishes.
        tap(find(unpaid.getWindow().getDecorView(), "取消订单"));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(unpaid::isFinishing);
        // The 福利豆 entry on a freshly built 我的 page is touched to open the bean screen.
        tap(DrawUpRewardPunishmentActivityTest.reach(mine().getRootView(), "福利豆"));
        View beans = Robolectric.buildActivity(FulidouActivity.class, nextStarted()).setup().get().getWindow().getDecorView();
        // Both a use line and a return line must name the cancelled order, and 85.00 must appear
        // on the screen.
        waitFor(() -> find(beans, "订单" + orderNum + "【商城】 使用") != null && find(beans, "订单" + orderNum + "【商城】 退还") != null);
        assertTrue(find(beans, "85.00") != null);
    }

    /** In the zone cart a goods that is not in stock lies under a grey cover, yet its 删除 asks and removes it. */
    @Test
    public void outOfStockGoodsDeleted() throws Exception {
        signIn("13800000002");
        // Zone cart for activity "1"; its first row is expected to be out of stock.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyCartActivity.class).putExtra("aid", "1");
        CompanyCartActivity cart = Robolectric.buildActivity(CompanyCartActivity.class, intent).setup().get();
        // The grey cover view of row 0 is visible.
        assertEquals(View.VISIBLE, row(cart.mRecyclerview, R.id.disable).getVisibility());
        Rows.tap(cart.mRecyclerview, 0, R.id.del);
        // 删除 opens a confirm dialog; the wait reads the latest dialog until its question shows.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否确认删除？") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除").performClick();
        // The empty view shows once the only row is gone, and the server cart for this activity
        // must hold no products.
        waitFor(() -> cart.mNodata.getVisibility() == View.VISIBLE);
        assertTrue(ApiClient.getApis1_3().cartDo("1002", "1", "").execute().body().getData().getList().get(0).getProduct().isEmpty());
    }

    /** A zone cart good's count cleared and confirmed stays as it was. */
    @Test
    public void clearedCountKept() throws Exception {
        String uid = signIn("13800000005").getUid();
        ApiClient.getApis1_2().addShopCart(uid, 1, "1", "9002", "2", "1", "", "89.0", "2", "2", 1, "", "").execute();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyCartActivity.class).putExtra("aid", "2");
        CompanyCartActivity cart = Robolectric.buildActivity(CompanyCartActivity.class, intent).setup().get();
        // Touching the count opens the count dialog; its field reading "1" is emptied and
        // confirmed.
        tap(row(cart.mRecyclerview, R.id.tv_num));
        View count = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) find(count, "1")).setText("");
        tap(find(count, "确定"));
        // The empty count is not applied: the row still reads 1.
        assertEquals("1", ((TextView) row(cart.mRecyclerview, R.id.tv_num)).getText().toString());
    }

    /** A package good already in the cart over 99 times (its badge reads 99+) takes one more. */
    @Test
    public void addsPastCappedBadge() throws Exception {
        String uid = signIn("13800000001").getUid();
        // 100 units are seeded, so the badge shows the capped 99+.
        ApiClient.getApis1_2().addShopCart(uid, 1, "1", "9002", "2", "100", "", "89.0", "1", "1", 1, "", "").execute();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanySpecial2WealListActivity.class).putExtra("aid", "1").putExtra("tid", "1");
        CompanySpecial2WealListActivity goods = Robolectric.buildActivity(CompanySpecial2WealListActivity.class, intent).setup().get();
        TextView badge = (TextView) row(goods.mRecyclerview, R.id.tv_cartNum);
        waitFor(() -> "99+".equals(badge.getText().toString()) && !callsInFlight());
        row(goods.mRecyclerview, R.id.addCart).performClick();
        // One more add shows the full count 101 instead of the capped text.
        waitFor(() -> "101".equals(badge.getText().toString()));
    }

    /** Three units of a package good added through an exchange code (as the spec dialog's 确定 adds them) count three prices in the header, as the server does. */
    @Test
    public void addsSeveralUnitsByCode() throws Exception {
        signIn("13800000003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanySpecial2WealListActivity.class)
                .putExtra("aid", "2").putExtra("tid", "2").putExtra("ticket", "DH0001").putExtra("fromExchange", true);
        CompanySpecial2WealListActivity goods = Robolectric.buildActivity(CompanySpecial2WealListActivity.class, intent).setup().get();
        TextView badge = (TextView) row(goods.mRecyclerview, R.id.tv_cartNum);
        waitFor(() -> !callsInFlight());
        // Calls addShopCart directly with the first good, an empty spec and quantity 3, plus the
        // row's badge and add button, as the spec dialog's 确定 would.
        CompanyWeal.GoodsBean good = (CompanyWeal.GoodsBean) ((BaseQuickAdapter) goods.mRecyclerview.getAdapter()).getData().get(0);
        goods.addShopCart(good, "", 3, badge, (ImageView) row(goods.mRecyclerview, R.id.addCart));
        waitFor(() -> "已加到购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", badge.getText().toString());
        // A new list from the same intent reads its header from the server; the first list's
        // header and remaining amount must match it, so its own update counted all three units.
        CompanySpecial2WealListActivity again = Robolectric.buildActivity(CompanySpecial2WealListActivity.class, intent).setup().get();
        waitFor(() -> !callsInFlight() && again.mHeadTip.getText().length() > 0);
        assertEquals(again.mHeadTip.getText().toString(), goods.mHeadTip.getText().toString());
        assertEquals(again.mTvRemainAmount.getText().toString(), goods.mTvRemainAmount.getText().toString());
    }

    /** A zone good's detail shows its name. */
    @Test
    public void showsGoodDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyGoodDetailActivity.class).putExtra("sid", "2");
        CompanyGoodDetailActivity detail = Robolectric.buildActivity(CompanyGoodDetailActivity.class, intent).setup().get();
        // Only the sid extra is given; the wait ends when the good's name is shown.
        waitFor(() -> "电热水壶 1.7L".equals(detail.tv_name.getText().toString()));
    }
}
