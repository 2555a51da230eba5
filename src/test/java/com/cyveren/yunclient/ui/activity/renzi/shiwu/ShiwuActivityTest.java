/*
 * Drives the affair screen, which holds a form fragment and a query fragment. The tests cover
 * submitting from the form, the form's order of checks, and which fragment shows after the
 * activity is recreated. The copy-to person is given by storing JSON in preferences and calling
 * the form fragment's onActivityResult. The fragment helper searches the activity's fragments and
 * one level of their children.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_blcx;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_shiwu_L;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ShiwuActivityTest extends AppTest {
    /** A submitted affair goes to the "mine" list, newest first. */
    @Test
    public void submitAffairShowsInMyList() throws Exception {
        signIn("13800000002");
        ShiwuActivity shiwu = Robolectric.buildActivity(ShiwuActivity.class).setup().get();
        Fragment_shiwu_L form = (Fragment_shiwu_L) fragment(shiwu, Fragment_shiwu_L.class);
        shiwu.findViewById(R.id.layout_type).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the type dialog is the one the query list later shows as 在职证明.
        shadowOf(dialog.getListView()).performItemClick(1);
        ((EditText) shiwu.findViewById(R.id.content)).setText("开具在职证明用于签证");
        AppContext.getPreUtils().put("chaosongren", "[{\"uid\":\"1001\",\"name\":\"张三\",\"pic\":\"\"}]");
        // The preferences are written first so that this call finds the copy-to person.
        form.onActivityResult(0, 0, null);
        // Idling lets the form apply the result before submit is pressed.
        ShadowLooper.idleMainLooper();
        shiwu.findViewById(R.id.submit).performClick();
        // The submit is asynchronous, so the test waits for any toast before checking its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a successful submit the query fragment appears, and it holds the list read below.
        waitFor(() -> fragment(shiwu, Fragment_blcx.class) != null);

        RecyclerView rv = fragment(shiwu, Fragment_blcx.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() > 0 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("办理类型:在职证明", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.type)).getText().toString());
    }

    /** The form wants a type, then a person to copy. */
    @Test
    public void formChecksInput() throws Exception {
        signIn("13800000002");
        ShiwuActivity shiwu = Robolectric.buildActivity(ShiwuActivity.class).setup().get();
        // With nothing filled in, the missing type is reported first.
        shiwu.findViewById(R.id.submit).performClick();
        assertEquals("请选择办理类型", ShadowToast.getTextOfLatestToast());
        // Idling between clicks lets the toast and the dialog settle before the next action.
        ShadowLooper.idleMainLooper();
        shiwu.findViewById(R.id.layout_type).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        ShadowLooper.idleMainLooper();
        shiwu.findViewById(R.id.submit).performClick();
        // Once a type is chosen, the missing copy-to person is the next thing reported.
        assertEquals("请选择抄送人", ShadowToast.getTextOfLatestToast());
    }

    /** Turned on the query tab, the screen opens again on its form. */
    @Test
    public void queryTabSurvivesRecreate() throws Exception {
        signIn("13800000002");
        ActivityController<ShiwuActivity> controller = Robolectric.buildActivity(ShiwuActivity.class).setup();
        // The right-hand button switches to the query tab, which the wait below confirms before
        // recreating.
        controller.get().findViewById(R.id.right).performClick();
        waitFor(() -> fragment(controller.get(), Fragment_blcx.class) != null);
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment(controller.get(), Fragment_shiwu_L.class).isVisible());
    }

    /**
     * A top-level fragment is returned on a type match alone, whatever its visibility. A child
     * fragment is returned only if it is also marked user-visible, and null comes back when
     * nothing matches.
     */
    private static Fragment fragment(ShiwuActivity shiwu, Class<?> type) {
        for (Fragment f : shiwu.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c) && c.getUserVisibleHint()) {
                    return c;
                }
            }
        }
        return null;
    }
}
