/*
 * Shows the user's fulidou balance and four tabs of detail records, and keeps both in step with
 * the server. initData registers for EventBus events, shows the cached balance from AppContext and
 * hooks up pull-to-refresh. Each onResume, pull-to-refresh or EventId 88 calls getFuLidou, which
 * fetches the details, updates the balance text and the shared UserInfo, then builds the tab pager
 * on the first success or refreshes the existing fragments afterwards. The EventBus registration
 * must be undone in onDestroy.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.Fulidou;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.others.WebActivity;
import com.cyveren.yunclient.ui.adapter.SimplePagerAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FulidouActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    SlidingTabLayout mSlidingTabLayout;
    ViewPager mViewpager;
    TextView mMoneyFulidou;
    SwipeRefreshLayout mSwipeRefresh;
    private SimplePagerAdapter mSimplePagerAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Handed to ReturnFragment and OverdueFragment when the pager is first built; nothing in this
     * class adds items to them.
     */
    private List<Fulidou.FulidouBean> modelDetaiReturn = new ArrayList<>();//福利豆 退还明细
    private List<Fulidou.FulidouBean> modelDetaiExpire = new ArrayList<>();

    /**
     * These four are assigned only when the adapter is first built, and the refresh branch in
     * getFuLidou relies on them being non-null after that.
     */
    private FragmentFulidou fragment1;//福利豆 发放明细
    private FragmentFulidou fragment2;//福利豆 支出明细
    private ReturnFragment fragment3;//福利豆 退还明细
    private OverdueFragment fragment4;//福利豆 过期明细
    TextView tv_rule;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_fulidou);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Needed for close() to receive EventId posts; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initTitle("福利豆");

        // Shows the locally cached balance at once, so the screen has a number before the network
        // result replaces it.
        mMoneyFulidou.setText(CommonUtil.formatDoule(AppContext.getInstance().getUserInfo().getFulidou()));

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.theme_color));

        mMoneyFulidou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebActivity.class);
                // Opens the web view with the current user id appended as the uid query parameter.
                intent.putExtra("url", "http://www.portal-host.example:7070/compReg/index.html#/wquota?uid=" + getUid());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        // Fetching here reloads the data every time the screen comes back to the front, such as
        // after returning from the exchange or rule screens.
        super.onResume();
        getFuLidou();
    }

    //点击
    public void duihuan(View view) {
        switch (view.getId()) {
            case R.id.duihuan:
                gotoActivity(FulidouExchangeActivity.class);
                break;
            case R.id.tv_rule: {
                gotoActivity(FulidouRuleActivity.class);
            }
            break;
        }
    }

    /**
     * When called from pull-to-refresh, the swipe spinner is stopped and no dialog is shown;
     * otherwise the loading dialog covers the request.
     */
    public void getFuLidou() {
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        } else
            showLoadingDialog();

        ApiClient.getApis1_3().getWquotaDetail().enqueue(new MyCallback<Fulidou>() {
            @Override
            public void onSuccess(Fulidou fulidou, String msg) {
                try {
                    //---福利豆数字
                    mMoneyFulidou.setText(CommonUtil.formatDoule(fulidou.getSum()));
                    //---福利豆数字（本地的紧跟着更新）
                    UserInfo userInfo = AppContext.getInstance().getUserInfo();
                    // Writes the new sum back into the shared UserInfo so other screens reading
                    // AppContext see the updated balance.
                    userInfo.setFulidou(fulidou.getSum());
                    AppContext.getInstance().setUserInfo(userInfo);

                    // A null adapter means this is the first successful load, so the fragments are
                    // created with the server lists; an offscreen limit of 4 keeps all four pages
                    // alive so later refresh calls reach them.
                    if (mSimplePagerAdapter == null) {
                        mFragments.clear();
                        mFragments.add(fragment1 = FragmentFulidou.newInstance(1, fulidou.getWquota_detail()));//发放明细
                        mFragments.add(fragment2 = FragmentFulidou.newInstance(2, fulidou.getWquota_use()));//支出明细
                        mFragments.add(fragment3 = ReturnFragment.newInstance(3, modelDetaiReturn));//退还明细
                        mFragments.add(fragment4 = OverdueFragment.newInstance(4, modelDetaiExpire));//过期明细
                        mSimplePagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), mFragments, new String[]{"发放明细", "支出明细", "退还明细", "过期明细"});
                        mViewpager.setAdapter(mSimplePagerAdapter);
                        mViewpager.setOffscreenPageLimit(4);
                        mSlidingTabLayout.setViewPager(mViewpager);

                    } else {
                        // Later loads push the new lists into the existing fragments instead of
                        // rebuilding the adapter.
                        fragment1.refresh(fulidou.getWquota_detail());
                        fragment2.refresh(fulidou.getWquota_use());
                        fragment3.refresh();
                        fragment4.refresh();
                    }
                } catch (Exception e) {

                } finally {
                    // Runs even when updating the views throws, so the loading dialog never stays
                    // up after a successful response.
                    dismissLoadingDialog();
                }


            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(EventId eventId) {
        if (eventId.getId() == 88) {
            getFuLidou();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The fetch starts 500 ms after the pull gesture; getFuLidou then finds the spinner
        // running and stops it instead of showing a dialog.
        new Handler().postDelayed(this::getFuLidou, 500);
    }
}
