package com.cyveren.yunclient.ui.fragment.mall;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.mall.ShopCartNew;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.mall.goods.ShopCartActivity;
import com.cyveren.yunclient.ui.activity.mall.order.PaySubmitActivity;
import com.cyveren.yunclient.ui.view.mall.PrePayHeader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class Fragment_Mall_Tab3Test extends AppTest {
    private static PrePayHeader header(View view) {
        if (view instanceof PrePayHeader) {
            return (PrePayHeader) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PrePayHeader found = header(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean lists(Fragment_Mall_Tab3 cart, String sku) {
        for (Object row : cart.mAdapter.getData()) {
            if (row instanceof ShopCartNew.ProductBean && sku.equals(((ShopCartNew.ProductBean) row).getSkuId())) {
                return true;
            }
        }
        return false;
    }

    private static void checkShop(Fragment_Mall_Tab3 cart, String sid) {
        for (int i = 0; i < cart.mAdapter.getData().size(); i++) {
            Object row = cart.mAdapter.getData().get(i);
            if (row instanceof ShopCartNew.ShopsBean && sid.equals(((ShopCartNew.ShopsBean) row).getSid())) {
                cart.updateAllCheckInShop(i, true);
            }
        }
    }

    /** Checkout refuses to order without a delivery address. */
    @Test
    public void checkoutNeedsAddress() throws Exception {
        signIn("13800000002");
        ApiClient.getApis1_2().addShopCartNew(AppContext.getInstance().getUserId_2(), "9002", "1", "").execute();
        ShopCartActivity host = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        Fragment_Mall_Tab3 cart = (Fragment_Mall_Tab3) host.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> lists(cart, "9002"));
        checkShop(cart, "1");
        cart.next();
        PaySubmitActivity pay = Robolectric.buildActivity(PaySubmitActivity.class, nextStarted()).setup().get();
        pay.next();
        assertEquals("请先完善收货地址", ShadowToast.getTextOfLatestToast());
    }
}
