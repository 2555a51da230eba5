package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ApplicationFormsTest extends ShenpiTest {

    private static <T extends Activity> T open(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The resignation form shows the entry date the server keeps and asks for the last working day first. */
    @Test
    public void resignationShowsEntryDateAndNeedsLastDay() throws Exception {
        signIn("13800000002");
        LizhiActivity form = open(LizhiActivity.class);
        waitFor(() -> "2022-09-01".equals(text(form, R.id.time2)));
        click(form, R.id.submit);
        assertEquals("请先选择最后工作日", ShadowToast.getTextOfLatestToast());
    }

    /** The transfer form shows the current post from the server and needs a reason. */
    @Test
    public void transferShowsCurrentPostAndNeedsReason() throws Exception {
        signIn("13800000002");
        DiaoGangActivity form = open(DiaoGangActivity.class);
        waitFor(() -> "会计".equals(text(form, R.id.time_end)));
        click(form, R.id.submit);
        assertEquals("请先填写原因", ShadowToast.getTextOfLatestToast());
    }

    /** The certificate request offers the server's request types and checks its time first. */
    @Test
    public void certificateRequestOffersTypes() throws Exception {
        signIn("13800000002");
        NewYuYueActivity form = open(NewYuYueActivity.class);
        click(form, R.id.submit);
        assertEquals("请先完善预约时间", ShadowToast.getTextOfLatestToast());
        click(form, R.id.yuyue_type);
        popupOk();
        assertEquals("在职证明", text(form, R.id.tv_yuyue));
    }

    /** The field-work form needs its times before anything else. */
    @Test
    public void fieldWorkNeedsTimes() throws Exception {
        signIn("13800000002");
        WaiQinActivity form = open(WaiQinActivity.class);
        click(form, R.id.submit);
        assertEquals("请先填写外勤时间", ShadowToast.getTextOfLatestToast());
    }

    /** My loans list the seeded loan; its row opens the unified detail with the amount. */
    @Test
    public void loansListOpensTheDetail() throws Exception {
        signIn("13800000001");
        JieKuanShenPiListActivity list = open(JieKuanShenPiListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        tapRow(rv, rowWith(rv, "审批编号:2"));
        Detail2Activity detail = start(Detail2Activity.class, nextStarted());
        waitFor(() -> text(detail, R.id.tv_borrow_money).contains("2000"));
    }

    /** The cc list holds what was copied to me and opens it read-only. */
    @Test
    public void copiedToMeListsAndOpens() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChaoSongListActivity.class).putExtra("title", "抄送我的");
        RecyclerView rv = start(ChaoSongListActivity.class, intent).findViewById(R.id.recyclerview);
        tapRow(rv, rowWith(rv, "审批类型：请假"));
        Detail2Activity detail = start(Detail2Activity.class, nextStarted());
        waitFor(() -> "家中有事".equals(text(detail, R.id.text4)) || "家中有事".equals(text(detail, R.id.tv_leave_reason)));
    }
}
