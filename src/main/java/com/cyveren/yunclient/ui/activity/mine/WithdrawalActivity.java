/*
 * Transfers money from the account to a chosen bank card. initView reads the "mobile" and
 * "offBankCard" extras and asks the presenter for the card list, and getBankList preselects the
 * first card if its number is non-null. The next button checks the card and amount, then opens the
 * code popup. getCode requests a code for that card and amount, withdrawalSendCode stores the
 * reply and starts the countdown, and submit sends the transfer with the stored order numbers.
 * transferAccounts opens the success screen and closes this one, while a TextWatcher keeps the
 * amount to two decimals, ten integer digits and no leading zero.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.mine.BankListBean;
import com.cyveren.yunclient.entity.mine.TransferAccountsBean;
import com.cyveren.yunclient.entity.mine.WithdrawalSendCodeBean;
import com.cyveren.yunclient.ui.adapter.BankCardAdapter;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.WithdrawalPresenter;
import com.cyveren.yunclient.ui.mall_new.view.WithdrawalView;
import com.cyveren.yunclient.widget.BankCardWindow;
import com.cyveren.yunclient.widget.ClickLimit;
import com.cyveren.yunclient.widget.WithdrawalCodePopup;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(contentViewId = R.layout.ac_withdrawal)
public class WithdrawalActivity extends BaseMvpActivity<WithdrawalPresenter> implements WithdrawalView,
        WithdrawalCodePopup.PopupClickListener, BankCardAdapter.OnBankItemClickListener {

    @BindView(R.id.tv_bankCard)
    TextView tv_bankCard;
    @BindView(R.id.tv_collection_account)
    TextView tv_collection_account;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.btn_add_new_card_a)
    Button btn_add_new_card_a;
    @BindView(R.id.et_amount)
    EditText et_amount;
    private BankCardWindow window;
    private WithdrawalCodePopup popup;
    private String mobile = "";
    /**
     * Set by withdrawalSendCode; submit reads its businessNo and otpOrderNo.
     */
    private WithdrawalSendCodeBean withdrawalSendCodeBean;
    /**
     * Replaced by getBankList; it starts empty, so opening BankCardWindow before the list loads
     * shows no cards.
     */
    private List<BankListBean> list = new ArrayList<>();
    /**
     * The chosen card. It stays null until getBankList or onItemClick sets it, and the next button
     * refuses to go on while it is null.
     */
    private BankListBean bean;

    @Override
    protected WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter(this);
    }

    @Override
    public void getCode(View v) {
        showLoading();
        presenter.withdrawalSendCode(getUid(), bean.getBankCode(),
                bean.getName(), et_amount.getText().toString());
    }

    @Override
    public void submit(String payType) {
        if (!ClickLimit.isOnClick()) {
            return;
        }
        popup.zDismiss();
        showLoading();
        presenter.transferAccounts(getUid(), bean.getBankCode(), bean.getBankName(), bean.getName(),
                et_remark.getText().toString(), et_amount.getText().toString(),
                withdrawalSendCodeBean.getBusinessNo(), withdrawalSendCodeBean.getOtpOrderNo(), payType);

    }

    @OnClick({R.id.rl_collection, R.id.btn_add_new_card_a})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_collection:
                //收款账户
                if (!ClickLimit.isOnClick()) {
                    return;
                }
                // Finds the current card by reference, so the window opens at that card. The
                // result stays 0 when nothing matches, for example while bean is null.
                int position = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (bean == list.get(i)) {
                        position = i;
                    }
                }
                window = new BankCardWindow(this, this, list, this, position);
                window.setAnimationStyle(R.style.mypopwindow_anim_style);
                window.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;

            case R.id.btn_add_new_card_a:
                //下一步
                if (!ClickLimit.isOnClick()) {
                    return;
                }
                if (bean == null) {
                    showtoast("请选择收款账户");
                    return;
                }

                if (TextUtils.isEmpty(et_amount.getText().toString())) {
                    showtoast("请输入提现金额");
                    return;
                }

                // Amounts such as "0" or "0.00" parse to 0 and are rejected.
                if (Float.parseFloat(et_amount.getText().toString()) <= 0) {
                    showtoast("提现金额不能小于0");
                    return;
                }

                // Created on first use and then reused; isShowing stops a second show.
                if (popup == null) {
                    popup = new WithdrawalCodePopup(this, this, this, btn_add_new_card_a);
                }
                if (!popup.isShowing()) {
                    popup.setPhone(mobile);
                    popup.show(btn_add_new_card_a);
                }
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("提现");
        // Extras set by WalletCenterActivity before it starts this screen.
        String offBankCard = getIntent().getStringExtra("offBankCard");
        mobile = getIntent().getStringExtra("mobile");
        tv_bankCard.setText("平安银行互联网账户(" + offBankCard + ")");
        presenter.getBankList(AppContext.getInstance().getUserId_2());

        //仅支持2位小数，10位整数
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts extra decimals: for "12.345", the dot is at index 2 and 6-1-2=3>2, so the
                // text becomes subSequence(0, 5), "12.34". setText runs the watcher again with the
                // shortened text, which then passes.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_amount.setText(s);
                        et_amount.setSelection(s.length());
                    }
                }else {
                    // Without a dot, input longer than 10 characters keeps only its first 10.
                    if (s.length() > 10){
                        et_amount.setText(s.subSequence(0,10));
                        et_amount.setSelection(et_amount.getText().length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_amount.setText(s);
                    et_amount.setSelection(2);
                }

                // A leading zero followed by anything but a dot is cut back to "0"; "05" becomes
                // "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_amount.setText(s.subSequence(0, 1));
                        et_amount.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onItemClick(BankListBean bean) {
        window.dismiss();
        this.bean = bean;
        tv_collection_account.setText(bean.getBankName() + "(" + bean.getBankCode().
                substring(bean.getBankCode().length() - 4, bean.getBankCode().length()) + ")");
    }

    @Override
    public void getBankList(List<BankListBean> beans) {
        // The first card is chosen only if its number is non-null; otherwise nothing is selected
        // and the user must pick one.
        list = beans;
        //默认选择第一个
        if (list.size() > 0 && list.get(0).getBankCode() != null) {
            bean = list.get(0);
            tv_collection_account.setText(bean.getBankName() + "(" + bean.getBankCode().
                    substring(bean.getBankCode().length() - 4, bean.getBankCode().length()) + ")");
        }
    }

    @Override
    public void withdrawalSendCode(WithdrawalSendCodeBean bean) {
        hideLoading();
        withdrawalSendCodeBean = bean;
        popup.runTimer();
        showtoast("验证码发送成功");
    }

    @Override
    public void transferAccounts(TransferAccountsBean bean) {
        hideLoading();
        Intent intent = new Intent(this, WithdrawalSuccessActivity.class);
        intent.putExtra("id", bean.getId());
        startActivity(intent);
        finish();
    }
}
