/*
 * Presenter for the order confirmation step. getPrePayInfo loads the prepay details and PlaceOrder
 * submits the order map, each through addDisposable so the subscription can be disposed with the
 * presenter. Results reach ShopView through initData and initOrder, and failures through
 * showToast.
 */
package com.cyveren.yunclient.ui.shop.presenter;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.entity.mall.PrepayInfoBean;
import com.cyveren.yunclient.ui.shop.bean.PlaceOrderBean;
import com.cyveren.yunclient.ui.shop.model.ShopModel;
import com.cyveren.yunclient.ui.shop.view.ShopView;

import java.util.Map;

public class ShopPresenter extends BasePresenter<ShopModel, ShopView> {
    public ShopPresenter(ShopView view) {
        super(view);
    }

    @Override
    protected ShopModel createModel() {
        return new ShopModel();
    }

    public void getPrePayInfo(String userId,String cartId,String cid){
        addDisposable(getBaseModel().getPrepayInfo(userId, cartId,cid), new BaseObserver<PrepayInfoBean>(baseView,true) {
            @Override
            public void onSuccess(PrepayInfoBean result, String msg) {
                // A successful response with a null payload is dropped, so the view gets neither a
                // callback nor a toast in that case.
                if (result != null) {
                    baseView.initData(result);
                }
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                baseView.showToast(msg);
            }
        });
    }

    /**
     * The map is posted as JSON by ShopModel; only a non-null PlaceOrderBean result is passed to
     * initOrder.
     */
    public void PlaceOrder(Map<String, Object> map){
        addDisposable(getBaseModel().PlaceOrder(map), new BaseObserver<PlaceOrderBean>(baseView,true) {
            @Override
            public void onSuccess(PlaceOrderBean result, String msg) {
                if (result != null) {
                    baseView.initOrder(result);
                }
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                baseView.showToast(msg);
            }
        });
    }
}
