package com.cyveren.yunclient.ui.activity.renzi.manage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.renzi.Statistic;
import com.cyveren.yunclient.http.ApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The stand-in server's management answers: roster filters, report months, person files. */
public class ManageServerRulesTest extends AppTest {
    /** The roster as the statistics filter asks for it: 0 for any department, post and employment type, else its code. */
    private static List<Statistic> roster(String jobProperty) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (String key : new String[]{"status", "emp_status", "entry_time_start", "entry_time_end", "marital_status", "education_degree", "sex"}) {
            params.put(key, "");
        }
        params.put("cid", "1");
        params.put("depId", "0");
        params.put("postId", "0");
        params.put("job_property", jobProperty);
        return ApiClient.getApis_Renzi().getStatisticPersonInfo(params).execute().body().getData();
    }

    /** "0" lists all the company's staff; the code 3 (实习) only its interns. */
    @Test
    public void rosterFiltersByCodeAndZeroForAll() throws Exception {
        signIn("13800000001");
        assertEquals(4, roster("0").size());
        List<Statistic> interns = roster("3");
        assertEquals(1, interns.size());
        assertEquals("实习", interns.get(0).getJob_property());
    }

    /** A month's report is titled with its year and the month alone. */
    @Test
    public void reportTitleNamesTheMonth() throws Exception {
        signIn("13800000001");
        DataReportActivity a = Robolectric.buildActivity(DataReportActivity.class).setup().get();
        waitFor(() -> a.mRecyclerView.getChildCount() > 0);
        a.mRecyclerView.getChildAt(0).findViewById(R.id.layout_month).performClick();
        Intent next = nextStarted();
        DataReportInfoActivity info = Robolectric.buildActivity(DataReportInfoActivity.class, next).setup().get();
        assertEquals("数据报告-2024年11月", ((TextView) info.findViewById(R.id.title)).getText().toString());
    }

    /** A person's file starts with the photo row, which the file screen draws as the picture; 姓名 follows. */
    @Test
    public void personFileStartsWithThePhoto() throws Exception {
        signIn("13800000001");
        List<Statistic.PersonalBean> personal = ApiClient.getApis_Renzi().getStatisticPersonFileCommon("2001").execute().body().getData().getPersonal();
        assertEquals("头像", personal.get(0).getKey());
        assertEquals("姓名", personal.get(1).getKey());
    }
}
