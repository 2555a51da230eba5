/*
 * Shows the confirmation screen after a return request is submitted. initView reads an order
 * detail, two ids and an item position from the launching Intent, fills the three text views, and
 * asks the presenter to load the order for orderId. initData stores the loaded order when it is
 * delivered. A tap on the query view then opens the return-detail screen, using the type of the
 * order item at the stored position. The views and the click handler are wired up by
 * SubmitInfoActivity_ViewBinding.
 */
package com.cyveren.yunclient.ui.shop.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.mall.OrderDetailBean;
import com.cyveren.yunclient.ui.activity.mall.order.ShouhouActivity;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.OrderReturnInfoActivity;
import com.cyveren.yunclient.ui.mall_new.presenter.OrderInfoPresenter;
import com.cyveren.yunclient.ui.mall_new.view.OrderInfoView;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

@ActivityFragmentInject(contentViewId = R.layout.activity_submit_info)
public class SubmitInfoActivity extends BaseMvpActivity<OrderInfoPresenter> implements OrderInfoView {
    /**
     * These three views are assigned by SubmitInfoActivity_ViewBinding, so they are null until
     * binding has run.
     */
    TextView mTvApply;
    TextView mTvContact;
    TextView mTvPhone;
    private OrderDetailBean detailBean;
    private OrderDetailBean orderBean;
    private String id;
    private String orderId;
    private int position;

    @Override
    protected OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("提交成功");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // The Intent must carry a serialized OrderDetailBean under "bean", because its address
        // name and phone are read below without a null check.
        detailBean = (OrderDetailBean) getIntent().getSerializableExtra("bean");
        id = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("orderId");
        // If "position" is absent, the default of 0 selects the first order item in
        // startOrderInfo.
        position = getIntent().getIntExtra("position", 0);
        mTvApply.setText("退货");
        mTvContact.setText(detailBean.getAddressName());
        mTvPhone.setText(detailBean.getPhone());
        // The result is only kept once initData receives it, and startOrderInfo depends on that.
        presenter.getOrderList(orderId);
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void CancelOrder() {

    }

    @Override
    public void initConfirm(String result) {

    }

    /**
     * Only tv_after and tv_query reach this method, through the debounced listeners set by the
     * binding class, so any other id falls through with no action.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_after:
                startActivity(ShouhouActivity.class);
                break;
            case R.id.tv_query:
                startOrderInfo(id);
                break;
        }
    }

    /**
     * 跳转到退货详情
     */
    public void startOrderInfo(String id) {
        // Until initData has stored the loaded order, a tap on the query view does nothing.
        if (orderBean == null) {
            return;
        }
        Intent intent = new Intent(this, OrderReturnInfoActivity.class);
        // position comes from the Intent and must be a valid index into the loaded item list; for
        // example, 2 needs at least three items.
        intent.putExtra("type",
                orderBean.getOrderItemDTOList().get(position).getType()
        );
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void initData(OrderDetailBean bean) {
        orderBean = bean;
    }
}
