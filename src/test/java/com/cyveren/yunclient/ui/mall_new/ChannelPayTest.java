/*
 * Walks the third-party channels from their web pages to the app's cashier screens. A web page
 * hands off through its WebViewClient or its JavaScript bridge, an order screen weighs the price
 * against the user's beans (the credit the app calls 福利豆), and a cashier screen starts payment.
 * The tests call the WebViewClient and the bridge directly instead of loading real pages, and
 * mostly build each next screen from the Intent the previous one started. Some server steps run
 * synchronously through ApiClient with execute(), to set up state such as redeeming a bean code or
 * to read back a fare.
 */
package com.cyveren.yunclient.ui.mall_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.mall.order.PayMeituanSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class ChannelPayTest extends MallNewTest {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A Meituan pay page turns into the app's order screen (beans at 0 can't be used), then the cashier; Alipay through the unpaid stand-in leaves it due; reopened, it offers the beans the order holds. */
    @Test
    public void meituanOrderToCashier() throws Exception {
        // The page URL comes from the server's getAccess answer for user 1001, so the page is
        // checked to load exactly that address.
        String url = ApiClient.getApis_Renzi().getAccess("1001", "1").execute().body().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeiTuanWaiMaiActivity.class).putExtra("url", url).putExtra("leixing", "1");
        Activity page = Robolectric.buildActivity(MeiTuanWaiMaiActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals("https://waimai.meituan.example/app?uid=1001", shadowOf(web).getLastLoadedUrl());
        // onPageStarted is fired by hand with a pay-page URL; the Intent started in reply is
        // expected to open the order screen.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://waimai.meituan.example/dashengyun/meituanpay.html?content=mt-1001", null);
        Activity order = Robolectric.buildActivity(MeiTuanOrderActivity.class, nextStarted()).setup().get();
        // Pay total and bean line arrive later from the server, so both are awaited: 25.00 to pay
        // and a bean allowance showing 0.00.
        waitFor(() -> "25.00".equals(text(order, R.id.shijizhifu)));
        waitFor(() -> text(order, R.id.ordermonty).contains("0.00"));
        ((Switch) order.findViewById(R.id.switch_compat)).setChecked(true);
        assertEquals("福利豆为0不能使用", ShadowToast.getTextOfLatestToast());
        // Confirm starts the cashier with orderno "MT1001"; the cashier's sfje then shows the same
        // 25.00.
        order.findViewById(R.id.confirm).performClick();
        Intent next = nextStarted();
        assertEquals("MT1001", next.getStringExtra("orderno"));
        Activity cashier = Robolectric.buildActivity(MeiTuanPayActivity.class, next).setup().get();
        assertEquals("25.00", text(cashier, R.id.sfje));
        // The first pay option is picked and the toasts cleared, so the wait below sees only a
        // toast raised by submit.
        cashier.findViewById(R.id.pay1).performClick();
        ShadowLooper.idleMainLooper();
        ShadowToast.reset();
        cashier.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The order is still owed, so the cashier must stay open.
        assertTrue(!cashier.isFinishing());
        // opened again, the screen offers the beans the order already holds with the rest
        ApiClient.getApis1_3().wquotaExchange("FLD0002").execute();
        ApiClient.getApis1_2().payMeiTuanConfirm("1001", "MT1001", 1, "").execute();
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://waimai.meituan.example/dashengyun/meituanpay.html?content=mt-1001", null);
        Activity again = Robolectric.buildActivity(MeiTuanOrderActivity.class, nextStarted()).setup().get();
        waitFor(() -> "福利豆额度(30.00)".equals(text(again, R.id.ordermonty)));
    }

    /** Back from the card list with the beans on and no card, the order is confirmed with the beans the screen takes off, so the cashier has nothing left to charge. */
    @Test
    public void meituanOrderWithBeansOn() throws Exception {
        ApiClient.getApis1_3().wquotaExchange("FLD0002").execute();
        // "i" true and an empty list_pos put the screen in the state it has when it comes back
        // from the card list with no card chosen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeiTuanOrderActivity.class).putExtra("i", true).putExtra("leixing", "1")
                .putExtra("url", "https://waimai.meituan.example/dashengyun/meituanpay.html?content=mt-1001").putExtra("price", "25.00").putExtra("quota", "30.00")
                .putIntegerArrayListExtra("list_pos", new ArrayList<>());
        Activity order = Robolectric.buildActivity(MeiTuanOrderActivity.class, intent).setup().get();
        waitFor(() -> "福利豆额度(30.00)".equals(text(order, R.id.ordermonty)));
        // A price of 25.00 against 30.00 of beans leaves 0.00 to pay.
        assertEquals("0.00", text(order, R.id.shijizhifu));
        order.findViewById(R.id.confirm).performClick();
        Activity cashier = Robolectric.buildActivity(MeiTuanPayActivity.class, nextStarted()).setup().get();
        // With nothing owed, submit goes straight to the success screen and no payment is started.
        cashier.findViewById(R.id.submit).performClick();
        assertEquals(PayMeituanSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The Tuniu page follows its own site's links and opens other sites outside it; its order goes to its cashier, which asks the server what is left to pay. */
    @Test
    public void tuniuOrderToCashier() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TuNiuActivity.class).putExtra("url", "http://www.shop-host.example:7070/tuniu/index.html#/?uid=1001");
        Activity page = Robolectric.buildActivity(TuNiuActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // A link on the page's own host returns false, so the WebView loads it itself; another
        // host returns true and starts an outside Intent with that URL as data.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.shop-host.example:7070/tuniu/detail.html"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/pay.html"));
        assertEquals("https://other.example/pay.html", nextStarted().getDataString());
        // The bridge is found under the name "AndroidWebView", and showInfoFromJs is called by
        // reflection with the order JSON a page would send.
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidWebView");
        java.lang.reflect.Method m = bridge.getClass().getDeclaredMethod("showInfoFromJs", String.class);
        m.setAccessible(true);
        m.invoke(bridge, "{\"type\":\"0\",\"ordernum\":\"TN1001\",\"total_price\":\"300.00\",\"wquota_use\":\"0.00\",\"card_use\":\"请选择\",\"pay_money\":\"300.00\"}");
        Intent next = nextStarted();
        assertEquals(TuniuPayActivity.class.getName(), next.getComponent().getClassName());
        Activity cashier = Robolectric.buildActivity(TuniuPayActivity.class, next).setup().get();
        // The cashier shows the JSON's pay_money of 300.00 as the amount due.
        assertEquals("300.00", text(cashier, R.id.sfje));
        cashier.findViewById(R.id.pay1).performClick();
        ShadowLooper.idleMainLooper();
        ShadowToast.reset();
        cashier.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** A finished DiDi ride (the 201 answer's details) is confirmed and reaches the cashier with its fare. */
    @Test
    public void didiRideToCashier() throws Exception {
        // The ride screen is built straight from extras: a fare of 28.00, no beans and order
        // DD5002.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class).putExtra("price", "28.00")
                .putExtra("start_place", "南京站").putExtra("end_place", "夫子庙").putExtra("quota", "0.00").putExtra("order_no", "DD5002");
        Activity ride = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        assertEquals("南京站", text(ride, R.id.start));
        assertEquals("28.00", text(ride, R.id.shijizhifu));
        ride.findViewById(R.id.confirm).performClick();
        Intent next = nextStarted();
        // Confirm hands type "2" and the order number to the cashier.
        assertEquals("2", next.getStringExtra("type"));
        assertEquals("DD5002", next.getStringExtra("orderno"));
        Activity cashier = Robolectric.buildActivity(PayPhoneActivity.class, next).setup().get();
        assertEquals("28.00", text(cashier, R.id.sfje));
        // The server's didicashier answer for the same order must agree with the 28.00 on screen.
        assertEquals(28.0, (Double) ApiClient.getApis1_2().didicashier("1001", "DD5002").execute().body().getData(), 0.001);
    }

    /** A DiDi ride still owed, with Alipay chosen at the cashier, starts the Alipay payment of the ride's order (the unpaid stand-in leaves it due). */
    @Test
    public void didiRidePaysByAlipay() throws Exception {
        // The cashier opens straight from extras for a ride still owed 28.00.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPhoneActivity.class).putExtra("type", "2").putExtra("orderno", "DD5002")
                .putExtra("total_price", "28.00").putExtra("shijizhifu", "28.00").putExtra("quota", "0.00");
        PayPhoneActivity cashier = Robolectric.buildActivity(PayPhoneActivity.class, intent).setup().get();
        cashier.findViewById(R.id.pay1).performClick();
        ShadowLooper.idleMainLooper();
        ShadowToast.reset();
        cashier.findViewById(R.id.submit).performClick();
        // "用户取消" is the toast awaited after submit, and the cashier's orderId must then hold the
        // ride's order.
        waitFor(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("DD5002", cashier.orderId);
    }
}
