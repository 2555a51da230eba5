/*
 * Callbacks for an order return screen: a reload signal with no data, a toast message, and loaded
 * after-sale data.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.mall.AfterSaleData;

public interface OrderReturnView extends BaseView {
    void initData();
    void showToast(String msg);

    void initAfterSale(AfterSaleData data);
}
