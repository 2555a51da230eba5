package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class MinePersonnalActivityTest extends MineTest {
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

        editEmail(a, "sunqi-at-mail");
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        editEmail(a, "qi.sun@mail.example");
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        MinePersonnalActivity again = Robolectric.buildActivity(MinePersonnalActivity.class).setup().get();
        waitFor(() -> "qi.sun@mail.example".equals(again.mEmail.getText().toString()));
    }
}
