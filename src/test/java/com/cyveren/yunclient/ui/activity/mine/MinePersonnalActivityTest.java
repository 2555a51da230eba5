/*
 * Drives the profile screen against the server: editing the e-mail through its input dialog, and
 * replacing the avatar with a file returned as a gallery pick. Both tests sign in first and build
 * later activities from the intents the previous screen fired. They wait for asynchronous server
 * replies before asserting.
 */
package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.activity.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class MinePersonnalActivityTest extends MineTest {
    /**
     * Depth-first search of a view tree that returns the first EditText in child order, or null if
     * the tree holds none; a leaf that is neither an EditText nor a ViewGroup ends its branch at
     * once.
     */
    private static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Calls layout7 directly to open the e-mail dialog and types into the first input found in it.
     * It confirms with the positive button, then idles the main looper so work posted by the click
     * runs before the caller asserts.
     */
    private static void editEmail(MinePersonnalActivity a, String email) {
        a.layout7();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        input(dialog.getWindow().getDecorView()).setText(email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The profile shows the server's record; a malformed e-mail is refused, a good one is saved and shows again. */
    @Test
    public void editsEmail() throws Exception {
        signIn("13800000005");
        MinePersonnalActivity a = Robolectric.buildActivity(MinePersonnalActivity.class).setup().get();
        waitFor(() -> "孙七".equals(a.mName.getText().toString()));
        assertEquals("招聘专员", a.mZhiwei.getText().toString());
        assertEquals("男", a.mSex.getText().toString());

        // The malformed address is refused locally: its toast is asserted at once, with no wait
        // for the server.
        editEmail(a, "sunqi-at-mail");
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        editEmail(a, "qi.sun@mail.example");
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh activity reloads the profile, so seeing the new address there shows it was
        // stored, not only displayed.
        MinePersonnalActivity again = Robolectric.buildActivity(MinePersonnalActivity.class).setup().get();
        waitFor(() -> "qi.sun@mail.example".equals(again.mEmail.getText().toString()));
    }

    /** From the mine tab, a picture picked from the gallery becomes the avatar, and its new URL serves the very bytes sent. */
    @Test
    public void pickedAvatarIsServedBack() throws Exception {
        signIn("13800000002");
        // A mounted external storage directory and the storage and camera permissions are set up
        // before the avatar chooser is used.
        ShadowEnvironment.addExternalDir("storage");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tab6).findViewById(R.id.lin_menu).performClick();
        ShadowLooper.idleMainLooper();
        main.getSupportFragmentManager().findFragmentByTag("6").getView().findViewById(R.id.layout_top).performClick();
        // The profile is built from the intent that the mine tab's header click fired.
        MinePersonnalActivity a = Robolectric.buildActivity(MinePersonnalActivity.class, nextStarted()).setup().get();
        a.findViewById(R.id.layout1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 图库选择
        byte[] picked = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0, (byte) 0xFF};
        File file = new File(a.getCacheDir(), "head.png");
        Files.write(file.toPath(), picked);
        // nextStarted here returns the gallery request the chooser fired; answering it with
        // RESULT_OK and the file's Uri hands the picked picture to the activity.
        shadowOf(a).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The avatar URL now held in the session is fetched over the network, and its bytes must
        // equal those written above. Any re-encoding or cropping on upload would make this assert
        // fail.
        try (InputStream in = new URL(AppContext.getInstance().getUserInfo().getPic()).openStream()) {
            assertArrayEquals(picked, in.readAllBytes());
        }
    }
}
