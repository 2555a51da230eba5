/*
 * Fills in the leave and overtime tabs of QingjiaJiabanMainActivity through their pop-ups and the
 * people picker. Each test submits the form and looks for the request in a list. tab() starts a
 * fresh host and takes the fragment of the asked type, so each call gives a new, empty form.
 * chooseApprover and pickPicture feed picker and gallery results straight to the fragment or its
 * activity. approverSeesPictures submits the form, signs in as the approver and opens the detail
 * of the matching request. Because the signed-in account is global, its order relative to signIn
 * decides whose lists are read.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class QingjiaJiabanMainActivityTest extends ShenpiTest {

    /**
     * Every call starts a new host activity. If no attached fragment is of the asked type, an
     * AssertionError fails the test instead of returning null.
     */
    private <T extends Fragment> T tab(Class<T> type) {
        QingjiaJiabanMainActivity activity = start(QingjiaJiabanMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QingjiaJiabanMainActivity.class));
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * Idling after the click lets the handler's posted work, such as pop-ups and toasts, run
     * before the test checks for them.
     */
    private void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the first tile of the approver list and picks in the picker it starts. The result then
     * goes to the fragment itself with request code 111, result -1 (RESULT_OK) and no data intent.
     */
    private void chooseApprover(BaseShenPiActionPageFragment f) throws Exception {
        tapRow((RecyclerView) f.getView().findViewById(R.id.chaosongren), 0);
        pickApprover(nextStarted(), "人事部", "张三");
        f.onActivityResult(111, -1, null);
    }

    /** Picks a picture from the gallery on the form's picture row and waits for its tile. */
    private void pickPicture(Fragment f) throws Exception {
        RecyclerView pics = f.getView().findViewById(R.id.recyclerview_pic);
        // The tile count is taken before picking so the wait below can spot the one new tile; the
        // last tile is the one tapped.
        int tiles = pics.getAdapter().getItemCount();
        tapRow(pics, tiles - 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 图库选择
        // A real file is written so the returned Uri points at content. Each call reuses the same
        // name, so a second pick overwrites it.
        File picked = new File(f.getActivity().getCacheDir(), "note.png");
        try (OutputStream o = new FileOutputStream(picked)) {
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // This answers the intent the form started for the gallery with RESULT_OK and the file's
        // Uri.
        shadowOf(f.getActivity()).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // For example, with 1 tile before the pick, the wait ends when the row holds 2.
        waitFor(() -> pics.getAdapter().getItemCount() == tiles + 1);
    }

    /** Submits the form, then waits until 张三's detail of the request with this reason shows the pictures. */
    private void approverSeesPictures(Fragment f, String reason, int count) throws Exception {
        click(f, R.id.submit);
        // The host finishing is the sign that the request went in.
        waitFor(() -> f.getActivity().isFinishing());
        signIn("13800000001");
        Intent list = new Intent(RuntimeEnvironment.getApplication(), ShenPiListActivity.class)
                .putExtra("type", ShenPiListActivity.TYPE_TODO).putExtra("title", "待我审批");
        RecyclerView rv = start(ShenPiListActivity.class, list).findViewById(R.id.recyclerview);
        tapRow(rv, rowWith(rv, reason));
        RecyclerView shown = start(Detail2Activity.class, nextStarted()).findViewById(R.id.recyclerViewPic);
        // Both conditions are awaited because the picture list can be present but hidden, or shown
        // with fewer pictures than were sent.
        waitFor(() -> shown.isShown() && shown.getAdapter().getItemCount() == count);
    }

    /** A leave request picked through the form's type and date pop-ups goes in and shows in the applicant's list. */
    @Test
    public void leaveIsSubmittedAndListed() throws Exception {
        signIn("13800000002");
        QingjiaFragment f = tab(QingjiaFragment.class);
        click(f, R.id.layout_type);
        popupOk();
        // Confirming the type pop-up on its first choice gives 事假.
        assertEquals("事假", ((TextView) f.getView().findViewById(R.id.type)).getText().toString());
        click(f, R.id.layout_time_start);
        popupOk();
        click(f, R.id.layout_time_end);
        popupOk();
        // With the default choices for both start and end, the form counts 1天.
        waitFor(() -> "1天".equals(((TextView) f.getView().findViewById(R.id.days)).getText().toString()));
        String reason = "回老家" + System.nanoTime();
        ((EditText) f.getView().findViewById(R.id.content)).setText(reason);
        chooseApprover(f);
        click(f, R.id.submit);
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // The form closes itself after the success toast.
        assertTrue(f.getActivity().isFinishing());

        Intent list = new Intent(RuntimeEnvironment.getApplication(), ShenPiListActivity.class)
                .putExtra("type", ShenPiListActivity.TYPE_POSTED).putExtra("title", "我发起的");
        RecyclerView rv = start(ShenPiListActivity.class, list).findViewById(R.id.recyclerview);
        assertTrue(rowWith(rv, reason) >= 0);
    }

    /** An end date before today is refused as the end: the start date stays and the end is cleared. */
    @Test
    public void pastEndDateClearsTheEnd() throws Exception {
        signIn("13800000002");
        QingjiaFragment f = tab(QingjiaFragment.class);
        click(f, R.id.layout_type);
        popupOk();
        click(f, R.id.layout_time_start);
        popupOk();
        String start = ((TextView) f.getView().findViewById(R.id.time_start)).getText().toString();
        click(f, R.id.layout_time_end);
        popupOk(0, -1);
        // Picking an end date before today clears only the end field, and the start chosen earlier
        // is kept.
        assertEquals(start, ((TextView) f.getView().findViewById(R.id.time_start)).getText().toString());
        assertEquals("", ((TextView) f.getView().findViewById(R.id.time_end)).getText().toString());
    }

    /** A picture picked from the gallery on the leave form shows there and goes with the request: its approver's detail shows it. */
    @Test
    public void leavePictureReachesTheApprover() throws Exception {
        signIn("13800000002");
        QingjiaFragment f = tab(QingjiaFragment.class);
        click(f, R.id.layout_type);
        popupOk();
        click(f, R.id.layout_time_start);
        popupOk();
        click(f, R.id.layout_time_end);
        popupOk();
        String reason = "病假" + System.nanoTime();
        ((EditText) f.getView().findViewById(R.id.content)).setText(reason);
        chooseApprover(f);
        pickPicture(f);
        approverSeesPictures(f, reason, 1);
    }

    /** Two pictures picked on the overtime form both show in its approver's detail. */
    @Test
    public void overtimePicturesReachTheApprover() throws Exception {
        signIn("13800000002");
        JiaBanFragment f = tab(JiaBanFragment.class);
        click(f, R.id.layout_time_start);
        popupOk();
        click(f, R.id.layout_time_end);
        popupOk(0, 1);
        String reason = "加班" + System.nanoTime();
        ((EditText) f.getView().findViewById(R.id.content)).setText(reason);
        chooseApprover(f);
        pickPicture(f);
        pickPicture(f);
        approverSeesPictures(f, reason, 2);
    }

    /** The leave form stops at its first missing field: type, time, reason, approver. */
    @Test
    public void leaveFormChecksItsFields() throws Exception {
        signIn("13800000002");
        QingjiaFragment f = tab(QingjiaFragment.class);
        click(f, R.id.submit);
        // An empty form fails first on the type, and the start time cannot be picked until a type
        // is chosen.
        assertEquals("请选择请假类型", ShadowToast.getTextOfLatestToast());
        click(f, R.id.layout_time_start);
        assertEquals("请先选择请假类型", ShadowToast.getTextOfLatestToast());
        click(f, R.id.layout_type);
        popupOk();
        click(f, R.id.submit);
        assertEquals("请先完善请假时间", ShadowToast.getTextOfLatestToast());
        click(f, R.id.layout_time_start);
        popupOk(0, -1);
        // A start before the current time is refused with its own toast, so it is picked again one
        // step ahead.
        assertEquals("开始时间不得小于当前时间", ShadowToast.getTextOfLatestToast());
        click(f, R.id.layout_time_start);
        popupOk(0, 1);
        click(f, R.id.layout_time_end);
        popupOk();
        // Days are counted after the end is picked, so the test waits for them before moving on to
        // the reason check.
        waitFor(() -> ((TextView) f.getView().findViewById(R.id.days)).getText().length() > 0);
        click(f, R.id.submit);
        assertEquals("请填写请假原因", ShadowToast.getTextOfLatestToast());
        ((EditText) f.getView().findViewById(R.id.content)).setText("看病");
        click(f, R.id.submit);
        assertEquals("请选择审批人", ShadowToast.getTextOfLatestToast());
    }

    /** An end time that the form clears for being too early has to be picked again before sending. */
    @Test
    public void overtimeAsksAgainForAClearedEndTime() throws Exception {
        signIn("13800000002");
        JiaBanFragment f = tab(JiaBanFragment.class);
        click(f, R.id.layout_time_start);
        popupOk();
        click(f, R.id.layout_time_end);
        popupOk(0, 1);
        click(f, R.id.layout_time_end);
        popupOk(0, -1);
        // The second end pick lies before the start, so the form refuses it and clears the end
        // that was valid before.
        assertEquals("时间需晚于开始时间", ShadowToast.getTextOfLatestToast());
        click(f, R.id.submit);
        // With the end cleared, submitting fails at the time check again, even though an end had
        // been accepted earlier.
        assertEquals("请先完善加班时间", ShadowToast.getTextOfLatestToast());
    }

    /** Overtime from now to a year on is sent and shows in the approver's to-do list. */
    @Test
    public void overtimeIsSubmittedToTheApprover() throws Exception {
        signIn("13800000002");
        JiaBanFragment f = tab(JiaBanFragment.class);
        click(f, R.id.layout_time_start);
        popupOk();
        click(f, R.id.layout_time_end);
        popupOk();
        // An end picked with the same default as the start is not later than the start, so it is
        // refused.
        assertEquals("时间需晚于开始时间", ShadowToast.getTextOfLatestToast());
        click(f, R.id.layout_time_end);
        popupOk(0, 1);
        String reason = "上线加班" + System.nanoTime();
        ((EditText) f.getView().findViewById(R.id.content)).setText(reason);
        click(f, R.id.submit);
        // The overtime form asks for its missing approver with 请选择抄送人, not the leave form's
        // 请选择审批人.
        assertEquals("请选择抄送人", ShadowToast.getTextOfLatestToast());
        chooseApprover(f);
        click(f, R.id.submit);
        waitFor(() -> f.getActivity().isFinishing());

        signIn("13800000001");
        Intent list = new Intent(RuntimeEnvironment.getApplication(), ShenPiListActivity.class)
                .putExtra("type", ShenPiListActivity.TYPE_TODO).putExtra("title", "待我审批");
        RecyclerView rv = start(ShenPiListActivity.class, list).findViewById(R.id.recyclerview);
        // The approver's to-do row shows the request's kind, which is how the test tells an
        // overtime request from a leave.
        View row = rv.findViewHolderForAdapterPosition(rowWith(rv, reason)).itemView;
        assertEquals("审批类型：加班", ((TextView) row.findViewById(R.id.type)).getText().toString());
    }
}
