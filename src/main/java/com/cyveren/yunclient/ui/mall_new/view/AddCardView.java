/*
 * Callbacks for adding a bank card: one receives a looked-up bank name bean, the other receives
 * the bound card with the server message.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.mine.BankCardBean;
import com.cyveren.yunclient.entity.mine.BankNameBean;

public interface AddCardView extends BaseView {
    void getBankName(BankNameBean body);

    void bindCardSuccess(BankCardBean body, String msg);
}
