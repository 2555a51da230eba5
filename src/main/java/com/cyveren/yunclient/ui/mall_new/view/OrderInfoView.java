/*
 * Callbacks for an order detail screen: loaded order data, a confirmation message, a cancellation
 * signal with no data, and a toast message.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.mall.OrderDetailBean;

public interface OrderInfoView extends BaseView {
    void initData(OrderDetailBean body);
    void initConfirm(String msg);
    void CancelOrder();

    void showToast(String msg);
}
