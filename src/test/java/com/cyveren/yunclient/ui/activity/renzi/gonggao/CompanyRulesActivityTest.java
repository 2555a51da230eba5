/*
 * Tests the company rules list, which shows one year at a time under a year title. One test steps
 * back year by year with the previous arrow until the target year's two rules load. Another
 * confirms the year picker without turning its wheel and expects the current year back. The last
 * points ApiClient2's shared Retrofit at an unreachable port, checks that the refresh spinner
 * stops, and restores the client afterwards.
 */
package com.cyveren.yunclient.ui.activity.renzi.gonggao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.ApiClient2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import retrofit2.Retrofit;

public class CompanyRulesActivityTest extends AppTest {
    /** Rules are listed by the year they were issued, a year back at a time. */
    @Test
    public void rulesOfYear() throws Exception {
        signIn("13800000001");
        CompanyRulesActivity a = Robolectric.buildActivity(CompanyRulesActivity.class).setup().get();
        TextView year = a.findViewById(R.id.mtitle);
        // The loop has no count; it ends only when the title reaches the target year.
        while (!"2024年".equals(year.getText().toString())) {
            // Each pass lets more than 300 ms of wall-clock time go by and drains the main looper
            // before the next previous-year click.
            long answered = System.currentTimeMillis() + 300;
            waitFor(() -> System.currentTimeMillis() > answered);
            ShadowLooper.idleMainLooper();
            a.findViewById(R.id.lastMonthImg).performClick();
        }
        waitFor(() -> ((BaseQuickAdapter) a.recyclerView.getAdapter()).getData().size() == 2);
    }

    /** The year picker's 确定, the wheel left on the current year, lists that year again. */
    @Test
    public void yearPickerOkKeepsCurrentYear() throws Exception {
        signIn("13800000001");
        CompanyRulesActivity a = Robolectric.buildActivity(CompanyRulesActivity.class).setup().get();
        TextView year = a.findViewById(R.id.mtitle);
        // Moving back one year first makes the later return to the current year a real change of
        // the title.
        a.findViewById(R.id.lastMonthImg).performClick();
        freeTaps();
        year.performClick();
        // The picker appears as a popup window, and its OK button is pressed with the wheel
        // untouched.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnOK).performClick();
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年", year.getText().toString());
    }

    /** With no server to reach, the list's refresh spinner stops, so the list can be pulled again. */
    @Test
    public void unreachableServerEndsRefresh() throws Exception {
        signIn("13800000001");
        Retrofit served = ApiClient2.getRetrofit();
        // Port 1 on the loopback address gives a refused connection instead of an answer. The
        // field is static, so every screen built inside the try block uses this client.
        ApiClient2.retrofit = served.newBuilder().baseUrl("http://127.0.0.1:1/").build();
        try {
            CompanyRulesActivity a = Robolectric.buildActivity(CompanyRulesActivity.class).setup().get();
            SwipeRefreshLayout refresh = a.findViewById(R.id.swipeRefreshLayout);
            waitFor(() -> !refresh.isRefreshing());
        } finally {
            // Restoring in finally keeps later tests on the original client even if the wait
            // fails.
            ApiClient2.retrofit = served;
        }
    }
}
