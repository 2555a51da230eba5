/*
 * Shows an order-confirmation screen that works out how much is still to pay after subtracting the
 * balances of selected cards and, if switched on, the quota balance. initData reads the order URL,
 * amounts and card selection from the launching intent, then starts asynchronous requests: one
 * fetches the order (number, pay amount, quota), one fetches the quota's time, and one or more
 * fetch the card list to total the selected cards. The fields pay_money, quota, cards, check and
 * the switch state are shared between these callbacks, the switch listener and rule(), which
 * recomputes the payable amount. The confirm button posts order number, check flag and card ids,
 * and on success opens the payment screen with the displayed amounts.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.mall.DiDiPay;
import com.cyveren.yunclient.entity.mall.PayOrder;
import com.cyveren.yunclient.entity.mall.QuotaBean;
import com.cyveren.yunclient.entity.mall.SearchSuyingCardListBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.TimeUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The payable amount is shown only as text in shijizhifu, and later steps read that text back, so
 * the displayed string is part of the state.
 */
public class MeiTuanOrderActivity extends BaseActivity {


    TextView shijizhifu;
    Switch switchCompat;
    TextView confirm;
    RelativeLayout suyingcard;


    /**
     * Quota, pay amount and card balances are kept as decimal strings and parsed with
     * Double.parseDouble at each use, so a null or non-numeric value throws at the point of use.
     */
    private String quota;
    private String url;
    /**
     * Mirrors the quota switch; rule() and the confirm request read it rather than the Switch
     * itself.
     */
    private Boolean fuliDouEnabled;
    private String leixing;
    private String orderno;
    private String pay_money;
    private String quotapasstime;
    private String cards;


    /**
     * Positions of the selected cards in the card-list response, not card ids; a single element
     * 999 marks that no card is selected.
     */
    private ArrayList<Integer> list_pos = new ArrayList<>();

    /**
     * Received from and passed back in the intent unchanged; nothing here reads its contents.
     */
    private ArrayList<String> checkboxs = new ArrayList<>();
    private int pos;
    /**
     * Flag sent with the confirm request: 1 when this screen's calculation draws on the quota, 0
     * otherwise.
     */
    private int check;
    private String content;
    /**
     * Pay amount minus the summed card balances, formatted to two decimals; negative when the
     * cards cover more than the order.
     */
    private String sykmoneytemp;
    TextView ordermonty;
    TextView sykmoney;
    TextView money;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_meituan_order);
    }

    /**
     * Runs the whole setup: intent extras, the sentinel for "no card", the three kinds of request
     * and all listeners. Callbacks may arrive in any order, so code reading pay_money or quota
     * before the order response sees the values from the intent.
     */
    @Override
    protected void initData(Bundle bundle) {
        initTitle("确认订单");
        cards = "";
        // The URL must contain "content"; the text after it becomes the order content sent to the
        // server.
        url = getIntent().getStringExtra("url");
        list_pos = getIntent().getIntegerArrayListExtra("list_pos");
        checkboxs = getIntent().getStringArrayListExtra("check_boxs");

        // Key "i" carries the quota switch state between this screen and the card list screen.
        fuliDouEnabled = getIntent().getBooleanExtra("i", false);
        pay_money = getIntent().getStringExtra("price");
        quota = getIntent().getStringExtra("quota");
        leixing = getIntent().getStringExtra("leixing");


        // A missing or empty selection is replaced by the single sentinel 999, so pos and
        // list_pos.get(0) below always have a value.
        if (list_pos == null) {
            list_pos = new ArrayList<Integer>();
            list_pos.add(999);
        } else if (list_pos.size() == 0) {
            list_pos = new ArrayList<Integer>();
            list_pos.add(999);
        }
        // Only the first selected position is kept in pos; the multi-card paths loop over list_pos
        // instead.
        pos = list_pos.get(0);


        int contentIndex = url.indexOf("content");

        Log.e("类型a", url);
        // Skips the seven letters of "content" plus one more character, so for "...content=abc"
        // the result is "abc".
        content = url.substring(contentIndex + 8);


        // Order request; its response replaces the intent's pay_money and quota with the server's
        // values and supplies orderno, which the confirm request needs.
        ApiClient.getApis_Mall().payOrder(getUid(), content, leixing).enqueue(new Callback<PayOrder>() {
            @Override
            public void onResponse(Call<PayOrder> call, Response<PayOrder> response) {
                pay_money = response.body().getData().getPay_money();
                money.setText(pay_money);
                quota = response.body().getData().getQuota();
                // With neither a card nor the quota in use, the full pay amount is what the user
                // pays.
                if (pos == 999 && !fuliDouEnabled) {
                    shijizhifu.setText(pay_money);
                }
                if (!fuliDouEnabled) {
                    check = 0;
                }
                orderno = response.body().getData().getOrder_no();
                // Unlike the other list callbacks, a failed order load closes the screen, since
                // nothing can be confirmed without an order number.
                ordermonty.setText("福利豆额度(" + quota + ")");

            }

            @Override
            public void onFailure(Call<PayOrder> call, Throwable t) {
                showToast("订单加载失败");
                finish();

            }
        });
        // Fetches the quota's time, used only when a single card's balance equals the quota and
        // rule() has to compare dates.
        ApiClient.getApis_Mall().user_quota(getUid()).enqueue(new Callback<QuotaBean>() {
            @Override
            public void onResponse(Call<QuotaBean> call, Response<QuotaBean> response) {
                if (response.body() == null) {
                    return;
                }
                quotapasstime = response.body().getData().getTime();
            }

            @Override
            public void onFailure(Call<QuotaBean> call, Throwable t) {

            }
        });


        // When cards were selected, their ids are joined into cards and their balances summed
        // before the payable amount is shown.
        if (pos != 999) {
            ApiClient.getApis_Mall().lists(AppContext.getInstance().getUserId_2(), "1").enqueue(new Callback<SearchSuyingCardListBean>() {
                @Override
                public void onResponse(Call<SearchSuyingCardListBean> call, Response<SearchSuyingCardListBean> response) {

                    // Each list_pos entry indexes the response list; for positions [0, 2] with ids
                    // 11 and 13, cards becomes "11,13".
                    cards = response.body().getData().get(list_pos.get(0)).getId();
                    Double sykmoney = Double.parseDouble(response.body().getData().get(list_pos.get(0)).getBalance());
                    for (int i = 1; i < list_pos.size(); i++) {
                        cards = cards + "," + response.body().getData().get(list_pos.get(i)).getId();
                        Double balance = Double.parseDouble(response.body().getData().get(list_pos.get(i)).getBalance());
                        sykmoney += balance;
                    }
                    // Example: pay 50.00, balances 20 and 15 give 35, so sykmoneytemp is "15.00".
                    sykmoneytemp = String.format("%.2f", Double.parseDouble(pay_money) - sykmoney);
                    if (Double.parseDouble(sykmoneytemp) >= 0) {
                        Log.e("类型B", "2");
                        MeiTuanOrderActivity.this.sykmoney.setText("¥ " + String.format("%.2f", sykmoney));
                        shijizhifu.setText(sykmoneytemp);
                        // Continuing the example with the quota switched on: quota 10 is less than
                        // 15.00, so the user pays 50 - 35 - 10 = 5.00; quota 20 would cover it and
                        // show 0.00.
                        if (fuliDouEnabled && Double.parseDouble(quota) >= Double.parseDouble(sykmoneytemp)) {
                            shijizhifu.setText("0.00");
                        } else if (fuliDouEnabled && Double.parseDouble(quota) < Double.parseDouble(sykmoneytemp)) {
                            shijizhifu.setText(String.format("%.2f", Double.parseDouble(pay_money) - sykmoney - Double.parseDouble(quota)));
                        }

                    } else {
                        // Cards exceed the order, so only the pay amount is shown as deducted and
                        // nothing is left to pay.
                        Log.e("类型B", "3");
                        MeiTuanOrderActivity.this.sykmoney.setText("¥ " + String.format("%.2f", Double.parseDouble(pay_money)));
                        shijizhifu.setText("0.00");
                    }
                    MeiTuanOrderActivity.this.sykmoney.setTextColor(Color.BLACK);
                    // With the quota on, rule() recalculates afterwards, which may overwrite the
                    // text set just above and also sets check.
                    if (fuliDouEnabled) {
                        rule();
                    }

                }

                @Override
                public void onFailure(Call<SearchSuyingCardListBean> call, Throwable t) {

                }
            });
            // Clears the card amount until the card-list response fills it in.
            sykmoney.setText("");
        }


        // Quota on with no card needs no request, so rule() can compute synchronously here.
        if (fuliDouEnabled && pos == 999) {
            rule();
        }

        // Set before the listener is attached, so restoring the state does not run the listener.
        switchCompat.setChecked(fuliDouEnabled);
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // The state is flipped instead of read from the argument; every return path below
                // that rejects the change sets both the switch and the flag back to false.
                fuliDouEnabled = !fuliDouEnabled;

                // A missing or zero quota cannot be switched on; "0.00" is compared as text, so a
                // value like "0" passes this test.
                if (quota == null || quota.equals("0.00")) {
                    showToast("福利豆为0不能使用");
                    switchCompat.setChecked(false);
                    fuliDouEnabled = false;
                    return;

                } else if (shijizhifu.getText().toString().equals("0.00") && fuliDouEnabled) {
                    // Reads the displayed text: if the cards already bring the payable amount to
                    // 0.00, turning the quota on is refused.
                    showToast("您选择的苏鹰卡足已抵扣订单金额");
                    switchCompat.setChecked(false);
                    fuliDouEnabled = false;
                    return;

                } else
                    rule();


            }
        });


        // Opens card selection, or an empty-state screen when the user has no cards.
        suyingcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks card selection only when the quota alone covers the order and no card is
                // chosen yet; for pay 40 and quota 50, 40 - 50 <= 0, so a message is shown.
                if (fuliDouEnabled && Double.parseDouble(pay_money) - Double.parseDouble(quota) <= 0 && pos == 999) {
                    showToast("您选择的福利豆足已抵扣订单金额");
                    return;
                }


                ApiClient.getApis_Mall().lists(AppContext.getInstance().getUserId_2(), "1").enqueue(new Callback<SearchSuyingCardListBean>() {
                    @Override
                    public void onResponse(Call<SearchSuyingCardListBean> call, Response<SearchSuyingCardListBean> response) {
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "meituan");
                        // An empty card list opens a different screen and keeps this one open; a
                        // non-empty list passes all current state forward and closes this screen.
                        if (response.body().getData().size() == 0) {
                            gotoActivity(SuyingCardNullActivity.class, bundle);


                        } else {


                            // The same keys initData reads, so the card list screen receives
                            // everything needed to start this screen again.
                            bundle.putBoolean("i", fuliDouEnabled);
                            bundle.putString("quota", quota);
                            bundle.putString("price", pay_money);
                            bundle.putString("url", url);
                            bundle.putString("leixing", leixing);
                            bundle.putStringArrayList("check_boxs", checkboxs);
                            bundle.putIntegerArrayList("list_pos", list_pos);

                            gotoActivity(SuyingCardListActivity.class, bundle);


                            finish();
                        }

                    }

                    @Override
                    public void onFailure(Call<SearchSuyingCardListBean> call, Throwable t) {

                    }
                });
            }
        });

        // Submits the order with the current check flag and comma-joined card ids; cards is empty
        // when no card is used.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ApiClient.getApis1_2().payMeiTuanConfirm(AppContext.getInstance().getUserId_2(), orderno,
                        check, cards).enqueue(new Callback<DiDiPay>() {
                    @Override
                    public void onResponse(Call<DiDiPay> call, Response<DiDiPay> response) {
                        // A non-2xx status or empty body counts as failure, and the screen stays
                        // open so the user can retry.
                        if (!response.isSuccessful() || response.body() == null) {
                            showToast("下单失败，请重试");
                            return;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("type", "waimai");
                        bundle.putString("total_price", pay_money);
                        // The payment screen receives the displayed texts, including the leading
                        // "¥ " on the card amount, not recalculated numbers.
                        bundle.putString("sykmoney", sykmoney.getText().toString());
                        bundle.putString("shijizhifu", shijizhifu.getText().toString());
                        bundle.putString("quota", quota);
                        bundle.putString("orderno", orderno);
                        bundle.putBoolean("isfulidou", fuliDouEnabled);
                        bundle.putString("leixing", leixing);


                        gotoActivity(MeiTuanPayActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onFailure(Call<DiDiPay> call, Throwable t) {
                        showToast("下单失败，请重试");

                    }
                });


            }
        });
    }

    /**
     * Adds nothing to the base class.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Closes the screen explicitly after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Recomputes the payable amount and sets check, and for some branches cards and the card
     * amount, from fuliDouEnabled, pos and list_pos. Branches that involve cards first fetch the
     * card list again, so their results appear only when that response arrives.
     */
    private void rule() {
        if (fuliDouEnabled) {//福利豆用了
            // Quota only, no card: pay minus quota, never below zero.
            if (pos == 999) {//默认选项未选择苏鹰卡
                check = 1;
                // Example: pay 50, quota 60 gives "-10.00", which the next test turns into "0.00";
                // quota 30 gives "20.00".
                String shijizhifu1 = String.format("%.2f", Double.parseDouble(pay_money) - Double.parseDouble(quota));
                if (Double.parseDouble(shijizhifu1) >= 0)
                    shijizhifu.setText(shijizhifu1);
                else {
                    shijizhifu.setText("0.00");
                }
            } else {

                // The card list is requested again so the current balances and end dates are used;
                // the totals are built the same way as in initData.
                ApiClient.getApis_Mall().lists(AppContext.getInstance().getUserId_2(), "1").enqueue(new Callback<SearchSuyingCardListBean>() {
                    @Override
                    public void onResponse(Call<SearchSuyingCardListBean> call, Response<SearchSuyingCardListBean> response) {
                        Double sykmoney = Double.valueOf(0);

                        cards = response.body().getData().get(list_pos.get(0)).getId();
                        sykmoney = Double.parseDouble(response.body().getData().get(list_pos.get(0)).getBalance());
                        for (int i = 1; i < list_pos.size(); i++) {
                            cards = cards + "," + response.body().getData().get(list_pos.get(i)).getId();
                            Double balance = Double.parseDouble(response.body().getData().get(list_pos.get(i)).getBalance());
                            sykmoney += balance;
                        }
                        sykmoneytemp = String.format("%.2f", Double.parseDouble(pay_money) - sykmoney);

                        // With two or more cards the quota covers whatever the cards leave;
                        // example: pay 50, cards 35, quota 10 gives 5.00 and check 1.
                        if (list_pos.size() >= 2) {
                            MeiTuanOrderActivity.this.sykmoney.setText("¥ " + String.format("%.2f", sykmoney));
                            check = 0;
                            if (Double.parseDouble(sykmoneytemp) >= 0) {
                                // Cards covering the whole order skip this test, so check stays 0
                                // and the card amount shows only the pay amount.
                                if (Double.parseDouble(quota) - Double.parseDouble(sykmoneytemp) >= 0) {
                                    check = 1;
                                    shijizhifu.setText("0.00");
                                } else {
                                    check = 1;
                                    shijizhifu.setText(String.format("%.2f",
                                            Double.parseDouble(sykmoneytemp) - Double.parseDouble(quota)));
                                }
                            } else {
                                shijizhifu.setText("0.00");
                                MeiTuanOrderActivity.this.sykmoney.setText("¥ " + String.format("%.2f", Double.parseDouble(pay_money)));
                            }

                        } else {
                            // With one card, the branches depend on how the quota compares with
                            // that card's balance, and on the order amount.
                            if (Double.parseDouble(quota) != Double.parseDouble(response.body().getData().get(pos).getBalance())) {
                                Log.e("类型", sykmoneytemp);
                                // Quota above the card balance and the card alone covering the
                                // order: only the card is used and check stays 0.
                                if ((Double.parseDouble(quota) > Double.parseDouble(response.body().getData().get(pos).getBalance())) && Double.parseDouble(sykmoneytemp) <= 0) {
                                    shijizhifu.setText("0.00");
                                    cards = response.body().getData().get(pos).getId();
                                    check = 0;
                                } else if (Double.parseDouble(quota) > Double.parseDouble(response.body().getData().get(pos).getBalance()) && Double.parseDouble(sykmoneytemp) > 0) {//福利豆额度比卡余额多的情况下 才用苏鹰卡余额抵扣

                                    // Quota above the balance but the card leaves a remainder:
                                    // both are used. Example: pay 40, balance 20, quota 30 leaves
                                    // 20, the quota covers it, so 0.00 is shown.
                                    cards = response.body().getData().get(pos).getId();
                                    check = 1;
                                    if (Double.parseDouble(quota) - Double.parseDouble(sykmoneytemp) >= 0) {
                                        shijizhifu.setText("0.00");
                                        Log.e("类型", "走这里1");
                                    } else {
                                        shijizhifu.setText(String.format("%.2f",
                                                Double.parseDouble(sykmoneytemp) - Double.parseDouble(quota)));
                                        Log.e("类型", "走这里2");
                                    }
                                }
                                //福利豆比苏鹰卡余额少 福利豆可以全额
                                else if (Double.parseDouble(quota) < Double.parseDouble(response.body().getData().get(pos).getBalance())
                                        && (Double.parseDouble(quota) >= Double.parseDouble(pay_money))) {
                                    // Quota below the card balance yet enough for the whole order:
                                    // the card id is cleared, so only the quota is sent.
                                    cards = "";
                                    check = 1;
                                    shijizhifu.setText("0.00");
                                } else if (Double.parseDouble(quota) < Double.parseDouble(response.body().getData().get(pos).getBalance())
                                        && (Double.parseDouble(quota) < Double.parseDouble(pay_money))) {
                                    cards = response.body().getData().get(pos).getId();
                                    check = 1;

                                    // When the card alone exceeds the order, the card amount shown
                                    // is pay minus quota; example: pay 40, quota 15, balance 50
                                    // shows 25.00.
                                    if (Double.parseDouble(response.body().getData().get(pos).getBalance()) > Double.parseDouble(pay_money)) {
                                        shijizhifu.setText("0.00");
                                        MeiTuanOrderActivity.this.sykmoney.setText("¥  " + String.format("%.2f",
                                                Double.parseDouble(pay_money) - Double.parseDouble(quota)));
                                    } else {
                                        Log.e("类型", "走这里3");
                                        // Otherwise the remainder after quota and card is clamped
                                        // at zero; pay 40, quota 15, balance 20 gives 5.00.
                                        shijizhifu.setText(String.format("%.2f", Math.max(0,
                                                Double.parseDouble(pay_money)
                                                        - Double.parseDouble(quota) - Double.parseDouble(response.body().getData().get(pos).getBalance()))));
                                    }
                                }
                            } else {//福利豆等于苏鹰卡余额时

                                // Equal quota and balance: both time strings are converted by
                                // TimeUtils with the same format code, and the one that ends
                                // earlier decides which is used first.
                                if (TimeUtils.string2Milliseconds(quotapasstime, 1) < TimeUtils.string2Milliseconds(response.body().getData().get(pos).getEnd_date(), 1)) {

                                    check = 1;
                                    if (Double.parseDouble(quota) - Double.parseDouble(sykmoneytemp) >= 0) {
                                        shijizhifu.setText("0.00");
                                    } else {
                                        cards = response.body().getData().get(pos).getId();
                                        Log.e("类型", "走这里4");
                                        shijizhifu.setText(String.format("%.2f", Double.parseDouble(sykmoneytemp) - Double.parseDouble(quota)));

                                    }

                                } else if (TimeUtils.string2Milliseconds(quotapasstime, 1) > TimeUtils.string2Milliseconds(response.body().getData().get(pos).getEnd_date(), 1)) {
                                    // The quota time is later than the card's end date, so the
                                    // card is used first; if it alone covers the order, check is
                                    // 0.
                                    cards = response.body().getData().get(pos).getId();
                                    if (Double.parseDouble(response.body().getData().get(pos).getBalance()) > Double.parseDouble(pay_money)) {
                                        check = 0;
                                        shijizhifu.setText("0.00");
                                        MeiTuanOrderActivity.this.sykmoney.setText("¥  " + String.format("%.2f",
                                                Double.parseDouble(pay_money)));
                                    } else {
                                        check = 1;
                                        Log.e("类型", "走这里5");
                                        shijizhifu.setText(String.format("%.2f", Double.parseDouble(pay_money) - Double.parseDouble(quota) - Double.parseDouble(response.body().getData().get(pos).getBalance())));
                                    }
                                } else {
                                    // Equal times are handled like an earlier quota time: the
                                    // quota is used, and the card id only when the quota cannot
                                    // cover the remainder.
                                    check = 1;
                                    if (Double.parseDouble(quota) - Double.parseDouble(sykmoneytemp) >= 0) {
                                        shijizhifu.setText("0.00");
                                    } else {
                                        cards = response.body().getData().get(pos).getId();
                                        Log.e("类型", "走这里6");
                                        shijizhifu.setText(String.format("%.2f", Double.parseDouble(sykmoneytemp) - Double.parseDouble(quota)));

                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchSuyingCardListBean> call, Throwable t) {

                    }
                });


            }
        } else {//没有选择福利豆
            // Quota off: check is always 0, and the payable amount depends only on the selected
            // cards.
            check = 0;
            if (pos != 999) {
                ApiClient.getApis_Mall().lists(AppContext.getInstance().getUserId_2(), "1").enqueue(new Callback<SearchSuyingCardListBean>() {
                    @Override
                    public void onResponse(Call<SearchSuyingCardListBean> call, Response<SearchSuyingCardListBean> response) {
                        Double sykmoney = Double.valueOf(0);

                        cards = response.body().getData().get(list_pos.get(0)).getId();
                        sykmoney = Double.parseDouble(response.body().getData().get(list_pos.get(0)).getBalance());
                        for (int i = 1; i < list_pos.size(); i++) {
                            cards = cards + "," + response.body().getData().get(list_pos.get(i)).getId();
                            Double balance = Double.parseDouble(response.body().getData().get(list_pos.get(i)).getBalance());
                            sykmoney += balance;
                        }
                        // Cards covering the order show the pay amount as deducted; example: pay
                        // 30, balances 20 and 15 give 0.00 to pay and ¥ 30.00.
                        if (Double.parseDouble(pay_money) - sykmoney <= 0) {
                            shijizhifu.setText("0.00");
                            MeiTuanOrderActivity.this.sykmoney.setText("¥  " + String.format("%.2f", Double.parseDouble(pay_money)));
                        } else {
                            MeiTuanOrderActivity.this.sykmoney.setText("¥ " + String.format("%.2f", sykmoney));
                            Log.e("类型", "走这里7");

                            shijizhifu.setText("" + String.format("%.2f", Double.parseDouble(pay_money) - sykmoney));

                        }


                    }

                    @Override
                    public void onFailure(Call<SearchSuyingCardListBean> call, Throwable t) {

                    }
                });
            } else {
                // No cards and no quota: the full pay amount is shown.
                Log.e("类型B", "4");
                shijizhifu.setText(pay_money);
            }

        }


    }

    /**
     * ButterKnife binds after super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }


}
