/*
 * Callbacks from WalletCenterPresenter, one per request. deleteBank also gets back the list index
 * the caller passed in, plus the server message, so the screen knows which row the reply belongs
 * to.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.mine.BankNameBean;
import com.cyveren.yunclient.entity.mine.CardListBean;
import com.cyveren.yunclient.entity.mine.QueryBalanceBean;
import com.cyveren.yunclient.entity.mine.WalletCenterSendCodeBean;

public interface WalletCenterView extends BaseView {
    void getCardList(CardListBean body);

    void deleteBank(BankNameBean body, int index, String msg);

    void sendCode(WalletCenterSendCodeBean body);

    void QueryBalance(QueryBalanceBean body);
}
