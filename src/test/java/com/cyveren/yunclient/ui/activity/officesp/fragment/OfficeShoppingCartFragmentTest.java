package com.cyveren.yunclient.ui.activity.officesp.fragment;


import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.ui.activity.labor.activity.LaborHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


public class OfficeShoppingCartFragmentTest extends AppTest {
    private static LaborHomeActivity openCart() throws Exception {
        LaborHomeActivity activity = Robolectric.buildActivity(LaborHomeActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_shopping_cart);
        waitFor(() -> activity.findViewById(R.id.recycleview) != null
                && ((RecyclerView) activity.findViewById(R.id.recycleview)).findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    /** Checkout asks for goods when none is checked, and shows the server's word when the user has no address. */
    @Test
    public void checkoutNeedsGoodsAndAddress() throws Exception {
        signIn("13800000001");
        ApiClient5.getApis_Office().addShopCartNew("1001", "300002", "1", "1").execute();
        LaborHomeActivity activity = openCart();
        activity.findViewById(R.id.next).performClick();
        waitFor(() -> "请先选择商品".equals(ShadowToast.getTextOfLatestToast()));

        signIn("13800000002");
        ApiClient5.getApis_Office().addShopCartNew("1002", "300002", "1", "1").execute();
        LaborHomeActivity other = openCart();
        other.findViewById(R.id.check_all).performClick();
        other.findViewById(R.id.next).performClick();
        waitFor(() -> "请先添加收货地址".equals(ShadowToast.getTextOfLatestToast()));
    }
}
