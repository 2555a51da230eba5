/*
 * Presenter for the checkout screen. Each public method subscribes to one ShopModel payment call
 * through addDisposable and routes the outcome to AdvancePayView: success goes to a view callback,
 * failure to a toast of the server message. TotalDeduct settles an order that needs no external
 * payment, while WeChatPay and AliPay fetch the data the view needs to open those payment apps.
 */
package com.cyveren.yunclient.ui.shop.presenter;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.ui.shop.bean.WeChatPayBean;
import com.cyveren.yunclient.ui.shop.model.ShopModel;
import com.cyveren.yunclient.ui.shop.view.AdvancePayView;

public class AdvancePayPresenter extends BasePresenter<ShopModel, AdvancePayView> {
    public AdvancePayPresenter(AdvancePayView view) {
        super(view);
    }

    @Override
    protected ShopModel createModel() {
        return new ShopModel();
    }

    public void TotalDeduct(String orderNum){
        // The raw BaseResponse is passed to the view, which uses it only as the signal to open the
        // success screen.
        addDisposable(getBaseModel().TotalDeduct(orderNum), new BaseObserver<BaseResponse>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse result, String msg) {
                baseView.initData(result);
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                baseView.showToast(msg);
            }
        });
    }

    public void WeChatPay(String appId,String orderNum){
        // The WeChatPayBean carries every signed field the view copies into the WeChat SDK
        // request.
        addDisposable(getBaseModel().WeChatPay(appId,orderNum), new BaseObserver<WeChatPayBean>(baseView) {
            @Override
            public void onSuccess(WeChatPayBean result, String msg) {
                baseView.initWechatPay(result);
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                baseView.showToast(msg);
            }
        });
    }

    public void AliPay(String orderNum){
        // The result string reaches the view unchanged, and the view hands it to PayUtils to start
        // the Alipay payment.
        addDisposable(getBaseModel().AliPay(orderNum), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String result, String msg) {
                baseView.initAliPay(result);
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                baseView.showToast(msg);
            }
        });
    }
}
