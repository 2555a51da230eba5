/*
 * Creates an attendance appeal through the Renzi API and opens AppealDetailActivity on it with the
 * pending status. It taps the cancel button and waits for the button's label to change, then calls
 * the cancel API again directly to read the refusal message.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AppealDetailActivityTest extends AppTest {
    /** A pending appeal opens with its cancel button; cancelling marks it withdrawn, and it can't be cancelled twice. */
    @Test
    public void cancelPendingAppeal() throws Exception {
        signIn("13800000001");
        // The response data is the new appeal's id, which is passed below as both "id" and
        // "mseid". The other arguments are fixed record, approver and time values carried by the
        // request.
        String mseid = ApiClient2.getApis_Renzi().addAttendanceApply("2001", "1", "9002", "2003", "", "外出办事", "0",
                "2024-05-21 18:00:00", "2024-05-21 17:30:00", 1, "").execute().body().getData();
        Intent intent = new Intent(AppContext.getInstance(), AppealDetailActivity.class)
                .putExtra("id", mseid).putExtra("mseid", mseid).putExtra("type", 1).putExtra("status", "审批中");
        AppealDetailActivity detail = Robolectric.buildActivity(AppealDetailActivity.class, intent).setup().get();
        Button cancel = detail.findViewById(R.id.action_cancel);
        waitFor(() -> cancel.getVisibility() == android.view.View.VISIBLE);
        cancel.performClick();
        waitFor(() -> "已撤销".equals(cancel.getText().toString()));
        assertEquals("该申诉无法撤销", ApiClient.getApis_Renzi().appealCancel(mseid).execute().body().getMsg());
    }
}
