/*
 * Robolectric tests of the office store home screen: its bottom goods list and its top category
 * list. The second test replaces the category adapter's data directly through setmInfos and checks
 * that the number of shown rows shrinks to match.
 */
package com.cyveren.yunclient.ui.activity.officesp.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.officesp.adapter.DefaultAdapter;
import com.cyveren.yunclient.ui.activity.officesp.bean.JobMenuBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

public class OfficeHomeActivityTest extends AppTest {
    /** The office store lists its own goods only. */
    @Test
    public void showsOfficeGoods() throws Exception {
        signIn("13800000001");
        OfficeHomeActivity activity = Robolectric.buildActivity(OfficeHomeActivity.class).setup().get();
        RecyclerView goods = activity.findViewById(R.id.recyclerView_bottom);
        // Both the count of 3 and a bound holder at position 1 are awaited, since the holder can
        // appear later than the adapter count.
        waitFor(() -> goods.getAdapter().getItemCount() == 3 && goods.findViewHolderForAdapterPosition(1) != null);
        assertEquals("中性笔 12支装", ((TextView) goods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title)).getText().toString());
    }

    /** Categories that come back fewer than before replace the shown ones. */
    @Test
    public void fewerCategoriesReplaceTheShownOnes() throws Exception {
        signIn("13800000001");
        OfficeHomeActivity activity = Robolectric.buildActivity(OfficeHomeActivity.class).setup().get();
        // The top list may not exist yet, so it is checked for null before the cast.
        waitFor(() -> activity.findViewById(R.id.recyclerView_top) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerView_top)).getChildCount() > 1);
        RecyclerView top = activity.findViewById(R.id.recyclerView_top);
        // Unchecked cast: the adapter is taken to be a DefaultAdapter of category beans.
        DefaultAdapter<JobMenuBean.ListBean> categories = (DefaultAdapter<JobMenuBean.ListBean>) top.getAdapter();
        // A new list holding only the first item is passed, and the view must then drop to a
        // single child.
        categories.setmInfos(new ArrayList<>(categories.getInfos().subList(0, 1)));
        waitFor(() -> top.getChildCount() == 1);
    }
}
