/*
 * Shows the user's shopping cart grouped by shop in a RecyclerView, lets the user check single
 * products or whole shops, and switches between a checkout mode and a delete mode. Each onResume
 * reloads the cart from the server and, when a body arrives, clears every selection. The adapter
 * callbacks change the per-product ischeck flags (1 checked, 2 unchecked), the shop flags, the
 * check-all box and the total, which the server computes for the checked ids. In delete mode the
 * same checks also fill cartIdBeans and cartPosition, and getDeleteData turns them into one
 * comma-joined delete request. The bottom button reads the edit label to choose between deleting
 * and checking out, and checkout waits on the default-address request before opening one of two
 * order screens.
 */
package com.cyveren.yunclient.ui.activity.officesp.shopping.fragment;

import android.content.Context;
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
import com.cyveren.yunclient.base.event.EventBean;
import com.cyveren.yunclient.base.event.RespCode;
import com.cyveren.yunclient.entity.mall.CartIdBean;
import com.cyveren.yunclient.entity.mall.ShopCart;
import com.cyveren.yunclient.entity.mall.ShopCartNew;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.ui.activity.officesp.activity.ProductDetailsActivity;
import com.cyveren.yunclient.ui.activity.officesp.activity.SubmitOrderActivity;
import com.cyveren.yunclient.ui.activity.officesp.adapter.ShoppingAdapter;
import com.cyveren.yunclient.ui.activity.officesp.adapter.ShoppingTwoAdapter;
import com.cyveren.yunclient.ui.activity.officesp.bean.AddressBean;
import com.cyveren.yunclient.ui.activity.officesp.shopping.activity.ShoppingCartActivity;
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

public class ShoppEnterpriseFragment extends BaseFragment implements ShoppingAdapter.OnItemClickListener, ShoppingTwoAdapter.onItemClickListener {
    private static String TAG = ShoppEnterpriseFragment.class.getSimpleName();
    private LinearLayout ll_no;
    private Button mNext;
    private CheckBox mCheckAll;
    private TextView mTotalmoney;
    private TextView mTvCompile;
    private boolean showBack = false;
    private RecyclerView recyclerView;
    private ShoppingAdapter adapter;
    private RelativeLayout layout_bottom;
    private RelativeLayout mSumLayout;
    private LinearLayoutManager mLayoutManager;
    private TextView mTvCompileEnter;
    /**
     * Delete-mode selection keyed by a composed position: the shop index digits followed by the
     * product index digits, so shop 1, product 2 gives key 12. Only isDeleteCheck adds or removes
     * entries, and initShoppingData clears the map on each reload.
     */
    private Map<Integer, CartIdBean> cartIdBeans = new HashMap<>();
    /**
     * The same keys as cartIdBeans, kept in the order they were first checked; getDeleteData reads
     * the map values in this order, so both collections must hold the same keys.
     */
    private ArrayList<Integer> cartPosition = new ArrayList<Integer>();
    private boolean isDelete = false; //是否删除
    /**
     * True while the label offers editing. Only the label's click listener flips it, whereas
     * handleEvent flips isDelete without touching this flag.
     */
    private boolean isCompile = true; //是编辑还是完成
    private ShoppingCartActivity activity;
    /**
     * Called once at the start of initData; onAttach fills it with the host when no listener was
     * passed in.
     */
    private ShoppEnterpriseFragment.OnUpdateStatusListener listener;

    public ShoppEnterpriseFragment() {
    }

    /**
     * Lets the caller supply the status listener; the no-argument constructor leaves it null for
     * onAttach to fill.
     */
    public ShoppEnterpriseFragment(ShoppEnterpriseFragment.OnUpdateStatusListener listener) {
        this.listener = listener;
    }

    public interface OnUpdateStatusListener {
        void setTwoStatus();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ShoppingCartActivity, or this cast throws. The edit label lives in
        // the activity layout; a fragment the system recreates is attached before that layout is
        // set, so initData looks the label up again before attaching its click listener.
        activity = (ShoppingCartActivity) context;
        // A fragment the system recreates gets no listener passed in; the host is the listener.
        if (listener == null) {
            listener = activity;
        }
        mTvCompileEnter = activity.findViewById(R.id.tv_compile_enter);
    }

    @Override
    public void handleEvent(EventBean eventBean) {
        // isDelete is toggled rather than set, so two edit events in a row leave it false. Every
        // shop flag becomes 1 while the product flags keep their values, and the check-all box is
        // cleared.
        if (eventBean.getRespCode() == RespCode.TWO_SHOPPING_EDIT) {
            mTvCompileEnter.setText("完成");
            isDelete = !isDelete;
            mSumLayout.setVisibility(View.GONE);
            mCheckAll.setChecked(false);
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).getShops().setIscheck(1);
            }
            adapter.notifyDataSetChanged();
        }
        // Mirrors the edit branch with the same toggle of isDelete, but sets every shop flag to 2
        // and shows the sum layout again.
        if (eventBean.getRespCode() == RespCode.TWO_SHOPPING_COMPLETE) {
            mTvCompileEnter.setText("编辑");
            isDelete = !isDelete;
            mSumLayout.setVisibility(View.VISIBLE);
            mCheckAll.setChecked(false);
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).getShops().setIscheck(2);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The listener (passed in, or else the host) is called before any view is looked up.
        listener.setTwoStatus();
        ll_no = mBaseview.findViewById(R.id.ll_no);
        mNext = mBaseview.findViewById(R.id.next);
        mTotalmoney = mBaseview.findViewById(R.id.totalmoney);
        mCheckAll = mBaseview.findViewById(R.id.check_all);
        recyclerView = mBaseview.findViewById(R.id.recyclerView);
        layout_bottom = mBaseview.findViewById(R.id.layout_bottom);
        mTvCompile = mBaseview.findViewById(R.id.tv_compile);
        mSumLayout = mBaseview.findViewById(R.id.layout_sum);
        mTvCompileEnter = activity.findViewById(R.id.tv_compile_enter);
        // The box's new state is pushed to every shop through updateAllCheckInShop, and each of
        // those calls resets the box from hasCheckAllInCart and recalculates the total.
        mCheckAll.setOnClickListener(view -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                updateAllCheckInShop(i, mCheckAll.isChecked());
            }
        });
        // Flips between the edit and done states; isCompile records which state the label shows,
        // and isDelete is set to match it.
        mTvCompileEnter.setOnClickListener(view -> {
            // The button is re-enabled here because calulateTotalPrice may have disabled it for a
            // mix of shop groups.
            mNext.setEnabled(true);
            mNext.setBackgroundColor(getResources().getColor(R.color.red_my));
            if (isCompile) {
                mTvCompileEnter.setText("完成");
                mNext.setText("删除");
                mSumLayout.setVisibility(View.GONE);
                isCompile = false;
                isDelete = true;
            } else {
                mTvCompileEnter.setText("编辑");
                mNext.setText("结算");
                mSumLayout.setVisibility(View.VISIBLE);
                isCompile = true;
                isDelete = false;
            }
            // Only the shop flags are cleared on a switch; the product flags keep their values.
            mCheckAll.setChecked(false);
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).getShops().setIscheck(2);
            }
            adapter.notifyDataSetChanged();
        });
        mNext.setOnClickListener(view -> {
            // The label text decides the mode and overrides whatever isDelete held, so these
            // strings must match the ones set in handleEvent and in the label listener.
            if (mTvCompileEnter.getText().toString().equals("完成")) {
                isDelete = true;
            } else if (mTvCompileEnter.getText().toString().equals("编辑")) {
                isDelete = false;
            }
            if (isDelete) {
                getDeleteData();//删除
            } else {
                getAddressList();//下单
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(mContext);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        // The fragment is passed twice because it serves as the adapter's listener for both
        // shop-level and product-level clicks.
        adapter = new ShoppingAdapter(mContext, this, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the reload runs on every resume, coming back from the detail or order screens
        // drops every check and empties the delete selection.
        initShoppingData();
    }

    /**
     * 实现数据到UI的渲染
     */
    public void initShoppingData() {
        // The dialog is dismissed in both callbacks, including when the body is null.
        showLoadingDialog();
        ApiClient5.getApis_Office().getShopCarList().enqueue(new Callback<BaseData<List<ShopCartNew>>>() {
            @Override
            public void onResponse(Call<BaseData<List<ShopCartNew>>> call, Response<BaseData<List<ShopCartNew>>> response) {
                dismissLoadingDialog();
                String s = JSON.toJSONString(response.body());
                Log.d(TAG, "refreshUiwithoutPop: " + s);
                // A null body changes nothing. A null or empty list hides the list and the bottom
                // bar and shows ll_no.
                if (response.body() == null) {
                    return;
                }
                // The delete selection is cleared before the new data arrives, because its keys
                // are positions that stop matching once the list is replaced.
                cartIdBeans.clear();
                cartPosition.clear();
                List<ShopCartNew> shopBeans = response.body().getData();
                mTotalmoney.setText(CommonUtil.formatDoule(0.0));
                mCheckAll.setChecked(false);
                if (shopBeans != null) {
                    if (shopBeans.size() != 0) {
                        // All shop and product flags are set to 2 before the list reaches the
                        // adapter, so the new data shows as unchecked and agrees with the zero
                        // total set above.
                        for (int i = 0; i < shopBeans.size(); i++) {
                            shopBeans.get(i).getShops().setIscheck(2);
                            for (int j = 0; j < shopBeans.get(i).getProduct().size(); j++) {
                                shopBeans.get(i).getProduct().get(j).setIscheck(2);
                            }
                        }
                        adapter.setData(shopBeans);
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

    @Override
    public void onCheckClick(boolean isCheck, int position) {
        // Called by the adapter when a shop's own check box changes; the state is applied to that
        // shop and to all of its products.
        updateAllCheckInShop(position, isCheck); //更新是否全选商家
    }

    /**
     * 更新是否全选商家
     */
    public void updateAllCheckInShop(int shopPosition, boolean isCheck) {
        updateShopCheck(shopPosition, isCheck);
        for (int j = 0; j < adapter.getData().get(shopPosition).getProduct().size(); j++) {
            ShopCartNew.ProductBean product = adapter.getData().get(shopPosition).getProduct().get(j);
            product.setIscheck(isCheck ? 1 : 2);
            if (isDelete) {
                // The key joins the two indices as text, so shop 1, product 2 is stored under 12.
                isDeleteCheck(product, Integer.parseInt(shopPosition + "" + j));
            }
        }
        adapter.notifyDataSetChanged();
        setCheckAllAndTotalPrice(hasCheckAllInCart());
    }

    /**
     * 更新是否全选商家
     */
    public void updateShopCheck(int shopPosition, boolean isCheck) {
        // Only changes the shop's own flag; the product flags are left as they are.
        adapter.getData().get(shopPosition).getShops().setIscheck(isCheck ? 1 : 2);
        adapter.notifyDataSetChanged();
    }

    /**
     * 是否删除商品
     */
    public void isDeleteCheck(ShopCartNew.ProductBean product, int position) {
        if (isDelete && product.getIscheck() == 1) {
            CartIdBean cartIdBean = new CartIdBean();
            cartIdBean.setCartIds(product.getId());
            if (!TextUtils.isEmpty(product.getShoptype())) {
                cartIdBean.setShowType(product.getShoptype());
            } else {
                cartIdBean.setShowType("");
            }
            System.out.println("增加position===============" + position);
            cartIdBeans.put(position, cartIdBean);
            if (!cartPosition.contains(position)) {
                cartPosition.add(position);
            }
            Log.i("Map值", cartIdBean.getCartIds() + "   position  " + position + "  cartPosition  " + cartPosition.size());
        } else if (isDelete && product.getIscheck() == 2) {
            System.out.println("减少position===============" + position);
            cartIdBeans.remove(position);
            for (int k = 0; k < cartPosition.size(); k++) {
                if (cartPosition.get(k) == position) {
                    cartPosition.remove(k);
                }
            }
        }
    }

    /**
     * 购物车是否全选
     */
    public boolean hasCheckAllInCart() {
        // An empty cart returns false, while a shop with no products adds no unchecked product.
        // The break only leaves the inner loop, but the result stays false once it has been set.
        boolean checkAll = true;
        if (adapter.getData().size() == 0) {
            return !checkAll;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            for (int j = 0; j < adapter.getData().get(i).getProduct().size(); j++) {
                if (1 != adapter.getData().get(i).getProduct().get(j).getIscheck()) {
                    checkAll = false;
                    break;
                }
            }
        }
        return checkAll;
    }

    /**
     * 全选与总价处理
     */
    public void setCheckAllAndTotalPrice(boolean checkAll) {
        // Runs after every check change, so the box and the total always follow the current
        // product flags.
        mCheckAll.setChecked(checkAll);
        calulateTotalPrice();
    }

    /**
     * 计算总价
     */
    public void calulateTotalPrice() {
        // In one pass it builds the comma-joined ids of the checked products and counts them in
        // three groups: empty shop type with sid "134" (number), empty shop type with any other
        // sid (number1), and non-empty shop type (number2).
        int size = adapter.getData().size();
        StringBuilder sb = new StringBuilder();
        int number = 0;
        int number1 = 0;
        int number2 = 0;
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < adapter.getData().get(i).getProduct().size(); j++) {
                ShopCartNew.ProductBean product = adapter.getData().get(i).getProduct().get(j);
                if (product.getIscheck() == 1) {
                    // Ids are joined without a leading comma, so checked ids 7 and 9 give "7,9".
                    if (sb.length() == 0) {
                        sb.append(product.getId());
                    } else {
                        sb.append("," + product.getId());
                    }
                }
                if (product.getIscheck() == 1 && TextUtils.isEmpty(product.getShoptype())) {
                    if (product.getSid().equals("134")) {
                        number++;
                    } else {
                        number1++;
                    }
                } else if (product.getIscheck() == 1 && !TextUtils.isEmpty(product.getShoptype())) {
                    number2++;
                }
            }
        }
        // With nothing checked the total is set to zero locally and no request is made. Otherwise
        // the total arrives later, through getCardMoney's callback.
        if (sb.length() == 0) {
            mTotalmoney.setText(CommonUtil.formatDoule(0.0));
        } else {
            getCardMoney(getUid(), sb.toString());
        }
        // In delete mode the button is left as it is. Otherwise any checked product runs the group
        // test. Once a mix is found, the method returns and the button stays disabled. Without a
        // mix, the button ends enabled with "去结算".
        if (isDelete) {
            return;
        }
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < adapter.getData().get(i).getProduct().size(); j++) {
                ShopCartNew.ProductBean product = adapter.getData().get(i).getProduct().get(j);
                if (product.getIscheck() == 1) {
                    // The button is disabled whenever two or more groups are non-zero. For
                    // example, one checked product with sid "134" and an empty type plus one with
                    // a non-empty type gives number 1, number1 0 and number2 1, which matches the
                    // third test. Two checked products of the same group pass every test.
                    if (number1 != 0 && number2 != 0 && number != 0) {
                        mNext.setEnabled(false);
                        mNext.setText("不支持多商城合并结算");
                        return;
                    } else if (number1 != 0 && number2 == 0 && number != 0) {
                        mNext.setEnabled(false);
                        mNext.setText("不支持多商城合并结算");
                        return;
                    } else if (number1 == 0 && number2 != 0 && number != 0) {
                        mNext.setEnabled(false);
                        mNext.setText("不支持多商城合并结算");
                        return;
                    } else if (number1 != 0 && number2 != 0 && number == 0) {
                        mNext.setEnabled(false);
                        mNext.setText("不支持多商城合并结算");
                        return;
                    } else {
                        mNext.setEnabled(true);
                        mNext.setText("去结算");
                    }
                } else {
                    mNext.setEnabled(true);
                    mNext.setText("去结算");
                }
            }
        }
    }

    /**
     * 获取最终金额
     *
     * @param userId
     * @param join
     */
    private void getCardMoney(String userId, String join) {
        ApiClient5.getApis_Office().getCardMoney(userId, join, getCid()).enqueue(new Callback<BaseData<String>>() {
            @Override
            public void onResponse(Call<BaseData<String>> call, Response<BaseData<String>> response) {
                mTotalmoney.setText(CommonUtil.formatDoule(response.body().getData()));
            }

            @Override
            public void onFailure(Call<BaseData<String>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onTwoCheckClick(ShopCartNew.ProductBean product, boolean isCheck, int shopPosition, int productPosition) {
        // The product flag is set first, so that hasCheckAllInShop and hasCheckAllInCart see the
        // new state. The shop box is then set from whether all of its products are checked.
        product.setIscheck(isCheck ? 1 : 2);
        updateShopCheck(shopPosition, hasCheckAllInShop(shopPosition));
        setCheckAllAndTotalPrice(hasCheckAllInCart());
        if (isDelete) {
            isDeleteCheck(product, Integer.parseInt(shopPosition + "" + productPosition));
        }
    }

    /**
     * 该shop下的products是否全部被选中
     *
     * @param shopPosition
     * @return
     */
    public boolean hasCheckAllInShop(int shopPosition) {
        // Returns false at the first unchecked product; a shop with no products counts as fully
        // checked.
        boolean checkAll = false;
        for (int j = 0; j < adapter.getData().get(shopPosition).getProduct().size(); j++) {
            if (1 != adapter.getData().get(shopPosition).getProduct().get(j).getIscheck()) {
                return checkAll;
            }
        }
        checkAll = true;
        return checkAll;
    }

    /**
     * 详情
     *
     * @param goodsid
     * @param sid
     */
    @Override
    public void onItemClick(String goodsid, String sid) {
        // ClickLimit.isOnClick gates the tap, so rapid repeat taps do not open the detail screen
        // twice.
        if (!ClickLimit.isOnClick()) return;
        ProductDetailsActivity.start(mContext, goodsid, sid);
    }

    /**
     * 增减
     *
     * @param bean
     * @param position
     * @param cartId
     * @param num
     * @param type
     */
    @Override
    public void onAddOrReduce(ShopCartNew.ProductBean bean, int position, String cartId, int num, int type) {
        // The adapter's plus and minus controls pass their type through, and doGoodsAddSub uses it
        // to roll back a rejected count.
        doGoodsAddSub(bean, position, cartId, num, type);
    }

    /**
     * 商品增加与减少
     *
     * @param productBean
     * @param position
     * @param cartId      当点击了增加或者减少了之后需要对已加入购物车的数量进行改变
     */
    public void doGoodsAddSub(ShopCartNew.ProductBean productBean, final int position, final String cartId, final int num, final int type) {
        // A product with a shop type goes to ShopUpdate with getCid, and only code 200 counts as
        // success. Any other product goes to shopcart_add_sub, where code 200 or code 0 count as
        // success.
        if (!TextUtils.isEmpty(productBean.getShoptype())) {
            showLoadingDialog();
            ApiClient5.getApis_Office().ShopUpdate(cartId, getUid(), num, getCid()).enqueue(new Callback<BaseData<Integer>>() {
                @Override
                public void onResponse(Call<BaseData<Integer>> call, Response<BaseData<Integer>> response) {
                    if (response.body().getCode() == 200) {
                        productBean.setNum(num);
                        adapter.notifyDataSetChanged();
                        // The total is recalculated on success because the new quantity changes
                        // the price of any checked product.
                        calulateTotalPrice();
                    } else {
                        // The request failed, so the shown count is moved back: type -1 shows num
                        // - 1, type -2 shows num + 1 and the old count that setCount passes (0 or
                        // more) is shown again.
                        int number;
                        number = num;
                        if (type == -1) {
                            number--;
                        } else if (type == -2) {
                            number++;
                        } else if (type >= 0) {
                            number = type;
                        }
                        productBean.setNum(number);
                        adapter.notifyDataSetChanged();
                        showToast(response.body().getMessage());
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(Call<BaseData<Integer>> call, Throwable t) {
                    dismissLoadingDialog();
                    showToast(t.getMessage());
                }
            });
        } else {
            showLoadingDialog();
            ApiClient5.getApis_Office().shopcart_add_sub(getUid(), cartId, num).enqueue(new Callback<BaseData>() {
                @Override
                public void onResponse(Call<BaseData> call, Response<BaseData> response) {
                    // This endpoint also treats code 0 as success, unlike the ShopUpdate branch
                    // above.
                    if (response.body().getCode() == 200 || response.body().getCode() == 0) {
                        productBean.setNum(num);
                        adapter.notifyDataSetChanged();
                        calulateTotalPrice();
                    } else {
                        // The rollback works the same way as in the shop-type branch, with the
                        // message shown through ToastUtils.
                        int number = num;
                        if (type == -1) {
                            number--;
                        } else if (type == -2) {
                            number++;
                        } else if (type >= 0) {
                            number = type;
                        }
                        productBean.setNum(number);
                        adapter.notifyDataSetChanged();
                        ToastUtils.s(mContext, response.body().getMessage());
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(Call<BaseData> call, Throwable t) {
                    // A network failure on this endpoint only closes the dialog and shows no
                    // message.
                    dismissLoadingDialog();
                }
            });
        }

    }

    @Override
    public void setCount(ShopCartNew.ProductBean product, int position, String cartId, int number) {
        // Opens a numeric input dialog preset to the current count; the count only changes once
        // the user confirms.
        final EditText editText = new EditText(mContext);
        editText.setText("" + number);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(mContext).setTitle("修改数量")
                .setView(editText, 50, 20, 50, 0)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    try {
                        // Input that is not a number throws NumberFormatException, which the catch
                        // swallows, so no request is sent.
                        int count = Integer.parseInt(editText.getText().toString().trim());
                        if (!TextUtils.isEmpty(product.getCompanyPrice())) {
                            // The previous count is passed as type, so a rejected count is
                            // rolled back to it in doGoodsAddSub.
                            doGoodsAddSub(product, position, product.getId(), count, number);
                        } else {
                            // Only products without a company price turn a count of 0 into 1. For
                            // these products the shown count is also set before the request, so a
                            // rejected request is rolled back to number.
                            if (count == 0) {
                                count = 1;
                            }
                            product.setNum(count);
                            doGoodsAddSub(product, position, product.getId(), count, number);
                        }
                        dialog.dismiss();
                    } catch (Exception e) {

                    }
                }).show();
    }

    /**
     * 结算
     */
    private void getAddressList() {
        // Checkout only goes ahead when the default-address request returns code 200; any other
        // code shows the server message. A failed request does nothing.
        ApiClient5.getApis_Office().getDefaultAddress(getUid()).enqueue(new Callback<BaseData<AddressBean>>() {
            @Override
            public void onResponse(Call<BaseData<AddressBean>> call, Response<BaseData<AddressBean>> response) {
                if (response.body().getCode() == 200) {
                    List<ShopCartNew> checkProducts = getCheckedProducts();
                    // A cart with no checked product stops here with a prompt, and no screen is
                    // opened.
                    if (!hasCheckOnceOrMore() || checkProducts.size() == 0) {
                        showToast("请先选择商品");
                        mNext.setEnabled(true);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // When every checked product's shop has a non-empty shop type, only the
                    // comma-joined cart ids, the user id and the cid are passed on. Otherwise the
                    // grouped products and the shown total are passed.
                    if (isSuNingShop()) {
                        StringBuilder cartIds = new StringBuilder();
                        if (getCartIds().size() == 1) {
                            cartIds.append(getCartIds().get(0));
                        } else {
                            for (int i = 0; i < getCartIds().size(); i++) {
                                if (i == getCartIds().size() - 1) {
                                    cartIds.append(getCartIds().get(i));
                                } else {
                                    cartIds.append(getCartIds().get(i));
                                    cartIds.append(",");
                                }
                            }
                        }
                        Log.i("builder", cartIds.toString());
                        bundle.putString("cartIds", cartIds.toString());
                        bundle.putString("userId", getUid());
                        bundle.putString("cid", getCid());
                        startActivity(PrePayInfoActivity.class, bundle);
                    } else {
                        // The grouped list is passed as a Serializable and the total is taken from
                        // the label's text, so it is whatever the last getCardMoney response wrote
                        // there.
                        bundle.putSerializable("data", (Serializable) checkProducts);
                        bundle.putString("total_price", mTotalmoney.getText().toString());
                        startActivity(SubmitOrderActivity.class, bundle);
                    }
                } else {
                    showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseData<AddressBean>> call, Throwable t) {

            }
        });
    }

    /**
     * 选中的条目组装类
     */
    public List<ShopCartNew> getCheckedProducts() {
        // Builds one new ShopCartNew per shop that has at least one checked product and keeps the
        // shop order. Each holds that shop's ShopsBean and its checked products, the same product
        // objects that the adapter shows.
        List<ShopCartNew> newList = new ArrayList<>();
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            ShopCartNew shops = new ShopCartNew();
            List<ShopCartNew.ProductBean> list = new ArrayList<>();
            boolean first = true;
            for (int j = 0; j < adapter.getData().get(i).getProduct().size(); j++) {
                ShopCartNew.ProductBean product = adapter.getData().get(i).getProduct().get(j);
                if (product.getIscheck() == 1) {
                    list.add(product);
                    shops.setProduct(list);
                    if (first) {
                        shops.setShops(adapter.getData().get(i).getShops());
                        first = false;
                    }
                }
            }
            // first stays true only when the shop has no checked product, so such shops are left
            // out.
            if (!first) { // 说明有checked的产品
                newList.add(shops);
            }
        }
        return newList;
    }

    /**
     * 判断是否选中商品
     */
    public boolean hasCheckOnceOrMore() {
        // Returns true once any product in any shop is checked. The break only leaves the inner
        // loop, but the outer loop cannot change the result back to false.
        int size = adapter.getData().size();
        boolean isCheck = false;
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < adapter.getData().get(i).getProduct().size(); j++) {
                ShopCartNew.ProductBean product = adapter.getData().get(i).getProduct().get(j);
                if (product.getIscheck() == 1) {
                    isCheck = true;
                    break;
                }
            }
        }
        return isCheck;
    }

    /**
     * 是否是苏宁商城
     */
    public boolean isSuNingShop() {
        // Starts true and turns false when a checked product sits in a shop whose shop-level
        // getShopType is empty, so a cart with nothing checked also returns true.
        // calulateTotalPrice instead reads the product-level getShoptype.
        int size = adapter.getData().size();
        boolean isCheck = true;
        for (int i = 0; i < size; i++) {
            ShopCartNew bean = adapter.getData().get(i);
            for (int j = 0; j < bean.getProduct().size(); j++) {
                ShopCartNew.ProductBean product = bean.getProduct().get(j);
                if (product.getIscheck() == 1 && TextUtils.isEmpty(getShopBeanFromProduct(i).getShopType())) {
                    isCheck = false;
                }
            }
        }
        return isCheck;
    }

    /**
     * The loop ends on the shop at shopPosition, so for an index in range the result equals that
     * entry's getShops. A new empty ShopsBean is returned only when shopPosition is negative.
     */
    public ShopCartNew.ShopsBean getShopBeanFromProduct(int shopPosition) {
        ShopCartNew.ShopsBean product = new ShopCartNew.ShopsBean();
        for (int j = 0; j <= shopPosition; j++) {
            product = adapter.getData().get(j).getShops();
        }
        return product;
    }

    /**
     * 获取commitId
     */
    public List<String> getCartIds() {
        // Collects the ids of the checked products in display order, shop by shop. getAddressList
        // calls it once per join step.
        List<String> commitIds = new ArrayList<>();
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < adapter.getData().get(i).getProduct().size(); j++) {
                ShopCartNew.ProductBean product = adapter.getData().get(i).getProduct().get(j);
                if (product.getIscheck() == 1) {
                    commitIds.add(product.getId());
                }
            }
        }
        return commitIds;
    }

    /**
     * 删除数据组装的方法，最后调用
     */
    public void getDeleteData() {
        // This local list shadows the field of the same name, which is read below as
        // this.cartIdBeans.
        List<CartIdBean> cartIdBeans = new ArrayList<>();
        StringBuilder cartIds = new StringBuilder();
        // A single id is sent without a separator. Several ids are joined with commas, so 7 and 9
        // give "7,9". The ids are taken in cartPosition order, so that list and the map must hold
        // the same keys.
        if (this.cartIdBeans.size() == 1) {
            cartIds.append(this.cartIdBeans.get(cartPosition.get(0)).getCartIds());
        } else {
            for (int i = 0; i < this.cartIdBeans.size(); i++) {
                if (i > 0) {
                    cartIds.append(",");
                }
                cartIds.append(this.cartIdBeans.get(cartPosition.get(i)).getCartIds());
            }
        }
        // An empty selection gives an empty string, so no bean is added and doGoodsDel receives an
        // empty list and sends nothing.
        if (!TextUtils.isEmpty(cartIds)) {
            CartIdBean cartIdBean = new CartIdBean();
            cartIdBean.setShowType("");
            cartIdBean.setCartIds(cartIds.toString());
            cartIdBeans.add(cartIdBean);
            Log.i("Ids", cartIdBeans.size() + "");
        }
        //调用删除
        doGoodsDel(cartIdBeans);
    }

    /**
     * 数据删除
     */
    public void doGoodsDel(List<CartIdBean> cartIds) {
        // Sends one request per entry, and getDeleteData passes at most one. Any response,
        // whatever its code, shows the success toast and reloads the cart, which clears the delete
        // selection. A failure is ignored.
        if (cartIds.size() > 0) {
            for (int i = 0; i < cartIds.size(); i++) {
                ApiClient5.getApis_Office().shopcart_del(cartIds.get(i).getCartIds()).enqueue(new Callback<BaseData<ShopCart>>() {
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

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shopp_enterprise;
    }
}
