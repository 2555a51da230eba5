/*
 * Callbacks for the my-applications screen: lists of the user's own applications and of all
 * applications, a verification URL and check result, the outcome of editing applications, and a
 * video verification version check whose failure carries no message.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.LiveVersion;
import com.cyveren.yunclient.entity.VerifyBean;
import com.cyveren.yunclient.entity.renzi.AllApplicationBean;
import com.cyveren.yunclient.entity.renzi.InvokeSuccessDetail;
import com.cyveren.yunclient.entity.renzi.MyApplicationBean;

import java.util.List;

public interface MyApplicationView extends BaseView {
    void myApplication(List<MyApplicationBean> ss);

    void allApplication(List<AllApplicationBean> body);

    void getPersonVerifyUrl(VerifyBean body);

    void checkcaNew(InvokeSuccessDetail body);

    void editApplicationSuccess();

    void editApplicationError(String msg);

    //视频认证升级版本
    void checkVideoUpdateSuccess(LiveVersion body);

    void checkVideoUpdateError();
}
