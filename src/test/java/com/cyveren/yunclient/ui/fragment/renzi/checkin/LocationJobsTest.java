package com.cyveren.yunclient.ui.fragment.renzi.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.CheckIndex;
import com.cyveren.yunclient.entity.renzi.ShenPi;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.contact.Rows;
import com.cyveren.yunclient.ui.activity.renzi.checkin.CheckAddrSearchActivity;
import com.cyveren.yunclient.ui.activity.renzi.checkin.CheckConfirmActivity;
import com.cyveren.yunclient.ui.activity.renzi.checkin.CheckInActivity;
import com.cyveren.yunclient.ui.activity.renzi.checkin.SelectCheckInAddrActivity;
import com.cyveren.yunclient.ui.fragment.renzi.HomePageFragment;
import com.cyveren.yunclient.ui.view.LoadingDialog2;
import com.cyveren.yunclient.util.MNUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Check-in, sign-in and their place pickers at the location fix that AppTest sets (示例科技大厦, in the company's range). */
public class LocationJobsTest extends AppTest {
    private static final String FIX = System.getProperty("yunclient.location");

    @After
    public void fixBack() {
        System.setProperty("yunclient.location", FIX);
    }

    /** The check-in screen from the home tile, its permissions given as the user gives them. */
    private static ActivityController<CheckInActivity> checkInScreen(String phone) throws Exception {
        signIn(phone);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null);
        ((HomePageFragment) main.getSupportFragmentManager().findFragmentByTag("1")).onItemClick(5, 0);
        return Robolectric.buildActivity(CheckInActivity.class, nextStarted()).setup();
    }

    private static Fragment tab(CheckInActivity screen, String tag) throws Exception {
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static CheckIndex.RecordBean record(RecyclerView list, String type) {
        return record(((BaseQuickAdapter) list.getAdapter()).getData(), type);
    }

    private static CheckIndex.RecordBean record(List<?> rows, String type) {
        for (Object o : rows) {
            if (((CheckIndex.RecordBean) o).getType().contains(type)) {
                return (CheckIndex.RecordBean) o;
            }
        }
        return null;
    }

    /** Taps the check button, confirming the early-leave prompt that a check-out before the end of the day brings. */
    private static void check(CheckLeftFragment left) throws Exception {
        freeTaps();
        left.mAction.performClick();
        confirmEarlyLeave();
    }

    private static void confirmEarlyLeave() {
        for (Dialog prompt : ShadowDialog.getShownDialogs()) {
            TextView message = prompt.findViewById(android.R.id.message);
            if (prompt.isShowing() && message != null && message.getText().toString().contains("早退")) {
                ((AlertDialog) prompt).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
        }
    }

    /** The rows' items as text, none while the list has no adapter yet. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object o : list.getAdapter() == null ? titles : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            titles.add(o.toString());
        }
        return titles;
    }

    /**
     * Checked in at the fix's place; then, the fix moved out of the range (示例公园, about 700 m away) and taken anew
     * with 回到当前位置, the check-out (no errand: the app sends it as an ordinary check) is refused and not stored;
     * sent from there as field work (with a note) it is taken, and the reloaded day shows it as 外勤.
     */
    @Test
    public void checkOutAfterWalkingAwayOnlyAsFieldWork() throws Exception {
        ActivityController<CheckInActivity> screen = checkInScreen("13800000002");
        CheckLeftFragment left = (CheckLeftFragment) tab(screen.get(), "1");
        RecyclerView done = left.mRecyclerView;
        waitFor(() -> left.mLayoutLoading.getVisibility() == View.GONE && titles(left.mRecyclerView2).size() == 2);
        check(left);
        waitFor(() -> record(done, "上班") != null);
        assertEquals("示例科技大厦", record(done, "上班").getArea());

        System.setProperty("yunclient.location", "39.9150,116.3980,北京市,示例公园");
        freeTaps();
        left.mLocationNow.performClick();
        waitFor(() -> left.mLayoutLoading.getVisibility() == View.GONE);
        check(left);
        waitFor(() -> "不在打卡范围内".equals(ShadowToast.getTextOfLatestToast()));
        String rid = record(left.mRecyclerView2, "下班").getId();
        CheckIndex day = ApiClient.getApis_Renzi().checkIndex(AppContext.getInstance().getUserId_2(), 0, 0, "", "1").execute().body().getData();
        assertEquals("", record(day.getRecord(), "下班").getArea());

        Map<String, String> out = new HashMap<>();
        out.put("rid", rid);
        out.put("lat", "39.921");
        out.put("lon", "116.4045");
        out.put("area", "示例公园");
        out.put("remarks", "拜访客户");
        ApiClient.getApis_Renzi().check1_4(out).execute();
        screen.pause().resume();
        waitFor(() -> record(done, "下班") != null);
        assertEquals("外勤", record(done, "下班").getStatus());
    }

    /** 修正 on the day's check-out (王五's) while no location fix comes ends its loading again. */
    @Test
    public void correctionWithoutFixEndsLoading() throws Exception {
        CheckLeftFragment left = (CheckLeftFragment) tab(checkInScreen("13800000003").get(), "1");
        waitFor(() -> left.mLayoutLoading.getVisibility() == View.GONE && titles(left.mRecyclerView2).size() == 2);
        check(left);
        waitFor(() -> record(left.mRecyclerView, "上班") != null);
        check(left);
        waitFor(() -> record(left.mRecyclerView, "下班") != null && left.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        System.clearProperty("yunclient.location");
        freeTaps();
        Rows.tap(left.mRecyclerView, 1, R.id.updateCheck);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog2 && d.isShowing()));
    }

    /**
     * 张三's errand (外勤申请) for today, sent as the field-work form sends it and agreed by 李四 as the detail's 同意 does;
     * 张三 is then far away (示例公园).
     */
    private static ShenPi agreedErrand() throws Exception {
        signIn("13800000001");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        ApiClient2.getApis_YuyueButton().addErrands(today + " 00:00", tomorrow + " 00:00", "2003", "2001", "拜访客户", "1", "", "", 1440).execute();
        signIn("13800000002");
        ShenPi errand = ApiClient.getApis_Renzi().shenpi_wo_todo("1002", 1, 0, 10, "1", "", "", "").execute().body().getData().get(0);
        ApiClient2.getApis_Renzi().updateMyeaatdStatus(Integer.parseInt(errand.getMedid()), 3, 2003, 1, "app", "同意", 0).execute();
        System.setProperty("yunclient.location", "39.9150,116.3980,北京市,示例公园");
        return errand;
    }

    /**
     * The agreed errand turns the check button far away into 外勤打卡; its dialog's 确定 with a note checks in with the
     * errand's number, the row reading 外勤-正常 or 外勤-迟到.
     */
    @Test
    public void approvedErrandTakesCheckInFromAfar() throws Exception {
        ShenPi errand = agreedErrand();
        CheckLeftFragment left = (CheckLeftFragment) tab(checkInScreen("13800000001").get(), "1");
        waitFor(() -> "外勤打卡".equals(left.mCheckType.getText().toString()));
        check(left);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.remark)).setText("拜访客户");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor(() -> record(left.mRecyclerView, "上班") != null);
        assertEquals(errand.getMseid(), record(left.mRecyclerView, "上班").getErrands_id());
        waitFor(() -> find(left.mRecyclerView, "外勤-正常") != null || find(left.mRecyclerView, "外勤-迟到") != null);
    }

    /** Taps the dialog's + tile and picks 拍照 (0) or 图库选择 (1); gives what the app started for the picture. */
    private static Intent addPicture(RecyclerView pics, int option) throws Exception {
        pics.scrollToPosition(pics.getAdapter().getItemCount() - 1);
        waitFor(() -> pics.findViewHolderForAdapterPosition(pics.getAdapter().getItemCount() - 1) != null);
        freeTaps();
        Rows.tap(pics, pics.getAdapter().getItemCount() - 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        return nextStarted();
    }

    /**
     * In the errand's 外勤打卡 dialog a photo taken and a picture from the gallery both show by the + tile, and the
     * check-in its 确定 sends is stored with the two.
     */
    @Test
    public void errandCheckInKeepsItsPictures() throws Exception {
        agreedErrand();
        CheckInActivity screen = checkInScreen("13800000001").get();
        CheckLeftFragment left = (CheckLeftFragment) tab(screen, "1");
        waitFor(() -> "外勤打卡".equals(left.mCheckType.getText().toString()));
        check(left);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView pics = dialog.findViewById(R.id.recyclerView);
        Intent camera = addPicture(pics, 0);
        // the camera writes the photo where the app asked; the gallery answers with the picked picture's Uri
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(MNUtils.getBasePath(screen), out.getLastPathSegment());
        File picked = new File(screen.getCacheDir(), "picked.png");
        for (File f : new File[]{photo, picked}) {
            try (OutputStream o = new FileOutputStream(f)) {
                o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            }
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> pics.getAdapter().getItemCount() == 2);
        shadowOf(screen).receiveResult(addPicture(pics, 1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> pics.getAdapter().getItemCount() == 3);
        dialog.findViewById(R.id.ok).performClick();
        confirmEarlyLeave();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitFor(() -> ApiClient2.getApis_Renzi().getShowRecord(AppContext.getInstance().getEId(), 1, today).execute().body().getData().stream()
                .anyMatch(r -> String.valueOf(r.getPics()).matches("http://[^,]+/upload/[^,]+\\.png,http://[^,]+/upload/[^,]+\\.png")));
    }

    /**
     * The sign-in tab shows the fix's place; 地点微调 lists the places within 300 m, nearest first, and returns the one
     * tapped; the sign-in confirmation takes a photo and a note and is stored (the tab counts it on its next load).
     */
    @Test
    public void signInAtPickedPlaceWithPhotoAndNote() throws Exception {
        ActivityController<CheckInActivity> controller = checkInScreen("13800000002");
        CheckInActivity screen = controller.get();
        tab(screen, "1");
        screen.findViewById(R.id.tab2).findViewById(R.id.lin_menu).performClick();
        CheckCenterFragment center = (CheckCenterFragment) tab(screen, "2");
        TextView place = center.mText1;
        waitFor(() -> "示例科技大厦".equals(place.getText().toString()));

        freeTaps();
        center.mChange.performClick();
        Intent pickIntent = nextStarted();
        SelectCheckInAddrActivity pick = Robolectric.buildActivity(SelectCheckInAddrActivity.class, pickIntent).setup().get();
        RecyclerView list = pick.findViewById(R.id.recyclerview);
        waitFor(() -> titles(list).size() == 6 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("[示例科技大厦, 示例便利店, 示例咖啡馆, 示例餐厅, 示例银行, 示例书店]", titles(list).toString());
        Rows.tap(list, 1);
        pick.findViewById(R.id.title_right_tv).performClick();
        shadowOf(screen).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("示例便利店", place.getText().toString());

        freeTaps();
        center.mActionQiandao.performClick();
        CheckConfirmActivity confirm = Robolectric.buildActivity(CheckConfirmActivity.class, nextStarted()).setup().get();
        RecyclerView pics = confirm.findViewById(R.id.recyclerView);
        waitFor(() -> pics.findViewHolderForAdapterPosition(0) != null);
        Rows.tap(pics, 0);
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes the photo where the app asked (its cache folder, under the name the output URI ends in)
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream photo = new FileOutputStream(new File(MNUtils.getBasePath(confirm), out.getLastPathSegment()))) {
            photo.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(confirm).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> pics.getAdapter().getItemCount() == 2);
        ((EditText) confirm.findViewById(R.id.desc)).setText("拜访客户");
        confirm.findViewById(R.id.action).performClick();
        waitFor(confirm::isFinishing);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        waitFor(() -> "第2次签到".equals(center.mCheckQiandaoTip.getText().toString()));
    }

    /** Back on the sign-in tab after the screen was left, 回到当前位置 takes a new fix and shows its place. */
    @Test
    public void signInLocatesAgainAfterLeaving() throws Exception {
        ActivityController<CheckInActivity> controller = checkInScreen("13800000002");
        tab(controller.get(), "1");
        controller.get().findViewById(R.id.tab2).findViewById(R.id.lin_menu).performClick();
        CheckCenterFragment center = (CheckCenterFragment) tab(controller.get(), "2");
        waitFor(() -> "示例科技大厦".equals(center.mText1.getText().toString()));
        controller.pause().stop().restart().resume();
        System.setProperty("yunclient.location", "39.9150,116.3980,北京市,示例公园");
        freeTaps();
        center.mLocationNow.performClick();
        waitFor(() -> "示例公园".equals(center.mText1.getText().toString()) && center.mLayoutLoading.getVisibility() == View.GONE);
    }

    /** The search screen of 地点微调 finds by keyword within 300 m only, and the place picked there is the one confirmed. */
    @Test
    public void pickerSearchFindsNearbyPlaces() throws Exception {
        signIn("13800000002");
        SelectCheckInAddrActivity pick = Robolectric.buildActivity(SelectCheckInAddrActivity.class).setup().get();
        RecyclerView list = pick.findViewById(R.id.recyclerview);
        waitFor(() -> titles(list).size() == 6);
        ((ViewGroup) pick.findViewById(R.id.locationNow).getParent()).getChildAt(0).performClick(); // 搜索地点
        Intent searchIntent = nextStarted();
        CheckAddrSearchActivity search = Robolectric.buildActivity(CheckAddrSearchActivity.class, searchIntent).setup().get();
        RecyclerView found = search.findViewById(R.id.recyclerview);
        EditText key = search.findViewById(R.id.key);
        key.setText("店");
        waitFor(() -> titles(found).size() > 0 && found.findViewHolderForAdapterPosition(0) != null);
        assertEquals("[示例便利店, 示例书店]", titles(found).toString());
        Rows.tap(found, 0);
        assertTrue(search.isFinishing());
        shadowOf(pick).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("[示例便利店]", titles(list).toString());
        pick.findViewById(R.id.title_right_tv).performClick();
        assertEquals("示例便利店", shadowOf(pick).getResultIntent().<PoiItem>getParcelableExtra("poi").getTitle());
    }

    /** Back from the place search without a pick (the picker stopped meanwhile), 重新定位 somewhere else lists the places there. */
    @Test
    public void pickerRelocatesAfterTheSearchIsLeft() throws Exception {
        signIn("13800000002");
        ActivityController<SelectCheckInAddrActivity> controller = Robolectric.buildActivity(SelectCheckInAddrActivity.class).setup();
        SelectCheckInAddrActivity pick = controller.get();
        RecyclerView list = pick.findViewById(R.id.recyclerview);
        waitFor(() -> titles(list).size() == 6);
        ((ViewGroup) pick.findViewById(R.id.locationNow).getParent()).getChildAt(0).performClick(); // 搜索地点
        Intent searchIntent = nextStarted();
        controller.pause().stop().restart();
        shadowOf(pick).receiveResult(searchIntent, Activity.RESULT_CANCELED, null);
        controller.resume();
        System.setProperty("yunclient.location", "32.0419,118.7784,南京市,新街口");
        pick.findViewById(R.id.locationNow).performClick();
        waitFor(() -> titles(list).equals(java.util.Collections.singletonList("新街口")));
    }
}
