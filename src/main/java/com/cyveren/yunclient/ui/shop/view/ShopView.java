/*
 * Callbacks that a shop view implements to receive prepay information, a placed-order result, and
 * messages to show.
 */
package com.cyveren.yunclient.ui.shop.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.mall.PrepayInfoBean;
import com.cyveren.yunclient.ui.shop.bean.PlaceOrderBean;

public interface ShopView extends BaseView{
    void initData(PrepayInfoBean prepayInfoBean);
    void initOrder(PlaceOrderBean placeOrderBean);
    void showToast(String msg);
}
