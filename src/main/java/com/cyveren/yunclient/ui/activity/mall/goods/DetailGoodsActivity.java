/*
 * Shows one product's detail screen, identified by the skuid passed in the intent or by a later
 * EventBus message. getData fetches the product. On the first load it builds three tab fragments
 * into a ViewPager; on later loads it refreshes those same fragments in place. It then requests
 * the product's specs by pid. The specs and product feed a SpecsDialog that is built lazily when
 * the add-cart button is tapped. The dialog's confirm callback posts the add-to-cart request. The
 * activity registers with EventBus in initData and unregisters in onDestroy, and both back and
 * finish first return to the first tab before the screen closes.
 */
package com.cyveren.yunclient.ui.activity.mall.goods;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.entity.mall.NewSpecsBean;
import com.cyveren.yunclient.entity.mall.Product;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.mine.AddressActivity;
import com.cyveren.yunclient.ui.adapter.FragmentPagerAdapter_TabLayout_String;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.mall.DetailTab1Fragment;
import com.cyveren.yunclient.ui.fragment.mall.DetailTab2Fragment;
import com.cyveren.yunclient.ui.fragment.mall.DetailTab3Fragment;
import com.cyveren.yunclient.ui.view.mall.SpecsDialog;
import com.cyveren.yunclient.util.SystemUtil;
import com.cyveren.yunclient.widget.ClickLimit;
import com.cyveren.yunclient.widget.addCart.AnimUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class DetailGoodsActivity extends BaseActivity  {
    /**
     * Assigned by DetailGoodsActivity_ViewBinding and set back to null by its unbind.
     */
    ImageView mBack;
    TabLayout mTabLayout;
    TextView mAddCart;
    ViewPager mViewPager;
    TextView gouwuche;
    FragmentPagerAdapter_TabLayout_String mFragmentPagerAdapter_tabLayout;
    /**
     * Titles are in the same order as list_fragments, so tab 0, 1 and 2 pair with the Tab1, Tab2
     * and Tab3 fragments; the anonymous subclass fills the list in its instance initializer.
     */
    private ArrayList list_titles = new ArrayList() {
        {
            add("商品");
            add("详情");
            add("评价");
        }
    };

    /**
     * Filled only when the pager is first built; positions 0 to 2 are the tab indexes used by
     * toTab2, toTab3, onBackPressed and finish.
     */
    private List<Fragment> list_fragments = new ArrayList<>();
    DetailTab1Fragment mDetailTab1Fragment;
    DetailTab2Fragment mDetailTab2Fragment;
    DetailTab3Fragment mDetailTab3Fragment;
    private String skuid;
    private String pid;
    private String old_price;
    private Product product;
    private AnimUtils mAnimUtils;
    /**
     * When true, toShop closes this screen instead of opening ShopActivity on top of it.
     */
    private boolean fromShop = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_detail_goods);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroy; without it the close handler
        // below never fires.
        EventBus.getDefault().register(this);
        skuid = getIntent().getStringExtra("skuid");
        fromShop = getIntent().getBooleanExtra("fromShop", false);
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(EventId event) {
        // Only events with id 999 are handled; their message is taken as the new skuid, and the
        // same screen reloads for that product.
        if (event.getId() == 999) {
            skuid = event.getMsg();
            getData();
        }
    }

    public void getData() {
        // On success the dialog is dismissed in setupViewpager's finally block.
        showLoadingDialog();
        ApiClient.getApis1_2().getProductDetail(skuid).enqueue(new MyCallback<Product>() {
            @Override
            public void onSuccess(Product data1, String SuccessMessage) {

                product = data1;
                // pid drives both the spec request below and the third tab.
                pid = data1.getProduct().getPid();
                old_price = data1.getProduct().getPriceX();
                // Both are cleared so the next add-cart tap cannot show a dialog built for the
                // previous product; specsBean stays null until the spec response arrives.
                specsBean = null;
                dialog = null;
                // The pager is set up before the spec request, so the tabs appear even if the
                // specs fail to load.
                setupViewpager();
                // This runs asynchronously. If the user taps add-cart first, the dialog is built
                // with null specs. Clearing dialog on arrival forces the next tap to rebuild it
                // with the loaded specs.
                ApiClient.getApis_Mall().getSpec(pid).enqueue(new retrofit2.Callback<NewSpecsBean>() {
                    @Override
                    public void onResponse(Call<NewSpecsBean> call, Response<NewSpecsBean> response) {
                        if (response.body() != null) {
                            specsBean = response.body().getData();
                            dialog = null;
                        }
                    }

                    @Override
                    public void onFailure(Call<NewSpecsBean> call, Throwable t) {
                        Toast.makeText(mContext, "规格加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
                // Both checks run in order. When both state and saleState differ from 1, the
                // second text overwrites the first.
                if (product.getProduct().getState() != 1){
                    mAddCart.setEnabled(false);
                    mAddCart.setText("已下架");
                    mAddCart.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray));
                }
                if (product.getProduct().getSaleState() != 1){
                    mAddCart.setEnabled(false);
                    mAddCart.setText("不可售");
                    mAddCart.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray));
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }

        });
    }

    private void setupViewpager() {
        try {
            // A non-null adapter means the pager already exists from an earlier load, so the
            // existing fragments are refreshed rather than rebuilt.
            if (mFragmentPagerAdapter_tabLayout != null) {//更换数据
                Product.ProductBean productBean = product.getProduct();
                // The tab fragments are the ones built below; the fragment manager's list drops a
                // tab the pager has moved away from, so its positions do not follow the tabs.
                DetailTab1Fragment detailTab1Fragment = mDetailTab1Fragment;
                detailTab1Fragment.refreshAll(product);

                DetailTab2Fragment detailTab2Fragment = mDetailTab2Fragment;
                detailTab2Fragment.refreshUi(productBean.getIntroduction(), productBean.getParam(), productBean.getWareQD());

                // The third tab needs only the pid to reload.
                mDetailTab3Fragment.refresh(productBean.getPid());
            } else {//加载数据
                // Cleared first so the three fragments land at positions 0, 1 and 2.
                list_fragments.clear();
                mDetailTab1Fragment = DetailTab1Fragment.newInstance(product, "1", "");
                mDetailTab1Fragment.setClickListener(new DetailTab1Fragment.ClickListener() {
                    @Override
                    public void gotoShop() {
                       toShop();
                    }

                    @Override
                    public void toTab2() {
                        // getTabAt returns null when no tab exists at that index, for example
                        // before setupWithViewPager has run.
                        if (mTabLayout.getTabAt(1) != null) {
                            mTabLayout.getTabAt(1).select();
                        }

                    }

                    @Override
                    public void toTab3() {
                        if (mTabLayout.getTabAt(2) != null) {
                            mTabLayout.getTabAt(2).select();
                        }
                    }

                    @Override
                    public void goodStatus(boolean status) {
                        mAddCart.setEnabled(status);
                        mAddCart.setBackgroundColor(status ? Color.parseColor("#f6a93b") : ContextCompat.getColor(mContext, R.color.light_gray));
                    }
                });
                list_fragments.add(mDetailTab1Fragment);

                Product.ProductBean productBean = product.getProduct();
                mDetailTab2Fragment = DetailTab2Fragment.newInstance(productBean.getIntroduction(), productBean.getParam(), productBean.getWareQD(), productBean.getHtmlProduct(), productBean.getType(), "1");
                list_fragments.add(mDetailTab2Fragment);

                mDetailTab3Fragment = DetailTab3Fragment.newInstance(productBean.getPid());
                list_fragments.add(mDetailTab3Fragment);

                // Built once per activity. setupWithViewPager creates the tabs from the adapter's
                // titles.
                mFragmentPagerAdapter_tabLayout = new FragmentPagerAdapter_TabLayout_String(getSupportFragmentManager());
                mFragmentPagerAdapter_tabLayout.setList_title(list_titles);
                mFragmentPagerAdapter_tabLayout.setList_fragment(list_fragments);
                mViewPager.setAdapter(mFragmentPagerAdapter_tabLayout);
                mTabLayout.setupWithViewPager(mViewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dismissLoadingDialog();
        }
    }


    /**
     * Shared between getData, which clears them on each load, and bindClick, which builds the
     * dialog.
     */
    private SpecsDialog dialog;
    private NewSpecsBean.DataBean specsBean;

    /**
     * Receives clicks from the five views wired in DetailGoodsActivity_ViewBinding, dispatched by
     * view id.
     */
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.kefu:
                // The phone number is fetched on every tap and passed straight to SystemUtil.call.
                ApiClient.getApis_Mine().getService_tel_sc().enqueue(new MyCallback<String>() {
                    @Override
                    public void onSuccess(String data1, String SuccessMessage) {
                        SystemUtil.call(mContext, "拨打客服电话", data1);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }
                });
                break;
            case R.id.gouwuche:
                // Returns early when ClickLimit rejects a rapid repeat tap.
                if (!ClickLimit.isOnClick()) return;
                gotoActivity(ShopCartActivity.class);
                break;
            case R.id.jindian:
                toShop();
                break;
            case R.id.addCart:

                // Built on demand and reused on later taps until a new product or its specs load.
                if (dialog == null) {
                    // Uses the product and whatever specs have arrived at the moment the dialog is
                    // built.
                    dialog = new SpecsDialog(this, product.getProduct(), specsBean, new SpecsDialog.NunSpecListener() {
                        @Override
                        public void NumSpec(String num1, String num2) {
                            // A null num1 means the dialog reported nothing to show, so the first
                            // tab is left unchanged.
                            if (num1 != null) {
                                mDetailTab1Fragment.setNum(num1, num2);
                            }
                        }

                        @Override
                        public void onClick(String pid, String specid, String addressid) {
                            showLoadingDialog();
                            // The user id comes from AppContext; pid, specid and addressid are
                            // supplied by the dialog.
                            ApiClient.getApis1_2().addShopCartNew(AppContext.getInstance().getUserId_2(), pid, specid, addressid).enqueue(new MyCallback<List<EmptyModel>>() {
                                @Override
                                public void onSuccess(List<EmptyModel> data1, String SuccessMessage) {
                                    Toast.makeText(mContext, "已加到购物车", Toast.LENGTH_LONG).show();
                                    // The loading dialog is dismissed on both the success and
                                    // failure paths.
                                    dismissLoadingDialog();
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    dismissLoadingDialog();
                                    // A failure message containing that text is treated as a
                                    // missing address and offers a jump to AddressActivity. Any
                                    // other message, including an empty one, is shown as a toast.
                                    if (!TextUtils.isEmpty(msg) && msg.contains("收货地址异常")) {
                                        new AlertDialog.Builder(mContext)
                                                .setTitle("提示")
                                                .setMessage("您还未添加地址，请先添加地址")
                                                .setCancelable(false)
                                                .setNegativeButton("取消", null)
                                                .setPositiveButton("去添加", (dialog, which) -> gotoActivity(AddressActivity.class))
                                                .create().show();
                                    } else {
                                        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                    });
                }
                // Reuses the cached dialog on later taps; it is shown with an empty tag.
                dialog.show(getSupportFragmentManager(), "");
                break;
        }
    }


    /**
     * Builds a dialog from dialog_custom_layout that sits at the bottom, spans the full width,
     * wraps its height and uses the menu animation style.
     */
    private void showBottomDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();
    }


    /**
     * Shared by the first tab's gotoShop callback and the jindian button.
     */
    private void toShop(){
        //跳转到商店首页
        if (fromShop) {
            finish();
            return;
        }
        // The product is null until the first detail request succeeds, so taps before then do
        // nothing.
        if (product == null) return;
        Bundle bundle = new Bundle();
        // The shop object is passed serialized under the key ShopActivity reads as shopBean.
        bundle.putSerializable("shopBean", product.getShop());
        gotoActivity(ShopActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        try {
            // From the detail or review tab, one back press returns to the first tab; only from
            // tab 0 does back leave the screen.
            if (mTabLayout.getSelectedTabPosition() != 0) {//切换到了 评价、详情
                mTabLayout.getTabAt(0).select();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            super.onBackPressed();
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        try {
            if (mTabLayout.getSelectedTabPosition() != 0) {
                mTabLayout.getTabAt(0).select();
            } else {
                super.finish();
            }
        } catch (Exception e) {
            super.finish();
        }
    }
}
