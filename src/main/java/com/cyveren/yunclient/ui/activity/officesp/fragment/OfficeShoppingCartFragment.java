/*
 * Shows the office mall shopping cart as a list of shops, each holding its products, and handles
 * selection, quantity changes, deletion and checkout. Each shop and product has a check flag: 1
 * means selected and 2 means not. The adapter's data list is the shared state that the selection,
 * total and checkout helpers all read. Each resume reloads the cart from the server and clears
 * every flag. The tv_compile toggle switches the bottom button between settling and deleting; in
 * delete mode, selections are also copied into a position-keyed map that the delete request is
 * built from.
 */
package com.cyveren.yunclient.ui.activity.officesp.fragment;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseData;
import com.cyveren.yunclient.entity.mall.CartIdBean;
import com.cyveren.yunclient.entity.mall.ShopCart;
import com.cyveren.yunclient.entity.mall.ShopCartNew;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.ui.activity.officesp.activity.ProductDetailsActivity;
import com.cyveren.yunclient.ui.activity.officesp.activity.SubmitOrderActivity;
import com.cyveren.yunclient.ui.activity.officesp.adapter.ShoppingAdapter;
import com.cyveren.yunclient.ui.activity.officesp.adapter.ShoppingTwoAdapter;
import com.cyveren.yunclient.ui.activity.officesp.bean.AddressBean;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.ui.shop.ui.activity.PrePayInfoActivity;
import com.cyveren.yunclient.util.ArmsUtils;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.widget.ClickLimit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for both adapters. Shop-level checkbox events arrive through onCheckClick,
 * and product-level checkbox, quantity and item-click events arrive through the other callbacks.
 */
public class OfficeShoppingCartFragment extends BaseFragment implements ShoppingAdapter.OnItemClickListener, ShoppingTwoAdapter.onItemClickListener {

    private static final String TAG = OfficeShoppingCartFragment.class.getSimpleName();
    private LinearLayout ll_no;
    private CheckBox mCheckAll;
    private RecyclerView recyclerView;
    private RelativeLayout layout_bottom;
    private Button mNext;
    private TextView mTotalmoney;
    private LinearLayoutManager mLayoutManager;
    private ShoppingAdapter adapter;
    private boolean showBack = false;
    /**
     * Host callback for the back icon. It may stay null, in which case the back tap does nothing.
     */
    FinishListener mFinishListener;
    /**
     * Delete-mode selections, keyed by the decimal digits of the shop index followed by the
     * product index. For example, shop 2, product 5 gives "25", which is 25, and shop 0, product 3
     * gives "03", which is 3.
     */
    private Map<Integer,CartIdBean> cartIdBeans=new HashMap<>();
    /**
     * Holds the same keys as cartIdBeans, in the order they were added. getDeleteData walks this
     * list to read the map, so the two must be updated together.
     */
    private ArrayList<Integer> cartPosition=new ArrayList<>();
    private boolean isDelete=false;
    private TextView mTvCompile;
    private RelativeLayout mSumLayout;
    /**
     * True while the button is in settle mode, so the next tap on tv_compile switches to delete
     * mode.
     */
    private boolean isCompile=true;

    public void setFinishListener(FinishListener finishListener) {
        mFinishListener = finishListener;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_office_shopping_cartk;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The back icon hands control to the host instead of closing anything itself.
        mBaseview.findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (mFinishListener != null) {
                mFinishListener.finishThis();
            }
        });
        mTvCompile=(TextView)mBaseview.findViewById(R.id.tv_compile);
        mTvCompile.setOnClickListener(v->{
            getCompile();
        });
        ll_no = (LinearLayout) mBaseview.findViewById(R.id.ll_no);
        mNext = (Button) mBaseview.findViewById(R.id.next);
        mTotalmoney = (TextView) mBaseview.findViewById(R.id.totalmoney);
        mCheckAll = (CheckBox) mBaseview.findViewById(R.id.check_all);
        recyclerView = (RecyclerView) mBaseview.findViewById(R.id.recycleview);
        layout_bottom = (RelativeLayout) mBaseview.findViewById(R.id.layout_bottom);
        mTvCompile = (TextView) mBaseview.findViewById(R.id.tv_compile);
        mSumLayout=(RelativeLayout)mBaseview.findViewById(R.id.layout_sum);
        // The checkbox has already changed its state when the click arrives, so its new value is
        // applied to every shop. Each shop then re-derives the check-all box and the total.
        mCheckAll.setOnClickListener(v -> {
             boolean checked = mCheckAll.isChecked();
             for(int i=0;i<adapter.getData().size();i++){
                updateAllCheckInShop(i,checked);
            }
        });
        mNext.setOnClickListener(v->{
            // The label of tv_compile decides the mode here, not isCompile. "完成" is shown while
            // deleting, and "编辑" is shown while settling.
            if(mTvCompile.getText().toString().equals("完成")){
                isDelete=true;
            }else if(mTvCompile.getText().toString().equals("编辑")){
                isDelete=false;
            }
            if(isDelete){//删除
               getDeleteData();
            }else{
               getAddressList();
            }
        });
        // The adapter is created last. The click handlers above dereference it, but they can only
        // fire after initData returns.
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on the detail or order screens. The
        // reload also drops all current selections.
        initShoppingData();
    }

    /**
     * Flips between settle and delete mode. In both directions, the button is re-enabled and
     * turned red, and every shop flag is cleared. Product flags are left as they are, and the
     * total is not recomputed here.
     */
    private void getCompile(){
        mNext.setEnabled(true);
        mNext.setBackgroundColor(getResources().getColor(R.color.red_my));
        if(isCompile){
            mTvCompile.setText("完成");
            mNext.setText("删除");
            mSumLayout.setVisibility(View.GONE);
            isCompile=false;
            isDelete=true;
        }else{
            mTvCompile.setText("编辑");
            mNext.setText("结算");
            mSumLayout.setVisibility(View.VISIBLE);
            isCompile=true;
            isDelete=false;
        }
        mCheckAll.setChecked(false);
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).getShops().setIscheck(2);//标记
        }
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(mContext);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        adapter = new ShoppingAdapter(mContext, this, this);
        recyclerView.setAdapter(adapter);
    }

    private void initShoppingData() {
        showLoadingDialog();
        // The dialog is dismissed on both success and failure, so it never stays up after the call
        // ends.
        ApiClient5.getApis_Office().getShopCarList().enqueue(new Callback<BaseData<List<ShopCartNew>>>() {
            @Override
            public void onResponse(Call<BaseData<List<ShopCartNew>>> call, Response<BaseData<List<ShopCartNew>>> response) {

                Log.d(TAG, "initShoppingData: " + JSON.toJSONString(response.body()));

                dismissLoadingDialog();
                // A missing body returns early, leaving the previous list, selections and total on
                // screen.
                if (response.body() == null) {
                    return;
                }
                // Server data replaces the list, so the old position keys no longer point at the
                // same products and are discarded.
                cartIdBeans.clear();
                cartPosition.clear();
                List<ShopCartNew> data = response.body().getData();
                mTotalmoney.setText(CommonUtil.formatDoule(0.0D));
                mCheckAll.setChecked(false);

                if (data != null) {
                    // Both a null list and an empty list show the ll_no empty view and hide the
                    // list and the bottom bar.
                    if (data.size() != 0) {
                        // Every shop and product starts unchecked, whatever flag the server sent.
                        for(int i=0;i<data.size();i++){
                            data.get(i).getShops().setIscheck(2);//标记
                            for(int j=0;j<data.get(i).getProduct().size();j++){
                                data.get(i).getProduct().get(j).setIscheck(2);
                            }
                        }
                        adapter.setData(data);
                        layout_bottom.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        ll_no.setVisibility(View.GONE);
                    } else {
                        layout_bottom.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        ll_no.setVisibility(View.VISIBLE);
                    }
                } else {
                    layout_bottom.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    ll_no.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<BaseData<List<ShopCartNew>>> call, Throwable t) {
                dismissLoadingDialog();
            }
        });
    }

    /*
     * 当商家选择框被点击时
     * */
    @Override
    public void onCheckClick(boolean isChecked, int shopGroupPosition) {
        // 选中商店，则更新所有的子商品也各自的价格
        updateAllCheckInShop(shopGroupPosition,isChecked);
    }
    /**
     * Applies one checked state to a shop and to all of its products. In delete mode, each product
     * is also recorded in or removed from cartIdBeans under its composite key. The check-all box
     * and the total are recomputed once at the end, not once per product.
     */
    public void updateAllCheckInShop(int shopGroupPosition,boolean isChecked) {
        updateShopCheck(shopGroupPosition,isChecked);
        for (int i = 0; i < adapter.getData().get(shopGroupPosition).getProduct().size(); i++) {
            ShopCartNew.ProductBean productsBean =  adapter.getData().get(shopGroupPosition).getProduct().get(i);
            productsBean.setIscheck(isChecked ? 1 : 2);//标记
            if(isDelete){//删除
               isDeleteCheck(productsBean,Integer.parseInt(shopGroupPosition+""+i));
            }
        }
        adapter.notifyDataSetChanged();
        setCheckAllAndTotalPrice(hasCheckAllInCart());
    }
    /**
     * 更新商铺选择状态
     *
     * @param shopGroupPosition
     * @param isChecked
     */
    public void updateShopCheck(int shopGroupPosition,boolean isChecked) {
        // The boolean is mapped onto the flag scheme: true becomes 1 and false becomes 2.
        adapter.getData().get(shopGroupPosition).getShops().setIscheck(isChecked ? 1:2);
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps cartIdBeans and cartPosition in step with one product's flag while in delete mode. A
     * flag of 1 stores the product id and shop type under the key and appends the key once. A flag
     * of 2 removes the key from both. In any other mode nothing changes.
     */
    public void isDeleteCheck(ShopCartNew.ProductBean productsBean,int productGroupPosition){
        if(isDelete&&productsBean.getIscheck()==1){//CartIdBean
            CartIdBean  cartIdBean=new CartIdBean();
             cartIdBean.setCartIds(productsBean.getId());
             if(!TextUtils.isEmpty(productsBean.getShoptype())){
                 // A missing shop type is stored as an empty string, never null.
                 cartIdBean.setShowType(productsBean.getShoptype());
             }else{
                 cartIdBean.setShowType("");
             }
          System.out.println("增加position==============="+productGroupPosition);
          cartIdBeans.put(productGroupPosition,cartIdBean);
          if(!cartPosition.contains(productGroupPosition)){
              cartPosition.add(productGroupPosition);
          }
            Log.i("Map值",cartIdBean.getCartIds()+"   position  "+productGroupPosition+"  cartPosition  "+cartPosition.size());
        }else if(isDelete&&productsBean.getIscheck()==2){
            System.out.println("减少position==============="+productGroupPosition);
            cartIdBeans.remove(productGroupPosition);
        for(int j=0;j<cartPosition.size();j++){
             if(cartPosition.get(j)==productGroupPosition){
                 cartPosition.remove(j);
             }
            }
        }


    }

    /**
     * Returns false for an empty cart. Otherwise it returns true only when every product in every
     * shop has flag 1, and a shop with no products does not block that. The break exits only the
     * inner loop, but hasCheck stays false once cleared.
     */
    public boolean hasCheckAllInCart() {
        if (adapter.getData().size() == 0) {
            return false;
        }
        boolean hasCheck = true;
        for (int i = 0; i < adapter.getData().size(); i++) {
                for(int j=0;j<adapter.getData().get(i).getProduct().size();j++){
                    if (1 != adapter.getData().get(i).getProduct().get(j).getIscheck()){
                    hasCheck = false;
                    break;
                }
            }

        }

        return hasCheck;
    }

    public void setCheckAllAndTotalPrice(boolean isAllCheck) {
        mCheckAll.setChecked(isAllCheck);
        calulateTotalPrice();
    }

    /**
     * Collects the checked product ids as a comma-separated string and counts the checked products
     * in three groups. Products with an empty shop type and sid "134" go to geSuningNum. Other
     * products with an empty shop type go to geSelfNum. Products with a non-empty shop type go to
     * geOfficeNum. The displayed total is requested from the server, or set to zero when nothing
     * is checked. Outside delete mode, the counts then decide whether the button allows settling.
     */
    public void calulateTotalPrice() {
        int geSelfNum = 0;
        int geSuningNum=0;
        int geOfficeNum = 0;
        StringBuilder sb = new StringBuilder();
        int len = adapter.getData().size();
        for (int i = 0; i < len; i++) {
            for (int j = 0; j < adapter.getData().get(i).getProduct().size(); j++) {
                ShopCartNew.ProductBean productsBean = adapter.getData().get(i).getProduct().get(j);

                if (productsBean.getIscheck()==1) {
                    // 刷新选中的商品 数量
                    if (sb.length() == 0) {
                        sb.append(productsBean.getId());
                    } else {
                        sb.append("," + productsBean.getId());
                    }
                }
                if ((productsBean.getIscheck()==1&&TextUtils.isEmpty(productsBean.getShoptype())) ) {//自营
                    // Only products without a shop type are split by sid; sid "134" is counted
                    // separately from the others.
                    if (productsBean.getSid().equals("134")){
                        geSuningNum++;
                    }else{
                        geSelfNum++;
                    }
                }
                if (productsBean.getIscheck()==1&&!TextUtils.isEmpty(productsBean.getShoptype())) {//办公
                    geOfficeNum++;
                }
            }
        }
        //结算价格
        if (sb.length() == 0) {
            mTotalmoney.setText(CommonUtil.formatDoule(0.00D));
        } else {
            // The total shown comes from the server for the joined ids, for example "12,15". It is
            // not summed locally.
            getCardMoney(getUid(),sb.toString());
        }
        // In delete mode the button keeps its delete label, so the settle checks are skipped.
        if (isDelete) {
            return;
        }


        for (int i = 0; i < len; i++) {
            for (int j = 0; j < adapter.getData().get(i).getProduct().size(); j++) {
                ShopCartNew.ProductBean productsBean = adapter.getData().get(i).getProduct().get(j);
                if (productsBean.getIscheck()==1) {
                // Any two or more non-zero groups disable the button, and the four branches cover
                // each such combination. For example, 2 in geSelfNum and 1 in geOfficeNum hits the
                // branch where self-run and office are both non-zero. The first checked product
                // found returns, so later products cannot re-enable the button.
                if(geSelfNum!=0&&geOfficeNum!=0&&geSuningNum!=0){//都有
                    mNext.setEnabled(false);
                    mNext.setText("不支持多商城合并结算");
                    return;
                }else if(geSelfNum!=0&&geOfficeNum==0&&geSuningNum!=0){//自营和苏宁
                    mNext.setEnabled(false);
                    mNext.setText("不支持多商城合并结算");
                    return;
                }else if(geSelfNum==0&&geOfficeNum!=0&&geSuningNum!=0){//苏宁和办公
                    mNext.setEnabled(false);
                    mNext.setText("不支持多商城合并结算");
                    return;
                }else if(geSelfNum!=0&&geOfficeNum!=0&&geSuningNum==0){//自营和办公
                    mNext.setEnabled(false);
                    mNext.setText("不支持多商城合并结算");
                    return;
                }else{//只有一个或者都没有
                    mNext.setEnabled(true);
                    mNext.setText("去结算");
                }
            }else{
                    mNext.setEnabled(true);
                    mNext.setText("去结算");
                }
            }
        }
    }

    /***
     * 返回结算金额
     * @param uid
     * @param idstr
     *
     */
    private void getCardMoney(String uid,String idstr){
        // The server prices the id list for this user and getCid(). On failure, the previously
        // shown total stays.
        ApiClient5.getApis_Office().getCardMoney(uid,idstr,getCid()).enqueue(new Callback<BaseData<String>>() {
            @Override
            public void onResponse(Call<BaseData<String>> call, Response<BaseData<String>> response) {
                mTotalmoney.setText(CommonUtil.formatDoule(response.body().getData()));

            }

            @Override
            public void onFailure(Call<BaseData<String>> call, Throwable t) {

            }
        });
    }



    /*        --------------------  Section 商品checkbox的点击状态响应  --------------------
                                                         ↓
                                                         ↓
                                                         ↓       */

    @Override
    public void onTwoCheckClick(ShopCartNew.ProductBean productsBean, boolean isChecked, int shopGroupPosition, int productGroupPosition) {

        // The flag is set before the shop and cart checks so that they see the new state. The
        // delete-mode bookkeeping runs last, using the same composite key as updateAllCheckInShop.
        productsBean.setIscheck(isChecked?1:2);//标记
        //更新商家选择框
        updateShopCheck(shopGroupPosition, hasCheckAllInShop(shopGroupPosition) );
        //是否已经选择了全部商品了，是，则勾选上全选复选框，否则去掉全选复选框的勾选。
        setCheckAllAndTotalPrice(hasCheckAllInCart());
        if(isDelete){//删除
            isDeleteCheck(productsBean,Integer.parseInt(shopGroupPosition+""+productGroupPosition));
        }

    }

    /**
     * 商品是否是被全选
     *
     * @param groupPosition
     * @return
     */
    public boolean hasCheckAllInShop(int groupPosition) {
        // Returns true only when every product of the shop has flag 1. A shop with no products
        // therefore counts as fully checked.
        boolean selectAll = false;
        for (int j = 0; j < adapter.getData().get(groupPosition).getProduct().size(); j++) {
            if (1 != adapter.getData().get(groupPosition).getProduct().get(j).getIscheck()) {
                return selectAll;
            }
        }
        selectAll = true;
        return selectAll;
    }





    /*  —— 购物车列表项目中点击商品项目 ——  */
    @Override
    public void onItemClick(String id, String type) {
        // 防止重复点击
        if (!ClickLimit.isOnClick()) {
            // ClickLimit.isOnClick gates opening the detail screen, so taps it rejects open
            // nothing.
            return;
        }
        ProductDetailsActivity.start(mContext, id, type);
    }


    /*  —— 购物车商品项目的加减button事件 ——  */
    /**
     * 商品数量 + -
     *
     * @param position
     * @param count
     */
    @Override
    public void onAddOrReduce(ShopCartNew.ProductBean goodsBean, int position, String skuId, int count, int tag) {
            // position is handed through, and the request itself is made by doGoodsAddSub.
            doGoodsAddSub(goodsBean, position, skuId, count, tag);
    }


    /**
     * Sends the new count for the SKU. When the server code is neither 200 nor 0, the displayed
     * count is reset from tag and a toast shows the message. For example, with count 5, tag -1
     * shows 4, tag -2 shows 6, a tag of 0 or more is shown as given, and any other tag shows 5. On success the count is stored and the
     * total is recomputed, which also requests the server total again. A failed request changes
     * nothing shown.
     */
    public void doGoodsAddSub(ShopCartNew.ProductBean productBean, int position, String skuId, int count, int tag) {
        Log.d(TAG, "doGoodsAddSub: " + productBean.getSkuId());
        Log.d(TAG, "doGoodsAddSub: " + count);
        showLoadingDialog();
        // The count sent is the new absolute quantity for the SKU, not a step of plus or minus
        // one.
        ApiClient5.getApis_Office().shopcart_add_sub(getUid(), skuId, count).enqueue(new Callback<BaseData>() {
            @Override
            public void onResponse(Call<BaseData> call, Response<BaseData> response) {
                // Codes 200 and 0 both count as success. Because setCount passes the old count as
                // tag, a rejected edit restores it: with an old count of 3 and a typed 7, the item
                // shows 3 again.
                if (response.body().getCode() != 200 && response.body().getCode() != 0) {
                    int product_num = count;
                    if (tag == -1) {
                        product_num = count - 1;
                    } else if (tag == -2) {
                        product_num = count + 1;
                    } else if (tag >= 0) {
                        product_num = tag;
                    }
                    productBean.setNum(product_num);
                    adapter.notifyDataSetChanged();
                    ToastUtils.s(mContext, response.body().getMessage());
                } else {
                    productBean.setNum(count);
                    adapter.notifyDataSetChanged();
                    // Recomputing refreshes the button state and asks the server for the new
                    // total.
                    calulateTotalPrice();
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable t) {
                dismissLoadingDialog();
            }
        });


    }


    // -----------------------用户自己更改数量-------------------
    @Override
    public void setCount(ShopCartNew.ProductBean goodsBean, int position, String skuId, int count) {
        // Opens a numeric input pre-filled with the current count. On confirm, the typed value is
        // sent through doGoodsAddSub with the old count as tag. The product id is passed in the
        // skuId slot.
        EditText et = new EditText(mContext);
        et.setText(count + "");
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(mContext).setTitle("修改数量").setView(et, 50, 20, 50, 0).setNegativeButton("取消", null).setPositiveButton("确定", (dialog, which) -> {
            try {
                int count_last = Integer.parseInt(et.getText().toString().trim());
                // Products with a companyPrice send the typed value unchanged, including 0.
                // Products without one raise 0 to 1 and show the new count before the request
                // returns.
                if (!TextUtils.isEmpty(goodsBean.getCompanyPrice())) {
                    doGoodsAddSub(goodsBean, position, goodsBean.getId(), count_last, count);
                } else {
                    if (count_last == 0) {
                        count_last = 1;
                    }
                    goodsBean.setNum(count_last);
                    doGoodsAddSub(goodsBean, position, goodsBean.getId(), count_last, count);
                }

                dialog.dismiss();

            } catch (Exception e) {

            }
        }).show();
    }

    /*  —— 删除商品列表项目事件 ——  */

    public void getDeleteData(){
        List<CartIdBean> beanList=new ArrayList<>();
        StringBuilder  sb=new StringBuilder();
        if(cartIdBeans.size()==1){
            sb.append(cartIdBeans.get(cartPosition.get(0)).getCartIds());

        }else{
            for (int i=0;i<cartIdBeans.size();i++){
                if(i>0){
                    sb.append(",") ;
                }
                sb.append(cartIdBeans.get(cartPosition.get(i)).getCartIds());
            }
        }
        if(!TextUtils.isEmpty(sb)){
            CartIdBean cartIdBean=new CartIdBean();
            cartIdBean.setShowType("");
            cartIdBean.setCartIds(sb.toString());
            beanList.add(cartIdBean);
            Log.i("Ids",beanList.size()+"");
        }
        doGoodsDel(beanList);
    }

    /**
     * Sends one delete request per bean. Each reply, whatever its body, toasts and reloads the
     * cart, and the reload clears all selections and keys. Failures are silent.
     */
    public void doGoodsDel(List<CartIdBean> parserCartIds) {
            if (parserCartIds.size() > 0) {
                for (int i = 0; i < parserCartIds.size(); i++) {
                    ApiClient5.getApis_Office().shopcart_del(parserCartIds.get(i).getCartIds()).enqueue(new Callback<BaseData<ShopCart>>() {
                        @Override
                        public void onResponse(Call<BaseData<ShopCart>> call, Response<BaseData<ShopCart>> response) {
                            showToast("删除成功");

                            initShoppingData();
                        }

                        @Override
                        public void onFailure(Call<BaseData<ShopCart>> call, Throwable t) {

                        }

                    });
                }
            }
        }

    /*    —————————————————————结算 事件————————————————————*/

    /**
     * 收货地址获取
     */
    private void getAddressList() {
        showLoadingDialog();
        ApiClient5.getApis_Office().getDefaultAddress(getUid()).enqueue(new Callback<BaseData<AddressBean>>() {
            @Override
            public void onResponse(Call<BaseData<AddressBean>> call, Response<BaseData<AddressBean>> response) {
                dismissLoadingDialog();
                    if (response.body().getCode()==200) {
                        // 获取选中数据不需要把整个列表的数据传递 只传递 选中的数据
                        List<ShopCartNew> selectCarGoodsList = getCheckedProducts();
                        int len = selectCarGoodsList.size();
                        if (!hasCheckOnceOrMore() || len == 0) {
                            showToast("请先选择商品");
                            mNext.setEnabled(true);
                        } else {
                                Bundle bundles = new Bundle();
                                // If every checked product's shop has a shop type,
                                // PrePayInfoActivity gets the checked cart ids joined with commas,
                                // for example "a,b,c", plus uid and cid. Otherwise
                                // SubmitOrderActivity gets the trimmed shop list and the total
                                // text exactly as displayed.
                                if (isSuNingShop()) {
                                    StringBuilder strBuilder = new StringBuilder();
                                    if (getCartIds().size() == 1 ) {
                                        strBuilder.append(getCartIds().get(0));
                                    }else{
                                        for (int i = 0; i < getCartIds().size(); i++) {
                                            if (i == getCartIds().size() - 1) {
                                                strBuilder.append(getCartIds().get(i));
                                            } else {
                                                strBuilder.append(getCartIds().get(i));
                                                strBuilder.append(",");
                                            }
                                        }
                                    }

                                    Log.i("builder",strBuilder.toString());

                                    bundles.putString("cartIds", strBuilder.toString());
                                    bundles.putString("userId", getUid());
                                    bundles.putString("cid", getCid());
                                    startActivity(PrePayInfoActivity.class, bundles);
                                } else {
                                    bundles.putSerializable("data", (Serializable) selectCarGoodsList);//整一个集合
                                    bundles.putString("total_price", mTotalmoney.getText().toString());
                                    startActivity(SubmitOrderActivity.class, bundles);
                                }

                        }
                    } else {
                        showToast(response.body().getMessage());
                    }

            }

            @Override
            public void onFailure(Call<BaseData<AddressBean>> call, Throwable t) {
                dismissLoadingDialog();
            }
        });
    }

    /*        ——————————————————  商品选择事件 和 获取某些特定数据 —————————————     */

    /*    —— 选取全部被选中的商品 ——    */
    public List<ShopCartNew> getCheckedProducts() {
        List<ShopCartNew> storeList = new ArrayList<>();
        int len = adapter.getData().size();
        for (int i = 0; i < len; i++) {
            ShopCartNew shopCartNew = new ShopCartNew();
            List<ShopCartNew.ProductBean> productBeans = new ArrayList<>();

            // hasCheck starts true and is cleared at the first checked product. That attaches the
            // shop only once and marks the entry to be kept.
            boolean hasCheck = true;
            for (int j = 0; j < adapter.getData().get(i).getProduct().size(); j++) {
                ShopCartNew.ProductBean productsBean = adapter.getData().get(i).getProduct().get(j);
                if (productsBean.getIscheck()==(1)) {
                    productBeans.add(productsBean);
                    shopCartNew.setProduct(productBeans);
                    if (hasCheck) {
                        shopCartNew.setShops(adapter.getData().get(i).getShops());
                        hasCheck = false;
                    }
                }
            }
            // 判定是否有子项被选中
            if (!hasCheck) {
                storeList.add(shopCartNew);
            }
        }

        return storeList;
    }

    /*    —— 查询购物车内是否有 商品被选择    */
    public boolean hasCheckOnceOrMore() {
        int len = adapter.getData().size();
        boolean hasCheck = false;
        for (int i = 0; i < len; i++) {
            for (int j = 0; j < adapter.getData().get(i).getProduct().size(); j++) {
                if (adapter.getData().get(i).getProduct().get(j).getIscheck()==(1)) {
                    hasCheck = true;
                    break;
                }
            }
        }
        return hasCheck;
    }


    // ------------------------------------
    public boolean isSuNingShop() {
        boolean isSu = true;
        for (int i = 0; i < adapter.getData().size(); i++) {
            ShopCartNew datas = adapter.getData().get(i);
            for (int j = 0; j < datas.getProduct().size(); j++) {
                if (datas.getProduct().get(j).getIscheck()==(1)) {
                    if (TextUtils.isEmpty(getShopBeanFromProduct(i).getShopType())) {
                        isSu = false;
                    }
                }
            }
        }
        return isSu;
    }

    /**
     * Returns the ShopsBean of shop i by walking indexes 0 through i and keeping the last one. A
     * negative i returns a fresh empty ShopsBean.
     */
    public ShopCartNew.ShopsBean getShopBeanFromProduct(int i) {
        ShopCartNew.ShopsBean officeShopBean = new ShopCartNew.ShopsBean();
        for (int j = 0; j <= i; j++) {
            officeShopBean = adapter.getData().get(j).getShops();
        }
        return officeShopBean;
    }


    /**
     * Lists the ids of all checked products in display order, shop by shop. The result is empty
     * when nothing is checked.
     */
    public List<String> getCartIds() {
        List<String> cartIds = new ArrayList<>();
        int len = adapter.getData().size();
        for (int i = 0; i < len; i++) {
            for (int j = 0; j < adapter.getData().get(i).getProduct().size(); j++) {
                ShopCartNew.ProductBean productsBean = adapter.getData().get(i).getProduct().get(j);
                if (productsBean.getIscheck()==(1)) {
                    cartIds.add(productsBean.getId());
                }
            }
        }
        return cartIds;
    }

    /**
     * Implemented by the host so the back icon can close whatever contains this fragment.
     */
    public interface FinishListener {
        void finishThis();
    }

}
