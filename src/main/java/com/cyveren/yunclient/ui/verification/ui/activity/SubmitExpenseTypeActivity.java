/*
 * Shows a screen for picking an expense type. Clicking either of two text views opens
 * ExpenseManagementActivity with an "itemId" extra of 0 or 1. The layout comes from the
 * annotation, and initView sets the title and a white status bar and creates the Bundle that both
 * click branches reuse.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

@ActivityFragmentInject(contentViewId = R.layout.activity_submit_expense_type)
public class SubmitExpenseTypeActivity extends BaseMvpActivity {

    /**
     * Created once in initView and shared by both clicks; each click overwrites itemId, so the
     * Bundle only ever holds the latest choice.
     */
    Bundle bundle;

    @Override
    public void initView() {
        super.initView();
        initTitle("报销类型");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        bundle = new Bundle();
    }

    /**
     * Reached through the view binding; any id other than the two handled ones is ignored.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_travel_expense:
                bundle.putInt("itemId",0);
                startActivity(ExpenseManagementActivity.class,bundle);
                break;
            case R.id.tv_miscellaneous_fees:
                bundle.putInt("itemId",1);
                startActivity(ExpenseManagementActivity.class,bundle);
                break;
        }
    }
}
