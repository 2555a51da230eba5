/*
 * Presenter for the settlement screen: it builds a SettlementModel, passes that model's requests
 * with an observer to the base presenter's addDisposableString, and routes each reply to a
 * SettlementView. getType asks for a list of SettlementTypeBean and hands it to the view
 * unchanged. submit forwards twelve string fields to settlementSubmit and reports the result back
 * with the server's code and message. Both requests use BaseStringObserver, whose callbacks carry
 * a code string alongside the message.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.base.BaseStringObserver;
import com.cyveren.yunclient.entity.renzi.SettlementTypeBean;
import com.cyveren.yunclient.ui.mall_new.model.SettlementModel;
import com.cyveren.yunclient.ui.mall_new.view.SettlementView;

import java.util.List;

public class SettlementPresenter extends BasePresenter<SettlementModel, SettlementView> {

    public SettlementPresenter(SettlementView baseView) {
        super(baseView);
    }

    @Override
    protected SettlementModel createModel() {
        return new SettlementModel();
    }

    /**
     * 获取结算类型
     */
    public void getType() {
        addDisposableString(getBaseModel().getType(), new BaseStringObserver<List<SettlementTypeBean>>(baseView, false) {
            @Override
            public void onSuccess(List<SettlementTypeBean> body, String code, String msg) {
                baseView.getType(body);
            }

            // A failed type request is ignored: the view gets no callback, so the screen keeps
            // whatever type list it already shows.
            @Override
            public void onFailure(Throwable e, String code, String msg) {

            }
        });
    }

    /**
     * 提交
     */
    public void submit(String comId, 
        String id,
        String userId,
        String typerId,
        String typeName,
        String provinceName,
        String cityName,
        String countyName,
        String address,
        String linkName,
        String linkMobile,
        String isDefault) {
        // The twelve arguments reach settlementSubmit in the order they arrive. The observer is
        // raw-typed, so the reply body is a plain Object and is never used.
        addDisposableString(getBaseModel().settlementSubmit(comId,id,userId,typerId,typeName,provinceName,cityName,countyName,address,linkName,linkMobile,isDefault), new BaseStringObserver(baseView, false) {
            @Override
            public void onSuccess(Object body, String code, String msg) {
                // The view receives the server code in the parameter that SettlementView names
                // body, not a response object.
                baseView.submitSuccess(code, msg);
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                baseView.submitError(code, msg);
            }
        });
    }
}
