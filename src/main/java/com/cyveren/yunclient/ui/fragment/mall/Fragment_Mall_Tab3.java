package com.cyveren.yunclient.ui.fragment.mall;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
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
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivity;
import com.cyveren.yunclient.ui.activity.mall.goods.ShopActivity;
import com.cyveren.yunclient.ui.activity.mall.order.PaySubmitActivity;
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
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 购物车
 */
public class Fragment_Mall_Tab3 extends BaseFragment {
    private String ShopCartIds;
    private String SuNingCartIds;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.check_all)
    CheckBox mCheckAll;
    @BindView(R.id.total)
    TextView mTotalmoney;
    @BindView(R.id.sum_layout)
    RelativeLayout mSumLayout;
    @BindView(R.id.tv_comple)
    TextView mTvCompile;
    /**
     * These bindings are optional for ButterKnife, so a layout without the view leaves the field
     * null instead of failing the bind.
     */
    @Nullable
    @BindView(R.id.Publi_iamge_renzi)
    TextView mBackRenzi;
    @Nullable
    @BindView(R.id.Publi_iamge_back)
    RelativeLayout mImg_back;
    @Nullable
    @BindView(R.id.pay)
    Button mNext;
    @Nullable
    @BindView(R.id.layout_title)
    RelativeLayout layout_title;
    @Nullable
    @BindView(R.id.layout_bottom)
    RelativeLayout layout_bottom;
    /**
     * Holds a flat list of MultiItemEntity in which each ShopsBean header is directly followed by
     * its ProductBean rows, once expandAll has run; all position arithmetic below relies on that
     * order.
     */
    ExpandableItemAdapter mAdapter;//主适配器
    /**
     * isCompile and isDelete are always set as a pair with opposite values, by OnClick and by
     * next; isCompile true means checkout mode.
     */
    private boolean isCompile = true;
    /**
     * When true, check changes are mirrored into cartIdBeans and cartPosition, the pay button
     * deletes instead of checking out, and setCheckAllAndTotalPrice skips the price recalculation.
     */
    private boolean isDelete = false;
    /**
     * Set only through the one-argument constructor; it shows the back button and hides the
     * Publi_iamge_renzi shortcut.
     */
    private boolean showBack = false;
    /**
     * 存放待删除的商品：key 为 position，value 为购物车ID及商城类型
     */
    private Map<Integer,CartIdBean> cartIdBeans = new HashMap<>();
    /**
     * 存储删除商品的position，方便与cartIds能刷新页面的时候使用
     */
    private ArrayList<Integer> cartPosition = new ArrayList<>();

    public Fragment_Mall_Tab3() {
    }


    public Fragment_Mall_Tab3(boolean showBack) {
        this.showBack = showBack;
    }

    /**
     * Lets the host close this fragment; does nothing until setFinishListener has given a
     * listener.
     */
    public void back(){
        if(mFinishListener!=null){
            mFinishListener.finishThis();
        }
    }

    public void setFinishListener(FinishListener finishListener) {
        mFinishListener = finishListener;
    }

    FinishListener mFinishListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab3_mall;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The shortcut is shown only when there is no back button and isInCompany() is true.
        mBackRenzi.setVisibility(showBack||!isInCompany()?View.GONE:View.VISIBLE);
        mImg_back.setVisibility(showBack?View.VISIBLE:View.GONE);


        // The adapter must exist before onResume calls getData, because the load callbacks write
        // straight into mAdapter.
        initThisAdapter();
        initCheckAllListener();

    }

    @Override
    public void onResume() {
        super.onResume();
        // next disables the pay button while it starts checkout, so returning to this screen
        // re-enables it before reloading.
        mNext.setEnabled(true);
        //初始化数据
        getData();
    }

    /**
     * 设置适配器
     */
    public void initThisAdapter() {
        // Sets up the list and routes every child click by row type: type 0 is a shop header, any
        // other type is a product row, and each product click reads the bean at the clicked
        // adapter position.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter = new ExpandableItemAdapter());
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // Header rows only react to the R.id.item area, which opens the web shop screen
                // for shop-typed groups and the native shop screen otherwise.
                if (mAdapter.getItemViewType(position) == 0) {
                    if (R.id.item == view.getId()) { //点击店铺,跳转店铺
                        ShopCartNew.ShopsBean shopsBean = (ShopCartNew.ShopsBean) mAdapter.getData().get(position);
                        if(!TextUtils.isEmpty(shopsBean.getShopType())) {
                            gotoActivity(ShopWebActivity.class);
                        }else {
                            // A Product.ShopBean is built from the header's id, name, picture and
                            // phone because the native shop screen takes that type in its bundle
                            // under "shopBean".
                            Product.ShopBean shop = new Product.ShopBean();
                            shop.setId(shopsBean.getSid());
                            shop.setNameX(shopsBean.getSname());
                            shop.setPic(shopsBean.getPic());
                            shop.setMobile(shopsBean.getMobile());

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("shopBean", shop);
                            gotoActivity(ShopActivity.class, bundle);
                        }
                    }
                } else {//处理商品item
                    final ShopCartNew.ProductBean product = (ShopCartNew.ProductBean) mAdapter.getData().get(position);

                    if (R.id.cell == view.getId()) {//跳转详情
                        // Shop-typed products open the web screen with type 1 and the sku id under
                        // "skuId"; others open the native detail screen with the key "skuid" in
                        // lower case.
                        if(!TextUtils.isEmpty(product.getShoptype())){
                            Bundle bundle = new Bundle();
                            bundle.putInt("type",1);
                            bundle.putString("skuId",product.getSkuId());
                            gotoActivity(ShopWebActivity.class,bundle);
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("skuid", product.getSkuId());
                            gotoActivity(DetailGoodsActivity.class, bundle);
                        }
                    } else if (R.id.img_del == view.getId()) {
                        int count = product.getNum();

                        // A count of 1 never goes lower through the minus button; removal happens
                        // only through the swipe delete.
                        if(count==1){
                            return;
                        }

                        if (!TextUtils.isEmpty(product.getCompanyPrice())){
                            // The new count is sent to the server; the row shows it only after
                            // doGoodsAddSub's callback stores it on the bean.
                            doGoodsAddSub(position, product.getId(), count-1);
                        }else {
                            if(count > 1){
                                doGoodsAddSub(position, product.getId(), count-1);
                            }
                        }

                    } else if (R.id.img_add == view.getId()) {
                        int count = product.getNum();
                        if(!TextUtils.isEmpty(product.getCompanyPrice())){
                            doGoodsAddSub(position,product.getId(), count+1);
                        }else {
                            // Products without a company price are raised only while the current
                            // count is below 99. Company-price products have no upper bound
                            // here.
                            if(count < 99)
                                doGoodsAddSub(position, product.getId(), count + 1);
                        }

                    }
                    else if(R.id.del == view.getId()){ //删除
                        // Open swipe layouts are closed before the request so the row being
                        // removed does not stay registered as shown with the swipe manager.
                        SwipeItemRecyclerMangerImpl itemManger = mAdapter.getItemManger();
                        // findViewByPosition returns only a row that is laid out on screen, which
                        // holds here because the click came from that row.
                        SwipeLayout swipeLayout = mRecyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.swipe);
                        itemManger.removeShownLayouts(swipeLayout);
                        itemManger.closeAllItems();
                        doGoodsDel(position);
                    }else if(R.id.num == view.getId()){ //修改数量
                        // Opens a number-only dialog prefilled with the current count; the new
                        // value is used only after the positive button.
                        final EditText editText = new EditText(mContext);
                        editText.setText(product.getNum()+"");
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        new AlertDialog.Builder(mContext)
                                .setTitle("修改数量")
                                .setView(editText,50,20,50,0)
                                .setNegativeButton("取消",null)
                                .setPositiveButton("确定", (dialog, which) -> {
                                    try {
                                        int num = Integer.parseInt(editText.getText().toString().trim());
                                        // For company-price products the typed value is sent as
                                        // is, 0 included, with no upper limit.
                                        if(!TextUtils.isEmpty(product.getCompanyPrice())){
                                            doGoodsAddSub(position,product.getId(), num);
                                        }else {
                                            // Other products turn 0 into 1 and refuse anything
                                            // above 99 with a toast, so typing 150 changes nothing
                                            // and typing 0 sends 1.
                                            if(num==0){
                                                num=1;
                                            }
                                            if(num > 99){
                                                showToast("购买数量不能超过99件");
                                            }else {
                                                // Here the bean is updated before the request, so
                                                // the local count already shows the typed value even
                                                // if the server call later fails.
                                                product.setNum(num);
                                                doGoodsAddSub(position,product.getId(), num);
                                            }
                                        }

                                    }catch (Exception e){}
                                })
                                .show();
                    }

                }
            }
        });

        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll closes every open swipe row, so a revealed delete button never moves
                // away from the row it belongs to.
                mAdapter.getItemManger().closeAllItems();
            }
        });
    }


    /**
     * Starts the two-step load: this request must finish before getShopData is called, so the
     * shop-typed group can be put in front of the main cart list.
     */
    public void getData(){
        showLoadingDialog();

        ApiClient3.getService().getSuNing(getUid(),getCid()).enqueue(new Callback<SuNingBean>() {
            @Override
            public void onResponse(Call<SuNingBean> call, Response<SuNingBean> response) {


                // A response with no body ends the load here with the HTTP message, and
                // getShopData is not called.
                if(response.body() == null){
                    dismissLoadingDialog();
                    showToast(response.message());
                    return;
                }
                // Only a non-empty result builds a group; otherwise getShopData gets null and
                // shows the main cart alone.
                if(response.body().getData().getSuning().size() > 0){
                    ShopCartNew shopCartNew = new ShopCartNew();
                    ShopCartNew.ShopsBean shopsBean = new ShopCartNew.ShopsBean();
                    // The built-up header has a name and a shop type but no sid, which is why
                    // header clicks and icons branch on the shop type first.
                    shopsBean.setSname("示例商城-苏宁频道");
                    shopsBean.setShopType("SuNing");

                    List<ShopCartNew.ProductBean> shopSN = new ArrayList<>();
                    List<SuNingBean.DataBean.SuningBean> suningBeans = response.body().getData().getSuning();
                    for (int i = 0; i < suningBeans.size(); i++) {
                        ShopCartNew.ProductBean productBean = new ShopCartNew.ProductBean();
                        productBean.setName(suningBeans.get(i).getProductName());
                        productBean.setPic(suningBeans.get(i).getImage());
                        productBean.setSpecifications(suningBeans.get(i).getClusterName());
                        productBean.setNum(suningBeans.get(i).getNum());
                        productBean.setSkuId(suningBeans.get(i).getSkuId());
                        // A product keeps either its company price or its normal price, never
                        // both; the row display and calulateTotalPrice both pick the company price
                        // whenever it is not empty.
                        if (!TextUtils.isEmpty(suningBeans.get(i).getCompanyPrice())) {
                            productBean.setCompanyPrice(suningBeans.get(i).getCompanyPrice());
                        } else {
                            productBean.setPrice(suningBeans.get(i).getPrice());
                        }
                        // The non-empty shop type is what later sends this product's quantity
                        // changes, deletes and checkout to the ApiClient3 paths.
                        productBean.setShoptype("SuNing");
                        productBean.setId(suningBeans.get(i).getId());
                        shopSN.add(productBean);
                    }

                    shopCartNew.setShops(shopsBean);
                    shopCartNew.setProduct(shopSN);

                    getShopData(shopCartNew);
                }else {
                    getShopData(null);
                }
            }

            @Override
            public void onFailure(Call<SuNingBean> call, Throwable t) {
                dismissLoadingDialog();
                showToast(t.getMessage());
                Log.i("错误信息",t.getMessage());
            }
        });


    }

    /**
     * Fetches the main cart, merges in the group passed by getData, resets every check to
     * unchecked and rebuilds the adapter, then updates the bottom bar and the stored "shopCart"
     * flag.
     */
    public void getShopData(ShopCartNew data){
        ApiClient.getApis1_2().getShopCarList().enqueue(new MyCallback<List<ShopCartNew>>() {
            @Override
            public void onSuccess(List<ShopCartNew> data2, String msg) {

                if(data!=null){
                    // The SuNing group built in getData is inserted first, so it is always the top
                    // shop. A null list next to it is taken as no goods of the mall's own.
                    if (data2 == null) data2 = new ArrayList<>();
                    data2.add(0,data);
                }

                if (data2 != null) {
                    // The empty view depends on there being no group, or on the product count of
                    // the first group.
                    if (data2.size() == 0 || data2.get(0).getProduct().size() == 0) {
                        mBaseview.findViewById(R.id.ll_no).setVisibility(View.VISIBLE);
                        layout_bottom.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mBaseview.findViewById(R.id.ll_no).setVisibility(View.GONE);
                        layout_bottom.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // Every header and product is set to 2 (unchecked), so each reload starts
                        // with nothing selected, whatever was checked before.
                        for (int i = 0; i < data2.size(); i++) {
                            data2.get(i).getShops().setIscheck(2);
                            for (int j = 0; j < data2.get(i).getProduct().size(); j++) {
                                data2.get(i).getProduct().get(j).setIscheck(2);
                            }
                        }
                        // reverseData puts only headers in the new data with products as
                        // sub-items, and expandAll then inserts the products after each header to
                        // make the flat list.
                        mAdapter.setNewData(reverseData(data2));
                        expandAll();
                    }

                }
                // After a reload everything is unchecked, so this clears the select-all box and
                // recalculates the total from an empty selection.
                setCheckAllAndTotalPrice(hasCheckAllInCart());
                if (mAdapter.getData().size() == 0) {
                    layout_bottom.setVisibility(View.GONE);
                    // The preference stores whether the cart list has any rows after the load.
                    AppContext.getPreUtils().put("shopCart",false);
                } else {
                    layout_bottom.setVisibility(View.VISIBLE);
                    AppContext.getPreUtils().put("shopCart",true);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                mCheckAll.setChecked(false);
                mTotalmoney.setText("¥ 0.00");
                // The list is cleared only for a no-data error on the first page; other failures
                // keep the rows already shown.
                if (currentPage == 1&&code==StatusCode.ERROR_NODATA)
                    mAdapter.setNewData(new ArrayList());
                showRequestError(code, msg);
            }
        });
    }


    /**
     * 监听全选 点击切换 数量
     */
    private void initCheckAllListener() {
        // The listener reacts only to a press by the user, so setChecked calls made from code, as
        // in setCheckAllAndTotalPrice, do not loop back into updateAllCheckInCart.
        mCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isCheck) {
                if (!buttonView.isPressed())
                    return;

                //更新全部购物车商品的勾选状态
                updateAllCheckInCart(isCheck);

                //勾选全选
                setCheckAllAndTotalPrice(isCheck);
            }
        });
    }

    /**
     * Syncs the select-all box and, in checkout mode only, recalculates the total and the pay
     * button state.
     */
    public void setCheckAllAndTotalPrice(boolean checkAll) {
        mCheckAll.setChecked(checkAll);
        if (!isDelete)
            calulateTotalPrice();

    }

    /**
     * 计算总额
     */
    public void calulateTotalPrice() {
        // Sums price times count over the checked products and counts them in three groups by
        // source: empty shop type with sid "134", empty shop type with any other sid, and
        // non-empty shop type.
        int size = mAdapter.getData().size();
        double money = 0;

        int shangjia1num = 0;       //已勾选的普通商品数量（134 以外）
        int shangjia2num = 0;       //已勾选的苏宁商品数量
        int shangjia3num = 0;       //已勾选的 134 商品数量

        for (int i = 0; i < size; i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ProductBean) {
                ShopCartNew.ProductBean product = (ShopCartNew.ProductBean) mAdapter.getData().get(i);
                if (product.getIscheck() == 1) {
                    if (!TextUtils.isEmpty(product.getCompanyPrice())) {
                        // The company price is a string and is parsed here; for example a checked
                        // row with company price "12.5" and count 2 adds 25.0.
                        money += Double.parseDouble(product.getCompanyPrice()) * product.getNum();
                    } else {
                        money += product.getPrice() * product.getNum();
                    }
                }
                if (product.getIscheck() == 1 && TextUtils.isEmpty(product.getShoptype())) {
                    // A product with an empty shop type is expected to carry a sid, because
                    // getSid() is compared without a null check.
                    if(product.getSid().equals("134")) {
                        shangjia3num++;
                    }else {
                        shangjia1num++;
                    }
                }else if( product.getIscheck() == 1 && !TextUtils.isEmpty(product.getShoptype())){
                    shangjia2num++;
                }
            }
        }

        mTotalmoney.setText("¥" + CommonUtil.formatDoule(money));
        // In delete mode the button deletes, so its label and state are left as they are.
        if (isDelete) {
            return;
        }

        // The pay button is disabled whenever checked products come from two or more of the three
        // groups; for example one checked sid "134" product with one checked shop-typed product
        // gives counts 0, 1, 1 and hits the third branch.
        for (int i = 0; i < size; i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ProductBean) {
                ShopCartNew.ProductBean product = (ShopCartNew.ProductBean) mAdapter.getData().get(i);
                if (product.getIscheck() == 1) {
                    if (shangjia1num != 0 && shangjia2num != 0 && shangjia3num != 0) {
                        mNext.setEnabled(false);
                        mNext.setBackgroundColor(getResources().getColor(R.color.gray));
                        mNext.setText("不支持多商城合并结算");
                        return;
                    }else if(shangjia1num != 0 && shangjia2num == 0 && shangjia3num != 0){
                        mNext.setEnabled(false);
                        mNext.setBackgroundColor(getResources().getColor(R.color.gray));
                        mNext.setText("不支持多商城合并结算");
                        return;
                    }else if(shangjia1num == 0 && shangjia2num != 0 && shangjia3num != 0){
                        mNext.setEnabled(false);
                        mNext.setBackgroundColor(getResources().getColor(R.color.gray));
                        mNext.setText("不支持多商城合并结算");
                        return;
                    }else if(shangjia1num != 0 && shangjia2num != 0 && shangjia3num == 0){
                        mNext.setEnabled(false);
                        mNext.setBackgroundColor(getResources().getColor(R.color.gray));
                        mNext.setText("不支持多商城合并结算");
                        return;
                    }else {
                        mNext.setEnabled(true);
                        mNext.setBackgroundColor(getResources().getColor(R.color.red_my));
                        mNext.setText("结算");
                    }
                }else {
                    // Unchecked rows set the enabled state, but a checked row in a mixed selection
                    // then disables it and returns, so the button ends disabled exactly when the
                    // selection is mixed.
                    mNext.setEnabled(true);
                    mNext.setBackgroundColor(getResources().getColor(R.color.red_my));
                    mNext.setText("结算");
                }
            }
        }

    }

    /**
     * 获取该商店的所有商品ID
     */
    public List<String> getProductsIdFromOneShop(int position) {
        // Collects the ids of the products between the header at position and the next header or
        // the end of the list; it casts each such row to ProductBean.
        List<String> carIds = new ArrayList<>();
        int next = position + 1;
        while (next < mAdapter.getData().size()
                && !(mAdapter.getData().get(next) instanceof ShopCartNew.ShopsBean)) {
            carIds.add(((ShopCartNew.ProductBean) mAdapter.getData().get(next)).getId());
            next++;
        }
        return carIds;
    }

    /**
     * 获取购物车所有商品ID
     */
    public List<String> getProductsIdFromCart() {
        // Returns the id of every product row in the list, checked or not.
        List<String> carIds = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ProductBean) {
                carIds.add(((ShopCartNew.ProductBean) mAdapter.getData().get(i)).getId());
            }
        }
        return carIds;
    }

    /**
     * 更新商品店铺勾选状态
     */
    public void updateShopCheck(int position, boolean check) {
        ((ShopCartNew.ShopsBean) mAdapter.getData().get(position)).setIscheck(check ? 1 : 2);
        // Rebinding the whole list refreshes the header checkbox; the cast above needs position to
        // be a header.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 更新指定店铺下面的商品是否勾选
     */
    public void updateAllCheckInShop(int position, boolean check) {

        // Applies a header checkbox change to the header and each product under it, then
        // recomputes the select-all box and the total.
        updateShopCheck(position, check);

        int next = position + 1;
        while (next < mAdapter.getData().size()
                && !(mAdapter.getData().get(next) instanceof ShopCartNew.ShopsBean)) {
            ShopCartNew.ProductBean product = (ShopCartNew.ProductBean) mAdapter.getData().get(next);
            product.setIscheck(check ? 1 : 2);
            if (isDelete) {
                // In delete mode each product's new state is also added to or removed from the
                // pending delete set by its position.
                isDeleteCheck(product,next);
            }
            next++;
        }
        //刷新数据
        mAdapter.notifyDataSetChanged();
        //更新全选按钮状态
        setCheckAllAndTotalPrice(hasCheckAllInCart());
    }

    /**
     * 更新全选
     */
    public void updateAllCheckInCart(boolean isCheckAll) {
        // Sets every header and product to the same state; it changes neither the select-all box
        // nor the total, so callers update those afterwards.
        int size = mAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ShopsBean) {
                ShopCartNew.ShopsBean shopBean = (ShopCartNew.ShopsBean) mAdapter.getData().get(i);
                shopBean.setIscheck(isCheckAll ? 1 : 2);
            } else {
                ShopCartNew.ProductBean productBean = (ShopCartNew.ProductBean) mAdapter.getData().get(i);
                productBean.setIscheck(isCheckAll ? 1 : 2);
                if (isDelete) {
                    isDeleteCheck(productBean,i);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 判断某个商店商品是否全部勾选
     */
    public boolean hasCheckAllInShop(int position) {
        // Returns true only if every product under the header is checked, and also true for a
        // header with no products after it.
        boolean hasCheckAll = true;
        int next = position + 1;
        while (next < mAdapter.getData().size()
                && !(mAdapter.getData().get(next) instanceof ShopCartNew.ShopsBean)) {
            ShopCartNew.ProductBean productBean = (ShopCartNew.ProductBean) mAdapter.getData().get(next);
            if (1 != productBean.getIscheck()) {
                hasCheckAll = false;
                break;
            }
            next++;
        }
        return hasCheckAll;
    }

    /**
     * 判断是否购物车所有商品全部勾选
     *
     * @return true 代表全部勾选 false代表非全部勾选
     */
    public boolean hasCheckAllInCart() {
        // An empty list counts as not all checked, but a list holding only headers returns true
        // because headers are skipped.
        boolean hasCheckAll = true;
        if (mAdapter.getData().size() == 0)
            return false;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ProductBean) {
                ShopCartNew.ProductBean productBean = (ShopCartNew.ProductBean) mAdapter.getData().get(i);
                if (1 != productBean.getIscheck()) {
                    hasCheckAll = false;
                    break;
                }
            }
        }
        return hasCheckAll;
    }



    /**
     * 购物车是否有勾选的商品
     */
    public boolean hasCheckOnceOrMore() {
        // Stops at the first checked product; headers are ignored.
        boolean hasCheckAll = false;
        int size = mAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ProductBean) {
                ShopCartNew.ProductBean bean = (ShopCartNew.ProductBean) mAdapter.getData().get(i);
                if (bean.getIscheck() == 1) {
                    hasCheckAll = true;
                    break;
                }
            }
        }
        return hasCheckAll;
    }

    /**
     * Walks back from position, that position included, to the nearest header, so a header's own
     * position returns itself and a list with no header before falls back to 0.
     */
    public int getClickProduct_ShopPosition(int position) {
        for (int i = position; i >= 0; i--) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ShopsBean)
                return i;
        }
        return 0;
    }

    /**
     * The list grows while expanding, so the loop bound is read again each time and the inserted
     * product rows are skipped because they are not headers.
     */
    public void expandAll() {
        if (mAdapter == null || mAdapter.getData() == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i) instanceof ShopCartNew.ShopsBean) {
                mAdapter.expand(i, false);
            }
        }
    }

    /**
     * Attaches each group's products to its header as sub-items and returns only the headers, in
     * the order received.
     */
    public ArrayList<MultiItemEntity> reverseData(List<ShopCartNew> datas){
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for(int i=0;i<datas.size();i++){
            ShopCartNew.ShopsBean shopsBean = datas.get(i).getShops();
            List<ShopCartNew.ProductBean> productBeans = datas.get(i).getProduct();
            for(int j=0;j<productBeans.size();j++){
                shopsBean.addSubItem(productBeans.get(j));
            }
            res.add(shopsBean);
        }
        return res;
    }


    /**
     * 请求改变商品勾选状态
     */
    public void doGoodsCheck(final List<String> ids, final boolean check) {

        // Joins the ids with commas, e.g. ["7","9"] gives "7,9", and sends 1 to check or 2 to
        // uncheck; the local beans are not changed here.
        if (ids == null || ids.size() == 0)
            return;

        /**
         * 拼装ids
         */
        StringBuilder productIds = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            productIds.append(i == ids.size() - 1 ? ids.get(i) : ids.get(i) + ",");
        }
        showLoadingDialog();
        ApiClient.getApis_Mall().shopcart_check(productIds.toString(), !check ? 2 : 1).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel data, String msg) {
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    /**
     * 购物车 + -
     */
    public void doGoodsAddSub(final int position,String id, final int count) {


        // The bean is read by position when the request starts and updated in the callback, so the
        // row only shows the new count once the server has answered.
        showLoadingDialog();
        final ShopCartNew.ProductBean item = (ShopCartNew.ProductBean) mAdapter.getData().get(position);
        if(!TextUtils.isEmpty(item.getShoptype())){

            ApiClient3.getService().ShopUpdate(id, getUid(), count,getCid()).enqueue(new Callback<NumBean>() {
                @Override
                public void onResponse(Call<NumBean> call, Response<NumBean> response) {
                    NumBean numBean = response.body();
                    dismissLoadingDialog();
                    if(numBean == null){
                        showToast(response.message());
                        return;
                    }
                    // Code 200 stores the requested count and refreshes the total.
                    if(numBean.getCode() == 200) {
                        item.setNum(count);
                        mAdapter.notifyItemChanged(position);
                        calulateTotalPrice();

                    }else if(numBean.getCode() == 300){
                        item.setNum(numBean.getNum());
                        mAdapter.notifyItemChanged(position);
                        showToast(numBean.getMessage());
                    }else {
                        showToast(numBean.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<NumBean> call, Throwable t) {
                    dismissLoadingDialog();
                    showToast(t.getMessage());
                }
            });

        }else {
            // The main mall path has no status branches: success stores the requested count and
            // recalculates the total.
            ApiClient.getApis_Mall().shopcart_add_sub(id, count).enqueue(new MyCallback<EmptyModel>() {
                @Override
                public void onSuccess(EmptyModel data, String msg) {
                    dismissLoadingDialog();
                    item.setNum(count);
                    mAdapter.notifyItemChanged(position);
                    calulateTotalPrice();
                }

                @Override
                public void onFailure(int code, String msg) {
                    showRequestError(code, msg);
                }
            });
        }
    }


    /**
     * 删除购物车商品
     */
    public void doGoodsDel(final int position) {
        // Deletes one product by position and, once the server confirms, removes the row, updates
        // its header and drops a header left with no products.
        if (!(mAdapter.getData().get(position) instanceof ShopCartNew.ProductBean))
            return;
        final ShopCartNew.ProductBean product = (ShopCartNew.ProductBean) mAdapter.getData().get(position);
        if (product == null)
            return;
        showLoadingDialog();

        // Shop-typed rows go to ApiClient3's ShopDelete with the user id; other rows go to the
        // main mall's shopcart_del.
        if(!TextUtils.isEmpty(product.getShoptype())) {
            ApiClient3.getService().ShopDelete(getUid(),product.getId()).enqueue(new MyCallback<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                    dismissLoadingDialog();
                    // The header's checked state is worked out before the removal, while the
                    // position still points at the deleted row, so it can be left out of the
                    // check.
                    chargeCheckInShopWithOutThisPosition(position);
                    mAdapter.getData().remove(position);
                    mAdapter.notifyItemRemoved(position);
                    // Rows after the removed one move up by one, so their bound positions are
                    // refreshed as well.
                    mAdapter.notifyItemRangeChanged(position, mAdapter.getData().size());
                    // Must run after the removal, since it looks at the row that moved into
                    // position to decide whether the header is now empty.
                    chargeShowShop(position);
                    //charge UI
                    mCheckAll.setChecked(hasCheckAllInCart());
                    calulateTotalPrice();
                    if (mAdapter.getData().size() == 0){
                        layout_bottom.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(int code, String msg) {
                    showRequestError(code, msg);
                }
            });

        }else {
            ApiClient.getApis_Mall().shopcart_del(product.getId()).enqueue(new MyCallback<ShopCart>() {
                @Override
                public void onSuccess(ShopCart data, String msg) {
                    dismissLoadingDialog();
                    //需先清理店铺是否有需要删除；
                    chargeCheckInShopWithOutThisPosition(position);
                    mAdapter.getData().remove(position);
                    mAdapter.notifyItemRemoved(position);
                    mAdapter.notifyItemRangeChanged(position, mAdapter.getData().size());
                    chargeShowShop(position);
                    //charge UI
                    mCheckAll.setChecked(hasCheckAllInCart());
                    calulateTotalPrice();
                    if (mAdapter.getData().size() == 0){
                        layout_bottom.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(int code, String msg) {
                    showRequestError(code, msg);
                }
            });
        }
    }

    /**
     * 判断是否勾选
     */
    public void isDeleteCheck(ShopCartNew.ProductBean productBean,int position){

        // Adds the product to the pending delete set when it is checked and takes it out when
        // unchecked; outside delete mode it does nothing.
        if(isDelete&&productBean.getIscheck()==1){
            CartIdBean cartIdBean = new CartIdBean();
            cartIdBean.setCartIds(productBean.getId());
            if(!TextUtils.isEmpty(productBean.getShoptype())){
                cartIdBean.setShowType(productBean.getShoptype());
            }else {
                cartIdBean.setShowType("");
            }

            // Keys are adapter positions, so a product checked twice replaces its own entry
            // instead of adding a second one.
            cartIdBeans.put(position,cartIdBean);

            if (!cartPosition.contains(position)) {
                cartPosition.add(position);
            }
            Log.i("Map值",cartIdBean.getCartIds()+"   position  "+position + "  cartPosition  " + cartPosition.size());
        }else if(isDelete&&productBean.getIscheck()==2){
            cartIdBeans.remove(position);
            // Integer.valueOf is needed here so the list removes the matching value and not the
            // element at that index.
            cartPosition.remove(Integer.valueOf(position));
        }
    }


    /**
     * 删除购物车商品
     */
    public void doGoodsDel(List<CartIdBean> cartIds, final List<Integer> cartPosition) {
        // Sends one delete request per CartIdBean, each carrying comma-joined ids for one back
        // end, and counts the requests still running.
        showLoadingDialog();
        // A one-element array lets the anonymous callbacks decrement a shared counter, since a
        // captured local must be effectively final.
        final int[] pending = {cartIds.size()};
        for (int i = 0; i < cartIds.size(); i++) {
            if(!TextUtils.isEmpty(cartIds.get(i).getShowType())) {

                ApiClient3.getService().ShopDelete(getUid(),
                        cartIds.get(i).getCartIds()).enqueue(new MyCallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Success and failure both count down, so the list is reloaded after the
                        // last answer even when some deletes failed.
                        onGoodsDelDone(pending);

                        if (mAdapter.getData().size() == 0) {
                            layout_bottom.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        onGoodsDelDone(pending);
                        showRequestError(code, msg);
                    }
                });

            }else {

                ApiClient.getApis_Mall().shopcart_del(cartIds.get(i).getCartIds()).enqueue(new MyCallback<ShopCart>() {
                    @Override
                    public void onSuccess(ShopCart data, String msg) {
                        onGoodsDelDone(pending);

                        if (mAdapter.getData().size() == 0) {
                            layout_bottom.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        onGoodsDelDone(pending);
                        showRequestError(code, msg);
                    }
                });
            }
        }

        // The reload runs once every delete request has called back. Nothing here edits the
        // local list, so rows change only through getData.
        if (pending[0] == 0) {
            getData();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Decrements the pending count and reloads the cart from the server when it reaches zero.
     */
    private void onGoodsDelDone(int[] pending) {
        if (--pending[0] == 0) {
            getData();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks the product's header only if every other product in that shop is checked, ignoring
     * the row at position that is about to be removed.
     */
    public void chargeCheckInShopWithOutThisPosition(int position) {
        int shopPosition = getClickProduct_ShopPosition(position);
        boolean checkAllInShop = hasCheckAllInShopWithOutThis(shopPosition, position);
        updateShopCheck(shopPosition, checkAllInShop);
    }

    /**
     * 判断某个店铺商品是否全部勾选,剔除判断某个选择框状态
     */
    public boolean hasCheckAllInShopWithOutThis(int position, int withOutThis) {
        // Same walk as hasCheckAllInShop but skips the row at withOutThis; a shop whose only
        // product is that row returns true.
        boolean hasCheckAll = true;
        int next = position + 1;
        while (next < mAdapter.getData().size()
                && !(mAdapter.getData().get(next) instanceof ShopCartNew.ShopsBean)) {
            ShopCartNew.ProductBean productBean = (ShopCartNew.ProductBean) mAdapter.getData().get(next);
            if (next == withOutThis) {
                next++;
                continue;
            }
            if (1 != productBean.getIscheck()) {
                hasCheckAll = false;
                break;
            }
            next++;
        }
        return hasCheckAll;
    }


    /**
     * Called after the product at position is removed: if the row above is a header and the row
     * now at position is another header or the end of the list, that header is empty and is
     * removed. For example [H0, P1, H2, P3] with P1 deleted becomes [H0, H2, P3], and H0 is then
     * removed.
     */
    public void chargeShowShop(int position) {
        int shopPos = position - 1;
        if (mAdapter.getData().get(shopPos) instanceof ShopCartNew.ShopsBean) {
            if (mAdapter.getData().size() == position || mAdapter.getData().get(position) instanceof ShopCartNew.ShopsBean) {
                mAdapter.getData().remove(shopPos);
                mAdapter.notifyItemRemoved(shopPos);
                mAdapter.notifyItemRangeChanged(shopPos, mAdapter.getData().size());
            }
        }
    }


    @OnClick(R.id.Publi_iamge_renzi)
    public void backRenzi() {
        // Opens MainActivity.
        gotoActivity(MainActivity.class);
    }

    @OnClick(R.id.pay)
    public void next(){

        // In delete mode the recorded entries are split by back end: ids with a non-empty shop
        // type go into productId, the rest into productIds.
        if(isDelete){
            //productBeans 按商城类型分组的待删除购物车ID
            List<CartIdBean> productBeans = new ArrayList<>();
            StringBuilder productId = new StringBuilder();
            StringBuilder productIds = new StringBuilder();
            // A single entry is added with no separator; with several entries each id is followed
            // by a comma, so two ids a and b give "a,b,".
            if(cartIdBeans.size()==1){
                if(!TextUtils.isEmpty(cartIdBeans.get(cartPosition.get(0)).getShowType())){
                    productId.append(cartIdBeans.get(cartPosition.get(0)).getCartIds());
                }else {
                    productIds.append(cartIdBeans.get(cartPosition.get(0)).getCartIds());
                }
            }else {
                // The loop reads entries through cartPosition, so each position in that list needs
                // an entry in cartIdBeans; isDeleteCheck adds and removes them together.
                for(int i=0;i<cartIdBeans.size();i++){
                    if(cartIdBeans.get(cartPosition.get(i)).getShowType().equals("")){
                        productIds.append(cartIdBeans.get(cartPosition.get(i)).getCartIds());
                        productIds.append(",");
                        Log.i("productBeans", cartIdBeans.get(cartPosition.get(i)).getCartIds());
                    }else {
                        productId.append(cartIdBeans.get(cartPosition.get(i)).getCartIds());
                        productId.append(",");
                    }
                }
            }
            // Builds at most two CartIdBeans, one per back end, so doGoodsDel sends at most two
            // requests.
            if(!TextUtils.isEmpty(productId)) {
                CartIdBean cartIdBean = new CartIdBean();
                cartIdBean.setShowType("SuNing");
                cartIdBean.setCartIds(productId.toString());
                productBeans.add(cartIdBean);
                Log.i("Ids",""+productBeans.size());
            }
            if(!TextUtils.isEmpty(productIds)){
                CartIdBean cartIdBean = new CartIdBean();
                cartIdBean.setShowType("");
                cartIdBean.setCartIds(productIds.toString());
                productBeans.add(cartIdBean);
                Log.i("Ids",""+productBeans.size());
            }
            doGoodsDel(productBeans,cartPosition);
            // Clearing right after the requests are queued is fine because doGoodsDel has already
            // read the ids it needs.
            cartIdBeans.clear();
            cartPosition.clear();
            // The fragment returns to checkout mode as soon as the requests are sent. The reload
            // in doGoodsDel redraws the list once they finish.
            isCompile = true;
            isDelete = false;
            mTvCompile.setText("编辑");
            mNext.setText("结算");
            mSumLayout.setVisibility(View.VISIBLE);
        }else {
            //结算
            //禁用button，开启dialog
            mNext.setEnabled(false);
            showLoadingDialog();

            Bundle bundle = new Bundle();
            // Checked products with their headers go to the order screen, and the shop-type test
            // picks which checkout screen opens.
            List<MultiItemEntity> products = getCheckedProducts();
            boolean isSuNingShop = isSuNingShop();

                // Either condition means nothing is checked; the button is re-enabled so the user
                // can try again.
                if (!hasCheckOnceOrMore() || products.size() == 0) {
                    showToast("请先选择商品");
                    mNext.setEnabled(true);
                    dismissLoadingDialog();
                    return;
                }

            // 判断是否为苏宁购物车
            if (isSuNingShop) { // 是苏宁页面支付
                StringBuilder sb = new StringBuilder();
                // The checked cart ids are joined with commas for the shop-typed checkout, e.g.
                // ids 3 and 5 give "3,5".
                if (getCartIds().size() == 1) {    // 如果选中了一个商品
                    sb.append(getCartIds().get(0));
                } else {
                    for (int i = 0; i < getCartIds().size(); i++) {
                        if (i == getCartIds().size() - 1) { // 最后一个
                            sb.append(getCartIds().get(i));
                        } else {
                            sb.append(getCartIds().get(i));
                            sb.append(",");
                        }
                    }
                }
                Log.i("builder", sb.toString());
                bundle.putString("cartIds", sb.toString());
                bundle.putString("userId", getUid());
                bundle.putString("cid", getCid());
                gotoActivity(PrePayInfoActivity.class, bundle);

            } else {
                bundle.putSerializable("data", (Serializable) products);
                // The total is taken from the on-screen label with the currency sign removed, so
                // "¥25.00" is passed as "25.00".
                bundle.putString("total_price", mTotalmoney.getText().toString().replace("¥", ""));
                gotoActivity(PaySubmitActivity.class, bundle);
            }


        }
        // Runs after either branch; the checkout branch has already started the next activity by
        // this point.
        dismissLoadingDialog();
    }

    /**
     * 切换编辑/完成状态
     */
    @OnClick(R.id.tv_comple)
    public void OnClick() {
        // Toggles between checkout and delete mode, re-enabling the pay button and resetting its
        // colour first, since calulateTotalPrice may have greyed it out for a mixed selection.
        mNext.setEnabled(true);
        mNext.setBackgroundColor(getResources().getColor(R.color.red_my));
        if (isCompile) {         //点击编辑后
            mTvCompile.setText("完成");
            mNext.setText("删除");
            mSumLayout.setVisibility(View.GONE);
            isCompile = false;
            isDelete = true;
        } else {
            mTvCompile.setText("编辑");
            mNext.setText("结算");
            mSumLayout.setVisibility(View.VISIBLE);
            mTotalmoney.setText("¥ 0.00");
            isCompile = true;
            isDelete = false;
        }
        //重置勾选状态
        mCheckAll.setChecked(false);
        // Entering or leaving either mode starts from an empty selection; in delete mode this also
        // goes through isDeleteCheck for every product.
        updateAllCheckInCart(false);
    }

    /**
     * 获取 购物车中选择的商品 和店铺 数据集合， 调用结算时候使
     */
    public List<MultiItemEntity> getCheckedProducts() {
        // Walks the list in order and adds each checked product's header just before that shop's
        // first checked product, so two checked products in one shop give [header, product,
        // product].
        List<MultiItemEntity> datas = new ArrayList<>();

        int size = mAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            MultiItemEntity entity =  mAdapter.getData().get(i);
            if (entity instanceof ShopCartNew.ProductBean) {
                ShopCartNew.ProductBean productBean = (ShopCartNew.ProductBean) entity;
                if (productBean.getIscheck() == 1) {
                    ShopCartNew.ShopsBean shopBean = getShopBeanFromProduct(i);
                    if (!datas.contains(shopBean))
                        datas.add(shopBean);
                    datas.add(productBean);
                }
            }
        }
        return datas;
    }

    /**
     * 获取 购物车中选择的所有商品的id集合
     * @return 获取商品ID
     */
    public List<String> getCartIds() {
        // Returns the ids of checked products in list order; headers are skipped.
        List<String> datas = new ArrayList<>();

        int size = mAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            MultiItemEntity entity =  mAdapter.getData().get(i);
            if (entity instanceof ShopCartNew.ProductBean) {
                ShopCartNew.ProductBean productBean = (ShopCartNew.ProductBean) entity;
                if (productBean.getIscheck() == 1) {
                    datas.add(productBean.getId());
                }
            }
        }
        return datas;
    }

    /**
     * 检测当前购物车中勾选的商品是否都为苏宁商品
     */
    public boolean isSuNingShop() {
        // Returns false as soon as any checked product sits under a header with an empty shop
        // type; with nothing checked it returns true.
        List<String> datas = new ArrayList<>();
        boolean isSuNing = true;
        int size = mAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            MultiItemEntity entity =  mAdapter.getData().get(i);
            if (entity instanceof ShopCartNew.ProductBean) {
                ShopCartNew.ProductBean productBean = (ShopCartNew.ProductBean) entity;
                if (productBean.getIscheck() == 1) {
                    ShopCartNew.ShopsBean shopBean = getShopBeanFromProduct(i);
                    if (TextUtils.isEmpty(shopBean.getShopType())) {
                        isSuNing = false;
                    }
                }
            }
        }
        return isSuNing;
    }

    /**
     * Walks back from the row above position to the nearest header and returns null when there is
     * none.
     */
    public ShopCartNew.ShopsBean getShopBeanFromProduct(int position) {
        while (--position >= 0) {
            if (mAdapter.getData().get(position) instanceof ShopCartNew.ShopsBean) {
                return (ShopCartNew.ShopsBean) mAdapter.getData().get(position);
            }
        }
        return null;
    }

    /**
     * Binds header rows as type 0 and product rows as type 1 and registers product rows with the
     * swipe manager, so only one swipe row is open at a time.
     */
    public class ExpandableItemAdapter extends SwipeMultiAdapter<MultiItemEntity, BaseViewHolder> {


        /**
         * Exposes the swipe manager so the fragment can close open rows on scroll and before a
         * delete.
         */
        public SwipeItemRecyclerMangerImpl getItemManger(){
            return mItemManger;
        }

        public ExpandableItemAdapter() {
            super(new ArrayList<MultiItemEntity>());
            addItemType(0, R.layout.item_cart_header);
            addItemType(1, R.layout.item_cart_body_item);
        }

        /**
         * Every row uses the same swipe container id; header rows are not bound to the swipe
         * manager in convert.
         */
        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }

        @Override
        protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
            // The position is captured at bind time and used later by the checkbox listeners to
            // find the row's header.
            final int adapterPosition = holder.getAdapterPosition();
            switch (holder.getItemViewType()) {
                case 0:
                    final ShopCartNew.ShopsBean shopsBean = (ShopCartNew.ShopsBean) item;
                    // The checkbox state is set before the new listener is attached, and the press
                    // check inside the listener ignores changes made from code during binding.
                    holder.setChecked(R.id.checkbox, shopsBean.getIscheck() == 1)
                            .setText(R.id.shopname, shopsBean.getSname())
                            .addOnClickListener(R.id.item)
                            .setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(final CompoundButton buttonView, final boolean isCheck) {
                                    if (!buttonView.isPressed())
                                        return;
                                    final int position = getClickProduct_ShopPosition(adapterPosition);
                                    updateAllCheckInShop(position, isCheck);
                                }
                            });

                    // The icon beside the shop name comes from the shop type first, then from
                    // whether sid is "128"; a header with neither a shop type nor a sid gets no
                    // icon from this code.
                    if(!TextUtils.isEmpty(shopsBean.getShopType())){
                        Drawable drawable= getResources().getDrawable(R.mipmap.ic_suning);
                        //一定要调用这个方法进行设置边界。否则什么都看不到。
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        TextView textView = (TextView) holder.getView(R.id.shopname);
                        textView.setCompoundDrawables(drawable,null,null,null);
                    }else if(!TextUtils.isEmpty(shopsBean.getSid())){
                        if(shopsBean.getSid().equals("128")) {
                            Drawable drawable= getResources().getDrawable(R.mipmap.ic_red_shop);
                            //一定要调用这个方法进行设置边界。否则什么都看不到。
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            TextView textView = (TextView) holder.getView(R.id.shopname);
                            textView.setCompoundDrawables(drawable, null, null, null);
                        }else {
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_self);
                            //一定要调用这个方法进行设置边界。否则什么都看不到。
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            TextView textView = (TextView) holder.getView(R.id.shopname);
                            textView.setCompoundDrawables(drawable, null, null, null);
                        }

                    }
                    break;
                case 1:
                    // Registers this row with the swipe manager at its current position so open or
                    // closed state follows the row as views are recycled.
                    mItemManger.bindView(holder.itemView, holder.getAdapterPosition());

                    final ShopCartNew.ProductBean goods = (ShopCartNew.ProductBean) item;

                    ImageLoader.displayByUrl(mContext, goods.getPic(),(ImageView) (holder.getView(R.id.icon)));
                    final int pos = holder.getAdapterPosition();
                    // The company-price badge is shown only when the company price is used for the
                    // displayed price, which matches the choice in calulateTotalPrice.
                    if(!TextUtils.isEmpty(goods.getCompanyPrice())){
                        holder.getView(R.id.tv_comvip).setVisibility(View.VISIBLE);
                        holder.setText(R.id.price, CommonUtil.formatDoule(goods.getCompanyPrice()));
                    }else {
                        holder.setText(R.id.price, CommonUtil.formatDoule(goods.getPrice()));
                        holder.getView(R.id.tv_comvip).setVisibility(View.GONE);
                    }
                    holder.setText(R.id.name, goods.getName())
                            .setText(R.id.type, goods.getSpecifications())
                            .setChecked(R.id.checkbox, goods.getIscheck() == 1)
                            .setText(R.id.num, goods.getNum()+"")
                            .addOnClickListener(R.id.cell)
                            .addOnClickListener(R.id.img_del)
                            .addOnClickListener(R.id.img_add)
                            .addOnClickListener(R.id.del)
                            .addOnClickListener(R.id.num)
                            .setOnCheckedChangeListener(R.id.checkbox, (buttonView, isChecked) -> {
                                if (!buttonView.isPressed())
                                    return;
                                // The bean is changed locally only; no check request is sent to
                                // the server from this listener.
                                goods.setIscheck(isChecked ? 1 : 2);
                                final List<String> ids = new ArrayList<>();
                                ids.add(goods.getId());
                                // Updates the header from its products, then the select-all box
                                // and total, in that order, so the header already reflects this
                                // change when the cart-wide state is read.
                                int position = getClickProduct_ShopPosition(adapterPosition);
                                boolean checkAllInShop = hasCheckAllInShop(position);
                                updateShopCheck(position, checkAllInShop);
                                boolean checkAllInCart = hasCheckAllInCart();
                                setCheckAllAndTotalPrice(checkAllInCart);
                                if(isDelete){
                                    isDeleteCheck(goods,pos);
                                }
                            });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Implemented by the host to close this fragment when back() is called.
     */
    public interface FinishListener {
        void finishThis();
    }

}
