/*
 * Hosts the four mall tabs in one container and shows one fragment at a time. A click on a tab
 * view reaches onMenuClick, which calls showFragment(String). That method maps the tag to an
 * index, records it in mCurrentIndex, clears every tab's selected state and selects the chosen
 * tab. It then shows the matching fragment in a transaction that first hides all four fragment
 * fields. Tabs one and two keep their fragment once it is created, while tabs three and four get a
 * new instance on each switch. The current tag survives recreation through onSaveInstanceState,
 * and initData restores it and finds the fragments again by tag.
 */
package com.cyveren.yunclient.ui.activity.mall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.mall.Fragment_Mall_Tab1;
import com.cyveren.yunclient.ui.fragment.mall.Fragment_Mall_Tab2;
import com.cyveren.yunclient.ui.fragment.mall.Fragment_Mall_Tab3;
import com.cyveren.yunclient.ui.fragment.mall.Fragment_Mall_Tab4;
import com.cyveren.yunclient.ui.view.renzi.HomeMenuView2;

/**
 * Also receives the tab views' click callbacks and the first tab fragment's clickLastOne callback,
 * which switches to tab two.
 */
public class MainMallActivity extends BaseActivity implements HomeMenuView2.OnMenuClickLisenter, Fragment_Mall_Tab1.LastItemClick{

    @BindView(R.id.tab1)
    HomeMenuView2 mTab1;
    @BindView(R.id.tab2)
    HomeMenuView2 mTab2;
    @BindView(R.id.tab3)
    HomeMenuView2 mTab3;
    @BindView(R.id.tab4)
    HomeMenuView2 mTab4;

    /**
     * Each is null until its tab is first shown or it is recovered by tag after recreation;
     * hideAllFragment skips null entries.
     */
    Fragment_Mall_Tab1 fragment1;
    Fragment_Mall_Tab2 fragment2;
    Fragment_Mall_Tab3 fragment3;
    Fragment_Mall_Tab4 fragment4;

    /**
     * These values serve both as fragment tags in the manager and as the values stored in
     * mCurrentIndex and the saved state.
     */
    private static final String TAG1 = "1";
    private static final String TAG2 = "2";
    private static final String TAG3 = "3";
    private static final String TAG4 = "4";
    private String mCurrentIndex = TAG1;



    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main_mall);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // After recreation the manager already holds the fragments, so they are looked up by tag
        // instead of being added again, which would stack new copies over the old ones. The
        // listener on fragment1 is set again so the recreated fragment calls back into this
        // activity instance.
        if (savedInstanceState != null) {//fragment重叠处理
            mCurrentIndex = savedInstanceState.getString("index");
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            fragment1 = (Fragment_Mall_Tab1) fragmentManager.findFragmentByTag(TAG1);
            fragment2 = (Fragment_Mall_Tab2) fragmentManager.findFragmentByTag(TAG2);
            fragment3 = (Fragment_Mall_Tab3) fragmentManager.findFragmentByTag(TAG3);
            fragment4 = (Fragment_Mall_Tab4) fragmentManager.findFragmentByTag(TAG4);
            fragment1.setLastItemClick(this);
            showFragment(mCurrentIndex);
        } else {
            showFragment(TAG1);
        }

        setUpListener();

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under "index", the same key that initData reads back.
        outState.putString("index", mCurrentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMenuClick(HomeMenuView2 v) {
        switch (v.getId()) {
            case R.id.tab1:
                // A click on the tab that is already selected does nothing, so the shown fragment
                // is not switched or rebuilt.
                if (!mTab1.isSelected()) {
                    showFragment(TAG1);
                }
                break;
            case R.id.tab2:
                if (!mTab2.isSelected()) {
                    showFragment(TAG2);
                }
                break;
            case R.id.tab3:
                if (!mTab3.isSelected()) {
                    showFragment(TAG3);
                }
                break;
            case R.id.tab4:
                if (!mTab4.isSelected()) {
                    showFragment(TAG4);
                }
                break;
        }
    }

    public void setUpListener() {
        mTab1.setOnMenuClickLisenter(this);
        mTab2.setOnMenuClickLisenter(this);
        mTab3.setOnMenuClickLisenter(this);
        mTab4.setOnMenuClickLisenter(this);
    }

    /**
     * An unknown tag leaves i at -1, so neither mCurrentIndex nor any tab or fragment changes. For
     * example, "2" gives i = 1, which selects mTab2 and shows fragment2.
     */
    public void showFragment(String index) {
        int i = -1;
        switch (index) {
            case TAG1:
                i = 0;
                break;
            case TAG2:
                i = 1;
                break;
            case TAG3:
                i = 2;
                break;
            case TAG4:
                i = 3;
                break;
            default:
                break;
        }
        if (i != -1) {
            mCurrentIndex = index;
        }

        switch (i) {
            case 0:
                // Every tab is unselected first so that only the chosen one ends up selected.
                reSetTabStatus();
                mTab1.setSelected(true);
                // A new fragment is added under its tag and then shown, through separate calls.
                if (fragment1 == null) {
                    fragment1 = new Fragment_Mall_Tab1();
                    fragment1.setLastItemClick(this);
                    addFragment(fragment1, R.id.fragment_content, TAG1);
                    showFragment(fragment1);
                } else {
                    showFragment(fragment1);
                }
                break;
            case 1:
                reSetTabStatus();
                mTab2.setSelected(true);
                if (fragment2 == null) {
                    fragment2 = new Fragment_Mall_Tab2();
                    addFragment(fragment2, R.id.fragment_content, TAG2);
                    showFragment(fragment2);
                } else {
                    showFragment(fragment2);
                }
                break;
            case 2:
                reSetTabStatus();
                mTab3.setSelected(true);
                // Tab three is removed and rebuilt on every switch, so its content starts fresh
                // each time. The old instance is dropped before the new one is added under the
                // same tag.
                if (fragment3 != null) {
                    removeFragment(fragment3);
                    fragment3 = null;
                }
                fragment3 = new Fragment_Mall_Tab3();
                addFragment(fragment3, R.id.fragment_content, TAG3);

                showFragment(fragment3);
                break;
            case 3:
                reSetTabStatus();
                mTab4.setSelected(true);
                // As with tab three, a fresh instance replaces any previous one on each switch.
                if (fragment4 != null) {
                    removeFragment(fragment4);
                    fragment4 = null;
                }
                fragment4 = new Fragment_Mall_Tab4();
                addFragment(fragment4, R.id.fragment_content, TAG4);

                showFragment(fragment4);
                break;
        }

    }

    /**
     * 显示某个fragment
     *
     * @param fragmentShow 显示fragment的类
     */
    public void showFragment(Fragment fragmentShow) {

        // Hides every known fragment and shows the chosen one in a single transaction.
        // commitAllowingStateLoss lets this run even after state has been saved, but such a change
        // is lost if the activity is then recreated.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        transaction.show(fragmentShow);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有的fragment
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }
        if (fragment2 != null) {
            transaction.hide(fragment2);
        }
        if (fragment3 != null) {
            transaction.hide(fragment3);
        }
        if (fragment4 != null) {
            transaction.hide(fragment4);
        }
    }

    public void reSetTabStatus() {
        mTab1.setSelected(false);
        mTab2.setSelected(false);
        mTab3.setSelected(false);
        mTab4.setSelected(false);
    }


    @Override
    public void clickLastOne() {
        // Skipped when tab two is already selected, the same check the tab click uses.
        if (!mTab2.isSelected()) {
            showFragment(TAG2);
        }
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; when isInCompany() is true,
        // gotoActivity(MainActivity.class) is called as well.
        super.onBackPressed();
        if(isInCompany()){
            gotoActivity(MainActivity.class);
        }
    }
}
