/*
 * Opens the category screen after sign-in and checks its two panes. The left adapter must list
 * four categories, and the right adapter's first group must be 手机. Each right row holds a nested
 * grid, and clicking that grid's first cell must start JdProductListActivity with catId "111".
 */
package com.cyveren.yunclient.ui.fragment.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.mall.JdProductListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class KindActivityTest extends AppTest {
    /** The first category is checked with its groups on the right; a grid cell opens the goods of that category. */
    @Test
    public void browsesCategoriesAndOpensGoods() throws Exception {
        signIn("13800000001");
        KindActivity activity = Robolectric.buildActivity(KindActivity.class).setup().get();
        // The right pane fills only after the categories have loaded, so the wait keys on the
        // right pane.
        waitFor(() -> activity.mRightAdapter.getItemCount() > 0);
        assertEquals(4, activity.mLeftAdapter.getItemCount());
        assertEquals("手机", activity.mRightAdapter.getItem(0).getName());
        waitFor(() -> activity.mRecyclerViewRight.findViewHolderForAdapterPosition(0) != null);
        // Each right row holds its own RecyclerView. It is looked up in the holder at position 0
        // and then waited on separately, because it binds later.
        RecyclerView grid = activity.mRecyclerViewRight.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        assertEquals("智能手机", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted();
        assertEquals(JdProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("111", next.getStringExtra("catId"));
    }
}
