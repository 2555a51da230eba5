package com.cyveren.yunclient.ui.fragment.renzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.mine.AgreementActivity;
import com.cyveren.yunclient.ui.activity.renzi.personnel_statistics.RosterActivity;
import com.cyveren.yunclient.ui.live.activity.VideoConferenceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The stand-in server's tiles: each user's favourites, the rest by class, manager tiles open to admins only. */
public class HomeTilesServerRulesTest extends AppTest {
    /** The all-apps list leaves out the employee's favourites, and its roster tile stays closed to an employee. */
    @Test
    public void employeeSeesOtherTilesAndNoRoster() throws Exception {
        signIn("13800000002");
        MyApplicationActivity editor = open(8);
        View all = editor.findViewById(R.id.all_recycler);
        assertNull(find(all, "签到签退"));
        assertNotNull(find(all, "我的排班"));
        tap(all, "花名册");
        assertEquals("当前没有访问权限，请联系管理员开通", ShadowToast.getTextOfLatestToast());
    }

    /** An admin of the company opens the roster from the same tile. */
    @Test
    public void adminOpensTheRoster() throws Exception {
        signIn("13800000001");
        tap(open(8).findViewById(R.id.all_recycler), "花名册");
        assertEquals(RosterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The fee-control tile signs the member on and opens the page the server answers. */
    @Test
    public void feeControlTileSignsOn() throws Exception {
        signIn("13800000002");
        tap(open(8).findViewById(R.id.all_recycler), "智能费控");
        android.content.Intent page = nextStarted();
        assertEquals(AgreementActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("智能费控", page.getStringExtra("title"));
    }

    /** The video meeting tile opens the meeting when the app has the newest video version; an older one is offered the newer. */
    @Test
    public void videoTileOpensTheMeeting() throws Exception {
        signIn("13800000002");
        tap(open(8).findViewById(R.id.all_recycler), "视频会议");
        assertEquals(VideoConferenceActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(200, ApiClient.getApis_Mine().checkVideoUpdate("1", "0").execute().body().getCode());
    }

    /** The tile editor with the user's favourites and the other tiles loaded, laid out at a phone's size. */
    private static MyApplicationActivity open(int favourites) throws Exception {
        MyApplicationActivity editor = Robolectric.buildActivity(MyApplicationActivity.class).setup().get();
        RecyclerView mine = editor.findViewById(R.id.my_recycler);
        RecyclerView all = editor.findViewById(R.id.all_recycler);
        waitFor(() -> mine.getAdapter().getItemCount() == favourites && all.getAdapter().getItemCount() > 0);
        waitFor(() -> {
            all.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            all.layout(0, 0, 1080, 8000);
            return find(all, "花名册") != null;
        });
        return editor;
    }

    /** Taps the tile with the title, the app's tap limit let through. */
    private static void tap(View list, String title) throws Exception {
        View tile = find(list, title);
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        freeTaps();
        tile.findViewById(R.id.rl_content).performClick();
    }
}
