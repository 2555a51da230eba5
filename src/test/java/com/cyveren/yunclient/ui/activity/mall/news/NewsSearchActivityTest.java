/*
 * Drives the news search screen under Robolectric. One case signs in, opens the screen in search
 * mode, checks the empty-keyword toast and then the single result a keyword brings. The other
 * opens it for a category without signing in and checks which activity is started next.
 */
package com.cyveren.yunclient.ui.activity.mall.news;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NewsSearchActivityTest extends AppTest {
    /** A keyword lists the matching news; an empty box asks for a keyword first. */
    @Test
    public void searchesNews() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsSearchActivity.class).putExtra("isSearch", true);
        NewsSearchActivity activity = Robolectric.buildActivity(NewsSearchActivity.class, intent).setup().get();
        EditText box = activity.findViewById(R.id.edittext);
        // The search runs on the keyboard's search action, so no button is clicked; with the box
        // still empty, only the toast is expected.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请先输入关键字", ShadowToast.getTextOfLatestToast());
        box.setText("考勤");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Results arrive asynchronously, so the wait needs both a count of one and a bound view
        // holder at position 0; without the holder, the title lookup below would have no view.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("新版考勤制度说明", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.new_title)).getText().toString());
    }

    /** An expired session sends the news list to the sign-in screen instead of crashing it. */
    @Test
    public void expiredSessionSignsInAgain() throws Exception {
        // Unlike the search case there is no signIn call, and the intent carries catId instead of
        // isSearch.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsSearchActivity.class).putExtra("catId", "1");
        Robolectric.buildActivity(NewsSearchActivity.class, intent).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
