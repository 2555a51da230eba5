/*
 * Callbacks handing the screen a list of FindAccountsBean entries or an error message.
 */
package com.cyveren.yunclient.ui.verification.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.ui.verification.bean.FindAccountsBean;

import java.util.List;

public interface SelectPayView extends BaseView {
    void initData(List<FindAccountsBean> accountsBeans);

    void onError(String msg);
}
