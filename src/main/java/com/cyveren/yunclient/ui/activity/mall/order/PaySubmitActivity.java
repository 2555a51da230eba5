/*
 * Shows the order confirmation screen for the cart rows passed in the intent, works out freight
 * and the amount to pay, and submits the order. initData reads the extras, builds the adapter with
 * an address header and a payment footer, and starts the asynchronous quota request. Choosing an
 * address calls selectedChange, which requests the total freight, and per-shop freight when there
 * are several shops; the responses fill the footer, realMoney and each shop header. next() turns
 * the adapter rows into a form map through the id and JSON helpers and submits it. Every helper
 * assumes each ShopsBean row is followed directly by that shop's ProductBean rows.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.event.FinishPass;
import com.cyveren.yunclient.entity.mall.Freight;
import com.cyveren.yunclient.entity.mall.Order;
import com.cyveren.yunclient.entity.mall.QuotaBean;
import com.cyveren.yunclient.entity.mall.ShopCartNew;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.mine.AddressActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.shop.ui.activity.CardListActivity;
import com.cyveren.yunclient.ui.view.DialogGoodsEmpty;
import com.cyveren.yunclient.ui.view.mall.PrePayFooter2;
import com.cyveren.yunclient.ui.view.mall.PrePayHeader;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 订单提交
 */
public class PaySubmitActivity extends BaseActivity implements PrePayHeader.AddressChange {

    /**
     * Request code for the card list; onActivityResult checks it next to 101 for addresses and 200
     * for invoices.
     */
    private static final int CARD_SUYING = 1;

    RecyclerView mRecyclerView;
    Button mNext;
    TextView mTotalmoney;
    private ExpandableItemAdapter mAdapter;
    private PrePayHeader headerView;
    private PrePayFooter2 footerView;
    /**
     * Read from the boolean extra "i", false when absent.
     */
    private Boolean flag;
    private int check;

    /**
     * Replaced in initData by the intent extra, or by a one-element list holding 999 when the
     * extra is absent or empty.
     */
    private ArrayList<Integer> list_pos = new ArrayList<>();//选中商品位置
    private ArrayList<String> checkboxs = new ArrayList<>();//哪些是选中的
    private static final String TAG = PaySubmitActivity.class.getSimpleName();
    /**
     * Goods total from the "total_price" extra, without freight; getAllFreight adds freight to it
     * to form realMoney.
     */
    private double price;

    boolean needFapiao = false;
    /**
     * Quota balance as text, taken from the message of the getQuota response; null until that
     * response arrives.
     */
    private String quota;
    /**
     * Formatted sum of freight and price; null until the first total freight response, after which
     * the footer listeners parse it.
     */
    String realMoney;
    private String quotapasstime;
    /**
     * Card amount returned by the card list under "money".
     */
    private double Cardmoney = 0.00;


    private String sykmoneytemp;
    /**
     * Position returned by the card list; 0 means no card is selected, and any value above 0 makes
     * next() send the "cards" field.
     */
    private int cardPostion = 0;//卡的位置
    /**
     * Only filled when the card list returns position 1.
     */
    private String CardDate="";
    /**
     * Replaced on each card list result and joined by getCardIds for submission.
     */
    private ArrayList<String> carDIds = new ArrayList<>();
    /**
     * 卡的状态
     */
    private HashMap<Integer, Boolean> itemCheck = null;
    /**
     * Formatted total freight sent as the "freight" field; stays empty if no freight response has
     * arrived.
     */
    private String freight = "";


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_pay_submit);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("确认订单");
        // Needed for close(FinishPass); onDestroy unregisters it.
        EventBus.getDefault().register(this);
        cards = "";
        flag = getIntent().getBooleanExtra("i", false);
        list_pos = getIntent().getIntegerArrayListExtra("list_pos");//获取选中商品位置集合
        checkboxs = getIntent().getStringArrayListExtra("check_boxs");//哪些是选中的
        // The request is asynchronous, so quota is still null while the rest of initData runs.
        getQuota();
        // The 999 sentinel makes list_pos.get(0) below safe when nothing was selected.
        if (list_pos == null) {
            list_pos = new ArrayList<>();
            list_pos.add(999);
        } else if (list_pos.size() == 0) {
            list_pos = new ArrayList<>();
            list_pos.add(999);
        }

        pos = list_pos.get(0);//如果有选中就取第一个


        // Unchecked cast; the list must hold shop header rows each followed by its product rows,
        // the order that every getter below depends on.
        List<MultiItemEntity> res = (List<MultiItemEntity>)
                getIntent().getSerializableExtra("data");
        initThisAdapter(res);
        String s = JSON.toJSONString(res);
        // The "total_price" extra must be a numeric string, or Double.parseDouble throws and the
        // screen fails to start.
        price = Double.parseDouble(getIntent().getStringExtra("total_price"));
        Log.d(TAG, "initData: " + s);
        Log.d(TAG, "initData: " + price);
        //600毫秒后启用提交按钮
        new Handler().postDelayed(() -> mNext.setEnabled(true), 600);

    }

    /**
     * Called by PrePayHeader, which receives this activity as its AddressChange listener. Nothing
     * happens until the header has a selection with four region ids. With exactly one shop, the
     * total freight request also fills that shop's freight. With any other count, the total and
     * one request per shop run side by side.
     */
    @Override
    public void selectedChange() {
        if (headerView != null && headerView.hasSelect()) {
            int[] ids = headerView.getAddrIds();
            if (ids[0] == 0) {
                showToast("地址错误，请重新修改地址");
                return;
            }

            if (ids.length == 4) {
                if (getShopSize() == 1) {
                    getAllFreight(ids, true);
                } else {
                    getAllFreight(ids, false);
                    getAllShopFreight(ids);
                }
            }
        }

    }

    /**
     * 计算全部运费
     */
    public void getAllFreight(int[] ids, boolean isOnlySpecialShop) {
        // The four ids are region codes passed in order to getFreight; the first three must be
        // non-zero, the fourth is not checked.
        if (ids.length < 4) {
            return;
        }
        // Empty when the adapter holds no product rows, and then no request is sent.
        String commodityID = getIds();
        if (TextUtils.isEmpty(commodityID)) {
            return;
        }
        if (ids[0] == 0 || ids[1] == 0 || ids[2] == 0) {
            return;
        }
        ApiClient.getApis1_2().getFreight(commodityID, ids[0], ids[1], ids[2], ids[3]).enqueue(new MyCallback<Freight>() {
            @Override
            public void onSuccess(Freight freight, String message) {
                // Inside this callback the parameter freight hides the field of the same name, so
                // the field is reached through PaySubmitActivity.this.
                PaySubmitActivity.this.freight = CommonUtil.formatDoule(freight.getFreight());
                if (footerView != null) {
                    footerView.setWelfare(quota);
                    footerView.setFreight(freight.getFreight()+"");
                    footerView.setMoney(CommonUtil.formatDoule(price));
                    // For example, freight 10.0 and price 89.5 give realMoney = formatDoule(99.5);
                    // cards and quota are applied to this base later.
                    realMoney = CommonUtil.formatDoule(freight.getFreight() + price) + "";
                    footerView.setActualPay(realMoney);
                    mTotalmoney.setText(realMoney);
                    // Keeps the bottom total in step whenever the footer recomputes its actual
                    // pay.
                    footerView.setPayChanged(() -> mTotalmoney.setText(footerView.getActualPay()));
                    //福利豆是否开启的监听
                    footerView.setWelfareClick((flag, wquotacheckboxmoney, isShow) -> {
                        // quota is filled asynchronously by getQuota. Until it has arrived it is
                        // treated as a zero balance.
                        if (quota != null && Double.parseDouble(quota) > 0) {
                            // flag is the quota switch state and wquotacheckboxmoney the card
                            // amount. When the switch is on and the card amount is greater than
                            // realMoney, the switch is turned back off; a smaller amount
                            // recomputes the footer from realMoney. When the amounts are exactly
                            // equal, neither branch runs and the display is left as it was.
                            if (isShow) {
                                if (flag && wquotacheckboxmoney > Double.parseDouble(realMoney)) {
                                    //苏鹰卡大于真实的价格
                                    showToast(" 你选择的苏鹰卡够抵扣订单金额");
                                    footerView.setSwitchWelfare(false);
                                } else if (flag && wquotacheckboxmoney < Double.parseDouble(realMoney)) {
                                    //苏鹰卡小于实际价格时的计算
                                    Log.i("是不是这里的福利豆", "true");
                                    footerView.setFooterTitle(Double.parseDouble(realMoney));
                                    mTotalmoney.setText(footerView.getActualPay());

                                } else if (!flag) {
                                    footerView.setFooterTitle(quota);
                                    mTotalmoney.setText(footerView.getActualPay());
                                }
                            } else if (!isShow && flag) {
                                // With isShow false, turning the switch on lets the footer
                                // recompute without arguments, and turning it off resets the pay
                                // to realMoney.
                                footerView.setFooterTitle();
                                mTotalmoney.setText(footerView.getActualPay());
                            } else if (!isShow && !flag) {
                                footerView.setActualPay(realMoney);
                                mTotalmoney.setText(footerView.getActualPay());
                            }
                        } else {
                            // Reached when quota is null or not above 0; the switch is forced off.
                            footerView.setSwitchWelfare(false);
                            showToast("福利豆余额为0，不能使用");
                        }
                    });

                    //苏鹰卡是否开启的监听
                    footerView.setSuyingCardClick(isClick -> {
                        // If the quota switch is on and quota alone exceeds realMoney, the card
                        // list is not opened.
                        if (isClick && quota != null && (Double.parseDouble(quota) > Double.parseDouble(realMoney))) {
                            showToast(" 你选择的福利豆够抵扣订单金额");
                        } else {
                            Intent intent = new Intent(getApplicationContext(), CardListActivity.class);
                            intent.putExtra("totalMoney", realMoney);
                            // Earlier card choices are sent back only when a card is already
                            // selected, so the list can restore its state; "wquota" is added only
                            // while the quota switch is on.
                            if (cardPostion != 0) {
                                //选择了苏鹰卡的数据传递
                                if (null != itemCheck) {
                                    intent.putExtra("itemCheck", itemCheck);
                                }
                                intent.putExtra("cardMoeny", Cardmoney);
                                intent.putExtra("cardPosition", cardPostion);
                                intent.putExtra("cardDate",CardDate);
                                intent.putStringArrayListExtra("cardIds",carDIds);
                                if (isClick) {
                                    intent.putExtra("wquota", Double.parseDouble(CommonUtil.formatDoule(quota)));
                                }

                            }
                              // The choice comes back through onActivityResult with CARD_SUYING.
                              startActivityForResult(intent, CARD_SUYING);

                        }
                    });
                    Log.i("realMoney", quota + "");
                    // The single-shop path expects data index 0 to be the shop header; its freight
                    // is taken from the total, so no per-shop request is made.
                    if (isOnlySpecialShop) {
                        //只有一个商家
                        MultiItemEntity entity = mAdapter.getData().get(0);
                        if (entity instanceof ShopCartNew.ShopsBean) {
                            ShopCartNew.ShopsBean bean = (ShopCartNew.ShopsBean) entity;
                            bean.setFreightInShop(freight.getFreight());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    //显示福利豆或者苏鹰卡抵扣后的金额
    public void setMoneyFinal(String money) {
        mTotalmoney.setText(money);
    }

    /**
     * 计算单个shop运费
     */
    public void getAllShopFreight(int[] ids) {
        // Sends one freight request per shop header, using the ids of the product rows that follow
        // it. Each callback writes to the shopsBean it captured, so the order in which responses
        // arrive does not matter. A shop with no product rows ends the loop, and the shops after
        // it get no request.
        if (ids.length < 4) {
            return;
        }
        List<MultiItemEntity> data = mAdapter.getData();
        if (data.size() == 0) {
            return;
        }

        for (int index = 0; index < data.size(); index++) {
            MultiItemEntity entity = data.get(index);
            if (entity instanceof ShopCartNew.ShopsBean) {
                final ShopCartNew.ShopsBean shopsBean = (ShopCartNew.ShopsBean) entity;
                String commodityID = getIdsInShop(index);
                if (TextUtils.isEmpty(commodityID)) {
                    return;
                }
                if (ids[0] == 0 || ids[1] == 0 || ids[2] == 0) {
                    return;
                }
                ApiClient.getApis1_2().getFreight(commodityID, ids[0], ids[1], ids[2], ids[3]).enqueue(new MyCallback<Freight>() {
                    @Override
                    public void onSuccess(Freight freight, String message) {
                        shopsBean.setFreightInShop(freight.getFreight());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }
                });
            }
        }

    }

    /**
     * Adds one header view, so adapter positions are data indexes plus one, which needShowFooter
     * and getFreightInShop rely on. Clicking the header opens the address list with select=true
     * under request code 101.
     */
    public void initThisAdapter(List<MultiItemEntity> res) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ExpandableItemAdapter(res);
        mRecyclerView.setAdapter(mAdapter);

        headerView = new PrePayHeader(mContext, this);
        mAdapter.addHeaderView(headerView);
        footerView = new PrePayFooter2(mContext);
        mAdapter.addFooterView(footerView);

        headerView.setClickListener(() -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("select", true);
            gotoActivityForResult(AddressActivity.class, 101, bundle);
        });
    }


    /**
     * Needs a selected address with a non-empty rid. Freight, price and card ids come from the
     * state set by the freight and card callbacks, so their values at the moment of the tap are
     * sent.
     */
    public void next() {
        if (!headerView.hasSelect() || TextUtils.isEmpty(headerView.getRid())) {
            showToast("请先完善收货地址");
            return;
        }
        showLoadingDialog();
        String catid = getIds();
        // Number of product ids; an empty catid still splits into one element, so this is never
        // below 1. The value goes to the out-of-stock dialog.
        int goodSize = catid.split(",").length;
        Map<String, String> map = new HashMap<>();
        map.put("catid", catid);
        map.put("catid_array", getScid_array());
        map.put("rid", headerView.getRid());
        map.put("freight", freight);
        map.put("pids", getPids());
        map.put("skuid", getSkuids());
        // Goods total without freight; freight is sent separately just above.
        map.put("price", price + "");
        if (cardPostion > 0) {
            map.put("cards", getCardIds());
        }

        /**
         * 是否勾选我的福利豆
         */
        map.put("checked", footerView.isWquotaChecked() ? "1" : "2");


        ApiClient.getApis1_2().submitOrder(map).enqueue(new MyCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement jsonElement, String message) {

                dismissLoadingDialog();
                // The body is one Order whose amounts are passed to PrePayActivity; finish()
                // removes this screen so back does not return to it.
                Order order = new Gson().fromJson(jsonElement, new TypeToken<Order>() {
                }.getType());
                Bundle bundle = new Bundle();
                bundle.putString("orderId", order.getOrderNum());
                bundle.putString("payPrice", order.getReceipt_amount());
                bundle.putString("orderPrice", order.getOrder_price());
                bundle.putString("fulidouPrice", order.getQuota_amount());
                bundle.putString("card", order.getCard_amount());
                gotoActivity(PrePayActivity.class, bundle);
                finish();

            }

            @Override
            public void onFailure(int code, String msg, JsonElement jsonElement) {
                //下单生成订单失败(生成订单为500)
                if (500 == code) {
                    dismissLoadingDialog();
                    // With code 500 the body is a list of Order entries whose sku values name the
                    // products that cannot be ordered.
                    List<Order> orders = new Gson().fromJson(jsonElement, new TypeToken<List<Order>>() {
                    }.getType());
                    DialogGoodsEmpty dialog = new DialogGoodsEmpty(mContext, orders,
                            goodSize, new DialogGoodsEmpty.Dialogcallback() {
                        @Override
                        public void clickLeft() {
                            finish();
                        }

                        @Override
                        public void clickRight() {
                            //去除缺货的商品
                            List<MultiItemEntity> list = new ArrayList<>();
                            // The left button closes the screen; the right one keeps every row
                            // except products whose sku is in the list.
                            List<MultiItemEntity> allData = mAdapter.getData();
                            for (MultiItemEntity entity : allData) {
                                if (entity instanceof ShopCartNew.ProductBean) {
                                    ShopCartNew.ProductBean bean = (ShopCartNew.ProductBean) entity;
                                    if (!isInGoodsEmpty(bean, orders)) {
                                        list.add(bean);
                                    }
                                } else {
                                    // Shop headers are always kept, even when all of their
                                    // products are dropped.
                                    list.add(entity);
                                }
                            }
                            mAdapter.setNewData(list);
                        }
                    });
                    dialog.show();
                } else {
                    //不是下单生成订单失败(生成订单为500)则按默认处理
                    showRequestError(code, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Linear scan over the failed orders; a match means bean.getSkuId() equals an order's sku, so
     * getSkuId must not be null.
     */
    private boolean isInGoodsEmpty(ShopCartNew.ProductBean bean, List<Order> orders) {
        for (Order order : orders) {
            if (bean.getSkuId().equals(order.getSku())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address list returns the address id, full text, name, phone and the region ids that
        // selectedChange reads from the header later.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            String id = data.getStringExtra("address_id");
            String content = data.getStringExtra("addressAll");
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            int[] ids = data.getIntArrayExtra("ids");
            headerView.setData(id, content, name, phone, ids);
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // position is the data index of the product row to change; type defaults to 1.
            boolean hasCheck = data.getBooleanExtra("use", false);
            int type = data.getIntExtra("type", 1);
            int position = data.getIntExtra("position", 0);
            updateFapiao(position, hasCheck, type, data.getStringExtra("taitou"),
                    data.getStringExtra("code"));
        } else if (requestCode == CARD_SUYING && resultCode == RESULT_OK) {
            // position 0 means no card; carDIds is replaced by the returned list, and the footer
            // gets the current quota before it recomputes.
            cardPostion = data.getIntExtra("position", 0);
            Cardmoney=data.getDoubleExtra("money", 0.00);
            carDIds=data.getStringArrayListExtra("carDIds");
            footerView.setwQuota(quota);
            if (cardPostion >= 1) {
                itemCheck= (HashMap<Integer, Boolean>) data.getSerializableExtra("itemCheck");
                //选择了苏鹰卡的数据传递
                if(cardPostion==1){
                    // Only position 1 carries a date; other positions pass an empty date.
                    CardDate=data.getStringExtra("date");
                    footerView.setFooterTitle(getUid(),CardDate, Cardmoney,cardPostion);
                }else {
                    footerView.setFooterTitle(getUid(),"", Cardmoney,cardPostion);
                }
                mTotalmoney.setText(footerView.getActualPay());
            } else if (cardPostion == 0) {
                // With no card selected the footer goes back to realMoney and quota.
                footerView.setFooterTitle(realMoney, quota);
                mTotalmoney.setText(footerView.getActualPay());
            }
        }
    }

    /**
     * Writes the invoice fields onto the product row at position, doing nothing when that row is
     * not a product. It then sets needFapiao as soon as any product row needs an invoice; this
     * method never sets it back to false.
     */
    public void updateFapiao(int position, boolean needFapiao, int type, String title,
                             String code) {
        if (mAdapter.getData().get(position) instanceof ShopCartNew.ProductBean) {
            ShopCartNew.ProductBean bean = (ShopCartNew.ProductBean) mAdapter.getData().get(position);
            bean.setNeedFapiao(needFapiao);
            bean.setContentFapiao(title);
            bean.setTypeFapiao(type);
            bean.setCodeFapiao(code);
            mAdapter.notifyDataSetChanged();

            int size = mAdapter.getData().size();
            for (int i = 0; i < size; i++) {
                if (mAdapter.getData().get(i) instanceof ShopCartNew.ProductBean) {
                    ShopCartNew.ProductBean tempBean = (ShopCartNew.ProductBean) mAdapter.getData().get(i);
                    if (tempBean.isNeedFapiao()) {
                        this.needFapiao = true;
                        return;
                    }
                }

            }
        }
    }

    /**
     * Called from next() only when cardPostion is above 0.
     */
    public String getCardIds() {
        StringBuilder ids = new StringBuilder();
        // One id is written without a separator. Several ids are joined by commas, so ids
        // "a" and "b" give "a,b".
        if (this.carDIds.size()>0) {
            if (this.carDIds.size()==1){
                ids.append(this.carDIds.get(0));

            }else{
                for (int i = 0; i <carDIds.size() ; i++) {
                    ids.append(this.carDIds.get(i));
                    if (i < carDIds.size() - 1) {
                        ids.append(",");
                    }

                }
            }
        }
        return ids.toString();
    }

    /**
     * 该位置的商品是否为店铺内最后一个商品
     */
    public boolean needShowFooter(int position) {
        // position is an adapter position, so the row's own data index is position - 1. For data
        // [shopA, p1, p2, shopB, p3], p2 has adapter position 3 and data[3] is shopB, so it is
        // last in its shop; p3 has position 5, equal to the size, so it is last too.
        int size = mAdapter.getData().size();
        if (position == size) {
            return true;
        }
        // 适配器位置包含头部，因此 position 对应数据中的下一项
        int next = position;
        return mAdapter.getData().size() > next && mAdapter.getData().get(next) instanceof ShopCartNew.ShopsBean;
    }

    /**
     * View type 0 lays out a shop header and type 1 a product row; each entity supplies its own
     * type through MultiItemEntity.
     */
    public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


        public ExpandableItemAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(0, R.layout.item_order_header);
            addItemType(1, R.layout.item_order2);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            // Adapter position, one more than the row's data index because of the header view.
            int pos = helper.getAdapterPosition();
            int type = helper.getItemViewType();
            switch (type) {
                case 0:
                    ShopCartNew.ShopsBean shopsBean = (ShopCartNew.ShopsBean) item;
                    helper.setText(R.id.shopname, shopsBean.getSname());
                    // A sid of "128" chooses one shop icon, and any other sid the other;
                    // getFreightInShop uses the same test.
                    if (shopsBean.getSid().equals("128")) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_red_shop);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        ((TextView) helper.getView(R.id.shopname)).setCompoundDrawables(drawable, null, null, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_self);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        ((TextView) helper.getView(R.id.shopname)).setCompoundDrawables(drawable, null, null, null);
                    }
                    break;
                case 1:
                    ShopCartNew.ProductBean bean = (ShopCartNew.ProductBean) item;
                    ImageLoader.displayByUrlWhile3(mContext, bean.getPic(), (ImageView) helper.getView(R.id.goodsimg));
                    helper.setText(R.id.goodstitle, bean.getName())
                            .setText(R.id.goodstip, bean.getSpecifications())
                            .setText(R.id.money, CommonUtil.formatDoule(bean.getPrice()))
                            .setText(R.id.number, "x" + bean.getNum());
                    // The footer row is shown only under the last product of a shop and shows a
                    // delivery label, not an amount.
                    boolean isLast = needShowFooter(pos);
                    helper.getView(R.id.footer).setVisibility(isLast ? View.VISIBLE : View.GONE);
                    if (isLast) {
                        helper.setText(R.id.type, getFreightInShop(pos));
                    }
                    break;
            }
        }

        /**
         * Starts at pos - 1, the row's own data index, and walks back to the nearest shop header.
         * For p2 at adapter position 3 in [shopA, p1, p2, ...], it checks indexes 2, 1 and then 0
         * (shopA). With no header found, it returns the label used for sid "128".
         */
        private String getFreightInShop(int pos) {
            List<MultiItemEntity> list = getData();
            for (int i = pos - 1; i >= 0; i--) {
                if (list.get(i) instanceof ShopCartNew.ShopsBean) {
                    ShopCartNew.ShopsBean shop = (ShopCartNew.ShopsBean) list.get(i);
                    return shop.getSid().equals("128") ? "京东快递" : "普通快递";
                }
            }
            return "京东快递";
        }

        /**
         * Maps invoice type 1 to the personal label and 2 to the company label; any other type
         * gets the generic label.
         */
        public String getFaPiaoStr(int type) {
            if (type == 1) {
                return "个人";
            } else if (type == 2) {
                return "企业";
            } else {
                return "发票";
            }
        }
    }

    /**
     * First selected position from the intent, or 999 when there was none.
     */
    private int pos;

    /**
     * Counts shop header rows; 0 when the data holds only products or nothing.
     */
    public int getShopSize() {
        int size = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ShopsBean) {
                size++;
            }
        }
        return size;
    }

    /**
     * 第position个店铺的位置
     */
    public int getShopPosition(int position) {
        int size = 0;
        int p = 0;
        for (int i = 0, len = mAdapter.getData().size(); i < len; i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ShopsBean) {
                size++;
                if (position == size) {
                    p = i;
                }
            }
        }
        return p;
    }

    /**
     * Reads the product rows right after index until the next non-product row and joins their
     * pids, giving for example "11,12"; an empty run gives "".
     */
    public String getPidsInShop(int index) {
        StringBuilder ids = new StringBuilder();

        int size = mAdapter.getData().size();
        for (int i = index + 1; i < size; i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ProductBean) {
                ids.append(((ShopCartNew.ProductBean) mAdapter.getData().get(i)).getPid());
                ids.append(",");
            } else {
                break;
            }
        }

        String tmp = ids.toString();
        if (tmp.endsWith(",")) {
            tmp = ids.substring(0, ids.length() - 1);
        }
        return tmp;
    }

    /**
     * Sum of price times quantity over the same run, so 2 × 5.0 plus 1 × 3.5 gives 13.5.
     */
    public double getTotalPriceInShop(int index) {
        double price = 0;
        int size = mAdapter.getData().size();
        for (int i = index + 1; i < size; i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ProductBean) {
                ShopCartNew.ProductBean bean = (ShopCartNew.ProductBean) mAdapter.getData().get(i);
                price += bean.getPrice() * bean.getNum();
            } else {
                break;
            }
        }

        return price;
    }

    /**
     * 获取在店铺内的ids
     */
    public String getIdsInShop(int index) {
        StringBuilder ids = new StringBuilder();
        int size = mAdapter.getData().size();
        for (int i = index + 1; i < size; i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ProductBean) {
                ids.append(((ShopCartNew.ProductBean) mAdapter.getData().get(i)).getId());
                ids.append(",");
            } else {
                break;
            }
        }

        String tmp = ids.toString();
        if (tmp.endsWith(",")) {
            tmp = ids.substring(0, ids.length() - 1);
        }

        return tmp;
    }

    /**
     * Returns the product just before the next shop header, or the final row when none follows.
     * For [shopA, p1, p2, shopB] and index 0, it returns p2 because data[3] is a header. With
     * index at the end of the data, it returns null.
     */
    public ShopCartNew.ProductBean getShopLastProduct(int index) {
        int size = mAdapter.getData().size();
        for (int i = index + 1; i < size; i++) {
            if (i + 1 == size || mAdapter.getData().get(i + 1) instanceof ShopCartNew.ShopsBean) {
                return (ShopCartNew.ProductBean) mAdapter.getData().get(i);
            }
        }
        return null;
    }

    /**
     * Builds one JSON object per shop with its sid, pids, goods total and the freight written by
     * the freight callbacks. Invoice settings come from the shop's last product, which is where
     * updateFapiao writes them. A shop with no last product is left out. getShopPosition rescans
     * the data for every shop, which is quadratic in the row count.
     */
    public String getScid_array() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < getShopSize(); i++) {
                JSONObject jsonObject = new JSONObject();
                int position = getShopPosition(i + 1);

                ShopCartNew.ShopsBean bean = (ShopCartNew.ShopsBean) mAdapter.getData().get(position);
                jsonObject.put("sid", bean.getSid());
                jsonObject.put("pid", getPidsInShop(position));
                jsonObject.put("price", getTotalPriceInShop(position));
                jsonObject.put("freight", bean.getFreightInShop());
                System.out.println("price++++++++++++++" + getTotalPriceInShop(position));
                System.out.println("freight++++++++++++++" + bean.getFreightInShop());
                ShopCartNew.ProductBean lastBean = getShopLastProduct(position);
                if (lastBean == null) {
                    continue;
                }
                jsonObject.put("isneedinvoice", lastBean.isNeedFapiao() ? 1 : 2);//是否需要发票
                jsonObject.put("invoicetype", lastBean.getTypeFapiao());//发票类型
                jsonObject.put("invoicecontent", lastBean.getContentFapiao());//发票抬头
                jsonObject.put("invoicecode", lastBean.getCodeFapiao());//纳税人识别号
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonArray.toString();
    }


    /**
     * Joins the ids of all product rows across shops, for example "5,8,9"; "" when there are none,
     * which getAllFreight treats as nothing to price.
     */
    public String getIds() {
        StringBuilder ids = new StringBuilder();
        int size = mAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ProductBean) {
                ids.append(((ShopCartNew.ProductBean) mAdapter.getData().get(i)).getId());
                ids.append(",");
            }
        }

        //去掉最后的","
        String tmp = ids.toString();
        if (tmp.endsWith(",")) {
            tmp = ids.substring(0, ids.length() - 1);
        }
        return tmp;
    }

    /**
     * Same walk as getIds but with pids, sent as the "pids" field.
     */
    public String getPids() {
        StringBuilder pids = new StringBuilder();
        int size = mAdapter.getData().size();

        for (int i = 0; i < size; i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ProductBean) {
                pids.append(((ShopCartNew.ProductBean) mAdapter.getData().get(i)).getPid());
                pids.append(",");
            }
        }

        String tmp = pids.toString();
        if (tmp.endsWith(",")) {
            tmp = pids.substring(0, pids.length() - 1);
        }
        return tmp;
    }

    /**
     * Same walk with sku ids, sent as "skuid" in the same order as catid and pids.
     */
    public String getSkuids() {
        StringBuilder skuIds = new StringBuilder();
        int size = mAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ProductBean) {
                skuIds.append(((ShopCartNew.ProductBean) mAdapter.getData().get(i)).getSkuId());
                skuIds.append(",");
            }
        }

        String tmp = skuIds.toString();
        if (tmp.endsWith(",")) {
            tmp = skuIds.substring(0, skuIds.length() - 1);
        }
        return tmp;
    }

    /**
     * An event with close value 1 finishes this screen; other values are ignored. It runs on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(FinishPass finishPass) {
        if (finishPass.getClose() == 1)
            finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so this activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only ever set to the empty string, in initData.
     */
    private String cards;

    //获取福利豆
    public void getQuota() {
        // Fills quota and quotapasstime on the Retrofit callback. A failure or a null body leaves
        // quota null, and the footer listeners then treat it as an empty balance. A non-null body
        // must also carry non-null data, since getTime is read from it.
        Call<QuotaBean> call = ApiClient.getApis_Mall().user_quota(getUid());
        call.enqueue(new retrofit2.Callback<QuotaBean>() {
            @Override
            public void onResponse(Call<QuotaBean> call, Response<QuotaBean> response) {
                // A null body leaves quota unset. The quota comes from the message field, not from the
                // data object.
                if (response.body() == null) {
                    return;
                }
                quotapasstime = response.body().getData().getTime();
                quota = response.body().getMessage();

            }

            @Override
            public void onFailure(Call<QuotaBean> call, Throwable t) {
            }
        });
    }

}
