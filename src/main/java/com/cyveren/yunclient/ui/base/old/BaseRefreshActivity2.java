/*
 * Abstract activity base that wires the SpringView with id springView to pull-down refresh and
 * pull-up load-more, and both paths end in the subclass's getData. Refresh resets the inherited
 * currentPage to 1 and load-more increments it. The spring animation is stopped whenever the base
 * class reports a request error or dismisses its loading dialog, so a refresh or load always ends
 * one way or the other.
 */
package com.cyveren.yunclient.ui.base.old;

import android.os.Handler;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.widget.springview.container.DefaultFooter;
import com.cyveren.yunclient.widget.springview.container.DefaultHeader;
import com.cyveren.yunclient.widget.springview.widget.SpringView;

public abstract class BaseRefreshActivity2 extends BaseActivity implements SpringView.OnFreshListener {

    private SpringView mSpringView;

    @Override
    protected void initView() {
        mSpringView =  findViewById(R.id.springView);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new DefaultHeader(mContext));//添加头部
        mSpringView.setFooter(new DefaultFooter(mContext));//添加底部
        mSpringView.setListener(this);
    }

    @Override
    public void showRequestError(int codeUrl, String errorMsg) {
        super.showRequestError(codeUrl, errorMsg);
        mSpringView.onFinishFreshAndLoad();
    }


    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        mSpringView.onFinishFreshAndLoad();
    }

    //实现加载更多和刷新监听
    @Override
    public void onRefresh() {
        currentPage = 1;
        // The Handler is tied to the calling thread's looper, so getData runs on that thread 500
        // ms after the pull.
        new Handler().postDelayed(this::getData, 500);
    }

    @Override
    public void onLoadmore() {
        // Unlike refresh, load-more fetches at once: page 3 becomes 4 before getData reads it.
        currentPage++;
        getData();
    }

    protected abstract void getData();
}
