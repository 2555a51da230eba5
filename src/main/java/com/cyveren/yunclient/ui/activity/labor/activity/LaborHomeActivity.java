/*
 * Hosts a bottom-navigation screen with four tabs, each showing one fragment in the
 * nav_host_fragment container, and changes the title bar and a dismissible vip banner to suit each
 * tab. Choosing a tab calls setMyFragment. That method first recovers fragments the
 * FragmentManager already holds by tag, then hides every known fragment and adds or shows the
 * chosen one in a single transaction. The flag field remembers whether the banner was closed, so
 * returning to the home tab does not bring it back. The activity registers with EventBus in
 * initData, unregisters in onDestroy, and finishes when a FinishPass event with close equal to 1
 * arrives.
 */
package com.cyveren.yunclient.ui.activity.labor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.event.FinishPass;
import com.cyveren.yunclient.ui.activity.labor.fragment.LaborClassificationkFragment;
import com.cyveren.yunclient.ui.activity.labor.fragment.LaborHomeFragment;
import com.cyveren.yunclient.ui.activity.officesp.activity.EnterpriseVipActivity;
import com.cyveren.yunclient.ui.activity.officesp.activity.VipPurchaseRecordActivity;
import com.cyveren.yunclient.ui.activity.officesp.fragment.OfficeShoppingCartFragment;
import com.cyveren.yunclient.ui.activity.officesp.fragment.OfficeVipFragment;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.mall.Fragment_Mall_Tab3;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LaborHomeActivity extends BaseActivity {
    private BottomNavigationView navigation;
    private FragmentTransaction transaction;
    private FragmentManager manager = getSupportFragmentManager();
    private LaborHomeFragment homeFragment;
    private LaborClassificationkFragment classificationkFragment;
    private OfficeShoppingCartFragment shoppingCartFragment;
    /**
     * Holds "0" while the vip banner may be shown and "1" once its close icon has been tapped; the
     * home tab checks it before showing the banner again.
     */
    private String flag = "0";
    private OfficeVipFragment vipFragment;

    private Fragment_Mall_Tab3 mFragment_mall_tab3;

    public static void start(Context context) {
        Intent intent = new Intent(context, LaborHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_office_home);
    }

    @Override
    protected void initData(Bundle bundle) {
        // Stores "2" as the shopping id on the shared AppContext instance before any tab is built.
        AppContext.getInstance().setShoppingId("2");
        initTitle("办公用品", "");
        findViewById(R.id.ll_vip_layout).setOnClickListener(view -> EnterpriseVipActivity.start(mContext));
        findViewById(R.id.iv_black).setOnClickListener(view1 -> {
            findViewById(R.id.ll_vip_layout).setVisibility(View.GONE);
            flag = "1";
        });

        navigation = (BottomNavigationView) findViewById(R.id.nav_view);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Selecting item 0 can already reach setMyFragment(1) through the listener. The explicit
        // call below then finds the existing home fragment and only shows it again, so no second
        // copy is added.
        navigation.setSelectedItemId(navigation.getMenu().getItem(0).getItemId());

        setMyFragment(1);

        // close() receives FinishPass events only between this register call and the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    setMyFragment(1);
                    // The banner comes back on the home tab only while flag is still "0".
                    if (flag.equals("0")) {
                        findViewById(R.id.ll_vip_layout).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.ll_vip_layout).setVisibility(View.GONE);
                    }
                    findViewById(R.id.rel_title).setVisibility(View.VISIBLE);
                    initTitle("劳保用品", "");
                    return true;
                case R.id.navigation_classification:
                    setMyFragment(2);
                    findViewById(R.id.ll_vip_layout).setVisibility(View.GONE);
                    findViewById(R.id.rel_title).setVisibility(View.VISIBLE);
                    initTitle("分类", "");
                    return true;
                case R.id.navigation_shopping_cart:
                    setMyFragment(3);
                    findViewById(R.id.ll_vip_layout).setVisibility(View.GONE);
                    // The cart tab is the only one that hides the shared title bar completely.
                    findViewById(R.id.rel_title).setVisibility(View.GONE);
                    return true;
                case R.id.navigation_vip:
                    setMyFragment(4);
                    findViewById(R.id.ll_vip_layout).setVisibility(View.GONE);
                    findViewById(R.id.rel_title).setVisibility(View.VISIBLE);
                    // onTitleRightPressed compares against this right-title text, so the two must
                    // be changed together.
                    initTitle("企业会员", "购买记录");
                    return true;
            }
            return true;
        }
    };

    /**
     * Null slots are skipped because a fragment that was never created has nothing to hide.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (classificationkFragment != null) {
            transaction.hide(classificationkFragment);
        }
        if (shoppingCartFragment != null) {
            transaction.hide(shoppingCartFragment);
        }
        if (vipFragment != null) {
            transaction.hide(vipFragment);
        }
    }

    private void setMyFragment(int position) {
        // Restoring first means fragments the manager already holds, such as after the activity is
        // recreated, are picked up by tag instead of being added a second time.
        restoreFragments();
        transaction = manager.beginTransaction();
        //　替换前先隐藏所有的fragment
        hideFragments(transaction);
        // Positions 1 to 4 are the home, classification, cart and vip tabs, as the listener passes
        // them. Any other value commits a transaction that only hides everything.
        switch (position) {
            case 1:
                if (homeFragment == null) {
                    homeFragment = new LaborHomeFragment();
                    transaction.add(R.id.nav_host_fragment, homeFragment, "labor_home");
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 2:
                if (classificationkFragment == null) {
                    classificationkFragment = new LaborClassificationkFragment();
                    transaction.add(R.id.nav_host_fragment, classificationkFragment, "labor_classification");
                } else {
                    transaction.show(classificationkFragment);
                }
                break;
            case 3:
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = new OfficeShoppingCartFragment();
                    transaction.add(R.id.nav_host_fragment, shoppingCartFragment, "labor_cart");
                } else {
                    transaction.show(shoppingCartFragment);
                }
                // The finish listener is set on every visit to the cart tab, whether the fragment
                // is new or reused, so a fragment restored by tag also gets it.
                shoppingCartFragment.setFinishListener(new OfficeShoppingCartFragment.FinishListener() {
                    @Override
                    public void finishThis() {
                        LaborHomeActivity.this.finish();
                    }
                });
                break;
            case 4:
                if (vipFragment == null) {
                    vipFragment = new OfficeVipFragment();
                    transaction.add(R.id.nav_host_fragment, vipFragment, "labor_vip");
                } else {
                    transaction.show(vipFragment);
                }
                break;
        }
        // commit schedules the transaction, so the fragments are attached after this method
        // returns, not during it.
        transaction.commit();
    }

    private void restoreFragments() {
        if (homeFragment == null) {
            homeFragment = (LaborHomeFragment) manager.findFragmentByTag("labor_home");
        }
        if (classificationkFragment == null) {
            classificationkFragment = (LaborClassificationkFragment) manager.findFragmentByTag("labor_classification");
        }
        if (shoppingCartFragment == null) {
            shoppingCartFragment = (OfficeShoppingCartFragment) manager.findFragmentByTag("labor_cart");
        }
        if (vipFragment == null) {
            vipFragment = (OfficeVipFragment) manager.findFragmentByTag("labor_vip");
        }
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        // Only acts when the right title reads "购买记录", which only the vip tab sets; the other tabs
        // set it to empty.
        if (mTitleRight.getText().toString().toString().equals("购买记录")) {
            gotoActivity(VipPurchaseRecordActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(FinishPass finishPass) {
        // Any other close value is ignored.
        if (finishPass.getClose() == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
