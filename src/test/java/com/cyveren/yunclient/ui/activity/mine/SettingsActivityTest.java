/*
 * Checks the settings and account-security screens: row size and labels, where rows lead, cache
 * clearing and logout, the stored quiet-hours window, and the version check with its update
 * download. The update tests rely on the server offering version 157 over the app's 156. They read
 * the package the download writes under the app's base path. Several tests wait for asynchronous
 * replies and use nextStarted to read the intent a click fired.
 */
package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.util.MNUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends MineTest {
    /** Each row a user taps is at least 48dp high and says what it does. */
    private static void assertRows(android.app.Activity a, int... ids) {
        // Density converts the 48dp minimum to pixels, for example 48 × 2.0 = 96 px on a density-2
        // screen.
        float dp = a.getResources().getDisplayMetrics().density;
        for (int id : ids) {
            android.view.ViewGroup row = a.findViewById(id);
            // The resource entry name is the failure message, so a failing row can be identified;
            // each row must also have a TextView first child with non-empty text.
            assertTrue(a.getResources().getResourceEntryName(id), row.getHeight() >= 48 * dp && row.getChildAt(0) instanceof TextView
                    && ((TextView) row.getChildAt(0)).getText().length() > 0);
        }
    }

    /** Settings and account security show their rows with words and a real height. */
    @Test
    public void showsRows() throws Exception {
        signIn("13800000005");
        assertRows(Robolectric.buildActivity(SettingsActivity.class).setup().get(), R.id.layoutNotification, R.id.layoutSecurity,
                R.id.layoutCache, R.id.layoutAboutUs, R.id.layoutVersion, R.id.layout_privacy, R.id.layout_yhxy, R.id.layoutLogout);
        assertRows(Robolectric.buildActivity(AccountSecurityActivity.class).setup().get(), R.id.layout_password, R.id.layout_phone, R.id.layout_device);
    }

    /** Settings: the agreement pages open with their addresses, clearing the cache asks first, logging out clears the session and goes to Login. */
    @Test
    public void agreementsCacheAndLogout() throws Exception {
        signIn("13800000005");
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        a.findViewById(R.id.layout_privacy).performClick();
        Intent privacy = nextStarted();
        assertEquals(AgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("file:android_asset/rsbysxy.html", privacy.getStringExtra("url"));
        // Each idleMainLooper between clicks drains the work the previous click posted before the
        // next row is tapped.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.layoutNotification).performClick();
        assertEquals(NotificationSetActivity.class.getName(), nextStarted().getComponent().getClassName());

        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.layoutCache).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog clears the cache, after which the size label starts with 0
        // whatever unit it shows.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.mCacheSize.getText().toString().startsWith("0"));

        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.layoutLogout).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK removes the signed-in screens from the task, and the emptied
        // user id shows that the session is gone.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", AppContext.getInstance().getUserId_2());
    }

    /** Quiet hours saved as on (22:00 to 7:00) stay on when the reminder settings open again, and span the 9 hours past midnight. */
    @Test
    public void keepsQuietHoursOverMidnight() throws Exception {
        signIn("13800000005");
        // Mode 0 is Context.MODE_PRIVATE; the file name and keys, spelled exactly as here, must
        // match what the reminder screen reads.
        com.cyveren.yunclient.util.PreferenceUtil pref = new com.cyveren.yunclient.util.PreferenceUtil(RuntimeEnvironment.getApplication(), "pref_public", 0);
        pref.put("im_disturb", true);
        // Times are stored as hour:minute:second, with the minute not padded.
        pref.put("im_distureb_start", "22:0:00");
        pref.put("im_distureb_end", "7:0:00");
        NotificationSetActivity a = Robolectric.buildActivity(NotificationSetActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Opening the screen must not switch the saved setting off.
        assertTrue(pref.getBoolean("im_disturb", false));
        a.doDisturb();
        // The span is stored in minutes across midnight: 22:00 to 24:00 is 120, and on to 7:00
        // adds 420, giving 540.
        assertEquals(9 * 60, pref.getInt("im_distureb_span", 0));
    }

    /** Version check: the app as built (156) sees the tip, and checking shows the newer version's notes; one as new as the server's gets its message. */
    @Test
    public void checksVersion() throws Exception {
        signIn("13800000005");
        SettingsActivity old = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The tip appears once the server's newer version has been seen.
        waitFor(() -> old.mTipNewVersion.getVisibility() == View.VISIBLE);
        old.findViewById(R.id.layoutVersion).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertEquals("新增审批转交与抄送提醒", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).getVisibility());

        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Raising the installed versionCode to the server's 157 makes a newly built settings
        // screen see no newer version.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 157;
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        a.findViewById(R.id.layoutVersion).performClick();
        waitFor(() -> "您已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Updating downloads the newer version's package byte for byte as the server keeps it, and opens the installer. */
    @Test
    public void updateDownloadsThePackage() throws Exception {
        signIn("13800000005");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        a.findViewById(R.id.layoutVersion).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // nextStarted returns the installer intent, identified by the package archive MIME type.
        assertEquals("application/vnd.android.package-archive", nextStarted().getType());
        // The downloaded file is read as UTF-8 text and compared in full, so any truncation or
        // extra bytes fail the assert.
        assertEquals("PK-yunclient-157", new String(Files.readAllBytes(new File(MNUtils.getBasePath(a), "downloadApp.apk").toPath()), "UTF-8"));
    }

    /** Cancelling the update's download opens no installer when the package arrives. */
    @Test
    public void cancelledUpdateOpensNoInstaller() throws Exception {
        signIn("13800000005");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        a.findViewById(R.id.layoutVersion).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        File apk = new File(MNUtils.getBasePath(a), "downloadApp.apk");
        // Deleting any earlier download makes the length wait below observe only this run's file.
        apk.delete();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ((android.app.ProgressDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until all 16 bytes have landed, so the package has fully arrived after the cancel.
        waitFor(() -> apk.length() == "PK-yunclient-157".length());
        // The sleep and idle give any install start posted after the download time to run before
        // asserting that none was fired.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Updating from the settings' own dialog installs the package it downloaded, by that package's file name. */
    @Test
    public void ownUpdateDialogInstallsItsDownload() throws Exception {
        signIn("13800000005");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With install requests allowed, the next intent started after the click is the installer,
        // as asserted below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Calls the dialog directly with a URL whose file name, yunclient-157.apk, the install
        // intent must keep, rather than the fixed downloadApp.apk name the other tests read.
        a.showUpdateDialog("1.5.7", System.getProperty("yunclient.server") + "/apk/yunclient-157.apk", false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("yunclient-157.apk", install.getData().getLastPathSegment());
    }
}
