/*
 * Drives the web pages for phone top-up, train tickets, fuel and utilities through their
 * JavaScript bridge and on into the PayPhoneActivity cashier. It checks the order type each page
 * puts on the cashier intent and what the cashier does on submit. payPhone builds the order JSON a
 * page would post, fromPage calls the bridge's showInfoFromJs by reflection, and cashier starts
 * the activity from the captured intent. Each test reads started activities in order through
 * nextStarted, so the order of steps matters. The HTTP-error test swaps ApiClient.retrofit, a
 * shared static, and puts it back in finally so later tests get the usual client.
 */
package com.cyveren.yunclient.ui.mall_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.mall.order.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

public class LifePayTest extends MallNewTest {
    /**
     * Only the order number, total and pay_money vary; wquota_use and card_use stay 0.00 and type
     * stays 0. The train and utilities tests pass a pay of 0.00 against a non-zero total, and for
     * that order the cashier goes straight to the success screen on submit.
     */
    private static String payPhone(String orderNum, String total, String pay) {
        return "{\"ordernum\":\"" + orderNum + "\",\"total_price\":\"" + total + "\",\"wquota_use\":\"0.00\",\"card_use\":\"0.00\",\"pay_money\":\"" + pay + "\",\"type\":0}";
    }

    /** Calls the page's AndroidWebView bridge the way the page's script does. */
    private static void fromPage(WebView web, String json) throws Exception {
        // The bridge is held only as an Object here, so its method is found by name and signature
        // through reflection; setAccessible lets the call through even when the class or method is
        // not public.
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidWebView");
        java.lang.reflect.Method m = bridge.getClass().getDeclaredMethod("showInfoFromJs", String.class);
        m.setAccessible(true);
        m.invoke(bridge, json);
    }

    /**
     * setup runs create, start and resume, so the cashier has read its extras and filled its views
     * before the test touches them.
     */
    private static PayPhoneActivity cashier(Intent intent) {
        return Robolectric.buildActivity(PayPhoneActivity.class, intent).setup().get();
    }

    /** The top-up page hands its order to the cashier; Alipay through the unpaid stand-in leaves it due, and an unknown order shows the server's message. */
    @Test
    public void phoneTopUpGoesToCashier() throws Exception {
        Activity page = Robolectric.buildActivity(PayThePhoneBill.class).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("rechargePhone/index.html?uid=1001"));
        fromPage(web, payPhone("MB1001", "30.00", "30.00"));
        Intent next = nextStarted();
        // Type 1 is the top-up's order kind at the cashier; the fuel, utilities and train pages
        // send 3, 4 and 5.
        assertEquals("1", next.getStringExtra("type"));
        PayPhoneActivity activity = cashier(next);
        assertEquals("30.00", ((TextView) activity.findViewById(R.id.sfje)).getText().toString());
        activity.findViewById(R.id.pay1).performClick();
        // Idling the main looper runs the work the payment-option click queued before submit reads
        // the choice.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A toast with the activity still open shows the order is left due rather than reaching a
        // success screen.
        assertTrue(!activity.isFinishing());

        ShadowToast.reset();
        // Copying next keeps type 1 and replaces only the payPhone extra, so this cashier differs
        // only in an order number the server does not know.
        PayPhoneActivity unknown = cashier(new Intent(next).putExtra("payPhone", payPhone("MB9999", "30.00", "30.00")));
        unknown.findViewById(R.id.submit).performClick();
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The train page's bridge answers only its own page; a ticket the beans cover is paid at the cashier at once. */
    @Test
    public void trainTicketPaidByBeans() throws Exception {
        Activity page = Robolectric.buildActivity(TrainTicketActivity.class).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // Reporting another site as the current page makes the bridge ignore the call, so no
        // activity starts.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://other.example/pay.html", null);
        fromPage(web, payPhone("TK1001", "120.00", "0.00"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Restarting on the last loaded URL puts the bridge back on its own page, and the same
        // JSON now opens the cashier.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        fromPage(web, payPhone("TK1001", "120.00", "0.00"));
        Intent next = nextStarted();
        assertEquals("5", next.getStringExtra("type"));
        // With pay at 0.00 the beans cover the ticket, so submit starts PaySuccessActivity without
        // a payment option being picked.
        cashier(next).findViewById(R.id.submit).performClick();
        Intent done = nextStarted();
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("福利豆", done.getStringExtra("type"));
    }

    /** The fuel and utilities pages open the cashier with their own order types. */
    @Test
    public void fuelAndUtilitiesOpenCashier() throws Exception {
        Activity oil = Robolectric.buildActivity(OilPayActivity.class).setup().get();
        fromPage(oil.findViewById(R.id.webview), payPhone("OL1001", "200.00", "200.00"));
        Intent next = nextStarted();
        assertEquals("3", next.getStringExtra("type"));
        // The fuel cashier shows its amount in the money view, not in the sfje view the top-up
        // used.
        assertEquals("200.00", ((TextView) cashier(next).findViewById(R.id.money)).getText().toString());
        Activity water = Robolectric.buildActivity(LifePayActivity.class).setup().get();
        fromPage(water.findViewById(R.id.webview), payPhone("WC1001", "45.00", "0.00"));
        next = nextStarted();
        assertEquals("4", next.getStringExtra("type"));
        cashier(next).findViewById(R.id.submit).performClick();
        assertEquals(PaySuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The fuel and utilities pages follow links on their own site; a link to another site opens outside the page, away from its bridge. */
    @Test
    public void fuelAndUtilitiesKeepOtherSitesOut() throws Exception {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(OilPayActivity.class, LifePayActivity.class)) {
            WebView web = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.webview);
            // Adding a fragment keeps the link on the page's own site.
            String own = shadowOf(web).getLastLoadedUrl() + "#record";
            // A same-site link is consumed by the client and loaded into the WebView itself, so it
            // becomes the last loaded URL.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, own));
            assertEquals(own, shadowOf(web).getLastLoadedUrl());
            // A foreign link is consumed as well, but the WebView stays where it was and the link
            // leaves as an ACTION_VIEW intent.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/pay.html"));
            assertEquals(own, shadowOf(web).getLastLoadedUrl());
            Intent out = nextStarted();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals("https://other.example/pay.html", out.getDataString());
        }
    }

    /** The secure utilities page loads no plain-HTTP resource, so nothing from the open network runs beside its bridge. */
    @Test
    public void utilitiesPageLoadsNoPlainHttp() {
        WebView web = Robolectric.buildActivity(LifePayActivity.class).setup().get().findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://"));
        // MIXED_CONTENT_NEVER_ALLOW makes the WebView refuse http subresources on an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    /** When the cashier answers with an HTTP error the checkout says so and stays open. */
    @Test
    public void cashierHttpErrorIsShown() throws Exception {
        PayPhoneActivity activity = cashier(new Intent(RuntimeEnvironment.getApplication(), PayPhoneActivity.class)
                .putExtra("type", "1").putExtra("payPhone", payPhone("MB1001", "30.00", "30.00")));
        Retrofit served = ApiClient.getRetrofit();
        // Appending gone/ to the base URL sends every call of the rebuilt client to a path the
        // server does not serve, which yields an HTTP error; served is kept so it can be restored.
        ApiClient.retrofit = served.newBuilder().baseUrl(served.baseUrl() + "gone/").build();
        try {
            activity.findViewById(R.id.submit).performClick();
            waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(activity.isFinishing());
        } finally {
            // Restoring in finally keeps the altered client out of later tests even when an
            // assertion above fails.
            ApiClient.retrofit = served;
        }
    }
}
