/*
 * Hosts a Fragment_Mall_Tab3, built with true, in fragment_cart. The activity closes itself when
 * the fragment's finish listener fires or when a FinishPass event with close equal to 1 arrives on
 * the main thread. It registers with the default EventBus in initData and unregisters in
 * onDestroy.
 */
package com.cyveren.yunclient.ui.activity.mall.goods;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.event.FinishPass;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.mall.Fragment_Mall_Tab3;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCartActivity extends BaseActivity{

    Fragment_Mall_Tab3 mFragment_mall_tab3;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_shop_cart);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mFragment_mall_tab3=new Fragment_Mall_Tab3(true);
        mFragment_mall_tab3.setFinishListener(new Fragment_Mall_Tab3.FinishListener() {
            @Override
            public void finishThis() {
                ShopCartActivity.this.finish();
            }
        });
        instantiateFrament(R.id.fragment_cart,mFragment_mall_tab3);
    }

    /**
     * Any other close value is ignored, so the screen stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(FinishPass finishPass) {
        if (finishPass.getClose() == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it the bus would keep a reference to
        // this destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
