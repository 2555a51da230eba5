/*
 * Presenter for the waiting-employment screen: it loads an entry's details and deletes an
 * application through a WaitingEmploymentModel, reporting to a WaitingEmploymentView. entryDetail
 * uses BaseNewObserver, whose onSuccess receives the whole bean, so the status check happens here.
 * deleteApply uses BaseObserver, which passes a body and message instead.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BaseNewObserver;
import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.entity.WaitingEmploymentBean;
import com.cyveren.yunclient.ui.mall_new.model.WaitingEmploymentModel;
import com.cyveren.yunclient.ui.mall_new.view.WaitingEmploymentView;

public class WaitingEmploymentPresenter extends BasePresenter<WaitingEmploymentModel, WaitingEmploymentView> {

    public WaitingEmploymentPresenter(WaitingEmploymentView baseView) {
        super(baseView);
    }

    @Override
    protected WaitingEmploymentModel createModel() {
        return new WaitingEmploymentModel();
    }

    public void entryDetail(String id, String type) {
        addNewDisposable(getBaseModel().entryDetail(id, type), new BaseNewObserver<WaitingEmploymentBean>(baseView, false) {
            @Override
            public void onSuccess(WaitingEmploymentBean waitingEmploymentBean) {
                // A null bean produces no view callback at all, so the screen gets neither details
                // nor an error in that case.
                if (waitingEmploymentBean != null) {
                    // The server status sits inside the bean, and only code "1" counts as success.
                    // For example, a bean with code "0" sends its msg to entryDetailError.
                    if ("1".equals(waitingEmploymentBean.getCode())) {
                        baseView.entryDetail(waitingEmploymentBean);
                    } else {
                        baseView.entryDetailError(waitingEmploymentBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                // Request failures reach the same error callback as a reply whose code is not "1",
                // so the view cannot tell the two apart.
                baseView.entryDetailError(msg);
            }
        });
    }


    public void deleteApply(String id, String type) {
        addDisposable(getBaseModel().deleteApply(id, type), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(Object body, String msg) {
                // The view learns only that the deletion succeeded; the reply body and message are
                // not passed on.
                baseView.deleteApply();
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }


}
