/*
 * Checks the web mall screen through Robolectric's WebView shadow, which records the last loaded
 * address, the JavaScript interfaces and the WebViewClient without rendering a page. The tests
 * cover the address loaded with no extras and with a product extra, and the bridge named
 * AndroidWebView opening the app cart. They also cover an ordinary link not being taken over by
 * the client.
 */
package com.cyveren.yunclient.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.cyveren.yunclient.ui.mall_new.MallNewTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.mall.goods.ShopCartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

public class ShopWebActivityTest extends MallNewTest {
    /** The Suning web mall opens the user's shop home, and its page's cart button opens the app cart. */
    @Test
    public void opensMallAndCartFromPage() throws Exception {
        ShopWebActivity activity = Robolectric.buildActivity(ShopWebActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.wv_detail);
        // Only the end of the address is compared, so the server host in front of it can differ.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("suningMall/#/?uid=1001&cid=1"));
        ((ShopWebActivity.JsInterface) shadowOf(web).getJavascriptInterface("AndroidWebView")).showInfoFromJs();
        assertEquals(ShopCartActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A product row (type 1) opens the product page of its sku. */
    @Test
    public void opensProductPage() throws Exception {
        // Type 1 together with skuId selects the product page in place of the mall home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopWebActivity.class).putExtra("type", 1).putExtra("skuId", "100003");
        ShopWebActivity activity = Robolectric.buildActivity(ShopWebActivity.class, intent).setup().get();
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.wv_detail)).getLastLoadedUrl().contains("ProdDetail?id=100003&uid=1001"));
    }

    /** An ordinary link tapped in the mall page is left to the page to open. */
    @Test
    public void opensLinkInPage() throws Exception {
        ShopWebActivity activity = Robolectric.buildActivity(ShopWebActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.wv_detail);
        // WebResourceRequest is an interface, so a dynamic proxy supplies one. getUrl returns the
        // mall cart link and every other method returns null.
        WebResourceRequest link = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> "getUrl".equals(method.getName()) ? Uri.parse("https://www.mall.example/suningMall/#/pages/cart/Cart") : null);
        // false means the WebView loads the link itself and the activity starts nothing.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
    }
}
