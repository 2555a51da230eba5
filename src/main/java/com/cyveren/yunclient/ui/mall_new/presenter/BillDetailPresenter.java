/*
 * Presenter that loads one page of a bill's details through BillDetailModel. It hands the
 * resulting BillData to BillDetailView, or the failure code and message to showError.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.entity.mine.BillBean;
import com.cyveren.yunclient.ui.mall_new.model.BillDetailModel;
import com.cyveren.yunclient.ui.mall_new.view.BillDetailView;

public class BillDetailPresenter extends BasePresenter<BillDetailModel, BillDetailView> {


    public BillDetailPresenter(BillDetailView baseView) {
        super(baseView);
    }

    @Override
    protected BillDetailModel createModel() {
        return new BillDetailModel();
    }


    /**
     * page goes straight to the model, so the view must track which page it asked for; each call
     * delivers one page, and nothing here merges pages.
     */
    public void getBillDetails(String billId, int page) {
        addDisposable(getBaseModel().getBillDetails(billId, page), new BaseObserver<BillBean.BillData>(baseView, false) {
            @Override
            public void onSuccess(BillBean.BillData entity, String msg) {
                baseView.getBillDetails(entity);
            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {
                baseView.showError(code, msg);
            }

        });
    }
}
