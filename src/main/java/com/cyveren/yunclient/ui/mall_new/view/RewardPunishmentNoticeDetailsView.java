/*
 * Callbacks for a reward and punishment notice: loading its details and sending feedback on it.
 * Each action pairs a success callback with a failure callback that takes only a message.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.RewardPunishmentNoticeDetailsBean;

public interface RewardPunishmentNoticeDetailsView extends BaseView {

    //我的奖惩通知详情
    void getNoticeDetail(RewardPunishmentNoticeDetailsBean body);

    void getNoticeDetailFail(String msg);


    //奖惩通知反馈
    void updateNoticeStatusDone(String msg);
    void updateNoticeStatusDoneFail(String msg);
}
