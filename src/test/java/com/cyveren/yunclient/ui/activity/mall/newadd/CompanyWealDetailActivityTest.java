/*
 * Robolectric tests of claiming a company welfare package: the package list, the package detail
 * with its confirm prompt, and the claim records, each built from the intent the previous screen
 * started. After the claim, the first test reads the claimed state from freshly built screens, so
 * the values come from the server rather than from the screens used to claim.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.mall.dialog.PromptDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CompanyWealDetailActivityTest extends AppTest {
    /**
     * Builds the package list for activity "1", package "1" and its title; it is called again
     * after the claim to read fresh state.
     */
    private static CompanySpecialWealListActivity packages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanySpecialWealListActivity.class)
                .putExtra("activid", "1").putExtra("packages", "1").putExtra("title", "端午福利");
        return Robolectric.buildActivity(CompanySpecialWealListActivity.class, intent).setup().get();
    }

    /**
     * Waits until the first row is bound, then returns its status label text.
     */
    private static String label(CompanySpecialWealListActivity list) throws Exception {
        waitFor(() -> list.mRecyclerview.findViewHolderForAdapterPosition(0) != null);
        return ((TextView) list.mRecyclerview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.labelview)).getText().toString();
    }

    /**
     * Returns the first PromptDialog whose view exists, or null while no prompt is up.
     */
    private static PromptDialog prompt(CompanyWealDetailActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PromptDialog && f.getView() != null) {
                return (PromptDialog) f;
            }
        }
        return null;
    }

    /** A zone package is claimed to the default address; it then shows as claimed, its price as spent in the header, in the claim records, and can't be claimed again. */
    @Test
    public void claimsPackageOnce() throws Exception {
        signIn("13800000001");
        CompanySpecialWealListActivity list = packages();
        assertEquals("未领取", label(list));
        list.onItemClick_my((BaseQuickAdapter) list.mRecyclerview.getAdapter(), null, 0);
        Intent next = nextStarted();
        assertEquals(CompanyWealDetailActivity.class.getName(), next.getComponent().getClassName());

        CompanyWealDetailActivity detail = Robolectric.buildActivity(CompanyWealDetailActivity.class, next).setup().get();
        // Both a visible claim button and more than one adapter row are needed before the button
        // is used.
        waitFor(() -> detail.addBtn.getVisibility() == View.VISIBLE && detail.mRecyclerView.getAdapter().getItemCount() > 1);
        assertEquals("端午礼包", detail.tv_packagename.getText().toString());
        assertEquals("去领取", detail.addBtn.getText().toString());
        // The click sits inside the waited condition but runs only while no prompt is up, so it is
        // repeated until the prompt shows without stacking a second one.
        waitFor(() -> {
            if (prompt(detail) == null) {
                freeTaps();
                detail.addBtn.performClick();
            }
            return prompt(detail) != null;
        });
        prompt(detail).getView().findViewById(R.id.tv_confirm).performClick();
        // After the confirm, the detail finishes, toasts and starts the records screen.
        waitFor(detail::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        Intent records = nextStarted();
        assertEquals(CompanySpecialRecordActivity.class.getName(), records.getComponent().getClassName());

        CompanySpecialRecordActivity record = Robolectric.buildActivity(CompanySpecialRecordActivity.class, records).setup().get();
        waitFor(() -> record.mRecyclerview.findViewHolderForAdapterPosition(0) != null);
        assertEquals("端午礼包", ((TextView) record.mRecyclerview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_packagename)).getText().toString());

        CompanySpecialWealListActivity after = packages();
        assertEquals("已领取", label(after));
        // After one claim of this package, the header shows 200.00 claimed out of 200.00.
        waitFor(() -> after.mHeadTip.getText().toString().contains("已领取：200.00/200.00"));
        // Rebuilt from the same intent the list started, the detail must show this package as
        // claimed, with its button disabled.
        CompanyWealDetailActivity again = Robolectric.buildActivity(CompanyWealDetailActivity.class, next).setup().get();
        waitFor(() -> "已领取".equals(again.addBtn.getText().toString()));
        assertFalse(again.addBtn.isEnabled());
    }

    /** Claiming needs a delivery address. */
    @Test
    public void claimNeedsAddress() throws Exception {
        // The expected toast requires this account to have no delivery address; add() is called
        // directly once the button shows.
        signIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyWealDetailActivity.class)
                .putExtra("activid", "1").putExtra("packages", "1");
        CompanyWealDetailActivity detail = Robolectric.buildActivity(CompanyWealDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.addBtn.getVisibility() == View.VISIBLE);
        detail.add();
        assertEquals("未设置地址，请添加地址后重试", ShadowToast.getTextOfLatestToast());
    }
}
