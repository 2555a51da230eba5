package com.cyveren.yunclient.ui.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class DepartmentActivityTest extends AppTest {
    private static RecyclerView rows(DepartmentActivity activity, int atLeast) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= atLeast && list.findViewHolderForAdapterPosition(atLeast - 1) != null);
        return list;
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.content)).getText().toString();
    }

    /** The directory lists the company's departments; a department shows its sub-departments and people; a person opens the profile. */
    @Test
    public void browsesDepartmentsAndPeople() throws Exception {
        signIn("13800000001");
        DepartmentActivity top = Robolectric.buildActivity(DepartmentActivity.class).setup().get();
        RecyclerView list = rows(top, 2);
        assertEquals("人事部", text(list, 0));
        Rows.tap(list, 0);
        Intent next = nextStarted();
        assertEquals(11, next.getIntExtra("id", 0));

        DepartmentActivity hr = Robolectric.buildActivity(DepartmentActivity.class, next).setup().get();
        RecyclerView people = rows(hr, 2);
        assertEquals("招聘组", text(people, 0));
        assertEquals("张三", text(people, 1));
        Rows.tap(people, 1);
        Intent profile = nextStarted();
        assertEquals(PersonnalActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1001", profile.getStringExtra("uid"));
    }

    /** As a CC picker a chosen person is stored for the caller, and one already chosen is refused. */
    @Test
    public void picksCopyPeople() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepartmentActivity.class)
                .putExtra("id", 11).putExtra("chao_selected", true).putExtra("isCopy", true)
                .putExtra("selected", new ArrayList<>(Arrays.asList("1001")));
        DepartmentActivity picker = Robolectric.buildActivity(DepartmentActivity.class, intent).setup().get();
        RecyclerView list = rows(picker, 2);
        Rows.tap(list, 1);
        assertEquals("已有该抄送人", ShadowToast.getTextOfLatestToast());

        intent.putExtra("selected", new ArrayList<String>());
        DepartmentActivity fresh = Robolectric.buildActivity(DepartmentActivity.class, intent).setup().get();
        Rows.tap(rows(fresh, 2), 1);
        assertEquals("张三", AppContext.getPreUtils().getString("_name", ""));
        assertTrue(fresh.isFinishing());
    }
}
