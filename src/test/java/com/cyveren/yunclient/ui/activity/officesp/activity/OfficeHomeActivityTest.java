package com.cyveren.yunclient.ui.activity.officesp.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OfficeHomeActivityTest extends AppTest {
    /** The office store lists its own goods only. */
    @Test
    public void showsOfficeGoods() throws Exception {
        signIn("13800000001");
        OfficeHomeActivity activity = Robolectric.buildActivity(OfficeHomeActivity.class).setup().get();
        RecyclerView goods = activity.findViewById(R.id.recyclerView_bottom);
        waitFor(() -> goods.getAdapter().getItemCount() == 3 && goods.findViewHolderForAdapterPosition(1) != null);
        assertEquals("中性笔 12支装", ((TextView) goods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title)).getText().toString());
    }
}
