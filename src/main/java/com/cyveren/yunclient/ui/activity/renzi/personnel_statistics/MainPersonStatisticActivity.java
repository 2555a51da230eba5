/*
 * Hosts two tabbed statistics fragments and a right-hand drawer that shows filter panels for the
 * second one. Tab clicks call showFragment(String), which creates a fragment under tag "1" or "2"
 * on first use, hides both, shows the chosen one and updates the tab selection. The current tag is
 * saved, and after recreation the fragments are looked up by tag and reused. As
 * FragmentStatisticR's ClickListener, the activity builds one filter panel per header, loads
 * department and position choices from the server the first time, caches the panel and places it
 * in the drawer. Submitting a panel closes the drawer and calls a refresh method on the fragment.
 */
package com.cyveren.yunclient.ui.activity.renzi.personnel_statistics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.Datas;
import com.cyveren.yunclient.entity.renzi.Filter;
import com.cyveren.yunclient.entity.renzi.Statistic;
import com.cyveren.yunclient.entity.renzi.StatisticDepart;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.view.renzi.HomeMenuView;
import com.cyveren.yunclient.ui.view.renzi.StatisticFilterView1;
import com.cyveren.yunclient.ui.view.renzi.StatisticFilterView2;
import com.cyveren.yunclient.ui.view.renzi.StatisticFilterView3;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles both the tab clicks and the filter-header clicks coming from FragmentStatisticR.
 */
public class MainPersonStatisticActivity extends BaseActivity implements HomeMenuView.OnMenuClickLisenter, FragmentStatisticR.ClickListener {
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main_person_statistic);
    }

    @Override
    public int setStatusbarColor() {
        return R.color.white;
    }

    /**
     * Each tag serves both as the value of mCurrentIndex and as the FragmentManager tag of its
     * fragment.
     */
    private static final String TAG1 = "1";
    private static final String TAG2 = "2";

    private String mCurrentIndex = TAG1;
    /**
     * Both fragments stay null until their tab is first shown, and the filter handlers return
     * early while mFragmentStatisticR is null.
     */
    FragmentStatisticL mFragmentStatisticL;
    FragmentStatisticR mFragmentStatisticR;

    @BindView(R.id.tab1)
    HomeMenuView mTab1;
    @BindView(R.id.tab2)
    HomeMenuView mTab2;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("人事统计");
        mTab1.setOnMenuClickLisenter(this);
        mTab2.setOnMenuClickLisenter(this);
        // On recreation, fragments already held by the FragmentManager are found by tag instead of
        // being added again; a tab that was never opened stays null and is created on its first
        // show.
        if (savedInstanceState != null) {
            mCurrentIndex = savedInstanceState.getString("index");
            FragmentManager fm = getSupportFragmentManager();
            mFragmentStatisticL = (FragmentStatisticL) fm.findFragmentByTag(TAG1);
            mFragmentStatisticR = (FragmentStatisticR) fm.findFragmentByTag(TAG2);
            showFragment(mCurrentIndex);
        } else {
            showFragment(TAG1);
            setBottomTab();
        }
        // The right drawer is locked closed so it cannot be swiped open; only openMenu opens it,
        // and the drawer listener below handles locking and unlocking.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mDrawerLayout.addDrawerListener(mSimpleDrawerListener);
    }

    /**
     * For example, the first tap on tab 2 finds mFragmentStatisticR null, creates it, registers
     * this activity as its listener, adds it under tag "2", hides the left fragment, shows the new
     * one and marks tab 2 as selected.
     */
    public void showFragment(String tag) {
        mCurrentIndex = tag;
        switch (tag) {
            case TAG1:
                if (mFragmentStatisticL == null) {
                    mFragmentStatisticL = new FragmentStatisticL();
                    addFragment(mFragmentStatisticL, R.id.fragment_content, TAG1);
                    showFragment(mFragmentStatisticL);
                } else {
                    showFragment(mFragmentStatisticL);
                }
                break;

            case TAG2:
                if (mFragmentStatisticR == null) {
                    mFragmentStatisticR = new FragmentStatisticR();
                    mFragmentStatisticR.setClickListener(this);
                    addFragment(mFragmentStatisticR, R.id.fragment_content, TAG2);
                    showFragment(mFragmentStatisticR);
                } else {
                    showFragment(mFragmentStatisticR);
                }
                break;
        }
        setBottomTab();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The tag is written before the super call and read back in initData under the key
        // "index".
        outState.putString("index", mCurrentIndex);
        super.onSaveInstanceState(outState);
    }


    public void setBottomTab() {
        // Exactly one tab is marked selected, based on mCurrentIndex; onMenuClick reads this to
        // ignore taps on the tab that is already showing.
        mTab1.setSelected(mCurrentIndex.equals(TAG1));
        mTab2.setSelected(mCurrentIndex.equals(TAG2));
    }

    //fragment切换
    public void showFragment(Fragment f) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // Every fragment that exists is hidden first, so exactly one is visible afterwards;
        // commitAllowingStateLoss lets the switch commit even after the state has been saved,
        // though the change can be lost if the activity is recreated.
        if (mFragmentStatisticL != null) ft.hide(mFragmentStatisticL);
        if (mFragmentStatisticR != null) ft.hide(mFragmentStatisticR);
        ft.show(f);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onMenuClick(HomeMenuView homeMenuView) {
        switch (homeMenuView.getId()) {
            case R.id.tab1:
                // A tap on the tab that is already selected does nothing.
                if (!mTab1.isSelected()) showFragment(TAG1);
                break;
            case R.id.tab2:
                if (!mTab2.isSelected()) showFragment(TAG2);
                break;
        }
    }

    @BindView(R.id.navigation_view)
    LinearLayout mNavView;
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;

    /**
     * Each panel is built once and reused; mFilterViewCenter is dropped when the department
     * changes so that the position list is loaded again for the new department.
     */
    private StatisticFilterView1 mFilterView1;
    private StatisticFilterView2 mFilterViewCenter;
    private StatisticFilterView2 mFilterViewRight;
    private StatisticFilterView3 mFilterView3;

    /**
     * While the drawer is open it is unlocked so it can be closed by swipe or scrim, and it is
     * locked closed again once it shuts; making the panel clickable stops taps from reaching the
     * content beneath it.
     */
    private DrawerLayout.SimpleDrawerListener mSimpleDrawerListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerOpened(View drawerView) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
            drawerView.setClickable(true);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            super.onDrawerClosed(drawerView);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The drawer listener is removed so the drawer stops referring to this activity once it is
        // destroyed.
        mDrawerLayout.removeDrawerListener(mSimpleDrawerListener);
    }

    public void closeMenu() {
        mDrawerLayout.closeDrawer(GravityCompat.END);
    }

    /**
     * The drawer holds only one panel at a time: any previous child is removed before the new one
     * is added, and the drawer opens 200 ms later through postDelayed.
     */
    public void openMenu(View view) {
        if (mNavView.getChildCount() != 0) {
            mNavView.removeAllViews();
        }
        mNavView.addView(view);
        mDrawerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDrawerLayout.openDrawer(GravityCompat.END);
            }
        }, 200);
    }

    @Override
    public void clickFilter1() {
        if (mFragmentStatisticR == null) return;
        if (mFilterView1 == null) {
            // The department list is fetched only when no panel is cached; if the request fails,
            // nothing is stored, so the next tap tries again.
            ApiClient.getApis_Renzi().getStatisticFilterDepartment(AppContext.getInstance().getCid())
                    .enqueue(new MyCallback<List<StatisticDepart>>() {
                        @Override
                        public void onSuccess(List<StatisticDepart> list, String message) {
                            // The panel receives the fragment's first header text view, where the
                            // chosen department is shown.
                            mFilterView1 = new StatisticFilterView1(mContext, mFragmentStatisticR.getTextView1(), list);
                            mFilterView1.setClickListener(new StatisticFilterView1.ClickListener() {
                                @Override
                                public void clickBack() {
                                    closeMenu();
                                }

                                @Override
                                public void submit(String depId) {
                                    closeMenu();
                                    // A new department resets the position header text, sends "0"
                                    // as postId, and discards the cached position panel.
                                    mFragmentStatisticR.getTextView2().setText("职位");
                                    mFragmentStatisticR.refreshDepart(depId, "0");

                                    //同时更新下级分类
                                    mFilterViewCenter = null;
                                }
                            });
                            openMenu(mFilterView1);
                        }

                        @Override
                        public void onFailure(int errCode,String error) {
                            showRequestError(errCode, error);
                        }
                    });
        } else {
            openMenu(mFilterView1);
        }
    }


    @Override
    public void clickFilter2() {
        if (mFragmentStatisticR == null) return;
        // An empty department filter is sent as "0" when the positions are requested.
        String did = TextUtils.isEmpty(mFragmentStatisticR.getFilterDid()) ? "0" : mFragmentStatisticR.getFilterDid();
        if (mFilterViewCenter == null) {
            ApiClient.getApis_Renzi().getStatisticFilterJob(AppContext.getInstance().getCid(), did)
                    .enqueue(new MyCallback<List<Statistic>>() {
                        @Override
                        public void onSuccess(List<Statistic> list, String message) {
                            // Each Statistic becomes an unselected Filter made from its post id
                            // and post name; a null or empty list gives a panel with no choices.
                            List<Filter> filterList = new ArrayList<>();
                            if (list != null && list.size() > 0) {
                                for (Statistic statistic : list)
                                    filterList.add(new Filter(statistic.getPost_id(), statistic.getPost_name(), false));
                            }
                            mFilterViewCenter = new StatisticFilterView2(mContext, mFragmentStatisticR.getTextView2(), "职位", filterList);
                            mFilterViewCenter.setClickListener(new StatisticFilterView2.ClickListener() {
                                @Override
                                public void clickBack() {
                                    closeMenu();
                                }

                                @Override
                                public void submit(int position) {
                                    closeMenu();
                                    mFragmentStatisticR.refreshJob(position + "");
                                }
                            });
                            openMenu(mFilterViewCenter);
                        }

                        @Override
                        public void onFailure(int errCode,String error) {
                            showRequestError(errCode, error);
                        }
                    });
        } else {
            openMenu(mFilterViewCenter);
        }
    }

    @Override
    public void clickFilter3() {
        if (mFragmentStatisticR == null) return;
        if (mFilterViewRight == null) {
            // The employment-type choices come from Datas, so this panel is built locally without
            // any request.
            mFilterViewRight = new StatisticFilterView2(mContext, mFragmentStatisticR.getTextView3(), "用工形式", Datas.getStatisticFilter3());
            mFilterViewRight.setClickListener(new StatisticFilterView2.ClickListener() {
                @Override
                public void clickBack() {
                    closeMenu();
                }

                @Override
                public void submit(int position) {
                    closeMenu();
                    // The chosen position in the list is passed to the fragment as a string.
                    mFragmentStatisticR.refreshJobProperty(position + "");
                }
            });
        }
        openMenu(mFilterViewRight);
    }

    @Override
    public void clickFilter4() {
        if (mFragmentStatisticR == null) return;
        if (mFilterView3 == null) {
            // This panel collects seven values, and its submit passes them all to
            // FragmentStatisticR.refresh in a single call.
            mFilterView3 = new StatisticFilterView3(mContext);
            mFilterView3.setClickListener(new StatisticFilterView3.ClickListener() {
                @Override
                public void clickBack() {
                    closeMenu();
                }

                @Override
                public void submit(String workStatus, String empStatus, String timeRu, String timeLi,
                                   String marriage, String education, String sex) {
                    closeMenu();
                    mFragmentStatisticR.refresh(workStatus, empStatus, timeRu, timeLi, marriage, education, sex);
                }
            });
        }
        openMenu(mFilterView3);
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open filter drawer; only when no drawer is open does the default
        // back handling run.
        if (mDrawerLayout != null) {
            if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) closeMenu();
            else super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
