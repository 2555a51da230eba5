/*
 * Runs CheckLeftFragment inside CheckInActivity for a signed-in user. The first test removes the
 * location fix and sees a tap on the check button refused with 等待定位. It then hands the fragment a
 * picked place through onActivityResult and finds the stored record in the day's list by its area.
 * The second test moves the user to company 2 on both the client and the server, and expects the
 * not-in-group text with the check layout gone. Both tests mount storage and grant phone-state and
 * location permissions before the activity is built.
 */
package com.cyveren.yunclient.ui.fragment.renzi.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.CheckIndex;
import com.cyveren.yunclient.ui.activity.renzi.checkin.CheckInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class CheckLeftFragmentTest extends AppTest {
    /** With no location fix the check waits; once a place is picked, the check is stored and the day's list shows it. */
    @Test
    public void checkInAtPickedPlace() throws Exception {
        // Clearing the property leaves the app with no fix; the old value is kept in fix and put
        // back at the end of the test.
        String fix = System.clearProperty("yunclient.location");
        signIn("13800000002");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        // The tab tagged 1 appears only after setup, so it is polled for.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("1") != null);
        CheckLeftFragment left = (CheckLeftFragment) activity.getSupportFragmentManager().findFragmentByTag("1");
        RecyclerView todo = left.mRecyclerView2;
        // The to-do list must have loaded before the check button is tapped.
        waitFor(() -> ((BaseQuickAdapter) todo.getAdapter()).getData().size() > 0);
        left.mAction.performClick();
        assertEquals("等待定位", ShadowToast.getTextOfLatestToast());

        // The nanoTime suffix makes the area unique, so row finds this run's record and not one
        // stored earlier on the server.
        String place = "打卡测试点" + System.nanoTime();
        // Delivers the picker's answer directly: request code 201 with a PoiItem under the extra
        // poi.
        left.onActivityResult(201, Activity.RESULT_OK, new Intent().putExtra("poi", new PoiItem("p1", new LatLonPoint(39.909, 116.398), place, "")));
        // Lets the work posted by the result run before the second tap.
        ShadowLooper.idleMainLooper();
        left.mAction.performClick();
        RecyclerView done = left.mRecyclerView;
        waitFor(() -> row(done, place) != null);
        assertTrue(row(done, place).getType().contains("上班"));
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        System.setProperty("yunclient.location", fix);
    }

    /** A user whose company has no attendance rule sees that no group is joined and no check button. */
    @Test
    public void noRuleShowsNotInGroup() throws Exception {
        signIn("13800000001");
        AppContext.getInstance().setCid("2");
        // The server's company is changed as well as the local cid, so the screen's loads come
        // back for company 2.
        com.cyveren.yunclient.http.ApiClient2.getApis_Renzi().changeCid(AppContext.getInstance().getUserId_2(), 2).execute();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("1") != null);
        CheckLeftFragment left = (CheckLeftFragment) activity.getSupportFragmentManager().findFragmentByTag("1");
        // The error text is set asynchronously after the load, so it is polled for.
        waitFor(() -> "暂未加入考勤组~".equals(left.tv_error.getText().toString()));
        assertEquals(android.view.View.GONE, left.mLayoutCheck.getVisibility());
    }

    /**
     * Returns the first row whose area equals place, or null if there is none; every adapter item
     * is cast to RecordBean.
     */
    private static CheckIndex.RecordBean row(RecyclerView rv, String place) {
        for (Object o : ((BaseQuickAdapter) rv.getAdapter()).getData()) {
            if (place.equals(((CheckIndex.RecordBean) o).getArea())) {
                return (CheckIndex.RecordBean) o;
            }
        }
        return null;
    }
}
