/*
 * Checks that the designated-hospital list loads two hospitals for a signed-in user with no city
 * chosen, and that it shows the first one's grade line.
 */
package com.cyveren.yunclient.ui.activity.renzi.more_search;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HospitalActivityTest extends AppTest {
    /** With no city picked, the designated hospitals of every city are listed with grade and address. */
    @Test
    public void listsHospitals() throws Exception {
        signIn("13800000001");
        HospitalActivity a = Robolectric.buildActivity(HospitalActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The wait covers the bound holder as well as the data, because the adapter can hold both
        // items before the first row is laid out.
        waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("医院等级：公立/综合医院", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grade)).getText().toString());
    }
}
