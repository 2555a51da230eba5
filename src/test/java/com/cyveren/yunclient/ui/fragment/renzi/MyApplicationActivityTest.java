/*
 * Drives MyApplicationActivity end to end. After sign-in it waits for the user's tiles and the
 * full list to load, then switches on edit mode with the title's right text and removes the first
 * tile. Switching edit mode off saves, and a fresh instance checks that the server kept the
 * change.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class MyApplicationActivityTest extends AppTest {
    /** Removing a tile in edit mode and finishing saves the user's tiles on the server. */
    @Test
    public void removeTileAndSave() throws Exception {
        signIn("13800000001");
        MyApplicationActivity editor = open();
        RecyclerView mine = editor.findViewById(R.id.my_recycler);
        RecyclerView all = editor.findViewById(R.id.all_recycler);
        // Eight tiles are expected before the edit, and the first holder must be bound for the tap
        // below.
        waitFor(() -> mine.getAdapter().getItemCount() == 8 && mine.findViewHolderForAdapterPosition(0) != null
                && all.getAdapter().getItemCount() > 0);
        TextView edit = editor.findViewById(R.id.title_right_tv);
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        waitFor(() -> mine.findViewHolderForAdapterPosition(0) != null);
        // In edit mode, tapping a tile's content removes it, so the count drops from 8 to 7.
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_content).performClick();
        assertEquals(7, mine.getAdapter().getItemCount());
        // Runs the posted main-thread work before the second tap.
        ShadowLooper.idleMainLooper();
        edit.performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView again = open().findViewById(R.id.my_recycler);
        waitFor(() -> again.getAdapter().getItemCount() == 7 && again.findViewHolderForAdapterPosition(0) != null);
        assertEquals("我的排班", ((TextView) again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
    }

    private static MyApplicationActivity open() {
        return Robolectric.buildActivity(MyApplicationActivity.class).setup().get();
    }
}
