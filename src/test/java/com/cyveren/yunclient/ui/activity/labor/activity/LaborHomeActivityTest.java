/*
 * Checks the labour store home under Robolectric. The top and bottom lists load two menu tiles and
 * two goods, and a menu tile starts SearchResultActivity with its category id. The second test
 * recreates the activity, as a rotation would, and counts the visible fragments so that a restored
 * tab and a newly added one can't both show.
 */
package com.cyveren.yunclient.ui.activity.labor.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.officesp.shopping.activity.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class LaborHomeActivityTest extends AppTest {
    /** The labour store lists its menu and goods; a menu tile opens the search by its category. */
    @Test
    public void showsMenuAndGoods() throws Exception {
        signIn("13800000001");
        LaborHomeActivity activity = Robolectric.buildActivity(LaborHomeActivity.class).setup().get();
        RecyclerView menu = activity.findViewById(R.id.recyclerView_top);
        RecyclerView goods = activity.findViewById(R.id.recyclerView_bottom);
        waitFor(() -> menu.getAdapter().getItemCount() == 2 && goods.getAdapter().getItemCount() == 2);
        waitFor(() -> menu.findViewHolderForAdapterPosition(0) != null);
        // Advances the main looper clock by 1100 ms so that posted work due within that time runs
        // before the tile is clicked.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        // The first tile's category id, "201", travels as the string extra "id".
        assertEquals("201", next.getStringExtra("id"));
    }

    /** Turned, the store shows its restored home tab alone, with no second one over it. */
    @Test
    public void recreatedShowsOneTab() throws Exception {
        signIn("13800000001");
        ActivityController<LaborHomeActivity> controller = Robolectric.buildActivity(LaborHomeActivity.class).setup();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        int shown = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Exactly one fragment may be visible; two would mean a fresh tab was added over the
            // restored one.
            shown += f.isVisible() ? 1 : 0;
        }
        assertEquals(1, shown);
    }
}
