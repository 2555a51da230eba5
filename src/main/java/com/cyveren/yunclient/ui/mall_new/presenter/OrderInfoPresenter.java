/*
 * Loads one order's detail, cancels an order and confirms receipt for an OrderInfoView through
 * OrderModel, each result going to a matching view method. All three failures show the server
 * message through showToast.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.entity.mall.OrderDetailBean;
import com.cyveren.yunclient.ui.mall_new.model.OrderModel;
import com.cyveren.yunclient.ui.mall_new.view.OrderInfoView;

public class OrderInfoPresenter extends BasePresenter<OrderModel, OrderInfoView> {

    public OrderInfoPresenter(OrderInfoView baseView) {
        super(baseView);
    }

    @Override
    protected OrderModel createModel() {
        return new OrderModel();
    }

    /**
     * 订单详情
     *
     * @param start
     */
    public void getOrderList(String start) {
        // Calls getOrderDetail with start and delivers a single OrderDetailBean to initData. This
        // is the only request in the class whose BaseObserver is given true.
        addDisposable(baseModel.getOrderDetail(start), new BaseObserver<OrderDetailBean>(baseView, true) {
            @Override
            public void onSuccess(OrderDetailBean response, String msg) {
                // A null detail skips initData, so this call leaves the view untouched.
                if (response != null) {
                    baseView.initData(response);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.showToast(msg);
            }
        });
    }

    /**
     * 取消订单
     *
     * @param start
     */
    public void CancelOrder(String start) {
        // Calls the model's CancelOrdr. Success passes no data, so the view learns only that the
        // request completed.
        addDisposable(baseModel.CancelOrdr(start), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object response, String msg) {
                baseView.CancelOrder();
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.showToast(msg);
            }
        });
    }

    /**
     * 确认收货
     *
     * @param start
     */
    public void ConfirmProduct(String start) {
        // The observer is typed String, so the result arrives as text and reaches initConfirm only
        // when it is not null.
        addDisposable(baseModel.ConfirmProduct(start), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String response, String msg) {
                if (response != null) {
                    baseView.initConfirm(response);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.showToast(msg);
            }
        });
    }
}
