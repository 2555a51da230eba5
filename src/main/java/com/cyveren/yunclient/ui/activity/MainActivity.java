/*
 * Hosts six bottom tabs (home, news, mall, messages, apps, mine) and swaps their fragments inside
 * R.id.fragment_content. initData connects RongIM, sets up JPush with the user id as alias and
 * listens for an "offline" broadcast. It then picks the first tab from the saved index or the
 * launching intent. Every tab change goes through showFragment(String), which records the index,
 * resets the highlights, creates the fragment on first use and shows it while hiding the rest. The
 * index is saved with the instance state so the same tab returns after recreation.
 */
package com.cyveren.yunclient.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.mine.Version;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.MainMallActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_Tab1;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_Tab2;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_Tab3;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_Tab4;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_Tab6;
import com.cyveren.yunclient.ui.fragment.renzi.HomePageFragment;
import com.cyveren.yunclient.ui.view.renzi.HomeMenuView;
import com.cyveren.yunclient.util.JpushUtil;
import com.cyveren.yunclient.widget.RongIM.RongIMUtil;

/**
 * 主界面：首页、新闻、商城、消息、应用、我的
 */
public class MainActivity extends BaseActivity implements HomeMenuView.OnMenuClickLisenter {
    /**
     * The tab views must be bound before initData runs, because it calls each of them directly.
     */
    HomeMenuView mTab1;
    HomeMenuView mTab2;
    HomeMenuView mTab3;
    HomeMenuView mTab4;
    HomeMenuView mTab5;
    HomeMenuView mTab6;
    LinearLayout linTab;
    RelativeLayout root_layout;

    /**
     * Each fragmentN is added under tag TAGN, so the class numbers do not match the tags:
     * fragment4 is Fragment_Tab1 under "4", fragment5 is Fragment_Tab6 under "5" and fragment6 is
     * Fragment_Tab4 under "6". Each stays null until its tab first shows.
     */
    HomePageFragment fragment1;
    Fragment_Tab2 fragment2;
    Fragment_Tab3 fragment3;
    Fragment_Tab1 fragment4;
    Fragment_Tab6 fragment5;
    Fragment_Tab4 fragment6;

    /**
     * These strings serve as the FragmentManager tags and also as the index values kept in
     * mCurrentIndex and the saved state.
     */
    private static final String TAG1 = "1";
    private static final String TAG2 = "2";
    private static final String TAG3 = "3";
    private static final String TAG4 = "4";
    private static final String TAG5 = "5";
    private static final String TAG6 = "6";
    /**
     * Holds the last tab shown; it is written by showFragment(String) and saved in
     * onSaveInstanceState.
     */
    private String mCurrentIndex = TAG1;

    /**
     * Registered in initData and unregistered in onDestroy. Any "offline" broadcast tells the user
     * that the account has signed in on another device, then sends them to login.
     */
    private BroadcastReceiver offlineReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showToast("您的账号已在其他设备登录");
            RongIMUtil.redirect2Login(mContext);
        }
    };

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // RongIM is initialised before it connects with the stored token, and JPush is initialised
        // before the alias is set to the user id.
        AppContext.getInstance().initRongIM();
        RongIMUtil.connect(mContext, AppContext.getInstance().getToken());
        JpushUtil.init(mContext);
        JpushUtil.setAlias(mContext, getUid());
        registerReceiver(offlineReceiver, new IntentFilter("offline"));

        mTab1.setOnMenuClickLisenter(this);
        mTab2.setOnMenuClickLisenter(this);
        mTab3.setOnMenuClickLisenter(this);
        mTab4.setOnMenuClickLisenter(this);
        mTab5.setOnMenuClickLisenter(this);
        mTab6.setOnMenuClickLisenter(this);
        if (savedInstanceState != null) {//fragment重叠处理
            // After recreation the old fragments are already back in the manager, so they are
            // found again by tag. Creating new ones would stack a second copy over them.
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragment1 = (HomePageFragment) fragmentManager.findFragmentByTag(TAG1);
            fragment2 = (Fragment_Tab2) fragmentManager.findFragmentByTag(TAG2);
            fragment3 = (Fragment_Tab3) fragmentManager.findFragmentByTag(TAG3);
            fragment4 = (Fragment_Tab1) fragmentManager.findFragmentByTag(TAG4);
            fragment5 = (Fragment_Tab6) fragmentManager.findFragmentByTag(TAG5);
            fragment6 = (Fragment_Tab4) fragmentManager.findFragmentByTag(TAG6);
            // This index is the one written by onSaveInstanceState.
            showFragment(savedInstanceState.getString("index"));
        } else {
            showIntentTab(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent.
        setIntent(intent);
        showIntentTab(intent);
    }

    private void showIntentTab(Intent intent) {
        // A "mall" index takes priority over the systemconversation flag, which opens the messages
        // tab; with neither, home is shown.
        if ("mall".equals(intent.getStringExtra("index"))) {
            showMall();
        } else if (intent.getBooleanExtra("systemconversation", false)) {
            showFragment(TAG4);
        } else {
            showFragment(TAG1);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("index", mCurrentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(offlineReceiver);
        if (fragment5 != null) {
            fragment5.clearWebViewResource();
        }
        super.onDestroy();
    }

    @Override
    public void onMenuClick(HomeMenuView v) {
        // Tab 3 also opens the mall activity; ids other than tab1 to tab6 are ignored.
        switch (v.getId()) {
            case R.id.tab1:
                showFragment(TAG1);
                break;
            case R.id.tab2:
                showFragment(TAG2);
                break;
            case R.id.tab3:
                showMall();
                break;
            case R.id.tab4:
                showFragment(TAG4);
                break;
            case R.id.tab5:
                showFragment(TAG5);
                break;
            case R.id.tab6:
                showFragment(TAG6);
                break;
        }
    }

    /**
     * The mall tab is marked and shown underneath, then MainMallActivity starts on top of it.
     */
    private void showMall() {
        showFragment(TAG3);
        gotoActivity(MainMallActivity.class);
    }

    public void showFragment(String index) {
        mCurrentIndex = index;
        // An index not covered by the switch still clears every highlight but changes no fragment.
        reSetTabStatus();
        switch (index) {
            case TAG1:
                mTab1.setSelected(true);
                if (fragment1 == null) {
                    fragment1 = new HomePageFragment();
                    addFragment(fragment1, R.id.fragment_content, TAG1);
                }
                // This resolves to the Fragment overload, which hides the other tabs in the same
                // transaction.
                showFragment(fragment1);
                break;
            case TAG2:
                mTab2.setSelected(true);
                if (fragment2 == null) {
                    fragment2 = new Fragment_Tab2();
                    addFragment(fragment2, R.id.fragment_content, TAG2);
                }
                showFragment(fragment2);
                break;
            case TAG3:
                mTab3.setSelected(true);
                if (fragment3 == null) {
                    fragment3 = new Fragment_Tab3();
                    addFragment(fragment3, R.id.fragment_content, TAG3);
                }
                showFragment(fragment3);
                break;
            case TAG4:
                mTab4.setSelected(true);
                if (fragment4 == null) {
                    fragment4 = new Fragment_Tab1();
                    addFragment(fragment4, R.id.fragment_content, TAG4);
                }
                showFragment(fragment4);
                // Runs on every switch to the messages tab, not only the first.
                getUpdateData();
                break;
            case TAG5:
                mTab5.setSelected(true);
                if (fragment5 == null) {
                    fragment5 = new Fragment_Tab6();
                    addFragment(fragment5, R.id.fragment_content, TAG5);
                }
                showFragment(fragment5);
                break;
            case TAG6:
                mTab6.setSelected(true);
                if (fragment6 == null) {
                    fragment6 = new Fragment_Tab4();
                    addFragment(fragment6, R.id.fragment_content, TAG6);
                }
                showFragment(fragment6);
                break;
        }
    }

    /**
     * Asks for the version notice each time the messages tab shows, and hands it to the tab.
     */
    private void getUpdateData() {
        ApiClient.getApis_Contact().versionIndex(getUid(), AppContext.getInstance().getCid())
                .enqueue(new MyCallback<Version>() {
                    @Override
                    public void onSuccess(Version o, String message) {
                        // The reply arrives later, hence the null check. An is_display of 1 maps
                        // to true and any other value maps to false.
                        if (fragment4 != null) {
                            fragment4.setUpdateData(o.getIs_display() == 1, o.getTitle(), o.getTime());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }
                });
    }

    /**
     * 显示某个fragment
     */
    public void showFragment(Fragment fragmentShow) {
        // Hiding all fragments and showing one in a single transaction leaves only the chosen
        // fragment visible.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        transaction.show(fragmentShow);
        // commitAllowingStateLoss lets the switch run even after state was saved, such as from a
        // late intent. That change can be lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
    }

    public void hideAllFragment(FragmentTransaction transaction) {
        // Null entries are skipped because fragments are created only when their tab first shows.
        Fragment[] fragments = {fragment1, fragment2, fragment3, fragment4, fragment5, fragment6};
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    public void reSetTabStatus() {
        // Clearing every highlight first lets showFragment(String) select just the chosen tab.
        mTab1.setSelected(false);
        mTab2.setSelected(false);
        mTab3.setSelected(false);
        mTab4.setSelected(false);
        mTab5.setSelected(false);
        mTab6.setSelected(false);
    }
}
