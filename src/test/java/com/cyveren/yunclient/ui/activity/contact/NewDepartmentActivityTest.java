/*
 * Checks the approver mode of NewDepartmentActivity. The picker intent carries a department id,
 * type "10", the chao_selected and isApprove flags, and the ids already picked. Tapping a
 * department row starts the picker for that department, and tapping a person stores the choice in
 * preferences and finishes. A person already in the selected list is refused with a toast.
 */
package com.cyveren.yunclient.ui.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class NewDepartmentActivityTest extends AppTest {
    private static Intent picker(int id, ArrayList<String> selected) {
        return new Intent(RuntimeEnvironment.getApplication(), NewDepartmentActivity.class)
                .putExtra("id", id).putExtra("type", "10").putExtra("chao_selected", true)
                .putExtra("isApprove", true).putExtra("selected", selected);
    }

    private static RecyclerView rows(NewDepartmentActivity activity, int count) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waiting for the last needed row's view holder ensures Rows.tap finds a laid-out row.
        waitFor(() -> list.getAdapter().getItemCount() >= count && list.findViewHolderForAdapterPosition(count - 1) != null);
        return list;
    }

    /** The approver picker walks into a department and picks a person for the caller; a person already picked is refused. */
    @Test
    public void picksApprover() throws Exception {
        signIn("13800000001");
        NewDepartmentActivity top = Robolectric.buildActivity(NewDepartmentActivity.class, picker(0, new ArrayList<String>())).setup().get();
        // At department id 0, row 0 is a department, and the intent it starts carries that
        // department's id, 11.
        Rows.tap(rows(top, 2), 0);
        Intent next = nextStarted();
        assertEquals(11, next.getIntExtra("id", 0));

        NewDepartmentActivity hr = Robolectric.buildActivity(NewDepartmentActivity.class, next).setup().get();
        Rows.tap(rows(hr, 2), 1);
        // The pick is read back from the "_name" and "_id" preference keys.
        assertEquals("张三", AppContext.getPreUtils().getString("_name", ""));
        assertEquals("2001", AppContext.getPreUtils().getString("_id", ""));
        assertTrue(hr.isFinishing());

        // Department 11 opens again, now with "2001" already in the selected list, so tapping the
        // same row 1 gets the refusal toast.
        NewDepartmentActivity again = Robolectric.buildActivity(NewDepartmentActivity.class, picker(11, new ArrayList<>(Arrays.asList("2001")))).setup().get();
        Rows.tap(rows(again, 2), 1);
        assertEquals("已有该审批人", ShadowToast.getTextOfLatestToast());
    }
}
