/*
 * Opens WebActivity with a page address built from the yunclient.server system property, plus the
 * share flag, title and content extras a version push would carry. It then checks the title bar
 * text, the visible share action, and the URL the WebView last loaded according to Robolectric's
 * WebView shadow.
 */
package com.cyveren.yunclient.ui.activity.others;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebActivityTest extends AppTest {
    /** The web page a version push opens: titled as version details, with sharing, loading its address. */
    @Test
    public void showsSharablePage() throws Exception {
        signIn("13800000005");
        // The server base comes from a JVM system property, so a run must set yunclient.server;
        // otherwise Java string concatenation makes the URL start with "null".
        String url = System.getProperty("yunclient.server") + "/Version/detail?id=3";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", url).putExtra("canShare", true).putExtra("shareTitle", "1.5.7").putExtra("shareContent", "修复问题");
        WebActivity a = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("版本详情", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("分享", ((TextView) a.findViewById(R.id.title_right_tv)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.title_right_tv).getVisibility());
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
