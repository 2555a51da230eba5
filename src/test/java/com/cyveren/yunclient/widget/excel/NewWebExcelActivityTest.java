/*
 * Tests the attachment screen, which is started through NewWebExcelActivity.show with a file URL
 * on the server named by the yunclient.server system property. Each test signs in with storage
 * permissions, an external folder and the package registered for the process uid. It then builds
 * the screen from the intent that show() started and reads the next intent that the screen starts.
 * The all-files access op, set through the AppOpsManager shadow, decides whether the screen sends
 * the user to settings or goes on to the viewer.
 */
package com.cyveren.yunclient.widget.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import com.cyveren.yunclient.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

public class NewWebExcelActivityTest extends AppTest {
    /** An attachment: a Word file is downloaded from the server and handed to a viewer app, and the screen closes. */
    @Test
    public void opensWordAttachmentInViewer() throws Exception {
        Context app = signInWithStorage();
        int uid = Process.myUid();
        // Allowing the manage external storage op lets the screen skip the settings page and go
        // straight to the download.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        NewWebExcelActivity.show(app, System.getProperty("yunclient.server") + "/files/rules.docx");
        NewWebExcelActivity a = Robolectric.buildActivity(NewWebExcelActivity.class, nextStarted()).setup().get();
        // The viewer intent is read straight after setup, so the download and the hand-off take
        // place during setup.
        Intent viewer = nextStarted();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // A .docx file is handed over as application/msword.
        assertEquals("application/msword", viewer.getType());
        assertEquals(true, a.isFinishing());
    }

    /** A link with a query (rules.docx?v=1) opens as the Word file it names. */
    @Test
    public void opensAttachmentLinkWithQuery() throws Exception {
        Context app = signInWithStorage();
        // The query after the file name must not hide the extension that decides the type.
        NewWebExcelActivity.show(app, System.getProperty("yunclient.server") + "/files/rules.docx?v=1");
        Robolectric.buildActivity(NewWebExcelActivity.class, nextStarted()).setup();
        assertEquals("application/msword", nextStarted().getType());
    }

    /** Back from the all-files settings screen without granting it, the user is not sent there again. */
    @Test
    public void opensAllFilesSettingsOnce() throws Exception {
        Context app = signInWithStorage();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        NewWebExcelActivity.show(app, System.getProperty("yunclient.server") + "/files/rules.docx");
        ActivityController<NewWebExcelActivity> screen = Robolectric.buildActivity(NewWebExcelActivity.class, nextStarted()).setup();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, nextStarted().getAction());
        // Pausing, stopping, restarting and resuming the screen is what a return from settings
        // looks like. The null check then shows that settings were not opened a second time.
        screen.pause().stop().restart().start().resume();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Signs in a user, with the storage permissions granted and an external storage folder. */
    private static Context signInWithStorage() throws Exception {
        signIn("13800000005");
        Context app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted, so the screen needs no runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("storage");
        // Registering the package for the process uid lets the app-op lookups by uid and package
        // name match.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        return app;
    }
}
