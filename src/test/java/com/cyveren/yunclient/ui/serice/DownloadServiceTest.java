/*
 * Runs the APK download service against the server named by the yunclient.server system property,
 * for version 1.5.7. startDownload only queues a service intent. The test takes that intent,
 * builds the service from it and runs one start command, then reads the activity the service
 * started. The install permission is set on the shadow package manager first, and it decides
 * between the installer intent and the unknown-sources setting.
 */
package com.cyveren.yunclient.ui.serice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.cyveren.yunclient.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.InputStream;

public class DownloadServiceTest extends AppTest {
    /** The APK download service saves the server's file and, when the app may install packages, opens the installer on it through the app's file provider. */
    @Test
    public void downloadsAndInstalls() throws Exception {
        // Set before the start command so the service sees that installs are allowed when it
        // decides what to open.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        DownloadService.startDownload(RuntimeEnvironment.getApplication(), System.getProperty("yunclient.server") + "/apk/yunclient-157.apk", "1.5.7");
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // startCommand(0, 1) passes flags 0 and start id 1. The controller is kept so the end of
        // the test can check that the service stopped itself.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content address and a read grant flag, not a file path.
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("yunclient-157.apk", install.getData().getLastPathSegment());
        // Reads the saved file back through the content resolver. The stream is closed by
        // try-with-resources.
        try (InputStream apk = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
            // The marker text must appear in the bytes, which ties the saved file to the requested
            // URL's contents.
            assertTrue(new String(apk.readAllBytes(), "UTF-8").contains("PK-yunclient-157"));
        }
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    /** When the app may not install packages yet, the finished download opens the setting that allows it. */
    @Test
    public void asksLeaveToInstall() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        DownloadService.startDownload(RuntimeEnvironment.getApplication(), System.getProperty("yunclient.server") + "/apk/yunclient-157.apk", "1.5.7");
        Robolectric.buildService(DownloadService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // Only the action is compared. With installs not allowed, no installer intent comes first.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, nextStarted().getAction());
    }
}
