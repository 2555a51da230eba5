/*
 * Hosts the office shopping cart fragment and closes itself when the fragment calls finishThis, or
 * when a FinishPass event with close equal to 1 arrives on the main thread.
 */
package com.cyveren.yunclient.ui.activity.officesp.activity;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.event.FinishPass;
import com.cyveren.yunclient.ui.activity.officesp.fragment.OfficeShoppingCartFragment;
import com.cyveren.yunclient.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCartActivity2 extends BaseActivity {


    OfficeShoppingCartFragment officeShoppingCartFragment;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_shop_cart);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroy, so close receives events only while the
        // activity exists. Without the unregister, the default bus would keep a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
        officeShoppingCartFragment = new OfficeShoppingCartFragment();
        officeShoppingCartFragment.setFinishListener(new OfficeShoppingCartFragment.FinishListener() {
            @Override
            public void finishThis() {
                finish();
            }
        });
        instantiateFrament(R.id.fragment_cart, officeShoppingCartFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(FinishPass event) {
        // Any other close value is ignored.
        if (event.getClose() == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

}
