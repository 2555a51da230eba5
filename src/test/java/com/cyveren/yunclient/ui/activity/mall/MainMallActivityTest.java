package com.cyveren.yunclient.ui.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.mall.order.OrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class MainMallActivityTest extends AppTest {
    /** The mall opens on its home tab, which lists the recommended goods under its header. */
    @Test
    public void homeTabListsRecommendedGoods() throws Exception {
        signIn("13800000001");
        MainMallActivity activity = Robolectric.buildActivity(MainMallActivity.class).setup().get();
        RecyclerView rv = activity.fragment1.getView().findViewById(R.id.mRecyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() > 2);
        assertTrue(activity.mTab1.isSelected());
    }

    /** The home grid lays out its goods rows (a tall screen shows them under the header; here the list scrolls to them). */
    @Test
    public void homeGridRowsLaidOut() throws Exception {
        signIn("13800000001");
        MainMallActivity activity = Robolectric.buildActivity(MainMallActivity.class).setup().get();
        RecyclerView rv = activity.fragment1.getView().findViewById(R.id.mRecyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() > 2);
        waitFor(() -> {
            rv.scrollToPosition(1);
            return rv.findViewHolderForAdapterPosition(1) != null;
        });
        TextView price = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.number);
        assertTrue(price.getText().toString().startsWith("¥"));
    }

    /** The mine tab shows the user and the bean balance; its order row opens the orders on the chosen page. */
    @Test
    public void mineTabShowsUserAndOpensOrders() throws Exception {
        signIn("13800000001");
        MainMallActivity activity = Robolectric.buildActivity(MainMallActivity.class).setup().get();
        activity.onMenuClick(activity.mTab4);
        waitFor(() -> activity.fragment4.getView() != null
                && !((TextView) activity.fragment4.getView().findViewById(R.id.money)).getText().toString().isEmpty());
        assertEquals("张三", ((TextView) activity.fragment4.getView().findViewById(R.id.nickname)).getText().toString());
        ShadowLooper.idleMainLooper();
        activity.fragment4.getView().findViewById(R.id.tab2).performClick();
        Intent next = nextStarted();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("page", -1));
    }
}
