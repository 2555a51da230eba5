/*
 * Checks that the policy consultation screen lists the two articles of its first channel, both on
 * first start and after the activity is recreated, as on rotation. The page helper walks the
 * activity's fragments to the company fragment, then that fragment's child fragments to the
 * dynamic article list, so each wait can find the list anew.
 */
package com.cyveren.yunclient.ui.activity.renzi.policy;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_Company;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_Dynamic;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PolicyActivityTest extends AppTest {
    /** Policy consultation opens on the "all" channel with every article. */
    @Test
    public void firstChannelArticles() throws Exception {
        signIn("13800000001");
        PolicyActivity a = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        waitFor(() -> page(a) != null && page(a).getView() != null);
        RecyclerView rv = page(a).getView().findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2);
    }

    /** Turned, the screen lists the "all" channel's articles again. */
    @Test
    public void firstChannelArticlesAfterRecreate() throws Exception {
        signIn("13800000001");
        ActivityController<PolicyActivity> controller = Robolectric.buildActivity(PolicyActivity.class).setup();
        waitFor(() -> page(controller.get()) != null);
        // Recreation builds a new activity and new fragments, so the page is looked up again
        // through controller.get() instead of reusing the old one.
        controller.recreate();
        PolicyActivity a = controller.get();
        waitFor(() -> page(a) != null && page(a).getView() != null);
        RecyclerView rv = page(a).getView().findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2);
    }

    private static Fragment page(PolicyActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_Company) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof Fragment_Dynamic) {
                        return c;
                    }
                }
            }
        }
        // Returns null until both fragments are attached, which the callers' waits poll for.
        return null;
    }
}
