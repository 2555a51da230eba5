package com.cyveren.yunclient.ui.verification.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ShenpiTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class SubmitExpenseTypeActivityTest extends ShenpiTest {

    /** Sundry claims list my claims; a new claim passes the budget gate and checks title then payee. */
    @Test
    public void sundryClaimsListAndNewClaimChecksItsFields() throws Exception {
        signIn("13800000001");
        SubmitExpenseTypeActivity type = start(SubmitExpenseTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubmitExpenseTypeActivity.class));
        type.findViewById(R.id.tv_miscellaneous_fees).performClick();
        ExpenseManagementActivity mine = start(ExpenseManagementActivity.class, nextStarted());
        RecyclerView rv = mine.findViewById(R.id.recycle_list);
        rowWith(rv, "审批编号： 3");
        mine.findViewById(R.id.tv_create).performClick();
        SetUpExpenseActivity claim = start(SetUpExpenseActivity.class, nextStarted());
        claim.findViewById(R.id.bt_submit).performClick();
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        ((EditText) claim.findViewById(R.id.et_theme)).setText("办公用品");
        ShadowLooper.idleMainLooper();
        claim.findViewById(R.id.bt_submit).performClick();
        assertEquals("请选择收款人", ShadowToast.getTextOfLatestToast());
    }
}
