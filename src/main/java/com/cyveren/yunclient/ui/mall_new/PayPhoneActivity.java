/*
 * Runs checkout for a mall order. initData reads the order amounts from the intent, submit asks
 * the type's cashier endpoint for a number, and startPay sends the amount to Alipay or WeChat.
 * Every route ends in success, which posts two EventBus events, opens PaySuccessActivity and
 * closes this screen. Success can arrive from a PayUtils listener, from afterPaySuccess_Alipay, or
 * from a WechatPayEvent delivered on the main thread. For that last route the activity stays
 * registered with EventBus from setContentView until onDestroy. The inherited price field carries
 * the amount to charge from initData to startPay and success.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.entity.WechatPayEvent;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.event.CurrentType;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.entity.mall.PayPhone;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.mall.order.PaySuccessActivity;
import com.cyveren.yunclient.ui.base.BasePayMobileActivity;
import com.cyveren.yunclient.ui.view.DialogLeave;
import com.cyveren.yunclient.util.PayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checkout screen. goodstype, read from the "type" extra, decides where the amounts come from,
 * which cashier endpoint submit calls and which Alipay order endpoint startPay uses (types 2
 * and 4 have none, and build their Alipay order in the app with pay_alipay).
 */
public class PayPhoneActivity extends BasePayMobileActivity {

    /**
     * Order number sent to every cashier and payment call. It is also copied into the inherited
     * orderId.
     */
    private String ordernum;
    @BindView(R.id.flddk)
    TextView flddk;

    private String card_use;
    /**
     * Raw value of the type extra, compared as a string throughout. The branches cover "1" to "5".
     */
    private String goodstype;
    private int type;
    private String total_price;
    /**
     * Deduction amount shown in flddk.
     */
    private String wquota_use;
    /**
     * Amount left after deductions for types 1, 3, 4 and 5. It becomes price.
     */
    private String pay_money;
    /**
     * JSON text of a PayPhone, read only for types 1, 3, 4 and 5.
     */
    private String payPhone;
    /**
     * Order_id and ticket are filled only for type 2. Otherwise they stay null when passed on to
     * the success screen.
     */
    private String ticket;
    private String shijizhifu;
    private String Order_id;
    /**
     * Whether type 2 uses the deduction. It is read with a false default, so it is never null.
     */
    private Boolean useFulidou;
    @BindView(R.id.sfje)
    TextView sfje;
    @BindView(R.id.fld)
    RelativeLayout fld;
    @BindView(R.id.sykdk)
    TextView sykdk;
    @BindView(R.id.syk)
    RelativeLayout syk;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.checkbox_alipay)
    CheckBox mCheckboxAlipay;
    @BindView(R.id.checkbox_wechat)
    CheckBox mCheckboxWechat;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_pay_phone);
        // Registered here so afterPaySuccess_Wx can receive WechatPayEvent. onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initData(Bundle bundle) {
        initTitle("收银台");
        goodstype = getIntent().getStringExtra("type");
        // Types 1, 3, 4 and 5 carry all amounts in one JSON extra, while type 2 carries them as
        // separate extras. A type outside 1 to 5 fills nothing, and submit then sends no request.
        if (goodstype.equals("1") || goodstype.equals("3")||goodstype.equals("4")||goodstype.equals("5")) {
            payPhone = getIntent().getStringExtra("payPhone");
            Gson gson = new Gson();
            // The local PayPhone shadows the String field, hence this.payPhone for the JSON text.
            PayPhone payPhone = gson.fromJson(this.payPhone, new TypeToken<PayPhone>() {
            }.getType());
            ordernum = payPhone.getOrdernum();
            orderId = ordernum;
            total_price = payPhone.getTotal_price();
            wquota_use = payPhone.getWquota_use();
            pay_money = payPhone.getPay_money();
            type = payPhone.getType();
            card_use = payPhone.getCard_use();

            mMoney.setText(total_price);
            sykdk.setText(card_use);
            Log.e("类型re", ordernum);
            // Rows are hidden only on the exact text "0.00", so a value such as "0" keeps the row
            // visible.
            if (wquota_use.equals("0.00"))
                fld.setVisibility(View.GONE);
            if (card_use.equals("0.00"))
                syk.setVisibility(View.GONE);
            // The amount charged is pay_money, while mMoney shows the total before deductions.
            price = pay_money;
            flddk.setText(wquota_use);
            sfje.setText(price);


        } else if (goodstype.equals("2")) {
            // Type 2 has no JSON, so type is set directly.
            type = 2;

            shijizhifu = getIntent().getStringExtra("shijizhifu");
            wquota_use = getIntent().getStringExtra("quota");
            ordernum = getIntent().getStringExtra("orderno");
            orderId = ordernum;
            total_price = getIntent().getStringExtra("total_price");
            Order_id = getIntent().getStringExtra("Order_id");
            ticket = getIntent().getStringExtra("Ticket");

            useFulidou = getIntent().getBooleanExtra("isfulidou", false);
            // price is the Alipay amount, shijizhifu, even when the display below shows
            // total_price as payable.
            price = shijizhifu + "";//支付宝支付金额
            mMoney.setText(total_price);//总金额
            flddk.setText("0.00");
            // Default display without deduction: zero deduction and the full total payable.
            sfje.setText(total_price);

            // With the deduction in use, the payable line switches to price, and when shijizhifu
            // is "0.00" the deduction line shows the whole total. Example: total_price "50.00" and
            // shijizhifu "0.00" give a deduction of 50.00 and a payable amount of 0.00.
            if (useFulidou) {
                if (shijizhifu.equals("0.00"))
                    wquota_use = total_price;
                flddk.setText(wquota_use);

                sfje.setText(price);
            }
        }
    }


    /**
     * 提交订单
     */
    @OnClick(R.id.submit)
    public void submit() {
        // Each branch below dismisses this dialog in its callbacks, on both success and failure.
        showLoadingDialog();
        // The five branches differ only in the cashier endpoint. Each sends the user id and order
        // number and shows a toast on an empty body or on any code other than 200. Otherwise it
        // reads data as a number.
        if (goodstype.equals("1")) {
            ApiClient.getApis1_2().cashier(AppContext.getInstance().getUserId_2(), ordernum).enqueue(new Callback<BaseMode>() {
                @Override
                public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                    dismissLoadingDialog();
                    if (response.body() == null) {
                        showToast("网络异常，请稍后重试");
                        return;
                    }
                    if (response.body().getCode() != 200) {
                        showToast(response.body().getMessage());
                        return;
                    }
                    // Above zero leads to startPay. Zero or less skips online payment and calls
                    // success with a fixed label, which the success screen shows as the payment
                    // type.
                    double card = (double) response.body().getData();

                    if (card > 0) {
                        startPay();
                    } else {
                        success("福利豆");
                    }
                }

                @Override
                public void onFailure(Call<BaseMode> call, Throwable t) {
                    dismissLoadingDialog();
                    showToast("网络异常，请稍后重试");
                }
            });
        } else if (goodstype.equals("2")) {
            // Same handling as type 1, against the type-2 endpoint.
            ApiClient.getApis1_2().didicashier(AppContext.getInstance().getUserId_2(), ordernum).enqueue(new Callback<BaseMode>() {
                @Override
                public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                    dismissLoadingDialog();
                    if (response.body() == null) {
                        showToast("网络异常，请稍后重试");
                        return;
                    }
                    if (response.body().getCode() != 200) {
                        showToast(response.body().getMessage());
                        return;
                    }
                    double card = (double) response.body().getData();
                    if (card > 0) {
                        startPay();
                    } else {
                        success("福利豆");
                    }
                }

                @Override
                public void onFailure(Call<BaseMode> call, Throwable t) {
                    dismissLoadingDialog();
                    showToast("网络异常，请稍后重试");
                }
            });
        } else if (goodstype.equals("3")) {
            ApiClient.getApis1_2().oilcashier(AppContext.getInstance().getUserId_2(), ordernum).enqueue(new Callback<BaseMode>() {
                @Override
                public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                    dismissLoadingDialog();
                    if (response.body() == null) {
                        showToast("网络异常，请稍后重试");
                        return;
                    }
                    if (response.body().getCode() != 200) {
                        showToast(response.body().getMessage());
                        return;
                    }
                    double card = (double) response.body().getData();
                    if (card > 0) {
                        startPay();
                    } else {
                        success("福利豆");
                    }
                }

                @Override
                public void onFailure(Call<BaseMode> call, Throwable t) {
                    dismissLoadingDialog();
                    showToast("网络异常，请稍后重试");
                }
            });
        } else if (goodstype.equals("4")) {
            ApiClient.getApis1_2().Wartercoalcashier(AppContext.getInstance().getUserId_2(), ordernum).enqueue(new Callback<BaseMode>() {
                @Override
                public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                    dismissLoadingDialog();
                    if (response.body() == null) {
                        showToast("网络异常，请稍后重试");
                        return;
                    }
                    if (response.body().getCode() != 200) {
                        showToast(response.body().getMessage());
                        return;
                    }
                    double card = (double) response.body().getData();
                    if (card > 0) {
                        startPay();
                    } else {
                        success("福利豆");
                    }
                }

                @Override
                public void onFailure(Call<BaseMode> call, Throwable t) {
                    dismissLoadingDialog();
                    showToast("网络异常，请稍后重试");
                }
            });
        } else if (goodstype.equals("5")) {
            ApiClient.getApis1_2().Traincashier(AppContext.getInstance().getUserId_2(), ordernum).enqueue(new Callback<BaseMode>() {
                @Override
                public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                    dismissLoadingDialog();
                    if (response.body() == null) {
                        showToast("网络异常，请稍后重试");
                        return;
                    }
                    if (response.body().getCode() != 200) {
                        showToast(response.body().getMessage());
                        return;
                    }
                    double card = (double) response.body().getData();
                    if (card > 0) {
                        startPay();
                    } else {
                        success("福利豆");
                    }
                }

                @Override
                public void onFailure(Call<BaseMode> call, Throwable t) {
                    dismissLoadingDialog();
                    showToast("网络异常，请稍后重试");
                }
            });
        }
    }

    /**
     * Only the Alipay box is tested, so anything not Alipay goes to WeChat through pay_wx with
     * goodstype.
     */
    public void startPay() {
        if (mCheckboxAlipay.isChecked()) {
            if (goodstype.equals("1")) {
                // For types 1, 3 and 5 the server builds the Alipay order for ordernum and price.
                // Its data, as a string, goes to PayUtils, whose PaySuccess leads to success with
                // an empty label, so the label then comes from the checked box.
                ApiClient.getApis1_2().MobileAlipay(ordernum, price).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body() == null) {
                            showToast("网络异常，请稍后重试");
                            return;
                        }
                        PayUtils payUtils = new PayUtils();
                        payUtils.pay(mContext, String.valueOf(response.body().getData()));
                        payUtils.setLisenter(new PayUtils.PayStatusLisenter() {
                            @Override
                            public void ShowMessage(String message) {
                                showToast(message);
                            }

                            @Override
                            public void PaySuccess() {
                                success("");
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        showToast("网络异常，请稍后重试");
                    }
                });
            } else if (goodstype.equals("3")) {
                ApiClient.getApis1_2().OliAlipay(ordernum, price).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body() == null) {
                            showToast("网络异常，请稍后重试");
                            return;
                        }
                        PayUtils payUtils = new PayUtils();
                        payUtils.pay(mContext, String.valueOf(response.body().getData()));
                        payUtils.setLisenter(new PayUtils.PayStatusLisenter() {
                            @Override
                            public void ShowMessage(String message) {
                                showToast(message);
                            }

                            @Override
                            public void PaySuccess() {
                                success("");
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        showToast("网络异常，请稍后重试");
                    }
                });
            }else if(goodstype.equals("5")){
                // This endpoint is typed with a String payload, and String.valueOf handles it the
                // same way as the other two.
                ApiClient.getApis1_2().TicketAlipay(ordernum,price).enqueue(new Callback<BaseResponse<String>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                        if (response.body() == null) {
                            showToast("网络异常，请稍后重试");
                            return;
                        }
                        PayUtils payUtils = new PayUtils();
                        payUtils.pay(mContext, String.valueOf(response.body().getData()));
                        payUtils.setLisenter(new PayUtils.PayStatusLisenter() {
                            @Override
                            public void ShowMessage(String message) {
                                showToast(message);
                            }

                            @Override
                            public void PaySuccess() {
                                success("");
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                        showToast("网络异常，请稍后重试");
                    }
                });
            } else {
                pay_alipay(goodstype);
            }


        } else {
            pay_wx(goodstype);
        }
    }

    /**
     * pay1 and pay2 keep the two boxes mutually exclusive, which startPay relies on.
     */
    @OnClick(R.id.pay1)
    public void pay1() {
        mCheckboxAlipay.setChecked(true);
        mCheckboxWechat.setChecked(false);
    }

    @OnClick(R.id.pay2)
    public void pay2() {
        mCheckboxAlipay.setChecked(false);
        mCheckboxWechat.setChecked(true);
    }

    @Override
    public void afterPaySuccess_Alipay() {

        // Ends checkout with the label taken from the checked payment box.
        success();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterPaySuccess_Wx(WechatPayEvent event) {
        // Only code 0 continues. Any other code leaves this screen open.
        if (event.getCode() == 0) {
            success();
        }
    }

    public void success() {
        success("");
    }

    /**
     * An empty type2 means an online payment, so the label follows the Alipay box; any other text
     * is used as the label as given. finish runs after the new screen starts, so back from the
     * success screen does not return to checkout.
     */
    public void success(String type2) {
        // Both events are posted with fixed values for other subscribers.
        EventBus.getDefault().post(new CurrentType("4"));
        EventBus.getDefault().post(new EventId(100));
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(type2)) {
            if (mCheckboxAlipay.isChecked())
                bundle.putString("type", "支付宝");
            else
                bundle.putString("type", "微信");
        } else {
            bundle.putString("type", type2);
        }
        // money is price, the charged amount, not the order total.
        bundle.putString("money", price + "");
        bundle.putString("typee", goodstype);
        // Order_id and Ticket are null unless goodstype is "2".
        bundle.putString("Order_id", Order_id);
        bundle.putString("Ticket", ticket);
        gotoActivity(PaySuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation: the left button stays on this screen, and the right one runs
        // the normal back behaviour.
        DialogLeave dialogLeave = new DialogLeave(mContext);
        dialogLeave.setDialogCallback(new DialogLeave.Dialogcallback() {
            @Override
            public void clickLeft() {
                dialogLeave.dismiss();
            }

            @Override
            public void clickRight() {
                dialogLeave.dismiss();
                PayPhoneActivity.super.onBackPressed();
            }
        });
        dialogLeave.show();
    }

    @Override
    protected void onTitleBackPressed() {
        // Same confirmation for the title bar's back button.
        DialogLeave dialogLeave = new DialogLeave(mContext);
        dialogLeave.setDialogCallback(new DialogLeave.Dialogcallback() {
            @Override
            public void clickLeft() {
                dialogLeave.dismiss();
            }

            @Override
            public void clickRight() {
                dialogLeave.dismiss();
                PayPhoneActivity.super.onTitleBackPressed();
            }
        });
        dialogLeave.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in setContentView, so a destroyed screen receives no more
        // WechatPayEvents.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers through PayPhoneActivity_ViewBinding,
        // searching from the window's decor view.
        ButterKnife.bind(this);
    }
}
