/*
 * Checks the invoice list in InvoiceActivity. The test finds the InvoiceFragment whose type
 * argument is "-1" and reads its first row's state label, which must be 待开票. It then applies
 * through the row's button and confirm dialog, and waits for the label to turn into 审核中.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.mine.InvoiceActivity;
import com.cyveren.yunclient.ui.mall_new.MallNewTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class InvoiceFragmentTest extends MallNewTest {
    /**
     * Returns null until the first row is bound, so callers can poll it.
     */
    private static TextView state(RecyclerView list) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView.findViewById(R.id.tv_state);
    }

    /** A finished Suning order waits for its invoice; applying for it moves it to review. */
    @Test
    public void appliesForInvoice() throws Exception {
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        // A one-element array lets the lambda store the list it finds.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only the fragment with type "-1" whose view exists is used; other fragments are
                // skipped on every poll.
                if (f instanceof InvoiceFragment && "-1".equals(f.getArguments().getString("type")) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return list[0] != null && state(list[0]) != null;
        });
        assertEquals("待开票", state(list[0]).getText().toString());
        list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_apply).performClick();
        // The apply button opens a confirm dialog, and the request goes out only after tv_confirm
        // is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> state(list[0]) != null && "审核中".equals(state(list[0]).getText().toString()));
    }
}
