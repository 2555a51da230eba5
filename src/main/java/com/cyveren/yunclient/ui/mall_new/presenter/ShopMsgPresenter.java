/*
 * Presenter for the shop message screen: it removes shopping-cart entries through a ShopModel and
 * tells a ShopMsgView the outcome. getDeleteShopCart is its only request. On success the view
 * reloads through initMsg, and on failure it shows a toast.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.ui.mall_new.model.ShopModel;
import com.cyveren.yunclient.ui.mall_new.view.ShopMsgView;

public class ShopMsgPresenter extends BasePresenter<ShopModel, ShopMsgView> {

    public ShopMsgPresenter(ShopMsgView baseView) {
        super(baseView);
    }

    @Override
    protected ShopModel createModel() {
        return new ShopModel();
    }

    /**
     * 删除
     *
     * @param id
     * @param type
     * @param buyDate
     */
    public void getDeleteShopCart(String id, String type, int buyDate) {
        // buyDate is an int, while id and type are strings. All three go to the model unchanged,
        // and the raw BaseObserver discards the reply body and message.
        addDisposable(getBaseModel().getDeleteShopCart(id, type, buyDate), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object body, String msg) {
                baseView.initMsg();
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                baseView.ShowToast();
            }
        });
    }

}
