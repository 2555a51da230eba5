/*
 * Collects the home page requests on ApiClient.getNew(): HR home data, an alert advert, banner and
 * mall view logging, paged activity adverts, and the user's applications. Every method returns the
 * service Observable without subscribing, so nothing is sent until a caller subscribes.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.mall.Adv;
import com.cyveren.yunclient.entity.mall.AdvInfo;
import com.cyveren.yunclient.entity.renzi.HomeRz;
import com.cyveren.yunclient.entity.renzi.MyApplicationBean;
import com.cyveren.yunclient.http.ApiClient;

import io.reactivex.Observable;

import java.util.List;

public class HomePageModel extends IModel {
    public Observable<BaseResponse<HomeRz>> home_renzi(String uid, String security, String companyId) {
        return ApiClient.getNew().home_renzi(uid, security,companyId);
    }

    public Observable<BaseResponse<Adv.DataBean>> getAlert() {
        return ApiClient.getNew().getAlert();
    }

    /**
     * This returns a BaseResponse with no typed payload, so callers get only the status.
     */
    public Observable<BaseResponse> bannerView(int id, int type, String businessId) {
        return ApiClient.getNew().bannerView(id,type, businessId);
    }

    public Observable<BaseResponse<AdvInfo.DataBean>> getActivityInfo(String siteId, int position, String type , int page, int pageNo) {
        // page and pageNo are both forwarded as given, and this layer does no paging arithmetic.
        return ApiClient.getNew().getActivityInfo(siteId, position, type,page, pageNo);
    }

    /**
     * businessCode, shopId, activityId and goodsId are sent as given with the uid; no argument is
     * checked here.
     */
    public Observable<BaseResponse> mallViewLog(String businessCode, int shopId, String activityId,String goodsId, String uid) {
        return ApiClient.getNew().mallViewLog(businessCode,shopId, activityId,goodsId, uid);
    }


    /**
     * This is the same request as MyApplicationModel.myApplication.
     */
    public Observable<BaseResponse<List<MyApplicationBean>>> myApplication(String uid,  String security, String companyId) {
        return ApiClient.getNew().myApplication(uid,  security, companyId);
    }
}
