/*
 * Presenter for the add-card screen. Each public method passes its arguments to an AddCardModel
 * request and hands that request, with a BaseObserver, to addDisposable. The observer then routes
 * the result back to the AddCardView. getBankName looks up a bank name from the account number and
 * bin number, and bindCard submits the card details. Both methods send failures to the view's
 * showError with the code and message.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.entity.mine.BankCardBean;
import com.cyveren.yunclient.entity.mine.BankNameBean;
import com.cyveren.yunclient.ui.mall_new.model.AddCardModel;
import com.cyveren.yunclient.ui.mall_new.view.AddCardView;

public class AddCardPresenter extends BasePresenter<AddCardModel, AddCardView> {


    public AddCardPresenter(AddCardView baseView) {
        super(baseView);
    }

    @Override
    protected AddCardModel createModel() {
        return new AddCardModel();
    }


    public void getBankName(String accountNo, String binNo) {
        addDisposable(getBaseModel().getBankName(accountNo, binNo), new BaseObserver<BankNameBean>(baseView, false) {
            @Override
            public void onSuccess(BankNameBean entity, String msg) {
                baseView.getBankName(entity);
            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {
                baseView.showError(code, msg);
            }

        });
    }

    public void bindCard(String accountNo, String tel, String bankName,
                         String bankNo, String bankAddr, String name) {
        addDisposable(getBaseModel().bindCard(accountNo, tel, bankName, bankNo, bankAddr, name), new BaseObserver<BankCardBean>(baseView, false) {
            @Override
            public void onSuccess(BankCardBean entity, String msg) {
                // Both the bound card and the server message reach the view, unlike getBankName,
                // which passes only the entity.
                baseView.bindCardSuccess(entity, msg);
            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {
                baseView.showError(code, msg);
            }

        });
    }
}
