/*
 * Callbacks that a payment view implements to receive an Alipay result string, WeChat pay
 * parameters, a generic server response, or a message.
 */
package com.cyveren.yunclient.ui.shop.view;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.ui.shop.bean.WeChatPayBean;

public interface AdvancePayView extends BaseView {
    void initAliPay(String result);

    void initWechatPay(WeChatPayBean wechatPayInfo);

    void initData(BaseResponse result);

    void showToast(String msg);
}
