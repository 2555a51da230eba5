/*
 * Covers the two screens where a return's parcel is entered: the after-sale detail for return
 * CS9001 and the factory logistics screen for order item 1001-0. In the first, a dialog takes the
 * courier and the tracking number. Both tests fill one field at a time and submit after each step.
 * This shows that a submit with a field missing is refused and that only the complete pair is
 * sent.
 */
package com.cyveren.yunclient.ui.mall_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ReturnLogisticsTest extends MallNewTest {
    /** An approved return gets its parcel's courier and number; the return then shows as sent, and both are needed. */
    @Test
    public void returnParcelIsSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterDetials.class).putExtra("csnum", "CS9001");
        AfterDetials detail = Robolectric.buildActivity(AfterDetials.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        // The detail must show the agreed state before its solid button is tapped, since the
        // button's action depends on that state.
        waitFor(() -> "您的申请商家已同意，请按照地址寄回".equals(title.getText().toString()));
        detail.findViewById(R.id.btn_solid).performClick();
        // A one-element array lets the lambda given to waitFor keep the dialog it finds, because a
        // lambda can capture only effectively final locals.
        AfterEmsDialog[] dialog = new AfterEmsDialog[1];
        waitFor(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                // Keeps the last AfterEmsDialog whose view has been created. A dialog that is not
                // yet inflated is passed over, so getView below is not null.
                dialog[0] = f instanceof AfterEmsDialog && f.getView() != null ? (AfterEmsDialog) f : dialog[0];
            }
            return dialog[0] != null;
        });
        View view = dialog[0].getView();
        ((EditText) view.findViewById(R.id.et_ems)).setText("顺丰");
        view.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // Only the courier is filled at this point, so the confirm must leave the dialog attached.
        assertTrue(dialog[0].isAdded());
        ((EditText) view.findViewById(R.id.et_ordernum)).setText("SF100");
        view.findViewById(R.id.btn_confirm).performClick();
        // The title is the same TextView read at the start, so the same detail screen shows the
        // changed state.
        waitFor(() -> "您的快递已寄出，等待商家收货".equals(title.getText().toString()));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    /** A factory-shipped return's logistics need the waybill and the courier before they are sent. */
    @Test
    public void factoryLogisticsAreSubmitted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsInfoActivity.class).putExtra("orderItemId", "1001-0");
        Activity info = Robolectric.buildActivity(LogisticsInfoActivity.class, intent).setup().get();
        info.findViewById(R.id.submit).performClick();
        // With both fields empty, the waybill number is the field reported first.
        assertEquals("请填写运单单号", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.et_ordernum)).setText("SF200");
        // Idling after setText lets queued main-thread work run before the next submit.
        ShadowLooper.idleMainLooper();
        info.findViewById(R.id.submit).performClick();
        assertEquals("请填写快递物流公司", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.et_ems)).setText("顺丰");
        ShadowLooper.idleMainLooper();
        info.findViewById(R.id.submit).performClick();
        // isFinishing becoming true marks the successful send. The toast text is checked only
        // after that.
        waitFor(info::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }
}
