package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.QRCodeBean;

/**
 * Callbacks for scanning a QR code: the QRCodeBean result on success, or an error message.
 */
public interface ScanCodeModelView extends BaseView {
    void qrcode(QRCodeBean body);

    void qrcodeError(String msg);
}
