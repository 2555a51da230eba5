/*
 * Sends a scanned code string to the server through ScanCodeModel and reports the outcome to a
 * ScanCodeModelView. It uses addNewDisposable with BaseNewObserver, so the whole QRCodeBean
 * arrives in onSuccess, and the bean's own code field decides success rather than the observer.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BaseNewObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.entity.QRCodeBean;
import com.cyveren.yunclient.ui.mall_new.model.ScanCodeModel;
import com.cyveren.yunclient.ui.mall_new.view.ScanCodeModelView;

public class ScanCodePresenter extends BasePresenter<ScanCodeModel, ScanCodeModelView> {
    public ScanCodePresenter(ScanCodeModelView baseView) {
        super(baseView);
    }

    /**
     * 扫描二维码
     *
     * @param start
     */
    public void qrcode(String start){
        // Only a code of "1" reaches qrcode. Any other code, and transport failures, reach qrcodeError;
        // a null response ends with neither qrcode nor qrcodeError called.
        addNewDisposable(baseModel.qrcode(start), new BaseNewObserver<QRCodeBean>(baseView,false) {
            @Override
            public void onSuccess(QRCodeBean response) {
                if (response!=null){
                    if ("1".equals(response.getCode())){
                        baseView.qrcode(response);
                    } else {
                        // For a non-"1" code the error callback receives the code value itself,
                        // while onFailure below passes message text. qrcodeError therefore gets
                        // two different kinds of string.
                        baseView.qrcodeError(response.getCode());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
              baseView.qrcodeError(msg);
            }
        });
    }

    @Override
    protected ScanCodeModel createModel() {
        return new ScanCodeModel();
    }
}
