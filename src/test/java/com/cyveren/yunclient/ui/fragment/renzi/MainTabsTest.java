/*
 * Walks through Main's tabs under Robolectric. It covers home banners and the notice dialog,
 * switching company from the home title, the mine tab's rows and unpaid count, the H5 tab's URL,
 * and the conversations tab after a sent chat. main builds MainActivity and waits for the home
 * fragment under tag "1". tab idles the main looper around a tab click, so the fragment is
 * attached when the test looks it up by tag ("4", "5" or "6").
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.contact.ChatActivity;
import com.cyveren.yunclient.ui.activity.mall.mine.AddressActivity;
import com.cyveren.yunclient.ui.activity.mall.order.OrderActivity;
import com.cyveren.yunclient.ui.activity.mall.order.PaySuccessActivity;
import com.cyveren.yunclient.ui.activity.mine.ChooseCompany;
import com.cyveren.yunclient.ui.activity.mine.MinePersonnalActivity;
import com.cyveren.yunclient.ui.activity.mine.SettingsActivity;
import com.cyveren.yunclient.ui.activity.others.WebActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.MessageActivity;
import com.cyveren.yunclient.ui.fragment.mall.OrderFragment;
import com.cyveren.yunclient.ui.shop.bean.NewOrders;
import com.cyveren.yunclient.ui.shop.ui.activity.AdvancePayActivity;
import com.cyveren.yunclient.ui.shop.ui.activity.PrePayInfoActivity;
import com.cyveren.yunclient.widget.RongIM.RongIMUtil;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivityTest.tap;
import static org.robolectric.Shadows.shadowOf;

public class MainTabsTest extends AppTest {
    private static MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment under tag "1" marks that Main has shown its first tab.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null);
        return main;
    }

    private static void tab(MainActivity main, int id) {
        // Idles before the click so earlier posts run, and again after it so the tab's fragment
        // transaction has committed.
        ShadowLooper.idleMainLooper();
        main.findViewById(id).findViewById(R.id.lin_menu).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The home tab shows the banners (a tap opens the banner's page) and the notice meant for the user, which "know" closes. */
    @Test
    public void homeShowsBannersAndNotices() throws Exception {
        signIn("13800000002");
        HomePageFragment home = (HomePageFragment) main().getSupportFragmentManager().findFragmentByTag("1");
        // The roll view's first child is its ViewPager. getRealCount gives the number of banners,
        // two here, not the looping page count.
        ViewPager pager = (ViewPager) home.mRollview.getChildAt(0);
        waitFor(() -> ((LoopPagerAdapter) pager.getAdapter()).getRealCount() == 2);
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart make a tap on the current banner, which
        // must start WebActivity with a url extra.
        home.mRollview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        home.mRollview.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent page = nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith("https://www.hrapp.example/banner/"));

        // The notice appears as the latest shown dialog, and its confirm button must close it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("请于本周五前提交季度工作总结", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        notice.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !notice.isShowing());
    }

    /** A user of two companies switches from the home title: the company list, then Main in the other company. */
    @Test
    public void homeTitleSwitchesCompany() throws Exception {
        signIn("13800000001");
        HomePageFragment home = (HomePageFragment) main().getSupportFragmentManager().findFragmentByTag("1");
        // The title gets its click listener only after the company data has loaded, so the click
        // waits for it.
        waitFor(() -> home.title.hasOnClickListeners());
        home.title.performClick();
        Intent choose = nextStarted();
        assertEquals(ChooseCompany.class.getName(), choose.getComponent().getClassName());

        ChooseCompany companies = Robolectric.buildActivity(ChooseCompany.class, choose).setup().get();
        android.support.v7.widget.RecyclerView list = companies.findViewById(R.id.recycleView);
        // Two company rows must be laid out before the second one is chosen.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Choosing the second row makes cid "2" current and stores its name under comname. The
        // toast and the title of a newly built Main must both show that name.
        assertEquals("2", AppContext.getInstance().getCid());
        String other = AppContext.getPreUtils().getString("comname", "");
        assertEquals("您切换到公司：" + other, ShadowToast.getTextOfLatestToast());
        HomePageFragment again = (HomePageFragment) main().getSupportFragmentManager().findFragmentByTag("1");
        waitFor(() -> other.equals(again.title.getText().toString()));
    }

    /** The mine tab's rows lead to their screens: the head to the person's data, then messages, address, settings. */
    @Test
    public void mineRowsLeadToTheirScreens() throws Exception {
        signIn("13800000002");
        MainActivity main = main();
        tab(main, R.id.tab6);
        Fragment_Tab4 mine = (Fragment_Tab4) main.getSupportFragmentManager().findFragmentByTag("6");
        // rows and screens are parallel arrays: each row id must start the class at the same
        // index.
        int[] rows = {R.id.layout_top, R.id.message, R.id.adress, R.id.setting};
        Class<?>[] screens = {MinePersonnalActivity.class, MessageActivity.class, AddressActivity.class, SettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Idles before each click so the previous start and any posted work have finished.
            ShadowLooper.idleMainLooper();
            mine.getView().findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    /** The mine tab's 待付款 follows the unpaid orders: one more once a Suning checkout places an order, one fewer once 待付款's first order is paid by its beans. */
    @Test
    public void mineCountsUnpaidOrders() throws Exception {
        signIn("13800000001");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        tab(screen.get(), R.id.tab6);
        View mine = screen.get().getSupportFragmentManager().findFragmentByTag("6").getView();
        TextView unpaid = mine.findViewById(R.id.tab1_redtip);
        // The red tip on tab1 shows the unpaid order count, which starts at 3 for this account.
        waitFor(() -> "3".equals(unpaid.getText().toString()));

        // Builds the checkout screen directly, with the user, company and cart id as extras,
        // instead of going through the cart.
        Intent checkout = new Intent(RuntimeEnvironment.getApplication(), PrePayInfoActivity.class)
                .putExtra("userId", "1001").putExtra("cid", "1").putExtra("cartIds", "c3");
        PrePayInfoActivity order = Robolectric.buildActivity(PrePayInfoActivity.class, checkout).setup().get();
        waitFor(() -> order.findViewById(R.id.nameShouhuo) != null && ((TextView) order.findViewById(R.id.nameShouhuo)).getText().toString().contains("张三"));
        seeNotice();
        tap(order.findViewById(R.id.tv_submit_pay));
        // Submitting must start AdvancePayActivity, which means the order has been placed.
        assertEquals(AdvancePayActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Pausing and resuming Main gives the mine tab a chance to reload, so the tip should go
        // from 3 to 4.
        screen.pause().resume();
        waitFor(() -> "4".equals(unpaid.getText().toString()));

        freeTaps();
        tap(mine.findViewById(R.id.tab1));
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, nextStarted()).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                // Keeps the list of the OrderFragment whose type argument is "1"; any other
                // fragment leaves list[0] unchanged.
                list[0] = f instanceof OrderFragment && "1".equals(f.getArguments().getString("type")) && f.getView() != null ? f.getView().findViewById(R.id.recyclerView) : list[0];
            }
            return list[0] != null && list[0].findViewHolderForAdapterPosition(0) != null;
        });
        // The first row of this list must be order SN1002, and its confirm_receipt button leads to
        // payment.
        assertEquals("SN1002", ((NewOrders.DataBean) ((BaseQuickAdapter) list[0].getAdapter()).getData().get(0)).getOrderNum());
        tap(list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.confirm_receipt));
        AdvancePayActivity pay = Robolectric.buildActivity(AdvancePayActivity.class, nextStarted()).setup().get();
        tap(pay.findViewById(R.id.btn_submit));
        // Payment must end on PaySuccessActivity, and after another pause and resume the tip falls
        // back to 3.
        assertEquals(PaySuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        screen.pause().resume();
        waitFor(() -> "3".equals(unpaid.getText().toString()));
    }

    /** The H5 tab loads its page with the signed-in user's phone. */
    @Test
    public void h5TabLoadsWithPhone() throws Exception {
        signIn("13800000002");
        MainActivity main = main();
        tab(main, R.id.tab5);
        Fragment_Tab6 h5 = (Fragment_Tab6) main.getSupportFragmentManager().findFragmentByTag("5");
        WebView web = h5.mWebView;
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The loaded URL must end with the signed-in account's phone as its query parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("?phone=13800000002"));
    }

    /** A message sent in a private chat shows in the conversations tab. */
    @Test
    public void conversationsShowSentMessage() throws Exception {
        signIn("13800000001");
        // startPrivateChat needs an activity to start from, so a bare Activity is built for it.
        // The chat screen is then built from the intent it started.
        RongIMUtil.startPrivateChat(Robolectric.buildActivity(android.app.Activity.class).setup().get(), "1002", "李四");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        // Waits for the send toggle to be inflated before typing into the chat.
        waitFor(() -> chat.findViewById(R.id.rc_send_toggle) != null);
        ((android.widget.EditText) chat.findViewById(R.id.rc_edit_text)).setText("周报已发");
        chat.findViewById(R.id.rc_send_toggle).performClick();
        MainActivity main = main();
        tab(main, R.id.tab4);
        ListView list = main.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.rc_list);
        // The conversation list shows the message once row finds it among the adapter items.
        waitFor(() -> list.getAdapter() != null && row(list, "周报已发") >= 0);
    }

    /**
     * Linear scan that returns the first index whose item map holds this text under "text", or -1
     * when none does. Each item is cast to Map, so the adapter's items must be maps.
     */
    private static int row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(((java.util.Map) list.getAdapter().getItem(i)).get("text"))) {
                return i;
            }
        }
        return -1;
    }
}
