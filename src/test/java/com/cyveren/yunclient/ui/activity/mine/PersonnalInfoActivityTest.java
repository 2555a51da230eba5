/*
 * Checks the personnel file screen once its server data arrives: the row counts, the second row's
 * title, and which section blocks are hidden. Rows are created and bound by hand through the
 * adapter rather than laid out by the RecyclerView.
 */
package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PersonnalInfoActivityTest extends MineTest {
    /** The personnel file lists each section's fields; sections without fields are hidden. */
    @Test
    public void showsFileSections() throws Exception {
        signIn("13800000005");
        PersonnalInfoActivity a = Robolectric.buildActivity(PersonnalInfoActivity.class).setup().get();
        waitFor(() -> a.jibenxinxi.getAdapter() != null);
        // An unchecked cast lets a plain ViewHolder be created and bound; view type 0 is used for
        // every row here.
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) a.jibenxinxi.getAdapter();
        RecyclerView.ViewHolder row = rows.createViewHolder(a.jibenxinxi, 0);
        rows.bindViewHolder(row, 1);
        assertEquals(2, rows.getItemCount());
        assertEquals("身份证号", ((TextView) row.itemView.findViewById(R.id.daysTitle)).getText().toString());
        assertEquals(2, a.gongzuoxinxi.getAdapter().getItemCount());
        assertEquals(View.GONE, a.llGrxx.getVisibility());
        assertEquals(View.VISIBLE, a.llGzxx.getVisibility());
    }

    /** With a holder made for each row, each row shows its own field's name. */
    @Test
    public void eachRowShowsItsOwnName() throws Exception {
        signIn("13800000005");
        PersonnalInfoActivity a = Robolectric.buildActivity(PersonnalInfoActivity.class).setup().get();
        waitFor(() -> a.jibenxinxi.getAdapter() != null);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) a.jibenxinxi.getAdapter();
        RecyclerView.ViewHolder first = rows.createViewHolder(a.jibenxinxi, 0);
        RecyclerView.ViewHolder second = rows.createViewHolder(a.jibenxinxi, 0);
        // Binding the second holder before the first catches rows that share state: if binding
        // position 0 also changed the second holder's views, its title would no longer match the
        // field at position 1.
        rows.bindViewHolder(second, 1);
        rows.bindViewHolder(first, 0);
        assertEquals("身份证号", ((TextView) second.itemView.findViewById(R.id.daysTitle)).getText().toString());
    }
}
