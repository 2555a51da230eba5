/*
 * Shows the user's bank cards on a wallet screen: one default card drawn as a coloured header with
 * withdraw and balance actions, and the other cards in a list. Each onResume asks the presenter
 * for the cards, and getCardList fills the header, the adapter and the fields that later clicks
 * read (mobile, bankCard, offBankCard, projectUserBankId). Checking the balance takes two steps:
 * the code popup calls getCode, sendCode stores the returned businessNo and otpOrderNo, and submit
 * needs both before it asks for the balance, which QueryBalance then shows. Deleting a card runs
 * through DeletePopup, agree and deleteBank, and the iDefault and iNodefault counters decide when
 * the empty-state layout ll_top comes back.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.mine.BankNameBean;
import com.cyveren.yunclient.entity.mine.CardListBean;
import com.cyveren.yunclient.entity.mine.QueryBalanceBean;
import com.cyveren.yunclient.entity.mine.WalletCenterSendCodeBean;
import com.cyveren.yunclient.ui.adapter.CardListAdapter;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.WalletCenterPresenter;
import com.cyveren.yunclient.ui.mall_new.view.WalletCenterView;
import com.cyveren.yunclient.widget.ClickLimit;
import com.cyveren.yunclient.widget.DeletePopup;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;
import com.cyveren.yunclient.widget.WithdrawalCodePopup;
import com.cyveren.yunclient.widget.badgeview.DisplayUtil;

@ActivityFragmentInject(contentViewId = R.layout.ac_wallet_center)
public class WalletCenterActivity extends BaseMvpActivity<WalletCenterPresenter> implements WalletCenterView, CardListAdapter.WalletCenterListener, DeletePopup.PopupClickListener, WithdrawalCodePopup.PopupClickListener {

    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.rl_pinganCard)
    RelativeLayout rl_pinganCard;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_card)
    TextView tv_card;
    @BindView(R.id.ck_switch)
    CheckBox ck_switch;
    @BindView(R.id.img_bank_icon)
    ImageView img_bank_icon;
    @BindView(R.id.ll_withdrawal)
    LinearLayout ll_withdrawal;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_withdrawal)
    TextView tv_withdrawal;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    @BindView(R.id.tv_query_balance)
    TextView tv_query_balance;
    private CardListAdapter adapter;
    private DeletePopup popup;
    private WithdrawalCodePopup withdrawalCodePopup;
    /**
     * Id of the default card, set by getCardList and passed to DeletePopup so that agree can
     * delete that card.
     */
    private int projectUserBankId = 0;
    /**
     * Phone number stored on the default card. It is shown in the code popup and passed to
     * WithdrawalActivity, and it is empty when there is no default card or after that card is
     * deleted.
     */
    private String mobile = "";
    /**
     * businessNo and otpOrderNo are set by sendCode, and submit will not query the balance while
     * either is empty. Nothing in this class resets them.
     */
    private String businessNo = "";
    private String otpOrderNo = "";
    /**
     * bankCard holds the full card number and offBankCard its last four characters; for
     * "6222021234567890", offBankCard is "7890".
     */
    String bankCard = "";
    String offBankCard = "";

    /**
     * 默认卡
     */
    private int iDefault = 0;
    /**
     * 非默认卡
     */
    private int iNodefault = 0;

    /**
     * Callback from WithdrawalCodePopup that requests a code for the current user. The loading
     * indicator stays up until sendCode hides it.
     */
    @Override
    public void getCode(View view) {
        showLoading();
        presenter.walletSendCode(AppContext.getInstance().getUserId_2());
    }

    /**
     * Callback from the popup with the chosen pay type. ClickLimit drops rapid repeats, and if
     * sendCode has not stored both order numbers yet, a toast is shown and the popup stays open.
     */
    @Override
    public void submit(String payType) {
        if (!ClickLimit.isOnClick()) {
            return;
        }
        if (TextUtils.isEmpty(businessNo) || TextUtils.isEmpty(otpOrderNo)) {
            showtoast("请先获取验证码");
            return;
        }
        withdrawalCodePopup.zDismiss();
        showLoading();
        presenter.QueryBalance(AppContext.getInstance().getUserId_2(), payType, businessNo, otpOrderNo);
    }

    /**
     * Success result of walletSendCode: starts the popup countdown and keeps both order numbers
     * for submit.
     */
    @Override
    public void sendCode(WalletCenterSendCodeBean bean) {
        hideLoading();
        showtoast("验证码发送成功");
        withdrawalCodePopup.runTimer();
        businessNo = bean.getBusinessNo();
        otpOrderNo = bean.getOtpOrderNo();
    }

    /**
     * Shows the balance after a "￥" sign and swaps the query link for the balance row; nothing in
     * this class shows the link again.
     */
    @Override
    public void QueryBalance(QueryBalanceBean bean) {
        hideLoading();
        tv_balance.setText("￥"+bean.getBanlace());
        tv_query_balance.setVisibility(View.GONE);
        ll_balance.setVisibility(View.VISIBLE);
    }

    /**
     * One handler for every bound clickable view; the "_a" and "_b" ids behave the same. All
     * branches except the balance query pass ClickLimit first.
     */
    @OnClick({R.id.btn_add_new_card_a, R.id.tv_opening_a, R.id.btn_add_new_card_b, R.id.tv_opening_b,
            R.id.rl_pinganCard, R.id.tv_withdrawal, R.id.tv_query_balance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_new_card_a:
            case R.id.btn_add_new_card_b:
                //添加银行卡
                if (!ClickLimit.isOnClick()) {
                    return;
                }
                gotoActivity(AddCardActivity.class);
                break;
            case R.id.tv_opening_a:
            case R.id.tv_opening_b:
                //开通电子账户
                if (!ClickLimit.isOnClick()) {
                    return;
                }
                gotoActivity(OpenAccountActivity.class);
                break;
            case R.id.rl_pinganCard:
                if (!ClickLimit.isOnClick()) {
                    return;
                }
                // Position -1 marks the default card, so deleteBank knows to reset the header
                // instead of removing an adapter row.
                popup = new DeletePopup(this, this, this, projectUserBankId,-1);
                popup.showAtLocation(ll_content, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_withdrawal:
                //提现
                if (!ClickLimit.isOnClick()) {
                    return;
                }
                Intent intent = new Intent(this, WithdrawalActivity.class);
                // WithdrawalActivity reads these "mobile" and "offBankCard" extras in its
                // initView.
                intent.putExtra("mobile", mobile);
                intent.putExtra("offBankCard", offBankCard);
                startActivity(intent);
                break;
            case R.id.tv_query_balance:
                //查询余额
                if (withdrawalCodePopup == null) {
                    withdrawalCodePopup = new WithdrawalCodePopup(this, this, this, view);
                }
                if (!withdrawalCodePopup.isShowing()) {
                    withdrawalCodePopup.setPhone(mobile);
                    withdrawalCodePopup.show(view);
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        presenter.getCardList(AppContext.getInstance().getUserId_2());
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("钱包中心", "账单");
        adapter = new CardListAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // The switch toggles the header between the full number and the masked form.
        ck_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tv_card.setText(bankCard);
                } else {
                    tv_card.setText("****　****　****　" + offBankCard);
                }
            }
        });
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        if (!ClickLimit.isOnClick()) {
            return;
        }
        //账单
        gotoActivity(BillActivity.class);
    }

    @Override
    protected WalletCenterPresenter createPresenter() {
        return new WalletCenterPresenter(this);
    }

    @Override
    public void cancel() {
        popup.dismiss();
    }

    @Override
    public void agree(int projectUserBankId, int mPosition) {
        popup.dismiss();
        presenter.deleteBank(AppContext.getInstance().getUserId_2(), projectUserBankId, mPosition);
    }

    @Override
    public void getCardList(CardListBean bean) {
        hideLoading();
        // With a default card, the header and withdrawal strip are filled and ll_bottom replaces
        // the empty layout ll_top.
        if (bean.getDefaultCard().size() > 0) {
            iDefault = 1;
            if (bean.getDefaultCard().get(0).getBankCode() != null) {
                bankCard = bean.getDefaultCard().get(0).getBankCode();
                // Keeps the last four characters; for a 16-character number this is substring(12,
                // 16).
                offBankCard = bankCard.substring(bankCard.length() - 4, bankCard.length());
            }
            mobile = bean.getDefaultCard().get(0).getBankMobile();
            projectUserBankId = bean.getDefaultCard().get(0).getProjectUserBankId();
            tv_name.setText(bean.getDefaultCard().get(0).getBankName());
            tv_card.setText("****　****　****　" + offBankCard);
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the top corners get a 10dp radius. The withdrawal strip
            // below uses the opposite pattern, so the two look like one rounded card.
            float[] cornerRadii = new float[]{DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 10),
                    DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 10), 0f, 0f, 0f, 0f};
            gd.setCornerRadii(cornerRadii);
            // The card colour arrives as a string and must be in a format that Color.parseColor
            // accepts, such as "#RRGGBB".
            gd.setColor(Color.parseColor(bean.getDefaultCard().get(0).getColor()));
            rl_pinganCard.setBackground(gd);
            Glide.with(context)
                    .load(bean.getDefaultCard().get(0).getBack())
                    .into(img_bank_icon);
            GradientDrawable wt = new GradientDrawable();
            wt.setShape(GradientDrawable.RECTANGLE);
            wt.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            float[] wi = new float[]{0f, 0f, 0f, 0f, DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 10),
                    DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 10)};
            wt.setCornerRadii(wi);
            wt.setColor(getResources().getColor(R.color.mf9f9f9));
            ll_withdrawal.setBackground(wt);
            rl_pinganCard.setVisibility(View.VISIBLE);
            ll_withdrawal.setVisibility(View.VISIBLE);
            ll_top.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            // With no default card only the header parts are hidden; ll_top and ll_bottom are
            // decided by the checks below.
            rl_pinganCard.setVisibility(View.GONE);
            ll_withdrawal.setVisibility(View.GONE);
        }

        // The counter is set from the same list the adapter shows, so deleteBank can track list
        // rows.
        iNodefault = bean.getNoDefaultCard().size();
        adapter.setData(bean.getNoDefaultCard());
        if (bean.getNoDefaultCard().size() > 0) {
            ll_top.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
        }

        // The empty layout appears only when both lists are empty; otherwise one of the branches
        // above has already shown ll_bottom.
        if (bean.getDefaultCard().isEmpty() && bean.getNoDefaultCard().isEmpty()) {
            ll_top.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteBank(BankNameBean bean, int mPosition, String msg) {
        showtoast(msg);
        if (mPosition == -1) {
            iDefault--;
            rl_pinganCard.setVisibility(View.GONE);
            ll_withdrawal.setVisibility(View.GONE);
            mobile = "";
            bankCard = "";
            offBankCard = "";
            if (iDefault == 0 && iNodefault == 0) {
                ll_top.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.GONE);
            }
        } else {
            iNodefault--;
            adapter.deleteData(mPosition);
            if (iDefault == 0 && iNodefault == 0) {
                ll_top.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void unbunding(int projectUserBankId, int mPosition) {

    }
}
