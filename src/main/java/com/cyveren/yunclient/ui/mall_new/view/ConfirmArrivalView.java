/*
 * Callbacks for the confirm-arrival screen. It receives a report's details, post lists by
 * department and for the app, contract types and post grade lists. confirmOnDuty signals the
 * confirmation without any data, and no callback in this interface carries an error.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.ConfirmArrivalBean;
import com.cyveren.yunclient.entity.ContractTypeBean;
import com.cyveren.yunclient.entity.PostBean;
import com.cyveren.yunclient.entity.PostLevelBean;
import com.cyveren.yunclient.entity.PostListBean;

import java.util.List;

public interface ConfirmArrivalView extends BaseView {
    void reportDetail(ConfirmArrivalBean body);

    void getPostByDeptId(List<PostBean> body);

    void getPostListForApp(List<PostListBean> body);

    void getContractType(List<ContractTypeBean> body);

    void selGradeList(List<PostLevelBean> body);

    void confirmOnDuty();
}
