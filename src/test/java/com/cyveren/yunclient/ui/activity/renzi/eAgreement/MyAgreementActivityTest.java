/*
 * Checks the employee contract screens against the server. The contract list loads two entries,
 * and tapping the first starts the web signing page with its URL. When the stored session token is
 * replaced, the contract detail's tab ends its refresh and shows a failure toast.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.app.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyAgreementActivityTest extends AppTest {
    /** My contracts list both contracts; tapping the unsigned one opens its signing page. */
    @Test
    public void listAndSign() throws Exception {
        signIn("13800000001");
        MyAgreementActivity a = Robolectric.buildActivity(MyAgreementActivity.class).setup().get();
        // Waits for both the two adapter items and a bound holder at position 0, since the click
        // needs a laid-out row.
        waitFor(() -> a.recyclerView.getAdapter() != null && a.recyclerView.getAdapter().getItemCount() == 2
                && a.recyclerView.findViewHolderForAdapterPosition(0) != null);
        a.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent sign = nextStarted();
        assertEquals(AgreementWebview.class.getName(), sign.getComponent().getClassName());
        assertEquals("about:blank#sign-1", sign.getStringExtra("url"));
    }

    /** A contract tab whose list fails (here the session has expired) stops refreshing and says 加载失败. */
    @Test
    public void failedTabStopsRefreshing() throws Exception {
        signIn("13800000001");
        // Overwriting the stored token1 preference is what makes the tab's list request fail.
        AppContext.getPreUtils().put("token1", "expired");
        AgreementDetail a = Robolectric.buildActivity(AgreementDetail.class).setup().get();
        // Waits until no calls are in flight as well as for the tab to be attached, so the refresh
        // state and toast are read after the failed answer.
        waitFor(() -> !callsInFlight() && a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Fragment_Agreement2));
        Fragment_Agreement2 tab = (Fragment_Agreement2) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Fragment_Agreement2).findFirst().get();
        assertFalse(tab.swipeRefreshLayout.isRefreshing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }
}
