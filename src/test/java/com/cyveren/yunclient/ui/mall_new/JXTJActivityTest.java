/*
 * Checks the specials list screen: its current page, a switch to the coming page through the
 * screen's own bindClick handler, and an item tap through onItemClick_my. firstName reads the
 * adapter's data rather than its views and gives an empty string while the list is empty, so
 * waitFor can poll it. Pause, stop and destroy are run at the end so the screen's teardown also
 * runs in the test.
 */
package com.cyveren.yunclient.ui.mall_new;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.Goods;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class JXTJActivityTest extends AppTest {
    private static String firstName(JXTJActivity activity) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) activity.mRecyclerView.getAdapter();
        // The cast holds as long as the adapter's data are Goods.
        return adapter.getData().isEmpty() ? "" : ((Goods) adapter.getData().get(0)).getName();
    }

    /** The specials list the goods on sale now with their price, the other page those still to come; a row opens the goods. */
    @Test
    public void listsCurrentAndComingSpecials() throws Exception {
        signIn("13800000001");
        ActivityController<JXTJActivity> controller = Robolectric.buildActivity(JXTJActivity.class).setup();
        JXTJActivity activity = controller.get();
        waitFor(() -> activity.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("电热水壶 1.7L", firstName(activity));
        assertEquals("79.00", ((TextView) activity.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.price1)).getText().toString());
        assertEquals("去抢购", ((TextView) activity.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn)).getText().toString());
        // Calling bindClick with the right tab's view switches pages; the first name then changes
        // from the kettle to the phone.
        activity.bindClick(activity.findViewById(R.id.right));
        waitFor(() -> "智能手机 64G".equals(firstName(activity)));
        // A null view and position 0 are passed; the started Intent must carry that goods' skuid
        // "9001".
        activity.onItemClick_my((BaseQuickAdapter) activity.mRecyclerView.getAdapter(), null, 0);
        assertEquals("9001", nextStarted().getStringExtra("skuid"));
        controller.pause().stop().destroy();
    }
}
