/*
 * Callbacks from ShopMsgPresenter: initMsg after a cart deletion succeeds, and ShowToast when it
 * fails.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;

public interface ShopMsgView extends BaseView {
    void initMsg();

    void ShowToast();
}
