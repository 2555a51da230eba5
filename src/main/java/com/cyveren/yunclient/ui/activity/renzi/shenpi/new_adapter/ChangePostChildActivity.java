/*
 * Shows two lists of ChangePostBean items handed over in the launching Intent. The "child" extra
 * goes to the upper recycler through NewRecyclerAdapter, and the "tChild" extra goes to the lower
 * one through NewRecyclerChildAdapter. initData finds the recyclers, sets the title and status
 * bar, then calls setData. setData switches between the empty placeholder and the scrolling
 * content before attaching both adapters, and wires each adapter's scroll callback to
 * scrollToPosition on its own recycler.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi.new_adapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.renzi.PersonalInfoBean;
import com.cyveren.yunclient.entity.shenpi.ChangePostBean;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.StatusbarColorUtils;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

import java.util.List;

public class ChangePostChildActivity extends BaseActivity {


    NoScrollRecyclerView mRecyclerView;
    NoScrollRecyclerView mRecyclerViewChild;

    private NewRecyclerAdapter mAdapter;
    private NewRecyclerChildAdapter mAdapterChild;//子列表
    private List<PersonalInfoBean.DataBean> tDatabean;
    List<ChangePostBean> children;
    List<ChangePostBean> tChildren;
    /**
     * ll_no_post and scroll are assigned only by ChangePostChildActivity_ViewBinding, so that
     * binding must have run before setData uses them.
     */
    LinearLayout ll_no_post;
    ScrollView scroll;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_change_post_child);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mRecyclerView = findViewById(R.id.recycle_view);
        mRecyclerViewChild = findViewById(R.id.recycle_view_child);
        initTitle("调岗申请");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusbarColorUtils.setStatusBarDarkIcon(this, getResources().getColor(R.color.black));
        setData();
    }

    private void setData() {
        // Both extras are expected to be present, since size() is called on each right away.
        children = (List<ChangePostBean>) getIntent().getSerializableExtra("child");
        tChildren = (List<ChangePostBean>) getIntent().getSerializableExtra("tChild");
        // The placeholder replaces the content only when both lists are empty. With child empty
        // and tChild holding three items, the scroll view stays visible and the upper recycler
        // simply shows no rows.
        if(children.size()==0&&tChildren.size()==0){
            ll_no_post.setVisibility(View.VISIBLE);
            scroll.setVisibility(View.GONE);
        }else {
            ll_no_post.setVisibility(View.GONE);
            scroll.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewRecyclerAdapter(this, children);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnScrollListener(new NewRecyclerAdapter.OnScrollListener() {
            @Override
            public void scrollTo(int position) {
                mRecyclerView.scrollToPosition(position);
            }
        });
        mRecyclerViewChild.setLayoutManager(new LinearLayoutManager(this));
        mAdapterChild = new NewRecyclerChildAdapter(this, tChildren);
        mRecyclerViewChild.setAdapter(mAdapterChild);
        mAdapterChild.setOnScrollListener(new NewRecyclerChildAdapter.OnScrollListener() {
            @Override
            public void scrollTo(int position) {
                mRecyclerViewChild.scrollToPosition(position);
            }
        });
    }

}
