/*
 * Drives the add-consumption screen. It builds an ExpenseManagmentModel, subscribes to two of its
 * requests through addDisposable, and turns each BaseObserver callback into a call on
 * AddConsumptionView. Category lists go to initData and borrow-code lists go to initSuccess.
 * Failures of both requests go to initFailure with only the message, so that callback alone does
 * not tell the view which request failed.
 */
package com.cyveren.yunclient.ui.verification.presenter;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.ui.verification.bean.BorrCodes;
import com.cyveren.yunclient.ui.verification.bean.CategoryBean;
import com.cyveren.yunclient.ui.verification.model.ExpenseManagmentModel;
import com.cyveren.yunclient.ui.verification.view.AddConsumptionView;

import java.util.List;

public class AddConsumptionPresenter extends BasePresenter<ExpenseManagmentModel, AddConsumptionView> {

    public AddConsumptionPresenter(AddConsumptionView view) {
        super(view);
    }

    @Override
    protected ExpenseManagmentModel createModel() {
        return new ExpenseManagmentModel();
    }

    /**
     * Parameters reach the model untouched, so any checking of id or type is left to the server.
     */
    public void ExpendedCategory(String id, int type) {
        addDisposable(getBaseModel().ExpendedCategory(id, type)
                , new BaseObserver<List<CategoryBean>>(baseView) {
                    @Override
                    public void onSuccess(List<CategoryBean> s, String msg) {
                        baseView.initData(s);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {
                        baseView.initFailure(msg);
                    }
                });
    }

    /**
     * Same pattern as ExpendedCategory; only the success callback on the view differs.
     */
    public void QueryBorrCodes(String id) {
        addDisposable(getBaseModel().QueryBorrCodes(id)
        , new BaseObserver<List<BorrCodes>>(baseView) {
                    @Override
                    public void onSuccess(List<BorrCodes> s, String msg) {
                        baseView.initSuccess(s);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {
                        baseView.initFailure(msg);
                    }
                });
    }
}
