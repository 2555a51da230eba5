/*
 * Shows the withdrawal success screen and reads an int "id" extra in initView. "Check detail"
 * opens BillDetailActivity with that id, and "finish" closes the screen.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.content.Intent;
import android.view.View;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.WithdrawalSuccessPresenter;
import com.cyveren.yunclient.ui.mall_new.view.WithdrawalSuccessView;
import com.cyveren.yunclient.widget.ClickLimit;

@ActivityFragmentInject(contentViewId = R.layout.ac_withdrawal_success)
public class WithdrawalSuccessActivity extends BaseMvpActivity<WithdrawalSuccessPresenter> implements WithdrawalSuccessView {


    /**
     * Holds -1 when the launching intent has no "id" extra; the value is passed on unchanged to
     * BillDetailActivity.
     */
    private int id;

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_check_detail:
                // Only the detail path is rate-limited; a tap is ignored whenever
                // ClickLimit.isOnClick returns false.
                if (!ClickLimit.isOnClick())
                    return;
                Intent intent = new Intent(this, BillDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_finish:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("提现");
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected WithdrawalSuccessPresenter createPresenter() {
        return new WithdrawalSuccessPresenter(this);
    }
}
