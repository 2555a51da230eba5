/*
 * Shows a checkout footer with goods money, freight, the amount payable and a mTvBlance line for a
 * card deduction, and recomputes the payable when a card is chosen or the mCheckWelfare box
 * changes. The host stores the base payable through setActualPay and the quota through setwQuota
 * first. The setFooterTitle overloads other than the double one compute from mActualPay rather
 * than from the shown text, so repeated calls don't stack deductions. cardMoney and isCheckCard
 * are recorded by the four-argument overload and reused by the no-argument and double overloads
 * and by the checkbox listener. One path waits for a user_quota reply before showing its result,
 * then runs mPayChanged.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.QuotaBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.DateTools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrePayFooter2 extends RelativeLayout {

    @BindView(R.id.tv_welfare)
    TextView mTvWelfare;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_freight)
    TextView mTvFreight;
    @BindView(R.id.tv_actual_pay)
    TextView mTvActualPay;
    @BindView(R.id.layout_card)
    RelativeLayout mCardLayout;
    @BindView(R.id.check_welfare)
    CheckBox mCheckWelfare;
    @BindView(R.id.layout_welfare)
    RelativeLayout mWelfareLayout;
    @BindView(R.id.tv_blance)
    TextView mTvBlance;

    Context mContext;
    SuyingCardClick mSuyingCard;
    WelfareClick mWelfareClick;

    private String mWelfare;//福利豆金额
    private String mwQuota;  //福利豆额度
    private String mActualPay;
    /**
     * Card amount from the latest four-argument setFooterTitle call, passed through
     * CommonUtil.formatDoule; setFooterTitle(), setFooterTitle(double) and the checkbox listener
     * reuse it.
     */
    private Double cardMoney = 0.0;

    /**
     * True after the four-argument setFooterTitle applies a card; false again after
     * setFooterTitle(String, String) or a count below one. Passed to WelfareClick.
     */
    private boolean isCheckCard = false;
    /** Run when the payable changes after the quota date has arrived, so the host can copy it. */
    private Runnable mPayChanged;

    public interface SuyingCardClick {
        void click(boolean isCheck);
    }

    public interface WelfareClick {
        void click(boolean isCardCheck, Double money, Boolean isWelfare);

    }

    /**
     * Keeps the raw value in mWelfare and shows it inside a label; the calculations use mwQuota,
     * which setwQuota sets separately.
     */
    public void setWelfare(String welfare) {
        this.mWelfare = welfare;
        mTvWelfare.setText("福利豆 （额度：" + welfare + "）");
    }

    public void setFreight(String freight) {
        mTvFreight.setText("¥" + freight);
    }

    public String getFreight() {
        return mTvFreight.getText().toString().trim();
    }

    public void setMoney(String money) {
        mTvMoney.setText("¥" + money);
    }

    public String getMoney() {
        return mTvMoney.getText().toString().trim();
    }

    /**
     * mActualPay is the base the recalculations start from; setFooterTitle changes only the shown
     * text, so this must be set before any overload that reads mActualPay.
     */
    public void setActualPay(String pay) {
        mActualPay = pay;
        mTvActualPay.setText("¥" + pay);
    }

    public String getActualPay() {
        return mTvActualPay.getText().toString().trim();
    }

    public void setwQuota(String quota) {
        mwQuota = quota;
    }

    public String getwQuota() {
        return mwQuota;
    }

    /**
     * setChecked fires the listener set in the constructor when the state actually changes, so
     * WelfareClick runs here too.
     */
    public void setSwitchWelfare(boolean isCheck) {
        mCheckWelfare.setChecked(isCheck);
    }

    public boolean isWquotaChecked() {
        return mCheckWelfare.isChecked();
    }

    /*计算最终实付金额*/
    public void setFooterTitle(String userId, String showTime, Double money, int count) {
        Log.i("mWelfare", mwQuota + "   " + money);
        // Applies a card of amount money according to count. With more than one, the card and,
        // when the box is checked, the quota come off together. With exactly one, the quota and
        // card comparison below decides. Otherwise the card is only marked unchecked. Example for
        // count 2 with the box checked: mActualPay 100, money 30 and mwQuota 20 give 50, so
        // mTvBlance shows "- ¥30.0" and the payable shows 50 formatted. With money 90 the result
        // is -10, so mTvBlance shows the whole payable and the payable reads ¥0.0.
        isCheckCard = true;
        cardMoney = Double.parseDouble(CommonUtil.formatDoule(money));
        mTvBlance.setTextColor(getResources().getColor(R.color.red_my));
        if (count > 1) {
            double iprice;
            if (mCheckWelfare.isChecked()) {
                iprice = Double.parseDouble(CommonUtil.formatDoule(mActualPay)) - Double.parseDouble(CommonUtil.formatDoule(money)) - Double.parseDouble(mwQuota);
            } else {
                iprice = Double.parseDouble(CommonUtil.formatDoule(mActualPay)) - Double.parseDouble(CommonUtil.formatDoule(money));
            }
            if (iprice < 0) {
                mTvBlance.setText("- ¥" + CommonUtil.formatDoule(mActualPay));
                mTvActualPay.setText("¥0.0");
            } else {
                mTvBlance.setText("- ¥" + money);
                mTvActualPay.setText("¥" + CommonUtil.formatDoule(iprice));
            }

        } else if (count == 1 && mCheckWelfare.isChecked()) {
            //获取福利豆使用日期
            final String[] wQuotaDate = {""};
            // Requested on every checked single-count call, but the reply acts only when the quota
            // equals the card amount. On failure the date stays empty and showQuotaByDate still
            // runs. Equality is checked again using mwQuota as it stands when the reply arrives.
            ApiClient.getApis_Mall().user_quota(userId).enqueue(new Callback<QuotaBean>() {
                @Override
                public void onResponse(Call<QuotaBean> call, Response<QuotaBean> response) {
                    if (response.body() != null && response.body().getData() != null) {
                        wQuotaDate[0] = response.body().getData().getTime();
                    }
                    if (Double.parseDouble(CommonUtil.formatDoule(mwQuota)) == Double.parseDouble(CommonUtil.formatDoule(money))) {
                        showQuotaByDate(wQuotaDate[0], showTime, money);
                    }
                }

                @Override
                public void onFailure(Call<QuotaBean> call, Throwable t) {
                    if (Double.parseDouble(CommonUtil.formatDoule(mwQuota)) == Double.parseDouble(CommonUtil.formatDoule(money))) {
                        showQuotaByDate(wQuotaDate[0], showTime, money);
                    }
                }
            });

            if (Double.parseDouble(CommonUtil.formatDoule(mwQuota)) == Double.parseDouble(CommonUtil.formatDoule(money))) {
                // Shown by showQuotaByDate once the quota date callback has arrived; it then runs
                // mPayChanged.
            } else if (Double.parseDouble(CommonUtil.formatDoule(mwQuota)) > Double.parseDouble(CommonUtil.formatDoule(money))) {
                // Quota above the card amount: the card comes off first, then the quota. Payable
                // 100, card 30 and quota 50 give 70, which is above 50, so the payable is 20;
                // payable 60 gives 30, not above 50, so ¥0.00.
                double iprice = Double.parseDouble(CommonUtil.formatDoule(mActualPay)) - Double.parseDouble(CommonUtil.formatDoule(money));
                if (iprice > Double.parseDouble(CommonUtil.formatDoule(mwQuota))) {
                    Log.i("mWelfare", "现在的苏鹰卡显示   " + money);
                    mTvBlance.setText("- ¥" + money);
                    mTvActualPay.setText("¥" + CommonUtil.formatDoule(iprice - Double.parseDouble(CommonUtil.formatDoule(mwQuota))));
                } else {

                    mTvBlance.setText("- ¥" + money);
                    mTvActualPay.setText("¥0.00");
                }
            } else {
                // Quota below the card amount: the quota comes off first, then the card. Payable
                // 100, quota 20 and card 50 give 80, so the payable is 30. Payable 60 gives 40,
                // not above 50, so mTvBlance shows 40 and the payable ¥0.00.
                double last_money = Double.parseDouble(CommonUtil.formatDoule(mActualPay)) - Double.parseDouble(CommonUtil.formatDoule(mwQuota));
                if (last_money > money) {
                    mTvBlance.setText("- ¥" + money);
                    mTvActualPay.setText("¥" + CommonUtil.formatDoule(last_money - money));
                } else {
                    mTvBlance.setText("- ¥" + Math.abs(last_money));
                    mTvActualPay.setText("¥0.00");
                }

            }
        } else if (count == 1 && !mCheckWelfare.isChecked()) {
            // No quota: the card covers at most the whole payable, and mTvBlance then shows the
            // payable instead of the card amount.
            if (Double.parseDouble(CommonUtil.formatDoule(mActualPay)) > money) {
                mTvBlance.setText("- ¥" + money);
                mTvActualPay.setText("¥" + CommonUtil.formatDoule(Double.parseDouble(CommonUtil.formatDoule(mActualPay)) - money));
            } else {
                mTvBlance.setText("- ¥" + Math.abs(Double.parseDouble(CommonUtil.formatDoule(mActualPay))));
                mTvActualPay.setText("¥0.00");
            }
        } else {
            // cardMoney and the red mTvBlance colour were already set above and stay as they are.
            isCheckCard = false;
        }
    }

    /**
     * Runs from the network callback. When DateTools.CompareToDate or isEqualsDate returns true
     * for quotaDate against showTime, the quota and the card are both deducted, quota first.
     * Otherwise only the card comes off and the quota is ignored. mPayChanged runs last in every
     * case.
     */
    private void showQuotaByDate(String quotaDate, String showTime, Double money) {
        if (DateTools.CompareToDate("yyyy-MM-dd", quotaDate, showTime)) {
            double last_money = Double.parseDouble(CommonUtil.formatDoule(mActualPay)) - Double.parseDouble(CommonUtil.formatDoule(mwQuota));
            if (last_money > money) {
                mTvBlance.setText("- ¥" + money);
                mTvActualPay.setText("¥" + CommonUtil.formatDoule(last_money - money));
            } else {
                mTvBlance.setText("- ¥" + Math.abs(last_money));
                mTvActualPay.setText("¥0.00");
            }
        } else if (DateTools.isEqualsDate("yyyy-MM-dd", quotaDate, showTime)) {
            double last_money = Double.parseDouble(CommonUtil.formatDoule(mActualPay)) - Double.parseDouble(CommonUtil.formatDoule(mwQuota));
            if (last_money > money) {
                mTvBlance.setText("- ¥" + money);
                mTvActualPay.setText("¥" + CommonUtil.formatDoule(last_money - money));
            } else {
                mTvBlance.setText("- ¥" + Math.abs(last_money));
                mTvActualPay.setText("¥0.00");
            }
        } else {
            double iprice = Double.parseDouble(CommonUtil.formatDoule(mActualPay)) - Double.parseDouble(CommonUtil.formatDoule(money));
            if (iprice > 0) {
                mTvBlance.setText("- ¥" + money);
                mTvActualPay.setText("¥" + iprice);
            } else {
                mTvBlance.setText("- ¥" + Math.abs(iprice));
                mTvActualPay.setText("¥0.00");
            }
        }
        if (mPayChanged != null)
            mPayChanged.run();
    }

    //重载方法：计算苏鹰卡
    public void setFooterTitle(String money) {
        // Subtracts money from mActualPay and floors the result at ¥0.00; mTvBlance and cardMoney
        // are left as they are.
        double iprice = Double.parseDouble(CommonUtil.formatDoule(mActualPay)) - Double.parseDouble(CommonUtil.formatDoule(money));
        if (iprice > 0) {
            mTvActualPay.setText("¥" + CommonUtil.formatDoule(iprice));
        } else {
            mTvActualPay.setText("¥0.00");
        }
    }

    /**
     * Reapplies the stored cardMoney to mActualPay without the quota. Payable 100 with card 30
     * shows 70; with card 120, mTvBlance shows 100 and the payable ¥0.00.
     */
    public void setFooterTitle() {

        if (Double.parseDouble(CommonUtil.formatDoule(mActualPay)) > cardMoney) {
            mTvBlance.setText("- ¥" + cardMoney);
            mTvActualPay.setText("¥" + CommonUtil.formatDoule(Double.parseDouble(CommonUtil.formatDoule(mActualPay)) - cardMoney));
        } else {
            mTvBlance.setText("- ¥" + Math.abs(Double.parseDouble(CommonUtil.formatDoule(mActualPay))));
            mTvActualPay.setText("¥0.00");
        }
    }


    /*根据福利豆开关改变最终实付金额*/
    public void setFooterTitle(String money, String cardMoney) {
        // Clears the card choice: mTvBlance goes back to the grey prompt and isCheckCard becomes
        // false. The cardMoney field is kept, because the parameter with that name shadows it.
        isCheckCard = false;
        mTvBlance.setText("请选择");
        mTvBlance.setTextColor(getResources().getColor(R.color.tv_dark_gray));
        // Checked: the payable is mActualPay minus the cardMoney argument, floored at ¥0.00.
        // Unchecked: money is shown exactly as given, with no ¥ added.
        if (mCheckWelfare.isChecked()) {
            double iprice = Double.parseDouble(CommonUtil.formatDoule(mActualPay)) - Double.parseDouble(CommonUtil.formatDoule(cardMoney));
            if (iprice > 0) {
                mTvActualPay.setText("¥" + CommonUtil.formatDoule(iprice));
            } else {
                mTvActualPay.setText("¥0.00");
            }
        } else {
            mTvActualPay.setText(money);
        }
    }

    /**
     * Starts from the quota argument, not from mActualPay: quota 100, card 30 and mwQuota 20 give
     * ¥50 formatted, and any result at or below zero shows ¥0.0. mTvBlance always shows the stored
     * cardMoney.
     */
    public void setFooterTitle(double quota) {
        double iprice = quota - cardMoney - Double.parseDouble(mwQuota);


        mTvBlance.setText("- ¥" + cardMoney);

        if (iprice > 0) {
            mTvActualPay.setText("¥" + CommonUtil.formatDoule(iprice));
        } else {
            mTvActualPay.setText("¥0.0");
        }
    }

    public PrePayFooter2(Context context) {
        this(context, null);
    }

    public PrePayFooter2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrePayFooter2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.footer_paysubmit2, this);
        ButterKnife.bind(this);

        // Passes the current isCheckCard and cardMoney together with the new checkbox state. Both
        // listeners do nothing until the host registers callbacks.
        mCheckWelfare.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mWelfareClick != null)
                mWelfareClick.click(isCheckCard, cardMoney, isChecked);
        });

        // Gives the card callback the current checkbox state.
        mCardLayout.setOnClickListener((v) -> {
            if (mSuyingCard != null)
                mSuyingCard.click(mCheckWelfare.isChecked());
        });
    }

    public void setSuyingCardClick(SuyingCardClick suyingCardClick) {
        mSuyingCard = suyingCardClick;
    }

    public SuyingCardClick getSuyingCardClick() {
        return mSuyingCard;
    }

    public void setWelfareClick(WelfareClick welfareClick) {
        mWelfareClick = welfareClick;
    }

    public WelfareClick getWelfareClick() {
        return mWelfareClick;
    }

    public void setPayChanged(Runnable payChanged) {
        mPayChanged = payChanged;
    }

    /**
     * Returns early when the mTvWelfare text parses as zero; a parse failure is caught and
     * printed. Neither path changes any view.
     */
    public void switchEduCheck(String pay) {

        try {
            if (Double.parseDouble(mTvWelfare.getText().toString().trim()) == 0) {
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
