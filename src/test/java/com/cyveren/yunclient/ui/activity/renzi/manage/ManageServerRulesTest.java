/*
 * Checks the server's management answers and the roster, report, personnel and arrival screens
 * that use them. roster calls the statistics endpoint directly, with every filter blank except
 * company, department, post and employment type. pick drives a popup wheel picker. personnel opens
 * the daily personnel detail and narrows it to one department through SelectDepartActivity. Some
 * tests change server data, such as an added hire and a confirmed arrival, that later reads then
 * see, so the department head count goes from three to four.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.renzi.Statistic;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.renzi.personnel_statistics.RosterActivity;
import com.cyveren.yunclient.widget.pickerview.lib.LoopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import retrofit2.Call;

/** The stand-in server's management answers: roster filters, report months, person files. */
public class ManageServerRulesTest extends AppTest {
    /** The roster as the statistics filter asks for it: 0 for any department, post and employment type, else its code. */
    private static List<Statistic> roster(String jobProperty) throws Exception {
        // Seven filters are sent as empty strings, so the call filters only on the keys set below.
        Map<String, String> params = new HashMap<>();
        for (String key : new String[]{"status", "emp_status", "entry_time_start", "entry_time_end", "marital_status", "education_degree", "sex"}) {
            params.put(key, "");
        }
        params.put("cid", "1");
        params.put("depId", "0");
        params.put("postId", "0");
        params.put("job_property", jobProperty);
        // execute runs the call on the test thread, and the body's data list is returned directly
        // without any screen involved.
        return ApiClient.getApis_Renzi().getStatisticPersonInfo(params).execute().body().getData();
    }

    /** "0" lists all the company's staff; the code 3 (实习) only its interns. */
    @Test
    public void rosterFiltersByCodeAndZeroForAll() throws Exception {
        signIn("13800000001");
        // An empty job_property and 0 must give the same count, which shows that 0 applies no
        // filter.
        assertEquals(roster("").size(), roster("0").size());
        List<Statistic> interns = roster("3");
        assertEquals(1, interns.size());
        assertEquals("实习", interns.get(0).getJob_property());
    }

    /** A month's report is titled with its year and the month alone. */
    @Test
    public void reportTitleNamesTheMonth() throws Exception {
        signIn("13800000001");
        DataReportActivity a = Robolectric.buildActivity(DataReportActivity.class).setup().get();
        // Waits for at least one month row before clicking its layout_month area.
        waitFor(() -> a.mRecyclerView.getChildCount() > 0);
        a.mRecyclerView.getChildAt(0).findViewById(R.id.layout_month).performClick();
        Intent next = nextStarted();
        DataReportInfoActivity info = Robolectric.buildActivity(DataReportInfoActivity.class, next).setup().get();
        // The expected title joins the report prefix, the year and the month, with no day.
        assertEquals("数据报告-2024年11月", ((TextView) info.findViewById(R.id.title)).getText().toString());
    }

    /** A person's file starts with the photo row, which the file screen draws as the picture; 姓名 follows. */
    @Test
    public void personFileStartsWithThePhoto() throws Exception {
        signIn("13800000001");
        List<Statistic.PersonalBean> personal = ApiClient.getApis_Renzi().getStatisticPersonFileCommon("2001").execute().body().getData().getPersonal();
        // getPersonal holds key and value rows; indexes 0 and 1 are checked by key only, not by
        // value.
        assertEquals("头像", personal.get(0).getKey());
        assertEquals("姓名", personal.get(1).getKey());
    }

    /** The 在职 tab of the roster: its filter bar and list. */
    private static View inService(RosterActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag("1").getView();
    }

    /** The 职位 filter with no department chosen offers every post of the company. */
    @Test
    public void postFilterWithoutDepartmentOffersAllPosts() throws Exception {
        signIn("13800000001");
        RosterActivity a = Robolectric.buildActivity(RosterActivity.class).setup().get();
        // filter2 opens the post filter in the nav_view drawer, so the wait is on that drawer's
        // list appearing.
        inService(a).findViewById(R.id.filter2).performClick();
        waitFor(() -> a.findViewById(R.id.nav_view).findViewById(R.id.recyclerview) != null);
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.nav_view).findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    /** The 筛选 panel sends codes: 在职, 本科 or 硕士 (a comma list), and 男 leave the three men with either degree. */
    @Test
    public void filterPanelMatchesCodes() throws Exception {
        signIn("13800000001");
        RosterActivity a = Robolectric.buildActivity(RosterActivity.class).setup().get();
        // The adapter is read live, so later waits see the filtered data as it arrives.
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) inService(a).findViewById(R.id.recyclerview)).getAdapter();
        // More than two rows before filtering shows the filter narrows an already loaded list.
        waitFor(() -> rows.getData().size() > 2);
        inService(a).findViewById(R.id.filter4).performClick();
        View panel = a.findViewById(R.id.nav_view);
        // Each label is found by its text in the panel and clicked once.
        for (String box : new String[]{"在职", "本科", "硕士", "男"}) {
            find(panel, box).performClick();
        }
        panel.findViewById(R.id.submit).performClick();
        // The three expected people are compared as a sorted set, so list order does not matter.
        waitFor(() -> rows.getData().size() == 3);
        TreeSet<String> names = new TreeSet<>();
        for (Object row : rows.getData()) {
            names.add(((Statistic) row).getName());
        }
        assertEquals("[孙七, 张三, 李四]", names.toString());
    }

    /** Taps the form's field and, once its list pops up, picks the item and confirms. */
    private static void pick(Activity a, int field, int item) throws Exception {
        // The popup shown before the click is remembered, so a newly opened one can be told apart
        // from it.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The click sits inside the wait condition, so the tap is retried until a different popup
        // is the latest one.
        waitFor(() -> {
            a.findViewById(field).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
        });
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View wheel = ((ViewGroup) pop.findViewById(R.id.wheels)).getChildAt(0);
        ((LoopView) wheel).setCurrentItem(item);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        pop.findViewById(R.id.btnOK).performClick();
    }

    /** Confirming an arrival stores what the form says: the hire's file shows 正式工, the job number, the contract (its type by name), the hire's ID and the phone as edited. */
    @Test
    public void arrivalStoresTheForm() throws Exception {
        signIn("13800000001");
        // The intent's id 1 names the pending arrival; the wait below checks that the form has
        // loaded the hire.
        ConfirmArrivalActivity a = Robolectric.buildActivity(ConfirmArrivalActivity.class, new Intent().putExtra("id", "1")).setup().get();
        seeNotice();
        waitFor(() -> "孙七".equals(a.et_name.getText().toString()));
        // Item 0 on the employment form and status wheels and item 1 on the contract type and
        // frequency wheels give the 全职, 正式工, 劳务合同 and signing count 2 checked below.
        pick(a, R.id.tv_employment_form, 0);
        pick(a, R.id.tv_employee_status, 0);
        pick(a, R.id.tv_contract_type, 1);
        pick(a, R.id.tv_contract_frequency, 1);
        a.et_job_no.setText("A007");
        a.et_phone.setText("13900000007");
        a.tv_contract_start_time.setText("2025-01-02");
        a.tv_contract_end_time.setText("2028-01-01");
        a.tv_insured_time.setText("2025-01-03");
        a.findViewById(R.id.tv_preserve).performClick();
        waitFor(a::isFinishing);
        Map<String, String> file = new HashMap<>();
        // The hire's file is read straight from the server after the arrival screen has finished.
        Statistic person = ApiClient.getApis_Renzi().getStatisticPersonFileCommon("E1").execute().body().getData();
        // Employee and personal rows are merged into one map by key; a key present in both takes
        // the personal value.
        for (Statistic.PersonalBean row : person.getEmployee()) {
            file.put(row.getKey(), row.getVal());
        }
        for (Statistic.PersonalBean row : person.getPersonal()) {
            file.put(row.getKey(), row.getVal());
        }
        assertEquals("全职", file.get("员工类型"));
        assertEquals("正式工", file.get("员工状态"));
        assertEquals("A007", file.get("工号"));
        // Five fields are joined with spaces and compared in one assertion, so a mismatch shows
        // all of them at once.
        assertEquals("劳务合同 2025-01-02 2028-01-01 2 2025-01-03", file.get("合同类型") + " " + file.get("合同开始日期") + " "
                + file.get("合同结束日期") + " " + file.get("合同签订次数") + " " + file.get("实际参保日期"));
        assertEquals("110101199505050017 13900000007", file.get("身份证号") + " " + file.get("手机号码"));
    }

    /** 人员明细 on 2024-05-20 with the department picked as its screen picks it, once its figures show. */
    private static MainPersonnelDetialActivity personnel(String department) throws Exception {
        // The time extra fixes the day whose figures are shown.
        Intent intent = new Intent(AppContext.getInstance(), MainPersonnelDetialActivity.class).putExtra("time", "2024-05-20");
        MainPersonnelDetialActivity a = Robolectric.buildActivity(MainPersonnelDetialActivity.class, intent).setup().get();
        // the company's figures come first; the department's replace them
        waitFor(() -> a.mTvTotalNumber.getText().length() > 0);
        // Clearing the total lets the second wait detect the department's figures once they
        // replace the company's.
        a.mTvTotalNumber.setText("");
        a.findViewById(R.id.layout_depart).performClick();
        SelectDepartActivity picker = Robolectric.buildActivity(SelectDepartActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(picker.findViewById(R.id.recyclerView), department) != null);
        ((View) find(picker.findViewById(R.id.recyclerView), department).getParent()).performClick();
        picker.findViewById(R.id.title_right_tv).performClick();
        // The result is delivered as RESULT_CANCELED with no data, and the wait after it still
        // sees the department's figures arrive.
        shadowOf(a).receiveResult(new Intent(a, SelectDepartActivity.class), Activity.RESULT_CANCELED, null);
        waitFor(() -> a.mTvTotalNumber.getText().length() > 0);
        return a;
    }

    /**
     * 人事部's 总人数 counts its three people, as the directory and the roster's 在职 staff do, and rises with a confirmed hire;
     * 张三 came late that day.
     */
    @Test
    public void personnelCountsTheDepartment() throws Exception {
        signIn("13800000001");
        MainPersonnelDetialActivity before = personnel("人事部");
        // The total of 3 and the actual attendance of 1 are read together as one string.
        assertEquals("3 1", before.mTvTotalNumber.getText() + " " + before.mTvActualAttendance.getText());
        // The directory's department list, asked for company 1 and parent 0, must also give 3 for
        // its first department.
        assertEquals("3", ApiClient.getApis_Contact().getListDepartment("1", "0").execute().body().getData().getDlis().get(0).getNum());
        int inRoster = 0;
        for (Statistic person : roster("0")) {
            // Counts roster rows in that department whose status is 在职.
            inRoster += "人事部".equals(person.getDepartment_name()) && "在职".equals(person.getStatus()) ? 1 : 0;
        }
        assertEquals(3, inRoster);
        // The day's late count appears as a row of the attendance list.
        waitFor(() -> find(before.mRecyclerAttendance, "迟到：1人") != null);
        AddToActivity add = Robolectric.buildActivity(AddToActivity.class).setup().get();
        seeNotice();
        add.et_name.setText("钱八");
        add.et_idCard.setText("110101199808080018");
        add.et_phone.setText("13800000008");
        add.et_time.setText("2025-03-01");
        // Picks item 0 of the department wheel, which the confirm screen later shows as 人事部.
        pick(add, R.id.et_department, 0);
        add.findViewById(R.id.tv_preserve).performClick();
        waitFor(add::isFinishing);
        HandleInductionActivity list = Robolectric.buildActivity(HandleInductionActivity.class).setup().get();
        waitFor(() -> find(list.mRecyclerView, "钱八") != null);
        freeTaps();
        // Clicks every attached row that contains the new name; the earlier wait ensures at least
        // one such row is attached.
        for (int i = 0; i < list.mRecyclerView.getChildCount(); i++) {
            if (find(list.mRecyclerView.getChildAt(i), "钱八") != null) {
                list.mRecyclerView.getChildAt(i).performClick();
            }
        }
        ConfirmArrivalActivity c = Robolectric.buildActivity(ConfirmArrivalActivity.class, nextStarted()).setup().get();
        // The confirm screen shows the hire's department once its record has loaded.
        waitFor(() -> "人事部".equals(c.tv_department.getText().toString()));
        pick(c, R.id.tv_employment_form, 0);
        pick(c, R.id.tv_employee_status, 0);
        pick(c, R.id.tv_contract_type, 0);
        pick(c, R.id.tv_contract_frequency, 0);
        c.tv_contract_start_time.setText("2025-03-01");
        c.tv_insured_time.setText("2025-03-01");
        c.findViewById(R.id.tv_preserve).performClick();
        waitFor(c::isFinishing);
        // A fresh personnel screen for the same department now totals 4, one more than before the
        // hire was confirmed.
        assertEquals("4", personnel("人事部").mTvTotalNumber.getText().toString());
    }

    /** The roster's department filter opens 人事部 on its 招聘组. */
    @Test
    public void departmentFilterOpensSubDepartment() throws Exception {
        signIn("13800000001");
        RosterActivity a = Robolectric.buildActivity(RosterActivity.class).setup().get();
        inService(a).findViewById(R.id.filter1).performClick();
        // Waits for the drawer's list to have children, so a row can be touched.
        waitFor(() -> a.findViewById(R.id.nav_view).findViewById(R.id.recyclerview) != null
                && ((RecyclerView) a.findViewById(R.id.nav_view).findViewById(R.id.recyclerview)).getChildCount() > 0);
        // Reuses ManageCenterActivityTest's touch helper to tap the first department.
        ManageCenterActivityTest.tap(a.findViewById(R.id.nav_view).findViewById(R.id.recyclerview), 0);
        waitFor(() -> find(a.findViewById(R.id.nav_view), "招聘组") != null);
    }

    /** The roster's 离职 tab lists the one who left, and only them. */
    @Test
    public void leftTabListsWhoLeft() throws Exception {
        signIn("13800000001");
        RosterActivity a = Robolectric.buildActivity(RosterActivity.class).setup().get();
        // tab2 switches to the 离职 tab, whose fragment has tag 2.
        a.findViewById(R.id.tab2).findViewById(R.id.lin_menu).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("2") != null && a.getSupportFragmentManager().findFragmentByTag("2").getView() != null);
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) a.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.recyclerView)).getAdapter();
        // Waits for the list to load before asserting that it holds exactly one row.
        waitFor(() -> rows.getData().size() > 0);
        assertEquals(1, rows.getData().size());
        assertEquals("郑十 离职", ((Statistic) rows.getData().get(0)).getName() + " " + ((Statistic) rows.getData().get(0)).getStatus());
    }

    /** The approvals' sign-in sends the password in the form, out of the URL, and the server signs in with it. */
    @Test
    public void managerLoginKeepsPasswordOutOfTheUrl() throws Exception {
        Call<BaseMode<UserInfo>> call = ApiClient2.getManager().login("13800000001", "123456");
        // request() builds the HTTP request without sending it, and queryParameter returns null
        // when the URL has no password parameter.
        assertNull(call.request().url().queryParameter("password"));
        // Executing the same call then signs in and returns the account's mobile number.
        assertEquals("13800000001", call.execute().body().getData().getMobile());
    }
}
