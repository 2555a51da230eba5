/*
 * Fetches one notice's details and marks a notice as done for a RewardPunishmentNoticeDetailsView,
 * pairing each request with a success and a fail callback on the view. The detail request uses
 * addDisposableString with a BaseStringObserver, whose onSuccess also receives an error code. The
 * status update uses addDisposable with a BaseObserver typed on BaseResponse. Each method runs on
 * its own, so the detail does not have to be loaded before the update.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.BaseStringObserver;
import com.cyveren.yunclient.entity.RewardPunishmentNoticeDetailsBean;
import com.cyveren.yunclient.ui.mall_new.model.RewardPunishmentNoticeDetailsModel;
import com.cyveren.yunclient.ui.mall_new.view.RewardPunishmentNoticeDetailsView;

/**
 * 奖惩公告详情
 */
public class RewardPunishmentNoticeDetailsPresenter extends BasePresenter<RewardPunishmentNoticeDetailsModel, RewardPunishmentNoticeDetailsView> {

    public RewardPunishmentNoticeDetailsPresenter(RewardPunishmentNoticeDetailsView baseView) {
        super(baseView);
    }

    @Override
    protected RewardPunishmentNoticeDetailsModel createModel() {
        return new RewardPunishmentNoticeDetailsModel();
    }


    public void getNoticeDetail(String id) {
        // The errorCode given to onSuccess is not checked here. Any non-null bean goes to the
        // view, and a null one calls nothing.
        addDisposableString(baseModel.getNoticeDetail(id), new BaseStringObserver<RewardPunishmentNoticeDetailsBean>(baseView, false) {
            @Override
            public void onSuccess(RewardPunishmentNoticeDetailsBean response, String errorCode, String msg) {
                if (response != null) {
                    baseView.getNoticeDetail(response);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.getNoticeDetailFail(msg);
            }
        });
    }


    /**
     * 处理奖惩公告
     *
     * @param id
     */
    public void updateNoticeStatusDone(String id) {
        // On success only the server message reaches the view; the BaseResponse object itself is
        // not passed on.
        addDisposable(baseModel.updateNoticeStatusDone(id), new BaseObserver<BaseResponse>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse response, String msg) {
                baseView.updateNoticeStatusDone(msg);
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.updateNoticeStatusDoneFail(msg);
            }
        });
    }
}
