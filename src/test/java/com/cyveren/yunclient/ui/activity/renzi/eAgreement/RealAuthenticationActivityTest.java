/*
 * Exercises the real-name verification web page that stands in front of the digital-CA tile on the
 * home fragment. The first test taps the tile on an unverified account and opens the verification
 * page from the started intent. It then drives the page's WebViewClient with the done callback.
 * Before verification is recorded the page just closes; after it, the contracts screen opens, and
 * the tile then skips verification. The second test feeds a video file-chooser request to the
 * WebChromeClient and grants the camera through the PermissionReq fragment's result callback.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.permission.PermissionReq;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.fragment.renzi.HomePageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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

        // Built from the same intent before verification is complete, so the done callback only
        // closes this page.
        RealAuthenticationActivity early = Robolectric.buildActivity(RealAuthenticationActivity.class, verify).setup().get();
        assertEquals(page, shadowOf(early.webview).getLastLoadedUrl());
        finishPage(early);
        waitFor(early::isFinishing);

        // The only step between the first and second page is this fetch of the page URL. It is
        // what turns the done callback from a plain close into the contracts screen.
        try (InputStream done = new URL(page).openStream()) {
            done.read();
        }
        RealAuthenticationActivity real = Robolectric.buildActivity(RealAuthenticationActivity.class, verify).setup().get();
        finishPage(real);
        // The second page both starts the contract list and finishes itself.
        assertEquals(MyAgreementActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(real.isFinishing());

        freeTaps();
        // A second tile tap now goes straight to the contract list, with no verification page in
        // between.
        home.onItemClick(9, 0);
        assertEquals(MyAgreementActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A page asking for a video before the camera is allowed opens the camera once the person allows it. */
    @Test
    public void videoOnceCameraAllowed() throws Exception {
        Intent open = new Intent(AppContext.getInstance(), RealAuthenticationActivity.class).putExtra("url", "about:blank");
        RealAuthenticationActivity a = Robolectric.buildActivity(RealAuthenticationActivity.class, open).setup().get();
        // The anonymous FileChooserParams asks for video with capture enabled, which is the case
        // that needs the camera; createIntent returns null here.
        shadowOf(a.webview).getWebChromeClient().onShowFileChooser(a.webview, uris -> { }, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"video/*"}; }
            public boolean isCaptureEnabled() { return true; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        // Idling lets the permission request attach its PermissionReq fragment before the test
        // looks it up by tag.
        ShadowLooper.idleMainLooper();
        // The permission is granted in the shadow application first, and then the fragment's
        // result callback is called with a granted result, as if the person allowed the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((PermissionReq.RequestFragment) a.getFragmentManager().findFragmentByTag("PermissionReq"))
                .onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, nextStarted().getAction());
    }

    /**
     * Hands the WebViewClient the done callback URL directly, as if the page had navigated to it;
     * the return value is not checked.
     */
    private static void finishPage(RealAuthenticationActivity activity) {
        WebView web = activity.webview;
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.hrapp.example/electron/contract/invoke_sync?state=done");
    }

    /**
     * Starts the main activity and returns the fragment tagged 1 once it is attached, cast to the
     * home page fragment.
     */
    private static HomePageFragment home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null);
        return (HomePageFragment) main.getSupportFragmentManager().findFragmentByTag("1");
    }
}
