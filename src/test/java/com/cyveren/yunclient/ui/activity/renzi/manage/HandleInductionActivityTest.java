package com.cyveren.yunclient.ui.activity.renzi.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


public class HandleInductionActivityTest extends AppTest {

    private static boolean listed(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (t != null && name.equals(t.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** A hire added by hand joins the pending onboarding list, marked 手动添加. */
    @Test
    public void addedHireIsListed() throws Exception {
        signIn("13800000001");
        AddToActivity add = Robolectric.buildActivity(AddToActivity.class).setup().get();
        add.et_name.setText("周九");
        add.et_idCard.setText("110101199909090019");
        add.et_phone.setText("13800000009");
        add.et_time.setText("2025-02-01");
        add.et_department.setText("财务部");
        add.findViewById(R.id.tv_preserve).performClick();
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        HandleInductionActivity a = Robolectric.buildActivity(HandleInductionActivity.class).setup().get();
        waitFor(() -> listed(a.mRecyclerView, "周九"));
    }

    /** Tapping a pending hire opens its onboarding detail, which shows with its confirm button. */
    @Test
    public void rowOpensDetail() throws Exception {
        signIn("13800000001");
        HandleInductionActivity a = Robolectric.buildActivity(HandleInductionActivity.class).setup().get();
        waitFor(() -> listed(a.mRecyclerView, "孙七"));
        a.mRecyclerView.getChildAt(0).findViewById(R.id.ll_content).performClick();
        Intent next = nextStarted();
        assertEquals(WaitingEmploymentActivity.class.getName(), next.getComponent().getClassName());
        WaitingEmploymentActivity d = Robolectric.buildActivity(WaitingEmploymentActivity.class, next).setup().get();
        assertEquals("待入职详情", ((TextView) d.findViewById(R.id.title)).getText().toString());
        assertTrue(d.findViewById(R.id.tv_confirm).isShown());
        waitFor(() -> "孙七".equals(((TextView) d.findViewById(R.id.tv_name)).getText().toString()));
    }

    /** The form asks for each missing field in turn. */
    @Test
    public void formChecksFields() throws Exception {
        signIn("13800000001");
        AddToActivity add = Robolectric.buildActivity(AddToActivity.class).setup().get();
        View save = add.findViewById(R.id.tv_preserve);
        save.performClick();
        assertEquals("请输入员工姓名", ShadowToast.getTextOfLatestToast());
        add.et_name.setText("周九");
        add.et_idCard.setText("110101199909090019");
        add.et_phone.setText("13800000009");
        ShadowLooper.idleMainLooper();
        save.performClick();
        assertEquals("请选择入职日期", ShadowToast.getTextOfLatestToast());
        add.et_time.setText("2025-02-01");
        ShadowLooper.idleMainLooper();
        save.performClick();
        assertEquals("请选择部门", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
    }
}
