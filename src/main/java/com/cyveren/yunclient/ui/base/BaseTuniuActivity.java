package com.cyveren.yunclient.ui.base;

import com.cyveren.yunclient.http.Constant;

/**
 * Payment base of the Tuniu orders.
 */
public abstract class BaseTuniuActivity extends BasePayActivity {
    @Override
    protected String getAlipayNotifyUrl() {
        return Constant.BASE_PAY_ALIPAY4;
    }
}
