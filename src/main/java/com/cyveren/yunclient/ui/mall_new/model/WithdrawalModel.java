/*
 * Runs the withdrawal flow on ApiClient2.getNew(): listing bank cards, sending a code along with
 * the payment password, and submitting the transfer.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.mine.BankListBean;
import com.cyveren.yunclient.entity.mine.TransferAccountsBean;
import com.cyveren.yunclient.entity.mine.WithdrawalSendCodeBean;
import com.cyveren.yunclient.http.ApiClient2;

import io.reactivex.Observable;

import java.util.List;

public class WithdrawalModel extends IModel {

    public Observable<BaseResponse<List<BankListBean>>> getBankList(String uid) {
        return ApiClient2.getNew().getBankList(uid);
    }


    public Observable<BaseResponse<WithdrawalSendCodeBean>> withdrawalSendCode(String uid, String security, String companyId, String payPwd) {
        return ApiClient2.getNew().withdrawalSendCode(uid, security, companyId, payPwd);
    }

    /**
     * Every field, including amount, goes as a string, so the caller formats the amount and the
     * hasCard flag before calling; nothing is validated here.
     */
    public Observable<BaseResponse<TransferAccountsBean>> transferAccounts(String uid, String security, String companyId, String amount, String payPwd, String bankBindId, String hasCard, String age, String phone) {
        return ApiClient2.getNew().transferAccounts(uid, security, companyId, amount, payPwd, bankBindId, hasCard, age, phone);
    }
}
