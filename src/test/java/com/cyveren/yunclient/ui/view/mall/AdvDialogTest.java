package com.cyveren.yunclient.ui.view.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.mall_new.NullAdvActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AdvDialogTest extends AppTest {
    /** The home pop-up ad of user 1005 counts down, closes on skip, and a tap on it opens the ended-campaign page. */
    @Test
    public void adShowsClosesAndOpens() throws Exception {
        signIn("13800000005");
        AdvDialog ad = ad();
        // the countdown runs on a real-time Timer: a slow machine may have ticked once already
        assertTrue(((TextView) ad.findViewById(R.id.ivCancel)).getText().toString().matches("[45]  跳过"));
        ad.findViewById(R.id.ivCancel).performClick();
        assertFalse(ad.isShowing());

        ad = ad();
        freeTaps();
        ad.findViewById(R.id.im_adv).performClick();
        assertFalse(ad.isShowing());
        assertEquals(NullAdvActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static AdvDialog ad() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AdvDialog && d.isShowing() && ((TextView) d.findViewById(R.id.ivCancel)).getText().length() > 0;
        });
        return (AdvDialog) ShadowDialog.getLatestDialog();
    }
}
