/*
 * Presenter that fetches a bill notice's details through BillNoticeDetailsModel using the
 * string-observer pair. It then shows the details on BillNoticeDetailsView or reports the failure
 * there.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.base.BaseStringObserver;
import com.cyveren.yunclient.entity.MyBillDetailsBean;
import com.cyveren.yunclient.ui.mall_new.model.BillNoticeDetailsModel;
import com.cyveren.yunclient.ui.mall_new.view.BillNoticeDetailsView;

public class BillNoticeDetailsPresenter extends BasePresenter<BillNoticeDetailsModel, BillNoticeDetailsView> {


    public BillNoticeDetailsPresenter(BillNoticeDetailsView baseView) {
        super(baseView);
    }

    @Override
    protected BillNoticeDetailsModel createModel() {
        return new BillNoticeDetailsModel();
    }


    public void getDetails(String billId) {
        addDisposableString(getBaseModel().getDetails(billId), new BaseStringObserver<MyBillDetailsBean>(baseView, false) {
            @Override
            public void onSuccess(MyBillDetailsBean entity, String code, String msg) {
                // A successful call with no entity is treated as a failure, and getDetailsFail
                // then receives the response code. A failed call below passes the message instead,
                // so the view's argument can be either.
                if (entity != null) {
                    baseView.getDetails(entity);
                } else {
                    baseView.getDetailsFail(code);
                }
            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {
                baseView.getDetailsFail(msg);
            }

        });
    }

}
