/*
 * Checks the invoice screen for two cases. For a user whose company has invoice details, the
 * detail layout shows with the contact name. For a company without them, the server's message
 * appears as a toast and the empty view shows instead. The second case signs in another user and
 * switches the session's company id before building a new screen.
 */
package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class InvoiceInfoActivityTest extends MineTest {
    /** Invoice info: the company's invoice title and mailing contact; a company with none gets the server's message and the empty view. */
    @Test
    public void showsCompanyInvoiceInfo() throws Exception {
        signIn("13800000002");
        InvoiceInfoActivity a = Robolectric.buildActivity(InvoiceInfoActivity.class).setup().get();
        // The contact name appearing marks the details as loaded.
        waitFor(() -> "张三".equals(((TextView) a.findViewById(R.id.tv_ex_name)).getText().toString()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_no).getVisibility());

        signIn("13800000001");
        // Sets the session company to "2", which has no invoice details.
        AppContext.getInstance().setCid("2");
        InvoiceInfoActivity none = Robolectric.buildActivity(InvoiceInfoActivity.class).setup().get();
        waitFor(() -> "暂无增票信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_no).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.ll_layout).getVisibility());
    }
}
