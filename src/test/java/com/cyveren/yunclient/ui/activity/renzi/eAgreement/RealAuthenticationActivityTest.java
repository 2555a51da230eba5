package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.fragment.renzi.HomePageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;

public class RealAuthenticationActivityTest extends AppTest {
    /** The digital-CA tile sends an unverified person to the verification page; unfinished it closes, finished it leads to the contracts, as the tile then does directly. */
    @Test
    public void verifyThenContracts() throws Exception {
        signIn("13800000002");
        HomePageFragment home = home();
        freeTaps();
        home.onItemClick(9, 0);
        Intent verify = nextStarted();
        assertEquals(RealAuthenticationActivity.class.getName(), verify.getComponent().getClassName());
        String page = verify.getStringExtra("url");

        RealAuthenticationActivity early = Robolectric.buildActivity(RealAuthenticationActivity.class, verify).setup().get();
        assertEquals(page, shadowOf(early.webview).getLastLoadedUrl());
        finishPage(early);
        waitFor(early::isFinishing);

        try (InputStream done = new URL(page).openStream()) {
            done.read();
        }
        RealAuthenticationActivity real = Robolectric.buildActivity(RealAuthenticationActivity.class, verify).setup().get();
        finishPage(real);
        assertEquals(MyAgreementActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(real.isFinishing());

        freeTaps();
        home.onItemClick(9, 0);
        assertEquals(MyAgreementActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static void finishPage(RealAuthenticationActivity activity) {
        WebView web = activity.webview;
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.hrapp.example/electron/contract/invoke_sync?state=done");
    }

    private static HomePageFragment home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null);
        return (HomePageFragment) main.getSupportFragmentManager().findFragmentByTag("1");
    }
}
