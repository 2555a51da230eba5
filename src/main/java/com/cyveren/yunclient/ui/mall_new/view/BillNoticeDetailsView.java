/*
 * Callbacks for a bill notice detail screen: the loaded details bean on success, or only a message
 * on failure.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.MyBillDetailsBean;

public interface BillNoticeDetailsView extends BaseView {
    void getDetails(MyBillDetailsBean body);

    void getDetailsFail(String msg);
}
