package com.cyveren.yunclient.ui.base;

import com.cyveren.yunclient.http.Constant;

/**
 * Payment base of the Meituan orders.
 */
public abstract class BaseMeiTuanActivity extends BasePayActivity {
    @Override
    protected String getAlipayNotifyUrl() {
        return Constant.BASE_PAY_ALIPAY3;
    }
}
