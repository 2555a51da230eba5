/*
 * Shows an order confirmation screen that works out what is left to pay after selected
 * stored-value cards and a quota balance are applied, then confirms the order. initData loads the
 * order in one of two ways: it decodes the part of a url extra after "encode=" and asks the
 * server, or it reads the values straight from intent extras. It also fetches the quota's time
 * separately. Selected cards arrive as indices into the server's card list, with 999 meaning none,
 * and each recalculation refetches that list and sums the chosen balances. rule() recomputes the
 * shown amounts, the card ids and the check flag, which confirm sends before opening the payment
 * screen.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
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

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Amounts are held as strings from the server or from extras and parsed with Double.parseDouble
 * wherever they are used, so a null or non-numeric pay_money or quota throws inside whichever
 * callback or listener parses it.
 */
public class TestActivity extends BaseActivity {

    /**
     * Card row. Its click handler in initData opens the card picker, carrying the current order
     * state.
     */
    RelativeLayout suyingcard;

    /**
     * Position of the first selected card in the card list response, or 999 when no card is
     * selected. Every card-related branch tests this value first.
     */
    private int pos;
    private String url;
    /**
     * Comma-joined ids of the selected cards, for example "12,15". It is empty until a card list
     * response fills it, and it is sent as it stands to payConfirm.
     */
    private String cards;
    private String pay_money;
    private String infomation;
    private String orderno;
    private String start_place;
    private String end_place;
    /**
     * Quota balance as a decimal string. The switch treats null or "0.00" as nothing to spend.
     */
    private String quota;
    /**
     * Time string from the user_quota call. rule compares it with a card's end date only when the
     * quota equals that card's balance.
     */
    private String quotapasstime;
    /**
     * pay_money minus the summed card balances, formatted to two decimals. It is negative when the
     * cards exceed the order.
     */
    private String sykmoneytemp;
    Switch switchCompat;
    /**
     * Whether the quota is applied. It is restored from the "i" extra and flipped by the switch.
     */
    private boolean useFuliDou;
    /**
     * Flag sent to payConfirm with the order. It is reset to 0 on load and whenever the quota is
     * off, and rule sets it per branch when the quota is on.
     */
    private int check;
    /**
     * Positions of the selected cards in the card list response, in the order received.
     */
    private ArrayList<Integer> list_pos = new ArrayList<>();
    /**
     * Checkbox state from the card picker, handed back to it unchanged.
     */
    private ArrayList<String> checkboxs = new ArrayList<>();
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_didiorder);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("确认订单");
        cards="";
        Intent intent = getIntent();
        //接受从苏鹰卡列表获取的数据,这是打算使用福利豆的部分
        list_pos = intent.getIntegerArrayListExtra("list_pos");
        checkboxs = intent.getStringArrayListExtra("check_boxs");
        useFuliDou = intent.getBooleanExtra("i", false);
        //返回数据的第一个数据
        if (list_pos == null) {
            list_pos = new ArrayList<>();
            list_pos.add(999);
        } else if (list_pos.size() == 0) {
            list_pos = new ArrayList<>();
            list_pos.add(999);
        }
        // Both a null list and an empty list become [999], so get(0) always exists and pos alone
        // tells whether any card was chosen.
        pos = list_pos.get(0);
        url = intent.getStringExtra("url");
        // Only the quota's time is kept from this response. It is filled asynchronously and
        // independently of the order requests below, so quotapasstime is null until it returns.
        ApiClient.getApis_Mall().user_quota(getUid()).enqueue(new Callback<QuotaBean>() {
            @Override
            public void onResponse(Call<QuotaBean> call, Response<QuotaBean> response) {
                quotapasstime = response.body().getData().getTime();
            }

            @Override
            public void onFailure(Call<QuotaBean> call, Throwable t) {

            }
        });
        //如果url不为空,则从url中解析订单数据
        if (url != null) {
            // The payload is everything after "encode=", and the 7 is that marker's length. For
            // example, "...?encode=a%3D1" yields "a%3D1".
            int index = url.indexOf("encode=");
            infomation = url.substring(index + 7);
            Log.e("解析返回数据infomation", infomation);
            String str2 = null;
            try {
                // URL-decoding as UTF-8 turns "a%3D1" into "a=1", which is what payOrder receives.
                str2 = new String(URLDecoder.decode(infomation, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Log.e("解析返回数据str2", str2);
            // The decoded payload is posted with the user id. The response fills the order fields
            // and labels, sets the remainder to the full price and starts with check 0 until rule
            // runs.
            ApiClient.getApis1_2().payOrder(AppContext.getInstance().getUserId_2(), str2).enqueue(new Callback<PayOrder>() {
                @Override
                public void onResponse(Call<PayOrder> call, Response<PayOrder> response) {
                    orderno = response.body().getData().getOrder_no();
                    Log.e("类型", orderno);
                    start_place = response.body().getData().getStart_place();
                    start.setText(start_place);
                    end_place = response.body().getData().getEnd_place();
                    end.setText(end_place);
                    pay_money = response.body().getData().getPay_money();
                    money.setText(pay_money);
                    quota = response.body().getData().getQuota();
                    shijizhifu.setText(pay_money);
                    check = 0;
                    ordermonty.setText("福利豆额度(" + quota + ")");
                }

                @Override
                public void onFailure(Call<PayOrder> call, Throwable t) {

                }
            });
        } else {
            // The extra keys read here match the bundle that the card row builds, so this branch
            // can rebuild the screen from that bundle.
            Intent intent1 = getIntent();
            orderno = intent1.getStringExtra("order_no");
            start_place = intent1.getStringExtra("start_place");
            end_place = intent1.getStringExtra("end_place");
            pay_money = intent1.getStringExtra("price");
            quota = intent1.getStringExtra("quota");
            start.setText(start_place);
            end.setText(end_place);
            money.setText(pay_money);
            shijizhifu.setText(pay_money);
            check = 0;
            ordermonty.setText("福利豆额度(" + quota + ")");
        }
        /*取出pos值的时候，取出苏鹰卡的金额，获取ID*/
        if (pos != 999) {
            // Sums the balances of every selected position and joins their ids. For example, with
            // pay_money "50.00" and balances 20 and 10, cards becomes "id0,id1" and the sum is 30.
            ApiClient.getApis_Mall().lists(AppContext.getInstance().getUserId_2(), "1")
                    .enqueue(new Callback<SearchSuyingCardListBean>() {
                        @Override
                        public void onResponse(Call<SearchSuyingCardListBean> call, Response<SearchSuyingCardListBean> response) {
                            cards = response.body().getData().get(list_pos.get(0)).getId();
                            Double sub = Double.parseDouble(response.body().getData().get(list_pos.get(0)).getBalance());
                            for (int i = 1; i < list_pos.size(); i++) {
                                cards += "," + response.body().getData().get(list_pos.get(i)).getId();
                                sub += Double.parseDouble(response.body().getData().get(list_pos.get(i)).getBalance());
                            }
                            // Continuing the example, sykmoneytemp is "20.00". The card label
                            // shows "¥ 30.00" and the remainder shows "20.00".
                            sykmoneytemp = String.format("%.2f", Double.parseDouble(pay_money) - sub);
                            if (Double.parseDouble(sykmoneytemp) >= 0) {
                                sykmoney.setText("¥ " + String.format("%.2f", sub));
                                Log.e("类型", "走这里8");
                                shijizhifu.setText(sykmoneytemp);
                                if (useFuliDou) {
                                    // With the quota on, a quota of 25 covers the 20 left and the
                                    // remainder shows "0.00". A quota of 15 leaves 50 - 30 - 15 =
                                    // "5.00".
                                    if (Double.parseDouble(quota) >= Double.parseDouble(sykmoneytemp)) {
                                        shijizhifu.setText("0.00");
                                    } else if (Double.parseDouble(quota) < Double.parseDouble(sykmoneytemp)) {
                                        shijizhifu.setText(String.format("%.2f", Double.parseDouble(pay_money) - sub - Double.parseDouble(quota)));
                                    }
                                }
                            } else {
                                // The cards exceed the order, for example balances summing to 60
                                // against 50. The card label is capped at the price, "¥ 50.00",
                                // and nothing is left to pay.
                                sykmoney.setText("¥ " + String.format("%.2f", Double.parseDouble(pay_money)));
                                shijizhifu.setText("0.00");
                            }
                            sykmoney.setTextColor(Color.BLACK);
                            // rule refetches the list and may overwrite the amounts just set,
                            // along with check and cards.
                            if (useFuliDou) {
                                rule();
                            }
                        }

                        @Override
                        public void onFailure(Call<SearchSuyingCardListBean> call, Throwable t) {

                        }
                    });
            // This runs before the request returns, so the label is blank until the callback above
            // fills it.
            sykmoney.setText("");
        }
        // The switch state carried back from the card list through extra "i" is reapplied here, or
        // in the card callback above when a card is chosen, so the amounts include the quota again.
        if (useFuliDou && pos == 999) {
            rule();
        }


        // The state is restored before the listener is attached, so this call does not run the
        // toggle logic.
        switchCompat.setChecked(useFuliDou);
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The field is flipped rather than read from isChecked. The guards below force it
                // back to false.
                useFuliDou = !useFuliDou;
                //判断福利豆是否有额度,如果余额为0不可以选择使用
                if (quota == null || quota.equals("0.00")) {
                    showToast("福利豆为0不能使用");
                    switchCompat.setChecked(false);
                    useFuliDou = false;
                } else if (shijizhifu.getText().toString().equals("0.00") && useFuliDou) {
                    showToast("您选择的苏鹰卡足已抵扣订单金额");
                    switchCompat.setChecked(false);
                    useFuliDou = false;
                } else {
                    // Recomputes the amounts for the new state, on or off.
                    rule();
                }
            }
        });
        suyingcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果使用福利豆且福利豆足以抵扣订单,并且未选择苏鹰卡
                if ((useFuliDou && Double.parseDouble(pay_money) - Double.parseDouble(quota) <= 0) && pos == 999) {
                    showToast("您选择的福利豆足已抵扣订单金额");
                    return;
                }
                // Fetches the list only to choose between the empty-list screen and the picker.
                ApiClient.getApis_Mall().lists(AppContext.getInstance().getUserId_2(), "1")
                        .enqueue(new Callback<SearchSuyingCardListBean>() {
                            @Override
                            public void onResponse(Call<SearchSuyingCardListBean> call, Response<SearchSuyingCardListBean> response) {
                                if (response.body().getData().size() == 0) {
                                    gotoActivity(SuyingCardNullActivity.class);
                                } else {
                                    // Carries the whole order state, including the current
                                    // selection and the switch under "i", so initData can restore
                                    // it from extras.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("price", pay_money);
                                    bundle.putString("start_place", start_place);
                                    bundle.putString("end_place", end_place);
                                    bundle.putString("quota", quota);
                                    bundle.putString("order_no", orderno);
                                    bundle.putString("source", "");
                                    bundle.putBoolean("i", useFuliDou);

                                    bundle.putStringArrayList("check_boxs", checkboxs);
                                    bundle.putIntegerArrayList("list_pos", list_pos);
                                    gotoActivity(SuyingCardListActivity.class, bundle);
                                    // Closes this screen after the picker starts. The order state
                                    // now travels only in the bundle.
                                    TestActivity.this.finish();
                                }
                            }

                            @Override
                            public void onFailure(Call<SearchSuyingCardListBean> call, Throwable t) {

                            }
                        });

            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the check and cards values current at the tap. Both are set in
                // asynchronous callbacks, so they reflect the last recalculation that has
                // returned.
                ApiClient.getApis1_2().payConfirm(AppContext.getInstance().getUserId_2(), orderno, check, cards)
                        .enqueue(new Callback<DiDiPay>() {
                            @Override
                            public void onResponse(Call<DiDiPay> call, Response<DiDiPay> response) {
                                // A non-success status or an empty body is handled the same way as
                                // a network failure.
                                if (!response.isSuccessful() || response.body() == null) {
                                    showToast("确认订单失败");
                                    return;
                                }
                                // Forwards the amounts as the shown label text, so sykmoney keeps
                                // its "¥" prefix and may be blank if no card list has returned.
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putString("total_price", pay_money);
                                bundle.putString("sykmoney", sykmoney.getText().toString());
                                bundle.putString("shijizhifu", shijizhifu.getText().toString());
                                bundle.putString("quota", quota);
                                bundle.putString("orderno", orderno);
                                bundle.putBoolean("isfulidou", useFuliDou);
                                gotoActivity(PayPhoneActivity.class, bundle);
                            }

                            @Override
                            public void onFailure(Call<DiDiPay> call, Throwable t) {
                                showToast("确认订单失败");
                            }
                        });
            }
        });
    }


    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and are null before that.
     */
    @BindView(R.id.title_)
    TextView title;
    @BindView(R.id.back_title_)
    TextView backTitle;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.img_back)
    RelativeLayout imgBack;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.rel_info)
    RelativeLayout relInfo;
    @BindView(R.id.moneyPre)
    TextView moneyPre;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.rel_info1)
    RelativeLayout relInfo1;
    @BindView(R.id.infomoney)
    RelativeLayout infomoney;
    @BindView(R.id.fulidou)
    RelativeLayout fulidou;
    @BindView(R.id.sykmoney)
    TextView sykmoney;
    @BindView(R.id.shijizhifu)
    TextView shijizhifu;
    @BindView(R.id.reallypay)
    RelativeLayout reallypay;
    @BindView(R.id.confirm)
    RelativeLayout confirm;
    @BindView(R.id.tempImg)
    ImageView tempImg;
    @BindView(R.id.headerImg)
    ImageView headerImg;
    @BindView(R.id.levelImg)
    ImageView levelImg;
    @BindView(R.id.haha1)
    TextView haha1;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.ordermonty)
    TextView ordermonty;

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and fills every @BindView field.
        ButterKnife.bind(this);
    }


    /**
     * Recomputes the remainder label, sykmoney, cards and check from useFuliDou, pos and list_pos.
     * Without cards it works synchronously; with cards it refetches the card list and updates the
     * views in the callback.
     */
    private void rule() {
        if (useFuliDou) {
            if (pos == 999) {
                check = 1;
                // Quota only. For example, pay 50 and quota 15 give "35.00", while quota 60 gives
                // -10, which is shown as "0.00".
                String fuli = String.format("%.2f", Double.parseDouble(pay_money) - Double.parseDouble(quota));
                if (Double.parseDouble(fuli) >= 0) {
                    shijizhifu.setText(fuli);
                } else {
                    shijizhifu.setText("0.00");
                }
            } else {
                ApiClient.getApis_Mall().lists(AppContext.getInstance().getUserId_2(), "1")
                        .enqueue(new Callback<SearchSuyingCardListBean>() {
                            @Override
                            public void onResponse(Call<SearchSuyingCardListBean> call, Response<SearchSuyingCardListBean> response) {
                                // Same summing as in initData: cards starts from the first
                                // position and each further position adds ", id" and its balance.
                                Double subble = 0.00;
                                cards = response.body().getData().get(list_pos.get(0)).getId();
                                subble = Double.parseDouble(response.body().getData().get(list_pos.get(0)).getBalance());
                                for (int i = 1; i < list_pos.size(); i++) {
                                    cards += "," + response.body().getData().get(list_pos.get(i)).getId();
                                    subble += Double.parseDouble(response.body().getData().get(list_pos.get(i)).getBalance());
                                }
                                sykmoneytemp = String.format("%.2f", Double.parseDouble(pay_money) - subble);
                                // Two or more cards. For example, pay 50 with balances 20 + 10
                                // leaves 20. A quota of 15 shows "5.00" and a quota of 25 shows
                                // "0.00", with check 1 in both cases.
                                if (list_pos.size() >= 2) {
                                    sykmoney.setText("¥ " + String.format("%.2f", subble));
                                    check = 0;
                                    if (Double.parseDouble(sykmoneytemp) >= 0) {
                                        if (Double.parseDouble(quota) - Double.parseDouble(sykmoneytemp) >= 0) {
                                            check = 1;
                                            shijizhifu.setText("0.00");
                                        } else {
                                            check = 1;
                                            shijizhifu.setText(String.format("%.2f", Double.parseDouble(sykmoneytemp) - Double.parseDouble(quota)));
                                        }
                                    } else {
                                        // Cards alone exceed the order, for example 40 + 20
                                        // against 50. The card label is capped at "¥ 50.00" and
                                        // check stays 0.
                                        shijizhifu.setText("0.00");
                                        sykmoney.setText("¥ " + String.format("%.2f", Double.parseDouble(pay_money)));
                                    }

                                } else {
                                    // Single card, so pos equals list_pos.get(0) here. The quota
                                    // is compared with that card's balance, and equal values fall
                                    // through to the expiry comparison.
                                    if (Double.parseDouble(quota) != Double.parseDouble(response.body().getData().get(pos).getBalance())) {
                                        Log.e("类型", sykmoneytemp);
                                        // Quota above the balance, but the card alone covers the
                                        // order. For example, pay 20, balance 30 and quota 40 give
                                        // "0.00" with check 0.
                                        if (Double.parseDouble(quota) > Double.parseDouble(response.body().getData().get(pos).getBalance()) && Double.parseDouble(sykmoneytemp) <= 0) {
                                            shijizhifu.setText("0.00");
                                            cards = response.body().getData().get(pos).getId();
                                            check = 0;

                                        } else if (Double.parseDouble(quota) > Double.parseDouble(response.body().getData().get(pos).getBalance()) && Double.parseDouble(sykmoneytemp) > 0) {
                                            // Quota above the balance, with some left after the
                                            // card. For example, pay 50 and balance 20 leave 30: a
                                            // quota of 25 gives "5.00" and a quota of 35 gives
                                            // "0.00".
                                            cards = response.body().getData().get(pos).getId();
                                            check = 1;
                                            if (Double.parseDouble(quota) - Double.parseDouble(sykmoneytemp) >= 0) {
                                                shijizhifu.setText("0.00");
                                                Log.e("类型", "走这里1");
                                            } else {
                                                shijizhifu.setText(String.format("%.2f", Double.parseDouble(sykmoneytemp) - Double.parseDouble(quota)));
                                                Log.e("类型", "走这里2");
                                            }
                                        } else if (Double.parseDouble(quota) < Double.parseDouble(response.body().getData().get(pos).getBalance()) && Double.parseDouble(quota) >= Double.parseDouble(pay_money)) {
                                            // Quota below the balance but at least the price, for
                                            // example pay 20, quota 25 and balance 40. Nothing is
                                            // left to pay and check is 1.
                                            check = 1;
                                            shijizhifu.setText("0.00");
                                        } else if (Double.parseDouble(quota) < Double.parseDouble(response.body().getData().get(pos).getBalance()) && Double.parseDouble(quota) < Double.parseDouble(pay_money)) {
                                            // Quota below both. With pay 50, quota 10 and balance
                                            // 60, the card exceeds the price, so the card label
                                            // shows 50 - 10 = "40.00". With balance 30, the
                                            // remainder is 50 - 10 - 30 = "10.00".
                                            cards = response.body().getData().get(pos).getId();
                                            check = 1;
                                            if (Double.parseDouble(response.body().getData().get(pos).getBalance()) > Double.parseDouble(pay_money)) {
                                                shijizhifu.setText("0.00");
                                                sykmoney.setText("¥  " + String.format("%.2f", Double.parseDouble(pay_money) - Double.parseDouble(quota)));
                                            } else {
                                                Log.e("类型", "走这里3");
                                                shijizhifu.setText(String.format("%.2f", Double.parseDouble(pay_money) - Double.parseDouble(quota) - Double.parseDouble(response.body().getData().get(pos).getBalance())));
                                            }

                                        }
                                    } else {
                                        // Quota and balance are equal, so the branch is chosen by
                                        // comparing the quota time with the card's end date. Both
                                        // are converted by TimeUtils.string2Milliseconds with the
                                        // same argument 1. For example, quota = balance = 20 and
                                        // pay 50 leave 30, and the remainder shows 30 - 20 =
                                        // "10.00".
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
                                            // The quota time is after the card's end date. With
                                            // quota = balance = 20 and pay 50, the balance does
                                            // not exceed the price, so the remainder is 50 - 20 -
                                            // 20 = "10.00" with check 1.
                                            cards = response.body().getData().get(pos).getId();
                                            if (Double.parseDouble(response.body().getData().get(pos).getBalance()) > Double.parseDouble(pay_money)) {
                                                check = 0;
                                                shijizhifu.setText("0.00");
                                                sykmoney.setText("¥  " + String.format("%.2f", Double.parseDouble(pay_money) - Double.parseDouble(quota)));
                                            } else {
                                                check = 1;
                                                Log.e("类型", "走这里5");
                                                shijizhifu.setText(String.format("%.2f", Double.parseDouble(pay_money) - Double.parseDouble(quota) - Double.parseDouble(response.body().getData().get(pos).getBalance())));
                                            }
                                        } else {
                                            // Equal times are computed the same way as an earlier
                                            // quota time.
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
        } else {
            // With the quota off, check is always 0 and only the card sum reduces the price.
            check = 0;
            if (pos != 999) {
                ApiClient.getApis_Mall().lists(AppContext.getInstance().getUserId_2(), "1")
                        .enqueue(new Callback<SearchSuyingCardListBean>() {
                            @Override
                            public void onResponse(Call<SearchSuyingCardListBean> call, Response<SearchSuyingCardListBean> response) {
                                cards = response.body().getData().get(list_pos.get(0)).getId();
                                Double b = Double.parseDouble(response.body().getData().get(list_pos.get(0)).getBalance());
                                for (int i = 1; i < list_pos.size(); i++) {
                                    cards += "," + response.body().getData().get(list_pos.get(i)).getId();
                                    b += Double.parseDouble(response.body().getData().get(list_pos.get(i)).getBalance());
                                }
                                // For example, pay 50 with a card sum of 30 shows "¥ 30.00" and
                                // "20.00". A sum of 60 caps the label at "¥  50.00" and shows
                                // "0.00".
                                if (Double.parseDouble(pay_money) - b <= 0) {
                                    shijizhifu.setText("0.00");
                                    sykmoney.setText("¥  " + String.format("%.2f", Double.parseDouble(pay_money)));
                                } else {
                                    sykmoney.setText("¥ " + String.format("%.2f", b));
                                    Log.e("类型", "走这里7");
                                    shijizhifu.setText("" + String.format("%.2f", Double.parseDouble(pay_money) - b));
                                }
                            }

                            @Override
                            public void onFailure(Call<SearchSuyingCardListBean> call, Throwable t) {
                            }
                        });
            } else {
                // No card and no quota, so the full price is due.
                shijizhifu.setText(pay_money);
            }
        }
    }
}
