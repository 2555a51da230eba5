/*
 * Runs a special-zone shopping cart screen in one of two modes chosen by the fromExchange extra:
 * an exchange cart backed by ShopCartBean and a pay-to-get cart backed by CartDaoBean, each with
 * its own adapter and its own network calls. On start it reads the extras, loads the cart, and
 * looks up the default delivery address, which reloads the cart once an address id is known.
 * Quantity edits go through AddShopGood or ChangItem, and each redraws the quota, welfare-bean and
 * extra-payment areas from the server's reply. Checkout opens a PromptDialog whose confirm action
 * submits the order and then leaves for a result or payment screen.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.mall.Address;
import com.cyveren.yunclient.entity.mall.CartDaoBean;
import com.cyveren.yunclient.entity.mall.CheckPayBean;
import com.cyveren.yunclient.entity.mall.NeedPayMore;
import com.cyveren.yunclient.entity.mall.QuotaBean;
import com.cyveren.yunclient.entity.mall.ShopCart;
import com.cyveren.yunclient.entity.mall.ShopCartBean;
import com.cyveren.yunclient.entity.mall.ShopGoodBean;
import com.cyveren.yunclient.entity.mall.SubmitBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.dialog.PromptDialog;
import com.cyveren.yunclient.ui.activity.mall.mine.AddressActivity;
import com.cyveren.yunclient.ui.activity.mall.order.PrePayActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.mall_new.PackageExchangeActivity;
import com.cyveren.yunclient.ui.shop.ui.activity.AdvancePayActivity;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Much of the view state here (the remaining or excess quota text, the welfare-bean row and the
 * extra-payment row) is rewritten by several callbacks: getData, getWelfare, AddShopGood,
 * ChangItem and the switch listener. Whichever reply arrives last decides what is shown. The
 * isenough flag written by those callbacks later picks the checkout dialog in payPrice.
 */
public class CompanyCartActivity extends BaseActivity {

    /**
     * Created only when fromExchange is true. In the other mode it stays null, and mPayGetAdapter
     * holds the rows instead.
     */
    private QuickAdapter mAdapter;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.layout_addaddress)
    RelativeLayout mLayoutAddaddress;
    @BindView(R.id.layoutHas)
    RelativeLayout mLayoutHas;
    private String ticket;//领取码
    private String aid;//企业
    private String pid;//设备型号id
    private double allEdu;//总额度
    /**
     * Stays null until getDefaultAddr finds an address with isdefault 1 or AddressActivity returns
     * one. It is sent with cart, quantity and submit requests, and bindClick refuses checkout
     * while it is empty.
     */
    private String rid;//地址id
    private boolean fromExchange;//是否是专项缘分兑换过来的
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.nodata)
    RelativeLayout mNodata;
    @BindView(R.id.data)
    LinearLayout mData;
    @BindView(R.id.edu)
    TextView mEdu;
    @BindView(R.id.actionGet)
    Button mActionGet;
    @BindView(R.id.quota)
    TextView quota;
    /**
     * Set only by the pay-to-get branch of getData. getWelfare and AddShopGood read its rest price
     * and welfare quota, so they rely on that load having finished.
     */
    private CartDaoBean cartBean;
    /**
     * Set only by the exchange branch of getData. Its message field carries the signed quota
     * balance as text, and getWelfare and ChangItem read from it.
     */
    private ShopCartBean shopCartBean;
    /**
     * True when the current cart fits within the quota. payPrice reads it to choose between the
     * direct-claim dialog and the pay-more dialog.
     */
    private boolean isenough;//额度用完没有
    private List<ShopCartBean.DataBean.GoodslistBean> goodslist;
    /**
     * Built from the chosen address and handed to PromptDialog so the user can confirm where goods
     * will be sent.
     */
    private String mAddressText;
    @BindView(R.id.order_money)
    TextView ordermoney;//福利豆
    @BindView(R.id.switchCompat)
    Switch switchCompat;//福利多的开关
    @BindView(R.id.tv_pay_price)
    TextView mTvPayPrice;
    @BindView(R.id.pay_price_layout)
    RelativeLayout mPayPriceLayout;
    @BindView(R.id.fu_layout)
    RelativeLayout mFuLayout;
    /**
     * Read only when building the PrePayActivity bundle in the exchange pay-more path. Nothing in
     * this class changes it from 1.
     */
    private int isconvert = 1;//默认1
    private static final int EXCHANGE_ACTIVITIES = 1;
    private static final int PAY_GET_MONEY = 2;
    /**
     * Created only when fromExchange is false. getData fills it with the flattened product list of
     * the pay-to-get cart.
     */
    private PayGetAdapter mPayGetAdapter;

    @Override
    protected void setContentView() {
        // BaseActivity's setContentView hook, which inflates the cart layout shared by both modes.
        setContentView(R.layout.activity_company_cart);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Extras from the launching screen. A missing fromExchange defaults to false, which
        // selects the pay-to-get mode and its adapter.
        aid = getIntent().getStringExtra("aid");
        pid = getIntent().getStringExtra("pid");
        ticket = getIntent().getStringExtra("ticket");
        allEdu = getIntent().getDoubleExtra("allEdu", 0);
        fromExchange = getIntent().getBooleanExtra("fromExchange", false);
        initTitle("专区购物车");
        // Exactly one adapter is created. Code that touches an adapter therefore checks
        // fromExchange first to avoid the null one.
        if (fromExchange) {
            mAdapter = new QuickAdapter();
            initNormalAdapter(mRecyclerview, 1, mAdapter);
        } else {
            mPayGetAdapter = new PayGetAdapter();
            initNormalAdapter(mRecyclerview, 1, mPayGetAdapter);
        }
        // Both calls are asynchronous, so getData may run first with rid still null.
        // getDefaultAddr then calls getData again once it finds a default address.
        getDefaultAddr();
        getData();
        // Toggling the welfare-bean switch triggers a different refresh in each mode. The exchange
        // cart is reloaded in full, because getData sends the switch state to the server. The
        // pay-to-get cart only asks for the new payable price.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (fromExchange) {
                    getData();
                } else {
                    // The last argument is always 1 here, because this branch runs only when
                    // fromExchange is false.
                    ApiClient.getApis1_3().CheckPayPrice(getUid(), aid, switchCompat.isChecked() ? 1 : 0, fromExchange ? 2 : 1).enqueue(new Callback<BaseMode<CheckPayBean>>() {
                        @Override
                        public void onResponse(Call<BaseMode<CheckPayBean>> call, Response<BaseMode<CheckPayBean>> response) {
                            CheckPayBean bean = response.body().getData();
                            // A pay price above zero shows the extra-payment row with that amount,
                            // for example "12.5" shows it with 12.5. Zero or less hides the row.
                            boolean isneedpay = Double.parseDouble(bean.getPay_price()) > 0 ? true : false;
                            if (isneedpay) {
                                mPayPriceLayout.setVisibility(View.VISIBLE);
                                mTvPayPrice.setText("¥ " + CommonUtil.formatDoule(bean.getPay_price()));
                            } else
                                mPayPriceLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(Call<BaseMode<CheckPayBean>> call, Throwable t) {

                        }
                    });
                }
            }
        });
    }


    /**
     * Reloads the cart for the current mode with the current rid. It is called again after address
     * changes, deletions and switch toggles, and every call shows the loading dialog, which the
     * callback dismisses.
     */
    public void getData() {
        showLoadingDialog();
        if (fromExchange) {
            // The switch state goes to the server as 1 or 0, so the returned pay_price already
            // reflects whether welfare beans are applied.
            ApiClient.getApis1_3().getShopCarList(getUid(), aid, rid, ticket, switchCompat.isChecked() ? 1 : 0).enqueue(new Callback<ShopCartBean>() {
                @Override
                public void onResponse(Call<ShopCartBean> call, Response<ShopCartBean> response) {
                    Log.i("走这里了吗", "true");
                    dismissLoadingDialog();
                    shopCartBean = response.body();
                    goodslist = response.body().getData().getGoodslist();
                    // An empty or missing goods list shows the no-data view and toasts the message
                    // field. In that case the message is not parsed as a number.
                    if (goodslist == null || goodslist.size() == 0) {
                        mNodata.setVisibility(View.VISIBLE);
                        mData.setVisibility(View.GONE);
                        showToast(shopCartBean.getMessage());
                    } else {
                        mData.setVisibility(View.VISIBLE);
                        mNodata.setVisibility(View.GONE);
                        // The message text is a signed balance. For example "30" is read as 30
                        // remaining and shows the remaining-quota label. "-20.5" counts as over
                        // quota and shows the absolute value 20.5 with the excess label. A balance
                        // of exactly 0 takes the over-quota path, because only values above 0
                        // count as enough.
                        isenough = Double.parseDouble(shopCartBean.getMessage()) > 0 ? true : false;
                        if (isenough) {
                            mPayPriceLayout.setVisibility(View.GONE);
                            mEdu.setText("¥" + CommonUtil.formatDoule(shopCartBean.getMessage()));
                            quota.setText("剩余额度");
                            mFuLayout.setVisibility(View.GONE);
                        } else {
                            quota.setText("超出额度");
                            double yue = Math.abs(Double.parseDouble(shopCartBean.getMessage()));
                            mEdu.setText("¥" + CommonUtil.formatDoule(yue));
                            mFuLayout.setVisibility(View.VISIBLE);
                            // With the switch on, getWelfare decides the extra-payment row after
                            // it fetches the bean balance. With the switch off, the server's
                            // pay_price is shown directly.
                            if (switchCompat.isChecked()) {
                                getWelfare();
                            } else {
                                mPayPriceLayout.setVisibility(View.VISIBLE);
                                mTvPayPrice.setText("¥ " + CommonUtil.formatDoule(shopCartBean.getData().getPay_price()));
                            }
                        }
                        mAdapter.setNewData(goodslist);
                    }
                    // Any non-empty msg in the data block is shown as a toast in addition to the
                    // messages above, whether or not the list was empty.
                    if (!TextUtils.isEmpty(shopCartBean.getData().getMsg()))
                        showToast(shopCartBean.getData().getMsg());
                }

                @Override
                public void onFailure(Call<ShopCartBean> call, Throwable t) {
                    Log.i("走这里了吗", t + "");
                    dismissLoadingDialog();
                    showToast("网络异常，请稍后重试");
                }
            });
        } else {
            // Pay-to-get cart load. A reply code other than 200 only shows the server message and
            // leaves the previous list and labels in place.
            ApiClient.getApis1_3().cartDo(getUid(), aid, rid).enqueue(new Callback<BaseMode<CartDaoBean>>() {
                @Override
                public void onResponse(Call<BaseMode<CartDaoBean>> call, Response<BaseMode<CartDaoBean>> response) {
                    dismissLoadingDialog();
                    if (response.body().getCode() != 200) {
                        showToast(response.body().getMessage());
                    } else {
                        cartBean = response.body().getData();
                        // Flattens the nested product lists of every group into one list for the
                        // adapter. For example, groups holding 2 and 3 products give 5 rows.
                        List<CartDaoBean.ListBean.ProductBean> products = new ArrayList<>();
                        for (int i = 0; i < cartBean.getList().size(); i++) {
                            for (int j = 0; j < cartBean.getList().get(i).getProduct().size(); j++) {
                                products.add(cartBean.getList().get(i).getProduct().get(j));
                            }
                        }
                        mPayGetAdapter.setNewData(products);
                        if (products.size() == 0) {
                            mNodata.setVisibility(View.VISIBLE);
                            mData.setVisibility(View.GONE);
                        } else {
                            mData.setVisibility(View.VISIBLE);
                            mNodata.setVisibility(View.GONE);
                            // In this mode a positive pay_price means the cart exceeds the quota.
                            // isenough is first set from that test and then flipped, so it ends
                            // false when something must be paid and true otherwise.
                            isenough = Double.parseDouble(cartBean.getPay_price()) > 0 ? true : false;
                            if (isenough) {
                                isenough = false;
                                quota.setText("超出额度");
                                mEdu.setText("¥" + CommonUtil.formatDoule(cartBean.getRestPrice()));
                                mFuLayout.setVisibility(View.VISIBLE);
                                // As in the exchange branch, the switch decides whether getWelfare
                                // or the rest price fills the extra-payment row.
                                if (switchCompat.isChecked()) {
                                    getWelfare();
                                } else {
                                    mPayPriceLayout.setVisibility(View.VISIBLE);
                                    mTvPayPrice.setText("¥ " + CommonUtil.formatDoule(cartBean.getRestPrice()));
                                }
                            } else {
                                isenough = true;
                                mEdu.setText("¥" + CommonUtil.formatDoule(cartBean.getRestEdu()));
                                quota.setText("剩余额度");
                                mFuLayout.setVisibility(View.GONE);
                                mPayPriceLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseMode<CartDaoBean>> call, Throwable t) {
                    dismissLoadingDialog();
                    showToast("网络异常，请稍后重试");

                }
            });
        }
    }

    /**
     * 获取福利豆
     */
    public void getWelfare() {
        // Reads the welfare-bean balance from the message field and enables the switch only when
        // the balance is non-zero. Then decides whether any amount is still left to pay. In the
        // other mode it reads cartBean, which getData sets before calling here. A null body
        // changes nothing.
        ApiClient.getApis_Mall().user_quota(getUid()).enqueue(new Callback<QuotaBean>() {
            // Runs only after the balance request returns, so the row state it writes replaces
            // whatever getData wrote just before.
            @Override
            public void onResponse(Call<QuotaBean> call, Response<QuotaBean> response) {
                if (response.body() == null) {
                    return;
                }
                double welfare = Double.parseDouble(response.body().getMessage());
                ordermoney.setText("福利豆（额度： " + CommonUtil.formatDoule(welfare) + "）");
                if (welfare == 0) {
                    switchCompat.setEnabled(false);
                } else {
                    switchCompat.setEnabled(true);
                }
                // A balance that formats to "0.00" also turns the switch off, so a zero balance
                // leaves the switch both unchecked and disabled.
                if (CommonUtil.formatDoule(welfare).equals("0.00"))
                    switchCompat.setChecked(false);
                if (fromExchange) {
                    // Exchange mode compares the size of the excess with the bean balance. For
                    // example, an excess of 40 against a balance of 25 shows the server pay_price,
                    // while a balance of 50 hides the row.
                    if (Math.abs(Double.parseDouble(shopCartBean.getMessage())) > welfare) {
                        mPayPriceLayout.setVisibility(View.VISIBLE);
                        mTvPayPrice.setText("¥ " + CommonUtil.formatDoule(shopCartBean.getData().getPay_price()));
                    } else {
                        mPayPriceLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Pay-to-get mode needs a payment only when restPrice is above the fetched
                    // balance and pay_price is positive. The amount shown is restPrice minus the
                    // cart's wquota, for example 50 minus 20 gives 30.
                    boolean isneedpay = Double.parseDouble(cartBean.getRestPrice()) > Double.parseDouble(response.body().getMessage()) ? true : false;
                    if (isneedpay && Double.parseDouble(cartBean.getPay_price()) > 0) {
                        mPayPriceLayout.setVisibility(View.VISIBLE);
                        double minusprice = Double.parseDouble(cartBean.getRestPrice()) - Double.parseDouble(cartBean.getWquota());
                        mTvPayPrice.setText("¥ " + CommonUtil.formatDoule(minusprice));
                    } else
                        mPayPriceLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<QuotaBean> call, Throwable t) {

            }
        });
    }


    /**
     * Fetches the address list and uses the first entry whose isdefault is 1. If no entry is
     * marked default, or the list is empty or fails to load, nothing changes and rid stays null.
     */
    private void getDefaultAddr() {
        ApiClient.getApis_Mall().mallAddressList(currentPage)
                .enqueue(new MyCallback<List<Address>>() {
                    @Override
                    public void onSuccess(List<Address> data, String message) {
                        if (data != null && data.size() > 0) {
                            for (Address bean : data) {
                                if (1 == bean.getIsdefault()) {
                                    //设置默认
                                    rid = bean.getId();
                                    mLayoutAddaddress.setVisibility(View.GONE);
                                    mLayoutHas.setVisibility(View.VISIBLE);
                                    mAddress.setText("收货地址:" + bean.getRegion() + bean.getAddress());
                                    mName.setText("收货人:" + bean.getName() + "  " + bean.getMobile());
                                    getData();
                                    mAddressText = "地址：" + bean.getRegion() + bean.getAddress();
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * change 为数量变化，负数为减少
     */
    public void AddShopGood(String sid, int change, String price, String pid, String specv, TextView number, ImageView mimgbb, ImageView btnPlus, TextView baocun, int stock_num) {
        showLoadingDialog();
        ApiClient.getApis1_2().addShopGood(getUid(), sid, change, aid, price, 1, 2, pid, rid, specv).enqueue(new Callback<ShopGoodBean>() {
            @Override
            public void onResponse(Call<ShopGoodBean> call, Response<ShopGoodBean> response) {
                dismissLoadingDialog();
                ShopGoodBean bean = response.body();
                // The body is used directly. A reply code other than 200 only shows its message,
                // and the row keeps its old count.
                if (bean.getCode() != 200) {
                    showToast(bean.getMessage());
                } else {
                    int num1 = bean.getData().getNum();
                    // Chooses the button icons from the new count. A count strictly between 1 and
                    // stock_num uses both dark icons and hides the stock label. A count of 1 uses
                    // the other minus icon. A count equal to stock_num shows the stock label and
                    // the other plus icon, except when stock_num is 99, which never enters that
                    // state.
                    if (num1 > 1 && num1 < stock_num) {
                        if (baocun.getVisibility() == View.VISIBLE)
                            baocun.setVisibility(View.GONE);
                        btnPlus.setImageResource(R.mipmap.ic_plus_black);
                        mimgbb.setImageResource(R.mipmap.ic_minus_sign_black);
                    } else if (num1 == 1) {
                        btnPlus.setImageResource(R.mipmap.ic_plus_black);
                        mimgbb.setImageResource(R.mipmap.ic_minus_sign);

                    } else if (num1 == stock_num && stock_num != 99) {
                        baocun.setVisibility(View.VISIBLE);
                        btnPlus.setImageResource(R.mipmap.ic_plus);
                        mimgbb.setImageResource(R.mipmap.ic_minus_sign_black);

                    }
                    number.setText(String.valueOf(bean.getData().getNum()));
                    // A non-negative excess is the quota left, for example 15 shows 15 with the
                    // remaining label and hides both payment rows. A negative excess such as -8
                    // shows 8 with the excess label and goes on to the welfare-bean cases below.
                    isenough = bean.getData().getExcess() >= 0 ? true : false;
                    if (isenough) {
                        mEdu.setText("¥" + CommonUtil.formatDoule(bean.getData().getExcess()));
                        quota.setText("剩余额度");
                        mFuLayout.setVisibility(View.GONE);
                        mPayPriceLayout.setVisibility(View.GONE);
                    } else {
                        quota.setText("超出额度");
                        mEdu.setText("¥" + CommonUtil.formatDoule(Math.abs(bean.getData().getExcess())));
                        ordermoney.setText("福利豆（额度： " + CommonUtil.formatDoule(cartBean.getWquota()) + "）");
                        // A welfare quota of exactly "0.00" unchecks and disables the switch. This
                        // happens before the checks below, so they then see the switch off.
                        if (cartBean.getWquota().equals("0.00")) {
                            switchCompat.setChecked(false);
                            switchCompat.setEnabled(false);
                        }
                        // With the switch on and a pay price above the bean quota, the rest is
                        // payable. For example, a pay price of 30 and a quota of "12.00" shows 18.
                        if (bean.getData().getPay_price() > Double.parseDouble(cartBean.getWquota()) && switchCompat.isChecked()) {
                            Log.i("有没有走到这里", "true");
                            mFuLayout.setVisibility(View.VISIBLE);
                            mPayPriceLayout.setVisibility(View.VISIBLE);
                            double minusprice = bean.getData().getPay_price() - Double.parseDouble(cartBean.getWquota());
                            mTvPayPrice.setText("¥" + CommonUtil.formatDoule(minusprice));
                        } else if (!switchCompat.isChecked() && bean.getData().getPay_price() > 0) {
                            Log.i("有没有走到这里", "false");
                            mPayPriceLayout.setVisibility(View.VISIBLE);
                            mTvPayPrice.setText("¥" + CommonUtil.formatDoule(bean.getData().getPay_price()));
                            if (cartBean.getWquota().equals("0.00"))
                                mFuLayout.setVisibility(View.VISIBLE);
                        } else if (bean.getData().getPay_price() > 0 && mFuLayout.getVisibility() == View.GONE) {
                            Log.i("有没有走到这里", "1");
                            mFuLayout.setVisibility(View.VISIBLE);
                            if (bean.getData().getPay_price() > Double.parseDouble(cartBean.getWquota())) {
                                mPayPriceLayout.setVisibility(View.VISIBLE);
                                double restprice = bean.getData().getPay_price() - Double.parseDouble(cartBean.getWquota());
                                mTvPayPrice.setText(CommonUtil.formatDoule(restprice));
                            }
                        } //福利豆是够的
                        else if (bean.getData().getPay_price() == 0) {
                            Log.i("有没有走到这里", "哈哈哈");
                            mFuLayout.setVisibility(View.GONE);
                            mPayPriceLayout.setVisibility(View.GONE);
                        } else mPayPriceLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopGoodBean> call, Throwable t) {
                dismissLoadingDialog();
                showToast("网络异常，请稍后重试");

            }
        });
    }

    /**
     * Exchange quantity change. Unlike AddShopGood, it sends both an absolute num and a change
     * flag: the plus and minus buttons send num 0 with change 1 or 0, and the count dialog sends
     * the typed number with change 0. It also sends the isconvert value given by the caller and
     * the claim ticket.
     */
    public void ChangItem(String sid, String pid, String edu_use, String skuid, int num, String specv, int change, int isconvert, TextView number, ImageView mimgbb, ImageView btnPlus, TextView viewById, int stock_num) {
        showLoadingDialog();
        // this.pid is the device model id from the launching intent, and the pid parameter is the
        // item's own value. Both are sent.
        ApiClient.getApis1_3().addShopCart(aid, sid, pid, this.pid, edu_use, skuid, num, 2, specv, String.valueOf(change), 0, isconvert,ticket).enqueue(new Callback<ShopGoodBean>() {
            @Override
            public void onResponse(Call<ShopGoodBean> call, Response<ShopGoodBean> response) {
                dismissLoadingDialog();
                ShopGoodBean bean = response.body();
                if (bean.getCode() != 200) {
                    showToast(bean.getMessage());
                } else {
                    int num1 = bean.getData().getNum();
                    // Uses the same icon rules as AddShopGood: 1 is the minimum and stock_num is
                    // the maximum unless stock_num is 99.
                    if (num1 > 1 && num1 < stock_num) {
                        if (viewById.getVisibility() == View.VISIBLE)
                            viewById.setVisibility(View.GONE);
                        btnPlus.setImageResource(R.mipmap.ic_plus_black);
                        mimgbb.setImageResource(R.mipmap.ic_minus_sign_black);
                    } else if (num1 == 1) {
                        btnPlus.setImageResource(R.mipmap.ic_plus_black);
                        mimgbb.setImageResource(R.mipmap.ic_minus_sign);

                    } else if (num1 == stock_num && stock_num != 99) {
                        viewById.setVisibility(View.VISIBLE);
                        btnPlus.setImageResource(R.mipmap.ic_plus);
                        mimgbb.setImageResource(R.mipmap.ic_minus_sign_black);

                    }
                    number.setText(String.valueOf(bean.getData().getNum()));
                    // Same excess rule as AddShopGood. The bean quota here comes from
                    // shopCartBean, so this method relies on getData's exchange load having set
                    // it.
                    isenough = bean.getData().getExcess() >= 0 ? true : false;
                    if (isenough) {
                        mEdu.setText("¥" + CommonUtil.formatDoule(bean.getData().getExcess()));
                        quota.setText("剩余额度");
                        mFuLayout.setVisibility(View.GONE);
                        mPayPriceLayout.setVisibility(View.GONE);
                    } else {
                        quota.setText("超出额度");
                        mEdu.setText("¥" + CommonUtil.formatDoule(Math.abs(bean.getData().getExcess())));
                        mFuLayout.setVisibility(View.VISIBLE);
                        ordermoney.setText("福利豆（额度： " + CommonUtil.formatDoule(shopCartBean.getData().getWquota()) + "）");
                        if (shopCartBean.getData().getWquota().equals("0.00")) {
                            switchCompat.setChecked(false);
                            switchCompat.setEnabled(false);
                        }
                        // Any positive pay price is shown as the extra payment as it is. This mode
                        // does not subtract the bean quota locally.
                        if (bean.getData().getPay_price() > 0) {
                            mPayPriceLayout.setVisibility(View.VISIBLE);
                            mTvPayPrice.setText("¥" + CommonUtil.formatDoule(bean.getData().getPay_price()));
                        } else
                            mPayPriceLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopGoodBean> call, Throwable t) {
                dismissLoadingDialog();
                showToast("网络异常，请稍后重试");

            }
        });
    }

    /**
     * Handles the address picker started by startAddress with request code 101. Other codes, or a
     * cancelled pick, leave the current address and rid unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            String addressAll = data.getStringExtra("addressAll");
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            // The new address id replaces rid before getData is called, so the reload uses it.
            rid = data.getStringExtra("address_id");
            //有收货地址
            mLayoutAddaddress.setVisibility(View.GONE);
            mLayoutHas.setVisibility(View.VISIBLE);
            mAddress.setText("收货地址:" + addressAll);
            mName.setText("收货人:" + name + "  " + phone);
            mAddressText = "地址：" + addressAll;
            getData();
        }
    }

    /**
     * The catch block covers only exceptions thrown during this call. The network callbacks
     * started here run later and are outside it.
     */
    @OnClick({R.id.actionGet, R.id.layoutHas, R.id.layout_addaddress})
    public void bindClick(View v) {
        try {
            if (v.getId() == R.id.actionGet) {
                // Checkout needs a delivery address. Tapping the address block, in either its
                // empty or its filled state, opens the picker instead.
                if (TextUtils.isEmpty(rid)) {
                    showToast("请先完善收货地址");
                    return;
                }
                // isFastClick also records this tap, so a second tap within one second is ignored.
                if (!isFastClick())
                    payPrice();
                Log.i("是否超额", "" + isenough);
            } else if (v.getId() == R.id.layoutHas || v.getId() == R.id.layout_addaddress) {
                startAddress();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the confirmation flow from isenough. When the quota covers the cart, confirm claims
     * the items directly. Otherwise confirm creates a paid order and moves to a payment screen.
     * Both dialogs show mAddressText and offer a modify action that reopens the address picker.
     */
    private void payPrice() {
        if (isenough) {
            int type = 0;
            // Dialog type 0 is used for the exchange cart and 3 for the pay-to-get cart. The true
            // flag marks the in-quota variant.
            if (!fromExchange)
                type = 3;
            PromptDialog.newInstance(mAddressText, type, true, new PromptDialog.OnClickListener() {
                        @Override
                        public void setModify() {
                            startAddress();
                        }

                        @Override
                        public void ConfirmPay() {
                            if (fromExchange) {
                                showLoadingDialog();
                                // The exchange claim sends the address and claim ticket. On
                                // success it opens the package exchange screen and finishes this
                                // one, so the cart cannot be submitted twice from here.
                                ApiClient.getApis1_3().submitCart(aid, rid, ticket).enqueue(new MyCallback<String>() {
                                    @Override
                                    public void onSuccess(String data, String message) {
                                        dismissLoadingDialog();
                                        showToast("领取成功");
                                        startActivity(new Intent(getApplicationContext(), PackageExchangeActivity.class));
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(int code, String message) {
                                        showRequestError(code, message);
                                    }
                                });
                            } else {
                                showLoadingDialog();
                                // The in-quota pay-to-get submit always sends "0" for the welfare
                                // flag. A reply code other than 200 shows the message and keeps
                                // this screen open.
                                ApiClient.getApis1_3().SubmitOrder(getUid(), aid, rid, "0").enqueue(new Callback<BaseMode<SubmitBean>>() {
                                    @Override
                                    public void onResponse(Call<BaseMode<SubmitBean>> call, Response<BaseMode<SubmitBean>> response) {
                                        dismissLoadingDialog();
                                        if (response.body().getCode() != 200) {
                                            showToast(response.body().getMessage());
                                            return;
                                        }
                                        showToast("领取成功");
                                        gotoActivity(CompanySpecialRecordActivity.class);
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(Call<BaseMode<SubmitBean>> call, Throwable t) {

                                    }
                                });
                            }
                        }
                    }
            ).show(getSupportFragmentManager(), "");
        } else {
            PromptDialog.newInstance(mAddressText, 1, false, new PromptDialog.OnClickListener() {
                        @Override
                        public void setModify() {
                            startAddress();
                        }

                        @Override
                        public void ConfirmPay() {
                            showLoadingDialog();
                            if (fromExchange) {
                                // The bean flag is "1" when the switch is on and "2" when it is
                                // off. This is the reverse form of the "1"/"0" flag that
                                // SubmitOrder uses below.
                                ApiClient.getApis1_3().paymore(aid, rid, ticket, !switchCompat.isChecked() ? "2" : "1").enqueue(new Callback<NeedPayMore>() {
                                    @Override
                                    public void onResponse(Call<NeedPayMore> call, Response<NeedPayMore> response) {
                                        dismissLoadingDialog();
                                        // Code 300 only shows the message. Any other code moves on
                                        // only when a data block is present, and then this screen
                                        // finishes after opening the payment screen.
                                        if (response.body().getCode() == 300) {
                                            showToast(response.body().getMessage());
                                        } else
                                            if (response.body().getData() != null) {

                                                // The length of the order number picks the payment
                                                // screen: exactly 16 characters opens
                                                // AdvancePayActivity, and any other length opens
                                                // PrePayActivity with the amounts in a bundle.
                                                if (response.body().getData().getData().getOrdernum().length() == 16) {
                                                    NeedPayMore.DataBeanX payMore = response.body().getData();
                                                    Intent intent = new Intent(CompanyCartActivity.this, AdvancePayActivity.class);
                                                    intent.putExtra("type", 1);
                                                    intent.putExtra("orderNum", payMore.getData().getOrdernum());
                                                    intent.putExtra("orderPrice", payMore.getData().getOrder_price());
                                                    intent.putExtra("activity_money", payMore.getData().getActivity_money());
                                                    intent.putExtra("receipt_amount", payMore.getData().getReceipt_amount());
                                                    intent.putExtra("quota_amount", payMore.getData().getQuota_amount());
                                                    intent.putExtra("isconvert", 2);
                                                    startActivity(intent);
                                                } else {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("orderId", response.body().getData().getData().getOrdernum());
                                                    bundle.putString("payPrice", response.body().getData().getData().getReceipt_amount());
                                                    bundle.putString("orderPrice", response.body().getData().getData().getTotal_amount());
                                                    bundle.putString("fulidouPrice", response.body().getData().getData().getQuota_amount());
                                                    bundle.putString("total", response.body().getData().getData().getActivity_money());
                                                    bundle.putBoolean("fromExchange", fromExchange);
                                                    bundle.putInt("isconvert", isconvert);
                                                    bundle.putInt("type", 0);
                                                    bundle.putInt("PayType", 1);
                                                    gotoActivity(PrePayActivity.class, bundle);
                                                }
                                                finish();
                                            }
                                    }


                                    @Override
                                    public void onFailure(Call<NeedPayMore> call, Throwable t) {
                                        dismissLoadingDialog();
                                        showToast("网络异常，请稍后重试");

                                    }
                                });
                            } else {
                                Log.i("", aid);
                                // The pay-to-get paid order sends "1" when the switch is on and
                                // "0" when it is off, so the server knows whether to use welfare
                                // beans.
                                ApiClient.getApis1_3().SubmitOrder(getUid(), aid, rid, !switchCompat.isChecked() ? "0" : "1").enqueue(new Callback<BaseMode<SubmitBean>>() {
                                    @Override
                                    public void onResponse(Call<BaseMode<SubmitBean>> call, Response<BaseMode<SubmitBean>> response) {
                                        dismissLoadingDialog();
                                        if (response.body() != null) {
                                            if (response.body().getCode() == 300) {
                                                showToast(response.body().getMessage());
                                            } else {
                                                // Same 16-character rule as the exchange path.
                                                // AdvancePayActivity receives type 2 here instead of
                                                // 1, and PrePayActivity receives PayType 2.
                                                if (response.body().getData().getOrdernum().length() == 16) {
                                                    SubmitBean submitBean = response.body().getData();
                                                    Intent intent = new Intent(CompanyCartActivity.this, AdvancePayActivity.class);
                                                    intent.putExtra("type", 2);
                                                    intent.putExtra("orderNum", submitBean.getOrdernum());
                                                    intent.putExtra("orderPrice", submitBean.getTotal_price());
                                                    intent.putExtra("activity_money", submitBean.getEdu_use());
                                                    intent.putExtra("receipt_amount", submitBean.getPay_money());
                                                    intent.putExtra("quota_amount", submitBean.getWquota_use());
                                                    intent.putExtra("isconvert", 2);
                                                    startActivity(intent);
                                                } else {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("orderId", response.body().getData().getOrdernum());
                                                    bundle.putString("payPrice", response.body().getData().getPay_money());
                                                    bundle.putString("orderPrice", response.body().getData().getTotal_price());
                                                    bundle.putString("fulidouPrice", response.body().getData().getWquota_use());
                                                    bundle.putString("total", response.body().getData().getEdu_use());
                                                    bundle.putInt("isconvert", 2);
                                                    bundle.putInt("type", 0);
                                                    bundle.putInt("PayType", 2);
                                                    Log.i("薪福来临", response.body().getData().getOrdernum() + "   " + response.body().getData().getPay_money() + "  " + response.body().getData().getTotal_price() + "  " + response.body().getData().getWquota_use());
                                                    gotoActivity(PrePayActivity.class, bundle);
                                                }
                                                finish();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseMode<SubmitBean>> call, Throwable t) {

                                    }
                                });
                            }
                        }
                    }
            ).show(getSupportFragmentManager(), "");
        }
    }

    /**
     * The select flag opens AddressActivity in picking mode. Its result returns through
     * onActivityResult with request code 101.
     */
    public void startAddress() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("select", true);
        gotoActivityForResult(AddressActivity.class, 101, bundle);
    }

    @Override
    public void onItemChildClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick_my(adapter, view, position);
        if (view.getId() == R.id.del) {
            String mid = "";
            if (fromExchange)
                mid = mAdapter.getItem(position).getId();
            else
                mid = mPayGetAdapter.getItem(position).getId();
            String finalMid = mid;
            new AlertDialog.Builder(mContext)
                    .setTitle("提示").setMessage("是否确认删除？").setCancelable(false)
                    .setNegativeButton("我再想想", null)
                    .setPositiveButton("确认删除", (dialog, which) -> {
                        showLoadingDialog();
                        // After a confirmed delete, the whole cart is reloaded with getData so the
                        // totals match the server, rather than removing the row locally.
                        ApiClient.getApis_Mall().shopcart_del(finalMid).enqueue(new MyCallback<ShopCart>() {
                            @Override
                            public void onSuccess(ShopCart data, String message) {
                                getData();
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                showRequestError(code, message);
                            }
                        });
                    }).create().show();
        }
    }

    /**
     * Static, so one timestamp is shared by every instance of this activity. It starts at 0, so
     * the first tap is never treated as fast.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 1000;// 两次点击间隔不能少于1000ms

    /**
     * Returns true when less than MIN_DELAY_TIME has passed since the previous call, and stores
     * the new time on every call. For example, taps at 5000 and 5600 ms make the second fast, and
     * a tap at 6700 ms is not, because it is measured from 5600.
     */
    public static boolean isFastClick() {
        boolean flag = true;

        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }

        lastClickTime = currentClickTime;
        return flag;
    }
    /**
     * Rows for the exchange cart. Quantity controls call ChangItem with this row's own views, so
     * the reply updates the tapped row in place without a full reload.
     */
    class QuickAdapter extends BaseQuickAdapter<ShopCartBean.DataBean.GoodslistBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_company_cart2, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopCartBean.DataBean.GoodslistBean item) {
            TextView tvNum = helper.getView(R.id.tv_num);
            ImageView mImgDel = helper.getView(R.id.img_del);
            ImageView mImgAdd = helper.getView(R.id.img_add);
            TextView mBaocun = helper.getView(R.id.tv_inventory_status);
            ImageLoader.loarUrl(helper.getView(R.id.image), item.getPic());
            // The num text is parsed as an int here, so the count field must hold digits.
            int num = Integer.parseInt(item.getNum());
            // A count equal to stock shows the stock label and the other plus icon unless stock is
            // 99. Other counts follow the same icon rules as the quantity callbacks.
            if (num == item.getStock_num() && item.getStock_num() != 99) {
                helper.setText(R.id.tv_num, item.getNum()).setGone(R.id.tv_inventory_status, true);
                mImgAdd.setImageResource(R.mipmap.ic_plus);
                mImgDel.setImageResource(R.mipmap.ic_minus_sign_black);
            } else {
                int num1 = Integer.parseInt(item.getNum());
                helper.setText(R.id.tv_num, item.getNum());
                if (num1 > 1 && num1 < item.getStock_num()) {
                    mImgAdd.setImageResource(R.mipmap.ic_plus_black);
                    mImgDel.setImageResource(R.mipmap.ic_minus_sign_black);
                } else if (num1 == 1) {
                    mImgAdd.setImageResource(R.mipmap.ic_plus_black);
                    mImgDel.setImageResource(R.mipmap.ic_minus_sign);
                }
            }
            if (TextUtils.isEmpty(item.getSpecifications())) {
                helper.setGone(R.id.tv_spec, false);
            } else {
                helper.setGone(R.id.tv_spec, true).setText(R.id.tv_spec, item.getSpecifications());
            }
            // Runs after the count-based icon choice and overrides it for items whose stock status
            // is not 1. Such a row is shown muted with a count of 0, and the disable overlay
            // becomes visible.
            if (item.getStock_status() != 1) {
                ((TextView) helper.getView(R.id.tv_price)).setTextColor(getResources().getColor(R.color.m9a9a9a));
                helper.setText(R.id.tv_price, "¥" + CommonUtil.formatDoule(item.getPrice()));
                mImgAdd.setImageResource(R.mipmap.ic_plus);
                mImgDel.setImageResource(R.mipmap.ic_minus_sign);
                helper.setTextColor(R.id.tv_name, getResources().getColor(R.color.m9a9a9a)).setText(R.id.tv_name, item.getName()).setText(R.id.tv_num, "" + "0");
            } else {
                ((TextView) helper.getView(R.id.tv_price)).setTextColor(getResources().getColor(R.color.red_my));
                helper.setText(R.id.tv_price, "¥" + CommonUtil.formatDoule(item.getPrice()))
                        .setTextColor(R.id.tv_name, getResources().getColor(R.color.m232323)).setText(R.id.tv_name, item.getName());
            }
            // setGone shows the overlay only for items whose stock status is not 1.
            // addOnClickListener sends taps on del to onItemChildClick_my.
            helper.setGone(R.id.disable, item.getStock_status() != 1).addOnClickListener(R.id.del);
            helper.setOnClickListener(R.id.img_del, (v) -> {
                ChangItem(item.getSid(), item.getTid(), item.getPrice(), item.getSkuid(), 0, item.getSpecv(), 0, switchCompat.isChecked() ? 1 : 0, tvNum, mImgDel, mImgAdd, mBaocun, item.getStock_num());
            });
            helper.setOnClickListener(R.id.img_add, (v) -> {
                ChangItem(item.getSid(), item.getTid(), item.getPrice(), item.getSkuid(), 0, item.getSpecv(), 1, switchCompat.isChecked() ? 1 : 0, tvNum, mImgDel, mImgAdd, mBaocun, item.getStock_num());

            }).setOnClickListener(R.id.tv_num, (v) -> {//修改数量
                // The dialog asks for a new absolute count. An empty entry is ignored, and a
                // number goes to ChangItem as num with change 0.
                EditText input = new EditText(mContext);
                input.setText(tvNum.getText().toString().trim());
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                new AlertDialog.Builder(mContext).setTitle("修改数量").setView(input, 50, 20, 50, 0)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            if (TextUtils.isEmpty(input.getText().toString().trim())) return;
                            int num1 = Integer.parseInt(input.getText().toString().trim());
                            ChangItem(item.getSid(), item.getTid(), item.getPrice(), item.getSkuid(), num1, item.getSpecv(), 0, switchCompat.isChecked() ? 1 : 0, tvNum, mImgDel, mImgAdd, mBaocun, item.getStock_num());
                        }).show();
            });
        }
    }



    /**
     * Rows for the pay-to-get cart. Quantity controls call AddShopGood with signed deltas, and the
     * reply updates the tapped row in place.
     */
    class PayGetAdapter extends BaseQuickAdapter<CartDaoBean.ListBean.ProductBean, BaseViewHolder> {

        public PayGetAdapter() {
            super(R.layout.item_company_cart2, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, CartDaoBean.ListBean.ProductBean item) {
            TextView tvNum = helper.getView(R.id.tv_num);
            ImageView mImgDel = helper.getView(R.id.img_del);
            ImageView mImgAdd = helper.getView(R.id.img_add);
            TextView mBaocun = helper.getView(R.id.tv_inventory_status);
            ImageLoader.loarUrl(helper.getView(R.id.image), item.getPic());
            int num = Integer.parseInt(item.getNum());
            if (num == item.getStock_num() && item.getStock_num() != 99) {
                helper.setText(R.id.tv_num, item.getNum()).setGone(R.id.tv_inventory_status, true);
                mImgAdd.setImageResource(R.mipmap.ic_plus);
                mImgDel.setImageResource(R.mipmap.ic_minus_sign_black);
            } else {
                int num1 = Integer.parseInt(item.getNum());
                helper.setText(R.id.tv_num, item.getNum());
                if (num1 > 1 && num1 < item.getStock_num()) {
                    mImgAdd.setImageResource(R.mipmap.ic_plus_black);
                    mImgDel.setImageResource(R.mipmap.ic_minus_sign_black);
                } else if (num1 == 1) {
                    mImgAdd.setImageResource(R.mipmap.ic_plus_black);
                    mImgDel.setImageResource(R.mipmap.ic_minus_sign);
                }
            }
            if (TextUtils.isEmpty(item.getSpecifications())) {
                helper.setGone(R.id.tv_spec, false);
            } else {
                helper.setGone(R.id.tv_spec, true).setText(R.id.tv_spec, item.getSpecifications());
            }
            Log.i("Stock_status", item.getStock_status());
            // Stock status arrives as text here and is parsed with Integer.parseInt. Any value
            // other than 1 mutes the row exactly as in QuickAdapter.
            if (Integer.parseInt(item.getStock_status()) != 1) {
                ((TextView) helper.getView(R.id.tv_price)).setTextColor(getResources().getColor(R.color.m9a9a9a));
                helper.setText(R.id.tv_price, "¥" + CommonUtil.formatDoule(item.getPrice()));
                mImgAdd.setImageResource(R.mipmap.ic_plus);
                mImgDel.setImageResource(R.mipmap.ic_minus_sign);
                helper.setTextColor(R.id.tv_name, getResources().getColor(R.color.m9a9a9a)).setText(R.id.tv_name, item.getName()).setText(R.id.tv_num, "" + "0");
            } else {
                ((TextView) helper.getView(R.id.tv_price)).setTextColor(getResources().getColor(R.color.red_my));
                helper.setText(R.id.tv_price, "¥" + CommonUtil.formatDoule(item.getPrice()))
                        .setTextColor(R.id.tv_name, getResources().getColor(R.color.m232323)).setText(R.id.tv_name, item.getName());
            }
            helper.setGone(R.id.disable, Integer.parseInt(item.getStock_status()) != 1).addOnClickListener(R.id.del);
            helper.setOnClickListener(R.id.img_del, (v) -> {
                AddShopGood(item.getSkuId(), -1, item.getTid(), item.getPrice(), item.getSpecv(), tvNum, mImgDel, mImgAdd, mBaocun, item.getStock_num());
            });
            helper.setOnClickListener(R.id.img_add, (v) -> {
                AddShopGood(item.getSkuId(), 1, item.getTid(), item.getPrice(), item.getSpecv(), tvNum, mImgDel, mImgAdd, mBaocun, item.getStock_num());

            }).setOnClickListener(R.id.tv_num, (v) -> {//修改数量
                EditText input = new EditText(mContext);
                // The current count is read from the row's text when the dialog opens, so the
                // typed value can be turned into a delta.
                int oldnum = Integer.parseInt(tvNum.getText().toString().trim());
                input.setText(tvNum.getText().toString().trim());
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                new AlertDialog.Builder(mContext).setTitle("修改数量").setView(input, 50, 20, 50, 0)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            if (TextUtils.isEmpty(input.getText().toString().trim())) return;
                            int num1 = Integer.parseInt(input.getText().toString().trim());
                            Log.i("数量", oldnum + "   " + num1);
                            // A typed 0 is refused with a toast. To remove an item, the row's
                            // delete button is used instead.
                            if (num1 == 0) {
                                showToast("购买数量不能为0");
                            } else {
                                // AddShopGood expects a delta, so the typed count is converted.
                                // For example, an old count of 5 and a typed 2 sends -3, and an
                                // old count of 3 and a typed 5 sends +2.
                                if (oldnum > num1) {
                                    num1 = 0 - (oldnum - num1);
                                } else if (num1 > oldnum) {
                                    num1 = num1 - oldnum;
                                } else if (num1 > 99) {
                                    num1 = 99;
                                }
                                Log.i("数量", "  现在  " + num1);
                                AddShopGood(item.getSkuId(), num1, item.getTid(), item.getPrice(), item.getSpecv(), tvNum, mImgDel, mImgAdd, mBaocun, item.getStock_num());
                            }
                        }).show();
            });
        }
    }


}
