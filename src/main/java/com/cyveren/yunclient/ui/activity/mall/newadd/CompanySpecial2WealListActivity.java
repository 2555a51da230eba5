/*
 * Lists the goods of a package offer, with a header that shows how much of the package amount is
 * already in the cart, and lets the user add each good to the cart. On every resume the activity
 * looks for the default shipping address and reloads the list from one of two endpoints, chosen by
 * fromExchange. onSuccess keeps the response in mCompanyWeal and draws the header, the cart badge
 * and the rows. An add needs rid to be set. Goods with specs first fetch the product and its specs
 * to open a spec dialog. addShopCart then posts to one of two cart endpoints, and addSuccess
 * updates the totals in mCompanyWeal and the badges locally without a reload.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.entity.mall.Address;
import com.cyveren.yunclient.entity.mall.CompanyWeal;
import com.cyveren.yunclient.entity.mall.NewSpecsBean;
import com.cyveren.yunclient.entity.mall.Product;
import com.cyveren.yunclient.entity.mall.ShopGoodBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.mine.AddressActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.mall_new.GoodInfoActivity;
import com.cyveren.yunclient.ui.view.mall.AddSpecsDialog;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * 套餐商品列表
 */
public class CompanySpecial2WealListActivity extends BaseRefreshActivity<CompanyWeal.GoodsBean, CompanyWeal> {

    /**
     * These fields are filled by CompanySpecial2WealListActivity_ViewBinding from the matching ids
     * and set back to null by its unbind.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.headTip)
    TextView mHeadTip;
    /**
     * Header cart badge. addSuccess parses its text as an int, so it always holds a plain number
     * or "99+".
     */
    @BindView(R.id.cartNum)
    TextView mCartNum;
    @BindView(R.id.toCart)
    RelativeLayout mCartLayout;
    @BindView(R.id.cart)
    TextView mTvCart;
    @BindView(R.id.tv_remain_amount)
    TextView mTvRemainAmount;

    /**
     * Stays empty until getDefaultAddr finds an address with isdefault 1. While it is empty, the
     * add button opens the address prompt instead of adding.
     */
    private String rid;        //收货地址 id
    /**
     * Set by getProductDetail and read by the spec request nested in it.
     */
    private Product product;
    private NewSpecsBean.DataBean specsBean;
    /**
     * The last spec dialog shown. Both cart callbacks dismiss it if it is non-null, and it is
     * never set back to null.
     */
    private AddSpecsDialog dialog;
    /**
     * Data from the last load. addSuccess changes its cost and balance locally, and bindClick does
     * nothing while it is null.
     */
    private CompanyWeal mCompanyWeal;
    /**
     * Copied from allowStatus in onSuccess. The value 2 hides the add button in every row that
     * setCellData binds.
     */
    private int allStatus;
    private String aid;           //套餐id
    private String tid;
    private String ticket;           //凭证
    @BindView(R.id.tv_type)
    TextView mTvType;
    /**
     * Picks the exchange endpoints, which also send ticket, or the ordinary ones, in getData and
     * addShopCart.
     */
    private boolean fromExchange;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_company_special_weallist2);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing or empty title falls back to "套餐详情". No data is requested here; onResume does
        // that.
        String title = getIntent().getStringExtra("title");
        initTitle(TextUtils.isEmpty(title) ? "套餐详情" : title);
        aid = getIntent().getStringExtra("aid");
        tid = getIntent().getStringExtra("tid");
        ticket = getIntent().getStringExtra("ticket");
        fromExchange = getIntent().getBooleanExtra("fromExchange", false);
        initAdapter(mRecyclerview, 1);
    }

    @Override
    public void initTitle(String title) {
        // The title view is looked up only if the base class has not set mTitle already.
        if (mTitle == null)
            mTitle = findViewById(R.id.title);
        mTitle.setText(title);
        findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取默认地址
     */
    private void getDefaultAddr() {
        // Takes the first address in the returned list that has isdefault equal to 1. If none
        // matches, or the request fails, rid keeps whatever value it had before.
        ApiClient.getApis_Mall().mallAddressList(currentPage).enqueue(new MyCallback<List<Address>>() {
            @Override
            public void onSuccess(List<Address> data, String serverTime) {

                if (data != null && data.size() > 0) {
                    for (Address address : data) {
                        if (1 == address.getIsdefault()) {
                            rid = address.getId();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });

    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, for example after AddressActivity, so a new default
        // address and the server's cart totals are picked up again.
        super.onResume();

        showLoadingDialog();
        // The address and list requests run at the same time, so the list can be shown while rid
        // is still empty.
        getDefaultAddr();
        getData();

    }

    @Override
    protected void getData() {
        // The exchange endpoint also gets the ticket. Both endpoints report to the base class's
        // shared myCallback.
        if (fromExchange) {
            ApiClient.getApis1_3().companyPackageProductList(aid, tid, ticket).enqueue(myCallback);
        } else {
            ApiClient.getApis1_3().getActiveInfo(aid, tid).enqueue(myCallback);
        }
    }

    @Override
    public void onSuccess(CompanyWeal data, String serverTime) {
        mCompanyWeal = data;
        // A negative balance means the cost is over the package total, and the overage is shown as
        // a positive number. Example: total 100 and cost 120 give balance -20, shown as
        // "已超出额度：20".
        if (mCompanyWeal.getBalance() >= 0) {
            mHeadTip.setText("已加入购物车：" + CommonUtil.formatDoule(mCompanyWeal.getCoast()) + "/" + CommonUtil.formatDoule(mCompanyWeal.getTotal()) + "（元)");
            mTvType.setText("剩余可领取：");
            mTvRemainAmount.setText(CommonUtil.formatDoule(mCompanyWeal.getBalance()));
        } else {
            mHeadTip.setText("已加入购物车：" + CommonUtil.formatDoule(mCompanyWeal.getCoast()) + "/" + CommonUtil.formatDoule(mCompanyWeal.getTotal()) + "（元）");
            mTvType.setText("已超出额度：");
            mTvRemainAmount.setText(CommonUtil.formatDoule(0 - mCompanyWeal.getBalance()));
        }
        // The header badge caps its text at "99+". For example, a goods total of 150 shows "99+".
        if (mCompanyWeal.getGoodsTotal() > 0) {
            mCartNum.setVisibility(View.VISIBLE);
            if (mCompanyWeal.getGoodsTotal() > 99) {
                mCartNum.setText("99+");
            } else {
                mCartNum.setText("" + mCompanyWeal.getGoodsTotal());
            }
            Log.i("GoodsTotal", "" + mCompanyWeal.getGoodsTotal());
        } else {

            // "0" is written even though the badge is hidden, so addSuccess can still parse it and
            // count up from zero.
            mCartNum.setText("0");
            mCartNum.setVisibility(View.GONE);
        }
        finishLoading(data.getGoods());
        // Caching as many row views as there are goods lets rows scrolled off screen come back
        // without a rebind. The row badges that addShopCart changes exist only on the views; item
        // numbers are not updated.
        mRecyclerview.setItemViewCacheSize(data.getGoods().size());
        allStatus = data.getAllowStatus();
        // allowStatus 2 turns the cart entry into a disabled grey "已领取" button and hides its
        // badge.
        if (data.getAllowStatus() == 2) {
            mCartLayout.setEnabled(false);
            mCartLayout.setBackgroundColor(getResources().getColor(R.color.gray));
            mTvCart.setText("已领取");
            mTvCart.setTextColor(getResources().getColor(R.color.white));
            mCartNum.setVisibility(View.GONE);
        }
    }

    /**
     * Adds num to the header badge and moves num times price from balance to cost, then redraws
     * the header as onSuccess does. Example: cost 30, balance 20, one unit at price 25 gives cost
     * 55, balance -5, shown as "已超出额度：5".
     */
    private void addSuccess(double price, int num) {
        try {

            // After "99+" the parse throws, and the badge stays as it is. The cost and balance
            // below are still updated.
            int cartNum = Integer.parseInt(mCartNum.getText().toString());
            cartNum += num;
            Log.i("cartNum", "cartNum   " + cartNum + " num   " + num);
            mCartNum.setVisibility(View.VISIBLE);
            if (cartNum > 99) {
                mCartNum.setText("99+");
            } else {
                mCartNum.setText("" + cartNum);

            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Cost and balance move by the same amount, so cost plus balance stays constant across
        // adds.
        mCompanyWeal.setCoast(mCompanyWeal.getCoast() + price * num);
        mCompanyWeal.setBalance(mCompanyWeal.getBalance() - price * num);
        if (mCompanyWeal.getBalance() >= 0) {
            mHeadTip.setText("已加入购物车：" + CommonUtil.formatDoule(mCompanyWeal.getCoast()) + "/" + CommonUtil.formatDoule(mCompanyWeal.getTotal()) + "（元)");
            mTvType.setText("剩余可领取：");
            mTvRemainAmount.setText(CommonUtil.formatDoule(mCompanyWeal.getBalance()));
        } else {
            mHeadTip.setText("已加入购物车：" + CommonUtil.formatDoule(mCompanyWeal.getCoast()) + "/" + CommonUtil.formatDoule(mCompanyWeal.getTotal()) + "（元）");
            mTvType.setText("已超出额度：");
            mTvRemainAmount.setText(CommonUtil.formatDoule(0 - mCompanyWeal.getBalance()));
        }
    }

    @Override
    protected void setCellData(BaseViewHolder holder, final CompanyWeal.GoodsBean item) {
        ImageLoader.loarUrl(holder.getView(R.id.bg), item.getPic());
        // Only hides the button. Nothing in this method shows it again when allStatus is not 2.
        if (allStatus == 2) {
            holder.setVisible(R.id.addCart, false);
        }
        // Rows with a server quantity above zero show the filled cart icon and a count capped at
        // "99+". Otherwise the count is hidden and the outline icon is shown.
        if (item.getNumber() > 0) {
            holder.setGone(R.id.tv_cartNum, true).setImageResource(R.id.addCart, R.mipmap.ic_addcart_fill);
            if (item.getNumber() > 99) {
                holder.setText(R.id.tv_cartNum, "99+");
            } else {
                holder.setText(R.id.tv_cartNum, item.getNumber() + "");
            }

        } else {
            holder.setGone(R.id.tv_cartNum, false).setImageResource(R.id.addCart, R.mipmap.icon_addcart);
        }
        holder.setText(R.id.tv_product_name, item.getName())
                .setText(R.id.tv_price, "¥" + CommonUtil.formatDoule(item.getPrice()))
                .setOnClickListener(R.id.addCart, v -> {
                    // Without an address, the dialog leads to AddressActivity. onResume looks up
                    // the address again after the user returns.
                    if (TextUtils.isEmpty(rid)) {
                        showDialog("您还没有添加地址，请先添加地址在加入购物车", (dialog, which) -> gotoActivity(AddressActivity.class));
                        return;
                    }
                    // This row's views are captured so the async cart callbacks can update its
                    // badge and icon directly.
                    TextView mTvCartNum = (TextView) holder.getView(R.id.tv_cartNum);
                    ImageView mImageAddCart = holder.getView(R.id.addCart);
                    // Only hasSpec "1" goes through the spec dialog. A null or any other value
                    // adds one unit with an empty spec key.
                    if (item.getHasSpec() != null) {

                        if (item.getHasSpec().equals("1")) {
                            getProductDetail(item, mTvCartNum, mImageAddCart);
                        } else {
                            addShopCart(item, "", 1, mTvCartNum, mImageAddCart);
                        }
                    } else {
                        addShopCart(item, "", 1, mTvCartNum, mImageAddCart);
                    }
                })
                .setOnClickListener(R.id.item, v -> {
                    // Tapping anywhere on the row opens GoodInfoActivity with the good's HTML
                    // product url.
                    Intent intent = new Intent(this, GoodInfoActivity.class);
                    intent.putExtra("url", item.getHtmlProduct());
                    startActivity(intent);
                });
    }

    @Override
    public void onItemChildClick_my(BaseQuickAdapter adapter, View view, int i) {
        super.onItemChildClick_my(adapter, view, i);

    }

    /**
     * Chains two requests: the product detail by skuid, then the specs by the product's pid, and
     * then shows an AddSpecsDialog. When a spec is chosen, the good's price is overwritten with
     * the spec price, and that spec's key and quantity go to addShopCart. If the spec request
     * fails or returns no body, nothing is shown.
     */
    public void getProductDetail(CompanyWeal.GoodsBean goodsBean, TextView mTvCartNum, ImageView mImageAddCart) {
        ApiClient.getApis1_2().getProductDetail(goodsBean.getSkuid()).enqueue(new MyCallback<Product>() {
            @Override
            public void onSuccess(Product data, String serverTime) {

                product = data;
                ApiClient.getApis_Mall().getSpec(product.getProduct().getPid()).enqueue(new Callback<NewSpecsBean>() {
                    @Override
                    public void onResponse(Call<NewSpecsBean> call, Response<NewSpecsBean> response) {
                        if (response.body() == null) {
                            return;
                        }
                        specsBean = response.body().getData();
                        dialog = new AddSpecsDialog(product.getProduct(), specsBean, new AddSpecsDialog.OnClickLisenter() {

                            @Override
                            public void onclick(String key, String title, String price, int num) {
                                Log.i("Num", num + "");

                                // Double.valueOf throws NumberFormatException if the dialog passes
                                // a price that is not numeric.
                                goodsBean.setPrice(Double.valueOf(price));
                                addShopCart(goodsBean, key, num, mTvCartNum, mImageAddCart);
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "");

                    }

                    @Override
                    public void onFailure(Call<NewSpecsBean> call, Throwable t) {

                    }
                });

            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    /**
     * 加入购物车
     */
    public void addShopCart(final CompanyWeal.GoodsBean goodsBean, String key, final int num, final TextView mTvCartNum, final ImageView mImageAddCart) {
        // The exchange call sends ticket and no address. The ordinary call below sends uid, rid
        // and specifications instead.
        if (fromExchange) {
            showLoadingDialog();
            String s = "";
            // s is "1" only for a single unit and empty otherwise.
            if (num == 1) {
                s = "1";

            }
            ApiClient.getApis1_3().addShopCart(aid, goodsBean.getSid(), tid, goodsBean.getPid(), goodsBean.getPrice() + "", goodsBean.getSkuid(), 0, 1, key, s, num, 1, ticket).enqueue(new Callback<ShopGoodBean>() {
                @Override
                public void onResponse(Call<ShopGoodBean> call, Response<ShopGoodBean> response) {
                    // The loading indicator and the spec dialog are dismissed before the body
                    // check, so neither stays open when the body is null.
                    dismissLoadingDialog();
                    if (dialog != null)
                        dialog.dismiss();
                    if (response.body() == null) {
                        return;
                    }
                    // Only codes 200 and 300 are handled. Any other code ends silently, with no
                    // toast and no badge change.
                    switch (response.body().getCode()) {
                        case 200:

                            ShopGoodBean.DataBean dataBean = response.body().getData();
                            showToast("已加到购物车");
                            mImageAddCart.setImageResource(R.mipmap.ic_addcart_fill);
                            mTvCartNum.setVisibility(View.VISIBLE);
                            int currentNum = num;

                            // Exchange path. For one unit the row badge takes the server's count
                            // and the header adds 1. For several units the row badge is the old
                            // badge plus num, counted locally (the server's count once it reads
                            // "99+"), and the header adds num.
                            if (num == 1) {
                                if (!TextUtils.isEmpty(mTvCartNum.getText().toString().trim())) {
                                    int num = dataBean.getNum();
                                    Log.i("cartNum", mTvCartNum.getText().toString().trim());
                                }

                                mTvCartNum.setText("" + dataBean.getNum());
                                addSuccess(goodsBean.getPrice(), 1);
                            } else {
                                int num1 = currentNum;
                                if (!TextUtils.isEmpty(mTvCartNum.getText().toString().trim())) {
                                    try {
                                        int s = Integer.parseInt(mTvCartNum.getText().toString().trim());
                                        num1 = num + s;
                                    } catch (NumberFormatException e) {
                                        num1 = dataBean.getNum();
                                    }
                                }
                                mTvCartNum.setText("" + num1);
                                addSuccess(goodsBean.getPrice(), currentNum);
                            }
                            break;
                        // The server's message is shown as a toast in both branches.
                        case 300:
                            String msg = response.body().getMessage();
                            if (msg.equals("商品库存不足,请更换商品")) {

                                showToast(msg);
                            } else {
                                showToast(msg);
                            }
                            break;
                    }
                }

                @Override
                public void onFailure(Call<ShopGoodBean> call, Throwable t) {
                    // A transport failure leaves the badges and totals unchanged.
                    dismissLoadingDialog();
                    showToast("加入购物车失败");
                }
            });
        } else {

            // The quantity is sent as a string, and rid is sent with every ordinary add.
            Call<ShopGoodBean> call = ApiClient.getApis1_2().addShopCart(getUid(), 1, goodsBean.getSid(), goodsBean.getSkuid(), goodsBean.getPid(), String.valueOf(num), goodsBean.getSpecifications(), goodsBean.getPrice() + "", aid, tid, 1, rid, key);
            Log.i("CartKey", "uid" + getUid() + "  sid:" + goodsBean.getSid() + "  skuid:" + goodsBean.getSkuid() + "  pid:" + goodsBean.getPid() + "  price:" + goodsBean.getPrice() + "  aid:" + aid + "  tid:" + tid + "  key:" + key);


            // The loading indicator is shown just before the request goes out and hidden in both
            // callbacks.
            showLoadingDialog();
            call.enqueue(new Callback<ShopGoodBean>() {
                @Override
                public void onResponse(Call<ShopGoodBean> call, Response<ShopGoodBean> response) {
                    dismissLoadingDialog();
                    if (dialog != null)
                        dialog.dismiss();
                    if (response.body() == null) {
                        return;
                    }
                    switch (response.body().getCode()) {
                        case 200:
                            showToast("已加到购物车");
                            mImageAddCart.setImageResource(R.mipmap.ic_addcart_fill);
                            mTvCartNum.setVisibility(View.VISIBLE);
                            int currentNum = num;

                            // The quantity added is the server's new total minus the previous row
                            // badge. Example: badge 3, server 5 gives 2 for the header. With an
                            // empty or "99+" badge the requested num is used.
                            if (!TextUtils.isEmpty(mTvCartNum.getText().toString().trim())) {
                                int num = response.body().getData().getNum();
                                try {
                                    int s = Integer.parseInt(mTvCartNum.getText().toString().trim());
                                    currentNum = num - s;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                Log.i("currentNum", currentNum + "");
                            }
                            // The row badge takes the server's total for the good, even though the
                            // header was advanced by the computed difference.
                            mTvCartNum.setText(response.body().getData().getNum() + "");
                            addSuccess(goodsBean.getPrice(), currentNum);
                            break;
                        case 300:
                            String msg = response.body().getMessage();
                            if (msg.equals("商品库存不足,请更换商品")) {

                                showToast(msg);
                            } else {
                                showToast(msg);
                            }
                            break;

                    }
                }

                @Override
                public void onFailure(Call<ShopGoodBean> call, Throwable t) {
                    dismissLoadingDialog();
                    showToast("加入购物车失败");
                }
            });
        }
    }

    /**
     * Does nothing until the first load succeeds. tid is passed under the key "pid", and the
     * package total under "allEdu".
     */
    @OnClick(R.id.toCart)
    public void bindClick(View view) {
        if (mCompanyWeal == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("aid", aid);
        bundle.putString("pid", tid);
        bundle.putString("ticket", ticket);
        bundle.putBoolean("fromExchange", fromExchange);
        bundle.putDouble("allEdu", mCompanyWeal.getTotal());
        Log.i("fromExchange", String.valueOf(fromExchange));
        gotoActivity(CompanyCartActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventId eventId) {
        // No event id is handled, so every EventId received here is ignored.
        switch (eventId.getId()) {
        }
    }

    /**
     * Row layout for setCellData, which fills bg, addCart, tv_cartNum, tv_product_name, tv_price
     * and item.
     */
    @Override
    protected int getCellLayout() {
        return R.layout.item_company_special_weall2;
    }

    /**
     * Load-more and pull-to-refresh are both off, so the list reloads only through onResume.
     */
    @Override
    public boolean setCanLoadMore() {
        return false;
    }

    @Override
    public boolean setCanRefresh() {
        return false;
    }
}
