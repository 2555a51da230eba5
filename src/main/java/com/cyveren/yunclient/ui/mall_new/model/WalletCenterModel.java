/*
 * Serves the wallet centre from ApiClient2.getNew(): listing bound cards, unbinding one by
 * bankBindId, sending a wallet verification code and querying the balance.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.mine.BankNameBean;
import com.cyveren.yunclient.entity.mine.CardListBean;
import com.cyveren.yunclient.entity.mine.QueryBalanceBean;
import com.cyveren.yunclient.entity.mine.WalletCenterSendCodeBean;
import com.cyveren.yunclient.http.ApiClient2;

import io.reactivex.Observable;

public class WalletCenterModel extends IModel {
    public Observable<BaseResponse<CardListBean>> getCardList(String uid) {
        return ApiClient2.getNew().getCardList(uid);
    }

    /**
     * The unbind response is typed as BankNameBean, the same bean that AddCardModel.getBankName
     * returns.
     */
    public Observable<BaseResponse<BankNameBean>> deleteBank(String uid, int bankBindId) {
        return ApiClient2.getNew().deleteBank(uid, bankBindId);
    }

    public Observable<BaseResponse<WalletCenterSendCodeBean>> walletSendCode(String uid) {
        return ApiClient2.getNew().walletSendCode(uid);
    }


    /**
     * type is forwarded unchanged after uid, security and companyId, and this layer gives it no
     * meaning.
     */
    public Observable<BaseResponse<QueryBalanceBean>> QueryBalance(String uid, String security, String companyId ,String type) {
        return ApiClient2.getNew().QueryBalance(uid, security, companyId,type);
    }

}
