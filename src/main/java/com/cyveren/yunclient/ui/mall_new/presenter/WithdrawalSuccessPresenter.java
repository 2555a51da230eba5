/*
 * Presenter for the withdrawal success screen that only pairs a WithdrawalSuccessModel with a
 * WithdrawalSuccessView; it sends no requests of its own.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.ui.mall_new.model.WithdrawalSuccessModel;
import com.cyveren.yunclient.ui.mall_new.view.WithdrawalSuccessView;

public class WithdrawalSuccessPresenter extends BasePresenter<WithdrawalSuccessModel, WithdrawalSuccessView> {

    public WithdrawalSuccessPresenter(WithdrawalSuccessView baseView) {
        super(baseView);
    }

    @Override
    protected WithdrawalSuccessModel createModel() {
        return new WithdrawalSuccessModel();
    }


}
