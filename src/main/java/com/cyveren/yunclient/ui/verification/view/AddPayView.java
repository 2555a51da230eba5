/*
 * Callbacks delivering a result string or an error message.
 */
package com.cyveren.yunclient.ui.verification.view;

import com.cyveren.yunclient.base.BaseView;

public interface AddPayView extends BaseView {
    void initData(String result);

    void onError(String msg);
}
