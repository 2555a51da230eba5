/*
 * Loads the account list for the payee selection screen. FindAccounts asks the model for the
 * accounts under an id, and the BaseObserver hands the list to SelectPayView.initData or the
 * failure message to onError. Unlike the other presenters here, it builds its observer with a
 * second argument of true. onSuccess passes the list on without filtering or sorting, so an empty
 * list reaches initData as is.
 */
package com.cyveren.yunclient.ui.verification.presenter;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.ui.verification.bean.FindAccountsBean;
import com.cyveren.yunclient.ui.verification.model.ExpenseManagmentModel;
import com.cyveren.yunclient.ui.verification.view.SelectPayView;

import java.util.List;

public class SelectPayPresenter extends BasePresenter<ExpenseManagmentModel, SelectPayView> {
    public SelectPayPresenter(SelectPayView view) {
        super(view);
    }

    @Override
    protected ExpenseManagmentModel createModel() {
        return new ExpenseManagmentModel();
    }

    public void FindAccounts(String id) {
        addDisposable(getBaseModel().FindAccounts(id)
        , new BaseObserver<List<FindAccountsBean>>(baseView, true) {
                    @Override
                    public void onSuccess(List<FindAccountsBean> s, String msg) {
                        baseView.initData(s);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {
                        baseView.onError(msg);
                    }
                });
    }
}
