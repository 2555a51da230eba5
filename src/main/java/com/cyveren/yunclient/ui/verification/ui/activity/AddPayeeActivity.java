/*
 * Collects a payee's bank, card number and holder name and submits them. On a save click the three
 * inputs are trimmed and then checked in the order name, card, bank. The first empty one shows a
 * prompt and stops the save. Only when all three are filled does it call presenter.InsertAccounts
 * with the current id from AppContext. The presenter answers through AddPayView: initData shows
 * the server message and closes the screen, while onError shows the message and keeps the inputs
 * for another try.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.verification.presenter.AddPayeePresenter;
import com.cyveren.yunclient.ui.verification.view.AddPayView;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

@ActivityFragmentInject(contentViewId = R.layout.activity_add_payee)
public class AddPayeeActivity extends BaseMvpActivity<AddPayeePresenter> implements AddPayView {
    @BindView(R.id.et_bank)
    EditText mEtBank;
    @BindView(R.id.et_card_number)
    EditText mEtCardNumber;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;


    @Override
    protected AddPayeePresenter createPresenter() {
        return new AddPayeePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("添加收款人");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
    }

    /**
     * Trimming comes first, so input of only spaces counts as empty: a name of "   " becomes ""
     * and no request is sent.
     */
    @OnClick(R.id.btn_save)
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.btn_save:
                String bank = mEtBank.getText().toString().trim();
                String card = mEtCardNumber.getText().toString().trim();
                String name = mEtUserName.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    showtoast("请输入收款人姓名");
                    return;
                }
                if (TextUtils.isEmpty(card)){
                    showtoast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(bank)){
                    showtoast("请输入开户网点");
                    return;
                }
                // The card goes before the bank to match the presenter's (id, account, bank, name)
                // order.
                presenter.InsertAccounts(AppContext.getInstance().getEId(), card, bank, name);
                break;
        }
    }

    @Override
    public void initData(String msg) {
        showtoast(msg);
        finish();
    }

    @Override
    public void onError(String msg) {
        showtoast(msg);
    }
}
