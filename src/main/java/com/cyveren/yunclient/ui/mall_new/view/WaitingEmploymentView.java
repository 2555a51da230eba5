/*
 * Callbacks from WaitingEmploymentPresenter: entry details, an error message for failed replies or
 * codes other than "1", and a signal after deletion.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.WaitingEmploymentBean;

public interface WaitingEmploymentView extends BaseView {
    void entryDetail(WaitingEmploymentBean body);

    void entryDetailError(String msg);

    void deleteApply();
}
