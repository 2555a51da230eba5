package com.cyveren.yunclient.ui.view.mall;

import static com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivityTest.tap;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.Subject;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.mall.MainMallActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.DrawUpRewardPunishmentActivityTest;
import com.cyveren.yunclient.ui.fragment.mall.Fragment_Mall_Tab1;
import com.cyveren.yunclient.ui.mall_new.FulidouActivity;
import com.cyveren.yunclient.ui.mall_new.FulidouActivityTest;
import com.cyveren.yunclient.ui.mall_new.PayPhoneActivity;
import com.cyveren.yunclient.ui.mall_new.TestActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class DidiTileTest extends AppTest {
    private static final String FIX = System.getProperty("yunclient.location");

    @After
    public void fixBack() {
        System.setProperty("yunclient.location", FIX);
    }

    /** The grid cell of the mall header whose key is "didi", with its position; null when there is none. */
    private static Object[] didiCell(View view) {
        if (view instanceof GridView) {
            GridView grid = (GridView) view;
            for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
                if ("didi".equals(((Subject) grid.getAdapter().getItem(i)).getData())) {
                    return new Object[]{grid, i};
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Object[] cell = didiCell(((ViewGroup) view).getChildAt(i));
                if (cell != null) {
                    return cell;
                }
            }
        }
        return null;
    }

    /**
     * In a city DiDi serves (the fix at 新街口, 南京市), the mall's DiDi cell asks for a ticket; the user's unpaid ride
     * comes back, and 前往 opens its page with the ride's fare and places; paid with the beans, the ride takes its quota
     * off the balance; left at the cashier (未完成支付) and confirmed with the beans off, it gives them back (退还明细)
     * and the cashier asks the whole fare the screen shows; with its rest still owed a second tap answers it again, and
     * the beans on take the quota once, never twice.
     */
    @Test
    public void didiTileLeadsToTheRide() throws Exception {
        System.setProperty("yunclient.location", "32.0419,118.7784,南京市,新街口");
        signIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object[] cell = tapDidiCell(main);
        GridView grid = (GridView) cell[0];
        int at = (Integer) cell[1];
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog ride = ShadowDialog.getLatestDialog();
        ((AlertDialog) ride).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = nextStarted();
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("南京南站", next.getStringExtra("start_place"));
        assertEquals("36.50", next.getStringExtra("price"));

        // with the beans on, the ride's quota (20.00) comes off, and the server's cashier asks for the rest
        TestActivity order = Robolectric.buildActivity(TestActivity.class, next).setup().get();
        tap(order.findViewById(R.id.switch_compat));
        assertEquals("16.50", ((TextView) order.findViewById(R.id.shijizhifu)).getText().toString());
        PayPhoneActivity cashier = confirm(order, "16.50");
        assertEquals("65.00", ApiClient.getApis1_3().getWquotaDetail().execute().body().getData().getSum());

        // back from the cashier (未完成支付) and confirmed with the beans off, the ride gives them back
        tap(cashier.findViewById(R.id.back));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        waitFor(cashier::isFinishing);
        tap(order.findViewById(R.id.switch_compat));
        assertEquals("36.50", ((TextView) order.findViewById(R.id.shijizhifu)).getText().toString());
        confirm(order, "36.50");
        freeTaps();
        tap(main.findViewById(R.id.tab6).findViewById(R.id.lin_menu));
        tap(DrawUpRewardPunishmentActivityTest.reach(main.getWindow().getDecorView(), "福利豆"));
        FulidouActivity beans = Robolectric.buildActivity(FulidouActivity.class, nextStarted()).setup().get();
        waitFor(() -> FulidouActivityTest.firstRow(beans, 3) != null && find((View) FulidouActivityTest.firstRow(beans, 3).getParent(), "订单DD5001【滴滴出行】 退还") != null);
        assertEquals("85.00", ((TextView) beans.findViewById(R.id.moneyFulidou)).getText().toString());
        freeTaps();
        grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, grid.getAdapter().getItemId(at));
        waitFor(() -> ShadowDialog.getLatestDialog() != ride && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next = nextStarted();
        assertEquals("DD5001", next.getStringExtra("order_no"));

        // with the beans on again the quota comes off once more, and a further confirm takes no more
        TestActivity again = Robolectric.buildActivity(TestActivity.class, next).setup().get();
        tap(again.findViewById(R.id.switch_compat));
        confirm(again, "16.50");
        assertEquals("65.00", ApiClient.getApis1_3().getWquotaDetail().execute().body().getData().getSum());
        confirm(again, "16.50");
        assertEquals("65.00", ApiClient.getApis1_3().getWquotaDetail().execute().body().getData().getSum());
    }

    /** With no location fix yet, the mall's DiDi cell asks the user to wait for one. */
    @Test
    public void didiTileWaitsForAFix() throws Exception {
        System.clearProperty("yunclient.location");
        signIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapDidiCell(main);
        assertEquals("正在定位，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the mall from the main screen and taps its DiDi cell; gives the cell's grid and index. */
    private static Object[] tapDidiCell(MainActivity main) throws Exception {
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tab3).findViewById(R.id.lin_menu).performClick();
        MainMallActivity mall = Robolectric.buildActivity(MainMallActivity.class, nextStarted()).setup().get();
        waitFor(() -> mall.getSupportFragmentManager().findFragmentByTag("1") != null);
        MallHeader header = ((Fragment_Mall_Tab1) mall.getSupportFragmentManager().findFragmentByTag("1")).getHeader();
        waitFor(() -> ((ViewPager) header.findViewById(R.id.viewPager)).getChildCount() > 0);
        Object[] cell = didiCell(header);
        freeTaps();
        GridView grid = (GridView) cell[0];
        int at = (Integer) cell[1];
        ViewPager pager = header.findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.indexOfChild(grid), false);
        ShadowLooper.idleMainLooper();
        grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, grid.getAdapter().getItemId(at));
        return cell;
    }

    /** Taps 确认 on the ride's page; the cashier opens with the amount to pay, and the server's cashier asks the same. */
    private static PayPhoneActivity confirm(TestActivity order, String pay) throws Exception {
        tap(order.findViewById(R.id.confirm));
        PayPhoneActivity cashier = Robolectric.buildActivity(PayPhoneActivity.class, nextStarted()).setup().get();
        assertEquals(pay, ((TextView) cashier.findViewById(R.id.sfje)).getText().toString());
        assertEquals(Double.parseDouble(pay), (Double) ApiClient.getApis1_2().didicashier("1002", "DD5001").execute().body().getData(), 0.001);
        return cashier;
    }
}
