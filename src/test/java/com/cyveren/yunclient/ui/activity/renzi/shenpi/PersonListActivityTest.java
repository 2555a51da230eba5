/*
 * Checks that PersonListActivity shows the people passed in its "data" extra as rows, with the
 * name in one text view and the department in the other.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.shenpi.PerSonList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

public class PersonListActivityTest extends AppTest {
    /** The people named in an approval's head open as a list of names with their departments. */
    @Test
    public void listsThePeople() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonListActivity.class)
                .putExtra("data", new ArrayList<>(Arrays.asList(new PerSonList("张三", "人事部"), new PerSonList("李四", "财务部"))));
        // setup() drives the activity through create, start and resume, so its list is laid out.
        PersonListActivity people = Robolectric.buildActivity(PersonListActivity.class, intent).setup().get();
        RecyclerView list = people.findViewById(R.id.recyclerview);
        // Row 1 is awaited because RecyclerView binds its rows only after a layout pass.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("李四", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text1)).getText().toString());
        assertEquals("财务部", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text2)).getText().toString());
    }
}
