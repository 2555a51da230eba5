/*
 * Callbacks from WithdrawalPresenter, one for each of its three requests: the bank list, the
 * code-sending result and the transfer result. Errors go through the showError method inherited
 * from BaseView instead.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.mine.BankListBean;
import com.cyveren.yunclient.entity.mine.TransferAccountsBean;
import com.cyveren.yunclient.entity.mine.WithdrawalSendCodeBean;

import java.util.List;

public interface WithdrawalView extends BaseView {
    void getBankList(List<BankListBean> body);

    void withdrawalSendCode(WithdrawalSendCodeBean body);

    void transferAccounts(TransferAccountsBean body);
}
