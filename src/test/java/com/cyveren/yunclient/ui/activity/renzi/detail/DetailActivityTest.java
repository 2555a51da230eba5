/*
 * Drives an overtime approval end to end against the server. The applicant posts an overtime
 * request and finds its medid in their own submitted list. The approver opens the old detail
 * screen with that medid and agrees through the comment screen. The applicant's list then shows
 * the agreed status picture. The open helper builds the detail intent that both detail reads
 * share, and the test uses inherited helpers for sign-in, starting screens, finding rows and
 * waiting.
 */
package com.cyveren.yunclient.ui.activity.renzi.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.ShenPi;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ShenPiListActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ShenpiTest;
import com.cyveren.yunclient.util.StatusPic;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class DetailActivityTest extends ShenpiTest {

    /** The approval query list's row for the approver: its medid, type 4. */
    private static DetailActivity open(String medid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("title", "加班详情").putExtra("medid", medid).putExtra("type", 4);
        DetailActivity detail = start(DetailActivity.class, intent);
        // Returns only once the step list has entries, so callers read a screen whose approval
        // steps have loaded.
        waitFor(() -> !detail.list_step.isEmpty());
        return detail;
    }

    /** 13800000002's overtime, agreed by 张三 in the old detail, shows 已同意 there and in the applicant's list. */
    @Test
    public void agreeInTheOldDetail() throws Exception {
        signIn("13800000002");
        // The nanosecond suffix makes the reason unique, so rowWith finds this run's request and
        // not one left by an earlier run.
        String reason = "盘点" + System.nanoTime();
        ApiClient.getApis_Renzi().post_jiaban(AppContext.getInstance().getUserId_2(), AppContext.getInstance().getCid(),
                "2030-01-02 18:00", "2030-01-02 20:00", "120", reason, "", "2001").execute();
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), ShenPiListActivity.class)
                .putExtra("type", ShenPiListActivity.TYPE_POSTED).putExtra("title", "我发起的");
        RecyclerView posted = start(ShenPiListActivity.class, mine).findViewById(R.id.recyclerview);
        int row = rowWith(posted, reason);
        // The medid is taken from the adapter's data at the row rowWith found, so the approver
        // opens exactly this request.
        String medid = ((ShenPi) ((BaseQuickAdapter) posted.getAdapter()).getData().get(row)).getMedid();

        signIn("13800000001");
        DetailActivity detail = open(medid);
        // Before agreeing, the pending-approval block must be visible to the approver.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.daishenpi).getVisibility());
        detail.findViewById(R.id.pifuyijian).performClick();
        PifuyijianActivity agree = start(PifuyijianActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) agree.findViewById(R.id.content)).setText("辛苦");
        // Idles the main looper after typing, so any queued text-change work has run before submit
        // is clicked.
        ShadowLooper.idleMainLooper();
        agree.findViewById(R.id.submit).performClick();
        // The comment screen finishing is taken as the submit being done; only then is the detail
        // reopened to read its status.
        waitFor(agree::isFinishing);
        assertEquals("已同意", ((TextView) open(medid).findViewById(R.id.gray)).getText().toString());

        signIn("13800000002");
        // The list is started afresh after switching back, so it loads again and reflects the new
        // status.
        posted = start(ShenPiListActivity.class, mine).findViewById(R.id.recyclerview);
        View status = posted.findViewHolderForAdapterPosition(rowWith(posted, reason)).itemView.findViewById(R.id.status);
        // Compares the status view's background resource with the one StatusPic maps the agreed
        // status to.
        assertEquals(StatusPic.getStatusPic("已同意"), shadowOf(status.getBackground()).getCreatedFromResId());
    }
}
