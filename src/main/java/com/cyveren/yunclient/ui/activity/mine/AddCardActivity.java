/*
 * Collects name, ID number, card number and phone, and asks the presenter for the bank's name
 * whenever the card field loses focus. It binds the card once every field and the bank name are
 * filled. The presenter answers through getBankName, which fills the bank label. It also answers
 * through bindCardSuccess, which hides the loader, shows the server message and closes the screen.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.mine.BankCardBean;
import com.cyveren.yunclient.entity.mine.BankNameBean;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.AddCardPresenter;
import com.cyveren.yunclient.ui.mall_new.view.AddCardView;
import com.cyveren.yunclient.widget.ClickLimit;

/**
 * Adds a bank card to the wallet: the bank is looked up from the card number, then the card is bound.
 */
@ActivityFragmentInject(contentViewId = R.layout.ac_add_card)
public class AddCardActivity extends BaseMvpActivity<AddCardPresenter> implements AddCardView {
    private EditText et_name;
    private EditText et_idCard;
    private EditText et_bank_card;
    private EditText et_phone;
    private TextView tv_bank_name;

    @Override
    protected AddCardPresenter createPresenter() {
        return new AddCardPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("添加银行卡");
        et_name = findViewById(R.id.et_name);
        et_idCard = findViewById(R.id.et_idCard);
        et_bank_card = findViewById(R.id.et_bank_card);
        et_phone = findViewById(R.id.et_phone);
        tv_bank_name = findViewById(R.id.tv_bank_name);
        // Only a focus loss with non-empty text triggers the lookup, so leaving an empty card
        // field sends no request.
        et_bank_card.setOnFocusChangeListener((v, hasFocus) -> {
            String cardNo = et_bank_card.getText().toString().trim();
            if (!hasFocus && !TextUtils.isEmpty(cardNo)) {
                presenter.getBankName(getUid(), cardNo);
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // ClickLimit returns false for clicks it rejects; such taps do nothing.
            if (!ClickLimit.isOnClick()) {
                return;
            }
            String name = et_name.getText().toString().trim();
            String idCard = et_idCard.getText().toString().trim();
            String cardNo = et_bank_card.getText().toString().trim();
            String mobile = et_phone.getText().toString().trim();
            String bank = tv_bank_name.getText().toString().trim();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(mobile)) {
                showtoast("请填写完整信息");
                return;
            }
            // While the bank label is still empty, the tap only starts the lookup and returns; the
            // user must tap again once getBankName has filled it.
            if (TextUtils.isEmpty(bank)) {
                presenter.getBankName(getUid(), cardNo);
                return;
            }
            // The loader shown here is hidden only in bindCardSuccess.
            showLoading();
            presenter.bindCard(getUid(), name, idCard, cardNo, bank, mobile);
        });
    }

    @Override
    public void getBankName(BankNameBean body) {
        // Replaces the label with the newest lookup result, so editing the card number and leaving
        // the field updates it.
        tv_bank_name.setText(body.getBankName());
    }

    @Override
    public void bindCardSuccess(BankCardBean body, String msg) {
        hideLoading();
        showtoast(msg);
        finish();
    }
}
