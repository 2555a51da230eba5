/*
 * Hosts two statistics fragments in one container, switched by two bottom tabs, and a right-hand
 * drawer whose content is swapped for whichever filter panel was requested. A tab change goes
 * through showFragment(String), which records the index, sets the search status string, creates
 * the fragment on first use, hides the other fragment and updates the tab selection. Each fragment
 * calls back into a clickFilter method, which builds or reuses a panel (fetching department or job
 * lists from the server where needed) and puts it in the drawer through openMenu. The panel's
 * submit closes the drawer and passes the chosen value to one of the fragment's refresh methods.
 * The current tab survives recreation through onSaveInstanceState and the fragment tags.
 */
package com.cyveren.yunclient.ui.activity.renzi.personnel_statistics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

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
import com.cyveren.yunclient.ui.view.renzi.calendar.StatisticFilterView4;

import java.util.ArrayList;
import java.util.List;

/**
 * clickFilter1 to clickFilter4 serve FragmentStatisticR, and clickFilter11 to clickFilter14 serve
 * FragmentStatisticCenter.
 */
public class RosterActivity extends BaseActivity implements HomeMenuView.OnMenuClickLisenter,
        FragmentStatisticR.ClickListener, FragmentStatisticCenter.ClickListener {

    /**
     * Each tag is used both as a fragment-manager tag and as a value of mCurrentIndex, so one
     * string selects a tab and also finds its fragment after recreation.
     */
    private static final String TAG1 = "1";
    private static final String TAG2 = "2";

    /**
     * Package-private so RosterActivity_ViewBinding can assign it from the layout; the same holds
     * for mTab2, mDrawerLayout and mNavView.
     */
    HomeMenuView mTab1;
    HomeMenuView mTab2;
    /**
     * Set only by showFragment(String) and by the saved bundle in initData, and read by
     * setBottomTab.
     */
    private String mCurrentIndex = TAG1;

    /**
     * Created lazily by showFragment or recovered by tag on restore. The filter callbacks ignore
     * taps while it is null.
     */
    FragmentStatisticR mFragmentStatisticR;
    FragmentStatisticCenter mFragmentStatisticL;
    DrawerLayout mDrawerLayout;
    LinearLayout mNavView;

    /**
     * Filter panels are cached after they are first built, so reopening one keeps its state. A
     * null field means the next tap builds the panel again, fetching it from the server where
     * needed.
     */
    private StatisticFilterView1 mFilterView1;
    private StatisticFilterView1 mFilterView11;
    /**
     * Set back to null after a department submit, so the job list is fetched again for the new
     * department.
     */
    private StatisticFilterView2 mFilterViewCenter;
    private StatisticFilterView4 mFilterView4;
    private StatisticFilterView3 mFilterView3;
    private StatisticFilterView2 mFilterViewRight;
    /**
     * The drawer starts locked closed, so an edge swipe cannot open it. While it is open it is
     * unlocked so the user can swipe it shut, and it is locked again on close.
     */
    private DrawerLayout.SimpleDrawerListener mSimpleDrawerListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerOpened(View drawerView) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            // Makes the panel consume taps so they do not fall through to the fragment under the
            // drawer.
            drawerView.setClickable(true);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            // This overload takes no gravity, so it applies to every drawer in the layout.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            super.onDrawerClosed(drawerView);
        }
    };


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_roster);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTab1.setOnMenuClickLisenter(this);
        mTab2.setOnMenuClickLisenter(this);
        // After recreation the fragments are looked up by tag. showFragment creates a fragment
        // only when its field is null, so a recovered fragment is reused rather than added a
        // second time.
        if (savedInstanceState != null) {
            mCurrentIndex = savedInstanceState.getString("index");
            FragmentManager fragmentManager = getSupportFragmentManager();
            mFragmentStatisticL = (FragmentStatisticCenter) fragmentManager.findFragmentByTag(TAG1);
            mFragmentStatisticR = (FragmentStatisticR) fragmentManager.findFragmentByTag(TAG2);
            showFragment(mCurrentIndex);
        } else {
            // A first launch always opens the TAG1 tab.
            showFragment(TAG1);
            setBottomTab();
        }
        // Locks only the end-side drawer, which is the one openMenu and closeMenu drive.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        mDrawerLayout.addDrawerListener(mSimpleDrawerListener);
    }

    /**
     * Example: the first tap on tab2 sets mCurrentIndex to "2" and status to "5". It creates
     * FragmentStatisticR with this activity as its listener, adds it under tag "2", hides the
     * center fragment and shows the new one, then marks tab2 selected. An index other than "1" or
     * "2" changes neither the fragment nor the status but still updates the tabs.
     */
    public void showFragment(String index) {
        mCurrentIndex = index;
        switch (index) {
            case TAG1:
                // status is what bindClick hands to SearchStatisticActivity, so the search screen
                // gets the value for the visible tab.
                status = "1,2,3,4,6,7";
                if (mFragmentStatisticL == null) {
                    mFragmentStatisticL = new FragmentStatisticCenter();
                    mFragmentStatisticL.setClickListenerC(this);
                    // The tag given here is the one initData looks up after recreation.
                    addFragment(mFragmentStatisticL, R.id.fragment_content, TAG1);
                    showFragment(mFragmentStatisticL);
                } else {
                    showFragment(mFragmentStatisticL);
                }
                break;

            case TAG2:
                status = "5";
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
        // Saved so initData can select the same tab again after the activity is recreated.
        outState.putString("index", mCurrentIndex);
        super.onSaveInstanceState(outState);
    }

    public void setBottomTab() {
        // When mCurrentIndex is TAG1 or TAG2, exactly one tab is selected. onMenuClick reads this
        // selection to skip taps on the current tab.
        mTab1.setSelected(mCurrentIndex.equals(TAG1));
        mTab2.setSelected(mCurrentIndex.equals(TAG2));

    }

    /**
     * Hides every fragment that exists and shows the requested one, so at most one is visible in
     * the container at a time.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mFragmentStatisticL != null) {
            ft.hide(mFragmentStatisticL);
        }
        if (mFragmentStatisticR != null) {
            ft.hide(mFragmentStatisticR);
        }
        ft.show(fragment);
        // commitAllowingStateLoss does not throw the IllegalStateException a plain commit raises
        // after state has been saved. The cost is that this change can be lost if the activity is
        // then destroyed and restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onMenuClick(HomeMenuView menu) {
        // Both branches ignore a tap on the tab that is already selected, so no fragment
        // transaction runs for it.
        switch (menu.getId()) {
            case R.id.tab1:
                if (!mTab1.isSelected()) {
                    showFragment(TAG1);
                }
                break;
            case R.id.tab2:
                if (mTab2.isSelected()) {
                    return;
                }
                showFragment(TAG2);
                break;
        }
    }

    /**
     * Starts with TAG1's value to match the tab shown on first launch. showFragment rewrites it on
     * each tab switch.
     */
    private String status = "1,2,3,4,6,7";

    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                Bundle bundle=new Bundle();
                // Handed over under the key "status" in the bundle passed to
                // SearchStatisticActivity.
                bundle.putString("status",status);
                gotoActivity(SearchStatisticActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed here to pair with the addDrawerListener call in initData.
        mDrawerLayout.removeDrawerListener(mSimpleDrawerListener);
    }

    //关闭侧滑菜单
    public void closeMenu() {
        mDrawerLayout.closeDrawer(Gravity.END);
    }

    //打开侧滑菜单
    public void openMenu(View view) {
        // A view can have only one parent, so the previous panel is removed before the new one is
        // added. This also lets a cached panel be added again after it was shown before.
        if (mNavView.getChildCount() != 0) {
            mNavView.removeAllViews();
        }
        mNavView.addView(view);

        // Opening is posted 200 ms later on the drawer. A closeDrawer call made in between does
        // not cancel this runnable.
        mDrawerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDrawerLayout.openDrawer(Gravity.END);
            }
        }, 200);

    }

    @Override
    public void clickFilter1() {
        // Until FragmentStatisticR exists there is no text view to bind the panel to, so the tap
        // does nothing.
        if (mFragmentStatisticR == null) {
            return;
        }
        // mFilterView1 drives only the R fragment's text view and refresh. clickFilter11 keeps its
        // own panel.
        if (mFilterView1 == null) {
            // The panel is stored only when the request succeeds. After a failure the field stays
            // null, and the next tap sends the request again.
            ApiClient.getApis_Renzi().getStatisticFilterDepartment(AppContext.getInstance().getCid())
                    .enqueue(new MyCallback<List<StatisticDepart>>() {
                        @Override
                        public void onSuccess(List<StatisticDepart> data, String tag) {
                            mFilterView1 = new StatisticFilterView1(mContext, mFragmentStatisticR.getTextView1(), data);
                            mFilterView1.setClickListener(new StatisticFilterView1.ClickListener() {
                                @Override
                                public void clickBack() {
                                    closeMenu();
                                }

                                @Override
                                public void submit(String d_id) {
                                    closeMenu();
                                    // A new department makes the job choice stale, so the job
                                    // label is reset, the fragment reloads with job "0", and the
                                    // cached job panel is dropped so that clickFilter2 fetches
                                    // jobs for the new department.
                                    mFragmentStatisticR.getTextView2().setText("职位");
                                    mFragmentStatisticR.refreshDepart(d_id, "0");
                                    mFilterViewCenter = null;
                                }
                            });
                            openMenu(mFilterView1);
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            showRequestError(errorCode, msg);
                        }
                    });
        } else {
            openMenu(mFilterView1);
        }

    }

    @Override
    public void clickFilter2() {
        if (mFragmentStatisticR == null) {
            return;
        }
        // Falls back to "0" when the fragment has no department filter yet, for example before any
        // department submit.
        String departmartId = TextUtils.isEmpty(mFragmentStatisticR.getFilterDid()) ?
                "0" : mFragmentStatisticR.getFilterDid();
        if (mFilterViewCenter == null) {
            ApiClient.getApis_Renzi().getStatisticFilterJob(AppContext.getInstance().getCid(), departmartId)
                    .enqueue(new MyCallback<List<Statistic>>() {
                        @Override
                        public void onSuccess(List<Statistic> data, String tag) {

                            // Each post becomes an unselected Filter holding its id and name. A
                            // null or empty response gives an empty list, and the panel still
                            // opens.
                            List<Filter> list = new ArrayList<>();
                            if (data != null && data.size() > 0) {
                                for (Statistic statistic : data) {
                                    list.add(new Filter(statistic.getPost_id(), statistic.getPost_name(), false));
                                }
                            }
                            mFilterViewCenter = new StatisticFilterView2(mContext,
                                    mFragmentStatisticR.getTextView2(), "职位", list);
                            mFilterViewCenter.setClickListener(new StatisticFilterView2.ClickListener() {
                                @Override
                                public void clickBack() {
                                    closeMenu();
                                }

                                @Override
                                public void submit(int position) {
                                    closeMenu();
                                    // The list position is passed as text; for example, the third
                                    // entry sends "2".
                                    mFragmentStatisticR.refreshJob(position + "");
                                }
                            });
                            openMenu(mFilterViewCenter);
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            showRequestError(errorCode, msg);
                        }
                    });
        } else {
            openMenu(mFilterViewCenter);
        }
    }

    @Override
    public void clickFilter3() {
        if (mFragmentStatisticR == null) {
            return;
        }
        if (mFilterViewRight == null) {
            // Built once from Datas.getStatisticFilter3 with no server call, then reused.
            mFilterViewRight = new StatisticFilterView2(mContext,
                    mFragmentStatisticR.getTextView3(), "用工形式", Datas.getStatisticFilter3());
            mFilterViewRight.setClickListener(new StatisticFilterView2.ClickListener() {
                @Override
                public void clickBack() {
                    closeMenu();
                }

                @Override
                public void submit(int position) {
                    closeMenu();
                    // Sends the chosen option's position as text.
                    mFragmentStatisticR.refreshJobProperty(position + "");
                }
            });
        }
        openMenu(mFilterViewRight);
    }

    @Override
    public void clickFilter4() {
        if (mFragmentStatisticR == null) {
            return;
        }
        if (mFilterView4 == null) {
            // A panel with no server data; its seven submitted values go unchanged to
            // FragmentStatisticR.refresh.
            mFilterView4 = new StatisticFilterView4(mContext);
            mFilterView4.setClickListener(new StatisticFilterView4.ClickListener() {
                @Override
                public void clickBack() {
                    closeMenu();
                }

                @Override
                public void submit(String wages, String ageFrom, String ageTo, String sex, String hireTimeFrom, String hireTimeTo, String profession) {
                    closeMenu();
                    mFragmentStatisticR.refresh(wages, ageFrom, ageTo, sex, hireTimeFrom, hireTimeTo, profession);
                }
            });
        }
        openMenu(mFilterView4);
    }

    @Override
    public void clickFilter11() {
        // Works like clickFilter1, but for FragmentStatisticCenter and its own cached department
        // panel.
        if (mFragmentStatisticL == null) {
            return;
        }
        if (mFilterView11 == null) {
            ApiClient.getApis_Renzi().getStatisticFilterDepartment(AppContext.getInstance().getCid())
                    .enqueue(new MyCallback<List<StatisticDepart>>() {
                        @Override
                        public void onSuccess(List<StatisticDepart> data, String tag) {
                            mFilterView11 = new StatisticFilterView1(mContext, mFragmentStatisticL.getTextView1(), data);
                            mFilterView11.setClickListener(new StatisticFilterView1.ClickListener() {
                                @Override
                                public void clickBack() {
                                    closeMenu();
                                }

                                @Override
                                public void submit(String d_id) {
                                    closeMenu();
                                    // The same reset as in clickFilter1: the job label, job "0",
                                    // and the cached job panel are cleared.
                                    mFragmentStatisticL.getTextView2().setText("职位");
                                    mFragmentStatisticL.refreshDepart(d_id, "0");
                                    mFilterViewCenter = null;
                                }
                            });
                            openMenu(mFilterView11);
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            showRequestError(errorCode, msg);
                        }
                    });
        } else {
            openMenu(mFilterView11);
        }
    }

    @Override
    public void clickFilter12() {
        if (mFragmentStatisticL == null) {
            return;
        }
        // Same "0" fallback as in clickFilter2, taken from the center fragment's department
        // filter.
        String departmartId = TextUtils.isEmpty(mFragmentStatisticL.getFilterDid()) ?
                "0" : mFragmentStatisticL.getFilterDid();
        if (mFilterViewCenter == null) {
            ApiClient.getApis_Renzi().getStatisticFilterJob(AppContext.getInstance().getCid(), departmartId)
                    .enqueue(new MyCallback<List<Statistic>>() {
                        @Override
                        public void onSuccess(List<Statistic> data, String tag) {

                            List<Filter> list = new ArrayList<>();
                            if (data != null && data.size() > 0) {
                                for (Statistic statistic : data) {
                                    list.add(new Filter(statistic.getPost_id(), statistic.getPost_name(), false));
                                }
                            }
                            mFilterViewCenter = new StatisticFilterView2(mContext,
                                    mFragmentStatisticL.getTextView2(), "职位", list);
                            mFilterViewCenter.setClickListener(new StatisticFilterView2.ClickListener() {
                                @Override
                                public void clickBack() {
                                    closeMenu();
                                }

                                @Override
                                public void submit(int position) {
                                    closeMenu();
                                    // Sends the chosen position as text, as clickFilter2 does.
                                    mFragmentStatisticL.refreshJob(position + "");
                                }
                            });
                            openMenu(mFilterViewCenter);
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            showRequestError(errorCode, msg);
                        }
                    });
        } else {
            openMenu(mFilterViewCenter);
        }
    }

    @Override
    public void clickFilter13() {
        if (mFragmentStatisticL == null) {
            return;
        }
        if (mFilterViewRight == null) {
            mFilterViewRight = new StatisticFilterView2(mContext,
                    mFragmentStatisticL.getTextView3(), "用工形式", Datas.getStatisticFilter3());
            mFilterViewRight.setClickListener(new StatisticFilterView2.ClickListener() {
                @Override
                public void clickBack() {
                    closeMenu();
                }

                @Override
                public void submit(int position) {
                    closeMenu();
                    mFragmentStatisticL.refreshJobProperty(position + "");
                }
            });
        }
        openMenu(mFilterViewRight);
    }

    @Override
    public void clickFilter14() {
        if (mFragmentStatisticL == null) {
            return;
        }
        if (mFilterView3 == null) {
            // This fragment gets a StatisticFilterView3, while clickFilter4 uses
            // StatisticFilterView4 for the other fragment. Both submit the same seven values.
            mFilterView3 = new StatisticFilterView3(mContext);
            mFilterView3.setClickListener(new StatisticFilterView3.ClickListener() {
                @Override
                public void clickBack() {
                    closeMenu();
                }

                @Override
                public void submit(String wages, String ageFrom, String ageTo, String sex, String hireTimeFrom, String hireTimeTo, String profession) {
                    closeMenu();
                    mFragmentStatisticL.refresh(wages, ageFrom, ageTo, sex, hireTimeFrom, hireTimeTo, profession);
                }
            });
        }
        openMenu(mFilterView3);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter drawer. The usual back handling runs only when the
        // drawer is closed.
        if (mDrawerLayout != null&&mDrawerLayout.isDrawerOpen(Gravity.END)){
            closeMenu();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public int setStatusbarColor() {
        return R.color.white;
    }
}
