/*
 * Drives an order confirmation screen. It lists the cart items passed in by intent, grouped by
 * shop, loads the user's default delivery address and quota balance, and asks the server for a
 * price breakdown. The user can then deduct quota with a switch and cards picked in
 * SelectCardActivity before submitting. Control runs initData, then getAddressList, selectedChange
 * and dealOrderPrice. Only dealOrderPrice's reply installs the switch and card listeners, because
 * their arithmetic reads realMoney. The setFooterTitle overloads share realMoney, quota, cardMoney
 * and isCheckCard and rewrite the actual-pay text, which tv_money mirrors; submitting builds a
 * parameter map from the adapter's shops and products and, on success, opens PrePayActivity.
 */
package com.cyveren.yunclient.ui.activity.officesp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseData;
import com.cyveren.yunclient.base.event.EventBean;
import com.cyveren.yunclient.base.event.RespCode;
import com.cyveren.yunclient.entity.mall.Order;
import com.cyveren.yunclient.entity.mall.QuotaBean;
import com.cyveren.yunclient.entity.mall.ShopCartNew;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.ui.activity.mall.order.PrePayActivity;
import com.cyveren.yunclient.ui.activity.officesp.adapter.DefaultAdapter;
import com.cyveren.yunclient.ui.activity.officesp.adapter.SubmitOrderAdapter;
import com.cyveren.yunclient.ui.activity.officesp.bean.AddressBean;
import com.cyveren.yunclient.ui.activity.officesp.bean.OrderPriceBean;
import com.cyveren.yunclient.ui.activity.officesp.view.CardDetailedWindow;
import com.cyveren.yunclient.ui.activity.officesp.view.SubmitOrderWindow;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.view.DialogGoodsEmpty;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.DateTools;
import com.cyveren.yunclient.widget.ClickLimit;
import com.cyveren.yunclient.widget.LinearLayoutItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with SubmitOrderAdapter as its click listener, so product taps and shop taps from the
 * list arrive back here in onOneClick, onItemClick and onTwoClick.
 */
public class SubmitOrderActivity extends BaseActivity implements SubmitOrderAdapter.OnItemClickListener,DefaultAdapter.OnRecyclerViewItemClickListener<ShopCartNew.ProductBean> { //商品确认订单页

    /**
     * Request code for SelectCardActivity. onActivityResult matches it alongside 101 for the
     * address picker and 200 for invoice choices.
     */
    private static final int CARD_SUYING = 1;
    private static final String TAG = SubmitOrderActivity.class.getSimpleName();

    /**
     * Bottom total that submit sends as price. It starts with the intent's total_price and
     * afterwards copies the actual-pay text whenever a deduction changes.
     */
    private TextView tv_money;
    private LinearLayout mLayoutCurrentAddr;
    private RelativeLayout mLayoutAddaddress;
 private TextView tv_fulidou;
    private TextView mTvFreight,mTvMoney;
    private TextView mTvActualPay;
    private TextView mAddress;
    private TextView mTvVipMoney,mTvBlance;
    private Switch mCheckWelfare;
    private RecyclerView recyclerView;
    /**
     * Shop options pop-up, recreated on every shop tap.
     */
    private SubmitOrderWindow window;

    /**
     * Set to true by updateFapiao once any product in any shop needs an invoice; no code in this
     * class sets it back to false.
     */
    boolean needFapiao = false;//是否有需要发票的商品
    /**
     * Raw card amount returned by SelectCardActivity. It is handed back to the picker on the next
     * visit, while the footer arithmetic uses the rounded cardMoney instead.
     */
    private double Cardmoney=0 ;
    /**
     * Position returned by the card picker. 0 means no card, 1 takes the date-aware branch of
     * setFooterTitle, and larger values take the plain subtraction branch. Submit sends cards only
     * when it is above 0.
     */
    private int cardPostion = 0;//总共那个位置是选中的
    /**
     * Card ids and names from the picker. onActivityResult replaces both lists, and getCardIds
     * joins the ids for submit.
     */
    private ArrayList<String> carDIds = new ArrayList<>();
    private ArrayList<String> carDName = new ArrayList<>();

    /**
     * Picker selection state, stored only when a card was chosen and passed back so the picker can
     * restore its checks.
     */
    private HashMap<Integer, Boolean> itemCheck = null;

    private TextView tv_detailed;
    /**
     * Recreated on each tap of the detail link.
     */
    private CardDetailedWindow cardDetailedWindow;
    private String CardDate="";
    /**
     * True while a card deduction is applied. The switch listener reads it to decide whether the
     * quota is combined with the card amount or used alone.
     */
    private boolean isCheckCard=false;

    /**
     * Server's receipt price as a formatted string. It is null until the first dealOrderPrice
     * reply, which is why the switch and card listeners are installed only in that reply.
     */
    private String realMoney;//实付
    /**
     * Quota balance text from user_quota. The footer arithmetic parses it with Double.parseDouble,
     * and it is null until that reply arrives.
     */
    private String quota; // 用户福利云豆
    private SubmitOrderAdapter adapter;
    /**
     * Chosen delivery address; submit shows a toast and stops while it is null.
     */
    private AddressBean bean;//SubmitOrder地址
    /**
     * Product subtotal from the price reply, shown in mTvMoney.
     */
    private double price;
    /**
     * Date compared with the card date in the position 1 branch of setFooterTitle.
     */
    private String[] wQuotaDate = {""};                 //保存当前时间
    /**
     * Rounded card amount, set only by setFooterTitle(String, Double, int). The other footer
     * overloads and the switch listener subtract it.
     */
    private Double cardMoney=0.0;//保存从SelectCardActivity的money
    /**
     * Formatted freight from the last price reply, sent on submit; empty before that.
     */
    private String freight="";
    /**
     * Address id sent as rid on submit and passed to the address picker so it can mark the current
     * choice.
     */
    private String rid;
    /**
     * Region ids in province, city, county, town order, as sent to dealOrderPrice. Both places
     * that fill it build exactly four entries.
     */
    private int[] addrIds;
    private TextView mNameShouhuo;
    private TextView mPhoneShouhuo;
    private String card="";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_submit_order);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle(getResources().getString(R.string.submit_order_title));
        recyclerView = findViewById(R.id.recyclerView);
        tv_money = findViewById(R.id.tv_money);

        mLayoutCurrentAddr = findViewById(R.id.layout_current_addr);
        mLayoutAddaddress = findViewById(R.id.layout_addaddress);
        mAddress = findViewById(R.id.tv_addr);
        tv_fulidou = findViewById(R.id.tv_fulidou);
        mTvFreight = findViewById(R.id.tv_freight);
        mTvMoney = findViewById(R.id.tv_money_a);
        mTvActualPay = findViewById(R.id.tv_actual_pay);
        mCheckWelfare = findViewById(R.id.check_welfare);
        mNameShouhuo = findViewById(R.id.tv_name);
        mPhoneShouhuo = findViewById(R.id.tv_phone);
        mCardLayout = findViewById(R.id.layout_card);
        tv_detailed = findViewById(R.id.tv_detailed);
        mTvBlance = findViewById(R.id.tv_blance);
        mTvVipMoney = findViewById(R.id.tv_vip_money);
        // Listeners are attached only after every view above is bound, since the lambdas reference
        // those fields.
        initClick();

        // The intent's total is shown until the first price reply overwrites it.
        tv_money.setText(getIntent().getStringExtra("total_price"));
        // The adapter must be filled before getAddressList, because that reply ends in
        // dealOrderPrice, which reads product ids and the first shop from adapter.getInfos().
        initAdapter((List<ShopCartNew>) getIntent().getSerializableExtra("data"));
        getAddressList();
        // Type 0 makes user_quota store the balance in quota. This runs alongside the address
        // request, and either may finish first.
        user_quota(0);
    }
        private void initClick() {
            // Shows the chosen card names in a pop-up. carDName is null when the picker result
            // lacked that extra, and the tap then does nothing.
            tv_detailed.setOnClickListener(v -> {
                if (carDName==null)return;
                for (int i = 0; i <carDName.size() ; i++) {
                    Log.d(TAG, "initClick: " + carDName.get(i));
                }
                // The window receives the current name list as it stands at tap time.
                cardDetailedWindow = new CardDetailedWindow(SubmitOrderActivity.this, SubmitOrderActivity.this, tv_detailed, carDName);
                //CardDetailedWindow设置动画
                cardDetailedWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            });
            //选择地址
         mLayoutCurrentAddr.setOnClickListener(v -> start());
         // Both the filled-in address row and the empty add-address row open the same picker
         // through start().
         mLayoutAddaddress.setOnClickListener(v -> start());

            // ClickLimit drops rapid repeat taps before any other check, and submit needs a chosen
            // address.
            findViewById(R.id.tv_submit).setOnClickListener(v -> {
                if (!ClickLimit.isOnClick())return;
                if (bean == null) {
                    showToast("请选择地址");
                    return;
                }
                // Product ids across all shops, e.g. "11,12,13". The quantity is the count of
                // entries, 3 here; an empty string still splits into one element and gives 1.
                String ids = getIds();
                //商品数量
                int quantity = ids.split(",").length;
                Map<String, String> map = new HashMap<>();
                map.put("catid", ids);
                // Per-shop JSON array with seller id, product ids, subtotal, freight, buyer
                // message and invoice fields; getScid_array builds it.
                map.put("catid_array", getScid_array());      //拼接shops和catid
                map.put("rid", rid);//地址
                map.put("freight", freight);    //运费
                map.put("pids", getPids());  //pid
                map.put("skuid", getSkuids());  //sku
                // After a price reply this text carries the currency sign and any deductions shown
                // on screen, rather than a bare number.
                map.put("price", tv_money.getText().toString() + "");
                // Cards are sent only when the picker returned a position above 0; otherwise the
                // key is absent from the map.
                if (cardPostion > 0) {
                    map.put("cards", getCardIds());
                }
                map.put("checked", mCheckWelfare.isChecked() ? "1" : "2");  //福利兑 1是使用，2是不使用

                map.put("cid", getCid());

                submitOrder(map, quantity);
            });
        }

        //提交订单
    public void  submitOrder(Map<String,String> map,int quantity){
        // Shows the loading dialog. Every path of the reply closes it: a missing body, any code,
        // or a network failure.
        showLoadingDialog();
            ApiClient5.getApis_Office().submitOrder(map).enqueue(new Callback<BaseData<JsonElement>>() {
                @Override
                public void onResponse(Call<BaseData<JsonElement>> call, Response<BaseData<JsonElement>> response) {
                    // A reply without a body, as with an HTTP error status, only closes the
                    // dialog; nothing else is shown to the user.
                    if (response.body() == null) {
                        dismissLoadingDialog();
                        return;
                    }
                    // Code 200 carries the created order. Its number and amounts go to
                    // PrePayActivity in a bundle, a CARD event is posted on EventBus, and this
                    // screen finishes.
                    if (response.body().getCode()==200) {

                        Order order = new Gson().fromJson(response.body().getData(), new TypeToken<Order>() {
                        }.getType());
                        Bundle bundle=new Bundle();
                        bundle.putString("orderId", order.getOrderNum());
                        bundle.putString("orderPrice", order.getOrder_price());
                        bundle.putString("payPrice", order.getReceipt_amount());
                        bundle.putString("fulidouPrice", order.getQuota_amount());
                        gotoActivity(PrePayActivity.class, bundle);
                        EventBus.getDefault().post(new EventBean(RespCode.CARD));
                        finish();
                    }else if (500==response.body().getCode()){
                        showToast(response.body().getMessage());
                        // The data element is read as a list here, while the 200 branch reads it
                        // as a single order.
                        List<Order> goodsList = new Gson().fromJson(response.body().getData(), new TypeToken<List<Order>>(){}.getType());
                        DialogGoodsEmpty dialogGoodsEmpty =  new DialogGoodsEmpty(mContext,goodsList,quantity, new DialogGoodsEmpty.Dialogcallback() {
                            @Override
                            public void clickLeft() {
                                // The left button abandons the order screen.
                                finish();
                            }

                            @Override
                            public void clickRight() {
                                    // Rebuilds the shop list without the rejected products. Each
                                    // shop keeps its shops object and only the products whose sku
                                    // id is absent from goodsList. For example, shop A with skus 1
                                    // and 2 and a goodsList holding 2 keeps only 1; a shop left
                                    // with no products is dropped.
                                    List<ShopCartNew> alist = new ArrayList<>();

                                    List<ShopCartNew> beanList = adapter.getInfos();
                                    for (int i = 0; i < beanList.size(); i++) {
                                        ShopCartNew entity = new ShopCartNew();
                                        entity.setShops(beanList.get(i).getShops());
                                        List<ShopCartNew.ProductBean> product = new ArrayList<>();
                                        for (int j = 0; j < beanList.get(i).getProduct().size(); j++) {
                                            if (!isInGoodsEmpty(beanList.get(i).getProduct().get(j),goodsList)){
                                                product.add(beanList.get(i).getProduct().get(j));
                                            }
                                            if (product.size()>0){
                                                entity.setProduct(product);
                                            }
                                        }
                                        if (entity.getProduct()!=null && entity.getProduct().size()>0){
                                            alist.add(entity);
                                        }
                                    }
                                // When the default address comes back, selectedChange reprices the
                                // reduced list.
                                adapter.setmInfos(alist);
                                getAddressList();
                            }
                        });
                        dialogGoodsEmpty.show();
                    }else {
                        showToast(response.body().getMessage());
                    }
                    // Runs after the success branch too. finish only schedules the activity's end,
                    // so the dialog is still closed here.
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(Call<BaseData<JsonElement>> call, Throwable t) {
                   dismissLoadingDialog();
                }
            });
    }

    /**
     * True when the product's sku id equals the sku of any order in the list. This is a linear
     * scan, so an empty list returns false.
     */
    private boolean isInGoodsEmpty(ShopCartNew.ProductBean productBean, List<Order> goodsList){
        for (Order order:goodsList){
            if (productBean.getSkuId().equals(order.getSku())){
                return true;
            }
        }
        return false;
    }

        /**
         * Opens AddressActivity2 in select mode with the current address id. The choice returns to
         * onActivityResult under request code 101.
         */
        private void start() {
            if (!ClickLimit.isOnClick())return;
            Intent intent=new Intent(SubmitOrderActivity.this, AddressActivity2.class);
            intent.putExtra("id", rid);
            intent.putExtra("select", true);//启动选择地址
            startActivityForResult(intent,101);
        }

        /**
         * Sets a vertical layout and hands the shop list to SubmitOrderAdapter, which calls back
         * into this activity on taps.
         */
        private void initAdapter(List<ShopCartNew> data) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(new LinearLayoutItemDecoration(20));
            adapter = new SubmitOrderAdapter(mContext, this);
            recyclerView.setAdapter(adapter);
            adapter.setmInfos(data);
        }

        // 商品点击item，跳转到商品详情
        @Override
        public void onOneClick(ShopCartNew.ProductBean product) {
            // Both product tap callbacks open the product detail page for the sku id and the
            // shopping id held by AppContext.
            if (!ClickLimit.isOnClick())return;
            ProductDetailsActivity.start(mContext,product.getSkuId(), AppContext.getInstance().getShoppingId());
        }

    //店铺点击item，提交弹出评论留言，发票选择
        @Override
        public void onTwoClick(View view, ShopCartNew shopCartNew) {
            // Opens SubmitOrderWindow centred over the tapped view with that shop's data, for its
            // message and invoice options.
            if (!ClickLimit.isOnClick())return;
            window = new SubmitOrderWindow(this, this, SubmitOrderActivity.this,shopCartNew);
            //SubmitOrderWindow设置动画
            window.setAnimationStyle(R.style.mypopwindow_anim_style);
            window.showAtLocation(view, Gravity.CENTER, 0, 0);
        }

        @Override
        public void onItemClick(View view, int viewType, ShopCartNew.ProductBean product, int position) {
            if (!ClickLimit.isOnClick())return;
            ProductDetailsActivity.start(mContext,product.getSkuId(), AppContext.getInstance().getShoppingId());
        }

        //获取默认地址
        public void getAddressList() {
             // Fetches the user's default address. With data, it records bean, rid and the four
             // region ids, shows the address row and reprices via selectedChange. Without data, it
             // shows the add-address row instead. A failure leaves the screen unchanged.
             ApiClient5.getApis_Office().getDefaultAddress(getUid())
                     .enqueue(new Callback<BaseData<AddressBean>>() {
                         @Override
                         public void onResponse(Call<BaseData<AddressBean>> call, Response<BaseData<AddressBean>> response) {
                             if (response.body().getData()!=null){
                                 bean = response.body().getData();
                                 mLayoutAddaddress.setVisibility(View.GONE);
                                 mLayoutCurrentAddr.setVisibility(View.VISIBLE);
                                 rid = bean.getId();
                                 addrIds = new int[]{bean.getJd_province(),bean.getJd_city(),
                                         bean.getJd_county(),bean.getJd_town()};
                                 mAddress.setText(bean.getRegion()+bean.getAddress());
                                 mNameShouhuo.setText(bean.getName());
                                 mPhoneShouhuo.setText(bean.getMobile());
                                 selectedChange();
                             }else {
                                 mLayoutAddaddress.setVisibility(View.VISIBLE);
                                 mLayoutCurrentAddr.setVisibility(View.GONE);
                             }
                         }

                         @Override
                         public void onFailure(Call<BaseData<AddressBean>> call, Throwable t) {

                         }
                     });
        }

        //地址改变
        public void selectedChange() {
            // A zero province id stops here with a toast. No price request is made, so realMoney
            // keeps its previous value, which is null on first load.
            if (addrIds[0] == 0) {
                showToast("地址错误，请重新修改地址");
                return;
            }
            // addrIds is always built with four entries, so this check passes whenever the
            // province check does.
            if (addrIds.length == 4) {
                dealOrderPrice();
            }

        }

        /**
         * Joins every product id across all shops with commas. For example, shops [[7, 8], [9]]
         * give "7,8,9", and an empty list gives "". Its output matches getIds.
         */
        public String getCatid() {
            //店铺id
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < adapter.getInfos().size(); i++) {
                for (int j = 0; j < adapter.getInfos().get(i).getProduct().size(); j++) {
                    sb.append(adapter.getInfos().get(i).getProduct().get(j).getId());
                    sb.append(",");
                }
            }
            String shopId = sb.toString();
            if (shopId.endsWith(",")) {
                shopId = shopId.substring(0, shopId.length() - 1);
            }
            return shopId;
        }

        /**
         * Requests the price breakdown for all product ids, the user, the switch state as 1 or 2,
         * the four region ids, an empty field and the cid. The reply fills freight, realMoney, the
         * product price and the VIP hint, then installs the switch and card listeners, replacing
         * those from any earlier reply.
         */
        public void dealOrderPrice() {
            ApiClient5.getApis_Office().dealOrderPrice(getCatid(),getUid(),mCheckWelfare.isChecked()?1:2,
                    addrIds[0],addrIds[1],addrIds[2],addrIds[3],"",getCid())
                    .enqueue(new Callback<BaseData<OrderPriceBean>>() {
                        @Override
                        public void onResponse(Call<BaseData<OrderPriceBean>> call, Response<BaseData<OrderPriceBean>> response) {
                            String json = JSON.toJSONString(response.body());
                            Log.d(TAG, "dealOrderPrice onResponse: " + json);
                            //会员立减
                            double difference = response.body().getData().getDifference();
                            // The VIP saving hint appears only when the server reports a positive
                            // difference and the user's VIP status is not "1".
                            if (difference>0){
                                mTvVipMoney.setVisibility(getVipStatus().equals("1")?View.GONE:View.VISIBLE);
                                mTvVipMoney.setText("开通会员立省￥"+response.body().getData().getDifference());
                            }else {
                                mTvVipMoney.setVisibility(View.GONE);
                            }

                            //运费
                            freight = CommonUtil.formatDoule(response.body().getData().getFreight());
                            // freight keeps the formatted value for submit, while the label shows
                            // the raw number from the reply.
                            mTvFreight.setText("￥"+response.body().getData().getFreight());

                            //实付
                            realMoney = CommonUtil.formatDoule(response.body().getData().getReceipt_price());
                            // Each reply resets both totals to the receipt price. A card or quota
                            // deduction shown earlier is not reapplied until the switch or the
                            // picker changes again.
                            mTvActualPay.setText("￥" + realMoney);
                            tv_money.setText("￥" + realMoney);

                            //总价（商品）
                            price = response.body().getData().getProduct_price();
                            mTvMoney.setText("￥" + CommonUtil.formatDoule(price));

                            // The whole freight is stored on the first shop only; getScid_array
                            // reads each shop's freight from that field.
                            adapter.getInfos().get(0).getShops().setFreightInShop(response.body().getData().getFreight());
                            adapter.notifyDataSetChanged();

                            // Switch handling when quota parses above 0. Turning the switch on
                            // with a card that exceeds realMoney is refused; with a smaller card,
                            // both card and quota are subtracted; with no card, only the quota is.
                            // Turning it off falls back to the card alone or to realMoney. A card
                            // exactly equal to realMoney matches no branch and leaves the text as
                            // it was. A null or non-positive quota unchecks the switch with a
                            // toast.
                            mCheckWelfare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if (quota != null && Double.parseDouble(quota) > 0) {
                                        if (isChecked) {
                                            if (isCheckCard && cardMoney  > Double.parseDouble(realMoney) ) {
                                                    showToast(" 你选择的苏鹰卡够抵扣订单金额");
                                                    mCheckWelfare.setChecked(false);
                                            } else if(isCheckCard && cardMoney <Double.parseDouble(realMoney) ){
                                                    Log.i("是不是这里的福利豆", "true");
                                                    // Example: realMoney 100, cardMoney 30 and quota 20
                                                    // give 100 - 30 - 20 = 50 to pay.
                                                    setFooterTitle(Double.parseDouble(realMoney));
                                                    tv_money.setText(mTvActualPay.getText().toString().trim());
                                            }else if (!isCheckCard) {
                                                setFooterTitle(quota);
                                                tv_money.setText(mTvActualPay.getText().toString().trim());
                                            }
                                        } else if (!isChecked && isCheckCard) {
                                            setFooterTitle();
                                            tv_money.setText(mTvActualPay.getText().toString().trim());
                                        } else if (!isChecked && !isCheckCard) {
                                            // No card and no quota, so the actual pay is the
                                            // receipt price unchanged.
                                            mTvActualPay.setText("¥" + realMoney);
                                            tv_money.setText(mTvActualPay.getText().toString().trim());
                                        }
                                    } else {
                                        mCheckWelfare.setChecked(false);
                                        showToast("福利豆余额为0，不能使用");
                                    }
                                }
                            });
                            // The card picker is refused while the switch is on and the quota
                            // alone exceeds realMoney; otherwise it opens with realMoney as the
                            // total.
                            mCardLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (mCheckWelfare.isChecked() && Double.parseDouble(quota) > Double.parseDouble(realMoney)) {
                                        showToast(" 你选择的福利豆够抵扣订单金额");
                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), SelectCardActivity.class);
                                        intent.putExtra("totalMoney", realMoney);
                                        // A previous selection is passed back so the picker
                                        // reopens with it. wquota is added only when the switch is
                                        // on.
                                        if (cardPostion != 0) {
                                            if (itemCheck != null) {
                                                intent.putExtra("itemCheck", itemCheck);
                                            }
                                            intent.putExtra("cardMoeny", Cardmoney);
                                            intent.putExtra("cardPosition", cardPostion);
                                            intent.putExtra("cardDate", CardDate);
                                            intent.putStringArrayListExtra("cardIds", carDIds);
                                            intent.putStringArrayListExtra("carDName", carDName);
                                            if (mCheckWelfare.isChecked() ) {
                                                // wquota is the quota rounded by formatDoule and
                                                // parsed back to a double.
                                                intent.putExtra("wquota", Double.parseDouble(CommonUtil.formatDoule(quota)));
                                            }
                                        }
                                        SubmitOrderActivity.this.startActivityForResult(intent, CARD_SUYING);
                                    }
                                }
                            });

                        }

                        @Override
                        public void onFailure(Call<BaseData<OrderPriceBean>> call, Throwable t) {

                        }
                    });
        }

//设置福利豆和苏鹰卡抵扣之后剩下的钱
    public void setFooterTitle() {
        // Card-only deduction. Example: realMoney 100 and cardMoney 30 show a balance of 30 and 70
        // to pay. When the card covers the whole price, the balance shows realMoney and the pay is
        // zero.
        if (Double.parseDouble(CommonUtil.formatDoule(realMoney)) > cardMoney) {
            mTvBlance.setText("- ¥" + cardMoney);
            tv_detailed.setVisibility(View.VISIBLE);
            mTvActualPay.setText("¥" + CommonUtil.formatDoule(Double.parseDouble(CommonUtil.formatDoule(realMoney)) - cardMoney));
        } else {
            mTvBlance.setText("- ¥" + Math.abs(Double.parseDouble(CommonUtil.formatDoule(realMoney))));
            tv_detailed.setVisibility(View.VISIBLE);
            mTvActualPay.setText("¥0.00");
        }
    }
    //设置福利豆和苏鹰卡抵扣之后剩下的钱
    public void setFooterTitle(double money) {
        // Subtracts both card and quota from money but shows only the card amount as the balance.
        // For example, 100 - 30 - 20 leaves 50, and any result at or below 0 shows zero. quota
        // must parse as a number.
        double v = money - cardMoney - Double.parseDouble(quota);
        mTvBlance.setText("- ¥" + cardMoney);
        tv_detailed.setVisibility(View.VISIBLE);
        if (v > 0) {
            mTvActualPay.setText("¥" + CommonUtil.formatDoule(v));
        } else {
            mTvActualPay.setText("¥0.0");
        }
    }

    //设置福利豆和苏鹰卡抵扣之后剩下的钱
    public void setFooterTitle(String totalMoney) {
        // Quota-only deduction from realMoney, clamped at zero, e.g. 100 - 20 = 80. The balance
        // label is not touched.
        double v = Double.parseDouble(CommonUtil.formatDoule(realMoney)) - Double.parseDouble(CommonUtil.formatDoule(totalMoney));
        if (v > 0) {
            mTvActualPay.setText("¥" + CommonUtil.formatDoule(v));
        } else {
            mTvActualPay.setText("¥0.00");
        }
    }

        /**
         * Same joining as getIds but with each product's pid, e.g. "p1,p2"; no products give "".
         */
        public String getPids() {
            //pid
            StringBuilder sb = new StringBuilder();
            int s = adapter.getInfos().size();
            for (int i = 0; i < s; i++) {
                for (int j = 0; j < adapter.getInfos().get(i).getProduct().size(); j++) {
                    sb.append(adapter.getInfos().get(i).getProduct().get(j).getPid());
                    sb.append(",");
                }
            }
            String pids = sb.toString();
            if (pids.endsWith(",")) {
                pids = pids.substring(0, pids.length() - 1);
            }
            return pids;
        }

        /**
         * Same joining with sku ids, in the same shop and product order as getPids, so submit's
         * pids and skuid lists line up by position.
         */
        public String getSkuids() {
            //skuId
            StringBuilder sb = new StringBuilder();
            int s = adapter.getInfos().size();
            for (int i = 0; i < s; i++) {
                for (int j = 0; j < adapter.getInfos().get(i).getProduct().size(); j++) {
                    sb.append(adapter.getInfos().get(i).getProduct().get(j).getSkuId());
                    sb.append(",");
                }
            }
            String skuid = sb.toString();
            if (skuid.endsWith(",")) {
                skuid = skuid.substring(0, skuid.length() - 1);
            }
            return skuid;
        }

        /**
         * One id gives the bare id. With several, the ids are joined by commas, e.g. ["a","b"]
         * gives "a,b". No ids give an empty string.
         */
        public String getCardIds() {
            //cardId
            StringBuilder sb = new StringBuilder();
            if (carDIds.size()>0) {
                if (carDIds.size() == 1) {
                    sb.append(carDIds.get(0));
                } else {
                    for (int i = 0; i < carDIds.size(); i++) {
                        sb.append(carDIds.get(i));
                        if (i < carDIds.size() - 1) {
                            sb.append(",");
                        }
                    }
                }
            }
            return sb.toString();
        }


        /**
         * The balance is read from the response message, not from data. Only type 0 stores it.
         * Until a reply with a body arrives, quota stays null.
         */
        public void user_quota(final int type ){
         ApiClient5.getApis_Office().user_quota(getUid()).enqueue(new Callback<BaseData<QuotaBean>>() {
             @Override
             public void onResponse(Call<BaseData<QuotaBean>> call, Response<BaseData<QuotaBean>> response) {
                 if (response.body() == null) {
                     return;
                 }
                 // The message is re-serialized only for the log line.
                 String json = JSON.toJSONString(response.body().getMessage());
                 Log.d(TAG, "user_quota onResponse: " + json);
                 if (type == 0) {
                     quota = response.body().getMessage();
                     // Fills the hint string with the balance, or with an empty value while quota
                     // is null.
                     tv_fulidou.setText(mContext.getString(R.string.submit_order_hint3,quota==null?"":quota));
                 }
             }

             @Override
             public void onFailure(Call<BaseData<QuotaBean>> call, Throwable t) {

             }
         });
        }

        /**
         * Builds one JSON object per shop in adapter order. A JSONException ends the loop, and the
         * shops already added are still returned.
         */
        public String getScid_array() {
            JSONArray array = new JSONArray();
            try {
                for (int i = 0; i < adapter.getInfos().size(); i++) {
                    JSONObject json = new JSONObject();
                    // getShopPosition returns i itself for every valid i, so item is simply the
                    // i-th shop.
                    int shopPosition = getShopPosition(i);
                    ShopCartNew item = adapter.getInfos().get(shopPosition);
                    ShopCartNew.ShopsBean shops = item.getShops();
                    json.put("sid", shops.getSid());
                    json.put("pid", getPidsInShop(shopPosition));
                    json.put("price", getTotalPriceInShop(shopPosition));
                    json.put("freight", shops.getFreightInShop());
                    json.put("message", adapter.getMessage(shopPosition));
                    // Invoice fields come from the shop's last product. updateFapiao writes the
                    // same values to every product of a shop, so any one stands for all. The
                    // result is null for a shop with no products.
                    ShopCartNew.ProductBean productBean = getShopLastProduct(shopPosition);
                    // 1 means an invoice is needed and 2 means it is not, the same 1/2 scheme as
                    // the checked flag.
                    json.put("isneedinvoice", productBean.isNeedFapiao() ? 1 : 2);
                    json.put("invoicetype", productBean.getTypeFapiao());
                    json.put("invoicecontent", productBean.getContentFapiao());
                    json.put("invoicecode", productBean.getCodeFapiao());
                    array.put(json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return array.toString();
        }

        /**
         * Sums price times count with no rounding, e.g. 2 × 12.5 plus 1 × 5 gives 30.0.
         */
        public double getTotalPriceInShop(int position) {
            double price = 0;
            for (int j = 0; j < adapter.getInfos().get(position).getProduct().size(); j++) {
                ShopCartNew.ProductBean productBean = adapter.getInfos().get(position).getProduct().get(j);
                price += productBean.getPrice() * productBean.getNum();
            }
            return price;
        }

        /**
         * Returns the product at the last index, found by scanning up to it, or null for a shop
         * with no products.
         */
        public ShopCartNew.ProductBean getShopLastProduct(int position) {
            ShopCartNew.ProductBean productBean = null;
            for (int j = 0; j < adapter.getInfos().get(position).getProduct().size(); j++) {
                if ((j + 1) == adapter.getInfos().get(position).getProduct().size()) {
                    productBean = adapter.getInfos().get(position).getProduct().get(j);
                    break;
                }
            }
            return productBean;
        }

        /**
         * Walks the shop indexes and keeps the one equal to shopPos, so an in-range value maps to
         * itself, e.g. 2 to 2. A value outside the range leaves the default 0.
         */
        public int getShopPosition(int shopPos) {
            int s = adapter.getInfos().size();
            int shopIndex = 0;
            int position = 0;
            for (int i = 0; i < s; i++) {
                if (shopPos == position) {
                    shopIndex = i;
                }
                position++;
            }
            return shopIndex;
        }

        /**
         * Comma-joined pids for one shop, used as that shop's pid entry in getScid_array.
         */
        public String getPidsInShop(int position) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < adapter.getInfos().get(position).getProduct().size(); i++) {
                ShopCartNew.ProductBean productBean = adapter.getInfos().get(position).getProduct().get(i);
                sb.append(productBean.getPid());
                sb.append(",");
            }
            String pids = sb.toString();
            if (pids.endsWith(",")) {
                pids = pids.substring(0, pids.length() - 1);
            }
            return pids;
        }

        /**
         * Comma-joined product ids over all shops. Submit sends it as catid and counts its entries
         * for the quantity passed to the unavailable-goods dialog.
         */
        public String getIds() {
            //id
            StringBuilder sb = new StringBuilder();
            int s = adapter.getInfos().size();
            for (int i = 0; i < s; i++) {
                for (int j = 0; j < adapter.getInfos().get(i).getProduct().size(); j++) {
                    sb.append(adapter.getInfos().get(i).getProduct().get(j).getId());
                    sb.append(",");
                }
            }
            String ids = sb.toString();
            if (ids.endsWith(",")) {
                ids = ids.substring(0, ids.length() - 1);
            }
            return ids;
        }

        /**
         * Card row. It is assigned in initData and gets its click listener only once a price reply
         * arrives.
         */
        private LinearLayout mCardLayout;


        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Address picker result. The returned bean replaces the address, rid and region ids,
            // the row shows a labelled name and address, and selectedChange reprices.
            if (requestCode == 101 && resultCode==RESULT_OK) {
                AddressBean bean = (AddressBean) data.getSerializableExtra("addressBean");
                String json = JSON.toJSONString(bean);
                Log.d(TAG, "onActivityResult: " + json);
                this.bean = bean;
                String id = bean.getId();
                String region = bean.getRegion() + bean.getAddress();
                String name = bean.getName();
                String mobile = bean.getMobile();
                int[] area = new int[]{bean.getJd_province(), bean.getJd_city(), bean.getJd_county(), bean.getJd_town()};
                rid = id;
                addrIds = area;
                mAddress.setText("收货地址：" + region);
                mNameShouhuo.setText("收货人："+ name);
                mPhoneShouhuo.setText(mobile);
                mLayoutCurrentAddr.setVisibility(View.VISIBLE);
                mLayoutAddaddress.setVisibility(View.GONE);
                selectedChange();
            }else if (requestCode==200 && resultCode==RESULT_OK){
                boolean use = data.getBooleanExtra("use", false);
                int type = data.getIntExtra("type", 1);
                updateFapiao(data.getIntExtra("position", 0),use,
                        type,data.getStringExtra("taitou"),data.getStringExtra("code"));
            }else if (requestCode==CARD_SUYING && resultCode==RESULT_OK){
                // Card picker result. All four values are replaced, so an absent list extra leaves
                // that field null.
                cardPostion = data.getIntExtra("position",0);
                Cardmoney = data.getDoubleExtra("money",0);
                carDIds = data.getStringArrayListExtra("carDIds");
                carDName = data.getStringArrayListExtra("carDName");
                Log.d(TAG, "onActivityResult1: " + cardPostion);
                Log.d(TAG, "onActivityResult2: " + Cardmoney);
                Log.d(TAG, "onActivityResult3: " + JSON.toJSONString(carDIds));
                Log.d(TAG, "onActivityResult4: " + JSON.toJSONString(carDName));
                // Position 1 also brings a date for the date-aware branch, while larger positions
                // pass an empty date. Either way, tv_money then copies the new actual pay.
                if (cardPostion >= 1){
                     itemCheck = (HashMap<Integer, Boolean>) data.getSerializableExtra("itemCheck");
                    if (cardPostion == 1) {
                         CardDate = data.getStringExtra("date");
                        setFooterTitle(CardDate, Cardmoney, cardPostion);
                    } else {
                        setFooterTitle("", Cardmoney, cardPostion);
                    }
                    tv_money.setText(mTvActualPay.getText().toString().trim());
                }else if (cardPostion==0){
                    // Position 0 clears the card state and recomputes from realMoney, with or
                    // without the quota depending on the switch.
                    setFooterTitle(realMoney,quota);
                    tv_money.setText(mTvActualPay.getText().toString().trim());
                }
            }

        }

    /**
     * Applies the invoice choice to every product of the shop at position and refreshes the list.
     * needFapiao turns true once any product in any shop needs an invoice. The inner break leaves
     * only the product loop, so the remaining shops are still scanned.
     */
    public void updateFapiao(int position,boolean use,int type,String nane,String code){
        for (int i = 0; i <adapter.getInfos().get(position).getProduct().size() ; i++) {
            ShopCartNew.ProductBean productBean=adapter.getInfos().get(position).getProduct().get(i);
            productBean.setNeedFapiao(use);
            productBean.setContentFapiao(nane);
            productBean.setTypeFapiao(type);
            productBean.setCodeFapiao(code);
            adapter.notifyDataSetChanged();
            for (int j = 0; j < adapter.getInfos().size(); j++) {
                for (int k = 0; k < adapter.getInfos().get(j).getProduct().size(); k++) {
                    if (adapter.getInfos().get(j).getProduct().get(k).isNeedFapiao()){
                        needFapiao = true;
                        break;
                    }
                }
            }
        }
    }


    //设置福利豆和苏鹰卡抵扣之后剩下的钱
        public void setFooterTitle(String actualPay,String welfare) {
            // Clears the card deduction: isCheckCard goes false, the balance is emptied and the
            // detail link is hidden. With the switch on, it shows realMoney minus welfare clamped
            // at zero, e.g. 100 - 20 = 80. Otherwise actualPay is shown as given, with no currency
            // sign added.
            isCheckCard=false;
            mTvBlance.setText("");
            tv_detailed.setVisibility(View.GONE);
            if (mCheckWelfare.isChecked()) {
                double v = Double.parseDouble(CommonUtil.formatDoule(realMoney)) - Double.parseDouble(CommonUtil.formatDoule(welfare));
                if (v > 0) {
                    mTvActualPay.setText("¥" + CommonUtil.formatDoule(v));
                } else {
                    mTvActualPay.setText("¥0.00");
                }
            } else {
                mTvActualPay.setText(actualPay);
            }
        }

    //设置福利豆和苏鹰卡抵扣之后剩下的钱
        //福利豆抵扣日期相同把福利豆和苏鹰卡都算在里面
        public void setFooterTitle(String date, Double money, int cardPostion) {
            // Applies a card of the given amount and keeps the rounded amount in cardMoney.
            // Positions above 1 subtract the card and, with the switch on, the quota. Position 1
            // compares the quota with the card amount and uses the dates when they are equal. Any
            // other position only resets isCheckCard. onActivityResult calls this only for
            // positions 1 and above.
            isCheckCard=true;
            cardMoney= Double.parseDouble(CommonUtil.formatDoule(money.doubleValue()));
            if(cardPostion>1){
                double v;
                if(mCheckWelfare.isChecked()){
                    v = Double.parseDouble(CommonUtil.formatDoule(realMoney))-Double.parseDouble(CommonUtil.formatDoule(money.doubleValue()))-Double.parseDouble(quota);
                }else{
                    //直接减去抵扣的苏鹰卡金额
                    v = Double.parseDouble(CommonUtil.formatDoule(realMoney))-Double.parseDouble(CommonUtil.formatDoule(money.doubleValue()));
                }

                // Example: realMoney 100, card 30 and quota 20 give v = 50 and 50 to pay. A
                // negative v shows realMoney as the balance and zero to pay, while exactly 0 goes
                // to the second branch.
                if(v<0){
                    mTvBlance.setText("- ¥" +CommonUtil.formatDoule(realMoney));
                    tv_detailed.setVisibility(View.VISIBLE);
                    mTvActualPay.setText("¥0.0");
                }else{
                    mTvBlance.setText("- ¥" +money);
                    tv_detailed.setVisibility(View.VISIBLE);
                    mTvActualPay.setText("¥" + CommonUtil.formatDoule(v));
                }
            }else if (cardPostion == 1 && mCheckWelfare.isChecked() ) {
                // Equal quota and card amounts. The two date checks and the fallback each take
                // realMoney minus quota minus card, clamped at zero. Example: realMoney 100 with
                // quota and card of 30 each gives 40 to pay.
                if (Double.parseDouble(CommonUtil.formatDoule(quota)) == Double.parseDouble(CommonUtil.formatDoule(money.doubleValue()))) {
                    if (DateTools.CompareToDate("yyyy-MM-dd", wQuotaDate[0], date)) {
                        double v = Double.parseDouble(CommonUtil.formatDoule(realMoney)) - Double.parseDouble(CommonUtil.formatDoule(quota));
                        if (v > money) {
                            mTvBlance.setText("- ¥" + money);
                            tv_detailed.setVisibility(View.VISIBLE);
                            mTvActualPay.setText("¥" + CommonUtil.formatDoule(v - money));
                        } else {
                            mTvBlance.setText("- ¥" + Math.abs(v));
                            tv_detailed.setVisibility(View.VISIBLE);
                            mTvActualPay.setText("¥0.00");
                        }

                    } else if (DateTools.isEqualsDate("yyyy-MM-dd", wQuotaDate[0], date)) {
                        double v = Double.parseDouble(CommonUtil.formatDoule(realMoney)) - Double.parseDouble(CommonUtil.formatDoule(quota));
                        if (v > money) {
                            mTvBlance.setText("- ¥" + money);
                            tv_detailed.setVisibility(View.VISIBLE);
                            mTvActualPay.setText("¥" + CommonUtil.formatDoule(v - money));
                        } else {
                            mTvBlance.setText("- ¥" + Math.abs(v));
                            tv_detailed.setVisibility(View.VISIBLE);
                            mTvActualPay.setText("¥0.00");
                        }
                    } else {
                        double v;
                        if (mCheckWelfare.isChecked() ) {
                            v = Double.parseDouble(CommonUtil.formatDoule(realMoney)) - Double.parseDouble(CommonUtil.formatDoule(quota)) - Double.parseDouble(CommonUtil.formatDoule(money.doubleValue()));
                        } else {
                            v = Double.parseDouble(CommonUtil.formatDoule(realMoney)) - Double.parseDouble(CommonUtil.formatDoule(money.doubleValue()));
                        }
                        if (v > 0) {
                            mTvBlance.setText("- ¥" + money);
                            tv_detailed.setVisibility(View.VISIBLE);
                            mTvActualPay.setText("¥" + CommonUtil.formatDoule(v));
                        } else {
                            mTvBlance.setText("- ¥" + Math.abs(v));
                            tv_detailed.setVisibility(View.VISIBLE);
                            mTvActualPay.setText("¥0.00");
                        }
                    }

                } else if (Double.parseDouble(CommonUtil.formatDoule(quota)) > Double.parseDouble(CommonUtil.formatDoule(money.doubleValue()))) {

                    // Quota above the card amount, so the card comes off first and then the quota.
                    // Example: realMoney 100, card 20 and quota 30 give v = 80 and 50 to pay; if v
                    // does not exceed the quota, zero is paid. The balance shows the card amount
                    // in both cases.
                    double v = Double.parseDouble(CommonUtil.formatDoule(realMoney)) - Double.parseDouble(CommonUtil.formatDoule(money.doubleValue()));
                    if (v > Double.parseDouble(CommonUtil.formatDoule(quota))) {
                        Log.i("mWelfare", "现在的苏鹰卡显示"+"   "+money);
                        mTvBlance.setText("- ¥" + money);
                        tv_detailed.setVisibility(View.VISIBLE);
                        mTvActualPay.setText("¥" + CommonUtil.formatDoule(v - Double.parseDouble(quota)));
                    } else {
                        mTvBlance.setText("- ¥" + (money));
                        tv_detailed.setVisibility(View.VISIBLE);
                        mTvActualPay.setText("¥0.00");
                    }

                } else {
                    // Quota below the card amount, so the quota comes off first and then the card.
                    // Example: realMoney 100, quota 20 and card 30 give v = 80 and 50 to pay.
                    // Otherwise the balance shows |v| and zero is paid.
                    double v = Double.parseDouble(CommonUtil.formatDoule(realMoney)) - Double.parseDouble(CommonUtil.formatDoule(quota));
                    if (v > money) {
                        mTvBlance.setText("- ¥" + money);
                        tv_detailed.setVisibility(View.VISIBLE);
                        mTvActualPay.setText("¥" + CommonUtil.formatDoule(v - money));
                    } else {
                        mTvBlance.setText("- ¥" + Math.abs(v));
                        tv_detailed.setVisibility(View.VISIBLE);
                        mTvActualPay.setText("¥0.00");
                    }
                }
            }else if(cardPostion == 1 && !mCheckWelfare.isChecked()){
                // Card without quota. realMoney 100 and a card of 30 leave 70. A card at or above
                // realMoney shows realMoney as the balance and zero to pay.
                if (Double.parseDouble(CommonUtil.formatDoule(realMoney)) > money) {
                    mTvBlance.setText("- ¥" + money);
                    tv_detailed.setVisibility(View.VISIBLE);
                    mTvActualPay.setText("¥" + CommonUtil.formatDoule(Double.parseDouble(CommonUtil.formatDoule(realMoney)) - money));
                } else {
                    mTvBlance.setText("- ¥" + Math.abs(Double.parseDouble(CommonUtil.formatDoule(realMoney))));
                    tv_detailed.setVisibility(View.VISIBLE);
                    mTvActualPay.setText("¥0.00");
                }
            }else{
                // No card applied, so only the flag is reset and the labels stay as they were.
                isCheckCard=false;
            }
        }

    }
