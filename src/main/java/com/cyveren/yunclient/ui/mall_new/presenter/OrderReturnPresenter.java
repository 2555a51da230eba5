/*
 * Submits return and refund requests and loads after-sale details for an OrderReturnView through
 * OrderModel. Both submissions report success through the same argument-less initData, so a caller
 * that fires both cannot tell from the callback which one finished. Failures from all three
 * methods show the server message through showToast.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.entity.mall.AfterSaleData;
import com.cyveren.yunclient.ui.mall_new.model.OrderModel;
import com.cyveren.yunclient.ui.mall_new.view.OrderReturnView;

public class OrderReturnPresenter extends BasePresenter<OrderModel, OrderReturnView> {

    public OrderReturnPresenter(OrderReturnView baseView) {
        super(baseView);
    }

    @Override
    protected OrderModel createModel() {
        return new OrderModel();
    }

    /**
     * 退货申请
     */
    public void ProductReturn(String orderid, String productid, String endAccno, int productnum, int returntype) {
        // productnum and returntype are ints, unlike the string ids, and all five values pass
        // unchanged to the model. The String result is ignored on success.
        addDisposable(baseModel.ProductReturn(orderid, productid, endAccno, productnum, returntype), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String response, String msg) {
                baseView.initData();
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.showToast(msg);
            }
        });
    }

    /**
     * 退款申请
     *
     * @param orderid
     * @param productid
     * @param applyreason
     */
    public void getReturnMoney(String orderid, String productid, String applyreason) {
        // Sends the reason text with the order and product ids; the untyped Object result is not
        // inspected.
        addDisposable(baseModel.getReturnMoney(orderid, productid, applyreason), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object response, String msg) {
                baseView.initData();
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.showToast(msg);
            }
        });
    }

    public void getAfterSale(String orderid, String productid) {
        // Loads after-sale data for one order and product; a null result calls nothing on the
        // view.
        addDisposable(baseModel.getAfterSaleInfo(orderid, productid), new BaseObserver<AfterSaleData>(baseView) {
            @Override
            public void onSuccess(AfterSaleData response, String msg) {
                if (response != null) {
                    baseView.initAfterSale(response);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.showToast(msg);
            }
        });
    }
}
