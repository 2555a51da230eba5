/*
 * Hosts the office-supplies mall as four tabs under a bottom navigation bar. Choosing a tab calls
 * setMyFragment, which first re-finds fragments the FragmentManager already holds by tag, then
 * hides every known fragment and adds or shows the chosen one, so each tab's fragment is created
 * once and then kept. The same selection sets the title text, the title bar's visibility and the
 * VIP banner's visibility. EventBus registration in initData is paired with unregistration in
 * onDestroy, and a FinishPass event with close value 1 finishes the activity.
 */
package com.cyveren.yunclient.ui.activity.officesp.activity;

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
import com.cyveren.yunclient.ui.activity.officesp.fragment.OfficeClassificationkFragment;
import com.cyveren.yunclient.ui.activity.officesp.fragment.OfficeHomeFragment;
import com.cyveren.yunclient.ui.activity.officesp.fragment.OfficeShoppingCartFragment;
import com.cyveren.yunclient.ui.activity.officesp.fragment.OfficeVipFragment;
import com.cyveren.yunclient.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 办公用品商城
 */
public class OfficeHomeActivity extends BaseActivity {
    private BottomNavigationView navigation;
    private FragmentTransaction transaction;
    /**
     * Taken when the activity object is constructed; every transaction in setMyFragment and every
     * tag lookup in restoreFragments go through this manager.
     */
    private FragmentManager manager = getSupportFragmentManager();
    private OfficeHomeFragment homeFragment;
    private OfficeClassificationkFragment classificationkFragment;
    private OfficeShoppingCartFragment shoppingCartFragment;
    private OfficeVipFragment vipFragment;
    /**
     * "0" lets the VIP banner show on the home tab; the banner's close icon sets "1" and nothing
     * sets it back, so the banner stays hidden for the rest of this activity's life.
     */
    private String flag = "0";

    public static void start(Context context) {
        Intent intent = new Intent(context, OfficeHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_office_home);
    }

    @Override
    protected void initData(Bundle bundle) {
        // Stores "1" as the app-wide shopping id before any tab fragment exists, since the first
        // fragment is only built by the selection a few lines below.
        AppContext.getInstance().setShoppingId("1");
        initTitle("办公用品", "");
        // The banner opens the enterprise VIP screen, while the close icon inside it hides it and
        // records that in flag.
        findViewById(R.id.ll_vip_layout).setOnClickListener(view -> EnterpriseVipActivity.start(mContext));
        findViewById(R.id.iv_black).setOnClickListener(view1 -> {
            findViewById(R.id.ll_vip_layout).setVisibility(View.GONE);
            flag = "1";
        });
        navigation = (BottomNavigationView) findViewById(R.id.nav_view);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Selecting the first menu item fires the listener set on the line above, which builds and
        // shows the home fragment and title; without this call no tab would be visible at start.
        navigation.setSelectedItemId(navigation.getMenu().getItem(0).getItemId());
        // Registration lets close receive FinishPass events; it must be undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Each case picks the fragment, then sets banner, title bar and title text for that
            // tab. Returning true marks the item as selected; an unknown id falls through to the
            // final return and changes nothing.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    setMyFragment(1);
                    // The banner shows only on the home tab and only while flag is still "0".
                    findViewById(R.id.ll_vip_layout).setVisibility(flag.equals("0") ? View.VISIBLE : View.GONE);
                    findViewById(R.id.rel_title).setVisibility(View.VISIBLE);
                    initTitle("办公用品", "");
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
                    // The cart tab hides the whole title bar, so it sets no title text.
                    findViewById(R.id.rel_title).setVisibility(View.GONE);
                    return true;
                case R.id.navigation_vip:
                    setMyFragment(4);
                    findViewById(R.id.ll_vip_layout).setVisibility(View.GONE);
                    findViewById(R.id.rel_title).setVisibility(View.VISIBLE);
                    // Only this tab puts "购买记录" in the right-hand title slot; onTitleRightPressed
                    // checks that exact text, so on other tabs, which set an empty right text, the
                    // right title does nothing.
                    initTitle("企业会员", "购买记录");
                    return true;
            }
            return true;
        }
    };

    /**
     * Fragments not yet created are null and skipped, so this works on the first call when nothing
     * has been added.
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

    /**
     * position runs 1 to 4 in tab order (home, classification, cart, VIP); any other value only
     * commits the hide-all.
     */
    private void setMyFragment(int position) {
        // Restoring first means fragments the FragmentManager re-created after a configuration
        // change are reused by tag instead of a second copy being added on top of them.
        restoreFragments();
        transaction = manager.beginTransaction();
        hideFragments(transaction);
        switch (position) {
            case 1:
                if (homeFragment == null) {
                    homeFragment = new OfficeHomeFragment();
                    // Each tag added here must match the one restoreFragments looks up, or
                    // restored fragments would be missed and duplicated.
                    transaction.add(R.id.nav_host_fragment, homeFragment, "office_home");
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 2:
                if (classificationkFragment == null) {
                    classificationkFragment = new OfficeClassificationkFragment();
                    transaction.add(R.id.nav_host_fragment, classificationkFragment, "office_classification");
                } else {
                    transaction.show(classificationkFragment);
                }
                break;
            case 3:
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = new OfficeShoppingCartFragment();
                    transaction.add(R.id.nav_host_fragment, shoppingCartFragment, "office_cart");
                } else {
                    transaction.show(shoppingCartFragment);
                }
                // The finish listener is set on every cart selection, including when the instance
                // came from restoreFragments, so whichever cart fragment is current can close this
                // activity.
                shoppingCartFragment.setFinishListener(new OfficeShoppingCartFragment.FinishListener() {
                    @Override
                    public void finishThis() {
                        OfficeHomeActivity.this.finish();
                    }
                });
                break;
            case 4:
                if (vipFragment == null) {
                    vipFragment = new OfficeVipFragment();
                    transaction.add(R.id.nav_host_fragment, vipFragment, "office_vip");
                } else {
                    transaction.show(vipFragment);
                }
                break;
        }
        // The commit runs asynchronously, so the added or shown fragment is attached on a later
        // main-thread pass, not right here.
        transaction.commit();
    }

    /**
     * Only null fields are filled, so instances already held are never replaced; each cast relies
     * on its tag having been used only for that fragment type.
     */
    private void restoreFragments() {
        if (homeFragment == null) {
            homeFragment = (OfficeHomeFragment) manager.findFragmentByTag("office_home");
        }
        if (classificationkFragment == null) {
            classificationkFragment = (OfficeClassificationkFragment) manager.findFragmentByTag("office_classification");
        }
        if (shoppingCartFragment == null) {
            shoppingCartFragment = (OfficeShoppingCartFragment) manager.findFragmentByTag("office_cart");
        }
        if (vipFragment == null) {
            vipFragment = (OfficeVipFragment) manager.findFragmentByTag("office_vip");
        }
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        // The action depends on the right title's current text rather than the selected tab, so it
        // opens the purchase records only while the VIP tab's text is shown.
        if (mTitleRight.getText().toString().equals("购买记录")) {
            gotoActivity(VipPurchaseRecordActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(FinishPass finishPass) {
        // Only close value 1 finishes; other values are ignored. ThreadMode.MAIN delivers the
        // event on the main thread, where finish may be called.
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
