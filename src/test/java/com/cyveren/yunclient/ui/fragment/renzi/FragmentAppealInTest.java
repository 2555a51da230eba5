/*
 * Follows attendance appeals from Main into CheckInActivity's review tab. That tab's fragment,
 * under tag "3", holds two FragmentAppealIn child lists; the test opens appeal 1 from the first
 * list and appeal 2 from the second. open taps an appeal by its id and builds its
 * AppealDetailActivity, while lateness joins a label and its value into one string. The first test
 * cancels an appeal and compares approval records read through ApiClient2 before and after the
 * cancel. The second test swaps in an expired token and checks that the failed list closes its
 * loading dialog.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import static com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivityTest.tap;
import static com.cyveren.yunclient.ui.activity.renzi.shiwu.DrawUpRewardPunishmentActivityTest.reach;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.AppealInfoBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.contact.Rows;
import com.cyveren.yunclient.ui.activity.renzi.checkin.AppealDetailActivity;
import com.cyveren.yunclient.ui.activity.renzi.checkin.CheckInActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ShenpiTest;
import com.cyveren.yunclient.ui.view.LoadingDialog2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class FragmentAppealInTest extends ShenpiTest {
    /**
     * From Main, the review tab of the attendance screen lists 张三's seeded appeals: each opens as 考勤 with its
     * lateness, and cancelling the pending one revokes its own approval and leaves 李四's leave (approval 1) alone;
     * that approval's detail under 电子审批 → 我发起的 then shows 张三's 已撤销 step with its time.
     */
    @Test
    public void reviewTabListsPendingAppeals() throws Exception {
        signIn("13800000001");
        // Storage and permissions are set before any activity is built, so the attendance screen
        // starts without stopping at those checks.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null);
        // freeTaps lets the next tap through the app's tap limit, and it is called again before
        // each later tap.
        freeTaps();
        // reach finds the 签到签退 entry among Main's views, and tap clicks it.
        tap(reach(main.getWindow().getDecorView(), "签到签退"));
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class, nextStarted()).setup().get();
        activity.findViewById(R.id.tab3).findViewById(R.id.lin_menu).performClick();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Waits until both child lists of the review tab are attached.
        waitFor(() -> fm.findFragmentByTag("3") != null && fm.findFragmentByTag("3").getChildFragmentManager().getFragments().size() == 2);
        List<Fragment> tabs = fm.findFragmentByTag("3").getChildFragmentManager().getFragments();

        AppealDetailActivity pending = open(((FragmentAppealIn) tabs.get(0)).mRecyclerView, "1");
        waitFor(() -> "迟到时间：25分钟".equals(lateness(pending)));
        // Approval 1's status is recorded before the cancel, to prove afterwards that the cancel
        // left it unchanged.
        int leave = ApiClient2.getApis_Renzi().ApplyDetail("1").execute().body().getApplyDetail().getApply_status();
        Button cancel = pending.findViewById(R.id.action_cancel);
        freeTaps();
        tap(cancel);
        // The cancel button's own text turns into 已撤销 once the request has gone through.
        waitFor(() -> "已撤销".equals(cancel.getText().toString()));
        assertEquals(leave, ApiClient2.getApis_Renzi().ApplyDetail("1").execute().body().getApplyDetail().getApply_status());
        // After the cancel, approval 4 must report status 4.
        assertEquals(4, ApiClient2.getApis_Renzi().ApplyDetail("4").execute().body().getApplyDetail().getApply_status());

        AppealDetailActivity decided = open(((FragmentAppealIn) tabs.get(1)).mRecyclerView, "2");
        waitFor(() -> "迟到时间：10分钟".equals(lateness(decided)));

        freeTaps();
        // The approval found by postedDetail under the text 路上堵车 gives a view whose recycler_view
        // lists its steps.
        RecyclerView steps = postedDetail(main.getWindow().getDecorView(), "路上堵车").findViewById(R.id.recycler_view);
        // rowWith gives the position of the step row containing 已撤销. That row must carry the
        // author's name and a non-empty time.
        View revoked = steps.findViewHolderForAdapterPosition(rowWith(steps, "已撤销")).itemView;
        assertEquals("张三", ((TextView) revoked.findViewById(R.id.title)).getText().toString());
        assertNotEquals("", ((TextView) revoked.findViewById(R.id.time)).getText().toString());
    }

    /** An appeal list that fails (here the session has expired) says 加载失败 and closes the loading dialog the review tab opened. */
    @Test
    public void failedListEndsLoading() throws Exception {
        signIn("13800000001");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        // Waits for the start-up calls to finish, so the expired token affects only the review
        // tab's request.
        waitFor(() -> !callsInFlight());
        // Overwriting the stored token1 makes the review tab's list request fail as an expired
        // session.
        AppContext.getPreUtils().put("token1", "expired");
        activity.findViewById(R.id.tab3).findViewById(R.id.lin_menu).performClick();
        waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()) && !callsInFlight());
        // No LoadingDialog2 may still be showing among the shown dialogs, so the failure path must
        // dismiss the dialog.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog2 && d.isShowing()));
    }

    /** Taps the listed appeal with this id, once listed, and opens its detail. */
    private static AppealDetailActivity open(RecyclerView list, String id) throws Exception {
        // row stays at -1 until an id matches, and it keeps the last matching index across polls.
        // The wait ends only when a match exists and its holder is bound.
        int[] row = {-1};
        waitFor(() -> {
            List<?> data = ((BaseQuickAdapter) list.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                row[0] = id.equals(((AppealInfoBean.PageInfoBean.ListBean) data.get(i)).getId()) ? i : row[0];
            }
            return row[0] >= 0 && list.findViewHolderForAdapterPosition(row[0]) != null;
        });
        freeTaps();
        Rows.tap(list, row[0]);
        return Robolectric.buildActivity(AppealDetailActivity.class, nextStarted()).setup().get();
    }

    private static String lateness(AppealDetailActivity detail) {
        // Joins label2 and text2, for example 迟到时间： and 25分钟, so the test can compare them as a
        // single string.
        return ((TextView) detail.findViewById(R.id.label2)).getText().toString() + ((TextView) detail.findViewById(R.id.text2)).getText().toString();
    }
}
