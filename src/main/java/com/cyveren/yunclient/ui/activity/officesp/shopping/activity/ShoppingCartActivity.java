/*
 * Hosts a shopping cart with two pages, personal and enterprise, held in a pager that the radio
 * group switches. Each page has its own edit button in the header. Tapping a button flips its
 * label between 编辑 and 完成 and posts the matching edit or complete event on the default EventBus.
 * The fragments call back through setStatus and setTwoStatus to put a label back to 编辑. The
 * EventBus registration made in initData is undone in onDestroy.
 */
package com.cyveren.yunclient.ui.activity.officesp.shopping.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.event.EventBean;
import com.cyveren.yunclient.base.event.RespCode;
import com.cyveren.yunclient.ui.activity.officesp.shopping.fragment.ShoppEnterpriseFragment;
import com.cyveren.yunclient.ui.activity.officesp.shopping.fragment.ShoppPersonFragment;
import com.cyveren.yunclient.ui.adapter.SimplePagerAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.widget.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCartActivity extends BaseActivity implements ShoppPersonFragment.OnUpdateStatusListener, ShoppEnterpriseFragment.OnUpdateStatusListener {
    public TextView mTvCompilePerson;
    public TextView mTvCompileEnter;
    private NoScrollViewPager viewpager;
    public RadioGroup radioGroup;
    /**
     * Kept as fields so the radio listener can refresh the page it switches to; initAdapter
     * assigns them before that listener is installed.
     */
    ShoppPersonFragment personFragment;
    ShoppEnterpriseFragment enterpriseFragment;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private SimplePagerAdapter mSimplePagerAdapter;//fragment管理界面切换

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_shopping_cart);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mTvCompilePerson = (TextView) findViewById(R.id.tv_compile_person);
        mTvCompileEnter = (TextView) findViewById(R.id.tv_compile_enter);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        viewpager = (NoScrollViewPager) findViewById(R.id.viewpager);
        // Starts in the person state to match page 0, which initAdapter selects: only the person
        // button shows, and both labels read 编辑.
        mTvCompilePerson.setVisibility(View.VISIBLE);
        mTvCompilePerson.setText("编辑");
        mTvCompileEnter.setVisibility(View.GONE);
        mTvCompileEnter.setText("编辑");
        // The label text is the only edit state. 编辑 means not editing, so a tap sends
        // ONE_SHOPPING_EDIT and shows 完成; the next tap sends ONE_SHOPPING_COMPLETE and shows 编辑
        // again. The check compares trimmed text, so any change to these label strings must be
        // made in every place that sets or compares them.
        mTvCompilePerson.setOnClickListener(v -> {
            if ("编辑".equals(mTvCompilePerson.getText().toString().trim())) {
                mTvCompilePerson.setText("完成");
                EventBus.getDefault().post(new EventBean(RespCode.ONE_SHOPPING_EDIT));
            } else {
                mTvCompilePerson.setText("编辑");
                EventBus.getDefault().post(new EventBean(RespCode.ONE_SHOPPING_COMPLETE));
            }
        });
        // Same toggle for the enterprise page, using the TWO_ event codes.
        mTvCompileEnter.setOnClickListener(v -> {
            if ("编辑".equals(mTvCompileEnter.getText().toString().trim())) {
                mTvCompileEnter.setText("完成");
                EventBus.getDefault().post(new EventBean(RespCode.TWO_SHOPPING_EDIT));
            } else {
                mTvCompileEnter.setText("编辑");
                EventBus.getDefault().post(new EventBean(RespCode.TWO_SHOPPING_COMPLETE));
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        // Existing fragment instances are kept, so repeated calls reuse them. Pages the system
        // restored after recreating the activity are the ones the pager shows, so they are taken.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShoppPersonFragment) personFragment = (ShoppPersonFragment) fragment;
            if (fragment instanceof ShoppEnterpriseFragment) enterpriseFragment = (ShoppEnterpriseFragment) fragment;
        }
        if (personFragment == null) {
            // The activity implements both fragments' OnUpdateStatusListener and is passed to each
            // constructor.
            personFragment = new ShoppPersonFragment(this);
        }
        if (enterpriseFragment == null) {
            enterpriseFragment = new ShoppEnterpriseFragment(this);
        }
        // Cleared first so repeated calls still leave exactly two pages. The order matches the
        // titles 个人 and 企业: index 0 is the person page and index 1 is the enterprise page.
        mFragments.clear();
        mFragments.add(personFragment);
        mFragments.add(enterpriseFragment);
        mSimplePagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), mFragments, new String[]{"个人", "企业"});
        viewpager.setAdapter(mSimplePagerAdapter);
        viewpager.setCurrentItem(0, true);
        setTextSize();
    }

    /**
     * RadioGroup监听器
     */
    private void setTextSize() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rb_a is treated as the enterprise page. Each switch also swaps
                // which edit button is visible and reloads that page's data.
                if (R.id.rb_a == checkedId) {
                    viewpager.setCurrentItem(0, true);
                    mTvCompilePerson.setVisibility(View.VISIBLE);
                    mTvCompileEnter.setVisibility(View.GONE);
                    personFragment.getData();
                } else {
                    viewpager.setCurrentItem(1, true);
                    mTvCompilePerson.setVisibility(View.GONE);
                    mTvCompileEnter.setVisibility(View.VISIBLE);
                    enterpriseFragment.initShoppingData();
                }
            }
        });
    }

    @Override
    public void setStatus() {
        mTvCompilePerson.setText("编辑");
    }

    @Override
    public void setTwoStatus() {
        mTvCompileEnter.setText("编辑");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean eventBean) {
    }
}
