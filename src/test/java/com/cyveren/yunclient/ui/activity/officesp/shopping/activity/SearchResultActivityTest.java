/*
 * Robolectric tests of SearchResultActivity. Each one builds the activity through open with a
 * category id and fixed extras, then waits on the recycler's adapter count. Searches are driven by
 * typing into the edit text and calling onEditorAction with the search action, as the keyboard
 * would. Results are checked through the SearchResultAdapter's data, the visibility of the ll_no
 * layout, or the latest toast.
 */
package com.cyveren.yunclient.ui.activity.officesp.shopping.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.officesp.shopping.adapter.SearchResultAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SearchResultActivityTest extends AppTest {
    /**
     * Builds the intent the screen reads: the given category id under "id", an empty "name", and
     * fixed "a_shoptype" and "a_fild" values. setup() takes the activity through create, start and
     * resume, so its first load begins before this returns.
     */
    private SearchResultActivity open(String tlid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("id", tlid).putExtra("name", "").putExtra("a_shoptype", "1").putExtra("a_fild", "2");
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    /** A category lists its goods; a keyword search replaces them, a sku finds its goods; an empty keyword is refused. */
    @Test
    public void searchesByCategoryAndKeyword() throws Exception {
        signIn("13800000001");
        SearchResultActivity activity = open("101");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The category load must put its one item in the adapter before any keyword is typed, so
        // the later counts and names belong to the keyword searches.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        EditText keyword = activity.findViewById(R.id.edittext);
        keyword.setText("A4");
        activity.onEditorAction(keyword, EditorInfo.IME_ACTION_SEARCH, null);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && ((SearchResultAdapter) list.getAdapter()).getData().get(0).getName().startsWith("A4"));
        keyword.setText("300001");
        activity.onEditorAction(keyword, EditorInfo.IME_ACTION_SEARCH, null);
        waitFor(() -> "中性笔 12支装".equals(((SearchResultAdapter) list.getAdapter()).getData().get(0).getName()));
        // A single space must count as empty, so the keyword is trimmed before the check. The
        // toast is read with no wait, so the refusal has to be shown synchronously inside
        // onEditorAction.
        keyword.setText(" ");
        activity.onEditorAction(keyword, EditorInfo.IME_ACTION_SEARCH, null);
        assertEquals("请先输入关键字", ShadowToast.getTextOfLatestToast());
    }

    /** A sku searched right after a search that found nothing lists its goods. */
    @Test
    public void skuAfterAnEmptySearchListsItsGoods() throws Exception {
        signIn("13800000001");
        SearchResultActivity activity = open("101");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        EditText keyword = activity.findViewById(R.id.edittext);
        keyword.setText("帐篷");
        activity.onEditorAction(keyword, EditorInfo.IME_ACTION_SEARCH, null);
        waitFor(() -> activity.findViewById(R.id.ll_no).getVisibility() == View.VISIBLE);
        keyword.setText("300001");
        activity.onEditorAction(keyword, EditorInfo.IME_ACTION_SEARCH, null);
        waitFor(() -> list.isShown() && find(list, "中性笔 12支装") != null);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no).getVisibility());
    }
}
