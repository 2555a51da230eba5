/*
 * Loads after-sale progress and submits return logistics for an OrderScheduleView through
 * OrderModel. The two methods report failures differently: the progress query shows only the
 * message through ShowToast, while the logistics submission passes both error code and message to
 * showError.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.entity.mall.ScheduleBean;
import com.cyveren.yunclient.ui.mall_new.model.OrderModel;
import com.cyveren.yunclient.ui.mall_new.view.OrderScheduleView;

public class OrderSchedulePresenter extends BasePresenter<OrderModel, OrderScheduleView> {
    public OrderSchedulePresenter(OrderScheduleView baseView) {
        super(baseView);
    }

    @Override
    protected OrderModel createModel() {
        return new OrderModel();
    }

    /**
     * 获取售后进度详情
     *
     * @param start
     */
    public void getAfterSale(String start, int index) {
        // start and index go to the model unchanged. A non-null ScheduleBean reaches initData; a
        // null one calls nothing.
        addDisposable(baseModel.getAfterSale(start, index), new BaseObserver<ScheduleBean>(baseView) {
            @Override
            public void onSuccess(ScheduleBean response, String msg) {
                if (response != null) {
                    baseView.initData(response);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.ShowToast(msg);
            }
        });
    }

    //提交物流
    public void SubmitLogisticsInfo(String orderId, String companyCode, String afterFormId, int returnType) {
        // returnType is passed as an int alongside the three string ids. Success carries no data,
        // only the initSubmit signal.
        addDisposable(baseModel.SubmitLogisticsInfo(orderId, companyCode, afterFormId, returnType), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object response, String msg) {
                baseView.initSubmit();
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.showError(errorCode, msg);
            }
        });
    }

}
