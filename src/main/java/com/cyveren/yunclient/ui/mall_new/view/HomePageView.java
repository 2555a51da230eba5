/*
 * Callbacks for the home page, which receives data from several separate requests: banner data,
 * the user type check, a personal verification URL, a check result, the user's applications, the
 * service phone, a video verification version check, a count bean and an alert advert.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.CountNewBean;
import com.cyveren.yunclient.entity.LiveVersion;
import com.cyveren.yunclient.entity.VerifyBean;
import com.cyveren.yunclient.entity.mall.Adv;
import com.cyveren.yunclient.entity.mall.AdvInfo;
import com.cyveren.yunclient.entity.mine.ComServiceTel;
import com.cyveren.yunclient.entity.renzi.CheckUesrType;
import com.cyveren.yunclient.entity.renzi.HomeRz;
import com.cyveren.yunclient.entity.renzi.InvokeSuccessDetail;
import com.cyveren.yunclient.entity.renzi.MyApplicationBean;

import java.util.List;

public interface HomePageView extends BaseView {

    void getBannerSuccess(HomeRz bannerListBean);

    void onUserTyper(CheckUesrType body);

    void getPersonVerifyUrl(VerifyBean body);

    void checkcaNew(InvokeSuccessDetail body);

    //轮播图获取详情
    void bannerClickSuccess(AdvInfo.DataBean body);

    /**
     * Both parameters are plain strings named msg and msg1, so only the order callers pass them in
     * tells them apart.
     */
    void bannerClickError(String msg, String msg1);

    void myApplication(List<MyApplicationBean> body);

    void comServiceTel(ComServiceTel body);

    //视频认证升级版本
    void checkVideoUpdateSuccess(LiveVersion body);

    /**
     * This failure carries no message, unlike bannerClickError.
     */
    void checkVideoUpdateError();

    void getPoint(CountNewBean body);

    void getAlert(Adv.DataBean body);

}
