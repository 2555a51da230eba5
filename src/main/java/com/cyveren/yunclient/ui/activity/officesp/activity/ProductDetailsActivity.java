/*
 * Shows one enterprise-purchase product: reads the sku id and shopping id from the launching
 * intent and requests the product detail for the current user. A loading dialog covers the
 * request. On success a DetailTab1Fragment for the product is added to the content frame, and on
 * failure the error goes to showRequestError.
 */
package com.cyveren.yunclient.ui.activity.officesp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.Product;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.mall.DetailTab1Fragment;

/**
 * 企业购商品详情
 */
public class ProductDetailsActivity extends BaseActivity {
    private String skuid;
    private String shoppingId;

    /**
     * Both extras are read back in initData under the same keys, so these key strings must stay in
     * step.
     */
    public static void start(Context context, String skuid, String shoppingId) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("skuid", skuid);
        intent.putExtra("shoppingId", shoppingId);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_product_details);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("商品详情");
        skuid = getIntent().getStringExtra("skuid");
        shoppingId = getIntent().getStringExtra("shoppingId");
        showLoadingDialog();
        // The request is asynchronous; both callbacks dismiss the loading dialog shown just
        // before, so it never stays up after a reply.
        ApiClient5.getApis_Office().getProductDetail(skuid, shoppingId, getUid()).enqueue(new MyCallback<Product>() {
            @Override
            public void onSuccess(Product data, String msg) {
                dismissLoadingDialog();
                // The fragment gets the loaded product and the same shopping id that came in the
                // intent.
                DetailTab1Fragment fragment = DetailTab1Fragment.newInstance(data, "2", shoppingId);
                // All four callbacks are empty, so the fragment's tab, shop and stock-status
                // events have no effect on this screen.
                fragment.setClickListener(new DetailTab1Fragment.ClickListener() {
                    @Override
                    public void toTab2() {
                    }

                    @Override
                    public void gotoShop() {
                    }

                    @Override
                    public void toTab3() {
                    }

                    @Override
                    public void goodStatus(boolean instock) {
                    }
                });
                // commitAllowingStateLoss lets the fragment be added even when the reply arrives
                // after the activity has saved its state, where a plain commit would throw.
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitAllowingStateLoss();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                showRequestError(code, msg);
            }
        });
    }
}
