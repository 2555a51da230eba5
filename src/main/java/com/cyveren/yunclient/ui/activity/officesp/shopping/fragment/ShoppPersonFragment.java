/*
 * Shows one shopping cart built from two sources and lets the user pick products to check out or
 * delete. getData asks the Suning service first and wraps any items it returns into one shop
 * group. getShopData then puts that group in front of the user's own cart and loads the result
 * into ExpandableItemAdapter as one flat list: each shop header is followed by its products. Every
 * check, total and delete helper below walks that list by position, finding a product's shop by
 * scanning back to the nearest header. The isDelete flag decides whether the bottom button deletes
 * the checked rows or starts checkout.
 */
package com.cyveren.yunclient.ui.activity.officesp.shopping.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.event.EventBean;
import com.cyveren.yunclient.base.event.RespCode;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.mall.CartIdBean;
import com.cyveren.yunclient.entity.mall.Product;
import com.cyveren.yunclient.entity.mall.ShopCart;
import com.cyveren.yunclient.entity.mall.ShopCartNew;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient3;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivity;
import com.cyveren.yunclient.ui.activity.mall.goods.ShopActivity;
import com.cyveren.yunclient.ui.activity.mall.order.PaySubmitActivity;
import com.cyveren.yunclient.ui.activity.officesp.shopping.activity.ShoppingCartActivity;
import com.cyveren.yunclient.ui.adapter.SwipeMultiAdapter;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.ui.shop.ShopWebActivity;
import com.cyveren.yunclient.ui.shop.bean.NumBean;
import com.cyveren.yunclient.ui.shop.bean.SuNingBean;
import com.cyveren.yunclient.ui.shop.ui.activity.PrePayInfoActivity;
import com.cyveren.yunclient.util.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShoppPersonFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    /**
     * Created in initThisAdapter; the helpers below read it without a null check, so it must exist
     * before any load result or click arrives.
     */
    ExpandableItemAdapter mAdapter;
    private RelativeLayout mSumLayout;
    private CheckBox mCheckAll;
    private TextView mTotalmoney;
    private Button mNext;
    private TextView mTvCompilePerson;

    /**
     * The two flags change together, one true while the other is false. isDelete also decides
     * whether check changes are recorded in cartIdBeans and whether the total is recomputed.
     */
    private boolean isCompile = true;//编辑还是完成
    private boolean isDelete = false;  // 是否是删除
    private boolean showBack = false;
    private RelativeLayout layout_bottom;
    private ShoppingCartActivity activity;
    /**
     * Keys are adapter positions recorded while in delete mode, and cartPosition holds the same
     * positions in the order they were checked. showNext reads both in parallel, so they must stay
     * the same size, so each keeps one entry per position: a position recorded twice is listed
     * once in cartPosition too.
     */
    private Map<Integer, CartIdBean> cartIdBeans = new HashMap<>();
    private ArrayList<Integer> cartPosition=new ArrayList<>();

    public ShoppPersonFragment() {
    }

    /**
     * Used when the fragment is built in code; a listener given here is kept, and onAttach fills
     * in the host only when none was given.
     */
    public ShoppPersonFragment( OnUpdateStatusListener listener) {
        this.listener= listener;
    }
    private OnUpdateStatusListener listener;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shopp_person;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity, so this fragment
        // can only live inside ShoppingCartActivity.
        activity= (ShoppingCartActivity) context;
        // A fragment the system recreates gets no listener passed in; the host is the listener.
        if (listener == null) {
            listener = activity;
        }
        // This label comes from the host's own layout, so the edit and complete events below can
        // change it from inside the fragment.
        mTvCompilePerson=activity.findViewById(R.id.tv_compile_person);
    }

    @Override
    public void handleEvent(EventBean eventBean) {
        // A CARD event reloads the cart. The two shopping events switch between the delete mode
        // and the checkout mode, and each clears every check.
        if (eventBean.getRespCode() == RespCode.CARD) {
            //刷新购物车数据
            getData();
        }
        if(eventBean.getRespCode() == RespCode.ONE_SHOPPING_EDIT){
            // 删除购物车编辑
            mTvCompilePerson.setText("完成");
            mSumLayout.setVisibility(View.GONE);
            // isDelete is flipped, not set, so the edit and complete events must arrive one after
            // the other for the flag to match the label's text.
            isDelete=!isDelete;
            mCheckAll.setChecked(false);
            updateAllCheckInCart(false);
        }
        if(eventBean.getRespCode() == RespCode.ONE_SHOPPING_COMPLETE){
            // 删除完成
            mTvCompilePerson.setText("编辑");
            mSumLayout.setVisibility(View.VISIBLE);
            mTotalmoney.setText(CommonUtil.formatDoule(0));
            isDelete=!isDelete;
            mCheckAll.setChecked(false);
            updateAllCheckInCart(false);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTotalmoney = (TextView) mBaseview.findViewById(R.id.totalmoney);
        mCheckAll = (CheckBox) mBaseview.findViewById(R.id.check_all);
        mSumLayout = (RelativeLayout) mBaseview.findViewById(R.id.layout_sum);
        mNext = (Button) mBaseview.findViewById(R.id.next);
        layout_bottom = (RelativeLayout) mBaseview
                .findViewById(R.id.layout_bottom);
        mRecyclerView = (RecyclerView) mBaseview.findViewById(R.id.recycler_view);

        // The host's edit label switches modes. Each tap also clears every check, so a selection
        // made in one mode is never carried into the other.
        activity.mTvCompilePerson.setOnClickListener((view -> {
            // The button is reset here because calulateTotalPrice may have greyed it out and
            // disabled it for a checkout that mixes stores.
            mNext.setEnabled(true);
            mNext.setBackgroundColor(getResources().getColor(R.color.red_my));
            if (isCompile) {
                activity.mTvCompilePerson.setText("完成");
                mNext.setText("删除");
                mSumLayout.setVisibility(View.GONE);
                isCompile=false;
                // isDelete is set before updateAllCheckInCart(false) runs below, so when delete
                // mode starts each unchecked product also goes through isDeleteCheck and drops any
                // stale entry in cartIdBeans and cartPosition.
                isDelete=true;
            } else {
                activity.mTvCompilePerson.setText("编辑");
                mNext.setText("结算");
                mSumLayout.setVisibility(View.VISIBLE);
                mTotalmoney.setText("¥ 0.00");
                isCompile=true;
                isDelete=false;
            }

            mCheckAll.setChecked(false);
            updateAllCheckInCart(false);
        }));

        // One button serves both modes; showNext reads isDelete to choose between deleting and
        // checkout.
        mNext.setOnClickListener((view) -> {
           showNext();
        });

        // The listener (passed in, or else the host) is called once here, when the views are first
        // set up.
        listener.setStatus();
        // The adapter and the item listeners are set up before the check-all listener, which reads
        // the adapter's data when it fires.
        initThisAdapter();
        initCheckAllListener();
    }

    /**
     * In delete mode, the recorded entries are split into one request per source, the delete is
     * sent and the fragment goes back to checkout mode. In checkout mode, the checked products are
     * sent to the Suning pre-pay screen or the ordinary pay screen.
     */
    private void showNext() {
        if (isDelete){           // 删除
            List<CartIdBean> productBeans = new ArrayList<>();
            StringBuilder builder1 = new StringBuilder();
            StringBuilder  builder2 = new StringBuilder();
            // A single entry is written without a separator. With two or more, every id gets a
            // trailing comma. For example, a Suning id "a" and an own id "b" give builder1 "a,"
            // and builder2 "b,".
            if (cartIdBeans.size() == 1){
                if (!TextUtils.isEmpty(cartIdBeans.get(cartPosition.get(0)).getShowType())) {
                    builder1.append(cartIdBeans.get(cartPosition.get(0)).getCartIds());
                }else{
                    builder2.append(cartIdBeans.get(cartPosition.get(0)).getCartIds());

                }
            }else{
                // cartPosition gives the order of the entries, and its values are the keys of
                // cartIdBeans. isDeleteCheck always sets showType to either the shop type or "",
                // so the equals("") test here cannot meet a null.
                for (int i = 0; i < cartIdBeans.size(); i++) {
                    if (cartIdBeans.get(cartPosition.get(i)).getShowType().equals("")){
                        builder2.append(cartIdBeans.get(cartPosition.get(i)).getCartIds());
                        builder2.append(",");
                        Log.i("productBeans", cartIdBeans.get(cartPosition.get(i)).getCartIds());
                    }else{
                        builder1.append(cartIdBeans.get(cartPosition.get(i)).getCartIds());
                        builder1.append(",");
                    }
                }       }
            // At most two beans are built: one marked "SuNing" that holds the Suning ids, and one
            // with an empty type that holds the ids of the user's own cart.
            if (!TextUtils.isEmpty(builder1)) {
                CartIdBean idBean = new CartIdBean();
                idBean.setShowType("SuNing");
                idBean.setCartIds(builder1.toString());
                productBeans.add(idBean);
                Log.i("Ids", productBeans.size()+"");
            }
            if (!TextUtils.isEmpty(builder2)) {
                CartIdBean idBean = new CartIdBean();
                idBean.setShowType("");
                idBean.setCartIds(builder2.toString());
                productBeans.add(idBean);
                Log.i("Ids", productBeans.size()+"");
            }
            // The reload inside doGoodsDel redraws the list, so the rows are not removed here one
            // by one.
            doGoodsDel(productBeans, cartPosition);
            // The mode returns to checkout right away, before the delete requests answer.
            isCompile=true;
            isDelete=false;
            activity.mTvCompilePerson.setText("编辑");
            mNext.setText("结算");
            mSumLayout.setVisibility(View.VISIBLE);

        }else {//结算
            // The button is disabled at once so a second tap cannot start another checkout.
            // onResume turns it back on when the user returns from the next screen.
            mNext.setEnabled(false);
            showLoadingDialog();
            Bundle bundle = new Bundle();
            List<MultiItemEntity> checkedProducts = getCheckedProducts();
            // isSuNingShop is also true when nothing is checked, so the hasCheckOnceOrMore test
            // below must stay in the same condition.
            boolean suNingShop = isSuNingShop();
            // An empty selection shows a toast and returns early, with the button enabled and the
            // dialog closed so the user can try again.
            if (hasCheckOnceOrMore() && checkedProducts.size() != 0) {
                if (suNingShop) { //苏宁直供商品
                    //进行订单的
                    StringBuilder builder = new StringBuilder();
                    // The checked cart ids are joined with commas and no trailing comma; ids "a",
                    // "b" and "c" give "a,b,c". getCartIds rescans the list on every call.
                    if (getCartIds().size() == 1) {
                        builder.append(getCartIds().get(0));
                    } else {
                        for (int i = 0; i < getCartIds().size(); i++) {
                            if (i == getCartIds().size() - 1) {
                                builder.append(getCartIds().get(i));
                            } else {
                                builder.append(getCartIds().get(i));
                                builder.append(",");
                            }
                        }
                    }
                    Log.i("builder", builder.toString());
                    bundle.putString("cartIds", builder.toString());
                    bundle.putString("userId", getUid());
                    bundle.putString("cid", getCid());
                    gotoActivity(PrePayInfoActivity.class, bundle);
                } else {
                    // The list passed on holds each shop header followed by its checked products,
                    // in the order that getCheckedProducts builds it.
                    bundle.putSerializable("data", (Serializable) checkedProducts);
                    // The label holds "¥" followed by the formatted total, so removing the sign
                    // leaves only the number; "¥12.50" becomes "12.50".
                    bundle.putString("total_price",
                            mTotalmoney.getText().toString().replace("¥", ""));
                    gotoActivity(PaySubmitActivity.class, bundle);
                }

            } else {
                // Toast text: "please choose goods first".
                showToast("请先选择商品");
                mNext.setEnabled(true);
                dismissLoadingDialog();
                return;
            }
        }
        dismissLoadingDialog();
    }

    // 监听全选按钮
    private void initCheckAllListener() {
        mCheckAll
                .setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {

                        // Only a press by the user goes on. Calls to setChecked from code, such as
                        // the one in setCheckAllAndTotalPrice, fire this listener too and would
                        // otherwise check or clear the whole cart again.
                        if (!buttonView.isPressed()) {// 非手动
                            return;
                        }
                        // Sets every header and product to the new state, then syncs the box and,
                        // outside delete mode, the total.
                        updateAllCheckInCart(isChecked);
                        setCheckAllAndTotalPrice(isChecked);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the button that showNext disabled at the start of checkout, then reloads,
        // because the cart may have changed on another screen.
        mNext.setEnabled(true);
        getData();
    }

    /**
     * Starts a chain of two requests: Suning items first, then the user's own cart in getShopData.
     * The loading dialog opened here stays up until the second request ends, unless the first one
     * fails or returns no body.
     */
    public void getData() {

        showLoadingDialog();
        Log.d("ShoppPersonFragment", "getData: " + getUid() + "<---->" + getCid());
        // The user id and the cid both come from the base class; the same pair is sent to the
        // Suning update and checkout paths.
        ApiClient3.getService().getSuNing(getUid(), getCid()).enqueue(new Callback<SuNingBean>() {
            @Override
            public void onResponse(Call<SuNingBean> call, Response<SuNingBean> response) {
                // A missing body ends the chain here with the response message, so the user's own
                // cart is not loaded either.
                if (response.body() == null) {
                    dismissLoadingDialog();
                    showToast(response.message());
                    return;
                }
                // Suning items become one ShopCartNew whose shop and products all have the type
                // "SuNing". That non-empty type is what every later check uses to route requests
                // to ApiClient3.
                if (response.body().getData().getSuning().size() > 0) {
                    ShopCartNew cartNew = new ShopCartNew();
                    ShopCartNew.ShopsBean bean = new ShopCartNew.ShopsBean();
                    bean.setSname("苏鹰商城-苏宁频道");
                    bean.setShopType("SuNing");
                    List<ShopCartNew.ProductBean> list = new ArrayList<>();
                    List<SuNingBean.DataBean.SuningBean> data = response.body().getData().getSuning();
                    for (int i = 0; i < data.size(); i++) {
                        ShopCartNew.ProductBean productBean = new ShopCartNew.ProductBean();
                        productBean.setName(data.get(i).getProductName());
                        productBean.setPic(data.get(i).getImage());
                        productBean.setSpecifications(data.get(i).getClusterName());
                        productBean.setNum(data.get(i).getNum());
                        productBean.setSkuId(data.get(i).getSkuId());
                        // A non-empty company price is stored on its own and plain price is left
                        // unset; calulateTotalPrice and convert both prefer the company price when
                        // it is present.
                        if (!TextUtils.isEmpty(data.get(i).getCompanyPrice())) {
                            productBean.setCompanyPrice(data.get(i).getCompanyPrice());
                        } else {
                            productBean.setPrice(data.get(i).getPrice());
                        }
                        productBean.setShoptype("SuNing");
                        productBean.setId(data.get(i).getId());
                        list.add(productBean);
                    }
                    cartNew.setShops(bean);
                    cartNew.setProduct(list);
                    // With no Suning items the call passes null, so getShopData shows only the
                    // user's own cart.
                    getShopData(cartNew);
                } else {
                    getShopData(null);
                }

            }

            @Override
            public void onFailure(Call<SuNingBean> call, Throwable t) {
                dismissLoadingDialog();
                showToast(t.getMessage());
                Log.i("错误信息", t.getMessage());
            }
        });
    }

    /**
     * Merges the Suning group (or null) with the user's own cart and shows the result, or shows
     * the empty view. It also stores in preferences whether the cart has anything in it.
     */
    public void getShopData(ShopCartNew cartNew) {
        ApiClient.getApis1_2().getShopCarList().enqueue(new MyCallback<List<ShopCartNew>>() {

                @Override
                public void onSuccess(List<ShopCartNew> body, String msg) {

                    // The string is produced after cartNew is inserted, so the length test below
                    // counts the Suning group too. An empty list serializes as "[]", length 2,
                    // which is below the threshold of 5. A null list next to the Suning group is
                    // taken as no goods of its own, as a 400 is below.
                    if (cartNew!=null){
                        if (body == null) body = new ArrayList<>();
                        body.add(0,cartNew);
                    }
                    String result = JSON.toJSONString(body);
                    Log.d("个人", "refreshUiwithoutPop: " + result);
                    if (body != null) {
                        if(result.length()<5) {
                            mBaseview.findViewById(R.id.ll_no).setVisibility(View.VISIBLE);
                            layout_bottom.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.GONE);
                        }else {
                            mBaseview.findViewById(R.id.ll_no).setVisibility(View.GONE);
                            layout_bottom.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            // Every reload starts with all headers and products unchecked (2 means
                            // unchecked, 1 checked), so a selection is never kept across reloads.
                            for (int i = 0; i < body.size(); i++) {
                                //商铺默认未选择
                                body.get(i).getShops().setIscheck(2);
                                //商品默认未选择
                                for (int i2 = 0; i2 < body.get(i).getProduct().size(); i2++) {
                                    body.get(i).getProduct().get(i2).setIscheck(2);
                                }
                            }
                            // reverseData hangs each shop's products on it as sub-items. The
                            // adapter gets only the headers, and the products appear in the list
                            // once expandAll runs.
                            mAdapter.setNewData(reverseData(body));

                            // After expanding, each header is followed directly by its products;
                            // the position scans in the helpers below depend on that layout.
                            expandAll();
                        }

                    }
                    // Right after a reload nothing is checked, so this unticks the box and,
                    // outside delete mode, sets the total to zero.
                    setCheckAllAndTotalPrice(hasCheckAllInCart());
                    // Reads the adapter's list rather than body. When the result was too short to
                    // be shown, the list left from an earlier load decides this flag.
                    if (mAdapter.getData().size() == 0) {
                        layout_bottom.setVisibility(View.GONE);
                        AppContext.getPreUtils().put("shopCart", false);
                    } else {
                        layout_bottom.setVisibility(View.VISIBLE);
                        AppContext.getPreUtils().put("shopCart", true);
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(int errCode, String msg) {
                    // No goods of its own (400) still leaves the Suning group to show as the cart.
                    if (cartNew != null && errCode == StatusCode.ERROR_NODATA) {
                        onSuccess(new ArrayList<>(), msg);
                        return;
                    }
                    mCheckAll.setChecked(false);
                    mTotalmoney.setText("¥ 0.00");
                    // The list is emptied only when currentPage equals 1 and the server reports no
                    // data; any other failure leaves the rows shown before.
                    if (currentPage == 1 && errCode == StatusCode.ERROR_NODATA) {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                    showRequestError(errCode, msg);
                    dismissLoadingDialog();
                }
            });

    }

    /**
     * Returns only the shop headers, one per group, each holding its products as sub-items. The
     * products are added to the flat list later, when expandAll expands each header.
     */
    public ArrayList<MultiItemEntity> reverseData(List<ShopCartNew> data) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ShopCartNew.ShopsBean shopsBean = data.get(i).getShops();
            List<ShopCartNew.ProductBean> productBeans = data.get(i).getProduct();
            for (int j = 0; j < productBeans.size(); j++) {
                shopsBean.addSubItem(productBeans.get(j));
            }
            res.add(shopsBean);
        }
        return res;
    }

    //默认全部展开
    public void expandAll() {
        // The loop reads the size on each pass, so it takes in the rows added by each expand. It
        // skips them because they are products, and so it reaches every header even after earlier
        // headers have moved.
        if (mAdapter != null && mAdapter.getData() != null) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i) instanceof ShopCartNew.ShopsBean) {
                    mAdapter.expand(i, false);
                }
            }
        }
    }

    //设置adapter
    public void initThisAdapter() {
        // Child clicks are handled through one touch listener that chooses by view type, 0 for a
        // header and 1 for a product, and then by the id of the view that was tapped.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter = new ExpandableItemAdapter());
        //点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position passed in is the row's current adapter position, so the cast by
                // view type matches the item that is stored there.
                if (mAdapter.getItemViewType(position) == 0) {//店铺
                    if (R.id.item == view.getId()) {
                        ShopCartNew.ShopsBean shopsBean = (ShopCartNew.ShopsBean) mAdapter.getData().get(position);
                        // A header with a shop type opens the Suning web page. Any other header
                        // opens ShopActivity with a ShopBean built from the header's id, name,
                        // picture and phone.
                        if (!TextUtils.isEmpty(shopsBean.getShopType())) {
                            gotoActivity(ShopWebActivity.class);
                        } else {
                            Product.ShopBean shopBean = new Product.ShopBean();
                            shopBean.setId(shopsBean.getSid());
                            shopBean.setNameX(shopsBean.getSname());
                            shopBean.setPic(shopsBean.getPic());
                            shopBean.setMobile(shopsBean.getMobile());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("shopBean", shopBean);
                            gotoActivity(ShopActivity.class, bundle);
                        }
                    }
                } else {//产品
                    // total is the quantity before the change; the buttons and the dialog below
                    // send the new quantity on to doGoodsAddSub.
                    ShopCartNew.ProductBean productBean = (ShopCartNew.ProductBean) mAdapter.getData().get(position);
                    int total = productBean.getNum();
                    // Suning products open the web page with type 1 and the sku id. The user's own
                    // products open DetailGoodsActivity with the sku id under the key "skuid".
                    if (R.id.cell == view.getId()) {
                        if (!TextUtils.isEmpty(productBean.getShoptype())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            bundle.putString("skuId", productBean.getSkuId());
                            gotoActivity(ShopWebActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("skuid", productBean.getSkuId());
                            gotoActivity(DetailGoodsActivity.class, bundle);
                        }

                    } else if (R.id.img_del == view.getId()) {
                        // The minus button does nothing at 1, so it never lowers a quantity below
                        // 1. The later total > 1 test for products without a company price always
                        // passes by this point.
                        if (total == 1) {
                            return;
                        }
                        //减
                        if (!TextUtils.isEmpty(productBean.getCompanyPrice())) {
                            doGoodsAddSub(position, productBean.getId(), total - 1);
                        } else {
                            if (total > 1) {
                                doGoodsAddSub(position, productBean.getId(), total - 1);
                            }
                        }
                    } else if (R.id.img_add == view.getId()) {
                        //加
                        if (!TextUtils.isEmpty(productBean.getCompanyPrice())) {
                            doGoodsAddSub(position, productBean.getId(), total + 1);
                        } else {
                            if (total <= 99) {
                                doGoodsAddSub(position, productBean.getId(), total + 1);
                            }
                        }
                    } else if (R.id.del == view.getId()) {
                        // The swipe state is cleared before the row is deleted, so no open swipe
                        // menu is left tied to a position that the removal will shift.
                        SwipeItemRecyclerMangerImpl itemManger = mAdapter.getItemManger();

                        itemManger.removeShownLayouts((SwipeLayout) view.findViewById(R.id.swipe));
                        itemManger.closeAllItems();
                        //删除
                        doGoodsDel(position);

                    } else if (R.id.num == view.getId()) {
                        //修改数量
                        final EditText et = new EditText(mContext);
                        et.setText(productBean.getNum() + "");
                        et.setInputType(InputType.TYPE_CLASS_NUMBER);


                        // The dialog's field starts with the current quantity, and the keyboard it
                        // shows is numeric.
                        new android.support.v7.app.AlertDialog.Builder(mContext).setTitle("修改数量").setView(et, 50, 20, 50, 0)
                                .setNegativeButton("取消", null).setPositiveButton("确定", (dialogInterface, i) -> {
                            try {
                                // If the text is empty or not a number, parseInt throws and the
                                // empty catch swallows it: the dialog closes and nothing changes.
                                int newNum = Integer.parseInt(et.getText().toString().trim());
                                if (!TextUtils.isEmpty(productBean.getCompanyPrice())) {
                                    doGoodsAddSub(position, productBean.getId(), newNum);
                                } else {
                                    // For products without a company price, 0 becomes 1 and
                                    // anything above 99 is refused with a toast, so that path
                                    // sends only 1 to 99. Company-price items send the parsed
                                    // number as it is.
                                    newNum = newNum == 0 ? 1 : newNum;
                                    if (newNum > 99) {
                                        showToast("购买数量不能超过99件");
                                    } else {
                                        productBean.setNum(newNum);
                                        doGoodsAddSub(position, productBean.getId(), newNum);
                                    }
                                }
                            } catch (Exception e) {
                            }

                        }).show();

                    }

                }
            }

        });

        //滚动事件
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Closes every open swipe menu as soon as the list moves, so a shown delete button
                // cannot stay on a row that scrolls away.
                mAdapter.getItemManger().closeAllItems();//滑动过程中，隐藏Item的删除按钮
            }
        });

    }

    //加减同时请求服务器
    public void doGoodsAddSub(int position, String id, int newNum) {
        showLoadingDialog();
        // The product is looked up by position now, and the callbacks notify that same position,
        // so a list that is reordered before the response arrives would update the wrong row.
        ShopCartNew.ProductBean productBean = (ShopCartNew.ProductBean) mAdapter.getData().get(position);
        //自营商品增加数量
        if (TextUtils.isEmpty(productBean.getShoptype())) {
            // The user's own products go to the mall API. The quantity is stored and the total
            // recomputed only on success, so a failed call leaves the old count on screen.
            ApiClient.getApis_Mall().shopcart_add_sub(id, newNum).enqueue(new MyCallback<EmptyModel>() {
                @Override
                public void onSuccess(EmptyModel body, String msg) {
                    dismissLoadingDialog();
                    productBean.setNum(newNum);
                    //更新adapter
                    mAdapter.notifyItemChanged(position);
                    //计算总金额
                    calulateTotalPrice();

                }

                @Override
                public void onFailure(int errCode, String msg) {
                    showRequestError(errCode, msg);
                }
            });
        } else {//苏宁
            ApiClient3.getService().ShopUpdate(id, getUid(), newNum, getCid()).enqueue(new Callback<NumBean>() {
                @Override
                public void onResponse(Call<NumBean> call, Response<NumBean> response) {
                    NumBean models = response.body();
                    dismissLoadingDialog();
                    if (models == null) {
                        showToast(response.message());
                        return;
                    }
                    // For Suning, code 200 applies the requested count. Code 300 applies the count
                    // the server returns and shows its message. Any other code only shows the
                    // message.
                    if (models.getCode() == 200) {
                        productBean.setNum(newNum);
                        //更新adapter
                        mAdapter.notifyItemChanged(position);
                        //计算总金额
                        calulateTotalPrice();
                    } else if (models.getCode() == 300) {
                        // The total is not recomputed on this path, so it keeps the value from
                        // before this update.
                        productBean.setNum(models.getNum());
                        mAdapter.notifyItemChanged(position);
                        showToast(models.getMessage());
                    } else {
                        showToast(models.getMessage());

                    }
                }

                @Override
                public void onFailure(Call<NumBean> call, Throwable t) {
                    dismissLoadingDialog();
                    showToast(t.getMessage());
                }
            });
        }

    }

    //计算总金额
    public void calulateTotalPrice() {
        // Sums price times quantity over the checked products and counts them in three groups. The
        // button is then greyed out when the checked goods come from more than one group.
        int dataNumber = mAdapter.getData().size();
        double totalMoney = 0.00;
        int ziying = 0;
        int suningShop = 0;
        int zhongqi =0;//sid 为 134 的店铺
        for (int i = 0; i < dataNumber; i++) {

            if (mAdapter.getData().get(i) instanceof ShopCartNew.ProductBean) {
                ShopCartNew.ProductBean product = (ShopCartNew.ProductBean) mAdapter.getData().get(i);
                if (product.getIscheck() == 1) {
                    //单价
                    double price;
                    //数量
                    int num;
                    //金额 = 单价X数量
                    if (!TextUtils.isEmpty(product.getCompanyPrice())) {
                        // The company price is a string parsed as a double. For example, "12.5"
                        // times 2 gives 25.0; adding a product priced 3.0 with quantity 1 makes
                        // the total 28.0.
                        price = Double.parseDouble(product.getCompanyPrice());
                        num = product.getNum();
                    } else {
                        price = product.getPrice();
                        num = product.getNum();
                    }
                    totalMoney += price * num;
                }
                //个人和苏宁的不能半块结算
                if (product.getIscheck() == 1 && TextUtils.isEmpty(product.getShoptype())) {
                    // Checked products without a shop type fall into two groups, by whether sid
                    // equals "134"; any product with a shop type is counted as Suning.
                    if(product.getSid().equals("134")){
                        zhongqi++;
                    }else {
                        ziying++;
                    }
                } else if (product.getIscheck() == 1 && !TextUtils.isEmpty(product.getShoptype())) {
                    suningShop++;
                }
            }
        }
        mTotalmoney.setText("¥" + CommonUtil.formatDoule(totalMoney));
        // In delete mode the button deletes, so its label and state are left as they are.
        if (isDelete) {
            return;
        }

        // The first product found in a mixed checkout greys out the button and returns. With no
        // mix, the state is set again for each product, so the last product decides the colour:
        // checked gives red_my and unchecked gives the fixed red.
        for (int j = 0; j < dataNumber; j++) {

            if (mAdapter.getData().get(j) instanceof ShopCartNew.ProductBean) {
                ShopCartNew.ProductBean product = (ShopCartNew.ProductBean) mAdapter.getData().get(j);
                if (product.getIscheck() == 1) {
                    // The four branches cover every case where two or all three counts are
                    // nonzero. For example, ziying 1, suningShop 0 and zhongqi 2 match the second
                    // branch.
                    if (ziying != 0 && suningShop != 0 && zhongqi != 0) {
                        mNext.setEnabled(false);
                        mNext.setBackgroundColor(getResources().getColor(R.color.gray));
                        mNext.setText("不支持多商城合并结算");
                        return;
                    } else if (ziying != 0 && suningShop == 0 && zhongqi != 0) {
                        mNext.setEnabled(false);
                        mNext.setBackgroundColor(getResources().getColor(R.color.gray));
                        mNext.setText("不支持多商城合并结算");
                        return;
                    }else if (ziying == 0 && suningShop != 0 && zhongqi != 0) {
                        mNext.setEnabled(false);
                        mNext.setBackgroundColor(getResources().getColor(R.color.gray));
                        mNext.setText("不支持多商城合并结算");
                        return;
                    }  else if (ziying != 0 && suningShop != 0 && zhongqi == 0) {
                        mNext.setEnabled(false);
                        mNext.setBackgroundColor(getResources().getColor(R.color.gray));
                        mNext.setText("不支持多商城合并结算");
                        return;
                    } else {
                        mNext.setEnabled(true);
                        mNext.setBackgroundColor(getResources().getColor(R.color.red_my));
                        mNext.setText("结算");
                    }
                } else {
                    mNext.setEnabled(true);
                    mNext.setBackgroundColor(Color.parseColor("#FF565E"));
                    mNext.setText("结算");
                }
            }

        }
    }

    /**
     * Deletes one product row after the server confirms. The header's check is fixed first while
     * the positions are still valid; then the row is removed, and the header too if no product is
     * left under it.
     */
    public void doGoodsDel(int position) {

        //商品
        if (!(mAdapter.getData().get(position) instanceof ShopCartNew.ProductBean)) {
            return;
        }
        ShopCartNew.ProductBean item = (ShopCartNew.ProductBean) mAdapter.getData().get(position);
        if (item == null) {
            return;
        }
        showLoadingDialog();

        // A product with a shop type is a Suning item and is deleted through ApiClient3 by its id
        // and the user id; the rest use the mall API.
        if (!TextUtils.isEmpty(item.getShoptype())) {
            ApiClient3.getService().ShopDelete(getUid(), item.getId()).enqueue(new MyCallback<String>() {
                @Override
                public void onSuccess(String body, String msg) {
                    dismissLoadingDialog();
                    // This must run before the removal, since it reads the shop's rows by their
                    // current positions, including the one being removed.
                    chargeCheckInShopWithOutThisPosition(position);
                    mAdapter.getData().remove(position);
                    // After the removal every later row has a new position. The range-changed
                    // notice rebinds those rows, so the positions their check listeners captured
                    // in convert are refreshed.
                    mAdapter.notifyItemRemoved(position);
                    mAdapter.notifyItemRangeChanged(position, mAdapter.getData().size());

                    // Called after the removal, so position now holds the row that came after the
                    // deleted one, or equals the size when the deleted row was last.
                    chargeShowShop(
                            position);

                    //充值全选状态
                    mCheckAll.setChecked(hasCheckAllInCart());
                    //计算总金额
                    calulateTotalPrice();
                    if (mAdapter.getData().size() == 0) {
                        layout_bottom.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(int errCode, String msg) {
                    showRequestError(errCode, msg);
                }
            });
        } else {
            // The user's own cart uses the same steps in the same order as the Suning branch
            // above.
            ApiClient.getApis_Mall().shopcart_del(item.getId()).enqueue(new MyCallback<ShopCart>() {
                @Override
                public void onSuccess(ShopCart body, String msg) {
                    dismissLoadingDialog();
                    chargeCheckInShopWithOutThisPosition(position);
                    mAdapter.getData().remove(position);
                    mAdapter.notifyItemRemoved(position);
                    mAdapter.notifyItemRangeChanged(position, mAdapter.getData().size());

                    chargeShowShop(
                            position);

                    //充值全选状态
                    mCheckAll.setChecked(hasCheckAllInCart());
                    //计算总金额
                    calulateTotalPrice();
                    if (mAdapter.getData().size() == 0) {
                        layout_bottom.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(int errCode, String msg) {
                    showRequestError(errCode, msg);
                }
            });
        }
    }

    /**
     * Sends one delete request for each bean that showNext built, then reloads the whole cart
     * instead of removing rows one by one.
     */
    public void doGoodsDel(List<CartIdBean> ids, List<Integer>  positions) {
        showLoadingDialog();
        // Each bean can carry several comma-joined ids, so at most two requests go out: one to
        // ApiClient3 for Suning and one to the mall API.
        for (int i = 0; i < ids.size(); i++) {
            if (!TextUtils.isEmpty(ids.get(i).getShowType())) {
                ApiClient3.getService().ShopDelete(getUid(), ids.get(i).getCartIds()).enqueue(new MyCallback<String>() {
                    @Override
                    public void onSuccess(String body, String msg) {
                        if (mAdapter.getData().size() == 0) {
                            layout_bottom.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        showRequestError(errCode, msg);
                    }
                });
            } else {
                ApiClient.getApis_Mall().shopcart_del(ids.get(i).getCartIds()).enqueue(new MyCallback<ShopCart>() {
                            @Override
                            public void onSuccess(ShopCart body, String msg) {
                                if (mAdapter.getData().size() == 0) {
                                    layout_bottom.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onFailure(int errCode, String msg) {
                                showRequestError(errCode, msg);
                            }
                        });
            }

        }
        // The reload runs on a 500 ms timer, set apart from when the delete responses come back.
        // The new list replaces the rows and clears every check.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
                mAdapter.notifyDataSetChanged();

            }
        }, 500);

    }

    //获取选中的商品列表
    public List<MultiItemEntity> getCheckedProducts() {
        // Walks the flat list in order. For example, [S0, P1 checked, P2 checked, S3, P4
        // unchecked] gives [S0, P1, P2]; a shop with nothing checked never appears.
        List<MultiItemEntity> res = new ArrayList<>();
        int dataNumber = mAdapter.getData().size();
        for (int i = 0; i < dataNumber; i++) {
            MultiItemEntity shopOrgood = mAdapter.getData().get(i);
            if (shopOrgood instanceof ShopCartNew.ProductBean) {
                ShopCartNew.ProductBean goodbean = (ShopCartNew.ProductBean) shopOrgood;
                if (goodbean.getIscheck() == 1) {
                    ShopCartNew.ShopsBean shopBean = getShopBeanFromProduct(i);
                    // A header is added once, just before its first checked product, so each
                    // header precedes all of its checked products in the result.
                    if (!res.contains(shopBean)) {
                        res.add(shopBean);
                    }
                    res.add(goodbean);
                }
            }
        }
        return res;
    }


    //通过商品的Position 返回商铺的bean
    public ShopCartNew.ShopsBean getShopBeanFromProduct(int productPosition) {
        // Scans back from the row just above the product to the nearest header; the result is null
        // if no header comes before it.
        for(int i = productPosition - 1; i>= 0;i--){
            if(!(mAdapter.getData().get(i) instanceof ShopCartNew.ShopsBean)) continue;
            else return (ShopCartNew.ShopsBean) mAdapter.getData().get(i);
        }
        return null;
    }

    //由位置充值，该位置所属的商铺的全选框
    public void chargeCheckInShopWithOutThisPosition(int excludePosition) {
        // Used on delete before the row is removed: the header becomes checked when every other
        // product under it is checked.
        int shopPostion = getClickProduct_ShopPosition(excludePosition);
        boolean hasCheckInThisShop = hasCheckAllInShopWithOutThis(shopPostion, excludePosition);
        updateShopCheck(shopPostion, hasCheckInThisShop);
    }

    public int getClickProduct_ShopPosition(int position) {
        // Defaults to 0 when no header is found at or before the position; the list built by
        // getShopData always starts with a header.
        int res = 0;
        for (; position >= 0; position--) {
            if (mAdapter.getData().get(position) instanceof ShopCartNew.ShopsBean) {
                res = position;
                break;
            }
        }
        return res;
    }

    //全选状态充值商铺信心
    public void updateShopCheck(int shopPositon, boolean statue) {
        // The position must hold a ShopsBean, or the cast throws. A full redraw follows every
        // call.
        ShopCartNew.ShopsBean shopBean = (ShopCartNew.ShopsBean) mAdapter.getData().get(shopPositon);
        shopBean.setIscheck(statue ? 1 : 2);
        mAdapter.notifyDataSetChanged();
    }

    //充值，该商铺下所有商品的状态，
    public boolean hasCheckAllInShopWithOutThis(int shopPosition, int outThisPosition) {
        boolean res = true;
        // Scans only the rows between this header and the next one and skips outThisPosition. For
        // example, with shop 0, product 1 checked and product 2 unchecked, excluding 2 gives true;
        // a shop whose only product is excluded also gives true.
        for (int i = shopPosition + 1; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ShopsBean) break;
            if (i != outThisPosition && 1 != ((ShopCartNew.ProductBean) mAdapter.getData().get(i)).getIscheck()) {
                res = false;
                break;
            }
        }
        return res;
    }

    //设置，该商铺下所有商品信息
    public void updateAllCheckInShop(int shopPositon, boolean statue) {

        // The header, then every product under it until the next header, gets the new state; in
        // delete mode each product is also recorded or dropped in isDeleteCheck.
        updateShopCheck(shopPositon, statue);
        for (int i = shopPositon + 1; i < mAdapter.getData().size(); i++) {

            if (mAdapter.getData().get(i) instanceof ShopCartNew.ShopsBean) {
                break;
            }
            ShopCartNew.ProductBean product = (ShopCartNew.ProductBean) mAdapter.getData().get(i);

            //判断，该商铺下所有商品的状态
            product.setIscheck(statue ? 1 : 2);
            // Recording per product keeps cartIdBeans and cartPosition in step with a header tap,
            // just as a tap on a single product does.
            if (isDelete) {
                isDeleteCheck(product,i);
            }
        }
        mAdapter.notifyDataSetChanged();
        setCheckAllAndTotalPrice(hasCheckAllInCart());
    }
    //选中商品放入list
    public void isDeleteCheck(ShopCartNew.ProductBean bean, int i) {
        // A product that is now checked is recorded under its position, and one that is now
        // unchecked is removed. Nothing happens outside delete mode.
        if (isDelete && (bean.getIscheck() == 1)){
            CartIdBean idBean = new CartIdBean();
            idBean.setCartIds(bean.getId());
            if (!TextUtils.isEmpty(bean.getShoptype())) {
                idBean.setShowType(bean.getShoptype());
            }else{
                idBean.setShowType("");
            }
            // put replaces any entry already at i, and the contains test keeps i from being listed
            // twice, so both collections hold one entry per position.
            cartIdBeans.put(i,idBean);
            if (!cartPosition.contains(i)) {
                cartPosition.add(i);
            }
            Log.i("Map值", idBean.getCartIds()+ "   position  "+i+"  cartPosition  "+cartPosition.size());
        }else  if (isDelete && (bean.getIscheck() == 2)){
            //去掉取消的
            cartIdBeans.remove(i);
            // iterator.next() returns an Integer that is unboxed for the comparison with the int
            // i, so positions are compared by value.
            Iterator<Integer> iterator = cartPosition.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() == i) {
                    iterator.remove();
                }
            }
        }
    }

    //充值，全部商品信息状态
    public boolean hasCheckAllInCart() {
        // Headers are skipped, and the first unchecked product stops the scan. Only a scan that
        // reaches the last row returns true: [S, P checked, P checked] gives true and [S, P
        // checked, P unchecked] gives false.
        if (mAdapter.getData().size() == 0) return false;
        boolean result =false;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (!(mAdapter.getData().get(i) instanceof ShopCartNew.ShopsBean)) {
                if (1 != ((ShopCartNew.ProductBean) mAdapter.getData().get(i)).getIscheck())
                      break;
            }
            // Reaching the last index means no unchecked product came before it, and the last row
            // itself passed the check above.
            if(i==(mAdapter.getData().size()-1)){
                result =true;
            }
        }
        return result;
    }

    //充值，全部商品信息状态
    public void setCheckAllAndTotalPrice(boolean isAllChecked) {
        // Setting the box from code does not reach the check-all listener, because that listener
        // only acts on presses. In delete mode the total is left as it is.
        mCheckAll.setChecked(isAllChecked);
        if(!isDelete){
            calulateTotalPrice();
        }
    }

    public boolean hasCheckAllInShop(int shopPosition) {
        // Checks the products between this header and the next one; a header with no products
        // gives true.
        boolean res = true;
        for (int i = shopPosition + 1; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ShopsBean) break;
            if (1 != ((ShopCartNew.ProductBean) mAdapter.getData().get(i)).getIscheck()) {

                res = false;
                break;
            }
        }
        return res;
    }


    //判断非最后一件商品时，选择商铺后面一个item是否是商铺的Header,，如果不是，就把该item一并删除
    public void chargeShowShop(int excludePosition) {
        // Run after a product was removed at excludePosition. If the row above is a header and the
        // row now at excludePosition is another header or the end of the list, the header has no
        // products left and is removed. For example, [S0, P1, S2, P3] with P3 deleted becomes [S0,
        // P1, S2], and S2 is then removed.
        int shopPosition = excludePosition - 1;
        if (mAdapter.getData().get(shopPosition) instanceof ShopCartNew.ShopsBean && (mAdapter.getData().size() == excludePosition || (mAdapter.getData().get(excludePosition) instanceof ShopCartNew.ShopsBean))) {
            mAdapter.getData().remove(shopPosition);
            mAdapter.notifyItemRemoved(shopPosition);
            mAdapter.notifyItemRangeChanged(shopPosition, mAdapter.getData().size());
        }
    }

    //更改所有商品未选择，选择，以及结算金额。
    public void updateAllCheckInCart(boolean statue) {
        // Changes the check state of every header and product but neither the total nor the
        // check-all box; callers sync those next.
        int dataNumber = mAdapter.getData().size();
        for (int i = 0; i < dataNumber; i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ShopsBean) {
                ShopCartNew.ShopsBean shopBean = (ShopCartNew.ShopsBean) mAdapter.getData().get(i);
                shopBean.setIscheck(statue ? 1 : 2);
            } else {
                ShopCartNew.ProductBean productBean = (ShopCartNew.ProductBean) mAdapter.getData().get(i);
                productBean.setIscheck(statue ? 1 : 2);
                // In delete mode each product is recorded or dropped by position, so clearing the
                // whole cart also empties the delete list for every current row.
                if (isDelete) {
                    isDeleteCheck(productBean,i);
                }
            }
        }
        // One full redraw follows the loop, not one per row.
        mAdapter.notifyDataSetChanged();
    }

    //选中的商品是否都属于苏宁商铺
    public boolean isSuNingShop() {
        new ArrayList<>();
        int dataNumber = mAdapter.getData().size();
        boolean res = true;
        for (int i = 0; i < dataNumber; i++) {
            MultiItemEntity shopOrgood = mAdapter.getData().get(i);
            // Returns false as soon as any checked product sits under a header with an empty shop
            // type. The result is also true when nothing is checked, which showNext rules out
            // beforehand with hasCheckOnceOrMore.
            if (shopOrgood instanceof ShopCartNew.ProductBean && ((ShopCartNew.ProductBean) shopOrgood).getIscheck() == 1
                    && TextUtils.isEmpty(getShopBeanFromProduct(i).getShopType())) {
                res = false;
            }
        }
        return res;
    }

    //是否至少选中了一件商品
    public boolean hasCheckOnceOrMore() {
        int dataNumber = mAdapter.getData().size();
        // Stops at the first checked product.
        boolean res = false;
        for (int i = 0; i < dataNumber; i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ProductBean
                    && ((ShopCartNew.ProductBean) mAdapter.getData().get(i)).getIscheck() == 1) {
                res = true;
                break;
            }
        }
        return res;
    }

    //获取选中商品的购物车id
    public List<String> getCartIds() {
        // Collects the ids of the checked products in list order; headers are skipped.
        List<String> res = new ArrayList<>();
        int dataNumber = mAdapter.getData().size();
        for (int i = 0; i < dataNumber; i++) {
            MultiItemEntity shopOrgood = mAdapter.getData().get(i);
            if (shopOrgood instanceof ShopCartNew.ProductBean) {
                ShopCartNew.ProductBean goodbean = (ShopCartNew.ProductBean) shopOrgood;
                if (goodbean.getIscheck() == 1) {
                    res.add(goodbean.getId());
                }
            }
        }
        return res;
    }


    /**
     * A two-type swipe adapter: type 0 is a shop header and type 1 is a product row. Only product
     * rows bind to the swipe manager.
     */
    public class ExpandableItemAdapter extends SwipeMultiAdapter<MultiItemEntity, BaseViewHolder> {

        /**
         * Gives the fragment the swipe manager kept by the base class, for closing open rows on
         * scroll and before a delete.
         */
        public SwipeItemRecyclerMangerImpl getItemManger() {
            return mItemManger;
        }

        /**
         * The types registered here match the ones the fragment's click handler tests for: 0 for a
         * header and 1 for a product.
         */
        public ExpandableItemAdapter() {
            super(new ArrayList<>());
            addItemType(0, R.layout.item_cart_header);
            addItemType(1, R.layout.item_cart_body_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {

            // viewType:
            // 0 为商铺
            // 1 为商品
            final int adapterPosition = helper.getAdapterPosition();
            final int viewType = helper.getItemViewType();


            //商铺
            switch (viewType) {

                case 0:
                    helper.setChecked(R.id.checkbox, ((ShopCartNew.ShopsBean) item).getIscheck() == 1)
                            .setText(R.id.shopname, ((ShopCartNew.ShopsBean) item).getSname())
                            .addOnClickListener(R.id.item)
                            .setOnCheckedChangeListener(R.id.checkbox, (buttonView, isChecked) -> {
                                // Only a press by the user goes on; binding the row calls
                                // setChecked, which would otherwise fire this listener for every
                                // row that is drawn.
                                if (!buttonView.isPressed()) {// 非手动
                                    return;
                                }
                                // The header's own position comes back, because the scan stops at
                                // the first header it meets going back.
                                int shopPosition = getClickProduct_ShopPosition(adapterPosition);
                                //处理全选等
                                updateAllCheckInShop(shopPosition, isChecked);
                            });
                    // A non-empty shop type gets the Suning icon. Otherwise an icon is set only
                    // when sid is non-empty: "128" gets ic_red_shop and any other sid gets
                    // ic_self.
                    if (!TextUtils.isEmpty(((ShopCartNew.ShopsBean) item).getShopType())) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_suning);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        ((TextView) (helper.getView(R.id.shopname))).setCompoundDrawables(drawable, null, null, null);
                    }else if(!TextUtils.isEmpty(((ShopCartNew.ShopsBean) item).getSid())){
                        if(((ShopCartNew.ShopsBean) item).getSid().equals("128")){
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_red_shop);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ((TextView) (helper.getView(R.id.shopname))).setCompoundDrawables(drawable, null, null, null);
                        }else {
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_self);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ((TextView) (helper.getView(R.id.shopname))).setCompoundDrawables(drawable, null, null, null);
                        }
                    }

                    break;

                case 1:

                    // Links this row to the swipe manager at its current position, so the manager
                    // can track its open or closed state.
                    mItemManger.bindView(helper.itemView, helper.getAdapterPosition());

                    ShopCartNew.ProductBean bean = (ShopCartNew.ProductBean) item;

                    //加载图片
                    ImageLoader.displayByUrl(mContext, bean.getPic(), (ImageView) helper.getView(R.id.pic));
                    // Captured for isDeleteCheck, so the delete list is keyed by the position the
                    // row had when it was bound.
                    int productPosition = helper.getAdapterPosition();
                    // A company price is shown with the tv_comvip label; otherwise the plain price
                    // is shown and the label is hidden.
                    if (!TextUtils.isEmpty(bean.getCompanyPrice())) {
                        helper.getView(R.id.tv_comvip).setVisibility(View.VISIBLE);
                        helper.setText(R.id.price, CommonUtil.formatDoule(bean.getCompanyPrice()));
                    } else {
                        helper.setText(R.id.price, CommonUtil.formatDoule(bean.getPrice()));
                        helper.getView(R.id.tv_comvip).setVisibility(View.GONE);
                    }

                    helper.setText(R.id.name, bean.getName())
                            .setText(R.id.type, bean.getSpecifications())
                            .setChecked(R.id.checkbox, bean.getIscheck() == 1)
                            .setText(R.id.num, bean.getNum() + "")

                            //点击事件
                            .addOnClickListener(R.id.cell)
                            .addOnClickListener(R.id.img_del)
                            .addOnClickListener(R.id.img_add)
                            .addOnClickListener(R.id.del)
                            .addOnClickListener(R.id.num)
                            //点击计算价格
                            .setOnCheckedChangeListener(R.id.checkbox, (buttonView, isChecked) -> {
                                // Ignores setChecked from binding. On a press the product's state
                                // is stored, then its header, the check-all box and the total are
                                // synced, in that order.
                                if (!buttonView.isPressed()) {// 非手动
                                    return;
                                }
                                bean.setIscheck(isChecked ? 1 : 2);
                                List<String> productIds = new ArrayList<String>();
                                productIds.add(bean.getId());
                                //充值商铺状态
                                int shopPosition = getClickProduct_ShopPosition(adapterPosition);
                                // The header becomes checked only when every product under it is
                                // checked after this change.
                                boolean shopCheck = hasCheckAllInShop(shopPosition);
                                updateShopCheck(shopPosition, shopCheck);
                                //充值全选状态
                                boolean isCheckAll = hasCheckAllInCart();
                               setCheckAllAndTotalPrice(isCheckAll);
                               // Recorded last, after the state is stored on the bean, so
                               // isDeleteCheck reads the new value.
                               if(isDelete){
                                   isDeleteCheck(bean,productPosition);
                               }

                            });

                    break;
            }

        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Every row uses the same swipe layout id, so the base class finds the swipe view in
            // each row by this id.
            return R.id.swipe;
        }

    }


    /**
     * Called once from initData when the views are first set up. The host activity is used when no
     * listener is passed to the constructor.
     */
    public interface OnUpdateStatusListener{
        void setStatus();
    }


}
