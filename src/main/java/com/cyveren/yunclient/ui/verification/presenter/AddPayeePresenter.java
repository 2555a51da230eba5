/*
 * Sends a new payee account to the server for the add-payee screen and reports the outcome to
 * AddPayView. The observer is raw, so the success payload is ignored and only the server message
 * reaches the view: initData on success, onError on failure.
 */
package com.cyveren.yunclient.ui.verification.presenter;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.ui.verification.model.ExpenseManagmentModel;
import com.cyveren.yunclient.ui.verification.view.AddPayView;

public class AddPayeePresenter extends BasePresenter<ExpenseManagmentModel, AddPayView> {
    public AddPayeePresenter(AddPayView view) {
        super(view);
    }

    @Override
    protected ExpenseManagmentModel createModel() {
        return new ExpenseManagmentModel();
    }

    /**
     * Argument order matches the model and service: owner id, card number, bank, holder name.
     */
    public void InsertAccounts(String id, String account, String bank, String name) {

        addDisposable(getBaseModel().InsertAccounts(id, account, bank, name)
                , new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        baseView.initData(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {
                        baseView.onError(msg);
                    }
                });
    }
}
