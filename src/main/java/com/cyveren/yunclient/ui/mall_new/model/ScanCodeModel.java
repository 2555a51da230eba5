/*
 * Resolves a scanned QR code key through ApiClient2.getNew(), returning the QRCodeBean directly
 * rather than inside a response wrapper.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.QRCodeBean;
import com.cyveren.yunclient.http.ApiClient2;

import io.reactivex.Observable;

public class ScanCodeModel extends IModel {
    public Observable<QRCodeBean> qrcode(String qrcodeKey) {
        return ApiClient2.getNew().qrcode(qrcodeKey);

    }
}
