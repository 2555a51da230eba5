/*
 * Shows a single list of ChangePostBean items from the launching Intent's "child" extra, with a
 * placeholder when the list is empty. The list is displayed in a RecyclerView driven by
 * LastRecyclerChildAdapter. initData sets the title and status bar and then calls setData. setData
 * chooses the visible view, attaches the adapter and routes its scroll callback to
 * scrollToPosition.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi.new_adapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.renzi.PersonalInfoBean;
import com.cyveren.yunclient.entity.shenpi.ChangePostBean;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.StatusbarColorUtils;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

import java.util.List;

public class LastChangePostChildActivity extends BaseActivity{

  /**
   * mRecyclerView and ll_no_post are assigned only by LastChangePostChildActivity_ViewBinding,
   * which must have run before setData.
   */
  RecyclerView mRecyclerView;

  private LastRecyclerChildAdapter mAdapter;
  private NewRecyclerChildAdapter mAdapterChild;//子列表
  private List<PersonalInfoBean.DataBean> tDatabean;
  List<ChangePostBean> children;
  LinearLayout ll_no_post;
  @Override
  protected void setContentView() {
    setContentView(R.layout.activity_change_post_last);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    initTitle("调岗申请");
    StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
    StatusbarColorUtils.setStatusBarDarkIcon(this, getResources().getColor(R.color.black));
    setData();
  }

  private void setData() {
    children = (List<ChangePostBean>) getIntent().getSerializableExtra("child");
    // Unlike the two-list screen, the recycler itself is hidden here rather than a surrounding
    // scroll view. The extra must be present, since size() is called on it directly.
    if(children.size()==0){
      mRecyclerView.setVisibility(View.GONE);
      ll_no_post.setVisibility(View.VISIBLE);
    }else {
      mRecyclerView.setVisibility(View.VISIBLE);
      ll_no_post.setVisibility(View.GONE);

    }
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new LastRecyclerChildAdapter(this, children);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnScrollListener(new LastRecyclerChildAdapter.OnScrollListener() {
      @Override
      public void scrollTo(int position) {
        mRecyclerView.scrollToPosition(position);
      }
    });
  }

}
