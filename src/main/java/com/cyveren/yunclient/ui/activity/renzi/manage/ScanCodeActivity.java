/*
 * Shows the current company's QR code and name. initView asks the presenter for the code by
 * company id. The presenter reports back through qrcode with the image URL and company name, or
 * through qrcodeError with a message shown as a toast.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.widget.ImageView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.QRCodeBean;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.ScanCodePresenter;
import com.cyveren.yunclient.ui.mall_new.view.ScanCodeModelView;

@ActivityFragmentInject(contentViewId = R.layout.ac_scan_code)
public class ScanCodeActivity extends BaseMvpActivity<ScanCodePresenter> implements ScanCodeModelView {
    ImageView img_qrcode;
    TextView tv_company;

    @Override
    public void initView() {
        super.initView();
        initTitle("扫码入职");
        presenter.qrcode(AppContext.getInstance().getCid());
    }

    @Override
    public void qrcode(QRCodeBean result) {
        // getData holds the image URL, which is loaded straight into img_qrcode.
        ImageLoader.loarUrl(img_qrcode,result.getData());
        tv_company.setText(result.getCorporate_name());
    }

    @Override
    public void qrcodeError(String s) {
        showtoast(s);
    }

    @Override
    protected ScanCodePresenter createPresenter() {
        return new ScanCodePresenter(this);
    }
}
