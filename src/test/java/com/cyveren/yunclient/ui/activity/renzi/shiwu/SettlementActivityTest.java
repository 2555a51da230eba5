/*
 * Fills in and submits a settlement bill while the admin's unread-notice popup is showing. ok
 * confirms whichever popup is the latest, and nextClick waits past the click limit, so each
 * performClick in the test comes after a nextClick. The approver is supplied by writing the picked
 * people into preferences and then delivering the result the form waits for through
 * onActivityResult.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.widget.RewardPunishmentNoticePopup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


public class SettlementActivityTest extends AppTest {

    private static void ok() {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnOK).performClick();
    }

    /** Lets the app's one-second click limit pass. */
    private static void nextClick() throws Exception {
        long from = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - from > 1000);
    }

    /** Over the admin's unread-notice popup, a settlement bill with type, month and summary still needs an approver; with one it is submitted. */
    @Test
    public void confirmSettlementBill() throws Exception {
        signIn("13800000001");
        SettlementActivity a = Robolectric.buildActivity(SettlementActivity.class).setup().get();
        // Waiting for the notice popup first lets the type popup opened later be told apart from
        // it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof RewardPunishmentNoticePopup);
        a.et_title.setText("12月外包结算");
        a.content.setText("外包人员12月工时结算");
        nextClick();
        a.findViewById(R.id.layout_type).performClick();
        // Waits until the type picker has replaced the notice popup as the latest one, so ok
        // confirms the picker and not the notice.
        waitFor(() -> !(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof RewardPunishmentNoticePopup));
        ok();
        assertEquals("月度结算", a.tv_type.getText().toString());
        nextClick();
        a.findViewById(R.id.layout_time).performClick();
        // The month picker is confirmed with its preset value.
        ok();
        nextClick();
        a.findViewById(R.id.submit).performClick();
        // With type, month, title and summary filled, the only missing item left is the approver.
        assertEquals("请选择审批人", ShadowToast.getTextOfLatestToast());
        // The preferences are written before the result is delivered, so the form finds the picked
        // person when it handles the result.
        AppContext.getPreUtils().put("chaosongren", "[{\"user_id\":\"1002\",\"employee_id\":\"2003\",\"name\":\"李四\"}]");
        AppContext.getPreUtils().put("_id", "2003");
        a.onActivityResult(111, Activity.RESULT_OK, null);
        nextClick();
        a.findViewById(R.id.submit).performClick();
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
