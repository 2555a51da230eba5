/*
 * Presenter for the wallet center: it lists bank cards, deletes a card, sends a verification code
 * and queries the balance through a WalletCenterModel. It passes each typed reply to a
 * WalletCenterView. Every request follows one pattern: a typed BaseObserver whose success callback
 * forwards the body to the matching view method, and whose failure callback sends code and message
 * to showError. No state is kept between calls, so values such as the code for QueryBalance arrive
 * from the caller.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.entity.mine.BankNameBean;
import com.cyveren.yunclient.entity.mine.CardListBean;
import com.cyveren.yunclient.entity.mine.QueryBalanceBean;
import com.cyveren.yunclient.entity.mine.WalletCenterSendCodeBean;
import com.cyveren.yunclient.ui.mall_new.model.WalletCenterModel;
import com.cyveren.yunclient.ui.mall_new.view.WalletCenterView;

public class WalletCenterPresenter extends BasePresenter<WalletCenterModel, WalletCenterView> {

    public WalletCenterPresenter(WalletCenterView baseView) {
        super(baseView);
    }

    @Override
    protected WalletCenterModel createModel() {
        return new WalletCenterModel();
    }

    /**
     * 获取银行卡列表
     *
     * @param userId
     */
    public void getCardList(String userId) {
        addDisposable(getBaseModel().getCardList(userId), new BaseObserver<CardListBean>(baseView, false) {
            @Override
            public void onSuccess(CardListBean body, String msg) {
                // The CardListBean goes to the view as received, without filtering or sorting.
                baseView.getCardList(body);
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

    /**
     * 删除银行卡
     *
     * @param userId
     * @param index
     * @param i
     */
    public void deleteBank(String userId, int i, int index) {
        // i goes to the server, but index never leaves the device: it is handed back to the view's
        // deleteBank with the reply. For example, deleteBank(userId, 7, 2) sends 7 to the model
        // and returns 2 to the view. Callers pass i before index, whatever order the Javadoc
        // lists.
        addDisposable(getBaseModel().deleteBank(userId, i), new BaseObserver<BankNameBean>(baseView, false) {
            @Override
            public void onSuccess(BankNameBean body, String msg) {
                baseView.deleteBank(body, index, msg);
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

    /**
     * 钱包中心发送验证码
     *
     * @param phone
     */
    public void walletSendCode(String phone) {
        // Only the phone number is sent, and the returned bean goes to the view's sendCode
        // unchanged.
        addDisposable(getBaseModel().walletSendCode(phone), new BaseObserver<WalletCenterSendCodeBean>(baseView, false) {
            @Override
            public void onSuccess(WalletCenterSendCodeBean body, String msg) {
                baseView.sendCode(body);
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }

    /**
     * 查询余额
     *
     * @param comId
     * @param id
     * @param phone
     * @param code
     */
    public void QueryBalance(String id, String comId, String phone, String code) {
        // The parameter order is id, comId, phone, code, and the values reach the model in that
        // same order, although the Javadoc lists comId first.
        addDisposable(getBaseModel().QueryBalance(id, comId, phone, code), new BaseObserver<QueryBalanceBean>(baseView, false) {
            @Override
            public void onSuccess(QueryBalanceBean body, String msg) {
                baseView.QueryBalance(body);
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
