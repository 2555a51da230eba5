/*
 * Presenter for withdrawals: it fetches the user's bank list, requests a verification code and
 * submits the transfer through a WithdrawalModel, forwarding each typed result to a
 * WithdrawalView. All three methods share one shape: a BaseObserver whose success callback passes
 * the body straight to the matching view method, and whose failure callback calls showError with
 * code and message. The presenter keeps nothing between calls, so inputs to transferAccounts, such
 * as codeKey and codeIndex, must be supplied by the caller.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.entity.mine.BankListBean;
import com.cyveren.yunclient.entity.mine.TransferAccountsBean;
import com.cyveren.yunclient.entity.mine.WithdrawalSendCodeBean;
import com.cyveren.yunclient.ui.mall_new.model.WithdrawalModel;
import com.cyveren.yunclient.ui.mall_new.view.WithdrawalView;

import java.util.List;

public class WithdrawalPresenter extends BasePresenter<WithdrawalModel, WithdrawalView> {

    public WithdrawalPresenter(WithdrawalView baseView) {
        super(baseView);
    }

    @Override
    protected WithdrawalModel createModel() {
        return new WithdrawalModel();
    }

    /**
     * 获取银行卡列表
     *
     * @param userId
     */
    public void getBankList(String userId) {
        // The whole list of BankListBean is forwarded without filtering or sorting.
        addDisposable(getBaseModel().getBankList(userId), new BaseObserver<List<BankListBean>>(baseView, false) {
            @Override
            public void onSuccess(List<BankListBean> body, String msg) {
                baseView.getBankList(body);
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param comId
     * @param id
     * @param phone
     * @param code
     */
    public void withdrawalSendCode(String comId, String id, String phone, String code) {
        // The code-sending request already carries a code argument, which travels with comId, id
        // and phone in that order.
        addDisposable(getBaseModel().withdrawalSendCode(comId, id, phone, code), new BaseObserver<WithdrawalSendCodeBean>(baseView, false) {
            @Override
            public void onSuccess(WithdrawalSendCodeBean body, String msg) {
                baseView.withdrawalSendCode(body);
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

    /**
     * 提现
     *
     * @param comId
     * @param code
     * @param idlist
     * @param money
     * @param userId
     * @param phone
     * @param extractType
     * @param codeKey
     * @param codeIndex
     */
    public void transferAccounts(String comId, String code, String idlist, String money, String userId, String phone, String extractType, String codeKey, String codeIndex) {
        // All nine values are strings, including money and idlist, and are passed in the declared
        // order. The amount is not parsed or checked here, so a malformed money value is left for
        // the server to reject.
        addDisposable(getBaseModel().transferAccounts(comId, code, idlist, money, userId, phone, extractType, codeKey, codeIndex), new BaseObserver<TransferAccountsBean>(baseView, false) {
            @Override
            public void onSuccess(TransferAccountsBean body, String msg) {
                baseView.transferAccounts(body);
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                // Transfer failures share showError with the other two requests, so the callback
                // alone does not tell the view which call failed.
                baseView.showError(code, msg);
            }
        });
    }
}
