/*
 * Callbacks for the notice screen that loads all notice types, either as one SelectAllTypeBean or
 * as an error message.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.mall.SelectAllTypeBean;

public interface NewNoticeView extends BaseView {
    void selectAllType(SelectAllTypeBean body);

    void selectAllTypeError(String msg);
}
